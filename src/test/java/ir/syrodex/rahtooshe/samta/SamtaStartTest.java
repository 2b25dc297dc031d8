/*
 * Drives the login and account screens through Robolectric against the server held in rule. Each
 * test types into EnterActivity or another screen, clicks, then uses StandInServerRule.await on a
 * toast, a started activity or a finishing screen before asserting. Most tests log in first
 * through enter and awaitStart, because later screens such as password change and the comment and
 * error reports act for the missioner that login set. setUp clears SamtaActivity's static
 * missioner info so one test's login does not carry into the next. The menu tests only check which
 * activity each click starts, building each target to see that it sets up.
 */
package ir.syrodex.rahtooshe.samta;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.StandInServerRule;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class SamtaStartTest {
    @Rule public StandInServerRule rule = new StandInServerRule();

    @Before
    public void setUp() {
        // Granted before any activity is built, because setup() runs the activity's creation at
        // once and every test builds screens after this.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Clearing the static value makes the await on getMissionerInfo in
        // loginOpensMenuWithMissionerInLeftMenu wait for this test's own login, not pass on a
        // value left by an earlier test.
        SamtaActivity.setMissionerInfo(null);
    }

    /**
     * Builds a fresh EnterActivity, fills both fields and clicks OK. The click only starts the
     * request, so callers must then wait for a toast or a started activity. The screen is returned
     * so its started intents can be checked.
     */
    private Activity enter(String user, String pass) {
        Activity enter = Robolectric.buildActivity(EnterActivity.class).setup().get();
        ((EditText) enter.findViewById(R.id.enterUsernameEdit)).setText(user);
        ((EditText) enter.findViewById(R.id.enterPasswordEdit)).setText(pass);
        enter.findViewById(R.id.enterOkButton).performClick();
        return enter;
    }

    /** The screen as laid out at Robolectric's phone size (320×470 dp): each view is on it, and each field is empty. */
    private static void assertShownEmpty(Activity screen, int... ids) {
        // Runs pending main-looper work so layout has happened; until then heights are zero and
        // the checks below would fail.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        for (int id : ids) {
            View view = screen.findViewById(id);
            view.getLocationInWindow(at);
            // The view must be shown, have height and end inside the root view: a view at y=400
            // with height 80 ends at 480 and fails in a root view 470 high.
            assertTrue(view.isShown() && view.getHeight() > 0 && at[1] + view.getHeight() <= view.getRootView().getHeight());
            // Only EditText views are checked for emptiness; a button passes this line.
            assertTrue(!(view instanceof EditText) || ((EditText) view).getText().length() == 0);
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns, so the first non-null result is kept
     * in a one-element array the lambda can write, and that same intent is returned.
     */
    private static Intent awaitStart(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        StandInServerRule.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void loginOpensMenuWithMissionerInLeftMenu() throws Exception {
        Intent next = awaitStart(enter("m1001", "samta123"));
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());

        // The menu is built from the intent EnterActivity actually started, so any extras in that
        // intent reach MenuActivity.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        // The missioner info arrives after the menu starts. The left menu is opened only once that
        // info is set, so its name and file number fields are filled.
        StandInServerRule.await(() -> SamtaActivity.getMissionerInfo() != null);
        menu.findViewById(R.id.toolbarLeftMenu).performClick();
        assertEquals("محمد حسینی", ((TextView) menu.findViewById(R.id.menu_left_name)).getText().toString());
        assertEquals("88001", ((TextView) menu.findViewById(R.id.menuLeftFileNo)).getText().toString());
    }

    /** EnterActivity has no check of its own: an empty or wrong password goes to the server, whose refusal is shown. */
    @Test
    public void emptyOrWrongPasswordShowsTheServersMessage() throws Exception {
        for (String pass : new String[]{"", "wrong"}) {
            // Reset on each pass so the await sees this attempt's toast, not the previous
            // attempt's.
            ShadowToast.reset();
            Activity enter = enter("m1001", pass);
            StandInServerRule.await(() -> ShadowToast.getLatestToast() != null);
            assertEquals("نام کاربری یا کلمه عبور اشتباه است", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(enter).getNextStartedActivity());
        }
    }

    /** m1003's login sets Shangool and Mangool; SuspendUser refuses the suspended missioner, who is not remembered. */
    @Test
    public void suspendedMissionerIsToldToCompleteTheirData() throws Exception {
        Activity enter = enter("m1003", "samta789");
        StandInServerRule.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("کاربر گرامی شما باید با مراجعه به سایت  سامانه اعزام اطلاعات خود را تکمیل کنید.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(enter).getNextStartedActivity());

        // A second EnterActivity that starts nothing and does not finish shows that no login was
        // kept for m1003. This contrasts with savedLoginOpensMenuDirectly, where a kept login
        // forwards to the menu during setup().
        Activity again = Robolectric.buildActivity(EnterActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertFalse(again.isFinishing());
        assertShownEmpty(again, R.id.enterUsernameEdit, R.id.enterPasswordEdit, R.id.enterOkButton);
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneIsRefused() throws Exception {
        // Logging in first sets the missioner whose password ChangePasswordActivity changes.
        awaitStart(enter("m1001", "samta123"));
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        assertShownEmpty(change, R.id.changePasswordCurrent, R.id.changePasswordNew, R.id.changePasswordReEnter, R.id.changePasswordOkButton);
        ((EditText) change.findViewById(R.id.changePasswordNew)).setText("new12345");
        ((EditText) change.findViewById(R.id.changePasswordReEnter)).setText("new12345");
        // A wrong current password first, then the right one. Each shows exactly one toast, and
        // only the second finishes the screen.
        String[][] cases = {{"wrong", "کلمه عبور جاری نادرست است."}, {"samta123", "رمز تغییر داده شد."}};
        for (String[] c : cases) {
            ShadowToast.reset();
            ((EditText) change.findViewById(R.id.changePasswordCurrent)).setText(c[0]);
            change.findViewById(R.id.changePasswordOkButton).performClick();
            StandInServerRule.await(() -> c[1].equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, ShadowToast.shownToastCount());
            // c == cases[1] compares references, so it is true only on the second pass.
            assertEquals(c == cases[1], change.isFinishing());
        }
        ShadowToast.reset();
        // Cleared so the next EnterActivity does not forward on the stored login, and the old
        // password really reaches the server.
        change.getSharedPreferences("MySamtaRef110", 0).edit().clear().commit(); // no saved login

        Activity old = enter("m1001", "samta123");
        StandInServerRule.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("نام کاربری یا کلمه عبور اشتباه است", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(old).getNextStartedActivity());
        // The new password is accepted, so the server kept the change.
        assertEquals(MenuActivity.class.getName(), awaitStart(enter("m1001", "new12345")).getComponent().getClassName());
    }

    @Test
    public void commentAndErrorReportAreStoredWithTheMissioner() throws Exception {
        awaitStart(enter("m1001", "samta123"));
        Class<?>[] screens = {SubmitCommentActivity.class, SubmitErrorActivity.class};
        int[][] ids = {{R.id.submitCommentSubject, R.id.submitCommentText, R.id.submitCommentOkButton},
                {R.id.submitErrorSubject, R.id.submitErrorText, R.id.submitErrorOkButton}};
        // Each row of ids holds the subject field, the text field and the OK button, in that
        // order.
        for (int i = 0; i < 2; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertShownEmpty(screen, ids[i]);
            ((EditText) screen.findViewById(ids[i][0])).setText("موضوع " + i);
            ((EditText) screen.findViewById(ids[i][1])).setText("متن " + i);
            screen.findViewById(ids[i][2]).performClick();
            // The screen finishes after its submission is handled, so waiting on isFinishing puts
            // the state read below after both submissions.
            StandInServerRule.await(screen::isFinishing);
        }
        // Reads the server's state directly. Each stored entry is a subject and text pair, and
        // index 0 is the first one stored for m1001.
        State.Missioner m = rule.server.state.missioner("m1001");
        assertArrayEquals(new String[]{"موضوع 0", "متن 0"}, m.comments.get(0));
        assertArrayEquals(new String[]{"موضوع 1", "متن 1"}, m.errors.get(0));
    }

    @Test
    public void savedLoginOpensMenuDirectly() throws Exception {
        awaitStart(enter("m1001", "samta123"));
        rule.server.stop(); // the next start needs no server

        // setup() alone forwards to the menu: the intent is there without any await, and the enter
        // screen finishes itself.
        Activity again = Robolectric.buildActivity(EnterActivity.class).setup().get();
        assertEquals(MenuActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /** Stored credentials but no network at start (a device with no mobile radio, Wi-Fi off): OK logs in once Wi-Fi is back. */
    @Test
    public void storedCredentialsOfflineAtStartLogInWithOk() throws Exception {
        // The credentials are put straight into preferences instead of being saved by a login.
        RuntimeEnvironment.getApplication().getSharedPreferences("MySamtaRef110mobalegh", 0).edit()
                .putString("usermobalegh", "m1001").putString("passmobalegh", "samta123").commit();
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        // Both network types report no connection, so the start-up attempt ends with the
        // connectivity toast.
        cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi(NetworkInfo.State.DISCONNECTED));

        Activity enter = Robolectric.buildActivity(EnterActivity.class).setup().get();
        // Checked without waiting, because that toast is shown during setup().
        assertEquals("لطفا اتصال اینترنت را بررسی کنید ", ShadowToast.getTextOfLatestToast());
        cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi(NetworkInfo.State.CONNECTED));
        // The fields were never typed in, so OK logs in with the stored credentials once Wi-Fi
        // reports connected.
        enter.findViewById(R.id.enterOkButton).performClick();
        assertEquals(MenuActivity.class.getName(), awaitStart(enter).getComponent().getClassName());
    }

    /**
     * Only CONNECTED maps to a connected detailed state; any other state gives DISCONNECTED. The
     * other arguments are type Wi-Fi, subtype 0 and available true.
     */
    private static NetworkInfo wifi(NetworkInfo.State state) {
        return ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, state);
    }

    @Test
    public void forgotPasswordShowsTheServersAnswer() throws Exception {
        Activity enter = Robolectric.buildActivity(EnterActivity.class).setup().get();
        // The forgot-password link opens a dialog, not an activity, so the dialog is found through
        // ShadowDialog.
        enter.findViewById(R.id.enterForgetPassword).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.forgetPasswordIdEdit)).setText("88001");
        ((EditText) dialog.findViewById(R.id.forgetPasswordPhoneEdit)).setText("09130000003");
        dialog.findViewById(R.id.forgetPasswordButton).performClick();

        StandInServerRule.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("کلمه عبور جدید برای شما ارسال شد", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(enter).getNextStartedActivity());
    }

    @Test
    public void menuGroupsOpenEachScreen() {
        // Built without a login: only navigation is checked here, so nothing from the server is
        // awaited.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ListView list = (ListView) menu.findViewById(R.id.menuList);
        List<List<Class<?>>> groups = Arrays.asList(
                Arrays.asList(MissionerCourseActivity.class, MissionerSpecialityActivity.class, TransferActivity.class,
                        BattleFieldCertifyActivity.class, DispatchCertifyActivity.class),
                Arrays.asList(DispatchRequestActivity.class, DispatchReportActivity.class, DispatchReportingActivity.class),
                Arrays.asList(InterviewReserveActivity.class),
                Arrays.asList(MessageInboxActivity.class, MessageOutboxActivity.class, MessageComposeActivity.class),
                Arrays.asList(ManbarV02.class, KhateratV01.class, MostanadatV01.class));
        // Clicking row g at the top level opens group g. Inside a group the rows count from 0
        // again, so item i opens the i-th class of that group.
        int[] groupRows = {0, 1, 2, 3, 4};
        for (int g = 0; g < groups.size(); g++) {
            list.performItemClick(null, groupRows[g], 0);
            for (int i = 0; i < groups.get(g).size(); i++) {
                list.performItemClick(null, i, 0);
                Intent next = shadowOf(menu).getNextStartedActivity();
                assertEquals(groups.get(g).get(i).getName(), next.getComponent().getClassName());
                // Each target is built from its intent and the looper is idled, so a screen that
                // throws during creation or in queued work fails this test.
                Robolectric.buildActivity(groups.get(g).get(i).asSubclass(Activity.class), next).setup();
                shadowOf(Looper.getMainLooper()).idle();
            }
            menu.onBackPressed(); // back to the groups
        }
    }

    @Test
    public void leftMenuOpensItsScreensAndExitReturnsToMenu() {
        // AboutActivity serves as the host because it carries the toolbar's left menu. The menu is
        // reopened before each item click.
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        int[] ids = {R.id.samtaLeftMenuPassword, R.id.samtaLeftMenuComment, R.id.samtaLeftMenuError,
                R.id.samtaLeftMenuAbout, R.id.samtaLeftMenuHelp};
        Class<?>[] screens = {ChangePasswordActivity.class, SubmitCommentActivity.class, SubmitErrorActivity.class,
                AboutActivity.class, BrowserActivity.class};
        for (int i = 0; i < ids.length; i++) {
            about.findViewById(R.id.toolbarLeftMenu).performClick();
            about.findViewById(ids[i]).performClick();
            Intent next = shadowOf(about).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup();
        }
        // Exit goes up to MenuActivity with EXIT_KEY (Robolectric records no up navigation), which closes it
        about.findViewById(R.id.samtaLeftMenuExit).performClick();
        // The up intent is built by hand with EXIT_KEY set to true. Given that intent,
        // MenuActivity finishes during setup().
        Intent up = new Intent(about, MenuActivity.class).putExtra(MenuActivity.EXIT_KEY, true);
        assertTrue(Robolectric.buildActivity(MenuActivity.class, up).setup().get().isFinishing());
    }
}
