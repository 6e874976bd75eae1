/*
 * Shows a swipe-to-refresh grid of books from the "BooksForBasicTerm3" node, built from the
 * category id passed in the launching intent under "CategoryId", with a banner ad above it.
 * onCreate wires the views, shows a loading dialog and posts the first load. loadItems then builds
 * a query and a fresh FirebaseRecyclerAdapter, whose onDataChanged swaps the list for an animation
 * when nothing came back and dismisses the loading dialog. A pull-to-refresh repeats that load,
 * and the adapter is stopped in onStop and started again in onPostResume.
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
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

import e.c.a.b.b_2;
import e.c.a.b.c_2;
import e.c.a.b.d_2;
import e.e.c.r.g_2;
import e.e.c.r.i_2;
import e.e.c.r.o;

import app.clicks.BasicTerm3BookListener;
import app.holder.RestaurantViewHolder;
import app.message.Book;
import app.teachers.guide.common.NetworkUtils;

import gh.evan.teachersguide.R;

import java.util.Objects;

public class BasicTerm3ListActivity extends AppCompatActivity {

    public i_2 database;
    public g_2 databaseReference;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public SweetAlertDialog loadingDialog;
    public Toolbar appBar;

    /**
     * Replaced on every loadItems call, and the previous adapter is stopped first, so only the
     * newest one listens.
     */
    public FirebaseRecyclerAdapter<Book, RestaurantViewHolder> adapter;

    /**
     * Re-read from the intent before every load, so it holds the latest "CategoryId" extra, or
     * null when the intent lacks one.
     */
    public String categoryId = "";
    public String categoryName = "";


    public SwipeRefreshLayout refreshLayout;
    public AdView adView;
    public LottieAnimationView animationView;
    public ImageView imageView;
    /**
     * Set to this activity in onCreate; the lambdas and the adapter use it for dialogs, toasts and
     * the grid layout manager.
     */
    public Context context;


    @Override
    public void onBackPressed() {
        // Hands the press to the dispatcher, so any registered back callbacks run before the
        // default finish.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The other list screens use this same layout, and every id looked up below must exist in
        // it.
        setContentView(R.layout.activity_basic_term1_list);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // getStringExtra returns null when the extra is missing, and the title check below allows
        // for that.
        if (getIntent() != null)
            categoryName = getIntent().getStringExtra("CategoryName");

        appBar = findViewById(R.id.main_app_bar);
        refreshLayout = findViewById(R.id.swipe_layout);
        recyclerView = findViewById(R.id.recycler_food);
        animationView = findViewById(R.id.animationView);

        // The title is replaced only for a non-empty name; otherwise the toolbar keeps the title
        // from the layout.
        if (categoryName != null) {
            if (!categoryName.isEmpty())
                appBar.setTitle(categoryName);
        }
        context = this;

        setSupportActionBar(appBar);
        // requireNonNull throws at once if getSupportActionBar() returns null, so onCreate fails here
        // instead of at the next call.
        Objects.requireNonNull(getSupportActionBar()).setElevation(7);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //FireBase Init
        database = i_2.b();
        databaseReference = database.c("BooksForBasicTerm3");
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
        // Reads the category id again on every pull. Without an id there is nothing to load, so
        // the spinner is simply stopped. With no network, showConnectionError stops it instead.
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

        // Posting defers the first load until after onCreate returns, so the layout manager set at
        // the end of onCreate is already in place.
        refreshLayout.post(() -> {
            if (getIntent() != null)
                categoryId = getIntent().getStringExtra("CategoryId");
            // Unlike the refresh listener, a missing id here loads nothing. The loading dialog
            // then stays up until it is cancelled or the activity pauses.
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
        // This linear manager lasts only until the first loadItems call, which swaps in a
        // two-column grid; if no load ever runs, the list stays linear.
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

    }

    /**
     * Ends any running refresh spinner first, because no load will run to end it.
     */
    public final void showConnectionError() {
        refreshLayout.setRefreshing(false);
        // DARK_STYLE is a static field of the dialog class, so setting it holds for the rest of
        // the process and not just for this dialog.
        SweetAlertDialog.DARK_STYLE = true;
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Oops...")
                .setContentText("Something went wrong! \n Please check Your connection")
                .show();
    }

    /**
     * Builds a query from the database reference with "menuId" and catId, wraps it with the Book
     * class into adapter options, and replaces the adapter with one bound to that query. Items
     * arrive later through onDataChanged. When this method returns, the grid is set and the
     * spinner is already stopped.
     */
    public final void loadItems(final String catId) {
        //Get item from firebase
        o query = databaseReference.e("menuId").b(catId);
        b_2 snapshotParser = new b_2<>(Book.class);
        c_2 snapshotArray = new c_2<>(query, snapshotParser);
        d_2 options = new d_2<>(snapshotArray, null, null);

        // Stopping the old adapter keeps it from listening and updating after it has been
        // replaced.
        if (adapter != null) adapter.stopListening();
        adapter = new BasicTerm3ListActivity$1(options, this) {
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
                // Inside the anonymous adapter, this is the adapter and not the activity, so the
                // listener receives the adapter.
                viewHolder.itemClickListener = new BasicTerm3BookListener(this);
            }
            public RestaurantViewHolder createItemView(ViewGroup parent) {
                // attachToRoot is false because the RecyclerView attaches item views itself; the
                // parent is passed only for its layout params.
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_items_list, parent, false);
                return new RestaurantViewHolder(view);
            }


            // Called when the loaded data changes
            @Override
            public void onDataChanged() {

                Log.d("BasicTerm2List", "itemCount" + getItemCount());
                // Runs on every data change. Zero items hides the list and shows the animation and
                // a toast, and a later non-empty result reverses that.
                if (getItemCount() == 0) {
                    Log.d("BasicTerm2List","onDataChanged: Empty view");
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
                // Dismissing again after the first change does no harm, and the null check covers
                // a change arriving after onDestroy cleared the field.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }


        };
        adapter.startListening();
        Log.d("BasicTerm2List", "item" + adapter.getItemCount());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Replaces the linear manager from onCreate with a two-column grid on every load.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Stops the spinner at once instead of waiting for onDataChanged to report the data.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Makes the toolbar's up arrow behave like the back button.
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
        // Cleared after dismissing, so the null checks elsewhere skip the dialog from then on.
        loadingDialog = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only dismissed, not cleared, so the field keeps the same dialog, which is not shown
        // again on resume.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // The null check covers a resume before any load has created an adapter.
        if (adapter != null) {
            adapter.startListening();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null) {
            // Stops updates while the screen is hidden; onPostResume starts them again.
            adapter.stopListening();
        }
    }

}
