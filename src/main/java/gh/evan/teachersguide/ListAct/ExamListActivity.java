/*
 * Presents books from the "exam_books" node as a swipe-to-refresh grid, built from the
 * "CategoryId" extra of the launching intent, with a banner ad and an interstitial request made at
 * start. onCreate prepares the toolbar, loading dialog and refresh handling and posts the first
 * load. loadItems builds a query and a new FirebaseRecyclerAdapter whose onDataChanged toggles
 * between the list and an empty animation and dismisses the dialog. With no onStop override, the
 * adapter keeps listening until onDestroy stops it.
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

import app.clicks.ExamBookListener;
import app.holder.RestaurantViewHolder;
import app.message.Book;
import app.teachers.guide.common.NetworkUtils;

import gh.evan.teachersguide.R;

import java.util.Objects;

public class ExamListActivity extends AppCompatActivity {

    public i_2 database;
    public g_2 databaseReference;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public SweetAlertDialog loadingDialog;
    public Toolbar appBar;

    /**
     * Replaced on every load; the earlier adapter is stopped first, so at most one listens.
     */
    public FirebaseRecyclerAdapter<Book, RestaurantViewHolder> adapter;

    /**
     * Updated from the intent before each load, and null when the "CategoryId" extra is missing.
     */
    public String categoryId = "";
    public String categoryName = "";


    public SwipeRefreshLayout refreshLayout;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public ImageView imageView;
    public LottieAnimationView animationView;
    /**
     * Set to this activity in onCreate and used as the context for toasts, dialogs and the grid
     * layout manager.
     */
    public Context context;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout as the other list screens, so it must contain every id looked up below.
        setContentView(R.layout.activity_basic_term1_list);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.main_interstertial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());


        // getStringExtra gives null for a missing extra, which the title check below handles.
        if (getIntent() != null)
            categoryName = getIntent().getStringExtra("CategoryName");

        appBar = findViewById(R.id.main_app_bar);
        refreshLayout = findViewById(R.id.swipe_layout);
        recyclerView = findViewById(R.id.recycler_food);
        animationView = findViewById(R.id.animationView);

        // The toolbar title changes only for a non-empty name and otherwise stays as laid out.
        if (categoryName != null) {
            if (!categoryName.isEmpty())
                appBar.setTitle(categoryName);
        }

        context = this;

        setSupportActionBar(appBar);
        // A null from getSupportActionBar() throws here, before the unchecked
        // setDisplayHomeAsUpEnabled call on the next line.
        Objects.requireNonNull(getSupportActionBar()).setElevation(7);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //FireBase Init
        database = i_2.b();
        databaseReference = database.c("exam_books");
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
        // The id is read afresh on every pull. Without an id the spinner is just stopped; without
        // a network connection, showConnectionError stops it and reports the problem.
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

        // Deferred until after onCreate returns, so the linear layout manager is already set when
        // the first load runs.
        refreshLayout.post(() -> {
            if (getIntent() != null)
                categoryId = getIntent().getStringExtra("CategoryId");
            // If the id is missing, nothing loads and the loading dialog stays until it is
            // cancelled or the activity pauses.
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
        // Lasts only until loadItems switches to a two-column grid, and stays if no load ever
        // happens.
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

    }

    /**
     * Clears the refresh spinner first, since no load runs afterwards to do it.
     */
    public final void showConnectionError() {
        refreshLayout.setRefreshing(false);
        // The flag is static, so once set it stays on for the rest of the process.
        SweetAlertDialog.DARK_STYLE = true;
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Oops...")
                .setContentText("Something went wrong! \n Please check Your connection")
                .show();
    }

    /**
     * Forms a query from the database reference using "menuId" and catId, wraps it with the Book
     * class as adapter options, and installs a new adapter on it. Data arrives later in
     * onDataChanged; the grid layout and the spinner reset are done before this returns.
     */
    public final void loadItems(final String catId) {
        //Get item from firebase
        o query = databaseReference.e("menuId").b(catId);
        b_2 snapshotParser = new b_2<>(Book.class);
        c_2 snapshotArray = new c_2<>(query, snapshotParser);
        d_2 options = new d_2<>(snapshotArray, null, null);

        // Keeps a replaced adapter from continuing to receive updates.
        if (adapter != null) adapter.stopListening();
        adapter = new ExamListActivity$1(options, this) {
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
                // The listener gets the anonymous adapter, because this refers to it here and not
                // to the activity.
                viewHolder.itemClickListener = new ExamBookListener(this);
            }
            public RestaurantViewHolder createItemView(ViewGroup parent) {
                // Inflated unattached because the RecyclerView attaches the view itself; the
                // parent supplies only the layout params.
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_items_list, parent, false);
                return new RestaurantViewHolder(view);
            }


            // Called when the loaded data changes
            @Override
            public void onDataChanged() {

                Log.d("ExamListActivity", "itemCount" + getItemCount());
                // Re-evaluated on every change: zero items shows the animation and a toast instead
                // of the list, and later data switches back.
                if (getItemCount() == 0) {
                    Log.d("ExamListActivity","onDataChanged: Empty view");
                    recyclerView.setVisibility(View.GONE);
                    animationView.setVisibility(View.VISIBLE);
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                    Toast.makeText(context, "No data added yet pls come back later thank you", Toast.LENGTH_SHORT).show();
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    animationView.setVisibility(View.GONE);
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
                // After onPause clears the field, this check skips the dismiss.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }


        };
        adapter.startListening();
        Log.d("ExamListActivity", "item" + adapter.getItemCount());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Installs a two-column grid on every load, replacing the linear manager from onCreate.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Stops the spinner without waiting for data to arrive.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The only place the adapter stops, since this screen has no onStop, so updates continue
        // while it is in the background.
        if (adapter != null) adapter.stopListening();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Clearing the field means the dialog is neither shown nor dismissed again once the
        // activity has paused.
        loadingDialog = null;
    }

}
