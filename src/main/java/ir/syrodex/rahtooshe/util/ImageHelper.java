/*
 * Draws a short text badge, white text on a red oval, onto the top right corner of a copy of an
 * image resource and returns that copy.
 */
package ir.syrodex.rahtooshe.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class ImageHelper {
    // Draws the text in white on a red oval at the top right corner of the resource image
    public static Bitmap drawTextToBitmap(Context gContext, int gResId, String gText) {
        Resources resources = gContext.getResources();
        final float scale = resources.getDisplayMetrics().density;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, gResId);
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        // Some decoded bitmaps report no config, so ARGB_8888 is used as the fallback.
        if (bitmapConfig == null)
            bitmapConfig = Bitmap.Config.ARGB_8888;
        // The copy is made mutable because a Canvas can only draw into a mutable bitmap, and
        // decoded resources may not be mutable.
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        Rect bounds = new Rect();
        // This measurement uses the paint's default text size, not the 16 dp set later. The oval's
        // size therefore follows that default plus a fixed 45 px on each side.
        paint.getTextBounds(gText, 0, gText.length(), bounds);
        int x = bitmap.getWidth() - bounds.width() - 45;
        int y = bounds.height() + 45;
        // The oval runs from x to the right edge and from the top down to y.
        canvas.drawOval(new RectF(x, 0, bitmap.getWidth(), y), paint);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The size is 16 density-independent pixels, so a display density of 2.0 gives 32 px.
        paint.setTextSize((int) (16 * scale));
        paint.setFakeBoldText(true);
        bounds = new Rect();
        paint.getTextBounds(gText, 0, gText.length(), bounds);
        // The text ends 18 px from the right edge, and its baseline sits 15 px below its own
        // height.
        x = bitmap.getWidth() - bounds.width() - 18;
        y = bounds.height() + 15;
        canvas.drawText(gText, x, y, paint);
        return bitmap;
    }
}
