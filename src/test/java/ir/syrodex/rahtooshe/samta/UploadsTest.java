/*
 * Exercises the sermon, memoir and document lists and the sound recording and saving screens
 * against rule's server, with files under a Samta folder on Robolectric's external storage. logIn
 * signs in as m1001 before every test. open reaches a list through MenuActivity's last group and
 * waits for its adapter. pick drives FileBrowserActivity and hands its result back to the screen
 * that started it. Row buttons for details, download and delete are clicked on row views taken
 * from the adapter. Downloads land in Samta/SamtaDownload and are read through text.
 */
package ir.syrodex.rahtooshe.samta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Adapter;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.StandInServerRule;
import ir.syrodex.rahtooshe.samta.domain.SaveFileSoundC;

@RunWith(RobolectricTestRunner.class)
public class UploadsTest {
    @Rule public StandInServerRule rule = new StandInServerRule();
    /**
     * The Samta folder on external storage. Tests write Voice and Doc inputs under it and read
     * SamtaDownload outputs.
     */
    private File samta;

    @Before
    public void logIn() throws Exception {
        // Granted before any activity is built, since setup() runs creation at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        samta = new File(Environment.getExternalStorageDirectory(), "Samta");
        Activity enter = Robolectric.buildActivity(EnterActivity.class).setup().get();
        ((EditText) enter.findViewById(R.id.enterUsernameEdit)).setText("m1001");
        ((EditText) enter.findViewById(R.id.enterPasswordEdit)).setText("samta123");
        enter.findViewById(R.id.enterOkButton).performClick();
        // Waits for the started activity so login is complete before any test opens a list; the
        // menu intent itself is discarded.
        StandInServerRule.await(() -> shadowOf(enter).getNextStartedActivity() != null);
    }

    /** Opens item i of MenuActivity's last group (sermons, memoirs, documents) and waits for its list. */
    private Activity open(int i) throws Exception {
        // A new MenuActivity on each call; row 4 opens the last group, then row i opens its item.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ListView groups = (ListView) menu.findViewById(R.id.menuList);
        groups.performItemClick(null, 4, 0);
        groups.performItemClick(null, i, 0);
        menu.onBackPressed();
        Intent next = shadowOf(menu).getNextStartedActivity();
        // The class comes from the intent's component, so this one helper builds whichever of the
        // three list screens was started.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // The await ends once the list has an adapter, taken here as the list having loaded.
        StandInServerRule.await(() -> rows(screen) != null);
        return screen;
    }

    private static Adapter rows(Activity screen) {
        return ((ListView) screen.findViewById(android.R.id.list)).getAdapter();
    }

    private static String text(File f) throws Exception {
        // Returns null while the file is absent, so an await on it keeps polling until the
        // download appears.
        return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
    }

    /** Per screen: rows listed, then on row 0 the details name its file, a failed download is told, download fetches it, delete removes it. */
    @Test
    public void listsShowDownloadAndDeleteAfterConfirming() throws Exception {
        // Button ids per screen, in order details, download, delete; the document screen reuses
        // the sermon screen's ids.
        int[][] ids = {{R.id.M11, R.id.M33, R.id.tikk_mos}, {R.id.k11, R.id.k33, R.id.tikk_khater}, {R.id.M11, R.id.M33, R.id.tikk_mos}};
        // Expected file name and contents for row 0 on each screen, indexed by s.
        String[] files = {"ashura.3gp", "trip.txt", "report.txt"}, contents = {"sermon", "trip", "note\n"};
        for (int s = 0; s < 3; s++) {
            Activity screen = open(s);
            ListView list = (ListView) screen.findViewById(android.R.id.list);
            // seed: sermon and document shares, one memoir; sermons list DataType 3 only, and the sermon is gone before the documents
            assertEquals(1, rows(screen).getCount());

            // getView with no convertView makes a new view for row 0, and its buttons act on that
            // row.
            list.getAdapter().getView(0, null, list).findViewById(ids[s][0]).performClick();
            ListView details = (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.list);
            // Item 1 of the details list is the file line.
            assertEquals("فایل : " + files[s], details.getAdapter().getItem(1).toString());

            File downloaded = new File(samta, "SamtaDownload/" + files[s]);
            String content = contents[s];
            // mkdirs also creates SamtaDownload, and it returns true only if it made folders, so
            // nothing was at this path before.
            assertTrue(downloaded.mkdirs()); // a folder in the file's place: the download fails and says so
            ShadowToast.reset();
            list.getAdapter().getView(0, null, list).findViewById(ids[s][1]).performClick();
            // The toast was reset just before, so waiting on this exact failure text ties it to
            // this click.
            StandInServerRule.await(() -> "اشکال در دانلود".equals(ShadowToast.getTextOfLatestToast()));
            // delete succeeds because the folder is empty; the second download can then write the
            // file.
            assertTrue(downloaded.delete());
            list.getAdapter().getView(0, null, list).findViewById(ids[s][1]).performClick();
            // contents[s] is copied into content first because s changes and cannot be used inside
            // the lambda.
            StandInServerRule.await(() -> content.equals(text(downloaded)));

            list.getAdapter().getView(0, null, list).findViewById(ids[s][2]).performClick();
            // The delete asks for confirmation; the positive button confirms it.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StandInServerRule.await(() -> rows(screen).getCount() == 0);
            assertEquals(0, rows(open(s)).getCount()); // gone for the server too
        }
    }

