/*
 * Shows one book from the BooksForBasicTerm2 database node, with banner, interstitial and rewarded
 * ads around it. onCreate reads the BookId extra and attaches two value listeners to that child
 * node. It then wires a read button that stays disabled for three seconds. A click plays a
 * rewarded ad with a BasicTerm2RewardListener when one is loaded, and otherwise opens
 * ReaderBookActTerm2 at once. A failed ad load swaps the click handler for a direct open. Back
 * shows the interstitial first when it is ready, and onDestroy detaches both listeners from the
 * same child path.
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

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.teachers.guide.common.NetworkUtils;

import app.message.Book;
import app.reward.BasicTerm2DataListener;
import app.reward.BasicTerm2RewardListener;

import gh.evan.teachersguide.R;
import gh.evan.teachersguide.ReaderAct.ReaderBookActTerm2;

import java.util.TimerTask;

public class BasicSchoolTerm2BookDetail extends AppCompatActivity {

    public TextView descriptionView,bookNameView;
    public ImageView coverView;
    public CollapsingToolbarLayout collapsingToolbar;
    public Context context;

    //Firebase
    public FirebaseDatabase firebaseDatabase;
    /**
     * Root node for this screen. Each book is read from the child named by bookId, and onDestroy
     * rebuilds that same child path to detach the listeners.
     */
    public DatabaseReference bookReference;
    /**
     * dataListener holds the BasicTerm2DataListener and bookListener holds the inline listener
     * that fills book. When onCreate returns early offline, both stay null, which is why onDestroy
     * checks them.
     */
    public ValueEventListener dataListener, bookListener;
    /**
     * Latest snapshot of the book node mapped to Book, replaced on every data change; null until
     * the first snapshot arrives.
     */
    public Book book;
    /**
     * Starts empty so the emptiness checks always have a value. onCreate overwrites it with the
     * BookId extra, so "b12" targets BooksForBasicTerm2/b12.
     */
    public String bookId="";
    public Button readButton;

    public InterstitialAd interstitialAd;
    public AdView adView;
    /**
     * Replaced by each loadRewardedAd call. The click handler reads this field at click time, so
     * it checks whichever load was started most recently.
     */
    public RewardedAd mRewardedVideoAd;

    @Override
    public void onBackPressed() {
        // Back either shows the ready interstitial and finishes only when the ad closes, or falls
        // through to the default back handling.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener(){

                @Override
                public void onAdClosed() {
                    finish();
                }
            });

        } else{
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_school_term2_book_detail);

        context = this;

        // Started before readButton is looked up. The failure callback leaves readButton alone
        // while it is unset.
        loadRewardedAd();
        MobileAds.initialize(getApplicationContext(),"YOUR_ADMOB_APP_ID");

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.main_interstertial_id));
        // Loaded here so onBackPressed can show it later. Until loading completes, isLoaded is
        // false and back behaves normally.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        descriptionView = (TextView) findViewById(R.id.book_description);
        bookNameView = (TextView) findViewById(R.id.book_name);
        coverView = (ImageView) findViewById(R.id.img_book);
        collapsingToolbar = findViewById(R.id.collapsing);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppbar);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppbar);

        //Firebase
        firebaseDatabase = FirebaseDatabase.getInstance();
        bookReference = firebaseDatabase.getReference("BooksForBasicTerm2");
        // keepSynced(true) keeps this whole node cached and refreshed locally, not just the one
        // book child read below.
        bookReference.keepSynced(true);

        //GetIntent here
        if (getIntent() != null)
            bookId = getIntent().getStringExtra("BookId");
        if (bookId.isEmpty())
            finish();
        if (!bookId.isEmpty())
        {
            // If isConnectedToInternet returns false, an error dialog is shown and onCreate returns
            // early. The book listener, the read button and its delay are then never set up.
            if (NetworkUtils.isConnectedToInternet(getBaseContext()))
                dataListener = bookReference.child(bookId).addValueEventListener(new BasicTerm2DataListener(this));

            else
            {
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Oops...")
                        .setContentText("Something went wrong! \n Please check Your connection")
                        .show();
                return;
            }

        }

        // Second listener on the same child. It only maps each snapshot onto Book and stores it in
        // book; cancellation does nothing.
        bookListener = bookReference.child(bookId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                book = dataSnapshot.getValue(Book.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        readButton = (Button)findViewById(R.id.button);
        readButton.setEnabled(false);

        // Enable the read button after a short delay
        java.util.Timer timer = new java.util.Timer();
        // Timer tasks run on the timer's own background thread, so enabling the view is posted
        // back to the UI thread through runOnUiThread after 3000 ms.
        timer.schedule(new TimerTask() {
                           @Override
                           public void run() {
                               // The timer has one task; its thread ends with it.
                               timer.cancel();
                               runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    readButton.setEnabled(true);
                                                }
                                           });
                           }
                       },
                3000);

        // The branch is chosen at click time. A loaded rewarded ad is shown with a reward listener
        // bound to this activity; otherwise a new load starts and the reader opens without an ad.
        // When a load fails, its callback replaces this handler.
        readButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mRewardedVideoAd.isLoaded())
                        {
                            BasicTerm2RewardListener basicTerm2RewardListener=new BasicTerm2RewardListener(BasicSchoolTerm2BookDetail.this);
                            mRewardedVideoAd.show(BasicSchoolTerm2BookDetail.this,basicTerm2RewardListener);
                        }
                        else
                        {
                            Log.d("Reward", "onRewardedAdLoaded load failed");
                            // Starts a new load for the next click and replaces mRewardedVideoAd.
                            // If this load fails too, its callback installs the direct-open
                            // handler.
                            loadRewardedAd();
                            openReader(BasicSchoolTerm2BookDetail.this, bookId);
                        }
                    }
                }
        );

    }


    /**
     * Creates a RewardedAd for the video reward unit and starts loading it. Success only logs,
     * while failure rebinds the read button so later clicks skip the ad entirely.
     */
    public final void loadRewardedAd() {

        mRewardedVideoAd = new RewardedAd(this,getString(R.string.video_reward_id));

        RewardedAdLoadCallback rewardedVideoAdListener=new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                Log.d("Reward", "onRewardedAdLoaded load failed from start");
                // onCreate returns before the button is set when offline
                if (readButton == null) {
                    return;
                }
                // Without a rewarded ad the button opens the reader directly
                readButton.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openReader(BasicSchoolTerm2BookDetail.this, bookId);
                            }
                        }
                );

            }

            @Override
            public void onRewardedAdLoaded() {
                Log.d("Reward", "onRewardedAdLoaded load success");
            }

        };

        mRewardedVideoAd.loadAd(new AdRequest.Builder().build(), rewardedVideoAdListener);
    }

    /**
     * Static route to loadRewardedAd for code that holds only the activity reference; it starts a
     * new rewarded load on that screen.
     */
    public static void reloadRewardedAd(BasicSchoolTerm2BookDetail basicSchoolTerm2BookDetail) {
        basicSchoolTerm2BookDetail.loadRewardedAd();
    }


    /**
     * Starts ReaderBookActTerm2 with ViewType "internet" and the received id, so bookId "b12"
     * arrives in the reader as BookId "b12".
     */
    public static void openReader(BasicSchoolTerm2BookDetail detail, String bookId) {
        Intent reader = new Intent(detail, ReaderBookActTerm2.class);
        reader.putExtra("ViewType", "internet");
        reader.putExtra("BookId", bookId);
        detail.startActivity(reader);
    }

    /**
     * The database listeners of onCreate go with the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each listener is removed through a freshly built child(bookId) reference. This reaches
        // the node it was added to because this class sets bookId and bookReference only in
        // onCreate.
        if (dataListener != null) bookReference.child(bookId).removeEventListener(dataListener);
        if (bookListener != null) bookReference.child(bookId).removeEventListener(bookListener);
    }
}
