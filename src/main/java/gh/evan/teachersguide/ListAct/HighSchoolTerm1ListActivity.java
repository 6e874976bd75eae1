/*
 * Shows, as a two-column grid of names and images, the books under the HighSchoolTerm1Book node of
 * the Firebase Realtime Database whose menuId equals the CategoryId intent extra. onCreate sets up
 * the views, a banner ad and a progress dialog, then posts the first loadBooks call. Swiping down
 * repeats the load after a connectivity check, or shows an error dialog when offline. Each
 * loadBooks call stops the previous adapter and binds a new one; its onDataChanged switches
 * between the grid and an empty-state animation and dismisses the progress dialog. onStop and
 * onPostResume stop and restart the current adapter, while onPause and onDestroy dismiss and drop
 * the dialog.
 */
package gh.evan.teachersguide.ListAct;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.firebase.ui.database.ClassSnapshotParser;
import com.firebase.ui.database.FirebaseArray;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.squareup.picasso.Picasso;

import app.teachers.guide.common.NetworkUtils;

import app.clicks.HighSchoolTerm1BookListener;
import app.holder.RestaurantViewHolder;
import app.message.Book;

import gh.evan.teachersguide.R;

import java.util.Objects;

public class HighSchoolTerm1ListActivity extends AppCompatActivity {

