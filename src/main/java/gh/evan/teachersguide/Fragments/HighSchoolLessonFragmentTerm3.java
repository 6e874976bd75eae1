/*
 * Shows a two-column grid of Book2 entries, each a name and an image, through a
 * FirebaseRecyclerAdapter built on categoryRef, under the action-bar title "JHS Term 3". A loading
 * dialog opened in onCreate waits for the adapter's first onDataChanged. onCreateView looks up the
 * views, builds categoryRef and calls loadBooks once. After that, the refresh button and the swipe
 * gesture call loadBooks again only when NetworkUtils reports a connection, and otherwise show an
 * error dialog. Each loadBooks replaces the adapter field, and onStart and onStop start and stop
 * listening on whichever adapter it holds at that moment.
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

import app.listeners.HighSchoolTerm3CategoryListener;
import app.holder.RestaurantViewHolder;
import app.message.Book2;
import app.teachers.guide.common.NetworkUtils;

import gh.evan.teachersguide.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 */
public class HighSchoolLessonFragmentTerm3 extends Fragment {

    /**
     * Shows a cancelable loading dialog before any view exists. It stays up until the adapter's
     * onDataChanged() override or onDestroyView() dismisses it, or until the user cancels it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws a NullPointerException here if getActivity() returns null, rather
        // than passing null to the dialog.
        loadingDialog  = new SweetAlertDialog(Objects.requireNonNull(getActivity()), SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loadingDialog.setTitleText("Loading");
        loadingDialog.setCancelable(true);
        loadingDialog.show();

    }

    /**
     * Replaced on every loadBooks call. onStart() and onStop() start and stop only whichever
     * adapter was assigned last.
     */
    public FirebaseRecyclerAdapter<Book2, RestaurantViewHolder> adapter; //FireBase Adapter
    public androidx.recyclerview.widget.RecyclerView recyclerView;

    //Firebase
    public FirebaseDatabase database;
    /**
     * Set in onCreateView and read by every loadBooks call, so loadBooks cannot run before the
     * view has been created.
     */
    public DatabaseReference categoryRef;
    public AdView adView;
    /**
     * Both loadBooks and showErrorDialog stop this layout's spinner, so every refresh ends it
     * whichever way it goes.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    public SweetAlertDialog loadingDialog;
    /**
     * Hidden only by a tap that passes the connection check or by the delayed hide that onStart
     * posts; no code here makes it visible again.
     */
    public Button refreshButton;

    /**
     * The system recreates fragments through a public no-argument constructor, so this one has to
     * stay.
     */
    public HighSchoolLessonFragmentTerm3() {
        new ArrayList<>();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_high_school_term1, container, false);



        MobileAds.initialize(getActivity(),"ca-app-pub-0000000000000000/0000000000");
        adView = rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Firebase init

        database = FirebaseDatabase.b();
        // categoryRef is built once per view from "HighSchoolClasses" and is reused by each later
        // loadBooks call.
        categoryRef = database.c("HighSchoolClasses");
        categoryRef.d(true);

        swipeRefreshLayout= rootView.findViewById(R.id.swipeHomeLayout);
        recyclerView = (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.recycler_books);




        // The button hides itself only when the isConnectedToInternet check passes. On failure it
        // stays visible so the user can try again.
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

        // The first load runs without the isConnectedToInternet check that the button and swipe
        // handlers apply.
        loadBooks();

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorButtonPress);
        // A swipe reloads without touching the refresh button's visibility.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (NetworkUtils.isConnectedToInternet(Objects.requireNonNull(getActivity()))) {
                loadBooks();
            }
            else{
                showErrorDialog();
            }

        });


        // Setting the layout manager after the first loadBooks still works, because the
        // RecyclerView lays out its items only in a later layout pass.
        final GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);

        return rootView;
    }

    /**
     * Clears the swipe spinner first, so a failed swipe does not leave it running. It then builds
     * and shows a new error dialog on each call.
     */
    public final void showErrorDialog() {
        swipeRefreshLayout.setRefreshing(false);
        // DARK_STYLE is a static field of SweetAlertDialog, so the value set here stays in place
        // for dialogs created after this one.
        SweetAlertDialog.DARK_STYLE = true;
        new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Oops...")
                .setContentText("Something went wrong! \n Please check Your connection")
                .show();
    }


    /**
     * Builds a FirebaseRecyclerAdapter whose options come from categoryRef and a
     * ClassSnapshotParser for Book2, swaps it into recyclerView and stops the swipe spinner. It
     * needs categoryRef, recyclerView and swipeRefreshLayout already set by onCreateView.
     */
    public final void loadBooks() {
        ClassSnapshotParser parser = new ClassSnapshotParser<>(Book2.class);
        c_2 snapshots = new c_2<>(categoryRef, parser);
        d_2 options = new d_2<>(snapshots, null, null);
        // The old adapter is stopped before the field is overwritten. Once the field is replaced,
        // onStop can no longer reach the old adapter, so its listening would otherwise keep
        // running.
        if (adapter != null) adapter.stopListening();
        adapter = new HighSchoolLessonFragmentTerm3$1(options, this) {

            public RestaurantViewHolder createHolder(ViewGroup viewGroup){
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.book_items_list, viewGroup, false);
                return new RestaurantViewHolder(itemView);
            }

            public void bindHolder(final RestaurantViewHolder holder, final Book2 messages) {
                holder.nameView.setText(messages.getName());
                // Picasso cancels an earlier request for the same ImageView, so a recycled holder
                // ends up with this item's image and not an older one that arrives late.
                Picasso.get()
                        .load(messages.getImage())
                        .into(holder.imageView, null);
                // A fresh listener is made on every bind, holding this adapter and the item now
                // bound, so a recycled holder never keeps its previous item.
                holder.itemClickListener = new HighSchoolTerm3CategoryListener(this, messages);


            }

            @Override
            public RestaurantViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return createHolder(viewGroup);
            }

            @Override
            public void onBindViewHolder(RestaurantViewHolder holder, int position, Book2 model) {
                bindHolder((RestaurantViewHolder) holder, (Book2) model);
            }

            // The null check matters because onDestroyView() sets loadingDialog to null, and this
            // can still be called afterwards.
            @Override
            public void onDataChanged() {
                if (loadingDialog != null ) {
                    loadingDialog.dismiss();
                }
            }
        };

        // Listening starts the data flow, and the first onDataChanged after it closes the loading
        // dialog.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The spinner stops at once, without waiting for any data to arrive.
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onStart() {

        // The cast assumes the host is an AppCompatActivity; any other host throws
        // ClassCastException here.
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("JHS Term 3");
        }

        // Restarts the newest adapter after onStop has stopped it.
        if (adapter != null) {
            adapter.startListening();
        }
        Handler handler = new Handler();
        // 4000 ms (four seconds) after each start the button is hidden, whether or not any data
        // loaded. The Handler posts to the thread that runs onStart.
        handler.postDelayed(() -> refreshButton.setVisibility(View.GONE), 4000);

        super.onStart();

    }


    /**
     * Dismisses and drops the loading dialog. The adapter's onDataChanged() override checks for null because
     * of this.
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
        // Listening stops while the fragment is stopped and resumes in onStart.
        if (adapter != null) {
            adapter.stopListening();

        }
    }

}
