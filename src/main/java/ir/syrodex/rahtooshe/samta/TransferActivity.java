/*
 * Shows transfers in two tabs, a report list (reportFragment1) and a request form
 * (registerFragment1), and opens on the report tab. ReportAdapter draws each transfer row and
 * gives both of its buttons one AllOnClickListener that remembers the row position. The result
 * button opens TransferResultActivity with the transfer id. The cancel button asks for
 * confirmation, and its OK button goes back to the same listener, which calls the TransferCancel
 * service and puts the item back in the row with its new status. The static rahtooShe field is set
 * in onCreate and read by the listener, so onCreate must run before any cancel request is sent.
 */
package ir.syrodex.rahtooshe.samta;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.samta.domain.TransferCancelResultList;
import ir.syrodex.rahtooshe.samta.domain.TransferList;
import ir.syrodex.rahtooshe.samta.domain.registerFragment1;
import ir.syrodex.rahtooshe.samta.domain.reportFragment1;
import ir.syrodex.rahtooshe.util.HtmlTextViewHelper;

public class TransferActivity extends SamtaTabbedActivity {

    /**
     * Static, so it is shared by every instance of this activity; it holds the app object used by
     * AllOnClickListener to call the cancel service and to read the missioner id.
     */
    private static RahtooShe rahtooShe;

    /**
     * Called when the activity is first created.
     */
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        rahtooShe = getSamtaApp();
        reportFragment1 reportFragment = new reportFragment1();
        // The report fragment gets this activity as well as the app, while the register fragment
        // only gets the app.
        reportFragment.setRahtooShe(this.getSamtaApp(), this);
        registerFragment1 registerFragment = new registerFragment1();
        registerFragment.setRahtooShe(this.getSamtaApp());

