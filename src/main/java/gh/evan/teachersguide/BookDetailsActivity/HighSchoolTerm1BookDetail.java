/*
 * Shows one book from the "HighSchoolTerm1Book" database node and opens it in
 * ReaderBookActHighSchoolTerm1, with or without a rewarded ad. onCreate loads the rewarded, banner
 * and interstitial ads, attaches two listeners for the book id from the intent, and enables the
 * read button after a three-second delay. A click shows the rewarded ad with a
 * HighTerm1RewardListener when one is loaded and otherwise opens the reader directly; a failed ad
 * load also rewires the button to open the reader without an ad. The static openReader and
 * refreshRewardedAd let code outside the activity start the reader or request a new ad for it.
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
import e.e.c.r.y.t0;

import app.message.Book;
import app.reward.HighTerm1DataListener;
import app.reward.HighTerm1RewardListener;
import app.teachers.guide.common.NetworkUtils;

import gh.evan.teachersguide.R;
import gh.evan.teachersguide.ReaderAct.ReaderBookActHighSchoolTerm1;

import java.util.Timer;
import java.util.TimerTask;

public class HighSchoolTerm1BookDetail extends AppCompatActivity {

    //view
    public TextView bookName,bookDescription;
    /**
     * Stays null when onCreate stops early offline; otherwise it starts disabled for 3000 ms.
     */
    public Button readButton;
    public ImageView bookImage;


    public FirebaseDatabase database;
    public  DatabaseReference bookRef;
    public ValueEventListener dataListener, bookListener;
    public Context activityContext;

    public InterstitialAd interstitialAd;
    /**
     * Replaced by a fresh RewardedAd on each loadRewardedAd call; the click handler reads
     * whichever instance is current.
     */
    public RewardedAd rewardedAd;
    /**
     * Starts empty and is replaced by the "BookId" intent extra, used as the child key for every
     * query on bookRef.
     */
    public String bookId = "";
    public Book book;
    public CollapsingToolbarLayout collapsingToolbar;

    /**
     * Builds the same reader intent as the click handlers, ViewType "internet", but with the given
     * id instead of the bookId field.
     */
    public static void openReader(HighSchoolTerm1BookDetail detail, String id) {
        Intent readAct = new Intent(detail, ReaderBookActHighSchoolTerm1.class);
        readAct.putExtra("ViewType", "internet");
        readAct.putExtra("BookId", id);
        detail.startActivity(readAct);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_school_term1_book_detail);
        activityContext = this;

        //Load ads
        loadRewardedAd();
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.main_interstertial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        bookDescription = findViewById(R.id.book_description);

        bookName = findViewById(R.id.book_name);
        bookImage = findViewById(R.id.img_book);
        collapsingToolbar = findViewById(R.id.collapsing);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppbar);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppbar);

        database = FirebaseDatabase.b();
        bookRef = database.c("HighSchoolTerm1Book");
        bookRef.d(true);
        if (getIntent()!=null)
            bookId = getIntent().getStringExtra("BookId");
        if (bookId.isEmpty())
            finish();

        // With no connection the user sees an error dialog and onCreate stops, so neither database
        // listener nor the read button is set up and both listener fields stay null.
        if (!bookId.isEmpty()){
            if (NetworkUtils.isConnectedToInternet(getBaseContext())){
                Query query = bookRef.j(bookId);
                HighTerm1DataListener highTerm1DataListener = new HighTerm1DataListener(this);
                query.a(new t0(query.a_4, highTerm1DataListener, query.c()));
                dataListener = highTerm1DataListener;
            }
            else {
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Oops...")
                        .setContentText("Something went wrong! \n Please check Your connection")
                        .show();
                return;
            }
        }
        // Turns each snapshot into the book field; its error callback is empty, leaving book
        // unchanged on failure.
        Query query = bookRef.j(bookId);
        ValueEventListener valueListener = new ValueEventListener() {
            @Override
            public void f(DataSnapshot dataSnapshot) {
                book = e.e.c.r.y.a1.p.a.b(dataSnapshot.a_4.o.getValue(), Book.class);
            }

            @Override
            public void b(DatabaseError databaseError) {
            }
        };
        query.a(new t0(query.a_4, valueListener, query.c()));
        bookListener = valueListener;


        readButton = findViewById(R.id.button);
        // The button starts disabled and a one-shot Timer enables it after 3000 ms; the change is
        // posted with runOnUiThread because a TimerTask runs on the timer's own thread and views
        // may only be changed on the UI thread.
        readButton.setEnabled(false);

        Timer buttonTimer = new Timer();
        buttonTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer has one task; its thread ends with it.
                buttonTimer.cancel();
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

                // A loaded ad is shown with a HighTerm1RewardListener built around this activity;
                // without one a new load is started and the reader opens at once.
                if (rewardedAd.isLoaded()) {
                    HighTerm1RewardListener adCallback = new HighTerm1RewardListener(
                            HighSchoolTerm1BookDetail.this);
                    rewardedAd.show(HighSchoolTerm1BookDetail.this, adCallback);

                } else {
                    Log.d("Reward", "onRewardedAdLoaded load failed");
                    loadRewardedAd();
                    //open reading Book
                    Intent readAct = new Intent(HighSchoolTerm1BookDetail.this, ReaderBookActHighSchoolTerm1.class);
                    readAct.putExtra("ViewType","internet");
                    readAct.putExtra("BookId", bookId);
                    startActivity(readAct);
                }


            }
        });

    }

    /**
     * Reloads the rewarded ad for the given activity, replacing its rewardedAd field.
     */
    public static void refreshRewardedAd(HighSchoolTerm1BookDetail detail) {
        detail.loadRewardedAd();
    }

    @Override
    public void onBackPressed() {
        // A ready interstitial is shown and finish runs when it closes; otherwise the back press
        // is handled normally.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        }
        else
            getOnBackPressedDispatcher().onBackPressed();
    }

    public final void loadRewardedAd() {
        // Each call drops the previous RewardedAd object and loads a new one for the
        // video_reward_id ad unit.
        rewardedAd = new RewardedAd(this,
                getString(R.string.video_reward_id));
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                Log.d("Reward", "onRewardedAdLoaded load success");
                // Ad successfully loaded.
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
                Log.d("Reward", "onRewardedAdLoaded load failed from start");
                // onCreate returns before the button is set when offline
                if (readButton == null) {
                    return;
                }
                // After a failed load, clicks open the reader directly; this listener replaces the
                // one from onCreate for the rest of the activity's life, even if a later load
                // succeeds.
                readButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent readAct = new Intent(HighSchoolTerm1BookDetail.this, ReaderBookActHighSchoolTerm1.class);
                        readAct.putExtra("ViewType","internet");
                        readAct.putExtra("BookId", bookId );
                        startActivity(readAct);
                    }
                });
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    /**
     * The database listeners of onCreate go with the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // When onCreate stopped early offline both fields are null and nothing is removed; each
        // removal uses the same bookId child the listener was attached to.
        if (dataListener != null) bookRef.j(bookId).removeEventListener(dataListener);
        if (bookListener != null) bookRef.j(bookId).removeEventListener(bookListener);
    }
}
