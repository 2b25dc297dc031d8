/*
 * Robolectric tests that drive the account screens the way a user would. Each test builds an
 * activity, types into its fields and clicks, then polls with StandInServerRule.await until a
 * toast, an error mark, a finishing screen or a started activity shows the outcome. Screens are
 * chained by taking the Intent the previous screen started and building the next activity from it,
 * so any extras pass along. What the app sent is checked in rule.server.state, which the user
 * helper reads afresh on every call. Before each test the saved current page in SP is cleared, so
 * ActivityMain opens its default page.
 */
package ir.syrodex.rahtooshe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import ir.syrodex.rahtooshe.CoreApplication.Commons.SP;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.SweetAlert.AlachiqAlertDialog;
import ir.syrodex.EditProfilePub;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentNoteInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Poems;
import ir.syrodex.rahtooshe.UI.LoginRegister.ActivityEnableUser;
import ir.syrodex.rahtooshe.UI.LoginRegister.ActivityForgetPassword;
import ir.syrodex.rahtooshe.UI.LoginRegister.ActivityLogin;
import ir.syrodex.rahtooshe.UI.LoginRegister.ActivityProfile;
import ir.syrodex.rahtooshe.UI.LoginRegister.ActivityRegister;
import ir.syrodex.rahtooshe.UI.LoginRegister.FragmentChangePassword;
import ir.syrodex.rahtooshe.jSource.SharedPreference1;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import server.State;

