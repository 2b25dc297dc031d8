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
import android.widget.Button;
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
    private MenuActivity menu;

    @Before
    public void logIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity enter = Robolectric.buildActivity(EnterActivity.class).setup().get();
        ((EditText) enter.findViewById(R.id.enterUsernameEdit)).setText("m1001");
        ((EditText) enter.findViewById(R.id.enterPasswordEdit)).setText("samta123");
        enter.findViewById(R.id.enterOkButton).performClick();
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
        ListView list = (ListView) menu.findViewById(R.id.menuList);
        list.performItemClick(null, group, 0);
        list.performItemClick(null, item, 0);
        menu.onBackPressed();
        return start(menu, screen);
    }

    private static <T extends Activity> T start(Activity from, Class<T> screen) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    /** The screen's (or shown tab's) list once it holds count rows. */
    private static ListView rows(Activity a, int count) throws Exception {
        await(() -> {
            ListView l = (ListView) a.findViewById(android.R.id.list);
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() == count;
        });
        return (ListView) a.findViewById(android.R.id.list);
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static Dialog dialogAfter(Dialog before) throws Exception {
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a new dialog, presses its OK button and returns its message. */
    private static String pressOk() throws Exception {
        Dialog d = dialogAfter(ShadowDialog.getLatestDialog());
        String message = text(d.getWindow().getDecorView(), android.R.id.message);
        d.findViewById(android.R.id.button1).performClick();
        return message;
    }

    private static String toast() throws Exception {
        await(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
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
        await(() -> city.getCount() == 3);
        assertEquals("همه شهرستان ها", city.getItemAtPosition(0).toString());
        city.setSelection(1); // ری -> its parishes
        Spinner parish = (Spinner) request.findViewById(R.id.dispatchParishSpinner);
        await(() -> parish.getCount() == 1); // only the parish with an option
        request.findViewById(R.id.dispatchOkButton).performClick();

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
        assertEquals("درخواست شما با موفقیت ثبت شد.", pressOk());

        DispatchReportActivity report = open(1, 1, DispatchReportActivity.class);
        tab(report, R.id.samtaLeftTab);
        assertTrue(((TextView) row(rows(report, 2), 1)).getText().toString().contains("اعزام محرم"));
    }
}
