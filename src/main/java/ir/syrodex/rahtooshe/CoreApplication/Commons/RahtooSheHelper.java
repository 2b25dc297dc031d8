/*
 * Shows a long-duration Snackbar anchored to the given view. Its message text is centered, yellow
 * and set in the Shabnam font through Utils.overrideFonts.
 */
package ir.syrodex.rahtooshe.CoreApplication.Commons;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.syrodex.rahtooshe.R;

public class RahtooSheHelper {

    public static void showSnakeBar(Context context, View coordinatorLayout , String snake_bar_message) {
        Snackbar snackbar = Snackbar.make(coordinatorLayout , snake_bar_message, Snackbar.LENGTH_LONG);
        // snackbar_text is the Snackbar's own message TextView. Full-width layout params let
        // centered gravity center the text across the whole bar.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.YELLOW);
        Utils.overrideFonts(context, textView, PersianFontType.SHABNAM);
        snackbar.show();
    }
}
