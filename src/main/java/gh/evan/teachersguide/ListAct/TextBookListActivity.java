/*
 * Shows the text books of one category as a two-column grid, read from the Firebase Realtime
 * Database node "TextBooks" and filtered to children whose "menuId" equals the "CategoryId" intent
 * extra. onCreate sets up the banner and interstitial ads, toolbar, loading dialog and swipe
 * layout, then posts a first load and runs the same check again on pull-to-refresh. Each load
 * builds a fresh FirebaseRecyclerAdapter and stops the previous one first, so only the newest
 * adapter keeps listening. The adapter's onDataChanged switches between the list and an
 * empty-state animation and dismisses the loading dialog, which onPause and onDestroy also dismiss
 * and clear.
 */
package gh.evan.teachersguide.ListAct;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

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
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.squareup.picasso.Picasso;

import app.clicks.TextBookListener;
import app.teachers.guide.common.NetworkUtils;
import app.holder.RestaurantViewHolder;
import app.message.Book;

import gh.evan.teachersguide.R;

import java.util.Objects;

public class TextBookListActivity extends AppCompatActivity {

    /**
     * Starts empty so the emptiness checks skip loading until the "CategoryId" extra has been
     * read; it is re-read from the intent on every load attempt.
     */
    public String categoryId = "";
    public String categoryName = "";
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public FirebaseDatabase database;
    public DatabaseReference teachersBooks;
    public SweetAlertDialog loadingDialog;
    /**
     * Replaced on every loadTextBooks call; the old instance is stopped before the field is
     * overwritten so it stops updating the list.
     */
    public FirebaseRecyclerAdapter<Book, RestaurantViewHolder> adapter;
    /**
     * The activity itself, kept for toasts, dialogs and the grid layout manager created inside
     * callbacks where "this" means the adapter or a lambda.
     */
    public Context context;
    public SwipeRefreshLayout swipeLayout;
    public Toolbar toolbar;

