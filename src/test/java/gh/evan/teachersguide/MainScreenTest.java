/*
 * Drives MainActivity under Robolectric. Before each test the process-wide state is reset, one
 * class and seven recent messages are written through Screens.put, and launch() starts the
 * activity and drains the main looper. The tests cover the first-run notice, the rate prompt,
 * whose counters live in the "android_rate_pref_file" preferences, the update flow steered by
 * static fields of b_2, the topic subscription and notification channel, the dashboard quote and
 * badge, and the cards. Preferences persist between launches within a test, so the rate tests seed
 * their counters before launching.
 */
package gh.evan.teachersguide;

import static gh.evan.teachersguide.Screens.node;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import e.e.b.d.a.a.b_2;
import com.google.firebase.messaging.TopicsSubscriber;
import com.google.firebase.messaging.FirebaseMessaging;
import gh.evan.teachersguide.services.MyFirebaseMessagingService;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Milliseconds in one day; used to move the stored reminder time three days into the past.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Before
    public void data() {
        Screens.newProcess();
        Screens.put("Classes", node("01", node("name", "Class One", "image", "")));
        messages(7);
    }

    /**
     * Each call replaces the user's whole message node, so calling it again on a running screen
     * checks that the badge follows live changes.
     */
    private static void messages(int count) {
        Map<String, Object> messages = node();
        for (int i = 0; i < count; i++) {
            // Every message is stamped two hours before the current clock, which the notification
            // list renders as "2 hours ago".
            messages.put("m" + i, node("title", "Title " + i, "message", "Message " + i,
                    "timeStampValue", org.robolectric.shadows.ShadowSystem.currentTimeMillis() - 2 * 60 * 60 * 1000));
        }
        // After setUp the badge reads "07", so the activity takes its count from this path.
        Screens.put("teachers_guide_user_notification/local-teacher", messages);
    }

    private static SharedPreferences ratePrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("android_rate_pref_file", 0);
    }

    private MainActivity launch() {
        // setupActivity runs the full create-to-resume sequence, and idling afterwards runs what
        // onCreate posted, such as dialogs and listener results.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Screens.idle();
        return main;
    }

    @Test
    public void theFirstRunNoticeIsShownUntilItIsRead() {
        launch();
        SweetAlertDialog notice = Screens.sweetAlert("Please read");
        assertEquals("Proceed", notice.getConfirmText());
        // The dialog closes only after a delay, so the looper is advanced by one second before
        // isShowing is checked; by then IsFirstTimeLaunch has been stored as false.
        notice.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(notice.isShowing());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("Welcome-text-change", 0)
                .getBoolean("IsFirstTimeLaunch", true));

        // A second launch shows no new notice: the last dialog with that title is still the one
        // from the first launch.
        launch();
        assertSame(notice, Screens.sweetAlert("Please read"));
    }

    @Test
    public void theRatePromptIsDueOnTheEleventhLaunchAndRateOpensTheStore() {
        // Ten stored launches; this launch counts as the eleventh, which is when the prompt is
        // due.
        ratePrefs().edit().putInt("android_rate_launch_times", 10).commit();
        MainActivity main = launch();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(rate).getMessage().toString().startsWith("Enjoying this app ?"));
        assertEquals("Later", rate.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals("No", rate.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Rate", rate.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Rate opens the Play Store page of the app, stores false for
        // android_rate_is_agree_show_dialog so the prompt stays off, and logs the button code
        // under the activity's class name.
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=gh.evan.teachersguide", store.getDataString());
        assertFalse(ratePrefs().getBoolean("android_rate_is_agree_show_dialog", true));
        assertTrue(ShadowLog.getLogsForTag(MainActivity.class.getName()).stream()
                .anyMatch(log -> log.msg.equals("Rate dialog button: " + DialogInterface.BUTTON_POSITIVE)));
    }

    @Test
    public void theRatePromptWaitsForLaunchesAndForTwoDaysAfterLater() {
        // With fresh preferences the launch count is too low, so no dialog has been shown at all.
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With 20 launches the prompt appears; pressing Later stores a reminder time, so the next
        // launch adds no dialog and the latest one stays the same instance.
        ratePrefs().edit().putInt("android_rate_launch_times", 20).commit();
        launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Screens.idle();
        AlertDialog later = ShadowAlertDialog.getLatestAlertDialog();
        launch();
        assertSame(later, ShadowAlertDialog.getLatestAlertDialog());

        // Moving the reminder time three days back passes the two-day wait, so this launch shows a
        // new prompt.
        ratePrefs().edit().putLong("android_rate_remind_interval", System.currentTimeMillis() - 3 * DAY).commit();
        launch();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(later == again);
        // No turns the prompt off for good: even with the reminder time reset to 0, the next
        // launch shows no new dialog.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        ratePrefs().edit().putLong("android_rate_remind_interval", 0).commit();
        launch();
        assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void anAvailableUpdateStartsTheUpdateFlow() {
        // With availability set to 2, launch must start an activity for result with request code
        // 10.
        b_2.availability = 2;
        MainActivity main = launch();
        assertEquals(10, shadowOf(main).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void aDownloadedUpdateOffersARestartThatCompletesIt() {
        // With installStatus at 11 the launch shows the update message with a RESTART button, and
        // clicking it leaves installStatus at 4.
        b_2.installStatus = 11;
        MainActivity main = launch();
        View decor = main.getWindow().getDecorView();
        assertTrue(Screens.texts(decor).contains("An update has just been downloaded."));
        Button restart = findButton(decor, "RESTART");
        restart.performClick();
        assertEquals(4, b_2.installStatus);
    }

    /**
     * Depth-first search of the view tree for a Button whose text equals the given string; returns
     * the first match in child order, or null when there is none.
     */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void startSubscribesToTheTopicAndPreparesTheChannel() throws Exception {
        MainActivity main = launch();
        // A one-element array lets the lambda pass the subscriber out to the assertion.
        TopicsSubscriber[] subscriber = new TopicsSubscriber[1];
        FirebaseMessaging.getInstance().topicsSubscriberTask.addOnSuccessListener(Runnable::run, s -> subscriber[0] = s);
        assertTrue(subscriber[0].topics.contains("isAlerTeachersGuide"));
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel(MyFirebaseMessagingService.CHANNEL_ID));
        // getServiceInfo throws NameNotFoundException unless the manifest declares the messaging
        // service, so reaching the assertion proves it is registered.
        assertNotNull(main.getPackageManager().getServiceInfo(new ComponentName(main, MyFirebaseMessagingService.class), 0));
    }

    @Test
    public void theApplicationSetsUpTheDialogStyle() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppLessonPlan);
        // The flag is cleared first and onCreate is run again, so a true value can only come from
        // the application's own setup.
        SweetAlertDialog.DARK_STYLE = false;
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(SweetAlertDialog.DARK_STYLE);
    }

    @Test
    public void theDashboardShowsTheQuoteAndTheBadge() {
        MainActivity main = launch();
        String quote = ((TextView) main.findViewById(R.id.txt_quote)).getText().toString();
        // The quote must be wrapped in double quotes around at least one character.
        assertTrue(quote.matches("\".+\""));
        TextView badge = main.findViewById(R.id.badge_notification);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The count is padded to two digits (7 gives "07", 12 gives "12"), and zero messages hide
        // the badge instead of showing "00".
        assertEquals("07", badge.getText().toString());
        messages(12);
        assertEquals("12", badge.getText().toString());
        messages(0);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void noMessagesLeaveTheBadgeHidden() {
        messages(0);
        MainActivity main = launch();
        assertEquals(View.GONE, main.findViewById(R.id.badge_notification).getVisibility());
    }

    @Test
    public void theCardsShareRepairSettingsAndNotifications() {
        MainActivity main = launch();
        // Share goes through a chooser wrapping a text/plain intent whose text is the share text,
        // a newline and the store link.
        main.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(main.getString(R.string.share_app_text) + "\n" + main.getString(R.string.playstore_link_app),
                share.getStringExtra(Intent.EXTRA_TEXT));

        main.findViewById(R.id.btn_settings).performClick();
        assertEquals("Action not set yet", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.btn_repair).performClick();
        // Cancel closes the notice after a delay, hence the one-second advance; Confirm on a fresh
        // notice clears the application's user data.
        SweetAlertDialog repair = Screens.sweetAlert("Notice !!!");
        repair.getButton(SweetAlertDialog.BUTTON_CANCEL).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(repair.isShowing());
        main.findViewById(R.id.btn_repair).performClick();
        Screens.sweetAlert("Notice !!!").getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(shadowOf(main.getSystemService(ActivityManager.class)).isApplicationUserDataCleared());

        main.findViewById(R.id.btn_notifications).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), intent.getComponent().getClassName());
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        Screens.idle();
        ViewGroup rows = notifications.findViewById(R.id.recycler_notifications);
        // One row per seeded message; the first row shows title, message and relative time, and
        // tapping row 3 shows its message in a dialog.
        assertEquals(7, rows.getChildCount());
        assertEquals(java.util.Arrays.asList("Title 0", "Message 0", "2 hours ago"), Screens.texts(rows.getChildAt(0)));
        rows.getChildAt(3).performClick();
        assertEquals("Message 3", Screens.latestSweetAlert().getContentText());
    }
}
