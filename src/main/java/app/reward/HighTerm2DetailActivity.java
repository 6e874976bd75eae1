/*
 * Shows one HighSchoolTerm2Book entry and puts a rewarded ad in front of its reader. onCreate
 * loads the rewarded, banner and interstitial ads, reads BookId from the intent and attaches two
 * listeners to that entry: HighTerm2DataListener fills the views, while the inline one only stores
 * book. The read button is enabled after three seconds. A tap shows the rewarded ad when it is
 * ready, and HighTerm2RewardListener then opens the reader once the reward is earned; otherwise
 * the reader opens at once. Back shows the interstitial first, and onDestroy detaches both
 * listeners.
 */
package app.reward;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.gms.ads.AdRequest;

import e.e.c.r.y.t0;

import app.message.Book;
import app.teachers.guide.common.NetworkUtils;

import gh.evan.teachersguide.R;
import gh.evan.teachersguide.ReaderAct.ReaderBookActHighSchoolTerm2;

import java.util.Timer;
import java.util.TimerTask;

public class HighTerm2DetailActivity extends AppCompatActivity {

    // Rewarded Video Ad
    public RewardedAd rewardAd;
    public e.e.c.r.i_2 database ;
    public e.e.c.r.g_2 bookRef;
    /**
     * The two listeners created in onCreate, kept so that onDestroy can detach them.
     */
    public e.e.c.r.u dataListener, bookListener;
    /**
     * Starts empty and takes the intent's BookId extra; both queries and the reader use the value
     * it holds when they run.
     */
    public String bookId = "";
    public InterstitialAd interstitialAd;
    public ImageView bookImage;
    public CollapsingToolbarLayout collapsingToolbar;
    public TextView bookDescription,bookName;
    public Button readButton;

    /**
     * Written by both listeners; the inline one in onCreate only stores it, while
     * HighTerm2DataListener also fills the views from it.
     */
    public Book book;

    @Override
    public void onBackPressed() {
        // When interstitialAd.isLoaded() is true, show() is called and the screen finishes only from
        // the callback's onAdClosed(). Otherwise the default back handling runs.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_school_term1_book_detail);

        // Loading starts before readButton is assigned, which is why the load-failure callback
        // checks the button for null.
        loadRewardedAd();

        // init ads with the app id
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");

        // banner
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // inter Stitial
        interstitialAd = new InterstitialAd(this);
        // Loaded now so that onBackPressed can show it; if it is not ready by then, back works as
        // usual.
        interstitialAd.setAdUnitId(getString(R.string.main_interstertial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        bookDescription = findViewById(R.id.book_description);
        bookName = findViewById(R.id.book_name);
        bookImage = findViewById(R.id.img_book);
        collapsingToolbar = findViewById(R.id.collapsing);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppbar);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppbar);

        //init firebase
        database = e.e.c.r.i_2.b();
        bookRef = database.c("HighSchoolTerm2Book");
        bookRef.d(true);

        //Get Id from Intent
        if (getIntent() != null)
            bookId = getIntent().getStringExtra("BookId");
        // finish() does not end onCreate, so with an empty id the steps below still run.
        if (bookId.isEmpty())
            finish();
        //get Book details
        if (!bookId.isEmpty()){
            // When isConnectedToInternet returns false, onCreate stops at the dialog and readButton
            // is never assigned.
            if (!NetworkUtils.isConnectedToInternet(getBaseContext())) {
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Oops...")
                        .setContentText("Something went wrong! \n Please check Your connection")
                        .show();
                return;
            }
            final String id = bookId;
            e.e.c.r.o query = bookRef.j(id);
            e.e.c.r.u dataListener = new HighTerm2DataListener(this);
            // The listener goes into a t0 built from the query's parts and is handed to query.a;
            // keeping it in the field lets onDestroy remove it.
            query.a(new t0(query.a_4, dataListener, query.c()));
            this.dataListener = dataListener;
        }
        // A second listener on the same bookId that only stores book. It is attached whenever
        // onCreate gets past the offline check, including when the id is empty; with an empty id
        // it is the only listener set.
        e.e.c.r.o query = bookRef.j(bookId);
        e.e.c.r.u dataListener = new e.e.c.r.u() {
            @Override
            public void f( e.e.c.r.c_2 dataSnapshot) {
                book = e.e.c.r.y.a1.p.a.b(dataSnapshot.a_4.o.getValue(), Book.class);
            }
            @Override
            public void b( e.e.c.r.d_2 databaseError) {

            }
        };
        query.a(new t0(query.a_4, dataListener, query.c()));
        bookListener = dataListener;
        readButton = findViewById(R.id.button);
        // Disabled until the timer below fires, 3000 ms (three seconds) after this point.
        readButton.setEnabled(false);

        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer has one task; its thread ends with it.
                timer.cancel();
                // Timer tasks run on the timer's own thread, so enabling the button is posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        readButton.setEnabled(true);
                    }
                });
            }
        }, 3000);

        readButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an ad ready, HighTerm2RewardListener opens the reader only after the reward
                // is earned. Otherwise a new load starts and the reader opens at once, so a
                // missing ad never blocks reading.
                if (rewardAd.isLoaded()) {
                    RewardedAdCallback adCallback =
                            new HighTerm2RewardListener(HighTerm2DetailActivity.this);
                    rewardAd.show(HighTerm2DetailActivity.this, adCallback);
                } else{
                    Log.d("Reward","onRewardedAdLoaded load failed");
                    loadRewardedAd();
                    startReader(HighTerm2DetailActivity.this,bookId);
                }
            }
        });
    }
    public static void reloadRewardedAd(HighTerm2DetailActivity detail) {
        detail.loadRewardedAd();
    }
    /**
     * Each call replaces rewardAd with a new RewardedAd for the video_reward_id unit, so the click
     * handler checks the latest instance.
     */
    public final void loadRewardedAd() {
        rewardAd = new RewardedAd(this, getString(R.string.video_reward_id));
        RewardedAdLoadCallback adLoadCallback =
                new RewardedAdLoadCallback() {
                    @Override
                    public void onRewardedAdLoaded() {
                        Log.d("Reward","onRewardedAdLoaded load success");
                    }
                    @Override
                    public void onRewardedAdFailedToLoad(int errorCode) {
                        Log.d("Reward","onRewardedAdLoaded load failed from start");
                        // onCreate returns before the button is set when offline
                        if (readButton == null) {
                            return;
                        }
                        // Replaces the click listener, so later taps open the reader directly
                        // without checking for an ad.
                        readButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startReader(HighTerm2DetailActivity.this,bookId);
                            }
                        });
                    }
                };
        rewardAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }
    /**
     * Opens ReaderBookActHighSchoolTerm2 with the extra ViewType set to internet and BookId set to
     * the given id.
     */
    public static void startReader(HighTerm2DetailActivity activity, String bookId) {
        Intent book = new Intent(activity, ReaderBookActHighSchoolTerm2.class);
        book.putExtra("ViewType", "internet");
        book.putExtra("BookId", bookId);
        activity.startActivity(book);
    }

    /**
     * The database listeners of onCreate go with the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each listener is passed to removeEventListener only when it is non-null; an offline
        // start creates neither, so nothing is removed.
        if (dataListener != null) bookRef.j(bookId).removeEventListener(dataListener);
        if (bookListener != null) bookRef.j(bookId).removeEventListener(bookListener);
    }
}
