/*
 * Shows one book from the BookList node, surrounded by banner, interstitial and rewarded ads.
 * onCreate initializes Mobile Ads, reads the BookId extra and subscribes two value listeners to
 * that book's child node. A read button becomes enabled three seconds later. A click plays a
 * loaded rewarded ad through BookDetailRewardListener, or else requests another ad and opens
 * ReaderBookActTerm1 directly. A failed ad load rebinds the button to open the reader without an
 * ad. Back prefers the interstitial when ready, and onDestroy unsubscribes both listeners from the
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
import app.reward.BookDetailDataListener;
import app.reward.BookDetailHolder;
import app.reward.BookDetailRewardListener;

import gh.evan.teachersguide.R;
import gh.evan.teachersguide.ReaderAct.ReaderBookActTerm1;

import java.util.TimerTask;

public class BookDetailActivity extends AppCompatActivity {

    public TextView descriptionView,bookNameView;
    public ImageView coverView;
    public CollapsingToolbarLayout collapsingToolbar;

    public Context context;

    //Firebase
    public FirebaseDatabase firebaseDatabase;
    /**
     * Points at BookList. Every per-book read, subscription and unsubscription goes through
     * child(bookId) of this reference.
     */
    public DatabaseReference bookReference;
    /**
     * Null when onCreate returns early with no connection, so onDestroy removes only the ones that
     * were actually registered.
     */
    public ValueEventListener dataListener, bookListener;
    public Button readButton;

    /**
     * Book mapped from the newest snapshot of the child; stays null until the first data change.
     */
    public Book book;

    /**
     * Empty by default and then set from the BookId extra, so "m3" makes reads go to BookList/m3.
     */
    public String bookId="";
    /**
     * A new instance is created by every loadRewardedAd call. The click handler reads this field
     * when clicked, not when it was attached.
     */
    public RewardedAd rewardedAd;

    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // A ready interstitial is shown and the screen finishes once it is closed; otherwise back
        // is handled by the superclass.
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
        setContentView(R.layout.activity_basic_school_term1_book_detail);

        context = this;

        // Runs before readButton is found. The failure callback changes readButton's listener
        // only once the button is assigned.
        loadRewardedAd();

        // BookDetailHolder receives the callback for when Mobile Ads initialization
        // completes.
        BookDetailHolder initListener = new BookDetailHolder(this);
        MobileAds.initialize(this, initListener);

        // A second initialization call, this time given the application context and an app id
        // string instead of a listener.
        MobileAds.initialize(getApplicationContext(),"YOUR_ADMOB_APP_ID");

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // adView is local here; the banner only needs its load request, and no field keeps it.
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.main_interstertial_id));
        // Requested early so onBackPressed can show it. isLoaded stays false until loading
        // finishes, and back is not intercepted before then.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        descriptionView = (TextView) findViewById(R.id.book_description);
        bookNameView = (TextView) findViewById(R.id.book_name);
        coverView = (ImageView) findViewById(R.id.img_book);
        collapsingToolbar = findViewById(R.id.collapsing);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppbar);

        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppbar);

        //Firebase
        firebaseDatabase = FirebaseDatabase.getInstance();
        bookReference = firebaseDatabase.getReference("BookList");
        // keepSynced(true) keeps the whole BookList node cached and refreshed locally, not just
        // this book.
        bookReference.keepSynced(true);

        //GetIntent here
        if (getIntent() != null)
            bookId = getIntent().getStringExtra("BookId");
        if (bookId.isEmpty())
            finish();

        if (!bookId.isEmpty())
        {
            // When isConnectedToInternet returns false, an error dialog is shown and onCreate
            // returns. The book listener, click handler and enable timer are then skipped.
            if (NetworkUtils.isConnectedToInternet(getBaseContext()))
                dataListener = bookReference.child(bookId).addValueEventListener(new BookDetailDataListener(this));
            else
            {
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Oops...")
                        .setContentText("Something went wrong! \n Please check Your connection")
                        .show();
                return;
            }

        }

        // Second subscription to the same child that only stores each snapshot as a Book. An empty
        // onCancelled leaves book at its last value.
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
        // The task runs on the Timer's own thread, so it posts the enable call to the UI thread
        // through runOnUiThread after 3000 ms.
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

        // Branches when clicked. A loaded ad is shown with a reward listener bound to this
        // activity; otherwise a new load starts and the reader opens directly. Once any load
        // fails, its callback has replaced this handler.
        readButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(rewardedAd.isLoaded())
                        {
                            BookDetailRewardListener bookDetailRewardListener=new BookDetailRewardListener(BookDetailActivity.this);
                            rewardedAd.show(BookDetailActivity.this, bookDetailRewardListener);
                        }
                        else
                        {
                            Log.d("Reward", "onRewardedAdLoaded load failed");
                            // Replaces rewardedAd with a fresh load for later clicks. If it fails,
                            // the button switches to opening the reader directly.
                            loadRewardedAd();
                            openReader(BookDetailActivity.this, bookId);
                        }
                    }
                }
        );

    }



    /**
     * Creates and requests a RewardedAd for the video reward unit. A successful load just logs; a
     * failure points the read button straight at openReader.
     */
    public final void loadRewardedAd() {

        rewardedAd = new RewardedAd(this,getString(R.string.video_reward_id));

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
                                openReader(BookDetailActivity.this, bookId);
                            }
                        }
                );

            }

            @Override
            public void onRewardedAdLoaded() {
                Log.d("Reward", "onRewardedAdLoaded load success");
            }

        };

        rewardedAd.loadAd(new AdRequest.Builder().build(), rewardedVideoAdListener);
    }

    /**
     * Static way to start another rewarded load on a given screen; it only calls loadRewardedAd on
     * that instance.
     */
    public static void reloadRewardedAd(BookDetailActivity bookDetailActivity) {
        bookDetailActivity.loadRewardedAd();
    }



    /**
     * Opens ReaderBookActTerm1 with ViewType "internet" and BookId equal to the id given, so "m3"
     * reaches the reader unchanged.
     */
    public static void openReader(BookDetailActivity activity, String bookId) {
        Intent reader = new Intent(activity, ReaderBookActTerm1.class);
        reader.putExtra("ViewType", "internet");
        reader.putExtra("BookId", bookId);
        activity.startActivity(reader);
    }

    /**
     * The database listeners of onCreate go with the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each removal uses a newly built child(bookId) reference. It matches the registration
        // since this class assigns bookId and bookReference only in onCreate.
        if (dataListener != null) bookReference.child(bookId).removeEventListener(dataListener);
        if (bookListener != null) bookReference.child(bookId).removeEventListener(bookListener);
    }
}
