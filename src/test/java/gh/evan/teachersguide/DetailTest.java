/*
 * Robolectric tests for the two book detail screens. Each test calls Screens.newProcess() and
 * seeds the "BookList" and "HighSchoolTerm2Book" nodes, then opens a screen with a "BookId" extra.
 * The tests check the shown name and description, the delayed read button, the reader it starts
 * and the back path. They also check what happens with a missing, empty or offline book, and that
 * listeners are released on close.
 */
package gh.evan.teachersguide;

import static gh.evan.teachersguide.Screens.book;
import static gh.evan.teachersguide.Screens.node;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import app.reward.HighTerm2DetailActivity;
import gh.evan.teachersguide.BookDetailsActivity.BookDetailActivity;
import gh.evan.teachersguide.ReaderAct.ReaderBookActHighSchoolTerm2;
import gh.evan.teachersguide.ReaderAct.ReaderBookActTerm1;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private String imageUrl;

    @Before
    public void data() throws Exception {
        Screens.newProcess();
        // A real 4 by 4 PNG in a temporary folder gives the cover a local file URI, so image
        // loading can finish without a network.
        File image = folder.newFile("cover.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
        }
        imageUrl = image.toURI().toString();
        java.util.Map<String, Object> english = book("English Week 1", "01", "x");
        english.put("image", imageUrl);
        Screens.put("BookList", node("b1", english));
        Screens.put("HighSchoolTerm2Book", node("h1", book("Science Semester 2", "h1", "x")));
    }

    /**
     * Idling after setup lets queued work run before the caller makes its assertions.
     */
    private <T extends Activity> T open(Class<T> screen, String bookId) {
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("BookId", bookId)).setup().get();
        Screens.idle();
        return activity;
    }

    /** Shows the book, enables reading after 3 s, reads through the rewarded ad, leaves through the interstitial. */
    private void detailAndRead(Activity detail, String name, Class<?> reader, String bookId) throws Exception {
        assertEquals(name, ((TextView) detail.findViewById(R.id.book_name)).getText().toString());
        // The test expects the description to be the name followed by " notes", for example
        // "English Week 1 notes".
        assertEquals(name + " notes", ((TextView) detail.findViewById(R.id.book_description)).getText().toString());
        assertTrue(Screens.texts(detail.findViewById(R.id.collapsing)).contains(name));
        Button read = detail.findViewById(R.id.button);
        assertFalse(read.isEnabled());
        // 3100 ms is the 3 s wait plus 100 ms of margin; idling afterwards runs whatever has
        // become due.
        Thread.sleep(3100);
        Screens.idle();
        assertTrue(read.isEnabled());

        read.performClick();
        Screens.idle();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(reader.getName(), intent.getComponent().getClassName());
        assertEquals(bookId, intent.getStringExtra("BookId"));

        // Back does not finish the screen at once; the screen finishes only after the queued work
        // runs.
        detail.onBackPressed();
        assertFalse(detail.isFinishing());
        Screens.idle();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void bookDetailShowsTheBookAndOpensItsReader() throws Exception {
        BookDetailActivity detail = open(BookDetailActivity.class, "b1");
        detailAndRead(detail, "English Week 1", ReaderBookActTerm1.class, "b1");
        // The cover loads asynchronously, so the test waits for a drawable before asserting.
        Screens.waitFor(() -> ((ImageView) detail.findViewById(R.id.img_book)).getDrawable() != null);
        assertNotNull(((ImageView) detail.findViewById(R.id.img_book)).getDrawable());
    }

    @Test
    public void highSchoolDetailShowsTheBookAndOpensItsReader() throws Exception {
        detailAndRead(open(HighTerm2DetailActivity.class, "h1"), "Science Semester 2", ReaderBookActHighSchoolTerm2.class, "h1");
    }

    @Test
    public void aMissingBookLeavesTheScreenAsItIs() {
        // "gone" has no entry in the seeded nodes, so book stays null and the screen stays open.
        HighTerm2DetailActivity detail = open(HighTerm2DetailActivity.class, "gone");
        assertNull(detail.book);
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aClosedDetailScreenStopsListening() {
        // The listener count must match before and after full create-to-destroy runs of both
        // screens, so each screen must remove what it added.
        int listening = Screens.listeners();
        Robolectric.buildActivity(BookDetailActivity.class, new Intent().putExtra("BookId", "b1")).setup().pause().stop().destroy();
        Robolectric.buildActivity(HighTerm2DetailActivity.class, new Intent().putExtra("BookId", "h1")).setup().pause().stop().destroy();
        Screens.idle();
        assertEquals(listening, Screens.listeners());
    }

    @Test
    public void anEmptyIdClosesTheScreen() {
        // An empty id finishes the screen, whereas an unknown one leaves it open.
        assertTrue(open(BookDetailActivity.class, "").isFinishing());
    }

    @Test
    public void offlineDetailShowsTheConnectionError() {
        // With the connection reported as down, the screen shows the "Oops..." alert instead of
        // data.
        Screens.offline();
        open(HighTerm2DetailActivity.class, "h1");
        assertEquals("Oops...", Screens.latestSweetAlert().getTitleText());
    }
}