    public AdView mAdView;
    public InterstitialAd mInterstitial;
    public LottieAnimationView lottieAnimationView;
    public ImageView bgView;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_term1_list);
        context = this;

        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000/0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);


        // Prepare the interstitial ad
        mInterstitial = new InterstitialAd(TextBookListActivity.this);
        mInterstitial.setAdUnitId(getString(R.string.main_interstertial_id));
        mInterstitial.loadAd(new AdRequest.Builder().build());

        //get intent
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, which the title check below
            // allows for.
            categoryName = getIntent().getStringExtra("CategoryName");
        }

        swipeLayout = findViewById(R.id.swipe_layout);
        toolbar = findViewById(R.id.main_app_bar);
        recyclerView = findViewById(R.id.recycler_food);
        lottieAnimationView = findViewById(R.id.animationView);

        // With no usable name the toolbar keeps whatever title the layout gives it.
        if (categoryName != null && !categoryName.isEmpty()) {
            toolbar.setTitle(categoryName);
        }

        setSupportActionBar(toolbar);
        // requireNonNull fails here if there is no action bar, so the next line can use it without
        // a check.
        Objects.requireNonNull(getSupportActionBar()).setElevation(7.0F);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //firebase start
        database = FirebaseDatabase.getInstance();
        teachersBooks = database.getReference("TextBooks");
        // keepSynced keeps a local copy of the whole "TextBooks" node up to date, so a category
        // can still be listed from cache when offline.
        teachersBooks.keepSynced(true);

        loadingDialog = new SweetAlertDialog(TextBookListActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loadingDialog.setTitleText("Loading");
        // Cancelable so the user can close the spinner if no data event ever arrives; otherwise
        // onDataChanged dismisses it.
        loadingDialog.setCancelable(true);
        loadingDialog.show();

        swipeLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorButtonPress);

        // Pull-to-refresh re-reads the id and reloads; with no id it only stops the spinner,
        // because nothing else would clear it.
        swipeLayout.setOnRefreshListener(() -> {
            if (getIntent() != null) {
                categoryId = getIntent().getStringExtra("CategoryId");
            }
            if (categoryId != null && !categoryId.isEmpty()) {
                if (NetworkUtils.isConnectedToInternet(getBaseContext())) {
                    loadTextBooks(categoryId);
                    loadTextBooks(categoryId);
                } else {
                    // showConnectionError also turns off the refresh spinner.
                    showConnectionError();
                }

            } else {
                swipeLayout.setRefreshing(false);
            }
        });

        //Get intent

        swipeLayout.post(() -> {
            // Running inside a posted runnable delays the first load until after onCreate has
            // returned and the layout manager below has been set.
            if (getIntent() != null) {
                categoryId = getIntent().getStringExtra("CategoryId");
            }

            if (categoryId != null && !categoryId.isEmpty()) {
                if (NetworkUtils.isConnectedToInternet(getBaseContext())) {
                    loadTextBooks(categoryId);
                } else {
                    showConnectionError();
                }
            }
        });


        recyclerView.setHasFixedSize(true);
        // Only a starting layout: every load replaces it with a two-column GridLayoutManager.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

    }

    public final void loadTextBooks(String categoryId) {


        // Matches only children whose "menuId" equals the id, for example id "3" selects books
        // with menuId "3"; the parser maps each matching snapshot into a Book.
        Query query = teachersBooks.orderByChild("menuId").equalTo(categoryId);
        ClassSnapshotParser<Book> parser = new ClassSnapshotParser<>(Book.class);
        FirebaseArray<Book> snapshots = new FirebaseArray<>(query, parser);
        FirebaseRecyclerOptions<Book> options = new FirebaseRecyclerOptions.Builder<Book>()
                .setSnapshotArray(snapshots)
                .build();

        // Stopping the previous adapter before replacing it prevents two query listeners from
        // running for the same list.
        if (adapter != null) adapter.stopListening();
        adapter = new TextBookListActivity$1(options, this) {

            @Override
            public void onDataChanged() {
                Log.d("TextBookListActivity", "itemCount" + getItemCount());

                // Zero items means the category has no books yet: the list is hidden, the
                // animation shown and a toast explains the empty screen.
                if (getItemCount() == 0) {

                    Log.d("TextBookListActivity", "onDataChanged: Empty view");
                    recyclerView.setVisibility(View.GONE);
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    if (bgView != null) {
                        bgView.setVisibility(View.GONE);
                    }

                    Toast.makeText(context, "No data added yet pls come back later thank you", Toast.LENGTH_SHORT).show();
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    lottieAnimationView.setVisibility(View.GONE);
                    if (bgView != null) {
                        bgView.setVisibility(View.VISIBLE);
                    }
                }
                // Dismissed on the first data event whether or not items came back; the null check
                // covers onPause or onDestroy having already cleared the field.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onBindViewHolder(RestaurantViewHolder viewHolder, int position, Book model) {
                viewHolder.nameView.setText(model.getName());
                // Picasso fetches the image URL asynchronously into the row's image view, with no
                // completion callback.
                Picasso.get().load(model.getImage()).into(viewHolder.imageView, null);

                // Inside the anonymous adapter "this" is the adapter, so each row's click listener
                // is built from the adapter rather than the activity.
                viewHolder.itemClickListener = new TextBookListener(this);
            }

            @Override
            public RestaurantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_items_list, parent, false);
                return new RestaurantViewHolder(view);
            }
        };


        // startListening attaches the query listener; items arrive asynchronously, so the count
        // logged next may still be zero.
        adapter.startListening();
        Log.d("TextBookListActivity", ("item" + adapter.getItemCount()));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();// Refresh Data
        // Change Layout of Recycler View
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Stops the refresh spinner once the adapter is in place, without waiting for data to
        // arrive.
        swipeLayout.setRefreshing(false);
    }


    public final void showConnectionError() {
        swipeLayout.setRefreshing(false);
        // DARK_STYLE is a static flag, so every SweetAlertDialog created after this one also uses
        // the dark style.
        SweetAlertDialog.DARK_STYLE = true;
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Oops...")
                .setContentText("Something went wrong! \n Please check Your connection")
                .show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the adapter keeps Firebase callbacks from touching views of a destroyed
        // activity.
        if (adapter != null) adapter.stopListening();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // make null
        loadingDialog = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is dismissed and dropped on pause and is not recreated on resume; later
        // onDataChanged calls skip it through their null check.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // make null
        loadingDialog = null;
    }


}
