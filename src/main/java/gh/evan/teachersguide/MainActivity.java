/*
 * Main screen: a toolbar over a fragment container that starts on the dashboard and swaps sections
 * from the options menu. Each onCreate configures the shared RateManager and counts launches,
 * shows the rate dialog once its thresholds are met, and shows a notice while the first-launch
 * flag is unset. It also gets an update manager and checks for an update on create and on every
 * resume; request code 10 ties the update flow to onActivityResult. onStart creates the
 * notification channel and subscribes to a messaging topic.
 */
package gh.evan.teachersguide;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.tasks.ContinuationListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicsSubscriber;

import e.e.b.b.h.a.jb1;
import e.e.b.d.a.a.g_2;
import e.e.b.d.a.a.s;
import e.e.b.d.a.a.u;
import e.e.b.d.a.d.d_2;
import e.e.b.d.a.i.o;
import e.e.c.r.i_2;

import app.FirstTimeDialogListener;
import app.RateDialogListener;

import app.prefs.WelcomePrefs;
import app.rate.NeverAskListener;
import app.rate.RateCallback;
import app.rate.RateConfig;
import app.rate.RateManager;
import app.rate.RateStyles;
import app.rate.RemindLaterListener;
import app.rate.StoreRateListener;

import gh.evan.teachersguide.Fragments.BasicLessonFragmentTerm2;
import gh.evan.teachersguide.Fragments.BasicLessonFragmentTerm3;
import gh.evan.teachersguide.Fragments.BassicLessonFragmentTerm1old;
import gh.evan.teachersguide.Fragments.DashBoardFragment;
import gh.evan.teachersguide.Fragments.ExamQuestionsFragment;
import gh.evan.teachersguide.Fragments.FreebiesFragment;
import gh.evan.teachersguide.Fragments.GuideClassListFragment;
import gh.evan.teachersguide.Fragments.HighSchoolLessonFragmentTerm1;
import gh.evan.teachersguide.Fragments.HighSchoolLessonFragmentTerm2;
import gh.evan.teachersguide.Fragments.HighSchoolLessonFragmentTerm3;
import gh.evan.teachersguide.Fragments.TextBooksFragment;
import gh.evan.teachersguide.services.MyFirebaseMessagingService;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.Executor;

public class MainActivity extends AppCompatActivity {
    public WelcomePrefs firstTimePrefs;
    /**
     * Because this is a field initializer, the value is the activity itself; onCreate reads it as
     * the context for the update component.
     */
    public Context context = this;
    public o<e.e.b.d.a.a.a> updateInfoTask;
    /**
     * Set in onCreate; onResume and the snackbar action use it, relying on onCreate having run
     * first.
     */
    public e.e.b.d.a.a.b_2 updateManager;

