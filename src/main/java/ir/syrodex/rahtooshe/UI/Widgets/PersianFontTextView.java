/*
 * TextView that picks its typeface from the PersianFont styleable attribute. The constructor reads
 * attribute index 0 as a string and maps 1 to 4 onto four font files. A missing, empty or other
 * numeric value falls back to light Shabnam. FontManager loads the chosen file and the result
 * becomes the typeface. A non-numeric value makes parseInt throw; the exception is caught and
 * logged, and the default typeface stays.
 */
package ir.syrodex.rahtooshe.UI.Widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;

import ir.syrodex.rahtooshe.R;

/*
*  The custom TextView which use a custom font by simply assigning a font type handler.
* */
@SuppressWarnings({"TryFinallyCanBeTryWithResources", "MismatchedReadAndWriteOfArray"})
public class PersianFontTextView extends AppCompatTextView {
    private String fontName;

    // No single-argument constructor exists, so the view can only be built with an AttributeSet,
    // as layout inflation does.
    public PersianFontTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersianFontTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        try {

            // The value is copied out before recycle, because a TypedArray must not be read after
            // it is recycled.
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PersianFont, defStyle, 0);
            String typeValue = typedArray.getString(0);
            typedArray.recycle();

            if (typeValue != null && typeValue.length() >= 1) {

                // For example, a value of "3" selects vazir.ttf and "7" falls to the last else,
                // giving shabnam_light.ttf.
                if (Integer.parseInt(typeValue) == 1)
                    fontName = "fonts/shabnam_light.ttf";
                else if (Integer.parseInt(typeValue) == 2)
                    fontName = "fonts/shabnam_bold.ttf";
                else if (Integer.parseInt(typeValue) == 3)
                    fontName = "fonts/vazir.ttf";
                else if (Integer.parseInt(typeValue) == 4)
                    fontName = "fonts/vazir_bold.ttf";
                else
                    fontName = "fonts/shabnam_light.ttf";

            } else {
                fontName = "fonts/shabnam_light.ttf";
            }

            // Every branch above sets a non-empty name, so this check passes whenever execution
            // reaches it.
            if (!fontName.isEmpty())
                setTypeface(FontManager.getInstance(getContext()).loadFont(fontName));

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PersianFontTextView ", e.getMessage());
        }
    }

    private void internalInit(final Context context, final AttributeSet attrs) {
    }

}
