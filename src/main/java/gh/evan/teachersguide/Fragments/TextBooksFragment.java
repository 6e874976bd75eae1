/*
 * Displays a two-column grid of Book2 items, each with a name and a picture, fed by a
 * FirebaseRecyclerAdapter on categoryRef, with "Text Books" as the action-bar title. onCreate puts
 * up a loading dialog that stays until the adapter first reports data. onCreateView wires the
 * views, builds categoryRef from "TextBook Category" and loads once. Later loads come from the
 * refresh button or a swipe, each gated by NetworkUtils, with an error dialog when offline.
 * loadBooks replaces the adapter on every call, and onStart and onStop start and stop whichever
 * adapter is current.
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

import e.c.a.b.ClassSnapshotParser;
import e.c.a.b.c_2;
import e.c.a.b.d_2;
import e.e.c.r.DatabaseReference;
import e.e.c.r.FirebaseDatabase;

import app.listeners.TextBookCategoryListener;
import app.holder.RestaurantViewHolder;
import app.message.Book2;
import app.teachers.guide.common.NetworkUtils;

import gh.evan.teachersguide.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 */
public class TextBooksFragment extends Fragment {

    /**
     * Shows a cancelable loading dialog before the view is built. Only the adapter's onDataChanged() override,
     * onDestroyView() or the user dismisses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog  = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loadingDialog.setTitleText("Loading");
        loadingDialog.setCancelable(true);
        loadingDialog.show();

    }

    /**
     * Reassigned by each loadBooks call. onStart() and onStop() act only on the latest adapter.
     */
    public FirebaseRecyclerAdapter<Book2, RestaurantViewHolder> adapter; //FireBase Adapter
    public androidx.recyclerview.widget.RecyclerView recyclerView;

    //Firebase
    public FirebaseDatabase database;
    /**
     * Assigned in onCreateView; loadBooks depends on it and so must follow view creation.
     */
    public DatabaseReference categoryRef;
    public AdView adView;
    /**
     * The swipe spinner is turned off by both loadBooks and showErrorDialog.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    public SweetAlertDialog loadingDialog;
    /**
     * Goes away after a tap that passes the connection check or after onStart's delayed hide;
     * nothing in this class shows it again.
     */
    public Button refreshButton;

    /**
     * A public no-argument constructor is what the framework uses when it recreates this fragment.
     */
    public TextBooksFragment() {
        new ArrayList<>();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_text_books, container, false);



        // The ads SDK is initialized ahead of the banner request.
        MobileAds.initialize(getActivity(),"ca-app-pub-0000000000000000/0000000000");
        adView = rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Firebase init

        database = FirebaseDatabase.b();
        // Built once per created view; every later loadBooks reuses this same reference.
        categoryRef = database.c("TextBook Category");
        categoryRef.d(true);

        swipeRefreshLayout= rootView.findViewById(R.id.swipeHomeLayout);
        recyclerView = (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.recycler_books);




        // The button hides only when the isConnectedToInternet check succeeds, so it remains
        // available for another attempt after a failure.
        refreshButton = rootView.findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(v -> {
            if (NetworkUtils.isConnectedToInternet(Objects.requireNonNull(getActivity()))) {
                refreshButton.setVisibility(View.GONE);
                loadBooks();
            }
            else{
                showErrorDialog();
            }

        });

        // This initial load is not gated by isConnectedToInternet, unlike the button and swipe
        // paths.
        loadBooks();

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorButtonPress);
        // Unlike the button handler, a swipe leaves the refresh button as it is.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (NetworkUtils.isConnectedToInternet(Objects.requireNonNull(getActivity()))) {
                loadBooks();
            }
            else{
                showErrorDialog();
            }

        });


        // Attaching the grid manager after the first load is fine, because items are laid out only
        // in a later layout pass.
        final GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);

        return rootView;
    }

    /**
     * Stops the spinner so a failed swipe doesn't keep it spinning, then creates and shows a fresh
     * error dialog each time it is called.
     */
    public final void showErrorDialog() {
        swipeRefreshLayout.setRefreshing(false);
        // This assigns a static SweetAlertDialog field, so it carries over to dialogs made later.
        SweetAlertDialog.DARK_STYLE = true;
        new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Oops...")
                .setContentText("Something went wrong! \n Please check Your connection")
                .show();
    }


    /**
     * Creates a new FirebaseRecyclerAdapter from categoryRef and a ClassSnapshotParser for Book2,
     * installs it in recyclerView and ends the swipe spinner. It relies on the views and
     * categoryRef from onCreateView.
     */
    public final void loadBooks() {
        ClassSnapshotParser parser = new ClassSnapshotParser<>(Book2.class);
        c_2 snapshots = new c_2<>(categoryRef, parser);
        d_2 options = new d_2<>(snapshots, null, null);
        // Stopping the previous adapter first matters because, once the field points elsewhere,
        // onStop can no longer stop it.
        if (adapter != null) adapter.stopListening();
        adapter = new TextBooksFragment$1(options, this) {

            public RestaurantViewHolder createHolder(ViewGroup viewGroup){
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.book_items_list, viewGroup, false);
                return new RestaurantViewHolder(itemView);
            }

            public void bindHolder(final RestaurantViewHolder holder, final Book2 messages) {
                holder.nameView.setText(messages.getName());
                // Picasso drops any pending request for this ImageView, so a reused holder shows
                // the current item's picture.
                Picasso.get()
                        .load(messages.getImage())
                        .into(holder.imageView, null);
                // Each bind gives the holder a new listener for the item it now shows, so no stale
                // item survives recycling.
                holder.itemClickListener = new TextBookCategoryListener(this, messages);


            }

            @Override
            public RestaurantViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return createHolder(viewGroup);
            }

            @Override
            public void onBindViewHolder(RestaurantViewHolder holder, int position, Book2 model) {
                bindHolder((RestaurantViewHolder) holder, (Book2) model);
            }

            // onDestroyView() nulls loadingDialog, so this callback must check before dismissing.
            @Override
            public void onDataChanged() {
                if (loadingDialog != null ) {
                    loadingDialog.dismiss();
                }
            }
        };

        // Starting to listen is what eventually triggers onDataChanged and closes the loading
        // dialog.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The spinner is cleared immediately, not after the data has loaded.
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onStart() {

        // The host must be an AppCompatActivity, otherwise this cast throws ClassCastException.
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Text Books");
        }

        // Resumes the current adapter after onStop halted it.
        if (adapter != null) {
            adapter.startListening();
        }
        Handler handler = new Handler();
        // The refresh button is hidden four seconds (4000 ms) after each start, regardless of
        // whether the load succeeded.
        handler.postDelayed(() -> refreshButton.setVisibility(View.GONE), 4000);


        super.onStart();


    }

    /**
     * Dismisses the loading dialog and sets it to null, which the adapter's onDataChanged() override guards
     * against.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }


    @Override
    public void onStop() {
        super.onStop();
        // Halts listening while the fragment is stopped; onStart turns it back on.
        if (adapter != null) {
            adapter.stopListening();

        }
    }

}