/** The account jobs of ActivityLogin and ActivityMain's drawer against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own rule instance.
     * Tests read and seed rule.server.state directly, and a refused registration leaves its users
     * list at two entries.
     */
    @Rule public StandInServerRule rule = new StandInServerRule();

    @Before
    public void firstPageIsTheLibrary() {
        // SP keeps its instance across tests, and with it the page the last test left open
        SP.getInstance().setString(SP.SharedPrefsTypes.currentView, "");
    }

    /**
     * Runs every task already queued on the main looper without moving the clock, so tasks posted
     * with a delay stay queued; MainStartTest.page advances the clock for those.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks a button and idles (Butter Knife ignores the next click until the looper ran). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Returns null while no error mark is set, so assertNotNull checks that validation marked the
     * field.
     */
    private static CharSequence error(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getError();
    }

    /**
     * ShadowToast.showedToast matches any toast shown since the last ShadowToast.reset, not only
     * the latest one, so an earlier identical toast in the same test would satisfy the wait at
     * once.
     */
    private static void awaitToast(String text) throws Exception {
        StandInServerRule.await(() -> ShadowToast.showedToast(text));
    }

    /** Opens the screen an ActivityLogin button starts. */
    private static <T extends Activity> T fromLogin(int button, Class<T> screen) {
        // A fresh login screen is built on each call, so nothing typed into another login screen
        // carries over.
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        click(login, button);
        Intent next = shadowOf(login).getNextStartedActivity();
        // Fails when the button opens a different screen; getNextStartedActivity also takes the
        // Intent off the queue.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built with the captured Intent, so any extras the login screen put on it
        // reach the new activity.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Waits for the screen to start ActivityMain, and creates it. */
    private static ActivityMain awaitMain(Activity a) throws Exception {
        Intent[] next = new Intent[1]; // skips an earlier ActivityMain's permission request
        // Each poll pops one started Intent and keeps polling while the popped one has no
        // component, so implicit Intents are dropped and next[0] ends on the first explicit start.
        StandInServerRule.await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(ActivityMain.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(ActivityMain.class, next[0]).setup().get();
    }

    /**
     * Fills username and password without clicking, so callers can choose which button to press or
     * check what onCreate already showed.
     */
    private static ActivityLogin typeLogin(String user, String pass) {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        type(login, R.id.username, user);
        type(login, R.id.password, pass);
        return login;
    }

    /**
     * Each call builds a new login screen and a new ActivityMain, so calling it twice logs the
     * same user in twice on the server.
     */
    private static ActivityMain login(String user, String pass) throws Exception {
        ActivityLogin login = typeLogin(user, pass);
        click(login, R.id.button_login);
        return awaitMain(login);
    }

    /**
     * Clicks a drawer entry of main and returns the fragment shown after MainStartTest.page has
     * run the delayed page swap.
     */
    private static Fragment page(ActivityMain main, int entry) {
        main.findViewById(entry).performClick();
        return MainStartTest.page(main);
    }

    /**
     * Looked up on each call from the server's state, so values the app changed through a request
     * are seen.
     */
    private State.User user(String name) {
        return rule.server.state.user(name);
    }

    @Test
    public void registerStoresTheUserAndLogsIn() throws Exception {
        ActivityRegister reg = fromLogin(R.id.button_create_new_account, ActivityRegister.class);
        type(reg, R.id.username_value, "رضا");
        type(reg, R.id.register_family_value, "نادری");
        type(reg, R.id.register_mobile_number_value, "09120000009");
        type(reg, R.id.register_username_value, "reza");
        type(reg, R.id.register_password_value, "reza1234");
        type(reg, R.id.register_repassword_value, "reza1234");
        click(reg, R.id.register_on_application);
        awaitMain(reg);
        // The four stored fields are joined into one string so a single assertion shows all of
        // them on failure.
        State.User u = user("reza");
        assertEquals("رضا نادری 09120000009 reza1234",
                u.UFname + " " + u.ULname + " " + u.UPhone + " " + u.UPassword);
    }

    @Test
    public void registerShowsEmptyFieldAndTakenUsername() throws Exception {
        ActivityRegister reg = fromLogin(R.id.button_create_new_account, ActivityRegister.class);
        type(reg, R.id.register_family_value, "نادری");
        type(reg, R.id.register_mobile_number_value, "09120000009");
        type(reg, R.id.register_username_value, "ali");
        type(reg, R.id.register_password_value, "reza1234");
        type(reg, R.id.register_repassword_value, "reza1234");
        click(reg, R.id.register_on_application);
        // The empty first-name field is already marked after the click's idle, which is why no
        // await precedes this check.
        assertEquals("نام را وارد کنید", error(reg, R.id.username_value).toString());

        // With the name filled in the request reaches the server, which refuses the username ali
        // as taken. The user count staying at two shows that nothing was stored.
        type(reg, R.id.username_value, "رضا");
        click(reg, R.id.register_on_application);
        awaitToast("  نام کاربری یا شماره موبایل وجود دارد لطفا نام کاربری دیگری برگزینید");
        assertEquals(2, rule.server.state.users.size());
    }

    @Test
    public void enableUserTakesTheIssuedCodeAndRefusesAWrongOne() throws Exception {
        ActivityEnableUser en = fromLogin(R.id.button_Enable_user_account, ActivityEnableUser.class);
        type(en, R.id.username_value_enable, "sara");
        // A made-up code is refused first and the screen stays open, so the same screen takes the
        // second try.
        type(en, R.id.type_Enable_user_value, "1111");
        click(en, R.id.set_enable_user);
        awaitToast("کد فعال سازی صحیح نیست");
        assertFalse(en.isFinishing());

        // The code the server issued to sara is read from its state, so this try must succeed: the
        // screen finishes and the account is enabled.
        type(en, R.id.type_Enable_user_value, String.valueOf(user("sara").URahgiriCode));
        click(en, R.id.set_enable_user);
        StandInServerRule.await(en::isFinishing);
        assertTrue(user("sara").IsEnabled);
    }

    @Test
    public void loginFlagsEmptyFieldsAndShowsTheServerMessage() throws Exception {
        ActivityLogin login = typeLogin("", "");
        // With both fields empty the username is marked; the password mark is checked only after
        // the username is filled.
        click(login, R.id.button_login);
        assertNotNull(error(login, R.id.username));
        type(login, R.id.username, "ali");
        click(login, R.id.button_login);
        assertNotNull(error(login, R.id.password));

        type(login, R.id.password, "wrong123");
        click(login, R.id.button_login);
        awaitToast("نام کاربری یا کلمه عبور اشتباه است");
        // A refused login must not start ActivityMain, so the queue of started Intents stays
        // empty.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginWorksAfterAnOfflineStart() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Removing the mobile network before the login screen is created makes its start-up
        // connectivity check show a toast, which is asserted without waiting.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        ActivityLogin login = typeLogin("ali", "ali12345");
        assertTrue(ShadowToast.showedToast("لطفا اتصال اینترنت را بررسی کنید "));
        // The saved NetworkInfo is put back before the click, so the login must go through even
        // though the screen started offline.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        click(login, R.id.button_login);
        awaitMain(login);
    }

    @Test
    public void samtaAccountLogsIn() throws Exception {
        ActivityLogin login = typeLogin("m1001", "samta123");
        // The samta button reads the same username and password fields as the normal login.
        click(login, R.id.button_create_new_account_samta);
        awaitMain(login);
        assertTrue(ShadowToast.showedToast("اکانت سمتا فعال شده است "));
    }

    @Test
    public void forgotPasswordShowsTheServerAnswer() throws Exception {
        ActivityForgetPassword fp = fromLogin(R.id.button_forget_password, ActivityForgetPassword.class);
        type(fp, R.id.type_forget_value, "ali");
        // 19120000001 is not ali's number 09120000001, so the server answers that the data is
        // wrong.
        type(fp, R.id.mob_forget_pass, "19120000001");
        click(fp, R.id.get_forget_password);
        assertNotNull(error(fp, R.id.mob_forget_pass)); // marked, and still sent
        awaitToast("اطلاعات داده شده صحیح نمی باشد");

        // server out of reach: the sending dialog is dismissed and the message shown again
        ShadowToast.reset();
        // Binding port 0 picks a free local port and the try block closes it again, so the proxy
        // points at a port with no listener and the request fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) { StandInServerRule.useProxy(closed.getLocalPort()); }
        click(fp, R.id.get_forget_password);
        // Taken right after the click, the latest dialog is the one shown while sending; it must
        // be dismissed when the request fails.
        Dialog sending = ShadowDialog.getLatestDialog();
        awaitToast("اطلاعات داده شده صحیح نمی باشد");
        assertFalse(sending.isShowing());
        // Points the app back at the live server for the rest of the test.
        StandInServerRule.useProxy(rule.server.port());

        type(fp, R.id.mob_forget_pass, "09120000001");
        click(fp, R.id.get_forget_password);
        awaitToast("رمز عبور ارسال شد");
        assertTrue(fp.isFinishing());
        // With the right number the screen finishes, and the second element of the first outbox
        // entry must end with ali's stored password.
        assertTrue(rule.server.state.outbox.get(0)[1].endsWith(user("ali").UPassword));
    }

    @Test
    public void profilePageShowsAndSavesTheUserData() throws Exception {
        ActivityMain main = login("ali", "ali12345");
        page(main, R.id.settings_profiles_user);
        EditText first = main.findViewById(R.id.username_value_j2);
        // Profile fields are filled only after the page loads the user from the server, so the
        // test waits for the first name before reading the email.
        StandInServerRule.await(() -> first.getText().length() > 0);
        assertEquals("ali@mail.example", ((EditText) main.findViewById(R.id.register_email_value_j2)).getText().toString());

        first.setText("حسن");
        type(main, R.id.register_email_value_j2, "hasan@mail.example");
        click(main, R.id.register_on_application_j2);
        TextView name = main.findViewById(R.id.name_jj);
        // The drawer header name_jj shows the first and last name separated by three spaces once
        // the save has been answered.
        StandInServerRule.await(() -> name.getText().toString().equals("حسن   رضایی"));
        assertEquals("hasan@mail.example", user("ali").UEmail);
    }

    @Test
    public void profilePageSendsAPickedPictureUnder100K() throws Exception {
        ActivityMain main = login("ali", "ali12345");
        page(main, R.id.settings_profiles_user);
        StandInServerRule.await(() -> ((EditText) main.findViewById(R.id.username_value_j2)).getText().length() > 0);

        // 101 KB of padding puts the picked file over the page's size limit, so it is refused with
        // a toast; a pad of 0 then picks the plain 8x8 PNG.
        pick(main, 101 * 1024);
        awaitToast("لظفا حجم تصویر کمتر از 100 k  باشد ");
        pick(main, 0);
        click(main, R.id.register_on_application_j2);
        StandInServerRule.await(() -> ShadowToast.showedToast("ذخیره شد"));
        // UPic holds the uploaded image as Base64, so decoding it gives the bytes the page sent.
        byte[] sent = Base64.decode(user("ali").UPic, Base64.DEFAULT);
        assertEquals((byte) 0xFF, sent[0]); // a JPEG of the picked 8x8 image, not the 2x2 one before
        assertEquals(8, BitmapFactory.decodeByteArray(sent, 0, sent.length).getWidth());
    }

    /** Answers the page's gallery pick with a PNG file padded to at least pad bytes. */
    private static void pick(ActivityMain main, int pad) throws Exception {
        click(main, R.id.buttonLoadPicture_j2);
        // The page must have asked for a result with ACTION_PICK; the returned record's intent is
        // reused when answering.
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The temp file holds the PNG plus pad zero bytes. Only this file carries the padding,
        // since the stream registered below gives the bare PNG.
        File f = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(png.toByteArray());
            out.write(new byte[pad]);
        }
        // The pad size is part of the URI, so each call registers its own cursor and stream.
        Uri uri = Uri.parse("content://gallery.test/images/" + pad);
        // The cursor answers every column with the temp file's path, so any path the page looks up
        // resolves to the padded file.
        shadowOf(main.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return f.getPath(); }
            @Override public void close() { }
        });
        shadowOf(main.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Delivers RESULT_OK with the URI as if the gallery had answered, then idles so the page
        // handles it.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    @Test
    public void historyPageListsTheLogins() throws Exception {
        // Two logins of ali before the page is opened give the two history entries counted below.
        login("ali", "ali12345");
        ActivityMain main = login("ali", "ali12345");
        page(main, R.id.settings_user_histor_t);
        ListView list = main.findViewById(R.id.listhistory);
        StandInServerRule.await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Item 1 must be four digits, two digits and two digits separated by slashes, then a space
        // and hours and minutes as HH:mm.
        assertTrue(((String) list.getAdapter().getItem(1)).matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void changePasswordPageSetsThePasswordOfTheNextLogin() throws Exception {
        ActivityMain main = login("ali", "ali12345");
        page(main, R.id.settings_change_pass_t);
        type(main, R.id.change_pass_old, "ali12345");
        type(main, R.id.change_pass_new, "newpass99");
        type(main, R.id.change_pass_new_r, "newpass99");
        click(main, R.id.change_pass_save);
        awaitToast("رمز عبور با موفقیت ثبت شد");
        // Logging in with the new password is the check; the login helper waits for ActivityMain
        // to start.
        login("ali", "newpass99");
    }

    @Test
    public void changePasswordPageRefusesAMismatchAndAWrongCurrentPassword() throws Exception {
        ActivityMain main = login("ali", "ali12345");
        page(main, R.id.settings_change_pass_t);
        type(main, R.id.change_pass_old, "ali12345");
        type(main, R.id.change_pass_new, "newpass99");
        type(main, R.id.change_pass_new_r, "newpass98");
        click(main, R.id.change_pass_save);
        // The mismatch toast is already shown after the click's idle, with no wait for the server.
        assertTrue(ShadowToast.showedToast("رمز و تکرار رمز با هم برابر نیست"));

        type(main, R.id.change_pass_old, "wrong123");
        // The repeat field now matches the new password, so only the wrong current password is
        // left, and the server refuses it.
        type(main, R.id.change_pass_new_r, "newpass99");
        click(main, R.id.change_pass_save);
        awaitToast("رمز قبلی صحیح نمی باشد");
        assertEquals("ali12345", user("ali").UPassword);
    }

    @Test
    public void profileScreenShowsTheUserAndChangesThePassword() throws Exception {
        login("ali", "ali12345");
        // ActivityProfile is built without an Intent after the login. It fills its fields from the
        // server, so the test waits for the mobile field.
        ActivityProfile profile = Robolectric.buildActivity(ActivityProfile.class).setup().get();
        EditText mobile = profile.findViewById(R.id.Mob1);
        StandInServerRule.await(() -> mobile.getText().length() > 0);
        assertEquals("09120000001", mobile.getText().toString());

        click(profile, R.id.button_Change_Password);
        Intent next = shadowOf(profile).getNextStartedActivity();
        // FragmentChangePassword is an Activity here, built from the Intent the profile screen
        // started.
        FragmentChangePassword cp = Robolectric.buildActivity(FragmentChangePassword.class, next).setup().get();
        type(cp, R.id.change_pass_old, "ali12345");
        type(cp, R.id.change_pass_new, "newpass99");
        type(cp, R.id.change_pass_new_r, "newpass99");
        click(cp, R.id.change_pass_save);
        // The screen finishes once the change is accepted, and the server then holds the new
        // password.
        StandInServerRule.await(cp::isFinishing);
        assertEquals("newpass99", user("ali").UPassword);
    }

    @Test
    public void profileScreenEditsTheAccount() throws Exception {
        login("ali", "ali12345");
        ActivityProfile profile = Robolectric.buildActivity(ActivityProfile.class).setup().get();
        StandInServerRule.await(() -> ((EditText) profile.findViewById(R.id.UserName1)).getText().length() > 0);
        click(profile, R.id.button_Change_User_Acount);
        Intent next = shadowOf(profile).getNextStartedActivity();
        // The account edit reuses ActivityRegister, built from the profile screen's Intent. It
        // loads the current values, so the family field is awaited before it is changed.
        ActivityRegister edit = Robolectric.buildActivity(ActivityRegister.class, next).setup().get();
        EditText family = edit.findViewById(R.id.register_family_value);
        StandInServerRule.await(() -> family.getText().length() > 0);
        family.setText("کاظمی");
        click(edit, R.id.register_on_application);
        // Saving the edit starts ActivityMain as a new registration does, and the server keeps the
        // new last name.
        awaitMain(edit);
        assertEquals("کاظمی", user("ali").ULname);
    }

    @Test
    public void logoutClearsTheLocalTablesAndOpensLogin() throws Exception {
        ActivityMain main = login("ali", "ali12345");
        // A ContentInformation row with id 7 and a Poems row are put into the local database so
        // the logout has something to clear.
        ContentInformation book = new ContentInformation();
        book.setId(7);
        book.insert();
        new Poems().insert();
        page(main, R.id.settings_profiles_user);
        click(main, R.id.exit_on_application_j2);
        // The exit button shows an AlachiqAlertDialog; clicking its confirm view and idling runs
        // the logout.
        AlachiqAlertDialog dialog = (AlachiqAlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.alachiq_confirm).performClick();
        idle();

        assertTrue(SQLite.select().from(ContentInformation.class).queryList().isEmpty());
        assertTrue(SQLite.select().from(Poems.class).queryList().isEmpty());
        // Logout must also leave SharedPreference1's value null, finish ActivityMain and start
        // ActivityLogin.
        assertNull(new SharedPreference1().getValue1(main));
        assertTrue(main.isFinishing());
        assertEquals(ActivityLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pubProfileScreenSyncsNotesAndSaves() throws Exception {
        login("ali", "ali12345");
        // The note is added to ali's server state after the login and before EditProfilePub is
        // built, so the sync has one note to bring down. Apart from id, its numbers are given as
        // strings.
        Map<String, Object> note = new HashMap<>();
        note.put("id", 5);
        note.put("TaggedText", "سخن");
        note.put("ItemPosition", "3");
        note.put("Bookid", "1");
        note.put("Parentid", "2");
        user("ali").notes.add(note);
        EditProfilePub pub = Robolectric.buildActivity(EditProfilePub.class).setup().get();
        EditText family = pub.findViewById(R.id.register_family_value_j2);
        StandInServerRule.await(() -> family.getText().length() > 0);

        click(pub, R.id.syncApp);
        // The sync stores the note in ContentNoteInformation; the test waits until a row appears.
        StandInServerRule.await(() -> !SQLite.select().from(ContentNoteInformation.class).queryList().isEmpty());
        ContentNoteInformation saved = SQLite.select().from(ContentNoteInformation.class).queryList().get(0);
        // All five fields are joined so one assertion shows the whole saved note.
        assertEquals("5 سخن 3 1 2", saved.getId() + " " + saved.getTaggedText() + " " + saved.getItemPosition()
                + " " + saved.getBookId() + " " + saved.getParentId());

        family.setText("کاظمی");
        click(pub, R.id.register_on_application_j2);
        TextView name = pub.findViewById(R.id.name_jj);
        // Saving the family name updates this screen's name_jj header to the first name, three
        // spaces and the new last name.
        StandInServerRule.await(() -> name.getText().toString().equals("علی   کاظمی"));
    }
}
