package ir.syrodex.rahtooshe.CoreApplication.Commons;

import android.content.Context;
import android.content.SharedPreferences;

import ir.syrodex.rahtooshe.RahtooShe;

/**
 * The app's settings, kept in one SharedPreferences file under the names of SharedPrefsTypes.
 * The context comes from RahtooShe, so the application must have been created first.
 */
public class SP {

    public enum SharedPrefsTypes {
        currentView,
        columnType,
        contentsShowTypes,
        bookFontFaceType,
        bookOrientationView,
        bookFontSize,
        bookLineHeight,
        defaultFontSize
    }

    private static SP instance;
    private final SharedPreferences preferences;

    private SP(Context context) {
        preferences = context.getSharedPreferences("rahtooshe_settings", Context.MODE_PRIVATE);
    }

    public static synchronized SP getInstance() {
        if (instance == null)
            instance = new SP(RahtooShe.getContext());
        return instance;
    }

    public int getInt(SharedPrefsTypes key) {
        return getInt(key, 0);
    }

    public int getInt(SharedPrefsTypes key, int defaultValue) {
        return preferences.getInt(key.name(), defaultValue);
    }

    public void setInt(SharedPrefsTypes key, int value) {
        preferences.edit().putInt(key.name(), value).apply();
    }

    // A key never set reads as "", since callers test its length or switch on it.
    public String getString(SharedPrefsTypes key) {
        return preferences.getString(key.name(), "");
    }

    public void setString(SharedPrefsTypes key, String value) {
        preferences.edit().putString(key.name(), value).apply();
    }

}
