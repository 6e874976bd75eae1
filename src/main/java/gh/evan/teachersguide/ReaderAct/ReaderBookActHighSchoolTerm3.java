/*
 * Shows one book from the HighSchoolTerm3Book database path as a PDF, opening it at the page last
 * stored for that book. onCreate secures the window and sets up the progress dialog, ads, toolbar,
 * key store and password, then calls loadBook. loadBook listens for the record under the intent's
 * BookId, maps it to a Book, downloads its URL to a file and passes that file, the saved page, the
 * password and darkMode to the PDFView builder. l keeps currentPage and the title current, and n
 * closes the dialog. The page is written under the book's name on save, stop and back, and
 * darkMode outlives recreate() through the key store.
 */
package gh.evan.teachersguide.ReaderAct;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.shockwave.pdfium.PdfDocument;

import app.keystore.KeyStore;
import app.message.Book;

import e.d.a.a.k.d_2;
import e.d.a.a.k.f_2;
import e.d.a.a.k.g_2;
import e.e.c.r.o;
import e.e.c.r.u;
import e.e.c.r.y.t0;
import e.b.a.a.ViewUtils;

import gh.evan.teachersguide.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Objects;

public class ReaderBookActHighSchoolTerm3 extends AppCompatActivity implements f_2, d_2, g_2, e.d.a.a.k.j_2 {

    /**
     * Log tag taken from ReaderBookActTerm1's class name, so log lines from this reader and that
     * one share one tag.
     */
    public static final String TAG = ReaderBookActTerm1.class.getSimpleName();
    public PDFView pdfView;

    public Toolbar toolbar;

    public e.e.c.r.i_2 database;
    /**
     * Reference to the HighSchoolTerm3Book path; loadBook and onDestroy both build the per-book
     * query from it with bookId.
     */
    public e.e.c.r.g_2 databaseReference;
    /**
     * Record key read from the BookId intent extra; it alone selects which book loads and stays
     * null when the extra is absent.
     */
    public String bookId;
    /**
     * File from the latest successful download; each new snapshot starts a download that replaces
     * it.
     */
    public File file;

    /**
     * Zero-based page index: l stores the reported page here and the title adds one. It is both
     * the start page given to the builder and the value saved under bookName.
     */
    public Integer currentPage = 0;

    /**
     * One dialog per activity, shared by onCreate, the snapshot callback and n, and shown again
     * for each reload.
     */
    public SweetAlertDialog progressDialog;

    /**
     * Latest Book mapped from a snapshot; l reads its name to build the title.
     */
    public Book book;
    /**
     * Boxed flag passed to the builder; onSaveInstanceState writes it under "darkMode" and
     * onRestoreInstanceState reads it back, which is how it survives recreate().
     */
    public Boolean darkMode = false;

    /**
     * Key under which this book's page is stored in keyStore; null until the first snapshot maps a
     * Book.
     */
    public String bookName;

    public KeyStore keyStore;
    /**
     * Decoded once in onCreate and passed to the builder for every download; stays null if the
     * decode below throws.
     */
    public String password;
    public AdView adView;

    public InterstitialAd interstitialAd;
    /**
     * Listener most recently registered by loadBook, kept so the next loadBook call and onDestroy
     * can remove it.
     */
    public u bookListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // FLAG_SECURE keeps the rendered pages out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);


        setContentView(R.layout.activity_reader_book);

        database = e.e.c.r.i_2.b();
        databaseReference = database.c("HighSchoolTerm3Book");
        databaseReference.d(true);

        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        progressDialog.setTitleText("Getting your files please wait ...");
        // Not cancelable, so only n, a failed download, a missing book or a failed read removes it.
        // Each path must dismiss it or the screen stays blocked.
        progressDialog.setCancelable(false);
        // Shown before any network work starts, so it covers the whole first load.
        progressDialog.show();

        // Ads
        MobileAds.initialize(this.getApplicationContext(), getString(R.string.ads_banner));
        adView = findViewById(R.id.adView);
        // The banner request is built and loaded apart from the book, so a failing ad does not
        // hold up the reader.
        AdRequest adRequest = ViewUtils.buildAdRequest();
        adView.loadAd(adRequest);


        // getStringExtra returns null when BookId is missing, so bookId then stays null.
        if (getIntent() != null) {
            bookId = getIntent().getStringExtra("BookId");
        }

