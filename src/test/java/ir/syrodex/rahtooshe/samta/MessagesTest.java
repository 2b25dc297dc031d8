/*
 * Robolectric tests that drive the samta message screens (inbox, outbox, detail, compose, reply
 * and recipient picker) and the news list against the server StandInServerRule provides, then
 * check what that server stored. setUp logs in as m1001 by calling the application's login and
 * waiting for its callback, so every test starts with a session. The helpers open activities with
 * setup(), poll conditions while advancing the main looper, and read list rows as
 * MessageSummeryList.Message items. The compose tests share one path: choose a recipient type in
 * the dialog, open the picker, search, tick the first result, hand the picker's result back to
 * compose, then send and wait for the success toast. A sent message is read back with last(), the
 * final entry of the server's list.
 */
package ir.syrodex.rahtooshe.samta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import ir.syrodex.BrowsAkhbar;
import ir.syrodex.rahtooshe.NotifyReceiver;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.StandInServerRule;
import ir.syrodex.rahtooshe.samta.domain.MamanBozi;
import ir.syrodex.rahtooshe.samta.domain.MessageSummeryList;
import ir.syrodex.rahtooshe.samta.domain.NewsList;
import server.SamtaMessages;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Supplies the server whose state setUp reads, and the polling await that the helpers below
     * wrap.
     */
    @Rule public StandInServerRule rule = new StandInServerRule();
    /**
     * The server's message list itself, not a snapshot: tests add to it before opening a screen,
     * and read from it after a send.
     */
    private List<SamtaMessages.Message> stored;
    private static final String SENT = "پیام با موفقیت ارسال شد";

    @Before
    public void setUp() throws Exception {
        // Taken from the rule's server on each run, so edits to it reach the responses the screens
        // fetch.
        stored = rule.server.state.messages.list;
        login("m1001", "samta123");
    }

    /**
     * Logs in the same way the login screen does: it sets the credentials on the application,
     * calls callLogin_S and saves the login once it succeeds. A later call with other credentials
     * switches the session user, as the tests that read m1002's inbox do.
     */
    private static void login(String user, String pass) throws Exception {
        RahtooShe app = (RahtooShe) RuntimeEnvironment.getApplication();
        app.setUsername_S(user);
        app.setPassword_S(pass);
        // A one-element array lets the anonymous listener set a flag that the waiting lambda
        // reads, because captured locals must be effectively final.
        boolean[] done = {false};
        app.callLogin_S(new OnCompleteListener<MamanBozi>() {
            public void onComplete(MamanBozi result) { app.saveLogin_S(); done[0] = true; } // as EnterActivity lets one in

            // A login error is raised as an AssertionError from inside the callback.
            public void onError(String errorMessage) { throw new AssertionError(errorMessage); }
        });
        StandInServerRule.await(() -> done[0]);
    }

    /** Also lets the endless lists' 500 ms delay pass. */
    private static void await(Callable<Boolean> done) throws Exception {
        // Each poll moves the main looper's clock 100 ms ahead and runs whatever is due before it
        // reads the condition, so five polls get past a 500 ms delay.
        StandInServerRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.call();
        });
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A short page ends the list: rows and no progress row. */
    private static void awaitLastPage(ListView list, int rows) throws Exception {
        // The progress row's item reads as null, so the two checks tell the end of a list from a
        // list still loading. For 13 rows, 12 messages plus the progress row also give a count of
        // 13, but position 12 then holds null and the wait goes on.
        await(() -> list.getCount() == rows && row(list, rows - 1) != null);
    }

    private static MessageSummeryList.Message row(ListView list, int position) {
        // Casting null is allowed, so the progress row gives null here rather than a
        // ClassCastException.
        return (MessageSummeryList.Message) list.getItemAtPosition(position);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void awaitToast(String text) throws Exception {
        // Compares against the most recent toast only. Callers reset ShadowToast first so that an
        // earlier toast with the same text can't end the wait.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void inboxFromTheShortcutPagesByTenAndOpeningMarksRead() throws Exception {
        for (int i = 0; i < 10; i++) { // older read messages, so the inbox has 13
            SamtaMessages.Message m = new SamtaMessages.Message();
            m.id = 100 + i;
            m.fromType = 1;
            m.title = "اطلاعیه " + i;
            m.fromName = "مدیر اعزام";
            m.date = "1402/12/01 07:00";
            SamtaMessages.To to = new SamtaMessages.To();
            to.type = 2;
            to.id = 7001;
            to.readDate = "1402/12/01 08:00";
            m.to.add(to);
            // Each message goes in at index 0, so after the loop the one with i = 9 comes first in
            // stored. The test expects that one on the inbox's last row, and the message first
            // shown (id 3, at index 2 before the loop) moves to index 12.
            stored.add(0, m);
        }
        MenuActivity menu = open(MenuActivity.class, null);
        menu.findViewById(R.id.toolbarLeftMenu).performClick();
        menu.findViewById(R.id.menuLeftShortcut).performClick();
        // The shortcut only starts an intent, so the test builds the inbox from the intent the
        // menu started.
        MessageInboxActivity inbox = open(MessageInboxActivity.class, shadowOf(menu).getNextStartedActivity());
        ListView list = inbox.findViewById(android.R.id.list);

        // 10 messages plus 1 progress row make 11, so the first page holds 10 rows.
        await(() -> list.getCount() == 11); // a page and the progress row
        assertEquals("هماهنگی", row(list, 0).getTitle());
        assertEquals("خوانده نشده", row(list, 0).getState());
        assertEquals("مشاهده شده", row(list, 1).getState());
        // Scrolling to the end, back to the top and to the end again, with the looper idled each
        // time, makes the list draw the progress row that requests the second page.
        for (int position : new int[]{10, 0, 10}) { // the progress row is drawn twice before it loads
            list.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 10 rows from the first page and 3 from the short second page make the 13 the inbox
        // holds.
        awaitLastPage(list, 13);
        assertEquals("اطلاعیه 9", row(list, 12).getTitle());

        // The click both updates the row's state in place and starts the detail screen with that
        // row's id.
        list.performItemClick(null, 0, list.getItemIdAtPosition(0));
        assertEquals("مشاهده شده", row(list, 0).getState());
        Intent next = shadowOf(inbox).getNextStartedActivity();
        assertEquals(3, next.getLongExtra(MessageDetailActivity.MESSAGE_ID, -1));
        MessageDetailActivity detail = open(MessageDetailActivity.class, next);
        await(() -> text(detail, R.id.messageContextTitle).equals("هماهنگی"));
        assertEquals("حسن کریمی", text(detail, R.id.messageContextFrom));
        assertEquals("برای هماهنگی تماس بگیرید", text(detail, R.id.messageContextText));
        // Index 12 is the message shown at row 0 (see the insert loop above). A non-empty readDate
        // there shows that opening the detail marked it read on the server, not just in the list.
        assertFalse(stored.get(12).to.get(0).readDate.isEmpty());
        assertEquals(13, list.getCount()); // the second page was asked for once
    }

    /** A page of the inbox or outbox that can't be fetched is told, and its progress row goes. */
    @Test
    public void failedPageEndsTheListWithAMessage() throws Exception {
        // With the server stopped, each page request fails, for both screens.
        rule.server.stop();
        for (Class<? extends Activity> box : Arrays.asList(MessageInboxActivity.class, MessageOutboxActivity.class)) {
            // The toast count is taken before each screen opens, so only a toast from that screen
            // meets the wait.
            int toasts = ShadowToast.shownToastCount();
            ListView list = open(box, null).findViewById(android.R.id.list);
            // A count of 0 means the progress row was removed once the page failed, not just left
            // spinning with no rows.
            await(() -> list.getCount() == 0 && ShadowToast.shownToastCount() > toasts);
        }
    }

    @Test
    public void outboxOpensTheMessageWithItsRecipients() throws Exception {
        MessageOutboxActivity outbox = open(MessageOutboxActivity.class, null);
        ListView list = outbox.findViewById(android.R.id.list);
        // The outbox of m1001 holds one message, so its single row ends the list with no progress
        // row.
        awaitLastPage(list, 1);
        assertEquals("گزارش", row(list, 0).getTitle());

        list.performItemClick(null, 0, list.getItemIdAtPosition(0));
        MessageDetailActivity detail = open(MessageDetailActivity.class, shadowOf(outbox).getNextStartedActivity());
        await(() -> text(detail, R.id.messageRecipientText).equals("گیرندگان: کارشناس آموزش"));
        assertEquals("گزارش اعزام پیوست است", text(detail, R.id.messageContextText));
        // A message opened from the outbox has no reply control.
        assertFalse(detail.findViewById(R.id.messageContextReplay).isShown());
    }

    /** Picks the recipient type in the compose dialog and opens the recipient picker. */
    private static MessageRecipientActivity picker(MessageComposeActivity compose, int type) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, type, 0);
        compose.findViewById(R.id.addRecipient).performClick();
        // peek leaves the started-for-result intent in place, so pickFirstAndSend can still take
        // it with getNext when it delivers the result.
        return open(MessageRecipientActivity.class, shadowOf(compose).peekNextStartedActivityForResult().intent);
    }

    /** Searches, ticks the first result, returns to compose and sends. */
    private static void pickFirstAndSend(MessageComposeActivity compose, MessageRecipientActivity picker, String subject) throws Exception {
        LinearLayout found = picker.findViewById(R.id.messageRecipientList);
        picker.findViewById(R.id.messageRecipientSearchButton).performClick();
        // Results are added as CheckBox children of a LinearLayout, so the child count shows that
        // the search reply has arrived.
        await(() -> found.getChildCount() > 0);
        ((CheckBox) found.getChildAt(0)).setChecked(true);
        picker.findViewById(R.id.messageRecipientReturnButton).performClick();
        // The picker's result intent is handed back to compose as RESULT_OK, together with the
        // request compose made.
        shadowOf(compose).receiveResult(shadowOf(compose).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ((EditText) compose.findViewById(R.id.messageSubjectEdit)).setText(subject);
        ((EditText) compose.findViewById(R.id.messageBodyEdit)).setText("متن " + subject);
        // Clears earlier toasts, so awaitToast waits for this send's success toast.
        ShadowToast.reset();
        compose.findViewById(R.id.messageSendButton).performClick();
        awaitToast(SENT);
        // Compose closes itself after a successful send.
        assertTrue(compose.isFinishing());
    }

    /** Composes to the missioner with file 88002 (m1002), found through the picker, and sends. */
    private static void sendToFile88002(String subject) throws Exception {
        MessageComposeActivity compose = open(MessageComposeActivity.class, null);
        // Opening compose shows the recipient-type dialog that picker() answers.
        MessageRecipientActivity picker = picker(compose, MessageComposeActivity.RECIPIENT_MISSIONER_TYPE);
        ((EditText) picker.findViewById(R.id.messageRecipientFileNoText)).setText("88002");
        pickFirstAndSend(compose, picker, subject);
    }

    @Test
    public void composeToAMissionerShowsInOutboxAndTheirInbox() throws Exception {
        // After the send, the outbox has 2 rows with the new message at row 0, and m1002's inbox
        // has 1 unread row.
        sendToFile88002("دیدار");

        ListView outbox = open(MessageOutboxActivity.class, null).findViewById(android.R.id.list);
        // The new message is first, ahead of the outbox's earlier one.
        awaitLastPage(outbox, 2);
        assertEquals("دیدار", row(outbox, 0).getTitle());
        // Switches the session to the recipient before the inbox opens.
        login("m1002", "samta456");
        ListView inbox = open(MessageInboxActivity.class, null).findViewById(android.R.id.list);
        awaitLastPage(inbox, 1);
        assertEquals("دیدار", row(inbox, 0).getTitle());
        assertEquals("محمد حسینی", row(inbox, 0).getFrom());
        assertEquals("خوانده نشده", row(inbox, 0).getState());
    }

    /** The menu's unread count, as its left menu's badge shows it. */
    private static String badge() throws Exception {
        // Clearing the static info makes the wait below hold until the menu has fetched it again.
        // Otherwise a value left from an earlier call would end the wait at once.
        SamtaActivity.setMissionerInfo(null);
        open(MenuActivity.class, null);
        await(() -> SamtaActivity.getMissionerInfo() != null);
        // The count is read from the first extra-info entry as a string, the way the badge shows
        // it.
        return SamtaActivity.getMissionerInfo().getExtraInfoList().get(0).getUnreadMessageCount();
    }

    /** The badge follows the inbox: fetching the notification leaves it, reading the message lowers it. */
    @Test
    public void messageToAMissionerShowsInTheirNotificationsAndBadgeUntilRead() throws Exception {
        sendToFile88002("دیدار");

        Application app = RuntimeEnvironment.getApplication();
        // Stores the user name, id and notify password under notify_configuration before the
        // receiver is started. commit() writes them synchronously, so they are in place for the
        // broadcast that follows.
        app.getSharedPreferences("notify_configuration", 0).edit().putString("user_name", "m1002")
                .putString("user_id", "502").putString("notify_password", "n0tify2").commit();
        // The broadcast names NotifyReceiver's class, so it reaches that receiver without an
        // action.
        app.sendBroadcast(new Intent(app, NotifyReceiver.class));
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        await(() -> shadowOf(manager).size() == 1);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals("دیدار", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's PendingIntent holds the detail intent, and the test opens that same
        // intent below to read the message.
        Intent read = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(last().id, read.getLongExtra(MessageDetailActivity.MESSAGE_ID, -1));

        login("m1002", "samta456");
        // Posting the notification leaves the message unread, so the count is 1. It drops to 0
        // only after the detail screen has loaded it.
        assertEquals("1", badge());
        MessageDetailActivity detail = open(MessageDetailActivity.class, read);
        await(() -> text(detail, R.id.messageContextTitle).equals("دیدار"));
        assertEquals("0", badge());
    }

    @Test
    public void composeToAdminsByPositionOrNameAndToAnOrganThroughItsCascade() throws Exception {
        MessageComposeActivity compose = open(MessageComposeActivity.class, null);
        // The admin path: the first branch's positions are loaded without any choice, and position
        // 1 is picked.
        MessageRecipientActivity picker = picker(compose, MessageComposeActivity.RECIPIENT_ADMIN_TYPE);
        Spinner position = picker.findViewById(R.id.messageRecipientPositionSpinner);
        // A count of 2 shows that the first branch's admins have loaded into the spinner.
        await(() -> position.getCount() == 2); // the first branch's admins
        position.setSelection(1);
        pickFirstAndSend(compose, picker, "الف");
        assertEquals("کارشناس آموزش", last().to.get(0).name);

        compose = open(MessageComposeActivity.class, null);
        // The second admin path: branch 1, a name search, and text typed into the position field.
        picker = picker(compose, MessageComposeActivity.RECIPIENT_ADMIN_TYPE);
        Spinner branch = picker.findViewById(R.id.messageRecipientBranchSpinner);
        await(() -> branch.getCount() == 2);
        branch.setSelection(1);
        // Switching the search to by-name before typing, so the text is sent as a name and not a
        // position.
        picker.findViewById(R.id.messageRecipientAdminSearchByName).performClick();
        ((EditText) picker.findViewById(R.id.messageRecipientPositionText)).setText("قم");
        pickFirstAndSend(compose, picker, "ب");
        // The recipient found by name is stored with id 303, and the body is "متن " plus the
        // subject, as pickFirstAndSend builds it.
        assertEquals(303, last().to.get(0).id);
        assertEquals("متن ب", last().text);

        compose = open(MessageComposeActivity.class, null);
        // The organ path fills six spinners in order. Each one is filled only after the level
        // above has a selection.
        picker = picker(compose, MessageComposeActivity.RECIPIENT_ORGAN_TYPE);
        int[] levels = {R.id.messageRecipientOrganSpinner, R.id.messageRecipientProvinceSpinner, R.id.messageRecipientCitySpinner,
                R.id.messageRecipientParishSpinner, R.id.messageRecipientPolisSpinner, R.id.messageRecipientSectionSpinner};
        // Each level's first entry is a placeholder row, so a count above 1 means real entries
        // have arrived, and position 1 is the first real one.
        for (int id : levels) { // each level after the placeholder row
            Spinner s = picker.findViewById(id);
            await(() -> s.getCount() > 1);
            // This is a real-time sleep, not looper time: the server's replies run outside the
            // main looper's clock, so idling alone would not wait for them.
            Thread.sleep(300); // the selection above can be reported twice: let both replies land
            shadowOf(Looper.getMainLooper()).idle();
            s.setSelection(1);
            // Idling after the selection delivers it to the listener that asks for the next level.
            shadowOf(Looper.getMainLooper()).idle();
        }
        pickFirstAndSend(compose, picker, "ج");
        assertEquals("سازمان تبلیغات منطقه یک", last().to.get(0).name);
        assertEquals("ج", last().title);
    }

    private SamtaMessages.Message last() {
        // Sent messages are read from the end of the server's list.
        return stored.get(stored.size() - 1);
    }

    @Test
    public void missionerIsFoundByNationalIdOrPhone() throws Exception {
        // Runs the same search twice: once filled by national id, once by phone. Each search must
        // find exactly one missioner.
        for (int field : new int[]{R.id.messageRecipientNationalIdText, R.id.messageRecipientPhoneText}) {
            MessageRecipientActivity picker = open(MessageRecipientActivity.class,
                    new Intent().putExtra(MessageRecipientActivity.TYPE_KET, MessageComposeActivity.RECIPIENT_MISSIONER_TYPE));
            ((EditText) picker.findViewById(field)).setText(field == R.id.messageRecipientPhoneText ? "09130000004" : "0087654321");
            LinearLayout found = picker.findViewById(R.id.messageRecipientList);
            picker.findViewById(R.id.messageRecipientSearchButton).performClick();
            await(() -> found.getChildCount() == 1);
            assertEquals("حسن کریمی", ((CheckBox) found.getChildAt(0)).getText().toString());
        }
    }

    /** Empty subject, empty body or no recipient: the screen warns, stays open and sends nothing. */
    @Test
    public void composeRefusesEmptySubjectBodyOrRecipients() throws Exception {
        int count = stored.size();
        // Three cases: empty subject, empty body, and a subject and body with no recipient picked.
        String[][] cases = {{"", "متن"}, {"موضوع", ""}, {"موضوع", "متن"}};
        for (String[] c : cases) {
            ActivityController<MessageComposeActivity> controller = Robolectric.buildActivity(MessageComposeActivity.class).setup();
            MessageComposeActivity compose = controller.get();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 0);
            ((EditText) compose.findViewById(R.id.messageSubjectEdit)).setText(c[0]);
            ((EditText) compose.findViewById(R.id.messageBodyEdit)).setText(c[1]);
            compose.findViewById(R.id.messageSendButton).performClick();
            // The warning is a dialog, and the screen stays open behind it.
            Dialog warning = ShadowDialog.getLatestDialog();
            assertEquals("لطفا متن، موضوع و گیرندگان پیام را مشخص نمایید.",
                    ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
            assertFalse(compose.isFinishing());
            warning.dismiss();
            controller.recreate(); // a rotation keeps the picked type: no type dialog again
            // After the recreate, the latest dialog (the dismissed warning) is still not showing.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // Lets a full second of looper time pass before the count check, so a send posted late
        // would still show up in stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(count, stored.size());
    }

    @Test
    public void repliesReachTheAdminOrganAndMissionerSenders() throws Exception {
        long[] ids = {1, 2, 3}; // from an admin, an organ and the missioner m1002
        for (long id : ids) {
            // Messages 1 to 3 sit at indexes 0 to 2 of the list the server starts with, so id - 1
            // finds the message being answered.
            SamtaMessages.Message orig = stored.get((int) id - 1);
            MessageDetailActivity detail = open(MessageDetailActivity.class, new Intent()
                    .putExtra(MessageDetailActivity.MESSAGE_ID, id).putExtra(MessageDetailActivity.MESSAGE_HAS_REPLAY, true));
            await(() -> text(detail, R.id.messageContextTitle).equals(orig.title));
            detail.findViewById(R.id.messageContextReplayButton).performClick();
            MessageReplayActivity reply = open(MessageReplayActivity.class, shadowOf(detail).getNextStartedActivity());
            if (id == 3) { // a chosen recipient goes along with the missioner sender
                reply.findViewById(R.id.addRecipient).performClick();
                // peek keeps the request in place for the getNext inside receiveResult below.
                MessageRecipientActivity picker = open(MessageRecipientActivity.class, shadowOf(reply).peekNextStartedActivityForResult().intent);
                ((EditText) picker.findViewById(R.id.messageRecipientFileNoText)).setText("88001");
                LinearLayout found = picker.findViewById(R.id.messageRecipientList);
                picker.findViewById(R.id.messageRecipientSearchButton).performClick();
                await(() -> found.getChildCount() == 1);
                ((CheckBox) found.getChildAt(0)).setChecked(true);
                picker.findViewById(R.id.messageRecipientReturnButton).performClick();
                shadowOf(reply).receiveResult(shadowOf(reply).getNextStartedActivityForResult().intent,
                        Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            }
            ((EditText) reply.findViewById(R.id.messageReplayBodyEdit)).setText("پاسخ " + id);
            ShadowToast.reset();
            reply.findViewById(R.id.messageReplayButton).performClick();
            awaitToast(SENT);

            // A reply keeps the original title and is sent to the original sender, matched by
            // fromType and fromId.
            SamtaMessages.Message sent = last();
            assertEquals(orig.title, sent.title);
            assertEquals("پاسخ " + id, sent.text);
            assertTrue(sent.to.stream().anyMatch(t -> t.type == orig.fromType && t.id == orig.fromId));
            // The reply to message 3 carries the sender plus the picked recipient, so 2 entries;
            // the other replies carry the sender alone, so 1.
            assertEquals(id == 3 ? 2 : 1, sent.to.size());
        }
    }

    /** Text typed in the reply box outlives the trip to the recipient picker. */
    @Test
    public void replyKeepsTheTypedTextAfterThePicker() throws Exception {
        MessageDetailActivity detail = open(MessageDetailActivity.class, new Intent()
                .putExtra(MessageDetailActivity.MESSAGE_ID, 1L).putExtra(MessageDetailActivity.MESSAGE_HAS_REPLAY, true));
        await(() -> text(detail, R.id.messageContextTitle).equals("زمان اعزام"));
        detail.findViewById(R.id.messageContextReplayButton).performClick();
        ActivityController<MessageReplayActivity> reply = Robolectric.buildActivity(MessageReplayActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        EditText body = reply.get().findViewById(R.id.messageReplayBodyEdit);
        // The reply box starts out filled with the original message's text.
        assertEquals("اعزام از هفته آینده است", body.getText().toString());
        body.setText("پاسخ من");
        reply.get().findViewById(R.id.addRecipient).performClick();
        // Pausing, stopping, restarting and resuming the same controller runs the lifecycle of
        // leaving for the picker and coming back, without recreating the view, so the same
        // EditText is checked.
        reply.pause().stop().restart().resume();
        assertEquals("پاسخ من", body.getText().toString());
    }

    /** Persian digits typed in a title are kept in the list. */
    @Test
    public void listTitleKeepsPersianDigits() throws Exception {
        // Index 3 is the message the m1001 outbox shows, so its single row carries this title.
        stored.get(3).title = "گزارش ۱۴۰۳";
        ListView list = open(MessageOutboxActivity.class, null).findViewById(android.R.id.list);
        awaitLastPage(list, 1);
        // The row view is built through the adapter, so the check reads the drawn text rather than
        // the item's field. The text itself is the failure message.
        TextView title = list.getAdapter().getView(0, null, list).findViewById(R.id.textRow);
        assertTrue(title.getText().toString(), title.getText().toString().contains("گزارش ۱۴۰۳"));
    }

    @Test
    public void newsListOpensTheItemInBrowsAkhbar() throws Exception {
        NewsActivity news = open(NewsActivity.class, null);
        ListView list = news.findViewById(R.id.list22j);
        // Two rows, with a non-null item at position 1, show that the news page has loaded.
        await(() -> list.getCount() == 2 && list.getItemAtPosition(1) != null);
        NewsList.News item = (NewsList.News) list.getItemAtPosition(1);
        assertEquals("دوره آموزشی", item.getTitle());

        list.performItemClick(null, 1, list.getItemIdAtPosition(1));
        Intent next = shadowOf(news).getNextStartedActivity();
        assertEquals(BrowsAkhbar.class.getName(), next.getComponent().getClassName());
        assertEquals("دوره آموزشی", next.getStringExtra(BrowsAkhbar.TITLE_KEY));
        String address = next.getStringExtra(BrowsAkhbar.ADDRESS_KEY);
        assertTrue(address, address.startsWith("http://mobile.news-portal.example/news.aspx?username=m1001&newsid="));
        // The session key saved at login is the key the item's newsid was encrypted with.
        String sessionKey = news.getSharedPreferences("MySamtaRef110", 0).getString("sessionKey", null);
        // The newsid value is URL-safe Base64: mapping '-' and '_' back to '+' and '/' restores
        // the standard alphabet before decryption. The + 7 skips the seven characters of
        // "newsid=", and the result is expected to be "2".
        assertEquals("2", StandInServer.tryDecrypt(sessionKey, address.substring(address.indexOf("newsid=") + 7).replace('-', '+').replace('_', '/')));
    }
}