    /** Picks a file from the voice folder with FileBrowserActivity, uploads it as a sermon; the list shows it and serves it. */
    @Test
    public void addedSermonIsListedAndDownloadable() throws Exception {
        Activity sermons = open(0);
        // battleAddBtn3 on the sermon list starts manbar_only_add, which is built from the started
        // intent.
        sermons.findViewById(R.id.battleAddBtn3).performClick();
        Activity add = Robolectric.buildActivity(manbar_only_add.class, shadowOf(sermons).getNextStartedActivity()).setup().get();
        // Files.write does not create folders, so Samta/Voice must already exist here.
        Files.write(new File(samta, "Voice/talk.3gp").toPath(), "my talk".getBytes(StandardCharsets.UTF_8));
        ((EditText) add.findViewById(R.id.addSubjectEdit)).setText("منبر تازه");
        add.findViewById(R.id.addFileButton).performClick();
        pick(add, "talk.3gp", false);
        assertEquals("talk.3gp", ((TextView) add.findViewById(R.id.addFileText)).getText().toString());
        add.findViewById(R.id.addSubmitButton).performClick();

        // peek leaves the intent queued so the next line can take and check it.
        StandInServerRule.await(() -> shadowOf(add).peekNextStartedActivity() != null);
        assertEquals(ManbarV02.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        Activity again = open(0);
        ListView list = (ListView) again.findViewById(android.R.id.list);
        // Two rows: the seeded sermon and, at index 1, the new one.
        assertEquals(2, list.getCount());
        list.getAdapter().getView(1, null, list).findViewById(R.id.M33).performClick();
        StandInServerRule.await(() -> "my talk".equals(text(new File(samta, "SamtaDownload/talk.3gp"))));
    }

    /** A memoir also carries the key word the screen asks for; without a file nothing is sent. */
    @Test
    public void memoirNeedsAFileAndKeepsItsKeyWord() throws Exception {
        Activity memoirs = open(1);
        memoirs.findViewById(R.id.battleAddBtn).performClick();
        Activity add = Robolectric.buildActivity(manbar_add.class, shadowOf(memoirs).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.addSubjectEdit)).setText("سفر دوم");
        ((EditText) add.findViewById(R.id.addKeyWordEdit)).setText("کوه");
        // A subject and key word without a file are refused with a toast that is checked without
        // waiting.
        add.findViewById(R.id.addSubmitButton).performClick();
        assertEquals("عنوان و فایل را وارد کنید", ShadowToast.getTextOfLatestToast());

        // Files.write needs Samta/Doc to exist already.
        Files.write(new File(samta, "Doc/note.txt").toPath(), "n".getBytes(StandardCharsets.UTF_8));
        add.findViewById(R.id.addFileButton).performClick();
        pick(add, "note.txt", false);
        add.findViewById(R.id.addSubmitButton).performClick();
        StandInServerRule.await(() -> shadowOf(add).peekNextStartedActivity() != null);

        ListView list = (ListView) open(1).findViewById(android.R.id.list);
        // Row 1 is the new memoir after the seeded one; k11 opens its details, and item 2 holds
        // the key word.
        list.getAdapter().getView(1, null, list).findViewById(R.id.k11).performClick();
        ListView details = (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.list);
        assertEquals("کلید : کوه", details.getAdapter().getItem(2).toString());
    }

