/*
 * Opens a PDF handed in by another app, either through ACTION_VIEW with the data Uri or
 * ACTION_SEND with EXTRA_STREAM, when the MIME type ends in "pdf", and shows it in a PDFView. The
 * last page viewed is stored in the KeyStore's SharedPreferences under the Uri's string form and
 * restored as the default page, and the dark-mode flag is kept there across recreation. loadPdf
 * resolves a display name for the title, then configures the viewer with the saved page, night
 * mode and a password decoded at creation. The activity receives the viewer's load, page-change
 * and page-error callbacks, which update the title and log document metadata and bookmarks.
 */
package gh.evan.teachersguide.ReaderAct;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfPasswordException;

import app.keystore.KeyStore;

import gh.evan.teachersguide.R;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Objects;

public class FromExplorerReaderActivity extends AppCompatActivity implements OnLoadCompleteListener, OnPageChangeListener, OnPageErrorListener {

    /**
     * Log tag shared by all the error-level logging below.
     */
    public static final String TAG = FromExplorerReaderActivity.class.getSimpleName();

    public Toolbar toolbar;
    /**
     * Zero-based page index as PDFView reports it; the title shows it plus one.
     */
    public Integer pageNumber = 0;
    public String fileName;
    public String displayTitle;
    public String password;
    public PDFView pdfView;
    /**
     * Stays null when the intent is not a PDF view or share, and loadPdf returns at once for null.
     */
    public Uri fileUri;
    /**
     * Boxed Boolean, which is why the menu code compares it with equals.
     */
    public Boolean darkMode = false;
    public KeyStore prefs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_from_explorer_reader);
        // The translucent status bar flag lets the layout draw under the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_from_explorer_reader);

        // The document password is stored as a Base64 constant and decoded to UTF-8 text here;
        // every load passes it to the viewer.
        byte[] data = Base64.decode("V0VTRkFZT0xTQU1NSUU3Nw==", Base64.DEFAULT);
        try {
            password = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        pdfView = (PDFView) findViewById(R.id.pdf_view);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setElevation(7.0F);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prefs = KeyStore.getInstance(this);

        Intent intent = getIntent();

        if (intent != null) {
            String action = intent.getAction();
            String type = intent.getType();

            // Matches by suffix, so a type such as "application/pdf" is accepted.
            if (Intent.ACTION_VIEW.equals(action) && type != null && type.endsWith("pdf")) {
                fileUri = intent.getData();
                if (fileUri == null) {
                    Toast.makeText(this, " no", Toast.LENGTH_SHORT).show();
                    return;
                }

            } else if (Intent.ACTION_SEND.equals(action) && type != null && type.endsWith("pdf")) {
                fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (fileUri == null) {
                    Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
                    return;
                }

            } else return;

            //We have a valid link
            pageNumber = prefs.preferences.getInt(String.valueOf(fileUri), 0);
            // The page was read just above from prefs with 0 as the default, so a file never
            // opened before starts on its first page.
            loadPdf(fileUri);

        }

    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Both values come back from preferences rather than the Bundle, because
        // onSaveInstanceState writes them to preferences.
        darkMode = prefs.preferences.getBoolean("darkMode", false);
        pageNumber = prefs.preferences.getInt(String.valueOf(fileUri), 0);

        loadPdf(fileUri);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // commit writes synchronously, so the page and mode are stored before the instance is torn
        // down.
        prefs.putBoolean("darkMode", darkMode);
        SharedPreferences.Editor editor = prefs.preferences.edit();
        editor.putInt(String.valueOf(fileUri), pageNumber);
        editor.commit();
    }

    @Override
    public void onStop() {

        super.onStop();
        // Saving on every stop lets a later open of the same Uri resume at this page even without
        // saved instance state.
        SharedPreferences.Editor editor = prefs.preferences.edit();
        editor.putInt(String.valueOf(fileUri), pageNumber);
        editor.commit();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        displayTitle = fileName;
        displayTitle = displayTitle.replace(".pdf", "");
        // Example: fileName "Math.pdf" on page index 4 of 120 gives the title "Math Page: 5 /
        // 120".
        setTitle(String.format("%s %s / %s", displayTitle + " Page:", page + 1, pageCount));
    }


    @Override
    public void onPageError(int page, Throwable t) {
        // A password failure gets its own toast, followed by the generic page error toast.
        if (t instanceof PdfPasswordException) {
            Toast.makeText(this, "Wrong password contact Admin", Toast.LENGTH_LONG).show();
        }

        Toast.makeText(this, "Cannot load page " + page, Toast.LENGTH_SHORT).show();
        Log.e(TAG, "Cannot load page " + page);
    }

    @Override
    public void loadComplete(int nbPages) {
        // Document metadata and the bookmark tree are logged once the whole document has loaded.
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        Log.e(TAG, "title = " + meta.getTitle());
        Log.e(TAG, "author = " + meta.getAuthor());
        Log.e(TAG, "subject = " + meta.getSubject());
        Log.e(TAG, "keywords = " + meta.getKeywords());
        Log.e(TAG, "creator = " + meta.getCreator());
        Log.e(TAG, "producer = " + meta.getProducer());
        Log.e(TAG, "creationDate = " + meta.getCreationDate());
        Log.e(TAG, "modDate = " + meta.getModDate());
        printBookmarksTree(pdfView.getTableOfContents(), "-");
    }

    /**
     * Recurses into child bookmarks and adds one "-" per level, so a child of a top-level entry
     * logs as "-- Title, p 3".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    public final void loadPdf(Uri uri) {
        // Without a PDF handed in (any other intent), there is nothing to load.
        if (uri == null) {
            return;
        }
        String filename = null;
        // For content Uris the provider's DISPLAY_NAME is queried, and the cursor is closed in
        // finally even if reading fails.
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {

                    filename = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (filename == null) {
            filename = uri.getLastPathSegment();
        }

        // Stored for onPageChanged, which builds the title from it.
        fileName = filename;


        PDFView.Configurator configurator;

        configurator = pdfView.fromUri(uri);

        // defaultPage opens at the saved page, and nightMode applies the current dark-mode flag at
        // load time.
        configurator
                .defaultPage(pageNumber)
                .password(password)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .onError(error -> {
                    if (error instanceof PdfPasswordException) {
                        Toast.makeText(getApplicationContext(), "Wrong password contact Admin", Toast.LENGTH_LONG).show();
                        Log.e("Pdf", "password error");

                    } else if (Objects.requireNonNull(error.getMessage()).contains("Password required or incorrect password")) {
                        Toast.makeText(FromExplorerReaderActivity.this, "Wrong password contact Admin", Toast.LENGTH_LONG).show();

                    }
                })

                .onPageChange(this)

                .pageSnap(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .nightMode(darkMode)
                .onPageError(this)
                .onError(error -> {
                    if (error instanceof PdfPasswordException) {
                        Toast.makeText(getApplicationContext(), "Document is password protected", Toast.LENGTH_LONG).show();
                        Log.e("Pdf", "password error");
                    }
                })

                .load();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_reader, menu);
        // Hides the item for the mode already active, so the menu offers only the switch to the
        // other mode.
        if (darkMode.equals(false)) {
            menu.findItem(R.id.menu_day_mode).setVisible(false);
            loadPdf(fileUri);

        } else {
            menu.findItem(R.id.menu_dark_mode).setVisible(false);
        }
        // In portrait the item that requests portrait is hidden, and in landscape the one that
        // requests landscape, leaving only the opposite choice.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            menu.findItem(R.id.menu_orient).setVisible(false);
        } else {
            menu.findItem(R.id.menu_landscape).setVisible(false);

        }

        return true;
    }

    // for onPointerCaptureChanged
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        int id = item.getItemId();
        if (id == R.id.menu_orient) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }

        if (id == R.id.menu_landscape) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            return true;
        }


        if (id == R.id.menu_dark_mode) {
            // recreate saves state through onSaveInstanceState, which writes this flag to prefs,
            // and the new instance reads it back in onRestoreInstanceState.
            darkMode = true;
            this.recreate();
            loadPdf(fileUri);
            return true;
        }

        if (id == R.id.menu_day_mode) {
            darkMode = false;
            this.recreate();
            loadPdf(fileUri);
            return true;
        }



        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
