package ir.syrodex.rahtooshe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command of the main app (not part of the test suite): starts the server stand-in,
 * resolves the launcher activity from the manifest, starts it under Robolectric and prints what
 * its screen shows. Run with: mvn -B test -Dtest=StartMain
 * (-Dlauncher=samta.EnterActivity picks the manifest's other launcher, the samta part's entry).
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {
    @Rule public StandInServerRule rule = new StandInServerRule();

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(pkg);
        for (ResolveInfo r : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), 0))
            if (r.activityInfo.name.endsWith("." + System.getProperty("launcher", "-")))
                launch = new Intent(Intent.ACTION_MAIN).setClassName(pkg, r.activityInfo.name);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /** Prints each shown text and each control (a view that takes input or taps), in layout order. */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (view instanceof EditText || view.isClickable())
                System.out.println("[" + view.getClass().getSimpleName() + "] " + shown);
            else if (!shown.isEmpty())
                System.out.println(shown);
        } else if (view.isClickable() && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0)) {
            System.out.println("[" + view.getClass().getSimpleName() + "]" + (view.getContentDescription() != null ? " " + view.getContentDescription() : ""));
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
