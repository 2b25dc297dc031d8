/*
 * Exercises the app's broadcast receivers, its background job wiring and a few single screens
 * under Robolectric. The notification tests set up notify settings either through EnterActivity or
 * by writing the notify_configuration preferences, then send the NotifyReceiver broadcast. They
 * wait until the server has handed out a new notify password and the app has stored it, which
 * shows the check has run. The job test queues a network-bound job while offline and checks it
 * lands with ApplicationJobService in the JobScheduler. It then starts that job by hand once
 * online.
 */
package ir.syrodex.rahtooshe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import ir.syrodex.BrowsAkhbar;
import ir.syrodex.rahtooshe.Service.ApplicationJobService;
import ir.syrodex.rahtooshe.Service.GcmJobService;
import ir.syrodex.rahtooshe.UI.CustomCrashActivity;
import ir.syrodex.rahtooshe.samta.BrowserActivity;
import ir.syrodex.rahtooshe.samta.EnterActivity;
import ir.syrodex.rahtooshe.samta.MessageDetailActivity;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    /**
     * Each test gets its own server state, including the seeded missioner and its two pending
     * messages.
     */
    @Rule public StandInServerRule rule = new StandInServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every notification posted so far through the shadow NotificationManager, in posting order.
     */
    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void notifyLoginPostsServerNotificationsOpeningMessagesAndStoresNewPassword() throws Exception {
        // Granted before the login screen starts, so the login runs with the permission held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        EnterActivity enter = Robolectric.buildActivity(EnterActivity.class).setup().get();
        ((EditText) enter.findViewById(R.id.enterUsernameEdit)).setText("m1001");
        ((EditText) enter.findViewById(R.id.enterPasswordEdit)).setText("samta123");
        ((CheckBox) enter.findViewById(R.id.enterNotifyCheckBox)).setChecked(true);
        enter.findViewById(R.id.enterOkButton).performClick();

        State.Missioner m = rule.server.state.missioner("m1001");
        // The seeded password n0tify1 must change, and the new one on the server must equal the
        // one stored under notify_password. Only both together end the wait.
        StandInServerRule.await(() -> !"n0tify1".equals(m.NotifyPassword)
                && m.NotifyPassword.equals(app.getSharedPreferences("notify_configuration", 0).getString("notify_password", null)));
        List<Notification> posted = notifications();
        // The server holds two messages for this user, so two notifications are posted; the first
        // one's tap opens MessageDetailActivity.
        assertEquals(2, posted.size());
        assertEquals("پیام تازه از دفتر", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MessageDetailActivity.class.getName(), tap.getComponent().getClassName());
        // The detail screen is built from the tap intent itself. Its title arrives after a server
        // reply, hence the await.
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, tap).setup().get();
        TextView title = (TextView) detail.findViewById(R.id.messageContextTitle);
        StandInServerRule.await(() -> "زمان اعزام".equals(title.getText().toString()));
    }

    /** With no samta login in this process, a tap opens the login screen (which resumes a saved login). */
    @Test
    public void alarmWithoutLoginPostsNotificationsOpeningLogin() throws Exception {
        // Writes the settings a past login would have stored, so the receiver can run with no
        // login in this process.
        app.getSharedPreferences("notify_configuration", 0).edit().putString("user_name", "m1001")
                .putString("user_id", "501").putString("notify_password", "n0tify1").commit();
        app.sendBroadcast(new Intent(app, NotifyReceiver.class));
        // The wait ends once the stored password differs from the seeded one, which happens only
        // after the check has replied.
        StandInServerRule.await(() -> !"n0tify1".equals(app.getSharedPreferences("notify_configuration", 0).getString("notify_password", null)));
        assertEquals(2, notifications().size());
        Intent tap = shadowOf(notifications().get(1).contentIntent).getSavedIntent();
        assertEquals(EnterActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void offlineBroadcastAsksNothing() throws Exception {
        app.getSharedPreferences("notify_configuration", 0).edit().putString("user_name", "m1001")
                .putString("user_id", "501").putString("notify_password", "n0tify1").commit();
        // Removing the active network makes the device look offline to the receiver.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(app, NotifyReceiver.class));
        // Runs the main looper for a full second of wall time, giving any request made anyway time
        // to reply from another thread.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(10))
            shadowOf(Looper.getMainLooper()).idle();
        // Both messages are still on the server and nothing was posted, so no check was made.
        assertEquals(2, rule.server.state.missioner("m1001").notify.size());
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void bootSchedulesNotifyAlarms() {
        // setPackage limits the boot broadcast to this app's receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // Two alarms are set. The second repeats every hour, 60 * 60 * 1000 = 3,600,000 ms, and
        // every alarm fires NotifyReceiver.
        assertEquals(2, alarms.size());
        assertEquals(60 * 60 * 1000, alarms.get(1).getIntervalMs());
        for (ShadowAlarmManager.ScheduledAlarm a : alarms)
            assertEquals(NotifyReceiver.class.getName(), shadowOf(a.operation).getSavedIntent().getComponent().getClassName());
    }

    /** Tasks fires the announcement broadcast itself; cls_etell then starts the notification check. */
    @Test
    public void tasksFiresEtellWhichStartsNotifyCheck() throws Exception {
        app.sendBroadcast(new Intent(app, Tasks.class));
        shadowOf(Looper.getMainLooper()).idle();
        // The last broadcast sent is the one the announcement receiver sends on, so it must target
        // NotifyReceiver.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(NotifyReceiver.class.getName(), sent.get(sent.size() - 1).getComponent().getClassName());
    }

    /**
     * Set by NetJob.onRun; static so the test can read it without holding the job instance the
     * manager runs.
     */
    static boolean ran;

    public static class NetJob extends Job {
        /**
         * Priority 1, needs network and is persisted; the test checks below that, while offline,
         * this lands the job with the system scheduler.
         */
        NetJob() { super(new Params(1).requireNetwork().persist()); }
        @Override public void onAdded() {}
        @Override public void onRun() { ran = true; }
        @Override protected void onCancel(int reason, Throwable t) {}
        /**
         * Any failure cancels the job instead of retrying it.
         */
        @Override protected RetryConstraint shouldReRunOnThrowable(Throwable t, int run, int max) { return RetryConstraint.CANCEL; }
    }

    @Test
    public void jobManagerHandsOfflineJobToApplicationJobService() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored before the job is run.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        RahtooShe.getComponent().getJobManager().addJobInBackground(new NetJob());
        JobScheduler js = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // With no network the job is not run; the wait ends once JobScheduler holds a pending job.
        StandInServerRule.await(() -> !js.getAllPendingJobs().isEmpty());
        JobInfo info = js.getAllPendingJobs().get(0);
        assertEquals(ApplicationJobService.class.getName(), info.getService().getClassName());

        shadowOf(cm).setActiveNetworkInfo(online);
        ApplicationJobService service = Robolectric.setupService(ApplicationJobService.class);
        // JobParameters has no public constructor, so one is built by reflection from the pending
        // job's id and extras, leaving everything else null, 0 or false.
        service.onStartJob(ReflectionHelpers.callConstructor(android.app.job.JobParameters.class,
                from(android.os.IBinder.class, null),
                from(String.class, null),
                from(int.class, info.getId()),
                from(android.os.PersistableBundle.class, info.getExtras()),
                from(android.os.Bundle.class, null),
                from(android.content.ClipData.class, null),
                from(int.class, 0),
                from(boolean.class, false),
                from(boolean.class, false),
                from(boolean.class, false),
                from(android.net.Uri[].class, null),
                from(String[].class, null),
                from(android.net.Network.class, null)));
        // ran is checked only after the service reports the job finished.
        StandInServerRule.await(() -> shadowOf(service).getIsJobFinished());
        assertTrue(ran);

        GcmJobService gcm = Robolectric.setupService(GcmJobService.class);
        // GcmJobService must hold the very JobManager instance the application component gives
        // out.
        assertSame(RahtooShe.getComponent().getJobManager(), ReflectionHelpers.getField(gcm, "jobManager"));
    }

    @Test
    public void crashAndBrowserScreensShowTheirContent() {
        // The crash screen needs no intent and shows its title and description strings.
        CustomCrashActivity crash = Robolectric.buildActivity(CustomCrashActivity.class).setup().get();
        assertEquals(app.getString(R.string.crash_title), ((TextView) crash.findViewById(R.id.activity_crash_loading_view_title)).getText().toString());
        assertEquals(app.getString(R.string.crash_description), ((TextView) crash.findViewById(R.id.activity_crash_loading_view_description)).getText().toString());

        // The news browser takes its title and address from the extras and loads the address in
        // its web view.
        Intent news = new Intent(app, BrowsAkhbar.class).putExtra(BrowsAkhbar.TITLE_KEY, "خبر").putExtra(BrowsAkhbar.ADDRESS_KEY, "http://news.example/1");
        BrowsAkhbar akhbar = Robolectric.buildActivity(BrowsAkhbar.class, news).setup().get();
        assertEquals("خبر", ((TextView) akhbar.findViewById(R.id.txttitle_3)).getText().toString());
        assertEquals("http://news.example/1", shadowOf((WebView) akhbar.findViewById(R.id.webView_1)).getLastLoadedUrl());

        // The help browser gets no extras and loads a fixed help address.
        BrowserActivity help = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        assertEquals("http://mobile.portal.example/help/user_help.htm", shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
