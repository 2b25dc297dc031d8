package com.kogitune.activity_transition;

import android.app.Activity;

/**
 * Stand-in for the kogitune exit transition, written from its callers in this tree (back
 * handling in ActivityRegister, ActivityShowSearchData, ActivityMain). Callers rely on exit
 * closing the screen, so it finishes the activity.
 */
public class ExitActivityTransition {

    ExitActivityTransition() {
    }

    public void exit(Activity activity) {
        activity.finish();
    }
}
