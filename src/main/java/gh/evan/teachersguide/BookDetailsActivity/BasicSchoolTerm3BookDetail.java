/*
 * Presents one book from the BooksForBasicTerm3 node together with banner, interstitial and
 * rewarded ads. onCreate takes the BookId extra and registers two value listeners on that child.
 * It then arms a read button that is enabled only after three seconds. A click shows a loaded
 * rewarded ad through BasicTerm3RewardListener, or else starts a new load and opens
 * ReaderBookActTerm3 directly. Any failed ad load replaces the click handler with a plain open.
 * Back shows the interstitial when ready, and onDestroy removes both listeners from the same child
 * path.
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
import app.reward.BasicTerm3DataListener;
import app.reward.BasicTerm3RewardListener;

import gh.evan.teachersguide.R;
import gh.evan.teachersguide.ReaderAct.ReaderBookActTerm3;

import java.util.TimerTask;

public class BasicSchoolTerm3BookDetail extends AppCompatActivity {

    public TextView descriptionView,bookNameView;
    public ImageView coverView;
    public CollapsingToolbarLayout collapsingToolbar;
    public Context context;

    //Firebase
    public FirebaseDatabase firebaseDatabase;
    /**
     * Parent node of all term-three books. Reads, listener registration and removal all go through
     * child(bookId) below it.
     */
    public DatabaseReference bookReference;
    /**
     * Both listeners are null when onCreate returns early for lack of a connection; onDestroy
     * relies on these null checks.
     */
    public ValueEventListener dataListener, bookListener;
    /**
     * Holds the most recent Book mapped from the child snapshot; null before the first data
     * change.
     */
    public Book book;
    /**
     * Initialized to empty and replaced from the BookId extra in onCreate, so "x7" makes every
     * read use BooksForBasicTerm3/x7.
     */
    public String bookId="";
    public Button readButton;
    /**
     * Swapped for a new instance by every loadRewardedAd call. The click handler looks it up when
     * clicked, so a reload started by one click is what the next click checks.
     */
    public RewardedAd rewardedAd;

    public InterstitialAd interstitialAd;
    public AdView adView;

    @Override
    public void onBackPressed() {
        // When the interstitial is loaded, it is shown and the activity finishes after the ad
        // closes; otherwise the default back behaviour runs.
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
        setContentView(R.layout.activity_basic_school_term3_book_detail);

        context = this;

        // Called before readButton is assigned. The load-failure callback sets readButton's
        // listener only once the button is assigned.
        loadRewardedAd();

        MobileAds.initialize(getApplicationContext(),"YOUR_ADMOB_APP_ID");
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.main_interstertial_id));
        // Loading starts now so the interstitial may be ready by the time back is pressed. Until
        // then, back is not intercepted.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        descriptionView = (TextView) findViewById(R.id.book_description);
        bookNameView = (TextView) findViewById(R.id.book_name);
        coverView = (ImageView) findViewById(R.id.img_book);
        collapsingToolbar = findViewById(R.id.collapsing);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppbar);

        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppbar);

        //Firebase
        firebaseDatabase = FirebaseDatabase.getInstance();
        bookReference = firebaseDatabase.getReference("BooksForBasicTerm3");
        // keepSynced(true) keeps the entire BooksForBasicTerm3 node cached and refreshed on the
        // device.
        bookReference.keepSynced(true);

        //GetIntent here
        if (getIntent() != null)
            bookId = getIntent().getStringExtra("BookId");
        if (bookId.isEmpty())
            finish();

        if (!bookId.isEmpty())
        {
            // When isConnectedToInternet returns false, an error dialog appears and onCreate
            // returns here. No book listener, read button listener or enable timer is set up in
            // that case.
            if (NetworkUtils.isConnectedToInternet(getBaseContext()))
                dataListener = bookReference.child(bookId).addValueEventListener(new BasicTerm3DataListener(this));
            else
            {
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Oops...")
                        .setContentText("Something went wrong! \n Please check Your connection")
                        .show();
                return;
            }

        }

        // Separate listener on the same child that only stores each snapshot as a Book.
        // Cancellation is ignored, so book simply stays at its last value.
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
        // java.util.Timer runs its task on a background thread. The button is therefore enabled
        // through runOnUiThread once the 3000 ms delay has passed.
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
        // Decides at click time. With a loaded ad, it shows the ad with a reward listener bound to
        // this screen; without one, it logs, starts another load and opens the reader. A failed
        // load's callback replaces this whole handler.
        readButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(rewardedAd.isLoaded())
                        {
                            BasicTerm3RewardListener basicTerm3RewardListener=new BasicTerm3RewardListener(BasicSchoolTerm3BookDetail.this);
                            rewardedAd.show(BasicSchoolTerm3BookDetail.this,basicTerm3RewardListener);
                        }
                        else
                        {
                            Log.d("Reward", "onRewardedAdLoaded load failed");
                            // Begins loading a fresh ad and overwrites rewardedAd. Should this
                            // load fail, the read button is switched to opening the reader
                            // directly.
                            loadRewardedAd();
                            openReader(BasicSchoolTerm3BookDetail.this, bookId);
                        }
                    }
                }
        );

    }


    /**
     * Builds a RewardedAd for the video reward unit and requests it. A successful load is only
     * logged, while a failure rebinds the read button so clicks bypass the ad.
     */
    public final void loadRewardedAd()
    {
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
                                openReader(BasicSchoolTerm3BookDetail.this, bookId);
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
     * Static wrapper that starts a new rewarded load on the given screen, the same as calling
     * loadRewardedAd on it.
     */
    public static void reloadRewardedAd(BasicSchoolTerm3BookDetail basicSchoolTerm3BookDetail) {
        basicSchoolTerm3BookDetail.loadRewardedAd();
    }

    /**
     * Launches ReaderBookActTerm3 with ViewType "internet" and BookId set to the id passed in, so
     * "x7" is handed on unchanged.
     */
    public static void openReader(BasicSchoolTerm3BookDetail detail, String bookId) {
        Intent reader = new Intent(detail, ReaderBookActTerm3.class);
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
        // Detaching rebuilds child(bookId) from bookReference. It matches the registration because
        // this class assigns both fields only in onCreate.
        if (dataListener != null) bookReference.child(bookId).removeEventListener(dataListener);
        if (bookListener != null) bookReference.child(bookId).removeEventListener(bookListener);
    }
}
