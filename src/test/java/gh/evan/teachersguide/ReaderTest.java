/*
 * Covers the readers that fetch a book by id and show it. read() stores one book under key "k1" at
 * a given database node, starts the reader with BookId "k1", and waits while worker threads
 * download, until either the progress dialog closes or the title no longer starts with "Teachers".
 * pdfUrl supplies a file: URL to a generated PDF, so the download reads from the temporary folder.
 * The page is saved in KeyStore under the book name, zero-based, while the title shows it
 * one-based.
 */
package gh.evan.teachersguide;

import static gh.evan.teachersguide.Screens.book;
import static gh.evan.teachersguide.Screens.node;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Menu;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.keystore.KeyStore;
import gh.evan.teachersguide.ReaderAct.ReaderBookActHighSchoolTerm2;
import gh.evan.teachersguide.ReaderAct.ReaderBookActTerm1;
import gh.evan.teachersguide.ReaderAct.ReaderBookExamsActivity;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @org.junit.Before
    public void newProcess() {
        Screens.newProcess();
    }

    private ActivityController<? extends ReaderBookActTerm1> read(Class<? extends ReaderBookActTerm1> reader, String node, String url)
            throws Exception {
        Screens.put(node, node("k1", book("Maths Notes", "01", url)));
        ActivityController<? extends ReaderBookActTerm1> controller =
                Robolectric.buildActivity(reader, new Intent().putExtra("BookId", "k1")).setup();
        ReaderBookActTerm1 activity = controller.get();
        // Either condition ends the wait: a loaded book changes the title and a failure closes the
        // progress dialog; waitFor gives up after about five seconds without failing.
        Screens.waitFor(() -> !activity.progressDialog.isShowing() || !activity.getTitle().toString().startsWith("Teachers"));
        return controller;
    }

    private String pdfUrl(int pages, String password) throws Exception {
        return Screens.pdf(folder.getRoot(), pages, password).toURI().toString();
    }

    @Test
    public void theReaderDownloadsAndOpensTheBookAndKeepsThePage() throws Exception {
        ActivityController<? extends ReaderBookActTerm1> controller = read(ReaderBookActTerm1.class, "BookList", pdfUrl(5, null));
        ReaderBookActTerm1 reader = controller.get();
        assertFalse(reader.progressDialog.isShowing());
        assertTrue(reader.file.exists());
        // Title format is the book name, two spaces, "Page : ", the one-based page, " /" and the
        // page count.
        assertEquals("Maths Notes  Page : 1 /5", reader.getTitle().toString());
        Screens.fling(reader.findViewById(R.id.pdf_view));
        assertEquals("Maths Notes  Page : 2 /5", reader.getTitle().toString());
        // Pausing and stopping saves index 1 for "Maths Notes", one less than the page 2 shown in
        // the title.
        controller.pause().stop();
        assertEquals(1, KeyStore.getInstance(reader).getInt("Maths Notes"));
    }

    @Test
    public void anotherNodesReaderReadsFromItsNode() throws Exception {
        // This subclass reads its book from "exam_books" and not from "BookList".
        ReaderBookActTerm1 reader = read(ReaderBookExamsActivity.class, "exam_books", pdfUrl(3, null)).get();
        assertEquals("Maths Notes  Page : 1 /3", reader.getTitle().toString());
    }

    @Test
    public void theSavedPageIsWhereTheBookOpens() throws Exception {
        // A saved index of 3 opens the book at page 4 of 5, and pressing back stores the same
        // index 3 again.
        KeyStore.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).putInt("Maths Notes", 3);
        ReaderBookActTerm1 reader = read(ReaderBookActTerm1.class, "BookList", pdfUrl(5, null)).get();
        assertEquals("Maths Notes  Page : 4 /5", reader.getTitle().toString());
        reader.onBackPressed();
        assertEquals(3, KeyStore.getInstance(reader).getInt("Maths Notes"));
    }

    @Test
    public void aFailedDownloadShowsTheErrorAndClosesTheProgress() throws Exception {
        // The URL points at a file that is never created, so the download fails and the error
        // dialog must replace the progress.
        ReaderBookActTerm1 reader = read(ReaderBookActTerm1.class, "BookList", new File(folder.getRoot(), "missing.pdf").toURI().toString()).get();
        assertFalse(reader.progressDialog.isShowing());
        assertEquals("Oops...", Screens.latestSweetAlert().getTitleText());
    }

    @Test
    public void aMissingBookShowsTheErrorAndClosesTheProgress() {
        // No book exists under "gone"; both reader classes must close their progress dialog and
        // report "Book not found".
        Intent missing = new Intent().putExtra("BookId", "gone");
        ReaderBookActTerm1 reader = Robolectric.buildActivity(ReaderBookActTerm1.class, missing).setup().get();
        Screens.idle();
        assertFalse(reader.progressDialog.isShowing());
        assertEquals("Book not found", Screens.latestSweetAlert().getContentText());
        ReaderBookActHighSchoolTerm2 other = Robolectric.buildActivity(ReaderBookActHighSchoolTerm2.class, missing).setup().get();
        Screens.idle();
        assertFalse(other.progressDialog.isShowing());
        assertEquals("Book not found", Screens.latestSweetAlert().getContentText());
    }

    @Test
    public void aBookWithAnotherPasswordCannotBeOpened() throws Exception {
        // With an unknown password the first page (index 0) cannot load; the toast appears and the
        // progress dialog is left showing.
        ReaderBookActTerm1 reader = read(ReaderBookActTerm1.class, "BookList", pdfUrl(2, "not-the-app-password")).get();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Cannot load page 0", ShadowToast.getTextOfLatestToast());
        assertTrue(reader.progressDialog.isShowing());
    }

    @Test
    public void theMenuSwitchesDarkModeAndOrientation() throws Exception {
        ActivityController<? extends ReaderBookActTerm1> controller = read(ReaderBookActTerm1.class, "BookList", pdfUrl(2, null));
        ReaderBookActTerm1 reader = controller.get();
        // The listener count taken before the switch must be unchanged afterwards, so switching
        // the mode must not leave an extra database listener.
        int listening = Screens.listeners();
        Menu menu = ((android.widget.Toolbar) reader.findViewById(R.id.toolbar)).getMenu();
        // While in light mode only the dark-mode item is offered.
        assertFalse(menu.findItem(R.id.menu_day_mode).isVisible());
        menu.performIdentifierAction(R.id.menu_landscape, 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, reader.getRequestedOrientation());
        menu.performIdentifierAction(R.id.menu_dark_mode, 0);
        Screens.idle();
        // Read again from the controller, so the instance current after the mode switch is the one
        // checked.
        ReaderBookActTerm1 dark = controller.get();
        assertTrue(dark.darkMode);
        assertEquals(listening, Screens.listeners());
        menu = ((android.widget.Toolbar) dark.findViewById(R.id.toolbar)).getMenu();
        assertFalse(menu.findItem(R.id.menu_dark_mode).isVisible());
        assertTrue(menu.findItem(R.id.menu_day_mode).isVisible());
        menu.performIdentifierAction(R.id.menu_day_mode, 0);
        Screens.idle();
        assertFalse(controller.get().darkMode);
    }
}
