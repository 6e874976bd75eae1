/*
 * Lists books from the "BookList" node in a swipe-to-refresh grid, built from the "CategoryId"
 * passed in the launching intent, with a banner ad and an interstitial request made at start.
 * onCreate sets up the toolbar, the loading dialog and the refresh handling, then posts the first
 * call to loadItems. loadItems builds a query, replaces the FirebaseRecyclerAdapter, and leaves
 * onDataChanged to choose between the list and an empty animation and to dismiss the dialog. The
 * adapter is stopped in onStop and started again in onPostResume.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

import e.c.a.b.b_2;
import e.c.a.b.c_2;
import e.c.a.b.d_2;
import e.e.c.r.g_2;
import e.e.c.r.i_2;
import e.e.c.r.o;

import app.clicks.BookListener;
import app.holder.RestaurantViewHolder;
import app.message.Book;
import app.teachers.guide.common.NetworkUtils;

import gh.evan.teachersguide.R;

import java.util.Objects;

public class BookListActivity extends AppCompatActivity {

    public i_2 database;
    public g_2 databaseReference;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public SweetAlertDialog loadingDialog;
    public Toolbar appBar;

    /**
     * Rebuilt by every loadItems call; the old instance is stopped before it is replaced.
     */
    public FirebaseRecyclerAdapter<Book, RestaurantViewHolder> adapter;

    /**
     * Holds the last "CategoryId" read from the intent, or null when the extra is absent.
     */
    public String categoryId = "";
    public String categoryName = "";


    public SwipeRefreshLayout refreshLayout;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public LottieAnimationView animationView;
    /**
     * Points at this activity once onCreate sets it; the adapter and the error dialog use it as
     * their context.
     */
    public Context context;


    @Override
    public void onBackPressed() {
        // Forwards to the dispatcher so registered back callbacks get the press before the
        // activity finishes.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares its layout with the other list screens, so the view ids below must be present in
        // it.
        setContentView(R.layout.activity_basic_term1_list);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.main_interstertial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());


        // A missing extra leaves categoryName null, which the title check guards against.
        if (getIntent() != null)
            categoryName = getIntent().getStringExtra("CategoryName");

        appBar = findViewById(R.id.main_app_bar);
        refreshLayout = findViewById(R.id.swipe_layout);
        recyclerView = findViewById(R.id.recycler_food);
        animationView = findViewById(R.id.animationView);

        // Only a non-empty name replaces the toolbar title; otherwise the layout's title stays.
        if (categoryName != null) {
            if (!categoryName.isEmpty())
                appBar.setTitle(categoryName);
        }

        // Apply the title text appearance
        appBar.setTitleTextAppearance(BookListActivity.this, R.style.BalooFont);

        context = this;

        setSupportActionBar(appBar);
        // requireNonNull makes a null from getSupportActionBar() fail here rather than at
        // setDisplayHomeAsUpEnabled below.
        Objects.requireNonNull(getSupportActionBar()).setElevation(7);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //FireBase Init
        database = i_2.b();
        databaseReference = database.c("BookList");
        databaseReference.d(true);

        //Show Loading Dialog
        loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loadingDialog.setTitleText("Loading");
        loadingDialog.setCancelable(true);
        loadingDialog.show();

        //Swipe layout
        refreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimaryDark,R.color.colorButtonPress);
        // Each pull re-reads the category id. With no id, the spinner is stopped and nothing
        // loads; with no network, showConnectionError stops the spinner and shows the error.
        refreshLayout.setOnRefreshListener(() -> {
            if (getIntent() != null)
                categoryId = getIntent().getStringExtra("CategoryId");
            if (categoryId != null && !categoryId.isEmpty()) {
                if (NetworkUtils.isConnectedToInternet(getBaseContext())) {
                    loadItems(categoryId);
                    loadItems(categoryId);
                } else {
                    showConnectionError();
                }
            } else {
                refreshLayout.setRefreshing(false);
            }
        });

        // The posted runnable runs after onCreate returns, so the linear layout manager is set
        // before the first load replaces it.
        refreshLayout.post(() -> {
            if (getIntent() != null)
                categoryId = getIntent().getStringExtra("CategoryId");
            // A missing id here does nothing, leaving the loading dialog until it is cancelled or
            // onPause dismisses it.
            if (categoryId != null && !categoryId.isEmpty()) {
                if (NetworkUtils.isConnectedToInternet(getBaseContext())) {
                    loadItems(categoryId);
                } else {
                    showConnectionError();
                }
            }
        });

        //Loading current category and display in recyclerView
        recyclerView.setHasFixedSize(true);
        // Used only until loadItems installs a two-column grid; without any load the list stays
        // linear.
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

    }

    /**
     * Stops the refresh spinner itself, since no load will follow to stop it.
     */
    public final void showConnectionError() {
        refreshLayout.setRefreshing(false);
        // This static flag stays set for the whole process after the first connection error.
        SweetAlertDialog.DARK_STYLE = true;
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Oops...")
                .setContentText("Something went wrong! \n Please check Your connection")
                .show();
    }

    /**
     * Derives a query from the database reference with "menuId" and catId, packs it with the Book
     * class into options, and swaps in a new adapter bound to that query. The results come later
     * through onDataChanged, while the grid layout and spinner reset happen before this returns.
     */
    public final void loadItems(final String catId) {
        //Get item from firebase
        o query = databaseReference.e("menuId").b(catId);
        b_2 snapshotParser = new b_2<>(Book.class);
        c_2 snapshotArray = new c_2<>(query, snapshotParser);
        d_2 options = new d_2<>(snapshotArray, null, null);

        // Stopping the previous adapter keeps a replaced one from still receiving updates.
        if (adapter != null) adapter.stopListening();
        adapter = new BookListActivity$1(options, this) {
            // Creates the view holder for a list item
            @Override
            public RestaurantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createItemView(parent);
            }

            // Binds a list item to its view holder
            @Override
            public void onBindViewHolder(RestaurantViewHolder holder, int position, Book model) {
                bindItem((RestaurantViewHolder) holder, (Book) model);
            }

            public void bindItem(RestaurantViewHolder viewHolder, Book item) {
                viewHolder.nameView.setText(item.getName());
                Picasso.get().load(item.getImage()).into(viewHolder.imageView,null);
                // this here is the anonymous adapter, not the activity, and it is what the
                // listener receives.
                viewHolder.itemClickListener = new BookListener(this);
            }
            public RestaurantViewHolder createItemView(ViewGroup parent) {
                // The RecyclerView adds the view itself, so it is inflated unattached and uses the
                // parent only for layout params.
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_items_list, parent, false);
                return new RestaurantViewHolder(view);
            }


            // Called when the loaded data changes
            @Override
            public void onDataChanged() {

                Log.d("BasicTerm2List", "itemCount" + getItemCount());
                // Called on each change: an empty result hides the list and shows the animation
                // and a toast, and any later data brings the list back.
                if (getItemCount() == 0) {
                    Log.d("BasicTerm2List","onDataChanged: Empty view");
                    recyclerView.setVisibility(View.GONE);
                    animationView.setVisibility(View.VISIBLE);
                    Toast.makeText(context, "No data added yet pls come back later thank you", Toast.LENGTH_SHORT).show();
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    animationView.setVisibility(View.GONE);
                }
                // The check matters here because onPause sets the field to null, after which the
                // dialog is not dismissed again.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }


        };
        adapter.startListening();
        Log.d("BasicTerm2List", "item" + adapter.getItemCount());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Swaps to a two-column grid each time, replacing the linear manager set in onCreate.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Ends the spinner straight away rather than waiting for data to arrive.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow takes the same path as the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared so the null checks skip the dialog once the activity is gone.
        loadingDialog = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared as well as dismissed, so after a pause the dialog is never shown or dismissed
        // again, even once the data arrives.
        loadingDialog = null;
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Guards against resuming before the first load has created an adapter.
        if (adapter != null) {
            adapter.startListening();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null) {
            // Pauses updates while hidden; onPostResume resumes them.
            adapter.stopListening();
        }
    }

}
