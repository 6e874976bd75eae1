/*
 * Shows a book from the "TextBooks" reference and opens ReaderBookTextBookActivity, showing a
 * rewarded ad first when one is ready. onCreate reads the BookId extra and checks connectivity. It
 * then registers a TextBookDataListener through getDetailBook and a local listener that fills
 * book, and keeps the read button disabled for three seconds. No rewarded ad is requested during
 * onCreate, so the first click finds rewardedAd null, opens the reader directly and starts the
 * first load. A failed load replaces the click handler with one that calls openReader, and
 * onDestroy removes both database listeners.
 */
package gh.evan.teachersguide.BookDetailsActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.appcompat.app.AppCompatActivity;

import e.e.c.r.DataSnapshot;
import e.e.c.r.DatabaseError;
import e.e.c.r.DatabaseReference;
import e.e.c.r.FirebaseDatabase;
import e.e.c.r.Query;
import e.e.c.r.ValueEventListener;
import e.e.c.r.y.ValueEventRegistration;
import e.e.c.r.y.a1.p.CustomClassMapper;

import app.message.Book;
import app.reward.TextBookDataListener;
import app.reward.TextBookRewardListener;
import app.teachers.guide.common.NetworkUtils;

import gh.evan.teachersguide.R;
import gh.evan.teachersguide.ReaderAct.ReaderBookTextBookActivity;

import java.util.Timer;
import java.util.TimerTask;

public class TextBookDetailActivity extends AppCompatActivity{

    public TextView bookDescription, bookName;
    public ImageView bookImage;
    public FirebaseDatabase database;
    public Book book;
    public DatabaseReference reference;
    /**
     * Kept for removal in onDestroy; each stays null if onCreate returns before registering it.
     */
    public ValueEventListener dataListener, bookListener;
    /**
     * Starts as an empty string, so it is still empty rather than null when there is no intent to
     * read it from.
     */
    public String bookId="";
    public CollapsingToolbarLayout collapsingToolbar;
    public Button readButton;
    public Context context;
    /**
     * Null until loadRewardedAd first runs, which here happens from the click handler or from
     * requestRewardedAd.
     */
    public RewardedAd rewardedAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the ids looked up below: book_description, book_name, img_book,
        // collapsing and button.
        setContentView(R.layout.activity_text_book_detail);

        context = this;




        bookDescription = findViewById(R.id.book_description);
        bookName = findViewById(R.id.book_name);
        bookImage = findViewById(R.id.img_book);

        collapsingToolbar = findViewById(R.id.collapsing);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppbar);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppbar);



        database = FirebaseDatabase.b();
        // Both listeners and the removals in onDestroy build their queries with
        // reference.j(bookId) on this reference.
        reference = database.c("TextBooks");
        reference.d(true);


        // Only the assignment is guarded by the intent check; the isEmpty test below runs in
        // either case.
        if (getIntent() != null)
            bookId = getIntent().getStringExtra("BookId");
            if (bookId.isEmpty()){
                finish();
            }
        if (!bookId.isEmpty()) {

            // If isConnectedToInternet fails, the error dialog is shown and onCreate returns early.
            // The book listener, the unlock timer and the read-button click handler are then never
            // installed.
            if (NetworkUtils.isConnectedToInternet(getBaseContext())) {

                getDetailBook(bookId);
            }else{
                SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
                pDialog.setTitleText("Oops...");
                pDialog.setContentText("Something went wrong! \n Please check Your connection");
                pDialog.show();
                return;
            }

        }

        // This listener is registered separately from the one in getDetailBook and only updates
        // the book field.
        Query bookQuery = reference.j(bookId);
        ValueEventListener bookListener = new ValueEventListener() {
            @Override
            public void f(DataSnapshot snapshot) {
                // Each f call overwrites book; b ignores errors, so book keeps its last value or
                // stays null.
                book = CustomClassMapper.b(snapshot.a_4.o.getValue(), Book.class);
            }

            @Override
            public void b(DatabaseError error) {

            }
        };
        bookQuery.a(new ValueEventRegistration(bookQuery.a_4, bookListener, bookQuery.c()));
        this.bookListener = bookListener;

        readButton = findViewById(R.id.button);
        // Disabled until the timer task re-enables it after 3000 ms, three seconds after onCreate.
        readButton.setEnabled(false);
        final Timer timer = new Timer();


        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The timer has one task; its thread ends with it.
                timer.cancel();
                // The task runs on the timer's background thread, so the button change is posted
                // to the UI thread.
                TextBookDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        readButton.setEnabled(true);
                    }
                });
            }
        };

        timer.schedule(timerTask, 3000);



        readButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The rewarded ad is only created after the first load request
                if (rewardedAd != null && rewardedAd.isLoaded()) {
                    // This branch only shows the ad with a TextBookRewardListener bound to this
                    // activity; it does not start the reader itself.
                    TextBookRewardListener adCallback = new TextBookRewardListener(TextBookDetailActivity.this);
                    rewardedAd.show(TextBookDetailActivity.this,adCallback);
                } else {
                    // Every click lands here until an ad has loaded, including the first one, when
                    // rewardedAd is still null; it requests an ad and opens the reader.
                    Log.d("Reward", "onRewardedAdLoaded load failed");
                    loadRewardedAd();
                    String bookId = TextBookDetailActivity.this.bookId;
                    Intent intent = new Intent(TextBookDetailActivity.this, ReaderBookTextBookActivity.class);
                    intent.putExtra("ViewType", "internet");
                    intent.putExtra("BookId",bookId);
                    startActivity(intent);
                }
            }
        });



    }



    /**
     * Lets a caller holding only the activity start a fresh rewarded ad load.
     */
    public static void requestRewardedAd(TextBookDetailActivity activity) {
        activity.loadRewardedAd();
    }

    /**
     * Each call creates a new RewardedAd and overwrites the field, so the click handler checks
     * only the latest request.
     */
    public final void loadRewardedAd() {
        rewardedAd = new RewardedAd(this, getString(R.string.video_reward_id));

        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(int loadAdError) {
                Log.d("Reward", "onRewardedAdLoaded load failed from start");
                // After a failed load, every later click opens the reader directly and no further
                // ad requests come from clicks.
                readButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openReader(TextBookDetailActivity.this, bookId);
                    }
                });
            }

            @Override
            public void onRewardedAdLoaded() {
                Log.d("Reward", "onRewardedAdLoaded load success");
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    /**
     * Starts ReaderBookTextBookActivity with ViewType "internet" and the given BookId, the same
     * extras as the click handler's fallback.
     */
    public static void openReader(TextBookDetailActivity activity, String bookId) {
        Intent intent = new Intent(activity, ReaderBookTextBookActivity.class);
        intent.putExtra("ViewType", "internet");
        intent.putExtra("BookId",bookId);
        activity.startActivity(intent);
    }



    private void getDetailBook(String bookId) {

        Query query = reference.j(bookId);
        // The listener receives this activity and is kept in the field so onDestroy can remove it.
        TextBookDataListener dataListener = new TextBookDataListener(this);
        query.a(new ValueEventRegistration(query.a_4, dataListener, query.c()));
        this.dataListener = dataListener;

    }

    @Override
    public void onBackPressed() {
        // Plain back behaviour; this screen shows no interstitial.
        super.onBackPressed();
    }

    /**
     * The database listeners of onCreate go with the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each removal builds a new query from the same bookId, matching the one used at
        // registration.
        if (dataListener != null) reference.j(bookId).removeEventListener(dataListener);
        if (bookListener != null) reference.j(bookId).removeEventListener(bookListener);
    }
}