    /**
     * Runs the FileBrowserActivity the caller just started: taps the entry name (a directory, then
     * the select button when directory is true; else a file) and returns its result to the caller.
     */
    private static void pick(Activity caller, String name, boolean directory) {
        // Takes the next intent the caller started, so pick must come right after the click that
        // opened the browser.
        Intent browse = shadowOf(caller).getNextStartedActivity();
        Activity browser = Robolectric.buildActivity(FileBrowserActivity.class, browse).setup().get();
        ListView list = (ListView) browser.findViewById(R.id.fileBrowserList);
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            names.add(list.getAdapter().getItem(i));
        // The position is found by comparing each adapter item with name.
        list.performItemClick(null, names.indexOf(name), 0);
        if (directory)
            browser.findViewById(R.id.fileBrowserSelectButton).performClick();
        // Choosing must finish the browser. Its result code and intent are then passed to the
        // caller's onActivityResult through receiveResult.
        assertTrue(browser.isFinishing());
        shadowOf(caller).receiveResult(browse, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
    }

    /** Records from EnterActivity's button, then names it, makes a folder, picks it with the browser and saves there. */
    @Test
    public void recordedSoundIsSavedUnderItsNameInAChosenFolder() throws Exception {
        Activity enter = Robolectric.buildActivity(EnterActivity.class).setup().get();
        enter.findViewById(R.id.btnRec11).performClick();
        Activity recorder = Robolectric.buildActivity(sound_manbarV01.class, shadowOf(enter).getNextStartedActivity()).setup().get();
        // Two clicks start and then stop recording. Stopping starts the save screen, with the
        // recorded path in its file extra.
        recorder.findViewById(R.id.soundRecordButton).performClick();
        recorder.findViewById(R.id.soundRecordButton).performClick();
        Intent save = shadowOf(recorder).getNextStartedActivity();
        File recorded = new File(save.getStringExtra("file"));
        Files.write(recorded.toPath(), "voice".getBytes(StandardCharsets.UTF_8)); // what a real MediaRecorder writes

        Activity saver = Robolectric.buildActivity(SaveFileSoundC.class, save).setup().get();
        // btnAddFldr prompts for a folder name; OK creates the folder, and idling the looper runs
        // the queued work before browsing.
        saver.findViewById(R.id.btnAddFldr).performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.editTextDialogUserInput)).setText("jalase");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        saver.findViewById(R.id.btntst).performClick();
        // With directory true, pick opens jalase and presses select, so that folder is returned.
        pick(saver, "jalase", true);
        ((EditText) saver.findViewById(R.id.edtNameRec)).setText(" talk ");
        // The name was typed with spaces around it, yet the file is saved as talk.3gp: the name is
        // trimmed before the extension is added.
        saver.findViewById(R.id.btnsavefilee).performClick();

        assertEquals("voice", text(new File(samta, "Voice/jalase/talk.3gp")));
        // The recording is moved, not copied, so its first path no longer exists.
        assertFalse(recorded.exists());
    }

    /** Only folders inside the voice folder are taken as the place to save. */
    @Test
    public void folderOutsideTheVoiceFolderIsRefused() {
        // Voice must exist for the browser to start in it. Picking ".." then chooses its parent,
        // Samta, which is outside Voice.
        new File(samta, "Voice").mkdirs();
        Activity saver = Robolectric.buildActivity(SaveFileSoundC.class).setup().get();
        saver.findViewById(R.id.btntst).performClick();
        pick(saver, "..", true);
        assertEquals("امکان ذخیره سازی در این مسیر نمی باشد", ShadowToast.getTextOfLatestToast());
    }
}
