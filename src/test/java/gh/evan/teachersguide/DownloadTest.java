/*
 * Robolectric tests for the download path of the free-book detail screen. Setup seeds "Freebies"
 * with one book whose URL has surrounding spaces, marks external storage as mounted and opens the
 * screen with a "BookIdFree" extra. The tests cover the permission request, the rewarded download
 * request, the completion broadcast, an unrelated completion, an unloaded ad and a failed read.
 */
package gh.evan.teachersguide;

import static gh.evan.teachersguide.Screens.book;
import static gh.evan.teachersguide.Screens.node;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.reward.FreebiesLoadListener;
import e.e.b.b.h.a.zf;
import gh.evan.teachersguide.BookDetailsActivity.FreebiesBookDetail;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private FreebiesBookDetail detail;

    @Before
    public void openTheFreeBook() {
        Screens.newProcess();
        Screens.put("Freebies", node("f1", book("Free Planner", null, " https://example.org/free/planner.pdf ")));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        detail = Robolectric.buildActivity(FreebiesBookDetail.class, new Intent().putExtra("BookIdFree", "f1")).setup().get();
        Screens.idle();
    }

    @Test
    public void theRewardDownloadsTheBookAndTheCompletionIsShown() {
        assertEquals("Free Planner", ((TextView) detail.findViewById(R.id.book_name)).getText().toString());
        assertEquals("Free Planner notes", ((TextView) detail.findViewById(R.id.book_description)).getText().toString());
        assertTrue(Screens.texts(detail.findViewById(R.id.collapsing)).contains("Free Planner"));
        // The screen asks for write access to external storage when it is created; the test then
        // answers the request as granted.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        detail.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Storage permission granted", ShadowToast.getTextOfLatestToast());

        // The button is clicked only after permission has been granted, the same order a user
        // would follow.
        detail.findViewById(R.id.button_download).performClick();
        Screens.idle();
        DownloadManager manager = (DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(manager).getRequest(detail.downloadId);
        assertEquals("https://example.org/free/planner.pdf", shadowOf(request).getUri().toString());
        // The file is named after the book, "Free Planner.pdf", inside a "Lesson plan App" folder.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Lesson plan App/Free Planner.pdf"));
        // Each download writes one log entry under "DownloaderFromfree": a 7-character key mapped
        // to "Free Planner downloaded".
        Map<?, ?> log = (Map<?, ?>) Screens.value("DownloaderFromfree");
        assertEquals(1, log.size());
        assertEquals(7, ((String) log.keySet().iterator().next()).length());
        assertEquals("Free Planner downloaded", log.values().iterator().next());
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("Downloading file"));

        // Only a completion broadcast that carries the screen's own downloadId raises the "File
        // Downloaded" alert.
        detail.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, detail.downloadId));
        Screens.idle();
        assertEquals("File Downloaded", Screens.latestSweetAlert().getTitleText());
    }

    @Test
    public void anotherDownloadsCompletionShowsNothing() {
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        // Id 99 is not the screen's download, so the latest dialog must still be the same one as
        // before.
        detail.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 99L));
        Screens.idle();
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutALoadedAdTheButtonOnlyAsksToWait() {
        ((zf) detail.rewardedAd).a.loaded = false;
        // With no loaded ad, the click only shows the wait toast and queues no download request.
        detail.findViewById(R.id.button_download).performClick();
        Screens.idle();
        assertEquals("Please wait for reward Ads to load in order to continue your download", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf((DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void aCancelledReadShowsTheError() {
        // The listener is handed a failure value directly, and the screen answers with the
        // "Oops..." alert.
        new FreebiesLoadListener(detail).b(new e.e.c.r.d_2(-3, "Permission denied"));
        assertEquals("Oops...", Screens.latestSweetAlert().getTitleText());
    }
}
