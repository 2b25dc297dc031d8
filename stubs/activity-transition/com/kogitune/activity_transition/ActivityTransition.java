package com.kogitune.activity_transition;

import android.animation.TimeInterpolator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the kogitune enter transition, written from its callers in this tree (the
 * LoginRegister screens, ActivityShowBookContent, ActivityShowSearchData). On a fresh start the
 * target view fades in over the duration; the launcher's scale-up animation does the rest.
 */
public class ActivityTransition {

    private View target;
    private int duration = 500;
    private TimeInterpolator interpolator;

    private ActivityTransition() {
    }

    public static ActivityTransition with(Intent intent) {
        return new ActivityTransition();
    }

    public ActivityTransition to(View view) {
        target = view;
        return this;
    }

    public ActivityTransition duration(int duration) {
        this.duration = duration;
        return this;
    }

    public ActivityTransition interpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public ExitActivityTransition start(Bundle savedInstanceState) {
        if (savedInstanceState == null && target != null && duration > 0) {
            target.setAlpha(0f);
            target.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator);
        }
        return new ExitActivityTransition();
    }
}
