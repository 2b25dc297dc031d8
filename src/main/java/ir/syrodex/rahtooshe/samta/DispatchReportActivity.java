/*
 * Shows dispatch reports in two tabs: an archive fragment on the right and a current fragment on
 * the left, the current one also given this activity. The boolean intent extra left_tab_flag picks
 * the opening tab, and when it is missing the archive tab opens.
 */
package ir.syrodex.rahtooshe.samta;

import android.os.Bundle;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.samta.domain.archiveFragment;
import ir.syrodex.rahtooshe.samta.domain.currentFragment;

public class DispatchReportActivity extends SamtaTabbedActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		boolean left_tab_flag = getIntent().getBooleanExtra("left_tab_flag",
				false);

		try {
			archiveFragment _archiveFragment = new archiveFragment();
			_archiveFragment.setRahtooShe(getSamtaApp());

			currentFragment _currentFragment = new currentFragment();
			_currentFragment.setRahtooShe(getSamtaApp(), this);

			setRightTab(_archiveFragment, R.string.dispatch_archive_title);
			setLeftTab(_currentFragment, R.string.dispatch_current_title);

			if (left_tab_flag)
				activeLeftTab();
			else
				activeRightTab();

		} catch (Exception ex) {
			// Any exception while building the tabs ends here with a long toast.
			Toast.makeText(getSamtaApp(), "اطلاعات موجود نیست!",
					Toast.LENGTH_LONG).show();
		}
	}

}
