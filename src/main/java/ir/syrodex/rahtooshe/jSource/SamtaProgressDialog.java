/*
 * ProgressDialog whose one-argument form applies the app's ProgressDialogStyle and cannot be
 * cancelled by the user, while the themed form keeps the default cancelability.
 */
package ir.syrodex.rahtooshe.jSource;

import android.app.ProgressDialog;
import android.content.Context;

import ir.syrodex.rahtooshe.R;

public class SamtaProgressDialog extends ProgressDialog {

	public SamtaProgressDialog(Context context) {
		super(context, R.style.ProgressDialogStyle);
		setCancelable(false);
	}

	public SamtaProgressDialog(Context context, int theme) {
		super(context, theme);
	}
}
