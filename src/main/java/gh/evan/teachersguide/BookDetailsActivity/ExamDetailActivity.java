/*
 * Shows one exam book from the exam_books node, with banner, interstitial and rewarded ads.
 * onCreate reads the BookId extra and attaches two value listeners to that child. It enables the
 * read button after three seconds. A click plays a loaded rewarded ad through
 * ExamDetailRewardListener, or otherwise starts another load and opens ReaderBookExamsActivity
 * right away. A failed ad load replaces the click handler with one that opens the reader directly.
 * Back shows a ready interstitial before finishing, and onDestroy detaches both listeners from the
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
import app.reward.ExamDetailDataListener;
import app.reward.ExamDetailRewardListener;

import gh.evan.teachersguide.R;
import gh.evan.teachersguide.ReaderAct.ReaderBookExamsActivity;

import java.util.TimerTask;

public class ExamDetailActivity extends AppCompatActivity {

    public TextView descriptionView,bookNameView;
    public ImageView coverView;
    public CollapsingToolbarLayout collapsingToolbar;
    public Context context;

    //Firebase
    public FirebaseDatabase firebaseDatabase;
    /**
     * Reference to exam_books. Reading, subscribing and unsubscribing all use child(bookId) of
     * this node.
     */
    public DatabaseReference bookReference;
    /**
     * Left null if onCreate stops at the offline dialog, so onDestroy detaches only listeners that
     * exist.
     */
    public ValueEventListener dataListener, bookListener;
    /**
     * Book built from the latest child snapshot; null until the first data change.
     */
    public Book book;
    /**
     * Defaults to empty and is then overwritten with the BookId extra, so "e5" means reads go to
     * exam_books/e5.
     */
    public String bookId="";
    public Button readButton;
    /**
     * Each loadRewardedAd call puts a new instance here. The click handler reads the field when
     * tapped.
     */
    public RewardedAd rewardedAd;

    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // If the interstitial is ready, back shows it and finishes after it closes; otherwise the
        // normal back handling runs.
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
        setContentView(R.layout.activity_exam_detail);

        context = this;

        // Called before readButton is assigned. The failure callback sets the button's listener
        // only once readButton is assigned.
        loadRewardedAd();

        MobileAds.initialize(getApplicationContext(),"YOUR_ADMOB_APP_ID");

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.main_interstertial_id));
        // Requested at start so it can be shown on back. Until it has loaded, back is not
        // intercepted.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        descriptionView = (TextView) findViewById(R.id.book_description);
        bookNameView = (TextView) findViewById(R.id.book_name);
        coverView = (ImageView) findViewById(R.id.img_book);
        collapsingToolbar = findViewById(R.id.collapsing);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppbar);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppbar);

        //Firebase
        firebaseDatabase = FirebaseDatabase.getInstance();
        bookReference = firebaseDatabase.getReference("exam_books");
        // keepSynced(true) keeps all of exam_books cached and refreshed on the device.
        bookReference.keepSynced(true);

        //GetIntent here
        if (getIntent() != null)
            bookId = getIntent().getStringExtra("BookId");
        if (bookId.isEmpty())
            finish();

        if (!bookId.isEmpty())
        {
            // If isConnectedToInternet returns false, an error dialog is shown and onCreate
            // returns. The book listener, the button handler and its timer are not set up.
            if (NetworkUtils.isConnectedToInternet(getBaseContext()))
                dataListener = bookReference.child(bookId).addValueEventListener(new ExamDetailDataListener(this));
            else
            {
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Oops...")
                        .setContentText("Something went wrong! \n Please check Your connection")
                        .show();
                return;
            }

        }

        // A second listener on the same child that only maps snapshots to Book; cancellation is
        // ignored and book keeps its last value.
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
        // The Timer task runs off the UI thread, so enabling the button is posted back with
        // runOnUiThread after 3000 ms.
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

        // The branch is picked when tapped. With a loaded ad, it shows the ad with a reward
        // listener bound to this screen; otherwise it logs, reloads and opens the reader. A failed
        // load's callback overrides this handler.
        readButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(rewardedAd.isLoaded())
                        {
                            ExamDetailRewardListener examDetailRewardListener=new ExamDetailRewardListener(ExamDetailActivity.this);
                            rewardedAd.show(ExamDetailActivity.this, examDetailRewardListener);
                        }
                        else
                        {
                            Log.d("Reward", "onRewardedAdLoaded load failed");
                            // Overwrites rewardedAd with a new load for later taps. If that load
                            // fails, the button switches to opening the reader directly.
                            loadRewardedAd();
                            openReader(ExamDetailActivity.this, bookId);
                        }
                    }
                }
        );

    }

    /**
     * Builds and requests a RewardedAd for the video reward unit. Success is only logged; failure
     * rebinds the read button so it skips the ad.
     */
    public final void loadRewardedAd() {

        rewardedAd = new RewardedAd(this, getString(R.string.video_reward_id));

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
                                openReader(ExamDetailActivity.this, bookId);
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
     * Static helper that starts a new rewarded load on the given screen by calling its
     * loadRewardedAd.
     */
    public static void reloadRewardedAd(ExamDetailActivity examDetailActivity) {
        examDetailActivity.loadRewardedAd();
    }

    /**
     * Launches ReaderBookExamsActivity with ViewType "internet" and BookId set to the given id, so
     * "e5" is handed on unchanged.
     */
    public static void openReader(ExamDetailActivity activity, String bookId) {
        Intent reader = new Intent(activity, ReaderBookExamsActivity.class);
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
        // Removal goes through a newly built child(bookId) reference. It hits the registered node
        // because this class sets bookId and bookReference only in onCreate.
        if (dataListener != null) bookReference.child(bookId).removeEventListener(dataListener);
        if (bookListener != null) bookReference.child(bookId).removeEventListener(bookListener);
    }
}
