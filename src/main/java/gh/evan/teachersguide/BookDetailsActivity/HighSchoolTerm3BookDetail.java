/*
 * Shows one book's detail screen from the "HighSchoolTerm3Book" reference and puts ads in front of
 * the reader. onCreate reads the BookId extra and checks connectivity. It then registers a
 * HighTerm3DataListener through getDetailBook and a local listener that fills book, and keeps the
 * read button disabled for three seconds. A click shows the rewarded ad with a
 * HighTerm3RewardListener when one is loaded; otherwise it opens ReaderBookActHighSchoolTerm3
 * directly and requests a new ad. A failed ad load swaps the click handler for one that calls
 * openReader, back shows the interstitial first when loaded, and onDestroy removes both database
 * listeners.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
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
import app.reward.HighTerm3DataListener;
import app.reward.HighTerm3RewardListener;
import app.teachers.guide.common.NetworkUtils;

import gh.evan.teachersguide.R;
import gh.evan.teachersguide.ReaderAct.ReaderBookActHighSchoolTerm3;

import java.util.Timer;
import java.util.TimerTask;

public class HighSchoolTerm3BookDetail extends AppCompatActivity {

    public TextView bookDescription, bookName;
    public ImageView bookImage;
    public FirebaseDatabase database;
    public Book book;
    public DatabaseReference reference;
    /**
     * Kept so onDestroy can remove them; each stays null when onCreate skips its registration, as
     * when the connectivity check fails.
     */
    public ValueEventListener dataListener, bookListener;
    /**
     * Starts as an empty string, so it is still empty rather than null when there is no intent to
     * read it from.
     */
    public String bookId="";
    public CollapsingToolbarLayout collapsingToolbar;
    public InterstitialAd interstitialAd;
    /**
     * Replaced by a fresh instance on every loadRewardedAd call, so the click handler always
     * checks the latest request.
     */
    public RewardedAd rewardedAd;
    public Button readButton;
    public Context context;
    @Override
    public void onBackPressed() {
        // When interstitialAd.isLoaded() is true, the screen closes from the listener's onAdClosed()
        // callback after interstitialAd.show(), not through super.onBackPressed(). Otherwise back
        // behaves as usual.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide every id looked up below: adView, book_description, book_name,
        // img_book, collapsing and button.
        setContentView(R.layout.activity_basic_school_term1_book_detail);

        context = this;

        // This runs before anything else so rewardedAd is already assigned when the read button's
        // click handler calls rewardedAd.isLoaded() without a null check.
        loadRewardedAd();


        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The interstitial is requested only here, so a back press before it finishes loading
        // skips it and leaves normally.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.main_interstertial_id));
        AdRequest interstitial = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitial);

        bookDescription = findViewById(R.id.book_description);
        bookName = findViewById(R.id.book_name);
        bookImage = findViewById(R.id.img_book);

        collapsingToolbar = findViewById(R.id.collapsing);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppbar);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppbar);



        // Both listeners and the removals in onDestroy build their queries with
        // reference.j(bookId) on this reference.
        database = FirebaseDatabase.b();
        reference = database.c("HighSchoolTerm3Book");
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
        // Built from the query's own a_4 and c() values, in the same way getDetailBook registers
        // its listener.
        bookQuery.a(new ValueEventRegistration(bookQuery.a_4, bookListener, bookQuery.c()));
        this.bookListener = bookListener;

        final Timer timer = new Timer();
        readButton = findViewById(R.id.button);
        // Stays disabled until the timer task below re-enables it after 3000 ms, that is three
        // seconds after onCreate.
        readButton.setEnabled(false);

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The timer has one task; its thread ends with it.
                timer.cancel();
                // The task runs on the timer's background thread, so the view change is posted to
                // the UI thread.
                HighSchoolTerm3BookDetail.this.runOnUiThread(new Runnable() {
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
                // This branch only shows the ad with the reward listener; it does not start the
                // reader itself.
                if (rewardedAd.isLoaded()) {
                    HighTerm3RewardListener adCallback = new HighTerm3RewardListener(HighSchoolTerm3BookDetail.this);
                    rewardedAd.show(HighSchoolTerm3BookDetail.this,adCallback);
                } else {
                    // Without a loaded ad the reader opens at once, and a new load starts so a
                    // later click may show an ad.
                    Log.d("Reward", "onRewardedAdLoaded load failed");
                    loadRewardedAd();
                    String bookId = HighSchoolTerm3BookDetail.this.bookId;
                    Intent intent = new Intent(HighSchoolTerm3BookDetail.this, ReaderBookActHighSchoolTerm3.class);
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
    public static void requestRewardedAd(HighSchoolTerm3BookDetail detail) {
        detail.loadRewardedAd();
    }

    /**
     * Each call creates a new RewardedAd and overwrites the field, so isLoaded() in the click
     * handler reflects only this latest request.
     */
    public final void loadRewardedAd() {
        rewardedAd = new RewardedAd(this, getString(R.string.video_reward_id));

        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(int loadAdError) {
                Log.d("Reward", "onRewardedAdLoaded load failed from start");
               // onCreate returns before the button is set when offline
               if (readButton == null) {
                   return;
               }
               // After a failed load, every later click opens the reader directly, replacing the
               // onCreate handler and its retry branch.
               readButton.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       openReader(HighSchoolTerm3BookDetail.this, bookId);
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
     * Starts ReaderBookActHighSchoolTerm3 with ViewType "internet" and the given BookId, the same
     * extras as the click handler's fallback.
     */
    public static void openReader(HighSchoolTerm3BookDetail detail, String bookId) {
        Intent intent = new Intent(detail, ReaderBookActHighSchoolTerm3.class);
        intent.putExtra("ViewType", "internet");
        intent.putExtra("BookId",bookId);
        detail.startActivity(intent);
    }




    private void getDetailBook(String bookId) {
        Query query = reference.j(bookId);
        // The listener receives this activity and is kept in the field so onDestroy can remove it
        // from the same query.
        HighTerm3DataListener dataListener = new HighTerm3DataListener(this);
        query.a(new ValueEventRegistration(query.a_4, dataListener, query.c()));
        this.dataListener = dataListener;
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
