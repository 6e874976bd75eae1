/*
 * Opens one book record from the HighSchoolTerm2Book database node and shows its PDF in a window
 * marked secure, starting at the page last saved under the book's name. The "BookId" intent extra
 * selects the record. Each value of the record gives its URL to a loader, whose success callback
 * passes the returned File to the PDFView. A progress dialog that the user cannot cancel stays up
 * until loadComplete or an error closes it. The activity itself listens for load, page change,
 * page error and taps. onPageChanged tracks the page, and onStop, onBackPressed and
 * onSaveInstanceState store it in the KeyStore. Choosing dark mode recreates the activity, and the
 * choice is carried through pageStore: onSaveInstanceState saves it, and onRestoreInstanceState
 * reads it and calls loadBook again.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.shockwave.pdfium.PdfDocument;

import app.keystore.KeyStore;
import app.message.Book;

import gh.evan.teachersguide.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Objects;

public class ReaderBookActHighSchoolTerm2 extends AppCompatActivity implements OnLoadCompleteListener, OnPageErrorListener, OnPageChangeListener, OnTapListener {

    public static final String TAG = ReaderBookActTerm1.class.getSimpleName();
    public PDFView pdfView;
    /**
     * Zero-based page in view. onPageChanged sets it, each load uses it as the default page, and
     * it is stored under bookName on stop, back and state save.
     */
    public Integer currentPage = 0;
    public Book book;
    /**
     * Used by nightMode only when a load is configured, so changes appear after a reload. The
     * value survives recreate() through the copy in pageStore.
     */
    public Boolean darkMode = Boolean.FALSE;
    public DatabaseReference bookRef;
    public String bookId;
    public File bookFile;
    public FirebaseDatabase database;

    public String pdfPassword;
    /**
     * Holds the saved page per book name and the "darkMode" flag. It is read through getInt and
     * the preferences field.
     */
    public KeyStore pageStore;
    /**
     * Key for the stored page. It comes from the record's name, so two books with one name share a
     * page, and it is null before the first record arrives.
     */
    public String bookName;

    public AdView adView;
    public Toolbar toolbar;


    public InterstitialAd interstitialAd;
    public SweetAlertDialog progressDialog;
    /**
     * Kept so loadBook and onDestroy can detach this exact listener. Otherwise each call to
     * loadBook would add one more listener, each firing a new load.
     */
    public ValueEventListener bookListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE marks the window content as secure, so the system blocks screenshots of it
        // and its display on non-secure screens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_reader_book);
        database=FirebaseDatabase.getInstance();
        bookRef=database.getReference("HighSchoolTerm2Book");
        // keepSynced(true) keeps this node cached and current on the device, so the record can be
        // read again without waiting on the network.
        bookRef.keepSynced(true);
        progressDialog=new SweetAlertDialog(ReaderBookActHighSchoolTerm2.this,SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        progressDialog.setTitleText("Getting your files please wait ...");
        // The dialog cannot be dismissed by the user. It closes only in loadComplete, in the
        // download failure callback, or when the book is missing or its read fails.
        progressDialog.setCancelable(false);
        progressDialog.show();


        // Ads are set up with the id in the ads_banner string before the banner requests an ad.
        MobileAds.initialize(getApplicationContext(),getString(R.string.ads_banner));
        adView = findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        if (getIntent()!=null){
            // Key of the record to open. bookRef.child(bookId) depends on it when the listener is
            // added and when it is removed.
            bookId=getIntent().getStringExtra("BookId");
        }
        pdfView=findViewById(R.id.pdf_view);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar was just set as the action bar, so it should exist. requireNonNull fails
        // fast if it does not.
        Objects.requireNonNull(getSupportActionBar()).setElevation(7.0f);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pageStore=KeyStore.getInstance(ReaderBookActHighSchoolTerm2.this);
        // password of the protected PDF files
        byte[] password = Base64.decode("V0TEUyCUN4wLGR7JLGW1Hf==", Base64.DEFAULT);
        try {
            // UTF-8 is supported on every Java platform, so the catch is not reached in practice.
            // If it were, pdfPassword would stay null.
            pdfPassword = new String(password, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (getIntent()!=null) {

            // This first load runs with darkMode false. After a recreate, onRestoreInstanceState
            // loads again with the saved mode.
            loadBook();
        }


        // Requested early so that onBackPressed may find it loaded.
        interstitialAd=new InterstitialAd(ReaderBookActHighSchoolTerm2.this);
        interstitialAd.setAdUnitId(getString(R.string.main_interstertial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Requires bookRef, bookId, pageStore, pdfPassword and progressDialog to be set, as onCreate
     * arranges before calling it.
     */
    public final void loadBook() {


        // This listener fires once with the current value and again on every later change to the
        // node. Each firing downloads and reloads the PDF. It takes the place of an earlier one.
        if (bookListener != null) bookRef.child(bookId).removeEventListener(bookListener);
        bookListener = bookRef.child(bookId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // getValue fills a Book from the snapshot's fields. It returns null when nothing
                // is stored under bookId.
                book=snapshot.getValue(Book.class);

                if (book!=null){
                    bookName=book.getName();
                    // The page stored for this name becomes the start page.
                    currentPage=pageStore.getInt(bookName);
                } else {
                    // No record under this id: there is nothing to download.
                    showErrorDialog(ReaderBookActHighSchoolTerm2.this, "Book not found");
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    return;
                }
                System.out.println(book.getfullDescription());

                // A change to the record after loadComplete has closed the dialog starts a new
                // load, so the dialog reappears.
                if (!progressDialog.isShowing()){
                    progressDialog.show();
                }
                // The object returned for this activity gets the book's URL in field b. Its method
                // a takes a callback that receives the File as response.a in b, or a Throwable in
                // a.
                e.f.a.c.a loader = e.f.a.b_2.c(ReaderBookActHighSchoolTerm2.this);
                loader.b = book.getUrl();
                loader.a(new e.f.a.d.a<File>() {
                            @Override
                            public void b(e.f.a.g.a task, e.f.a.f.b_2<File> response) {
                                bookFile=response.a;
                                // The viewer opens at currentPage with the decoded password.
                                // darkMode is read now, so a mode change shows only after
                                // recreate() leads to another load.
                                pdfView.fromFile(bookFile)
                                        .onLoad(ReaderBookActHighSchoolTerm2.this)
                                        .onPageChange(ReaderBookActHighSchoolTerm2.this)
                                        .defaultPage(currentPage)
                                        .onPageError(ReaderBookActHighSchoolTerm2.this)
                                        .password(pdfPassword)
                                        .scrollHandle(new DefaultScrollHandle(ReaderBookActHighSchoolTerm2.this))
                                        .enableAnnotationRendering(true)
                                        .onTap(ReaderBookActHighSchoolTerm2.this)
                                        .spacing(10) // in dp
                                        .autoSpacing(true) // add dynamic spacing to fit each page on its own on the screen
                                        .nightMode(darkMode) // render night mode
                                        .pageFitPolicy(FitPolicy.WIDTH) // mode to fit pages in the view
                                        .fitEachPage(true) // fit each page to the view, else smaller pages are scaled relative to largest page.
                                        .load();

                            }

                            @Override
                            public void a(e.f.a.g.a task, Throwable error) {
                                // A failed download never reaches loadComplete, so the progress
                                // dialog is closed here.
                                showErrorDialog(ReaderBookActHighSchoolTerm2.this,error.getMessage());
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A denied or cancelled read ends the wait with its message.
                showErrorDialog(ReaderBookActHighSchoolTerm2.this, error.getMessage());
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }
        });
    }

    /**
     * The passed activity is the dialog's context. The call shows the dialog and returns at once.
     */
    public static void showErrorDialog(ReaderBookActHighSchoolTerm2 readerBookActTerm1, String message) {
        new SweetAlertDialog(readerBookActTerm1, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Oops...")
                .setContentText(message)
                .show();
    }

    /**
     * The PDFView calls this once the document has opened. It logs the metadata at error level and
     * closes the progress dialog after a successful load.
     */
    @Override
    public void loadComplete(int nbPages) {

        PdfDocument.Meta meta=pdfView.getDocumentMeta();
        Log.e(TAG,"title = " + meta.getTitle());
        Log.e(TAG,"author = " + meta.getAuthor());
        Log.e(TAG,"subject = " + meta.getSubject());
        Log.e(TAG,"keywords = " + meta.getKeywords());
        Log.e(TAG,"creator = " + meta.getCreator());
        Log.e(TAG,"producer = " + meta.getProducer());
        Log.e(TAG,"creationDate = " + meta.getCreationDate());
        Log.e(TAG,"modDate = " + meta.getModDate());

        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Stores the page under bookName before the screen can finish.
        pageStore.putInt(bookName,currentPage);

        // When an interstitial is loaded, finish waits for onAdClosed. Otherwise the default back
        // handling closes the screen right away.
        if (interstitialAd.isLoaded()){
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
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the flag that onSaveInstanceState stored, so dark mode survives recreate(). It
        // defaults to false.
        darkMode=pageStore.preferences.getBoolean("darkMode",false);
        currentPage=pageStore.getInt(bookName);


        // loadBook removes the listener from onCreate before adding its own, so one listener
        // remains, and it loads with the restored mode and page.
        loadBook();
    }

    /**
     * Returning false leaves the tap unhandled, so the viewer's own tap handling still runs.
     */
    @Override
    public boolean onTap(MotionEvent e) {
        return false;
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // The reported page is zero-based, so the first page shows as "Cannot load page 0".
        Toast.makeText(ReaderBookActHighSchoolTerm2.this,"Cannot load page " + page, Toast.LENGTH_SHORT).show();
        Log.e(TAG,"Cannot load page " + page);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // The title is one-based. For example, page 0 of a 12-page book "Physics" gives "Physics
        // Page : 1 /12".
        currentPage=page;
        setTitle(String.format("%s %s /%s", book.getName() + "  Page :", page + 1, pageCount));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_reader, menu);

        // The item for the active mode is hidden, so only the switch to the other mode is offered.
        if (darkMode.equals(Boolean.FALSE)){
            menu.findItem(R.id.menu_day_mode).setVisible(false);
        }else if (darkMode.equals(Boolean.TRUE)){
            menu.findItem(R.id.menu_dark_mode).setVisible(false);
        }
        int orentation=getResources().getConfiguration().orientation;
        // In portrait only the landscape item shows, and otherwise only the portrait item
        // (menu_orient) shows.
        if (orentation==Configuration.ORIENTATION_PORTRAIT){
            menu.findItem(R.id.menu_orient).setVisible(false);
        } else {
            menu.findItem(R.id.menu_landscape).setVisible(false);

        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        int orentation=getResources().getConfiguration().orientation;
        if (id==R.id.menu_orient){

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;

        }
        if (id==R.id.menu_landscape){

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            return true;

        }
        if (id==R.id.menu_dark_mode){



            // The flag alone changes nothing on screen. recreate() saves it in
            // onSaveInstanceState, and onRestoreInstanceState reloads the PDF with it.
            darkMode=true;
            recreate();
            return true;
        }
        if (id==R.id.menu_day_mode){



            darkMode=false;
            recreate();
            return true;
        }
        // The up arrow reuses onBackPressed, so the page is saved and the interstitial may show.
        if (id==android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The viewer's own page is used, so the stored value matches the screen.
        currentPage=pdfView.getCurrentPage();

        // The next onRestoreInstanceState and onDataChange read these values back.
        pageStore.putBoolean("darkMode",darkMode);
        pageStore.putInt(bookName,currentPage);

        Log.d(TAG,"onRestoreInstanceState: "+currentPage);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stores the page whenever the screen leaves view, which also precedes onDestroy.
        pageStore.putInt(bookName,currentPage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The book listener goes with the screen.
        if (bookListener != null) bookRef.child(bookId).removeEventListener(bookListener);
    }
}
