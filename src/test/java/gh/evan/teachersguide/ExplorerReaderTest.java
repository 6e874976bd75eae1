/*
 * Exercises the reader activity that opens PDFs handed over by other apps. Each test builds a VIEW
 * or SEND intent and passes it to open(), which starts the activity and drains the main looper;
 * the test then checks the title, a toast or a field. FilesProvider serves one generated PDF
 * through its static file field, which a test assigns before registering the provider under the
 * authority its SEND intent names. Screens.newProcess runs before each test, so saved pages and
 * other process-wide objects from an earlier test do not carry over.
 */
package gh.evan.teachersguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.Menu;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;

import gh.evan.teachersguide.ReaderAct.FromExplorerReaderActivity;

@RunWith(RobolectricTestRunner.class)
public class ExplorerReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Another app's files: one PDF, shared under the display name "Shared Notes.pdf". */
    public static class FilesProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; the test must assign it
         * before the SEND intent is opened, or openFile is handed null.
         */
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the display-name column is returned, whatever projection is asked for; the
            // reader builds its title from this name with ".pdf" dropped, giving "Shared Notes".
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"Shared Notes.pdf"});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every uri maps to the same file, opened read-only.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "application/pdf";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void newProcess() {
        Screens.newProcess();
    }

    private ActivityController<FromExplorerReaderActivity> open(Intent intent) {
        // setup() takes the activity through create, start and resume; idling afterwards runs
        // posted work so that the title is final before it is read.
        ActivityController<FromExplorerReaderActivity> controller =
                Robolectric.buildActivity(FromExplorerReaderActivity.class, intent).setup();
        Screens.idle();
        return controller;
    }

    @Test
    public void aViewedPdfOpensAndKeepsItsPageAcrossVisits() throws Exception {
        File pdf = Screens.pdf(folder.getRoot(), 4, null);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf), "application/pdf");
        ActivityController<FromExplorerReaderActivity> first = open(view);
        // The title is the file name without its extension, so a temp file named "book123.pdf"
        // gives "book123 Page: 1 / 4".
        String name = pdf.getName().replace(".pdf", "");
        assertEquals(name + " Page: 1 / 4", first.get().getTitle().toString());
        // One right-to-left fling moves forward exactly one page, from 1 to 2.
        Screens.fling(first.get().findViewById(R.id.pdf_view));
        assertEquals(name + " Page: 2 / 4", first.get().getTitle().toString());
        // The first activity is fully destroyed; the reopened one still shows page 2, so the page
        // must be kept outside the activity instance for the rest of this test.
        first.pause().stop().destroy();

        assertEquals(name + " Page: 2 / 4", open(view).get().getTitle().toString());
    }

    @Test
    public void aSentPdfOpensUnderTheProvidersName() throws Exception {
        FilesProvider.file = Screens.pdf(folder.getRoot(), 2, null);
        Robolectric.setupContentProvider(FilesProvider.class, "other.app.files");
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://other.app.files/notes"));
        assertEquals("Shared Notes Page: 1 / 2", open(send).get().getTitle().toString());
    }

    @Test
    public void aPdfWithAnotherPasswordIsReported() throws Exception {
        // The PDF is encrypted with a user password the app does not use, so opening it must fail
        // with the toast.
        File pdf = Screens.pdf(folder.getRoot(), 2, "not-the-app-password");
        open(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf), "application/pdf"));
        assertTrue(ShadowToast.showedToast("Wrong password contact Admin"));
    }

    @Test
    public void anIntentThatIsNotAPdfOpensNothing() {
        FromExplorerReaderActivity reader = open(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse("file:///sdcard/notes.txt"), "text/plain")).get();
        // A text/plain type leaves fileUri null, and so does a ".pdf" path with no type set, so
        // the activity goes by the MIME type and not by the extension.
        assertNull(reader.fileUri);
        assertNull(open(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("file:///sdcard/notes.pdf"))).get().fileUri);
    }

    @Test
    public void theMenuSwitchesDarkMode() throws Exception {
        File pdf = Screens.pdf(folder.getRoot(), 2, null);
        ActivityController<FromExplorerReaderActivity> controller =
                open(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf), "application/pdf"));
        // performIdentifierAction runs the item's handler as a tap would; idling afterwards lets
        // any work the handler posts finish before darkMode is read.
        Menu menu = ((android.widget.Toolbar) controller.get().findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(R.id.menu_dark_mode, 0);
        Screens.idle();
        assertTrue(controller.get().darkMode);
    }
}
