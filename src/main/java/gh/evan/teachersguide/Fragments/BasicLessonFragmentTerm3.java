/*
 * Lists the entries under the "Classes" reference as a two-column grid of Book2 items, showing a
 * name and an image, under the title "Basic Term 3". onCreate shows a progress dialog, and the
 * adapter's onDataChanged dismisses it. onCreateView wires up the ad banner, the refresh button
 * and swipe-to-refresh, then calls loadBooks. Each loadBooks call stops the current adapter,
 * builds a new FirebaseRecyclerAdapter over a fresh FirebaseArray and starts it listening. onStart
 * and onStop resume and pause whichever adapter is current.
 */
package gh.evan.teachersguide.Fragments;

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

import e.b.a.a.ViewUtils;
import e.c.a.b.ClassSnapshotParser;
import e.c.a.b.FirebaseArray;
import e.c.a.b.FirebaseRecyclerOptions;
import e.e.c.r.DatabaseReference;
import e.e.c.r.FirebaseDatabase;

import app.listeners.BasicTerm3CategoryListener;
import app.message.Book2;
import app.holder.RestaurantViewHolder;
import app.teachers.guide.common.NetworkUtils;

import gh.evan.teachersguide.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A simple [Fragment] subclass.
 */
public class BasicLessonFragmentTerm3 extends Fragment {
    public AdView adView;
    public FirebaseDatabase database;
    public Button refreshButton;
    public RecyclerView recyclerView;
    /**
     * Shown in onCreate, dismissed by onDataChanged and set to null in onDestroyView.
     */
    public SweetAlertDialog progressDialog;
    public DatabaseReference reference;
    /**
     * Replaced on every loadBooks call; onStart and onStop act only on the current instance.
     */
    public FirebaseRecyclerAdapter<Book2, RestaurantViewHolder> adapter;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



            // The loading dialog is created before any view exists. It is cancelable so the user
            // can close it if the adapter's onDataChanged() callback never fires.
            progressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            progressDialog.setTitleText("Loading");
            progressDialog.setCancelable(true);
            progressDialog.show();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // progressDialog is cleared here so a later adapter onDataChanged() callback sees null and skips
        // dismissing it.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        progressDialog = null;
    }



    @Override
    public void onStart() {
        // The cast requires the host activity to be an AppCompatActivity.
        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        if (actionBar != null)
            actionBar.setTitle("Basic Term 3");

        // Listening resumes here and is stopped again in onStop().
        if (adapter != null)
            adapter.startListening();

        // Hides the refresh button 4 seconds after onStart() runs, whatever the load result. The
        // lambda reads the field when it fires.
        final Handler handler = new Handler();
        // Requires onCreateView to have set refreshButton, which it does before onStart runs.
        handler.postDelayed(() -> refreshButton.setVisibility(View.GONE), 4000);
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Pairs with startListening in onStart so no updates arrive while the fragment is stopped.
        if (adapter != null) adapter.stopListening();
    }

    public BasicLessonFragmentTerm3() {
        new ArrayList<>();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // The layout must provide adView, swipeHomeLayout, recycler_books and btn_refresh.
       View rootView = inflater.inflate(R.layout.fragment_bassic_lesson_fragment3, container, false);

       MobileAds.initialize(getActivity(), "YOUR_ADMOB_APP_ID");
       adView = rootView.findViewById(R.id.adView);
       AdRequest adRequest = ViewUtils.buildAdRequest();
       adView.loadAd(adRequest);

       database  = FirebaseDatabase.b();
       // loadBooks builds its FirebaseArray on this reference, so the grid shows whatever lies
       // under "Classes".
       reference = database.c("Classes");
       reference.d(true);
       swipeRefreshLayout = rootView.findViewById(R.id.swipeHomeLayout);
       recyclerView = rootView.findViewById(R.id.recycler_books);
       refreshButton = rootView.findViewById(R.id.btn_refresh);
       // Both the button and the swipe check isConnectedToInternet before reloading. On failure,
       // showConnectionError also stops the swipe spinner.
       refreshButton.setOnClickListener(v -> {
           // Objects.requireNonNull throws a NullPointerException if the fragment has no activity
           // when the click arrives.
           if (NetworkUtils.isConnectedToInternet(Objects.requireNonNull(getActivity()))){
               refreshButton.setVisibility(View.GONE);
               loadBooks();
           }else {
               showConnectionError();
           }
       });

        // Initial load; the layout manager is set further down in this same call, before the view
        // is returned.
        loadBooks();

       swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorButtonPress);

       swipeRefreshLayout.setOnRefreshListener(() -> {
           if (NetworkUtils.isConnectedToInternet(Objects.requireNonNull(getActivity())))
               loadBooks();
           else
               showConnectionError();
       });
       // Two items per row.
       recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));

       return rootView;
    }

    public final void showConnectionError() {
        // Stops the swipe spinner first, so a failed refresh does not stay in the refreshing
        // state.
        swipeRefreshLayout.setRefreshing(false);
        // DARK_STYLE is a static field, so the true value stays set for the rest of the process,
        // not just for this dialog.
        SweetAlertDialog.DARK_STYLE = true;
        SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE);
        ViewUtils.showAlert(pDialog,"Oops...","Something went wrong! \n Please check Your connection");
    }


    public final void loadBooks(){
        // Recycler options over the "Classes" reference, parsed as Book2
        ClassSnapshotParser<Book2> parser = new ClassSnapshotParser<>(Book2.class);
        // A new FirebaseArray on each call, so every reload reads the reference afresh into a new
        // adapter.
        FirebaseArray<Book2> snapshots = new FirebaseArray<>(reference, parser);
        FirebaseRecyclerOptions<Book2> options = new FirebaseRecyclerOptions<>(snapshots, null, null);


        // The old adapter stops listening before the field is overwritten; once replaced, onStop
        // could no longer reach it.
        if (adapter != null) adapter.stopListening();
        // Anonymous subclass of BasicLessonFragmentTerm3$1, built from the options and this
        // fragment.
        adapter = new BasicLessonFragmentTerm3$1(options, this){
            @Override
            public void onBindViewHolder(RestaurantViewHolder holder, int i, Book2 model) {

                holder.nameView.setText(model.getName());
                // Picasso loads the URL from model.getImage() into the holder's image view, with
                // no callback.
                Picasso.get().load(model.getImage()).into(holder.imageView,null);
                // Inside this anonymous class, this refers to the adapter, so the listener
                // receives the adapter and the bound model.
                holder.itemClickListener = new BasicTerm3CategoryListener(this, model);
            }

            @Override
            public RestaurantViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                // Each cell uses book_items_list and is not attached to the parent, because the
                // RecyclerView adds it itself.
                View itemView = ViewUtils.inflate(viewGroup, R.layout.book_items_list, viewGroup, false);
                return new RestaurantViewHolder(itemView);
            }

            @Override
            public void onDataChanged() {
                // The null check covers the case where onDestroyView() has already cleared the
                // dialog.
                if (progressDialog != null)
                    progressDialog.dismiss();
            }
        };
        // Listening starts before the adapter is attached, so onDataChanged can dismiss the dialog
        // as soon as data arrives.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
        // notify the adapter's observers that the data set changed
        adapter.notifyDataSetChanged();
        // The spinner stops as soon as the new adapter is in place, not when its data arrives.
        swipeRefreshLayout.setRefreshing(false);


    }

}