    public FirebaseDatabase database;
    public DatabaseReference databaseReference;
    /**
     * Adapter over the current query: null until the first loadBooks and replaced by each later
     * call, so every lifecycle method null-checks it.
     */
    public FirebaseRecyclerAdapter<Book, RestaurantViewHolder> adapter;
    //view
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public SwipeRefreshLayout swipeRefresh;
    //loading dialog
    public SweetAlertDialog loadingDialog;
    /**
     * Read again from the intent before every load; getStringExtra gives null when the CategoryId
     * extra is absent, which both callers check before loading.
     */
    public String categoryId = "";
    //value
    public String categoryName = "";
    /**
     * Set to this activity in onCreate; the error dialog and the empty-list toast are built with
     * it.
     */
    public Context context;
    public ImageView emptyImage;
    /**
     * Empty-state animation that takes the grid's place when the query returns no books.
     */
    public LottieAnimationView animationView;
    //ad
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_term1_list);
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // getStringExtra returns null for a missing extra, so the title below is only replaced by
        // a non-null, non-empty name.
        if (getIntent() != null) categoryName = getIntent().getStringExtra("CategoryName");

        //initialize Veiw
        toolbar = findViewById(R.id.main_app_bar);
        swipeRefresh = findViewById(R.id.swipe_layout);//swipe layout
        recyclerView = findViewById(R.id.recycler_food);
        animationView = (LottieAnimationView) findViewById(R.id.animationView);

        if (categoryName != null && !categoryName.isEmpty()) toolbar.setTitle(categoryName);
        context = this;

        //get actionBar
        setSupportActionBar(toolbar);
        // getSupportActionBar is only non-null once setSupportActionBar has run just above;
        // requireNonNull turns a missing bar into an immediate NullPointerException.
        Objects.requireNonNull(getSupportActionBar()).setElevation(7f);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //database Reference
        database = FirebaseDatabase.getInstance();
        databaseReference = database.getReference("HighSchoolTerm1Book");
        databaseReference.keepSynced(true);//load while offline
        //loading dialog
        loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loadingDialog.setTitleText("Loading");
        // Cancelable, so the user can close it with back. Otherwise it stays until onDataChanged
        // or onPause dismisses it, for example when no CategoryId extra starts a load.
        loadingDialog.setCancelable(true);
        loadingDialog.show();

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark,
                R.color.colorButtonPress);
        // Refresh path: reread the id, then reload or report no connection; with no id it only
        // stops the spinner so the indicator does not run indefinitely.
        swipeRefresh.setOnRefreshListener(() -> {
            if (getIntent() != null) categoryId = getIntent().getStringExtra("CategoryId");
            if (categoryId != null && !categoryId.isEmpty()) {
                if (NetworkUtils.isConnectedToInternet(getBaseContext())) {
                    loadBooks(categoryId);
                    // Each loadBooks call stops the adapter made by the one before it, so after
                    // these two calls only the adapter from the second is bound and listening.
                    loadBooks(categoryId);//when swip refresh is work ,wil reload book
                } else {
                    //no internet connexion
                    showConnectionError();
                }
            } else {
                swipeRefresh.setRefreshing(false);
            }
        });
        // post queues the first load on the main thread to run after onCreate returns, by which
        // point the linear layout manager set at the end of onCreate is in place and is then
        // swapped for a grid.
        swipeRefresh.post(() -> {
            if (getIntent() != null) categoryId = getIntent().getStringExtra("CategoryId");
            // Unlike the refresh listener, a missing id here starts nothing, so the loading dialog
            // stays up until cancelled.
            if (categoryId != null && !categoryId.isEmpty()) {
                if (NetworkUtils.isConnectedToInternet(getBaseContext())) {
                    loadBooks(categoryId);
                } else {
                    //no internet connexion
                    showConnectionError();
                }

            }
        });

        recyclerView.setHasFixedSize(true);
        // Only holds until loadBooks installs a two-column grid manager.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    public final void showConnectionError() {
        // Stops the refresh indicator first so it does not keep spinning behind the error dialog.
        swipeRefresh.setRefreshing(false);
        //Dark Alert
        SweetAlertDialog.DARK_STYLE = true;
        // DARK_STYLE, set just above, is a static field, so the setting is shared by every
        // SweetAlertDialog in the process and stays on after this call.
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        alertDialog.setTitleText("Oops...").setContentText("Something went wrong! \n " +
                "Please check Your connection").show();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Restarts listening that onStop halted; before any load has run the adapter is still null
        // and nothing happens.
        if (adapter != null) {
            adapter.startListening();
        }
    }

    /**
     * Builds a live query for children whose menuId equals categoryId (an id "7" keeps only
     * entries with menuId "7"), parses each snapshot into a Book through a FirebaseArray, and
     * binds a new adapter over it. Results arrive asynchronously and surface through
     * onDataChanged.
     */
    public final void loadBooks(String categoryId) {
        //to request all booth that have been click on
        Query query = databaseReference.orderByChild("menuId").equalTo(categoryId);
        ClassSnapshotParser<Book> snapshotSnapshotParser = new ClassSnapshotParser<Book>(Book.class);
        FirebaseArray<Book> snapshots =
                new FirebaseArray<Book>(query, snapshotSnapshotParser);
        FirebaseRecyclerOptions<Book> options =
                new FirebaseRecyclerOptions.Builder<Book>().setSnapshotArray(snapshots).build();
        // The old adapter is stopped before it is replaced so its query listener stops feeding a
        // list that is no longer shown.
        if (adapter != null) adapter.stopListening();
        adapter =
                new HighSchoolTerm1ListActivity$1(options, this) {

                    @Override
                    public void onBindViewHolder(@NonNull RestaurantViewHolder holder,
                                                 int position, @NonNull Book model) {
                        // Fills one cell: the name text, the image Picasso fetches from the
                        // model's image URL with no completion callback, and a fresh click
                        // listener given this adapter.
                        holder.nameView.setText(model.getName());
                        Picasso.get()
                                .load(model.getImage())
                                .into(holder.imageView,
                                        null);
                        holder.itemClickListener = new HighSchoolTerm1BookListener(this);
                    }

                    @Override
                    public void onDataChanged() {
                        Log.d("BasicTerm2List", "itemCount" + getItemCount());
                        // Runs after each batch of query results. Zero items means no book matches
                        // the category, so the grid is hidden, the animation shown and a toast
                        // raised.
                        if (getItemCount() == 0) {
                            Log.d("BasicTerm2List", "onDataChanged: Empty view");
                            recyclerView.setVisibility(View.GONE);
                            animationView.setVisibility(View.VISIBLE);
                            if (emptyImage != null) emptyImage.setVisibility(View.GONE);
                            Toast.makeText(context, "No data added yet pls come back later thank you", Toast.LENGTH_SHORT).show();
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            animationView.setVisibility(View.GONE);
                            if (emptyImage != null) emptyImage.setVisibility(View.VISIBLE);
                        }

                        // Dismissed on both branches. The dialog is only created in onCreate and
                        // nulled in onPause, so after a pause the check skips this.
                        if (loadingDialog != null) loadingDialog.dismiss();
                    }

                    @NonNull
                    @Override
                    public RestaurantViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                   int i) {
                        // The view type i is ignored; every cell uses the same layout.
                        return createViewHolder(parent);
                    }

                    public RestaurantViewHolder createViewHolder(ViewGroup parent) {
                        // attachToRoot is false because RecyclerView attaches the returned view
                        // itself.
                        View v =
                                LayoutInflater.from(parent.getContext())
                                        .inflate(R.layout.book_items_list, parent, false);
                        return new RestaurantViewHolder(v);
                    }
                };
        // Starting to listen attaches the query listener; the adapter is then bound and the list
        // redrawn from whatever it holds so far.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Replaces the linear manager from onCreate; each load installs a new two-column grid
        // manager.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Stops the swipe spinner as soon as the adapter is bound, not when data arrives.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches the query listener while the screen is stopped; onPostResume attaches it again.
        if (adapter != null) {
            adapter.stopListening();
        }
    }

    @Override
    public void onBackPressed() {
        // Hands the press to the dispatcher, which runs any registered callbacks or otherwise
        // falls back to the default back behaviour.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home; it is treated as back and consumed
        // by returning true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed before the reference is dropped so the dialog window does not outlive the
        // activity.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        loadingDialog = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the field here means the dialog is not shown again for this activity's
        // lifetime, since only onCreate creates one.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        loadingDialog = null;
    }
}
