package com.kogitune.activity_transition;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

/**
 * Stand-in for the kogitune activity-transition launcher, written from its callers in this tree
 * (ActivityMain, ActivityLogin, FragmentStore, ActivityShowSearchData). It starts the activity
 * with Android's own scale-up animation from the given view.
 */
public class ActivityTransitionLauncher {

    private final Activity activity;
    private View from;

    private ActivityTransitionLauncher(Activity activity) {
        this.activity = activity;
    }

    public static ActivityTransitionLauncher with(Activity activity) {
        return new ActivityTransitionLauncher(activity);
    }

    public ActivityTransitionLauncher from(View view) {
        from = view;
        return this;
    }

    public void launch(Intent intent) {
        if (from == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivity(intent, ActivityOptions.makeScaleUpAnimation(from, 0, 0, from.getWidth(), from.getHeight()).toBundle());
        }
    }
}
