package ir.syrodex.rahtooshe.CoreApplication.Commons;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import ir.syrodex.rahtooshe.UI.Widgets.FontManager;

/**
 * Small helpers shared by the screens: typefaces from assets/fonts, string resources, toasts.
 */
public class Utils {

    /**
     * Sets the typeface on a TextView (EditText and buttons included), or on every TextView inside
     * a ViewGroup. A null view is ignored.
     */
    public static void overrideFonts(Context context, View view, PersianFontType fontType) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                overrideFonts(context, group.getChildAt(i), fontType);
        } else if (view instanceof TextView) {
            ((TextView) view).setTypeface(FontManager.getInstance(context).loadFont(fontPath(fontType)));
        }
    }

    // MATERIAL is passed by no caller and falls back to the default face.
    private static String fontPath(PersianFontType fontType) {
        switch (fontType) {
            case SHABNAM_BOLD:
                return "fonts/shabnam_bold.ttf";
            case SAHEL:
                return "fonts/sahel.ttf";
            case SAHEL_BOLD:
                return "fonts/sahel_bold.ttf";
            case VAZIR:
                return "fonts/vazir.ttf";
            case VAZIR_BOLD:
                return "fonts/vazir_bold.ttf";
            default:
                return "fonts/shabnam_light.ttf";
        }
    }

    public static String getString(int resId, Context context) {
        return context.getString(resId);
    }

    public static void toast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // Height of the action bar in pixels, from the theme's actionBarSize.
    public static int getToolbarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true))
            return 0;
        return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
    }

}
