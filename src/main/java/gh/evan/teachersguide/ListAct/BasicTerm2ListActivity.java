/*
 * Lists Book entries for one category, chosen through the intent extras "CategoryName" (toolbar
 * title) and "CategoryId". The entries come from a query built on categoryRef with "menuId" and
 * that id. onCreate sets up the toolbar, ad banner, loading dialog and swipe handler, then posts
 * the first loadBooks onto the swipe layout's message queue. Each loadBooks stops the previous
 * FirebaseRecyclerAdapter, starts a new one and switches the list to a two-column grid. Its
 * onDataChanged switches between the list and an empty-state animation and closes the loading
 * dialog. onPostResume and onStop start and stop the current adapter, and onPause drops the
 * loading dialog.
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

import e.c.a.b.ClassSnapshotParser;
import e.c.a.b.c_2;
import e.c.a.b.d_2;
import e.e.c.r.DatabaseReference;
import e.e.c.r.FirebaseDatabase;
import e.e.c.r.o;

import app.clicks.BasicTerm2BookListener;
import app.holder.RestaurantViewHolder;
import app.message.Book;
import app.teachers.guide.common.NetworkUtils;

import gh.evan.teachersguide.R;

import java.util.Objects;

public class BasicTerm2ListActivity extends AppCompatActivity {

    public androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Holds the vertical LinearLayoutManager set in onCreate. loadBooks later gives the
     * RecyclerView a grid without updating this field.
     */
    public androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager;

    /**
     * Set to this activity in onCreate; showErrorDialog and the empty-list toast both use it.
     */
    public Context context;

    public FirebaseDatabase database;
    public DatabaseReference categoryRef;
    public Toolbar toolbar;
    public ImageView headerImage;
    public AdView adView;
    public SweetAlertDialog loadingDialog;
    public FirebaseRecyclerAdapter<Book, RestaurantViewHolder> adapter;
    /**
     * Shown in place of the list whenever a load ends with zero items.
     */
    public LottieAnimationView emptyAnimation;


    /**
     * Re-read from the "CategoryId" extra before each load. getStringExtra gives null when the
     * extra is missing, and a null or empty id means no load happens.
     */
    public String categoryId = "";
    /**
     * Becomes null when the intent has no "CategoryName" extra, which is why the title code tests
     * for null.
     */
    public String categoryName = "";

    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onBackPressed() {
        // Routes back presses through the OnBackPressedDispatcher. With no enabled callbacks
        // registered, the dispatcher falls back to the activity's default back behaviour.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide adView, main_app_bar, swipe_layout, recycler_food and
        // animationView, since each is used without a null check.
        setContentView(R.layout.activity_basic_term1_list);


        //AdMob

        MobileAds.initialize(this,"ca-app-pub-0000000000000000/0000000000");
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);



        if(getIntent() != null)
            categoryName = getIntent().getStringExtra("CategoryName");

        //Toolbar
        toolbar = findViewById(R.id.main_app_bar);
        final String title = categoryName;
        swipeRefreshLayout = findViewById(R.id.swipe_layout);

        recyclerView = (androidx.recyclerview.widget.RecyclerView) findViewById(R.id.recycler_food);

        emptyAnimation = findViewById(R.id.animationView);

        // With a missing or empty name, the toolbar keeps whatever title the layout gave it.
        if (categoryName != null && !categoryName.isEmpty()){
            if (title != null) {
                toolbar.setTitle(title);
            }
        }

        context = this;
        // setSupportActionBar must come first; otherwise getSupportActionBar returns null and
        // requireNonNull throws.
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setElevation(7);
        // The up arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        database = FirebaseDatabase.b();
        // Built once in onCreate; every loadBooks call starts its query from this reference.
        categoryRef = database.c("BooksForBasicTerm2");
        categoryRef.d(true);

        // Shown before any load. It closes in onDataChanged, onPause or onDestroy, or when the
        // user cancels it.
        loadingDialog   = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loadingDialog.setTitleText("Loading");
        loadingDialog.setCancelable(true);
        loadingDialog.show();

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorButtonPress);
        // With a null or empty id, a refresh only stops the spinner: no load and no error dialog.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if(getIntent() !=null)
                categoryId = getIntent().getStringExtra("CategoryId");
            if (categoryId != null && !categoryId.isEmpty())
            {
                if (NetworkUtils.isConnectedToInternet(getBaseContext()))
                {
                    loadBooks(categoryId);
                    loadBooks(categoryId);
                }
                else
                {
                    showErrorDialog();
                }


            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Posting defers the first load until after onCreate returns, so the linear layout manager
        // below is already set when loadBooks replaces it with the grid. With a null or empty id
        // nothing happens here, and the loading dialog stays until it is cancelled or the activity
        // pauses.
        swipeRefreshLayout.post(() -> {

            if(getIntent() !=null)
                categoryId = getIntent().getStringExtra("CategoryId");
            if (categoryId != null && !categoryId.isEmpty())
            {
                if (NetworkUtils.isConnectedToInternet(getBaseContext()))
                {
                    loadBooks(categoryId);
                }
                else
                {
                    showErrorDialog();
                }


            }
        });
        // Tells the RecyclerView that item changes do not alter its own size, which lets it skip
        // some layout work.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }


    /**
     * Stops the spinner, then shows a new error dialog on the activity context for each failed
     * attempt.
     */
    public final void showErrorDialog() {
        swipeRefreshLayout.setRefreshing(false);
        SweetAlertDialog.DARK_STYLE = true;
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Oops...")
                .setContentText("Something went wrong! \n Please check Your connection")
                .show();
    }

    /**
     * Stops any previous adapter, then builds a new FirebaseRecyclerAdapter over a query tied to
     * categoryId, parsing entries with a ClassSnapshotParser for Book. It installs the adapter in
     * a two-column grid and clears the spinner.
     */
    public final void loadBooks(String categoryId) {
        // The query depends on categoryId, so each call builds it anew, and a different id gives a
        // different query.
        final o query = categoryRef.e("menuId").b(categoryId);
        ClassSnapshotParser parser = new ClassSnapshotParser<>(Book.class);
        c_2 snapshots = new c_2<>(query, parser);
        d_2 options = new d_2<>(snapshots, null, null);
        if (adapter != null) adapter.stopListening();
        adapter = new BasicTerm2ListActivity$1(options, this) {
            public RestaurantViewHolder createHolder(ViewGroup viewGroup){
                final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.book_items_list, viewGroup, false);
                return new RestaurantViewHolder(itemView);
            }

            public void bindHolder(RestaurantViewHolder holder, Book messages) {
                holder.nameView.setText(messages.getName());
                // Picasso cancels any pending load for this ImageView, so a recycled row shows
                // only the current book's image.
                Picasso.get()
                        .load(messages.getImage())
                        .into(holder.imageView, null);

                // The listener receives only this adapter, not the bound Book.
                holder.itemClickListener = new BasicTerm2BookListener(this);

            }

            @Override
            public RestaurantViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return createHolder(viewGroup);
            }

            @Override
            public void onBindViewHolder(RestaurantViewHolder holder, int position, Book model) {
                bindHolder((RestaurantViewHolder) holder, (Book) model);
            }

            @Override
            public void onDataChanged(){
                Log.d("BasicTerm2List", "itemCount"+getItemCount());

                // With zero items, the list and any header hide, the animation shows and a short
                // toast appears. This repeats on every change that leaves the result empty, and a
                // later non-empty change reverses it.
                if (getItemCount() == 0) {
                    Log.d("BasicTerm2List", "onDataChanged: Empty view");
                    recyclerView.setVisibility(View.GONE);
                    emptyAnimation.setVisibility(View.VISIBLE);
                    if (headerImage != null) {
                        headerImage.setVisibility(View.GONE);
                    }
                    Toast.makeText(context, "No data added yet pls come back later thank you", Toast.LENGTH_SHORT).show();

                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyAnimation.setVisibility(View.GONE);
                    if (headerImage != null) {
                        headerImage.setVisibility(View.VISIBLE);
                    }
                }

                // Reached in both branches, so the first result closes the loading dialog whether
                // or not the list is empty.
                if (loadingDialog != null)
                    loadingDialog.dismiss();

            }

        };
        adapter.startListening();
        // This count is logged before any asynchronous data has arrived.
        Log.d("BasicTerm2List", "item" + adapter.getItemCount());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Every load installs a new two-span GridLayoutManager, replacing the vertical list
        // manager from onCreate.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // The spinner is cleared straight away rather than when data arrives.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Dismisses and drops the loading dialog so it does not reappear on resume. The adapter's onDataChanged()
     * override checks for null because of this.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The home id belongs to the up arrow enabled in onCreate, so up behaves the same as back.
        if (item.getItemId() == android.R.id.home) {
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
        loadingDialog = null;
    }
    @Override
    public void onPostResume() {
        super.onPostResume();
        // Restarts the current adapter after onStop stopped it. The loading dialog is not
        // recreated, because onPause has already dropped it.
        if (adapter != null)
            adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops listening while the activity is not visible; onPostResume starts it again.
        if (adapter != null) {
            adapter.stopListening();
        }
    }
}
