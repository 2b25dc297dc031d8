/*
 * EditText that always uses the light Shabnam font. Each of the three constructors calls init
 * after super, and init asks the FontManager singleton to load that font file and applies the
 * result as the typeface. If loading throws, the exception is printed and logged, and the view
 * keeps its default typeface.
 */
package ir.syrodex.rahtooshe.UI.Widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.Log;

/*
*  The custom EditText which use a custom font by simply assigning a font type handler.
*
* */
@SuppressWarnings({"ALL", "TryFinallyCanBeTryWithResources"})
public class PersianFontEditText extends AppCompatEditText {

    private String fontName;


    public PersianFontEditText(final Context context) {
        super(context);
        init();
    }

    public PersianFontEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PersianFontEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        try {

            // Fixed here, so every instance gets the same font; unlike PersianFontTextView, no XML
            // attribute is read.
            fontName = "fonts/shabnam_light.ttf";
            setTypeface(FontManager.getInstance(getContext()).loadFont(fontName));

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PersianFontEditText ", e.getMessage());
        }
    }

}
