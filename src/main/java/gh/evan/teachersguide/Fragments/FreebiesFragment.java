/*
 * Lists the books stored under the "Freebies" database child in a two-column grid and, on a tap,
 * opens FreebiesBookDetail with a value read from the adapter for that position as the
 * "BookIdFree" extra. The constructor builds the adapter once, before any view exists.
 * onCreateView attaches it to the recycler through showBooks, and onStart and onStop start and
 * stop its listening. onCreate shows a loading dialog that the adapter's onDataChanged dismisses.
 * The refresh button and the swipe gesture both go through refreshBooks, which checks the
 * connection before calling showBooks.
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
import e.e.c.r.y.a1.o;
import e.e.c.r.y.b1.j_2;
import e.e.c.r.y.k_2;
import e.b.a.a.ViewUtils;

import app.message.Book;
import app.holder.RestaurantViewHolder;
import app.teachers.guide.common.NetworkUtils;

import gh.evan.teachersguide.BookDetailsActivity.FreebiesBookDetail;

import java.util.Objects;

public class FreebiesFragment extends Fragment {

    public SweetAlertDialog loadingDialog;
    public e.c.a.b.d_2<Book> bk;
    /**
     * Created once in the constructor and kept when the view is re-created; each new recycler gets
     * it through showBooks.
     */
    public FirebaseRecyclerAdapter<Book,RestaurantViewHolder> adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recylerCategory;
    public AdView adview;
    public Button btnRefresh;

    public FreebiesFragment(){
        // Reference to the "Freebies" child of the database root
        i_2 database = i_2.b();
        database.a();
        e.e.c.r.y.n repo = database.c;
        k_2 rootPath = k_2.r;
        j_2 emptyNode = j_2.i;
        // Both branches pass the same "Freebies" name; only whether rootPath is empty decides
        // which call runs.
        if (rootPath.isEmpty()) {
            o.c("Freebies");
        } else {
            o.b("Freebies");
        }
        k_2 childPath = rootPath.m(new k_2("Freebies"));
        g_2 query = new g_2(repo, childPath);
        e.c.a.b.b_2 parser = new e.c.a.b.b_2<>(Book.class);
        e.c.a.b.c_2 snapshots = new e.c.a.b.c_2<>(query, parser);
        bk = new e.c.a.b.d_2<>(snapshots, null, null);
        adapter = new FirebaseRecyclerAdapter<Book, RestaurantViewHolder>(bk) {
            @Override
            public void onDataChanged() {
                if(loadingDialog != null){
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onBindViewHolder(@NonNull final RestaurantViewHolder viewHolder, int position, @NonNull Book model) {
                viewHolder.nameView.setText(model.getName());
                Picasso.get().load(model.getImage()).into(viewHolder.imageView,null);
                viewHolder.itemClickListener = (view, position1, isLongClick) -> {

                    Intent catIntent = new Intent(FreebiesFragment.this.getActivity(), FreebiesBookDetail.class);
                    // Uses position1 from the click callback, not the position passed to
                    // onBindViewHolder, to pick the item whose value goes into the extra.
                    catIntent.putExtra("BookIdFree",adapter.r.n(position1).b.k());


                    // startActivity receives the intent carrying the "BookIdFree" extra, which
                    // FreebiesBookDetail is expected to read.
                    FreebiesFragment.this.startActivity(catIntent);


                };
            }

            @NonNull
            @Override
            public RestaurantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = ViewUtils.inflate(parent,gh.evan.teachersguide.R.layout.book_items_list,parent,false);
                return new RestaurantViewHolder(itemView);
            }
        };


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading dialog is shown as soon as the fragment is created. It stays up until onDataChanged() or
        // onDestroyView() dismisses it, and setCancelable(true) lets the user close it earlier.
        loadingDialog = new SweetAlertDialog(getActivity(),SweetAlertDialog.PROGRESS_TYPE);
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
        super.onStart();


        // getActivity() must return an AppCompatActivity here, or the cast throws
        // ClassCastException.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        if(actionBar != null){
            actionBar.setTitle("Extras");
        }

        // Listening runs from here until onStop, so updates reach the list only while the fragment
        // is started; showBooks may already have started it from onCreateView.
        adapter.startListening();

       // Hides the refresh button 4000 ms after every start, whether or not the device is online;
       // the button's click handler may hide it sooner.
       new Handler().postDelayed(() -> btnRefresh.setVisibility(View.GONE),4000);
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopListening();
    }

    /**
     * Shared by the swipe gesture and the refresh button.
     */
    public void refreshBooks(){

        // requireNonNull throws NullPointerException when getActivity() is null. When the check returns
        // false, the spinner is stopped and the connection dialog is shown instead of reloading.
        if(NetworkUtils.isConnectedToInternet(Objects.requireNonNull(getActivity())))
            showBooks();

        else{
            swipeRefreshLayout.setRefreshing(false);
           ViewUtils.showAlert(new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE),"Oops...","Something went wrong! \n Please check Your connection");
              }

    }

    /**
     * Puts the constructor-built adapter into the current recycler and stops the swipe spinner. It
     * also calls startListening, so the list can fill as soon as onCreateView runs, which is
     * before onStart.
     */
    public final void showBooks() {

        adapter.startListening();
        recylerCategory.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
        Objects.requireNonNull(recylerCategory.getAdapter()).notifyDataSetChanged();
        // Runs the recycler's layout animation on its next layout, if one is set.
        recylerCategory.scheduleLayoutAnimation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {





        View view = inflater.inflate(gh.evan.teachersguide.R.layout.fragment_freebies, container, false);

        // Initialises the ads SDK before the banner found below loads its request.
        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000/0000000000");
        adview = view.findViewById(gh.evan.teachersguide.R.id.adView);
        AdRequest adRequest = ViewUtils.buildAdRequest();
        adview.loadAd(adRequest);


        swipeRefreshLayout = view.findViewById(gh.evan.teachersguide.R.id.swipeHomeLayout);
        recylerCategory = view.findViewById(gh.evan.teachersguide.R.id.recycler_books);
        btnRefresh = view.findViewById(gh.evan.teachersguide.R.id.btn_refresh);
        // Hides itself only when the check passes, but calls refreshBooks either way; offline,
        // refreshBooks then stops the spinner and shows the connection dialog, and the button
        // stays visible.
        btnRefresh.setOnClickListener(v -> {
            if (NetworkUtils.isConnectedToInternet(Objects.requireNonNull(getActivity()))) btnRefresh.setVisibility(View.GONE);
            refreshBooks();
        });

        // Runs before the layout manager is set at the end of this method; the recycler lays out
        // its items only once both are in place.
        showBooks();

        swipeRefreshLayout.setColorSchemeResources(gh.evan.teachersguide.R.color.colorPrimary,
                gh.evan.teachersguide.R.color.colorPrimaryDark,
                gh.evan.teachersguide.R.color.colorButtonPress);
        swipeRefreshLayout.setOnRefreshListener(this::refreshBooks);

        recylerCategory.setLayoutManager(new GridLayoutManager(getActivity(),2));


        return view;
    }
}
