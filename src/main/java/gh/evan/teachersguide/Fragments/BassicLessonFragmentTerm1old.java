/*
 * Shows the entries under the "BookList" child of the root path as a two-column grid of names and
 * images, and opens BookDetailActivity with the clicked entry's id. The constructor builds the
 * query, options and adapter once, so every later load reuses that one adapter instance. onCreate
 * shows a progress dialog that the adapter's onDataChanged closes. onCreateView binds the views,
 * runs a first load and wires the refresh button and pull-to-refresh to loadBooks when online or
 * showError when not. onStart and onStop start and stop the adapter's listening, and onDestroyView
 * closes the dialog and drops it.
 */
package gh.evan.teachersguide.Fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

import e.e.c.r.g_2;
import e.e.c.r.i_2;
import e.e.c.r.y.a1.o;
import e.e.c.r.y.b1.j_2;
import e.e.c.r.y.k_2;

import app.message.Book;
import app.holder.RestaurantViewHolder;
import app.teachers.guide.common.NetworkUtils;

import gh.evan.teachersguide.BookDetailsActivity.BookDetailActivity;
import gh.evan.teachersguide.R;

import java.util.Objects;

public class BassicLessonFragmentTerm1old extends Fragment {

    /**
     * Created in onCreate and set to null in onDestroyView; the adapter's onDataChanged dismisses
     * it only while the field is non-null.
     */
    public SweetAlertDialog loadingDialog;
    /**
     * Assigned in onCreateView; both its own click handler and the delayed task posted in onStart
     * hide it.
     */
    public Button refreshButton;
    public AdView mAdView;
    public SwipeRefreshLayout swipeLayout;
    public RecyclerView recyclerView;
    /**
     * Built once in the constructor from the BookList query and a Book parser, and the adapter
     * stays bound to these options for the fragment's whole lifetime.
     */
    public e.c.a.b.d_2<Book> options;
    public FirebaseRecyclerAdapter<Book, RestaurantViewHolder> adapter;


    public BassicLessonFragmentTerm1old() {
        // The repo that the query is built on is read from the c field of the object returned by
        // i_2.b(), after a() has been called on that object.
        i_2 firebaseDatabase = i_2.b();
        firebaseDatabase.a();
        e.e.c.r.y.n repo = firebaseDatabase.c;
        k_2 rootPath = k_2.r;
        j_2 queryParams = j_2.i;
        // build the reference to the BookList node below the root path
        if (rootPath.isEmpty()) {
            o.c("BookList");
        } else {
            o.b("BookList");
        }
        // The child path is rootPath extended by "BookList"; g_2 pairs it with the repo, and c_2
        // combines that query with the b_2 built from Book.class, so the adapter receives Book
        // objects.
        k_2 bookListPath = rootPath.m(new k_2("BookList"));
        g_2 query = new g_2(repo, bookListPath);
        e.c.a.b.b_2 parser = new e.c.a.b.b_2<>(Book.class);
        e.c.a.b.c_2 snapshots = new e.c.a.b.c_2<>(query, parser);
        options = new e.c.a.b.d_2<>(snapshots, null, null);

        // The adapter is created before any view exists; it only inflates rows once loadBooks
        // attaches it to the RecyclerView and the RecyclerView asks for them.
        adapter = new FirebaseRecyclerAdapter<Book, RestaurantViewHolder>(options) {
            public RestaurantViewHolder onCreateViewHolder(ViewGroup group) {
                View view = LayoutInflater.from(group.getContext()).inflate(R.layout.book_items_list, group, false);
                return new RestaurantViewHolder(view);
            }

            public void onBindViewHolder(RestaurantViewHolder viewHolder, Book Book) {
                viewHolder.nameView.setText(Book.getName());
                // Picasso loads the image URL asynchronously into the row's image view; the null
                // callback means there is no success or error handling.
                Picasso.get().load(Book.getImage()).into(viewHolder.imageView,null);
                viewHolder.itemClickListener = (view, position, isLongClick) -> {
                    Intent bookIntent = new Intent(BassicLessonFragmentTerm1old.this.getActivity(), BookDetailActivity.class);
                    // The id is read through the adapter's r field at the clicked position, not
                    // from the bound Book, so it reflects whichever entry sits at that position
                    // when the click happens.
                    bookIntent.putExtra("BookId", ((e.e.c.r.c_2) adapter.r.n(position)).b.k());
                    BassicLessonFragmentTerm1old.this.startActivity(bookIntent);
                };
            }

            @Override
            public RestaurantViewHolder onCreateViewHolder(ViewGroup group, int i) {
                // The framework's two-argument signature delegates to the helper above; the view
                // type i is ignored, so every row uses book_items_list.
                return onCreateViewHolder(group);
            }

            @Override
            public void onBindViewHolder(RestaurantViewHolder viewHolder, int i, Book model) {
                // Position i is not used; each row is bound from its model alone.
                onBindViewHolder((RestaurantViewHolder) viewHolder, (Book) model);
            }

            @Override
            public void onDataChanged() {
                // loadingDialog is only assigned in onCreate, so it can still be null when this
                // runs.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A new progress dialog is shown each time onCreate runs, and the adapter's i callback
        // closes it. It is cancelable, so the user can close it if no data arrives.
        loadingDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loadingDialog.setTitleText("Loading");
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing and nulling the dialog here makes any data change that arrives after the view is
        // gone skip the dismiss in onDataChanged. onCreate does not run again when only the view
        // is recreated, so a recreated view gets no new loading dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cast requires an AppCompatActivity host, and the title is set only when that
        // activity has a support action bar.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Basic Term 1");
        }

       Handler handler =new Handler();
       // Four seconds after this runs, the refresh button is hidden, whether or not the load
       // succeeded. This relies on refreshButton having been set in onCreateView.
       handler.postDelayed(() -> refreshButton.setVisibility(View.GONE),4000);

        // Listening starts on every onStart and is paired with stopListening in onStop.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopListening();
    }

    public final void loadBooks() {

        // Starts the same adapter built in the constructor, attaches it and ends the swipe
        // spinner; calling it again reattaches that adapter rather than building a new query.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
        swipeLayout.setRefreshing(false);
        // Notify the adapter's observers, then run the layout animation
        Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bassic_lesson_fragment_term1, container, false);
        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000/0000000000");

        mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        swipeLayout =  view.findViewById(R.id.swipeHomeLayout);
        recyclerView = view.findViewById(R.id.recycler_books);
        refreshButton = view.findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(view1 -> {
            // When online, the button hides itself before reloading; when offline it stays visible
            // and the error dialog appears.
            if (NetworkUtils.isConnectedToInternet(Objects.requireNonNull(getActivity()))){
                refreshButton.setVisibility(View.GONE);
                loadBooks();
            }else {
                showError();
            }
        });

        // The first load runs here, before the two-column grid layout manager is attached at the
        // end of this method.
        loadBooks();
        // Scheme colors for animation
        swipeLayout.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorButtonPress);
        swipeLayout.setOnRefreshListener(() -> {
            // The spinner is stopped by loadBooks when online and by showError when offline, so
            // every pull ends with it stopped.
            if (NetworkUtils.isConnectedToInternet(Objects.requireNonNull(getActivity()))){
              loadBooks();
            }
            else {
               showError();
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        return view;
    }
    public final void showError() {
        // Stops the pull-to-refresh spinner and builds a new error dialog on each call.
        swipeLayout.setRefreshing(false);
        SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE);

        dialog.setTitleText("Oops...").setContentText("Something went wrong! \n Please check Your connection").show();
    }
}
