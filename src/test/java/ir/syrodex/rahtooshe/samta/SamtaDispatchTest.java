/*
 * Robolectric tests for the samta menu's jobs (dispatch request, option and select, dispatch
 * reports and bills, battle-field and dispatch certificates, transfers, interview booking, course
 * and speciality lists) against the server StandInServerRule provides. logIn grants
 * READ_PHONE_STATE, fills in and submits the real login form, and keeps the MenuActivity it
 * starts. open() reaches a screen by tapping rows of the menu list, and start() follows the intent
 * a screen has started and builds that activity. Tests then wait on lists, dialogs and toasts with
 * the 20 ms polling await. pressOk and toast use up what they read (the dialog is closed, the
 * toast record is reset), so a later call waits for a new one.
 */
package ir.syrodex.rahtooshe.samta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.StandInServerRule;

/** The dispatch and file jobs of the samta menu against the server stand-in (seed.json "dispatch"). */
@RunWith(RobolectricTestRunner.class)
public class SamtaDispatchTest {
    @Rule public StandInServerRule rule = new StandInServerRule();
    /**
     * Set by logIn and used by open() for each menu tap.
     */
    private MenuActivity menu;

    @Before
    public void logIn() throws Exception {
        // Granted before the login screen is built and its button pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity enter = Robolectric.buildActivity(EnterActivity.class).setup().get();
        ((EditText) enter.findViewById(R.id.enterUsernameEdit)).setText("m1001");
        ((EditText) enter.findViewById(R.id.enterPasswordEdit)).setText("samta123");
        enter.findViewById(R.id.enterOkButton).performClick();
        // The menu is taken from the intent the login screen starts after a successful login.
        menu = start(enter, MenuActivity.class);
    }

