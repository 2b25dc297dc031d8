/*
 * Robolectric checks of app start. The launcher intent must target ActivityLogin, a server login
 * must open ActivityMain with the user's name and the library page, and each drawer entry must
 * swap its fragment into menu_containers. page, shared with AccountsTest, advances the main
 * looper's clock past the delayed swap and reads the fragment left in the container.
 */
package ir.syrodex.rahtooshe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import ir.syrodex.rahtooshe.UI.LoginRegister.ActivityLogin;
import ir.syrodex.rahtooshe.UI.LoginRegister.ChangePasswordF;
import ir.syrodex.rahtooshe.UI.LoginRegister.EditProfile;
import ir.syrodex.rahtooshe.UI.LoginRegister.MainHistoryF;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentAboutUs;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentFeedBacks;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentLibrary;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentNotes;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentReadContents;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentReportBugs;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentSearch;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentSecondaryCategories;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentSettings;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentUpdates;
import ir.syrodex.rahtooshe.UI.shop.shoppFragment_j_v2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainStartTest {
    /**
     * Only loginOpensMainWithUserNameAndLibrary logs in through the rule's server.
     */
    @Rule public StandInServerRule rule = new StandInServerRule();

    static Fragment page(ActivityMain main) {
        // page swaps are posted with the drawer's 400 ms delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Returns null if no fragment sits in menu_containers.
        return main.getSupportFragmentManager().findFragmentById(R.id.menu_containers);
    }

    @Test
    public void launcherOpensLogin() {
        // The launch Intent comes from the manifest's launcher entry, so this checks which
        // activity the app starts from.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(ActivityLogin.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void loginOpensMainWithUserNameAndLibrary() throws Exception {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText("ali");
        ((EditText) login.findViewById(R.id.password)).setText("ali12345");
        login.findViewById(R.id.button_login).performClick();
        // Waits for the login screen to finish; the started ActivityMain Intent is then read from
        // its queue.
        StandInServerRule.await(() -> login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());

        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, next).setup().get();
        TextView name = main.findViewById(R.id.name_jj);
        StandInServerRule.await(() -> name.getText().length() > 0);
        // The header shows the first name, three spaces and the last name, filled in once the
        // user's data comes back.
        assertEquals("علی   رضایی", name.getText().toString());
        assertTrue(page(main) instanceof FragmentLibrary);
    }

    @Test
    public void eachDrawerEntryOpensItsPage() {
        // Built without an Intent or a login, so the drawer pages are opened with no signed-in
        // user.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // a MaterialRippleLayout entry hands its click listener to its one child, the title
        Object[][] entries = {
                {R.id.category_title, FragmentSecondaryCategories.class},
                {R.id.notebooks, FragmentNotes.class}, {R.id.shopping, shoppFragment_j_v2.class},
                {R.id.settings, FragmentSettings.class}, {R.id.search, FragmentSearch.class},
                {R.id.feed_backs, FragmentFeedBacks.class}, {R.id.report_bugs, FragmentReportBugs.class},
                {R.id.update_software, FragmentUpdates.class}, {R.id.about_us, FragmentAboutUs.class},
                {R.id.read_contents, FragmentReadContents.class}, {R.id.settings_profiles_user, EditProfile.class},
                {R.id.settings_user_histor_t, MainHistoryF.class}, {R.id.settings_change_pass_t, ChangePasswordF.class},
                {R.id.library_title, FragmentLibrary.class}};
        // All entries run in order inside one ActivityMain, so each click replaces the page the
        // previous entry left, ending back on the library.
        for (Object[] entry : entries) {
            main.findViewById((Integer) entry[0]).performClick();
            Fragment shown = page(main);
            assertEquals(entry[1], shown.getClass());
            // isShown also needs every ancestor of the view to be visible, so a page inside a
            // hidden container fails here.
            assertTrue(entry[1] + " shows no view", shown.getView() != null && shown.getView().isShown());
        }
    }
}