        pdfView = findViewById(R.id.pdf_view);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull fails at once if setSupportActionBar installed no action bar; the next
        // line relies on that check.
        Objects.requireNonNull(getSupportActionBar()).setElevation(7.0F);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //init keystore
        keyStore = KeyStore.getInstance(this);
        // The password is kept as a Base64 literal, decoded to bytes here and turned into a UTF-8
        // String below.
        byte[] valueEncoded = Base64.decode("V0VTRkFZT0xTQU1NSUU3Nw==", Base64.DEFAULT);
        try {
            // UTF-8 is always supported on Java platforms, so the catch only logs; if it did run,
            // password would stay null.
            password = new String(valueEncoded,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // loadBook runs only after keyStore and password are assigned, because its callbacks read
        // both.
        if (getIntent() != null) {

            loadBook();
        }


        // Requested at start-up so it has time to finish loading before onBackPressed checks
        // isLoaded().
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.main_interstertial_id));
        ViewUtils.loadInterstitialAd(interstitialAd);



    }



           /**
            * Registers a listener for bookId in place of the previous one. Each snapshot it receives
            * is mapped to a Book, restores that book's saved page and starts a fresh download of
            * its PDF.
            */
           public final void loadBook() {

                     // Query for this book's record, built from bookId.
                     o query = databaseReference.j(bookId);
                     // Drops the listener from an earlier call, so a second loadBook, as in
                     // onRestoreInstanceState, does not leave two listeners each starting a
                     // download.
                     if (bookListener != null) query.removeEventListener(bookListener);
                     u listener = new u() {

                         @Override
                         public void f(e.e.c.r.c_2 dataSnapshot) {

                             // Converts the raw snapshot value into a Book; a null result is
                             // handled just below.
                             book = e.e.c.r.y.a1.p.a.b(dataSnapshot.a_4.o.getValue(), Book.class);
                             if(book != null) {
                                 bookName = book.getName();
                                 // Restores this book's stored page before the download starts, so
                                 // the viewer opens where the reader stopped.
                                 currentPage = keyStore.getInt(bookName);
                             } else {
                                 // No record under this id: there is nothing to download.
                                 showError(ReaderBookActHighSchoolTerm3.this, "Book not found");
                                 if (progressDialog.isShowing()) progressDialog.dismiss();
                                 return;
                             }

                             System.out.println(book.getfullDescription());

                             // n dismissed the dialog after an earlier render, so a later snapshot
                             // shows it again for the new download.
                             if (!progressDialog.isShowing()) {
                                 progressDialog.show();
                             }

                             // One download request per snapshot, aimed at the book's URL.
                             e.f.a.c.a request = e.f.a.b_2.c(ReaderBookActHighSchoolTerm3.this);
                             request.b = book.getUrl();


                             request.a(new e.f.a.d.a<File>() {

                                 @Override
                                 public void a(e.f.a.g.a call, Throwable throwable) {

                                     showError(ReaderBookActHighSchoolTerm3.this, throwable.getMessage());
                                     if (progressDialog.isShowing()) {
                                         progressDialog.dismiss();
                                     }

                                 }

                                 @Override
                                 public void b(e.f.a.g.a call, e.f.a.f.b_2<File> response) {
                                     // Keeps the file and configures the viewer from it, passing
                                     // this activity in several builder fields together with the
                                     // saved page, the password and darkMode.
                                     file = response.a;
                                     PDFView.b_2 builder = pdfView.m(file);
                                     builder.g = ReaderBookActHighSchoolTerm3.this;
                                     // currentPage was just set from the key store for this
                                     // snapshot, so every reload starts at the stored page.
                                     builder.k = currentPage;
                                     builder.e_4 = ReaderBookActHighSchoolTerm3.this;
                                     builder.n = password;
                                     builder.o = new e.d.a.a.m.a(ReaderBookActHighSchoolTerm3.this);
                                     builder.m = true;
                                     builder.i =  ReaderBookActHighSchoolTerm3.this;
                                     builder.q = 10;
                                     builder.v = true;
                                     builder.s = e.d.a.a.o.a.WIDTH;
                                     builder.p = true;
                                     // darkMode is read when the download completes, so a value
                                     // restored by onRestoreInstanceState applies to the load it
                                     // triggers.
                                     builder.w=darkMode;
                                     builder.h = ReaderBookActHighSchoolTerm3.this;
                                     builder.a();


                                 }
                             });
                         }

                         @Override
                         public void b(e.e.c.r.d_2 databaseError) {
                             // A denied or cancelled read ends the wait with its message.
                             showError(ReaderBookActHighSchoolTerm3.this, databaseError.b);
                             if (progressDialog.isShowing()) progressDialog.dismiss();
                         }
                     };
                     // Registers the listener on the book's query
                     query.a(new t0(query.a_4, listener, query.c()));
                     bookListener = listener;


                       }


    /**
     * Static so the anonymous callbacks can pass the outer activity explicitly; each call creates
     * and shows its own dialog.
     */
    public static void showError(ReaderBookActHighSchoolTerm3 view, String message) {

    new SweetAlertDialog(view, SweetAlertDialog.ERROR_TYPE)
            .setTitleText("Oops...")
            .setContentText(message)
            .show();
}

    /**
     * Stores the reported page and titles it one-based: page 0 of 120 for a book named X gives "X
     * Page : 1 /120".
     */
    @Override
    public void l(int page, int pageCount) {
        currentPage = page;
        setTitle(String.format("%s %s /%s", book.getName() + "  Page :", page + 1, pageCount));

    }

    /**
     * Logs each metadata field of the loaded document, then dismisses the progress dialog, which
     * ends the wait after a successful load.
     */
    @Override
    public void n(int nbPages) {
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        Log.e(TAG, "title = " + meta.a);
        Log.e(TAG, "author = " + meta.b);
        Log.e(TAG, "subject = " + meta.c);
        Log.e(TAG, "keywords = " + meta.d);
        Log.e(TAG, "creator = " + meta.e);
        Log.e(TAG, "producer = " + meta.f);
        Log.e(TAG, "creationDate = " + meta.g);
        Log.e(TAG, "modDate = " + meta.h);

        if (progressDialog.isShowing())
            progressDialog.dismiss();

    }

    /**
     * Reports a page that failed with a toast and a log line; the document stays open and the
     * dialog is left as it is.
     */
    @Override
    public void q(int page, Throwable t) {

        Toast.makeText(this, "Cannot load page " + page, Toast.LENGTH_SHORT).show();
        Log.e(TAG, "Cannot load page " + page);
    }

    /**
     * Returns false for every event.
     */
    @Override
    public boolean h( MotionEvent event) {
        return false;
    }

    /**
     * Shows only toggles that change state: with darkMode false the day-mode item is hidden, with
     * true the dark-mode item. In portrait the portrait item is hidden; in any other orientation,
     * undefined included, the landscape item is.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_reader, menu);

        if (darkMode.equals(false)) menu.findItem(R.id.menu_day_mode).setVisible(false);
        else if (darkMode.equals(true)) menu.findItem(R.id.menu_dark_mode).setVisible(false);

        int orientation = getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                menu.findItem(R.id.menu_orient).setVisible(false);
                break;
            default:
                menu.findItem(R.id.menu_landscape).setVisible(false);
        }
        return true;

    }


    // Handle Click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each matching branch returns true; unmatched ids fall through to the superclass.
        final int id = item.getItemId();
        int orientation = getResources().getConfiguration().orientation;

        if (id == R.id.menu_orient) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }

        if (id == R.id.menu_landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            return true;
        }

        // Sets darkMode and recreates; onSaveInstanceState stores the new value, and the rebuilt
        // activity reads it in onRestoreInstanceState and reloads the book with it.
        if (id == R.id.menu_dark_mode) {
            darkMode = true;
            recreate();
            return true;
        }

        if (id == R.id.menu_day_mode) {
            darkMode = false;
            recreate();
            return true;
        }


        // The toolbar's up arrow takes the back-key path, so it also saves the page and may show
        // the interstitial.
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the page from pdfView instead of currentPage, then stores it and darkMode in the key
     * store; the Bundle holds neither.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        currentPage = pdfView.getCurrentPage();
        keyStore.putBoolean("darkMode", darkMode);
        keyStore.putInt(bookName, currentPage);
        Log.d(TAG, "onRestoreInstanceState: " + currentPage);
    }


    /**
     * Runs after onCreate, whose listener used the default darkMode false; it reads the stored
     * mode and page, then calls loadBook again, which swaps the listener and downloads once more
     * with those values.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        darkMode = keyStore.preferences.getBoolean("darkMode", false);
        currentPage = keyStore.getInt(bookName);
        loadBook();

    }

    /**
     * Saves the page on every stop, so leaving the app by any route keeps the position.
     */
    @Override
    public void onStop() {
        super.onStop();
        keyStore.putInt(bookName, currentPage);

    }

    @Override
    public void onBackPressed() {
        // Saves the page before either branch, so it is stored even while the ad is on screen.
        keyStore.putInt(bookName, currentPage);

        // When this is true, the activity finishes only from the callback's onAdClosed(), not here.
        if(interstitialAd.isLoaded()) {
            interstitialAd.show();

            interstitialAd.setAdListener(new AdListener(){

                @Override
                public void onAdClosed(){
                    ReaderBookActHighSchoolTerm3.this.finish();
                }
            });
        }

        else
            getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The listener is removed through a new query from the same bookId, because loadBook did
        // not keep its query.
        super.onDestroy();
        // The book listener goes with the screen.
        if (bookListener != null) databaseReference.j(bookId).removeEventListener(bookListener);
    }
}
