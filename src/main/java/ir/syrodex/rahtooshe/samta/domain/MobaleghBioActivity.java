/*
 * Builds a two-tab screen on top of SamtaTabbedActivity, with an archive fragment on the right and
 * a current fragment on the left. The boolean intent extra "left_tab_flag" picks which tab opens
 * first.
 */
package ir.syrodex.rahtooshe.samta.domain;

import android.os.Bundle;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.samta.SamtaTabbedActivity;

public class MobaleghBioActivity extends SamtaTabbedActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the extra is missing it reads as false, so the right (archive) tab opens by default.
        boolean leftTab = getIntent().getBooleanExtra("left_tab_flag", false);

        archiveFragment2 _archiveFragment2 = new archiveFragment2();
        // Each fragment is handed the app object before it is placed in a tab. The current
        // fragment also receives this activity.
        _archiveFragment2.setRahtooShe(getSamtaApp());

        currentFragment2 _currentFragment2 = new currentFragment2();
        _currentFragment2.setRahtooShe(getSamtaApp(), this);

        setRightTab(_archiveFragment2, R.string.dispatch_archive_title);
        setLeftTab(_currentFragment2, R.string.dispatch_current_title);

        if (leftTab) activeLeftTab();
        else activeRightTab();

    }

    /**
     * Returns a fixed placeholder label when the input is null or empty, and otherwise returns the
     * input unchanged.
     */
    private String format(String s) {
        if (s == null || s.equals("")) return "نامعین";
        else return s;
    }

}