        // The report list sits on the right tab and the request form on the left; activeRightTab
        // then makes the report tab the first one shown.
        setRightTab(reportFragment, R.string.dispatch_certify_report_title);
        setLeftTab(registerFragment, R.string.dispatch_certify_request_title);
        activeRightTab();
    }

    /**
     * Wraps a fetched transfer list in a ReportAdapter. For a null result it shows a long toast
     * and returns null, so callers must handle a null adapter.
     */
    public ReportAdapter getReporter(TransferList result, Context context) {

        ReportAdapter reportAdapter;
        if (result != null)
            reportAdapter = new ReportAdapter(context, result);
        else {
            reportAdapter = null;
            Toast.makeText(context, "اطلاعاتی ثبت نشده است", Toast.LENGTH_LONG).show();
        }

        return reportAdapter;
    }

    /**
     * Array adapter over the transfers of a TransferList, built on transfer_report_row with
     * transferText as its base text view. It keeps the context it was given so the row listener
     * can start activities and show dialogs with it.
     */
    public class ReportAdapter extends SamtaArrayAdapter<TransferList.Transfer> {
        Context context;

        /**
         * The list from getList() becomes the backing list, so a null transferList fails here
         * rather than yielding an empty adapter.
         */
        public ReportAdapter(Context context, TransferList transferList) {
            super(context, R.layout.transfer_report_row, R.id.transferText,
                    transferList.getList());
            this.context = context;
        }

        @Override
        public long getItemId(int position) {

            // The row id is the transfer's own id, not its position; AllOnClickListener uses it as
            // the transfer id it sends to the result screen and to the cancel service.
            return getItem(position).getId();
        }

        /**
         * The view found under resId must be a TextView inside the given row, or the cast fails.
         */
        private void setText(View v, int resId, Spanned text) {
            TextView textView = (TextView) v.findViewById(resId);
            textView.setText(text);
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // The superclass inflates a new row or reuses convertView, so every field below is set
            // again on each call and no stale value from a recycled row is left.
            View row = super.getView(position, convertView, parent);

            TransferList.Transfer transfer = getItem(position);

            // One helper fills four views; it is cleared before each later build, so each view is
            // built only from what was added after that clear.
            HtmlTextViewHelper html = new HtmlTextViewHelper(getContext().getResources());
            html.setHeightId(R.dimen.course_height)
                    .addAttribute("از شعبه", transfer.getSourceBranchName())
                    .addSpace().addAttribute("به", transfer.getDestenationBranchName());
            setText(row, R.id.transferText, html.buildSpanned());

            html.clear();
            html.addImageAttribute("result", "نتایج");
            setText(row, R.id.transferResultButton, html.buildSpanned());

            html.clear();
            html.addImageAttribute("flag", transfer.getStatusTitle());
            setText(row, R.id.transferStateText, html.buildSpanned());

            html.clear();
            html.addImageAttribute("calendar", transfer.getDate());
            setText(row, R.id.transferDateText, html.buildSpanned());

            // A new listener is made for each row, holding that row's position; both buttons share
            // it and onClick tells them apart by view id.
            AllOnClickListener listener = new AllOnClickListener(position, this, this.context);

            View transferCancelButton = row.findViewById(R.id.transferCancelButton);
            // The cancel button is disabled only when the status is 2. Since the cancel response
            // rewrites the status and the row is redrawn, a response value of 2 disables the
            // button for that row.
            transferCancelButton.setEnabled(transfer.getStatus() != 2);
            transferCancelButton.setOnClickListener(listener);

            View transferResultButton = row.findViewById(R.id.transferResultButton);
            transferResultButton.setOnClickListener(listener);

            return row;
        }

    }

    /**
     * Handles row button clicks and is also the positive-button handler of the cancel confirmation
     * dialog, so OK in the dialog reaches the second onClick with this row's position and adapter.
     */
    private class AllOnClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
        int position;
        ReportAdapter adapter;
        Context context;

        public AllOnClickListener(int position, ReportAdapter adapter, Context context) {
            this.position = position;
            this.adapter = adapter;
            this.context = context;
        }

        @Override
        public void onClick(View view) {

            try {
                // Only the two row buttons are handled; clicks from any other view id do nothing.
                switch (view.getId()) {
                    case R.id.transferResultButton:
                        Intent intent = new Intent(this.context, TransferResultActivity.class);
                        intent.putExtra(TransferResultActivity.TRANSFER_ID_KEY, adapter.getItemId(position));
                        context.startActivity(intent);
                        break;
                    case R.id.transferCancelButton:
                        // The negative button has no handler and only closes the dialog; the
                        // positive button hands control to this listener's dialog onClick.
                        new AlertDialog.Builder(context).setTitle(R.string.transfer_title)
                                .setMessage(R.string.transfer_delete_confirm)
                                .setNegativeButton(R.string.button_label_cancel, null)
                                .setPositiveButton(R.string.button_label_ok, this).create().show();
                        break;
                }
            } catch (Exception e) {
                // An exception while starting the result screen or building the dialog is caught
                // here and shown as a short toast instead of ending the activity.
                Toast.makeText(context, "اشکال در اجرای برنامه", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Runs when OK is pressed in the confirmation dialog; `which` is not checked because this
         * listener is only set on the positive button. It sends TransferCancel with the missioner
         * id, the transfer id and the item's current status, all as strings.
         */
        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            try {
                rahtooShe.callServiceWrapper_S(new OnCompleteListener<TransferCancelResultList>() {
                    @Override
                    public void onComplete(TransferCancelResultList result) {

                        // Only the first response row is read: its value becomes the item's new
                        // status and its message is shown in a dialog.
                        TransferCancelResultList.TransferCancelResult aResult = result.getList().get(0);
                        TransferList.Transfer item = adapter.getItem(position);
                        // Removing the item and inserting it at the same position keeps its place
                        // in the list while its status changes; the following refresh redraws the
                        // row, which also re-evaluates the cancel button's enabled state.
                        adapter.remove(item);
                        item.setStatus(aResult.getValue());
                        adapter.insert(item, position);
                        adapter.notifyDataSetChanged();
                        new AlertDialog.Builder(context)
                                .setTitle(R.string.transfer_title)
                                .setMessage(aResult.getMessage())
                                .setPositiveButton(R.string.button_label_ok, null)
                                .create().show();
                    }


                    @Override
                    public void onError(String message) {
                        // Service errors are shown to the user as they arrive and the list is left
                        // unchanged.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                }, Service.TransferCancel, rahtooShe.getMissionerId_S(), String.valueOf(adapter.getItemId(position)),
                        String.valueOf(adapter.getItem(position).getStatus()));
            } catch (Exception e) {
                // A failure while starting the service call is shown as a short toast, and the row
                // stays as it was.
                Toast.makeText(context, "اشکال در اجرای برنامه", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