    /**
     * LENGTH_INDEFINITE keeps the snackbar on screen until RESTART is tapped or it is dismissed.
     * It is shown both from the install-state listener and from onUpdateResume, so one state can
     * produce more than one snackbar.
     */
    public final void showUpdateSnackbar() {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.drawer_layout), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.updateManager.a();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.md_grey_200));
        snackbar.show();
    }

    /**
     * Registered in onCreate; it reacts only when the state's a field is 11, the same value
     * onUpdateResume checks on the result's d field.
     */
    public void onInstallStateUpdated(e.e.b.d.a.d.b_2 installState) {
        if (((d_2) installState).a == 11) {
            showUpdateSnackbar();
        }
    }

    /**
     * Callback for the first update check: both conditions must hold, and the flow starts with
     * request code 10, which onActivityResult checks. A SendIntentException is only printed, so
     * the activity keeps running without the update.
     */
    public void onUpdateCheckResult(e.e.b.d.a.a.a result) {
        if (((s) result).c == 2 && result.c(0)) {
            Log.d("UPDATE", "checkForUpdate: Update available");
            try {
                MainActivity mainActivity = this;
                this.updateManager.d(result, 0, mainActivity, 10);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            Log.d("UPDATE", "checkForUpdate: No update available");
        }
    }

    /**
     * Runs after every resume check, and its two tests are independent. A result whose c is 3
     * restarts the flow with request code 10, and a result whose d is 11 shows the snackbar, so
     * both can happen for one result.
     */
    public void onUpdateResume(e.e.b.d.a.a.a result) {
        s updateInfo = (s) result;
        if (updateInfo.c == 3) {
            try {
                MainActivity mainActivity = this;
                this.updateManager.d(result, 0, mainActivity, 10);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
        if (updateInfo.d == 11) {
            showUpdateSnackbar();
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // bundle is null only on a fresh start; after recreation the fragment manager restores the
        // shown section, and replacing it here would throw that away.
        if (bundle == null) {
            getFragmentManager().beginTransaction().replace(R.id.fragment_container, new DashBoardFragment()).commit();
        }
        i_2.b();

        // Double-checked creation of the static instance, so every later onCreate reuses it and
        // the assignments below overwrite the same object each time.
        if (RateManager.instance == null) {
            synchronized (RateManager.class) {
                if (RateManager.instance == null) {
                    RateManager.instance = new RateManager(this);
                }
            }
        }
        RateManager rateManager = RateManager.instance;
        // Thresholds for the check further down: the stored launch count must reach 11, and
        // installDate and remindInterval are passed to isOverDate with the stored dates.
        rateManager.installDate = 0;
        rateManager.launchTimes = 11;
        rateManager.remindInterval = 2;
        RateConfig rateConfig = rateManager.options;
        rateConfig.message = "Enjoying this app ? would you mind taking a moment to rate it? It won't take more than a minute. Thanks for your support!";
        rateConfig.showNeutralButton = true;
        rateManager.debug = false;
        // The listener is referenced only through this WeakReference, so get() may return null
        // later; each button listener checks callback for null.
        rateManager.options.listener = new WeakReference<>(new RateDialogListener(this));

        // Remember the first launch date
        if (rateManager.context.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor installEditor = rateManager.context.getSharedPreferences("android_rate_pref_file", 0).edit();
            installEditor.putLong("android_rate_install_date", new Date().getTime());
            installEditor.apply();
        }
        Context rateContext = rateManager.context;
        // The count is read, incremented and written back; apply updates the in-memory values at
        // once, so the read below already sees it. Example: a stored 10 becomes 11, and 11 >= 11
        // passes the launch test.
        int launchTimes = rateContext.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor launchEditor = rateContext.getSharedPreferences("android_rate_pref_file", 0).edit();
        launchEditor.putInt("android_rate_launch_times", launchTimes);
        launchEditor.apply();

        // Show the rate dialog in debug mode or once all launch, install and remind conditions are met
        RateManager currentManager = RateManager.instance;
        SharedPreferences ratePrefs = currentManager.context.getSharedPreferences("android_rate_pref_file", 0);
        // Evaluated left to right with short-circuiting: debug alone is enough. Otherwise the
        // agree flag must still be true, since the positive and never buttons clear it, and all
        // three thresholds must pass. A missing remind time reads as 0.
        boolean shouldShowRateDialog = currentManager.debug
                || (ratePrefs.getBoolean("android_rate_is_agree_show_dialog", true)
                && ratePrefs.getInt("android_rate_launch_times", 0) >= currentManager.launchTimes
                && RateManager.isOverDate(ratePrefs.getLong("android_rate_install_date", 0L), currentManager.installDate)
                && RateManager.isOverDate(ratePrefs.getLong("android_rate_remind_interval", 0L), currentManager.remindInterval));
        if (shouldShowRateDialog) {
            RateManager dialogManager = RateManager.instance;
            // No dialog is built for a finishing activity, whose window is going away.
            if (!isFinishing()) {
                RateConfig dialogOptions = dialogManager.options;
                int sdkVersion = Build.VERSION.SDK_INT;
                AlertDialog.Builder builder = new AlertDialog.Builder(this,
                        sdkVersion == 21 || sdkVersion == 22 ? RateStyles.CustomLollipopDialogStyle : 0);
                String message = dialogOptions.message;
                // Each text prefers the explicit string and falls back to its resource id; message
                // is set above, so its resource is not used here.
                builder.setMessage(message == null ? getString(dialogOptions.messageResId) : message);
                if (dialogOptions.showTitle) {
                    String title = dialogOptions.title;
                    builder.setTitle(title == null ? getString(dialogOptions.titleResId) : title);
                }
                builder.setCancelable(dialogOptions.cancelable);
                Reference<RateCallback> listenerReference = dialogOptions.listener;
                RateCallback callback;
                if (listenerReference != null) {
                    callback = listenerReference.get();
                } else {
                    callback = null;
                }
                String positiveText = dialogOptions.positiveText;
                // The positive button is always added; the neutral one appears because
                // showNeutralButton was set above, and the negative one depends on
                // showNegativeButton.
                builder.setPositiveButton(positiveText == null ? getString(dialogOptions.positiveTextResId) : positiveText, new StoreRateListener(dialogOptions, this, callback));
                if (dialogOptions.showNeutralButton) {
                    String neutralText = dialogOptions.neutralText;
                    builder.setNeutralButton(neutralText == null ? getString(dialogOptions.neutralTextResId) : neutralText, new RemindLaterListener(this, callback));
                }
                if (dialogOptions.showNegativeButton) {
                    String negativeText = dialogOptions.negativeText;
                    builder.setNegativeButton(negativeText == null ? getString(dialogOptions.negativeTextResId) : negativeText, new NeverAskListener(this, callback));
                }
                builder.create().show();
            }
        }


        WelcomePrefs welcomePrefs = new WelcomePrefs(this);
        this.firstTimePrefs = welcomePrefs;
        // The notice shows while IsFirstTimeLaunch is missing or true; this method only reads the
        // flag.
        if (welcomePrefs.preferences.getBoolean("IsFirstTimeLaunch", true)) {
            SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            pDialog.setTitleText("Please read")
                    .setContentText("We do not claim any ownership of the materials here, this app is design to provide guide and easy reference (access) to teachers.\n Pls only access materials you need to save bandwidth(Servers)")
                    .setConfirmText("Proceed")
                    .setConfirmClickListener(new FirstTimeDialogListener(this))
                    .show();
        }

        Context updateContext = this.context;
        u updateComponent;
        // The update component is built once under the class lock and cached in jb1.c; the
        // application context is preferred, and the activity context is used only when it is null.
        synchronized (jb1.class) {
            if (jb1.c == null) {
                Context applicationContext = updateContext.getApplicationContext();
                g_2 updateModule = new g_2(applicationContext != null ? applicationContext : updateContext);
                jb1.i0(updateModule, g_2.class);
                jb1.c = new u(updateModule);
            }
            updateComponent = jb1.c;
        }
        this.updateManager = updateComponent.f.a();
        // The same b() query runs again in onResume, which follows onCreate, so a fresh start
        // triggers both onUpdateCheckResult and onUpdateResume.
        o<e.e.b.d.a.a.a> updateInfoTaskResult = this.updateManager.b();
        this.updateInfoTask = updateInfoTaskResult;

        updateInfoTaskResult.b(e.e.b.d.a.i.d_2.a, (e.e.b.d.a.i.b_2<e.e.b.d.a.a.a>) this::onUpdateCheckResult);
        e.e.b.d.a.d.c_2 installStateListener = this::onInstallStateUpdated;
        this.updateManager.c(installStateListener);
        this.updateManager.e(installStateListener);
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Each menu item shows its section in place of the current one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment section;
        switch (item.getItemId()) {
            case R.id.menu_home: section = new DashBoardFragment(); break;
            case R.id.menu_basic_term1: section = new GuideClassListFragment(); break;
            case R.id.menu_basic_term1_old: section = new BassicLessonFragmentTerm1old(); break;
            case R.id.menu_basic_term2: section = new BasicLessonFragmentTerm2(); break;
            case R.id.menu_basic_term3: section = new BasicLessonFragmentTerm3(); break;
            case R.id.menu_jhs_semester1: section = new HighSchoolLessonFragmentTerm1(); break;
            case R.id.menu_jhs_semester2: section = new HighSchoolLessonFragmentTerm2(); break;
            case R.id.menu_jhs_term3: section = new HighSchoolLessonFragmentTerm3(); break;
            case R.id.menu_text_books: section = new TextBooksFragment(); break;
            case R.id.menu_exams: section = new ExamQuestionsFragment(); break;
            case R.id.menu_extras: section = new FreebiesFragment(); break;
            default: return super.onOptionsItemSelected(item);
        }
        // Sections are replaced without addToBackStack, so Back leaves the activity instead of
        // returning to the previous section.
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, section).commit();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queries again on every resume, so onUpdateResume sees the state current at that moment.
        o<e.e.b.d.a.a.a> appUpdateInfoTask = this.updateManager.b();
        appUpdateInfoTask.b(e.e.b.d.a.i.d_2.a, (e.e.b.d.a.i.b_2<e.e.b.d.a.a.a>) this::onUpdateResume);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so any other result for the update request, including a
        // cancel, is only logged and nothing retries here.
        if (requestCode == 10 && resultCode != -1) {
            Log.d("checkUpdate", "Update flow failed! Result code: " + resultCode);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        MyFirebaseMessagingService.createNotificationChannel(this);

        // Subscribe to the topic once the topics subscriber task succeeds
        Task<TopicsSubscriber> subscriberTask = FirebaseMessaging.getInstance().topicsSubscriberTask;
        // The continuation subscribes to the isAlerTeachersGuide topic and runs on the main-thread
        // executor.
        SuccessContinuation<TopicsSubscriber, Void> subscribeContinuation = subscriber -> subscriber.subscribeToTopic("isAlerTeachersGuide");
        TaskImpl subscriberTaskImpl = (TaskImpl) subscriberTask;
        Executor executor = TaskExecutors.MAIN_THREAD;
        TaskImpl resultTask = new TaskImpl<>();
        // The listener is queued before flushIfComplete, so it is already present when the queue
        // is flushed; the subscription is requested again on every start.
        subscriberTaskImpl.listenerQueue.add(new ContinuationListener<>(executor, subscribeContinuation, resultTask));
        subscriberTaskImpl.flushIfComplete();
        // DARK_STYLE is a static flag, so this sets it again for the whole process.
        SweetAlertDialog.DARK_STYLE = true;
    }
}
