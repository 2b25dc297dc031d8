/*
 * Saves, reads and removes two strings in the app-private PREFS preferences file, one under
 * login_PREFS and one under uesr_PREFS. Every method opens the file from the given Context, so any
 * Context of the app sees the same values.
 */
package ir.syrodex.rahtooshe.jSource;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference1 {
    public static final String PREFS_NAME = "PREFS";
    public static final String PREFS_KEY1 = "login_PREFS";
    public static final String PREFS_KEY2 = "uesr_PREFS";

    public void save(Context context, String text, String user) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();


        editor.putString(PREFS_KEY1, text);
        editor.putString(PREFS_KEY2, user);

        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

    public String getValue1(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Null until save has run, or after either clear method.
        String text = settings.getString(PREFS_KEY1, null);
        return text;
    }

    public String getValue2(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String text = settings.getString(PREFS_KEY2, null);
        return text;
    }

    public void clearSharedPreference(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // Removes every key in the PREFS file, not just the two this class writes, unlike
        // removeValue.
        editor.clear();
        editor.commit();
    }

    public void removeValue(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.remove(PREFS_KEY1);
        editor.remove(PREFS_KEY2);
        editor.commit();
    }
}
