/*
 * Screen-size helpers working in physical pixels of the default display.
 */
package ir.syrodex.rahtooshe.jSource;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

public class Util_Jv {


	public static int dpToPx(int dp, Context context)
	{
		float density = context.getResources().getDisplayMetrics().density;
		int result1 = Math.round((float) dp * density);
		float result2=Math.round((float) dp * density);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int result3=display.getWidth();
		float result4=display.getWidth();
		// Example: 50 dp at density 2 gives 100 px. On a 1080 px wide screen, 1080 % 100 = 80, so
		// result5 = 1.25 and the size becomes round(1080 / 11) = 98. A remainder of 0 makes
		// result5 infinite, which takes the else branch.
		float result5=result2/(result4%result2);
		int result6=result3/result1;
		// stretch the size so a whole number of items fills the screen width
		if (result5 >1 && result5<1.5)
		{
			return Math.round(result4/(result6+1));
		}
		else
		{
			return Math.round(result4/result6);
		}

	}
	public int getWithScreen(Context context)
	{
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int width = display.getWidth();  // deprecated
		display.getHeight();  // deprecated
		return width;
	}


}
