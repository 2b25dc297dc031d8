package ir.syrodex.rahtooshe.CoreApplication.Libraries;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Stand-in for the FontAwesome icon TextView, written from its callers in this tree (they set its
 * text and click listener). The icon font is not shipped, so it shows its text in the default face.
 */
public class FontAwesome extends AppCompatTextView {

    public FontAwesome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
