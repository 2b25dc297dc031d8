package ir.syrodex.rahtooshe.UI.Widgets.FancyButtons;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Stand-in for the FancyButton widget, written from its callers in this tree: they only set its
 * background colour, click listener and enabled state, which a plain button provides.
 */
public class FancyButton extends AppCompatButton {

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