    /** StandInServerRule.await that also lets the clock run, so spinners lay out and report their selection. */
    private static void await(Callable<Boolean> done) throws Exception {
        StandInServerRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.call();
        });
    }

    /** Taps the menu group, then its item, and starts the screen it opens. */
    private <T extends Activity> T open(int group, int item, Class<T> screen) throws Exception {
        // Taps list position group and then position item on the same list, then presses back on
        // the menu before following the intent that was started.
        ListView list = (ListView) menu.findViewById(R.id.menuList);
        list.performItemClick(null, group, 0);
        list.performItemClick(null, item, 0);
        menu.onBackPressed();
        return start(menu, screen);
    }

    private static <T extends Activity> T start(Activity from, Class<T> screen) throws Exception {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the poll keeps the one it got
        // in a one-element array rather than asking twice.
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails at once if the tap or click started some other screen.
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    /** The screen's (or shown tab's) list once it holds count rows. */
    private static ListView rows(Activity a, int count) throws Exception {
        await(() -> {
            // The list is looked up again on each poll, because switching tabs can put a different
            // list in view.
            ListView l = (ListView) a.findViewById(android.R.id.list);
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() == count;
        });
        // Looked up again after the wait for the same reason, so the caller gets the list that met
        // the count.
        return (ListView) a.findViewById(android.R.id.list);
    }

    private static View row(ListView list, int position) {
        // Passing null as the recycled view makes the adapter inflate a fresh row. Such a row is
        // not attached to the list, but its buttons keep the listeners the adapter set.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searching from the decor view lets the same lookup read views in any window.
        return text(a.getWindow().getDecorView(), id);
    }

    private static Dialog dialogAfter(Dialog before) throws Exception {
        // Pass the latest dialog from before the click. The wait then holds until a different
        // dialog is showing, so one left open earlier can't end it.
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a dialog to show, presses its OK button (which closes it) and returns its message. */
    private static String pressOk() throws Exception {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        String message = text(d.getWindow().getDecorView(), android.R.id.message);
        // button1 is the dialog's positive button. Idling afterwards runs what its handler posted.
        d.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    private static String toast() throws Exception {
        await(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        // Resetting lets the next call wait for a new toast rather than return this one again.
        ShadowToast.reset();
        return text;
    }

    /** The request tab's spinner once it holds count options. */
    private static Spinner options(Activity a, int count) throws Exception {
        // The spinner is looked up on each poll, because it may exist only once the request tab
        // has been built.
        await(() -> a.findViewById(R.id.registerSpinner) != null && ((Spinner) a.findViewById(R.id.registerSpinner)).getCount() == count);
        return (Spinner) a.findViewById(R.id.registerSpinner);
    }

    private static void tab(Activity a, int id) {
        ((RadioButton) a.findViewById(id)).setChecked(true);
    }

    private static void awaitEnabled(Activity a, int id, boolean enabled) throws Exception {
        await(() -> a.findViewById(id).isEnabled() == enabled);
    }

    @Test
    public void dispatchRequestConfirmedShowsInCurrentList() throws Exception {
        DispatchRequestActivity request = open(1, 0, DispatchRequestActivity.class);
        awaitEnabled(request, R.id.dispatchOkButton, true); // branch, dispatch, organ and province chosen by themselves
        Spinner city = (Spinner) request.findViewById(R.id.dispatchCitySpinner);
        // Three entries: the all-cities entry at position 0, and the province's two cities.
        await(() -> city.getCount() == 3);
        assertEquals("همه شهرستان ها", city.getItemAtPosition(0).toString());
        city.setSelection(1); // ری -> its parishes
        Spinner parish = (Spinner) request.findViewById(R.id.dispatchParishSpinner);
        await(() -> parish.getCount() == 1); // only the parish with an option
        request.findViewById(R.id.dispatchOkButton).performClick();

        // The options screen lists one place for the chosen city.
        DispatchOptionActivity option = start(request, DispatchOptionActivity.class);
        View first = row(rows(option, 1), 0);
        assertEquals("کهریزک", text(first, R.id.dispatchOptionPlaceNameText));
        first.findViewById(R.id.dispatchOptionSelectButton).performClick();

        DispatchSelectActivity select = start(option, DispatchSelectActivity.class);
        await(() -> select.findViewById(R.id.dispatchSelectScrollView).getVisibility() == View.VISIBLE);
        assertEquals("اعزام محرم", text(select, R.id.dispatchSelectTitleText));
        String warrant = text(select.findViewById(R.id.dispatchSelectListLayout), R.id.dispatchSelectRowContext);
        assertTrue(warrant, warrant.indexOf("١٤٠٣/٠٤/٠١") < warrant.indexOf("١٤٠٣/٠٤/١٠")); // from, then to (shown in Persian digits)
        select.findViewById(R.id.dispatchSelectConfirmCheckBox).performClick();
        select.findViewById(R.id.dispatchSelectConfirmButton).performClick();
        // pressOk returns the message of the success dialog and closes it.
        assertEquals("درخواست شما با موفقیت ثبت شد.", pressOk());

        DispatchReportActivity report = open(1, 1, DispatchReportActivity.class);
        // Opening the report again and moving to the left tab shows the current requests, where
        // the new one appears at row 1 of 2.
        tab(report, R.id.samtaLeftTab);
        assertTrue(((TextView) row(rows(report, 2), 1)).getText().toString().contains("اعزام محرم"));
    }

    /** A province whose cities have no parish sends the province, not the parish picked before it; a branch with nothing to send leaves OK off. */
    @Test
    public void newProvinceDropsTheOldParish() throws Exception {
        DispatchRequestActivity request = open(1, 0, DispatchRequestActivity.class);
        awaitEnabled(request, R.id.dispatchOkButton, true);
        Spinner city = (Spinner) request.findViewById(R.id.dispatchCitySpinner), parish = (Spinner) request.findViewById(R.id.dispatchParishSpinner);
        await(() -> city.getCount() == 3);
        city.setSelection(1); // ری -> کهریزک
        await(() -> parish.getCount() == 1);
        ((Spinner) request.findViewById(R.id.dispatchProvinceSpinner)).setSelection(1); // اصفهان: "all" cities, no parish
        // After the province changes, the city list has 2 entries and the parish list is empty, so
        // no parish from before can be sent.
        await(() -> city.getCount() == 2 && parish.getCount() == 0);
        request.findViewById(R.id.dispatchOkButton).performClick();
        // LOCATION_KEY carries the new province's key instead of the parish chosen under the
        // previous province.
        assertEquals("11", start(request, DispatchOptionActivity.class).getIntent().getStringExtra("LOCATION_KEY"));

        // a branch whose dispatch has no organ (قم), or that has no dispatch (مشهد), leaves nothing to send
        Spinner branch = (Spinner) request.findViewById(R.id.dispatchBranchSpinner);
        // The order 1, 0, 2 checks that OK turns off for branch 1, back on for branch 0, and off
        // again for branch 2.
        for (int b : new int[]{1, 0, 2}) {
            branch.setSelection(b);
            awaitEnabled(request, R.id.dispatchOkButton, b == 0);
        }
    }

    /** A second request for a dispatch already asked for: options warn and close; confirm shows the server's refusal. A full place can't be picked. */
    @Test
    public void dispatchOptionAndSelectRefusals() throws Exception {
        // The extras the options screen reads are set by hand, for a dispatch that the seeded data
        // already has a request for.
        Intent asked = new Intent(menu, DispatchOptionActivity.class).putExtra("BRANCH_KEY", "12").putExtra("DISPATCH_KEY", "2")
                .putExtra("ORGANISE_KEY", "5").putExtra("LOCATION_KEY", "10");
        Activity option = Robolectric.buildActivity(DispatchOptionActivity.class, asked).setup().get();
        // The options screen warns and then finishes itself.
        assertEquals("برای این اعزام قبلا درخواست ثبت کرده اید", pressOk());
        assertTrue(option.isFinishing());

        Intent full = new Intent(asked).putExtra("DISPATCH_KEY", "1"); // 501 (free) and 502 (full, no Rowcolor)
        ListView list = rows(Robolectric.buildActivity(DispatchOptionActivity.class, full).setup().get(), 2);
        View row = row(list, 1);
        // The full place's select button is disabled.
        assertFalse(row.findViewById(R.id.dispatchOptionSelectButton).isEnabled());
        // Reusing the disabled row as the recycled view for row 0 checks that the adapter switches
        // the button back on, rather than keeping the state of the view it was given.
        assertTrue(list.getAdapter().getView(0, row, list).findViewById(R.id.dispatchOptionSelectButton).isEnabled()); // the full row's view reused for the free one

        Activity select = Robolectric.buildActivity(DispatchSelectActivity.class, new Intent(full).putExtra("DISPATCH_DETAIL_KEY", "11")
                .putExtra("OPTION_KEY", "502")).setup().get();
        await(() -> select.findViewById(R.id.dispatchErrorTextView).getVisibility() == View.VISIBLE);
        // The select screen shows the server's refusal for the full option in its error view, not
        // in a dialog.
        assertEquals("ظرفیت تکمیل است:\nاین محل ظرفیت خالی ندارد", text(select, R.id.dispatchErrorTextView));

        Activity again = Robolectric.buildActivity(DispatchSelectActivity.class, new Intent(asked).putExtra("DISPATCH_DETAIL_KEY", "21")
                .putExtra("OPTION_KEY", "504")).setup().get();
        await(() -> again.findViewById(R.id.dispatchSelectScrollView).getVisibility() == View.VISIBLE);
        again.findViewById(R.id.dispatchSelectConfirmCheckBox).performClick();
        again.findViewById(R.id.dispatchSelectConfirmButton).performClick();
        // Confirming on another option of a dispatch that has already been asked for brings the
        // server's refusal up as a dialog.
        assertEquals("برای این اعزام قبلا درخواست ثبت کرده اید", pressOk());
    }

    @Test
    public void dispatchReportArchiveOpensBillAndCurrentCanBeCancelled() throws Exception {
        DispatchReportActivity report = open(1, 1, DispatchReportActivity.class);
        // The report opens on the archive tab, whose one row leads to the bill.
        rows(report, 1).performItemClick(null, 0, 0);
        Activity bill = start(report, DispatchBillActivity.class);
        await(() -> bill.findViewById(R.id.dispatchBillSumAmountView).getVisibility() == View.VISIBLE);
        assertEquals("صورت حساب نهایی شد", text(bill, R.id.dispatchBillMessageView));
        assertEquals("مبلغ قابل پرداخت: 12000000", text(bill, R.id.dispatchBillSumAmountView));

        tab(report, R.id.samtaLeftTab);
        rows(report, 1).performItemClick(null, 0, 0);
        // The first dialog asks to confirm the cancel. After OK, the result comes as a toast and
        // the current list empties.
        pressOk();
        assertEquals("درخواست اعزام لغو شد", toast());
        rows(report, 0);
    }

    @Test
    public void battleFieldCertifyDetailsCancelAndRequest() throws Exception {
        BattleFieldCertifyActivity certify = open(0, 3, BattleFieldCertifyActivity.class);
        View row = row(rows(certify, 1), 0);
        assertTrue(text(row, R.id.battleCertifyDateText).contains("١٤٠٢/٠٩/٢٠ ١٠:٠٠"));
        Dialog before = ShadowDialog.getLatestDialog();
        row.findViewById(R.id.battleCertifyDetailButton).performClick();
        // The details list belongs to the new dialog the button opens, found by passing in the one
        // showing before.
        ListView details = (ListView) dialogAfter(before).findViewById(android.R.id.list);
        await(() -> details.getAdapter() != null);
        assertEquals("شماره نامه : ن-12", details.getAdapter().getItem(3).toString());
        row.findViewById(R.id.battleCertifyCancelButton).performClick();
        // The cancel brings up two dialogs in a row: a confirmation, then the result that the
        // second pressOk reads.
        pressOk();
        assertEquals("درخواست گواهی لغو شد", pressOk());

        tab(certify, R.id.samtaLeftTab);
        // Picking option 1 of the two, then submitting, adds a new request. Back on the first tab,
        // the list again has one row.
        options(certify, 2).setSelection(1);
        submit(certify);
        tab(certify, R.id.samtaRightTab);
        assertTrue(text(row(rows(certify, 1), 0), R.id.battleCertifyText).contains("ستاد کل")); // the cancelled one is gone
    }

    /** Shows the refer date (not the request date) in the details, and "unknown" for a request with no refer date yet. */
    @Test
    public void dispatchCertifyDetailsAndRequest() throws Exception {
        DispatchCertifyActivity certify = open(0, 4, DispatchCertifyActivity.class);
        Dialog before = ShadowDialog.getLatestDialog();
        row(rows(certify, 1), 0).findViewById(R.id.dispatchCertifyDetailButton).performClick();
        ListView details = (ListView) dialogAfter(before).findViewById(android.R.id.list);
        await(() -> details.getAdapter() != null);
        // Row 5 of the details holds the refer date.
        assertEquals("تاریخ مراجعه : 1402/07/15", details.getAdapter().getItem(5).toString());

        tab(certify, R.id.samtaLeftTab);
        // Waits for the single option to load before submitting.
        options(certify, 1);
        submit(certify);
        tab(certify, R.id.samtaRightTab);
        // The new request is row 1 of 2. With no refer date yet, it shows the "unknown" label.
        assertTrue(text(row(rows(certify, 2), 1), R.id.dispatchCertifyDateText).contains("نامشخص"));
    }

    @Test
    public void transferResultsCancelAndRequest() throws Exception {
        TransferActivity transfer = open(0, 2, TransferActivity.class);
        ListView list = rows(transfer, 1);
        View row = row(list, 0);
        row.findViewById(R.id.transferResultButton).performClick();
        Activity results = start(transfer, TransferResultActivity.class);
        // The results screen lists two rows, and row 1 names the origin branch.
        assertTrue(((TextView) row(rows(results, 2), 1)).getText().toString().contains("شعبه مبدا"));

        row.findViewById(R.id.transferCancelButton).performClick();
        pressOk();
        // Cancelling brings up two dialogs: a confirmation, then the result that the second
        // pressOk reads.
        assertEquals("درخواست انتقال لغو شد", pressOk());
        // The row is rebuilt from the adapter, so the cancelled state and the disabled button are
        // read from the data as it now stands.
        row = row(list, 0);
        assertTrue(text(row, R.id.transferStateText).contains("انصراف"));
        assertFalse(row.findViewById(R.id.transferCancelButton).isEnabled());

        tab(transfer, R.id.samtaLeftTab);
        options(transfer, 2); // not the missioner's own branch
        submit(transfer);
        tab(transfer, R.id.samtaRightTab);
        assertTrue(text(row(rows(transfer, 2), 1), R.id.transferText).contains("شعبه قم"));
    }

    private static void submit(Activity a) throws Exception {
        a.findViewById(R.id.registerSubmitButton).performClick();
        // Both request tabs confirm a submit with the same toast, which this also clears.
        assertEquals("درخواست شما ثبت شد", toast());
    }

    @Test
    public void interviewReserveSwapAndCancel() throws Exception {
        InterviewReserveActivity interview = open(2, 0, InterviewReserveActivity.class);
        ListView list = rows(interview, 2);
        // Clicking a day swaps the same list over to that day's shifts, which is why the wait
        // checks the first item's text.
        list.performItemClick(null, 0, 0); // a day -> its shifts
        await(() -> "گروه الف".equals(list.getAdapter().getItem(0).toString()));
        list.performItemClick(null, 0, 0);
        Activity choice = start(interview, InterviewReserveChoiceActivity.class);
        awaitEnabled(choice, R.id.interviewReserveSubmit, true);
        choice.findViewById(R.id.interviewReserveSubmit).performClick();
        // The booking screen closes itself once the reservation has been made.
        await(choice::isFinishing);

        // Picking another shift while one is already booked opens the same choice screen in
        // replace mode.
        list.performItemClick(null, 1, 0);
        Activity swap = start(interview, InterviewReserveChoiceActivity.class);
        awaitEnabled(swap, R.id.interviewReserveSubmit, true);
        assertEquals(swap.getString(R.string.interview_replace_label), text(swap, R.id.interviewReserveSubmit));
        assertTrue(text(swap, R.id.interviewPrevTestInfoView).contains("گروه الف"));
        // In replace mode the checkbox cannot be changed.
        assertFalse(swap.findViewById(R.id.interviewLectureTestCheckBox).isEnabled());
        swap.findViewById(R.id.interviewReserveSubmit).performClick();
        await(swap::isFinishing);

        tab(interview, R.id.samtaLeftTab);
        ListView selected = rows(interview, 1);
        // After the swap, the booked list holds only the second shift.
        assertEquals("گروه ب 1403/05/01", selected.getAdapter().getItem(0).toString());
        selected.performItemClick(null, 0, 0);
        // Cancelling asks for confirmation, then shows a toast and empties the booked list.
        pressOk();
        assertEquals("نوبت لغو شد", toast());
        rows(interview, 0);
    }

    @Test
    public void courseAndSpecialityListsAndReportingNotice() throws Exception {
        Activity course = open(0, 0, MissionerCourseActivity.class);
        assertEquals("دوره روش تبلیغ", text(row(rows(course, 1), 0), R.id.courseTitle));
        Activity speciality = open(0, 1, MissionerSpecialityActivity.class);
        assertEquals("تبلیغ کودک", text(row(rows(speciality, 1), 0), R.id.specialityTitle));
        Activity reporting = open(1, 2, DispatchReportingActivity.class);
        // The reporting screen shows a toast and finishes straight away, before the test reads it.
        assertEquals("قسمت گزارش دهی بزودی تکمیل میگردد", ShadowToast.getTextOfLatestToast());
        assertTrue(reporting.isFinishing());
    }
}
