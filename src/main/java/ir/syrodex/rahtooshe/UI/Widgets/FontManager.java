package ir.syrodex.rahtooshe.UI.Widgets;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads typefaces from the app's assets once and hands out the cached copy afterwards.
 */
public class FontManager {

    private static FontManager instance;
    private final Context context;
    private final Map<String, Typeface> fonts = new HashMap<>();

    private FontManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FontManager getInstance(Context context) {
        if (instance == null)
            instance = new FontManager(context);
        return instance;
    }

    // assetPath is relative to assets, e.g. "fonts/shabnam_light.ttf".
    public synchronized Typeface loadFont(String assetPath) {
        Typeface typeface = fonts.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            fonts.put(assetPath, typeface);
        }
        return typeface;
    }

}
