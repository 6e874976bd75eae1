/*
 * Shows one free book from the "Freebies" database node and pairs its PDF download with a rewarded
 * video. onCreate registers the activity as the rewarded-video listener and loads the rewarded,
 * interstitial and banner ads. It also attaches database listeners for the book id from the intent
 * and registers downloadReceiver for completed downloads. The download button shows the video when
 * one is loaded, and onRewarded then queries the book again with a FreebiesLoadListener built
 * around this activity. startDownload takes the activity, writes a log entry under
 * "DownloaderFromfree", queues the file with DownloadManager and stores downloadId, which
 * downloadReceiver matches to show a success dialog.
 */
package gh.evan.teachersguide.BookDetailsActivity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import d.w.u;

import e.e.b.b.h.a.fc2;
import e.e.b.b.h.a.gc2;
import e.e.b.b.h.a.hf2;
import e.e.b.b.h.a.pf;
import e.e.b.b.h.a.xf;
import e.e.b.b.h.a.zf;
import e.e.c.r.DataSnapshot;
import e.e.c.r.DatabaseError;
import e.e.c.r.DatabaseReference;
import e.e.c.r.FirebaseDatabase;
import e.e.c.r.Query;
import e.e.c.r.ValueEventListener;
import e.e.c.r.n;
import e.e.c.r.y.t0;
import e.b.a.a.ViewUtils;

import app.message.Book;
import app.reward.FreebiesDataListener;
import app.reward.FreebiesLoadListener;
import app.teachers.guide.common.NetworkUtils;

import gh.evan.teachersguide.R;

import java.io.File;
import java.util.Random;

public class FreebiesBookDetail extends AppCompatActivity implements RewardedVideoAdListener {

    //view
    public CoordinatorLayout coordinatorLayout;
    public TextView bookName, bookDescription;
    public Button downloadButton;
    public ImageView bookImage;
    public CollapsingToolbarLayout collapsingToolbar;

    public FirebaseDatabase database;
    public DatabaseReference freebiesRef, downloaderRef;
    public ValueEventListener dataListener, bookListener;
    public Context activityContext;
    public InterstitialAd interstitialAd;
    public RewardedVideoAd rewardedAd;
    public AdView adView;
    /**
     * Id returned by DownloadManager.enqueue in startDownload; it stays 0 until a download is
     * queued, and downloadReceiver compares every completion broadcast against it.
     */
    public long downloadId;

    /**
     * Starts empty and is replaced by the "BookIdFree" intent extra; every query on freebiesRef in
     * this class uses it as the child key.
     */
    public String bookId = "";
    /**
     * Filled by bookListener from each snapshot of the book's node; startDownload reads its name
     * and url, so it has to be set before a download starts.
     */
    public Book book;
    /**
     * Both files are set by startDownload: the "Lesson plan App" folder on external storage and
     * the PDF inside it that DownloadManager writes to.
     */
    public File downloadDirectory = null;
    public File downloadFile = null;


    // Download broadcast receiver that informs the user of the downloaded book
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            //check if the downloads id reference is the same
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Completion broadcasts arrive for every DownloadManager download; getLongExtra yields
            // -1 when the id extra is absent, which differs from the initial downloadId of 0, so
            // only a matching id opens the dialog.
            if (downloadId == referenceId) {
                new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("File Downloaded")
                        .setContentText("Download Completed please Check lesson plan folder in files")
                        .setConfirmClickListener(sweetAlertDialog -> {
                            // Confirming leaves through onBackPressed, so a loaded interstitial is
                            // shown before the screen closes.
                            onBackPressed();
                        })
                        .show();
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freebies_book_detail);
        // Kept so the ad callbacks, the static helpers and the snackbar code can show toasts and
        // dialogs on this activity.
        activityContext = FreebiesBookDetail.this;

