/*
 * Lists the children of the "Classes" database node as a grid of names and images and gives each
 * item a GuideClassCategoryListener built from its model. onCreateView resolves the node, finds
 * the views and calls loadClasses. refreshClasses, tied to the swipe gesture, calls loadClasses
 * again only when the connection check passes. onStart and onStop start and stop whichever adapter
 * is current, and its onDataChanged closes the loading dialog opened in onCreate.
 */
package gh.evan.teachersguide.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import app.listeners.GuideClassCategoryListener;
import app.holder.RestaurantViewHolder;
import app.message.Book2;
import app.teachers.guide.common.NetworkUtils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Shows the "Classes" database node in a two-column grid with the title "Basic Term 1".
 * classAdapter is assigned only in loadClasses, so it stays null until onCreateView has run.
 */
public class GuideClassListFragment extends Fragment {

    public SweetAlertDialog loadingDialog;


    public i_2 database;
    /**
     * Assigned in onCreateView and read by every loadClasses call.
     */
    public g_2 classesReference;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView classesRecycler;
    public FirebaseRecyclerAdapter<Book2, RestaurantViewHolder> classAdapter;
    public AdView adview;

    public GuideClassListFragment() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws NullPointerException if no activity is attached when onCreate
        // runs.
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
        loadingDialog = null;

    }

    @Override
    public void onStart() {
        // getActivity() must return an AppCompatActivity here, or the cast throws
        // ClassCastException.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        if(actionBar != null){
            actionBar.setTitle("Basic Term 1");
        }

        // The null check covers a start that comes before loadClasses has assigned an adapter;
        // after that, this resumes the adapter that onStop stopped.
        if(classAdapter != null) {
            classAdapter.startListening();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops listening while the fragment is stopped; loadClasses may later replace this
        // adapter with a new one.
        if(classAdapter != null) {
            classAdapter.stopListening();
        }
    }

    /**
     * Offline, it stops the swipe spinner and shows the connection dialog instead of calling
     * loadClasses.
     */
    public void refreshClasses(){

        if(NetworkUtils.isConnectedToInternet(Objects.requireNonNull(getActivity())))
            loadClasses();

        else{
            swipeRefreshLayout.setRefreshing(false);
            // Set on the class rather than on the new dialog, so it stays true after this call for
            // the rest of the process.
            SweetAlertDialog.DARK_STYLE = true;
            ViewUtils.showAlert(new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE),"Oops...","Something went wrong! \n Please check Your connection");
              }

    }

    /**
     * Each call builds a fresh adapter over classesReference and puts it into the recycler.
     * classesReference and both views must already be assigned, which onCreateView does before its
     * own call.
     */
    public final void loadClasses() {

        e.c.a.b.b_2 parser = new e.c.a.b.b_2<>(Book2.class);
        e.c.a.b.c_2 snapshots = new e.c.a.b.c_2<>(classesReference, parser);
        e.c.a.b.d_2<Book2> determinedOptions = new e.c.a.b.d_2<>(snapshots, null, null);
        // The old adapter stops before the field is overwritten, so it no longer listens once the
        // new one takes over.
        if (classAdapter != null) classAdapter.stopListening();
        classAdapter = new GuideClassListFragment$1(determinedOptions, this) {
            // Called on every data change, so the dialog closes with the first load.
            @Override
            public void onDataChanged() {
                // Skips the dialog once onDestroyView() has set it to null.
                if(loadingDialog != null){
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onBindViewHolder(@NonNull final RestaurantViewHolder viewHolder, final int position, @NonNull Book2 model) {
                viewHolder.nameView.setText(model.getName());
                Picasso.get().load(model.getImage()).into(viewHolder.imageView,null);

                // Inside this anonymous adapter, this is the adapter, not the fragment. A new
                // listener with the current model is set on each bind, replacing the one a
                // recycled holder had.
                viewHolder.itemClickListener = new GuideClassCategoryListener(this, model);
            }



            @NonNull
            @Override
            public RestaurantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = ViewUtils.inflate(parent,gh.evan.teachersguide.R.layout.book_items_list,parent,false);
                return new RestaurantViewHolder(itemView);
            }
        };
        // Listening starts before the adapter is set, and the spinner stops at once rather than
        // when data arrives.
        classAdapter.startListening();
        classesRecycler.setAdapter(classAdapter);
        classAdapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view= inflater.inflate(gh.evan.teachersguide.R.layout.fragment_bassic_lesson_fragment1, container, false);
        // Initialises the ads SDK before the banner below loads its request.
        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000/0000000000");
        adview = view.findViewById(gh.evan.teachersguide.R.id.adView);
        AdRequest adRequest =  ViewUtils.buildAdRequest();
        adview.loadAd(adRequest);

        database = i_2.b();
        classesReference = database.c("Classes");
        classesReference.d(true);


        swipeRefreshLayout = view.findViewById(gh.evan.teachersguide.R.id.swipeHomeLayout);
        classesRecycler = view.findViewById(gh.evan.teachersguide.R.id.recycler_books);
        loadClasses();
        swipeRefreshLayout.setColorSchemeResources(gh.evan.teachersguide.R.color.colorPrimary,
                gh.evan.teachersguide.R.color.colorPrimaryDark,
                gh.evan.teachersguide.R.color.colorButtonPress);
        // The layout manager is set only after loadClasses has already put the adapter in place;
        // the recycler lays out its items once both are present.
        swipeRefreshLayout.setOnRefreshListener(this::refreshClasses);

        classesRecycler.setLayoutManager(new GridLayoutManager(getActivity(),2));

        return view;


    }
}
