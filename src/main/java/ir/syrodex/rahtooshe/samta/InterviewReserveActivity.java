/*
 * Builds a two-tab screen. A reserveFragment goes on the right tab and a selectedFragment on the
 * left, and each is given the app object and this activity before being attached. The right tab is
 * activated first.
 */
package ir.syrodex.rahtooshe.samta;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.samta.domain.reserveFragment;
import ir.syrodex.rahtooshe.samta.domain.selectedFragment;

public class InterviewReserveActivity extends SamtaTabbedActivity  {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        reserveFragment reserve = new reserveFragment();
        reserve.setRahtooShe(getSamtaApp(),this, this);
        selectedFragment selected = new selectedFragment();
        selected.setRahtooShe(getSamtaApp(),this);
        setRightTab(reserve, R.string.interview_reserve_title);
        setLeftTab(selected, R.string.interview_selected_title);
        activeRightTab();

    }

    private void setText(View layout, int viewId, String string) {
        TextView myTv =   (TextView) layout.findViewById(viewId);

        // A null string leaves the view's current text as it is. Otherwise leading and trailing
        // whitespace is trimmed before display.
        if (string != null) {
            myTv.setText(string.trim());
        }

    }

}
