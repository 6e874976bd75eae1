/*
 * Shows the "HighSchoolClasses" node as a grid whose items each get a
 * HighSchoolTerm1CategoryListener built from their model. onCreateView resolves the node, wires
 * the refresh button and the swipe gesture to the same connection check, and calls loadBooks,
 * which swaps in a new listening adapter on each call. onStart sets the title, restarts the
 * current adapter and hides the refresh button after 4000 ms, while onStop stops the adapter. The
 * loading dialog from onCreate closes on the first data change or in onDestroyView.
 */
package gh.evan.teachersguide.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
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
import e.b.a.a.ViewUtils;

import app.listeners.HighSchoolTerm1CategoryListener;
import app.holder.RestaurantViewHolder;
import app.message.Book2;
import app.teachers.guide.common.NetworkUtils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Shows the "HighSchoolClasses" node in a two-column grid with the title "JHS Semester 1".
 * bookAdapter is assigned only in loadBooks, so it is null until onCreateView has run.
 */
public class HighSchoolLessonFragmentTerm1 extends Fragment {



    public SweetAlertDialog loadingDialog;


    public i_2 database;
    public g_2 classesReference;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView booksRecycler;
    /**
     * Hidden by its click handler when online, and by the timer posted in every onStart.
     */
    public Button refreshButton;
    public FirebaseRecyclerAdapter<Book2, RestaurantViewHolder> bookAdapter;
    public AdView adview;

    public HighSchoolLessonFragmentTerm1() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws NullPointerException if no activity is attached yet.
        loadingDialog = new SweetAlertDialog(Objects.requireNonNull(getActivity()),SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loadingDialog.setTitleText("Loading");
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        // Nulled so the check in onDataChanged() skips the dialog from now on.
        loadingDialog = null;

    }

    @Override
    public void onStart() {

        // getActivity() must return an AppCompatActivity, or the cast throws ClassCastException.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        if(actionBar != null){
            actionBar.setTitle("JHS Semester 1");
        }

        // Null only if onStart comes before loadBooks has assigned an adapter; otherwise this
        // resumes the adapter that onStop stopped.
        if(bookAdapter != null) {
            bookAdapter.startListening();
        }

        // Hides the button 4000 ms after each start, regardless of connectivity.
        new Handler().postDelayed(() -> refreshButton.setVisibility(View.GONE),4000);
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(bookAdapter != null) {
            bookAdapter.stopListening();
        }
    }



    /**
     * Called from onCreateView, the refresh button and the swipe gesture; each call builds a new
     * adapter over classesReference. It needs classesReference, booksRecycler and
     * swipeRefreshLayout assigned, which onCreateView does before its first call.
     */
    public final void loadBooks() {

        e.c.a.b.b_2 parser = new e.c.a.b.b_2<>(Book2.class);
        e.c.a.b.c_2 snapshots = new e.c.a.b.c_2<>(classesReference, parser);
        e.c.a.b.d_2<Book2> classesOptions = new e.c.a.b.d_2<>(snapshots, null, null);
        // Stops the old adapter before replacing it, so it no longer listens after the swap.
        if (bookAdapter != null) bookAdapter.stopListening();
        bookAdapter = new HighSchoolLessonFragmentTerm1$1(classesOptions, this) {
            // Called on every data change, so the first load closes the loading dialog.
            @Override
            public void onDataChanged() {
                // Skips the dialog after onDestroyView() has set it to null.
                if(loadingDialog != null){
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onBindViewHolder(@NonNull final RestaurantViewHolder viewHolder, int adapterPosition, @NonNull Book2 model) {
                viewHolder.nameView.setText(model.getName());
                Picasso.get().load(model.getImage()).into(viewHolder.imageView,null);
                // Here this is the adapter, not the fragment. Each bind installs a fresh listener
                // for the model now shown, replacing any left from a recycled item.
                viewHolder.itemClickListener = new HighSchoolTerm1CategoryListener(this, model);
            }



            @NonNull
            @Override
            public RestaurantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = ViewUtils.inflate(parent,gh.evan.teachersguide.R.layout.book_items_list,parent,false);
                return new RestaurantViewHolder(itemView);
            }
        };
        // Listening starts before setAdapter, and the spinner stops straight away rather than when
        // data arrives.
        bookAdapter.startListening();
        booksRecycler.setAdapter(bookAdapter);
        bookAdapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);


    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view= inflater.inflate(gh.evan.teachersguide.R.layout.fragment_high_school_term1, container, false);


        // Initialises the ads SDK before the banner below loads its request.
        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000/0000000000");
        adview = view.findViewById(gh.evan.teachersguide.R.id.adView);
        AdRequest adRequest =  ViewUtils.buildAdRequest();
        adview.loadAd(adRequest);

        database = i_2.b();
        classesReference = database.c("HighSchoolClasses");
        classesReference.d(true);


        swipeRefreshLayout = view.findViewById(gh.evan.teachersguide.R.id.swipeHomeLayout);
        booksRecycler = view.findViewById(gh.evan.teachersguide.R.id.recycler_books);
        refreshButton = view.findViewById(gh.evan.teachersguide.R.id.btn_refresh);

        // The button hides itself and reloads only when the check passes. Otherwise the connection
        // dialog is shown and the button stays visible.
        refreshButton.setOnClickListener(clickedView -> {
            if(NetworkUtils.isConnectedToInternet(Objects.requireNonNull(getActivity()))){
                refreshButton.setVisibility(View.GONE);
                loadBooks();
            }else{
               showConnectionError();
            }

        });
        // First load; it runs before the layout manager is set at the end of this method.
        loadBooks();
        swipeRefreshLayout.setColorSchemeResources(gh.evan.teachersguide.R.color.colorPrimary,
                gh.evan.teachersguide.R.color.colorPrimaryDark,
                gh.evan.teachersguide.R.color.colorButtonPress);

        // Same check as the button, but a successful reload leaves the button's visibility as it
        // is.
        swipeRefreshLayout.setOnRefreshListener(() ->{
            if(NetworkUtils.isConnectedToInternet(Objects.requireNonNull(getActivity()))){
                loadBooks();
            }else{
                showConnectionError();
            }

        });

        // Two-column grid.
        booksRecycler.setLayoutManager(new GridLayoutManager(getActivity(),2));

        return view;
    }

    /**
     * Used by both the button and the swipe gesture when the connection check fails. The spinner
     * is stopped because no reload follows.
     */
    public final void showConnectionError() {
        swipeRefreshLayout.setRefreshing(false);
        // Set on the class, so it stays true for the rest of the process, not just for this
        // dialog.
        SweetAlertDialog.DARK_STYLE = true;
        ViewUtils.showAlert(new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE),"Oops...","Something went wrong! \n Please check Your connection");
    }
}
