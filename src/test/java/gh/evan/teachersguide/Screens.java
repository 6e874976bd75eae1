/*
 * Shared helpers for the Robolectric screen tests. newProcess clears the app's static singletons
 * and flags; put and value write and read database paths and then idle the main looper so
 * listeners receive the change; listeners counts registrations so tests can check that screens
 * remove theirs. Gestures are sent as raw MotionEvents, and dialog lookups read Robolectric's list
 * of shown dialogs. Most helpers idle the main looper because the app delivers results by posting
 * to it.
 */
package gh.evan.teachersguide;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import e.e.c.r.i_2;

/** Helpers for the screen tests: data, the main looper, gestures and what a screen shows. */
final class Screens {
    private Screens() {
    }

    /** Drops the app's process-wide objects, so that each test starts like a new process. */
    static void newProcess() {
        // Nulling the singletons makes the next getInstance build a fresh one, and the b_2 fields
        // go back to 1, 0 and true so that a test changing them does not affect later tests.
        app.keystore.KeyStore.sKeyStore = null;
        app.rate.RateManager.instance = null;
        e.e.b.b.h.a.jb1.c = null;
        e.e.b.d.a.a.b_2.availability = 1;
        e.e.b.d.a.a.b_2.installStatus = 0;
        e.e.b.d.a.a.b_2.allowed = true;
    }

    /** Replaces the value at a path of the database stand-in and delivers the change. */
    static void put(String path, Object value) {
        // Idling after the write delivers the change to every listener before the caller checks
        // the screen.
        i_2.b().c(path).l(value);
        idle();
    }

    /** The value at a path of the database stand-in, read once through a single-value listener. */
    static Object value(String path) {
        // A one-element array carries the value out of the callback; it stays null if no snapshot
        // arrives while the looper is idled.
        Object[] value = new Object[1];
        e.e.c.r.g_2 reference = i_2.b().c(path);
        reference.addValueEventListener(new e.e.c.r.n(reference, new e.e.c.r.u() {
            @Override
            public void f(e.e.c.r.c_2 snapshot) {
                value[0] = snapshot.a_4.o.getValue();
            }

            @Override
            public void b(e.e.c.r.d_2 error) {
            }
        }));
        idle();
        return value[0];
    }

    /** How many value listeners the database stand-in holds. */
    static int listeners() {
        try {
            // Reflection reads the private registrations list of the repo; tests compare its size
            // before and after an action to detect leaked listeners.
            java.lang.reflect.Field registrations = e.e.c.r.y.n.class.getDeclaredField("registrations");
            registrations.setAccessible(true);
            return ((List<?>) registrations.get(i_2.b().repo)).size();
        } catch (ReflectiveOperationException e) {
            // A failed lookup becomes a test failure rather than a checked exception every caller
            // would have to declare.
            throw new AssertionError(e);
        }
    }

    /**
     * Arguments alternate key, value; each key must be a String, and an odd count throws
     * ArrayIndexOutOfBoundsException. LinkedHashMap keeps insertion order, so rows appear in the
     * order given.
     */
    static Map<String, Object> node(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static Map<String, Object> book(String name, String menuId, String url) {
        // For example book("Maths Notes", "01", url) gives description "Maths Notes notes", an
        // empty image and menuId "01".
        return node("name", name, "description", name + " notes", "image", "", "menuId", menuId, "url", url);
    }

    /** Runs the main looper until the condition holds, while worker threads finish their part. */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds; on timeout it returns quietly, so
        // callers must assert afterwards.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
    }

    /** A PDF with the given pages, encrypted with the password when one is given. */
    static java.io.File pdf(java.io.File dir, int pages, String password) throws java.io.IOException {
        // Created inside the given folder so that the TemporaryFolder rule removes it after the
        // test.
        java.io.File file = java.io.File.createTempFile("book", ".pdf", dir);
        try (org.apache.pdfbox.pdmodel.PDDocument document = new org.apache.pdfbox.pdmodel.PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new org.apache.pdfbox.pdmodel.PDPage());
            }
            if (password != null) {
                // The owner password is the user password with "-owner" appended; default
                // permissions are kept.
                document.protect(new org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy(
                        password + "-owner", password, new org.apache.pdfbox.pdmodel.encryption.AccessPermission()));
            }
            document.save(file);
        }
        return file;
    }

    static void idle() {
        // Runs the tasks already due on the main looper; delayed tasks need
        // ShadowLooper.idleMainLooper with a duration, as the dialog tests use.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes the app's connectivity check see no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** A drag of several moves from the top of the view downwards. */
    static void pullDown(View view) {
        // Down at y=5, moves at y=100, 150, 200 and 250 spaced 10 ms apart, up at y=300 after 100
        // ms; the several moves let a swipe-refresh layout register a drag.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 5, 0));
        for (int y = 100; y <= 250; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + y / 5, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 300, 0));
        idle();
    }

    /** A fling from right to left over the view. */
    static void fling(View view) {
        // Travels 290 px leftwards in 40 ms, fast enough to count as a fling to the next page.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 150, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    /**
     * Reports the visibility of the first ProgressBar child, and false when the layout has none.
     */
    static boolean spinning(ViewGroup swipeLayout) {
        for (int i = 0; i < swipeLayout.getChildCount(); i++) {
            if (swipeLayout.getChildAt(i) instanceof ProgressBar) {
                return swipeLayout.getChildAt(i).getVisibility() == View.VISIBLE;
            }
        }
        return false;
    }

    /** The last shown SweetAlertDialog with this title, or null. */
    static SweetAlertDialog sweetAlert(String title) {
        // Every match overwrites the previous one, so the last shown dialog with the title wins.
        SweetAlertDialog found = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SweetAlertDialog && title.equals(((SweetAlertDialog) dialog).getTitleText())) {
                found = (SweetAlertDialog) dialog;
            }
        }
        return found;
    }

    static SweetAlertDialog latestSweetAlert() {
        // Throws ClassCastException if the most recent dialog is not a SweetAlertDialog.
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // AppRunner.visibleTexts appends the texts it finds under the view into the list.
        AppRunner.visibleTexts(view, texts);
        return texts;
    }
}
