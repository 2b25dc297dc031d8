/*
 * ProgressDialog whose one-argument form applies ProgressDialogStyle_s and cannot be cancelled by
 * the user; the two-argument form takes any theme and keeps the default cancel behavior.
 */
package ir.syrodex.rahtooshe.samta;

import android.app.ProgressDialog;
import android.content.Context;

import ir.syrodex.rahtooshe.R;

public class SamtaProgressDialog extends ProgressDialog {
    public SamtaProgressDialog(Context context) {
        super(context, R.style.ProgressDialogStyle_s);
        setCancelable(false);
    }

    public SamtaProgressDialog(Context context, int theme) {
        super(context, theme);
    }
}
