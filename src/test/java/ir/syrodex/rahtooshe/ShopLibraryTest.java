package ir.syrodex.rahtooshe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.UI.LoginRegister.ActivityLogin;
import ir.syrodex.rahtooshe.UI.shop.shoppFragment_j_v2;
import ir.syrodex.rahtooshe.UI.shop.viewBookjv3;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShopLibraryTest {
    @Rule public StandInServerRule rule = new StandInServerRule();

    /** Logs in as the seeded user and returns the ActivityMain the login opens. */
    static ActivityMain login() throws Exception {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText("ali");
        ((EditText) login.findViewById(R.id.password)).setText("ali12345");
        login.findViewById(R.id.button_login).performClick();
        StandInServerRule.await(() -> login.isFinishing());
        return Robolectric.buildActivity(ActivityMain.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    static Fragment open(ActivityMain main, int entry) {
        main.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return main.getSupportFragmentManager().findFragmentById(R.id.menu_containers);
    }

    @Test
    public void shopListsBooksAndAddsOne() throws Exception {
        ActivityMain main = login();
        shoppFragment_j_v2 shop = (shoppFragment_j_v2) open(main, R.id.shopping);
        ViewGroup flow = shop.getView().findViewById(R.id.id_flowlayout);
        StandInServerRule.await(() -> flow.getChildCount() == 3);
        TextView title = flow.getChildAt(0).findViewById(R.id.restaurantNameTextView);
        assertEquals("آداب سخن", title.getText().toString());
        assertNotNull(((ImageView) flow.getChildAt(0).findViewById(R.id.restaurantImageView)).getDrawable());

        shop.getView().findViewById(R.id.btn2_free).performClick();
        StandInServerRule.await(() -> flow.getChildCount() == 2);

        flow.getChildAt(1).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        viewBookjv3 book = Robolectric.buildActivity(viewBookjv3.class, view).setup().get();
        assertEquals("راه روشن", ((TextView) book.findViewById(R.id.txt12)).getText().toString());
        book.findViewById(R.id.btn_download).performClick();
        StandInServerRule.await(() -> book.isFinishing());
        assertEquals("کتاب افزوده شد", ShadowToast.getTextOfLatestToast());
        List<ContentInformation> rows = SQLite.select().from(ContentInformation.class).queryList();
        assertEquals(1, rows.size());
        assertEquals(2, rows.get(0).getId());
    }
}
