package ir.syrodex.rahtooshe.CoreApplication.Libraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import ir.syrodex.rahtooshe.ActivityMain;
import ir.syrodex.rahtooshe.CoreApplication.Commons.SP;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.SlidingLayer.SlidingLayer;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.SweetAlert.AlachiqAlertDialog;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SharedUiTest {
    @Rule public StandInServerRule rule = new StandInServerRule();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void searchIconOpensThenClosesTheSearchLayer() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        SlidingLayer layer = main.findViewById(R.id.sliding_search_on_books);
        assertEquals(View.INVISIBLE, layer.getVisibility());

        main.findViewById(R.id.content_search).performClick();
        idle();
        assertTrue(layer.isOpened());
        assertEquals(View.VISIBLE, layer.getVisibility());
        assertEquals(0f, layer.getTranslationY(), 0f);

        main.findViewById(R.id.content_search).performClick();
        idle();
        assertTrue(layer.isClosed());
        assertEquals(View.INVISIBLE, layer.getVisibility());
    }

    @Test
    public void fontListReportsThePickedFont() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.findViewById(R.id.settings).performClick();
        idle();
        Fragment settings = main.getSupportFragmentManager().findFragmentById(R.id.menu_containers);
        TextView face = settings.getView().findViewById(R.id.font_face_value);

        face.performClick();
        // also lets Butter Knife's click debounce re-enable clicks for the next test
        idle();
        AlachiqAlertDialog dialog = (AlachiqAlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.alachiq_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("ساحل", list.getAdapter().getItem(1));

        list.performItemClick(null, 1, 1);
        assertEquals("ساحل", face.getText().toString());
        assertEquals(1, SP.getInstance().getInt(SP.SharedPrefsTypes.bookFontFaceType));
        assertFalse(dialog.isShowing());
    }
}
