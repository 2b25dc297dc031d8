package ir.syrodex.rahtooshe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.UI.ActivityShowBookContent;
import ir.syrodex.rahtooshe.UI.ActivityShowSearchData;
import ir.syrodex.rahtooshe.UI.LoginRegister.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Scratch {
    @Rule public StandInServerRule rule = new StandInServerRule();

    @Test
    public void screens() throws Exception {
        ContentInformation b = new ContentInformation();
        b.setId(5); b.setType("book"); b.setOnvan("کتاب"); b.setTadvin("x"); b.setNasher("y"); b.setShabek("1-2");
        b.insert();
        for (int t : new int[]{1, 0, 7, 6}) { ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents c = new ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents(); c.setBookId(5); c.setContentType(t); c.setPageId(1); c.setContent(t == 0 ? "<p>سلام <a href=\"footNote:1\" label=\"1\">1</a></p>" : "عنوان"); c.insert(); }
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        StartMain.print(main.getWindow().getDecorView());
        for (Class<? extends Activity> c : new Class[]{ActivityRegister.class, ActivityEnableUser.class, ActivityForgetPassword.class, ActivityProfile.class, FragmentChangePassword.class}) {
            Activity a = Robolectric.buildActivity(c, new Intent().putExtra("Edit", "1")).setup().get();
            System.out.println("== " + c.getSimpleName());
            StartMain.print(a.getWindow().getDecorView());
        }
        Activity r = Robolectric.buildActivity(ActivityShowBookContent.class, new Intent().putExtra("bookId", 5)).setup().get();
        System.out.println("== reader");
        StartMain.print(r.getWindow().getDecorView());
        Activity s = Robolectric.buildActivity(ActivityShowSearchData.class, new Intent().putExtra("search", "کت").putExtra("type", "onvan").putExtra("extra", "")).setup().get();
        System.out.println("== search");
        StartMain.print(s.getWindow().getDecorView());
    }
}