        //Rewarded Ads
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        zf adImpl = (zf) rewardedAd;
        // register this activity as the rewarded video listener
        synchronized (adImpl.c) {
            adImpl.d_4.o = this;
            if (adImpl.a != null) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adImpl.a.f0(adImpl.d_4);
                } catch (RemoteException remoteException) {
                    u.Y1("#007 Could not call remote method.", remoteException);
                }
            }
        }
        // Called after the listener is registered above, so load results such as
        // onRewardedVideoAdFailedToLoad reach this activity.
        loadRewardedAd();


        //Set Interstertial Ads
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.main_interstertial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");

        adView = findViewById(R.id.adView);
        AdRequest adRequest = ViewUtils.buildAdRequest();
        adView.loadAd(adRequest);

        //Set Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        coordinatorLayout = findViewById(R.id.Layout);

        database = FirebaseDatabase.b();
        freebiesRef = database.c("Freebies");
        freebiesRef.d(true);
        downloaderRef = database.c("DownloaderFromfree");
        // register download receiver
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        bookDescription = findViewById(R.id.book_description);
        downloadButton = findViewById(R.id.button_download);
        bookName = findViewById(R.id.book_name);
        bookImage = findViewById(R.id.img_book);
        collapsingToolbar = findViewById(R.id.collapsing);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppbar);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppbar);

        if (getIntent() != null)
            bookId = getIntent().getStringExtra("BookIdFree");
        if (bookId.isEmpty())
            finish();

        // The live data listener is attached only for a non-empty id while the device is online;
        // otherwise dataListener stays null, which onDestroy checks before removing it.
        if (!bookId.isEmpty()) {
            if (NetworkUtils.isConnectedToInternet(getBaseContext())) {
                Query query = freebiesRef.j(bookId);
                FreebiesDataListener freebiesDataListener = new FreebiesDataListener(this);
                query.a(new t0(query.a_4, freebiesDataListener, query.c()));
                dataListener = freebiesDataListener;
            }
        }

        // Second listener on the same book node turns each snapshot into a Book in the book field;
        // it is attached even when offline, and its error callback is empty, so book stays
        // unchanged on failure.
        Query searchBook = freebiesRef.j(bookId);
        ValueEventListener valueListener = new ValueEventListener() {
            @Override
            public void f(DataSnapshot dataSnapshot) {
                book = e.e.c.r.y.a1.p.a.b(dataSnapshot.a_4.o.getValue(), Book.class);
            }

            @Override
            public void b(DatabaseError databaseError) {
            }
        };
        searchBook.a(new t0(searchBook.a_4, valueListener, searchBook.c()));
        bookListener = valueListener;

        // Each click goes through onDownloadClick, which shows the rewarded video or asks the user
        // to wait.
        downloadButton.setOnClickListener(v -> {
            onDownloadClick(v);
        });

    }

    @Override
    public void onPause() {
        Context context = activityContext;
        zf adImpl = (zf) rewardedAd;
        // pause the rewarded video ad
        synchronized (adImpl.c) {
            if (adImpl.a != null) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adImpl.a.W3(ObjectWrapper.wrap(context));
                } catch (RemoteException remoteException) {
                    u.Y1("#007 Could not call remote method.", remoteException);
                }
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        zf adImpl = (zf) rewardedAd;
        // detach the listener and release the rewarded video ad
        synchronized (adImpl.c) {
            adImpl.d_4.o = null;
            if (adImpl.a != null) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adImpl.a.j7(ObjectWrapper.wrap(this));
                } catch (RemoteException remoteException) {
                    u.Y1("#007 Could not call remote method.", remoteException);
                }
            }
        }
        super.onDestroy();
        // Both database listeners and the receiver from onCreate are released here;
        // unregisterReceiver pairs with the registerReceiver call that runs on every creation.
        if (dataListener != null) freebiesRef.j(bookId).removeEventListener(dataListener);
        if (bookListener != null) freebiesRef.j(bookId).removeEventListener(bookListener);
        unregisterReceiver(downloadReceiver);
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // loadRewardedAd only requests when no video is loaded, so this prepares one for the next
        // download click; the toast appears on every close, also after a completed video.
        loadRewardedAd();

        Toast.makeText(activityContext, "Please finish watching the ad to download Content Thank you", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int codeError) {
        // After this, onDownloadClick keeps answering with its wait toast until a later load
        // succeeds.
        Log.d("Tag", "Failed to load ads ");
        ViewUtils.showAlert(new SweetAlertDialog(activityContext, SweetAlertDialog.ERROR_TYPE), "Oops...",
                "Sorry no offer available at this time please come back later");
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The reward queries the book node again with a FreebiesLoadListener built around this
        // activity, registered the same way as the listeners in onCreate.
        Query query = freebiesRef.j(bookId);
        FreebiesLoadListener freebiesDataListener = new FreebiesLoadListener(this);
        query.a(new t0(query.a_4, new n(query, freebiesDataListener), query.c()));
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Toast.makeText(activityContext, "Please finish watching ad to get your download.Thank you", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onBackPressed() {
        // With a loaded interstitial the ad is shown and the activity finishes when it closes; in
        // both branches the back press is then passed to the dispatcher.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        } else
            Log.d("Download Directory", "onBackPressed: Ads disable");

        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Works on the given activity's fields: it needs detail.book set by bookListener and
     * detail.downloaderRef from onCreate. With no mounted external storage it only shows a toast
     * and returns, so nothing is logged or queued.
     */
    public static void startDownload(FreebiesBookDetail detail) {

        // create the download directory on external storage
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            detail.downloadDirectory = new File(Environment.getExternalStorageDirectory() + "/Lesson plan App");
        } else {
            Toast.makeText(detail.activityContext, "Oops !!! There is no SD Card", Toast.LENGTH_SHORT).show();
            return;
        }

        //if there is no download directory create it
        if (!detail.downloadDirectory.exists()) {
            // mkdir creates only this one folder level under the external storage root.
            detail.downloadDirectory.mkdir();
            Log.d("Download Directory", "Directory Created");
        }

        //add pdf extension to file name
        String downloadFileName = detail.book.getName() + ".pdf";

        // The name is the book name plus ".pdf"; for example a book named "Term 1" becomes "Term
        // 1.pdf" in the Lesson plan App folder, and the same string is the notification title.
        detail.downloadFile = new File(detail.downloadDirectory, downloadFileName);

        // random 7-character key for the download log entry
        Random r = new Random();
        // Builds a 7-character key from 36 symbols (10 digits and 26 lowercase letters),
        // nextInt(36) giving an index from 0 to 35; that allows 36^7, about 78 billion, different
        // keys.
        StringBuilder sb = new StringBuilder(7);
        for (int i = 0; i < 7; i++) {
            sb.append("0123456789qwertyuiopasdfghjklzxcvbnm".charAt(r.nextInt(36)));
        }
        // Writes "<name> downloaded" under the random key in DownloaderFromfree; the success
        // listener is empty, so the outcome of this write has no effect on the download that
        // follows.
        Task<Void> logTask = detail.downloaderRef.j(sb.toString()).l(detail.book.getName() + " downloaded");
        OnSuccessListener<Void> logListener = aVoid -> {
        };
        logTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, logListener);

        // The url is trimmed before parsing so surrounding whitespace in the stored value does not
        // end up in the Uri; the request saves straight to downloadFile, keeps its notification
        // after completion, and may use metered and roaming networks.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(detail.book.getUrl().trim()))
                .setTitle(downloadFileName)
                .setDescription("Downloading")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(detail.downloadFile))
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true);

        // get download service and enqueue file
        DownloadManager manager = (DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE);
        // When the download service is unavailable nothing is queued and downloadId keeps its
        // previous value.
        if (manager != null)
            detail.downloadId = manager.enqueue(request);
        detail.showSnackbar("Downloading file", false);

    }

    public static void showErrorDialog(FreebiesBookDetail detail) {
        ViewUtils.showAlert(new SweetAlertDialog(detail.activityContext, SweetAlertDialog.ERROR_TYPE), "Oops...", "Something went wrong! ");
    }

    /**
     * Shows a long snackbar on the window's content view; only with openFile true does it get an
     * action that looks for an app able to view PDFs and toasts when none resolves, and
     * startDownload passes false.
     */
    public final void showSnackbar(String message, boolean openFile) {

        Snackbar snackbar = Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        if (openFile) {
            snackbar.setAction("open download file  ", view -> {

                Intent openFileIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("application/pdf"));
                openFileIntent.setType("application/pdf");
                if (openFileIntent.resolveActivity(getPackageManager()) != null)
                    startActivity(openFileIntent);
                else
                    Toast.makeText(getApplicationContext(), "File unable to open", Toast.LENGTH_LONG).show();

            });
        }
        snackbar.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the storage permission request made in onStart; an empty result
        // array counts as denied.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("Permission Granted", "onRequestPermissionsResult: granted ");
                Toast.makeText(activityContext, "Storage permission granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Your need storage permission to download", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //request permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
    }


    public final void loadRewardedAd() {
        // Skips the request when a video is already loaded, so the calls from onCreate and
        // onRewardedVideoAdClosed do not replace a ready video.
        if (!rewardedAd.isLoaded()) {
            // The ad unit comes from the video_reward_id resource and the request from
            // ViewUtils.buildAdRequest, the same builder the banner uses.
            String adUnitId = getString(R.string.video_reward_id);
            AdRequest adRequest = ViewUtils.buildAdRequest();
            zf adImpl = (zf) rewardedAd;
            hf2 requestParcel = adRequest.a;
            // request a rewarded video ad for the ad unit
            synchronized (adImpl.c) {
                if (adImpl.a != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        pf adService = adImpl.a;
                        fc2 requestInfo = gc2.a(adImpl.b, requestParcel);
                        adService.Z4(new xf(requestInfo, adUnitId));
                    } catch (RemoteException remoteException) {
                        u.Y1("#007 Could not call remote method.", remoteException);
                    }
                }
            }
        }
    }

    public void onDownloadClick(View view) {
        // Nothing is downloaded directly here; with a loaded video it is shown and the flow
        // continues in the rewarded-video callbacks such as onRewarded.
        if (rewardedAd.isLoaded()) {
            zf adImpl = (zf) rewardedAd;
            // show the loaded rewarded video ad
            synchronized (adImpl.c) {
                if (adImpl.a != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        adImpl.a.y();
                    } catch (RemoteException remoteException) {
                        u.Y1("#007 Could not call remote method.", remoteException);
                    }
                }
            }
        } else
            Toast.makeText(this, "Please wait for reward Ads to load in order to continue your download", Toast.LENGTH_LONG).show();
    }
}
