/*
 * Inflates the reporting layout, shows a long toast and then calls finish, so the screen closes as
 * soon as it is created.
 */
package ir.syrodex.rahtooshe.samta;

import android.os.Bundle;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;

public class DispatchReportingActivity extends SamtaActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dispatch_reporting);

		Toast.makeText(this, "قسمت گزارش دهی بزودی تکمیل میگردد",
				Toast.LENGTH_LONG).show();

		finish();
	}

}
