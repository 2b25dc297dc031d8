/*
 * Implements the screen for composing a message: the user picks a recipient category, adds
 * recipients, and sends a subject and body. On its first start, and until a type is chosen,
 * onStart shows a non-cancelable dialog for picking the category. The chosen index is kept in
 * recipientsType and travels as the request code to MessageRecipientActivity, whose result rows
 * are added to the recipient layout. Each recipient row carries its Serializable item as the view
 * tag. The send, save and restore paths all rebuild the recipient list by scanning those tags, so
 * the view hierarchy is the only store of recipients.
 */
package ir.syrodex.rahtooshe.samta;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.samta.domain.SendMessageResultList;
import ir.syrodex.rahtooshe.util.Common;

import java.io.Serializable;
import java.util.ArrayList;

public class MessageComposeActivity extends SamtaActivity implements
        OnClickListener {

    /**
     * Bundle key under which recipientsType survives a configuration change or process restart.
     */
    private static final String RECIPIENTS_TYPE_KEY = "recipients_type";
    /**
     * The first three type values match the row positions of the category dialog. The dialog's
     * click handler stores the tapped position directly as recipientsType.
     */
    public static final int RECIPIENT_ADMIN_TYPE = 0;
    public static final int RECIPIENT_ORGAN_TYPE = 1;
    public static final int RECIPIENT_MISSIONER_TYPE = 2;
    /**
     * Doubles as the position of the back row in the dialog and as the "nothing chosen yet" state
     * that makes onStart show the dialog.
     */
    public static final int RECIPIENT_NOT_DEFINED = 3;

    private int recipientsType = RECIPIENT_NOT_DEFINED;

    /**
     * Kept so onStart can tell whether the dialog is already showing, and so the back row can
     * dismiss it before finishing.
     */
    private AlertDialog typeDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_compose);
        // onStart runs before onRestoreInstanceState, so a saved type is read here.
        if (savedInstanceState != null) recipientsType = savedInstanceState.getInt(RECIPIENTS_TYPE_KEY, RECIPIENT_NOT_DEFINED);
        findViewById(R.id.addRecipient).setOnClickListener(this);
        findViewById(R.id.messageSendButton).setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Recipients are saved as a list of Bundles, each holding one tag object under
        // "recipient_result_item", so addRecipientToView can rebuild the rows from them.
        outState.putInt(RECIPIENTS_TYPE_KEY, recipientsType);
        ArrayList<Bundle> recipients = getRecipientsInBundle();
        if (recipients != null) {
            outState.putParcelableArrayList("recipient_result", recipients);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The type key is only present if onSaveInstanceState ran. Its rows are rebuilt from
        // whatever getRecipientsInBundle finds in the current layout.
        if (savedInstanceState.containsKey(RECIPIENTS_TYPE_KEY)) {
            recipientsType = savedInstanceState.getInt(RECIPIENTS_TYPE_KEY);
            ArrayList<Bundle> recipients = getRecipientsInBundle();
            for (Bundle recipientBundle : recipients)
                addRecipientToView(recipientBundle);
        }
        // Rows saved by onSaveInstanceState are added back one by one through the same path used
        // for new results.
        if (savedInstanceState.containsKey("recipient_result")) {
            ArrayList<Bundle> savedRecipients = savedInstanceState
                    .getParcelableArrayList("recipient_result");
            if (savedRecipients != null) {
                for (Bundle recipientBundle : savedRecipients)
                    addRecipientToView(recipientBundle);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The dialog is built only while no type is chosen and no earlier dialog is showing, so
        // returning to the screen does not stack a second dialog.
        if (recipientsType == RECIPIENT_NOT_DEFINED
                && (typeDialog == null || !typeDialog.isShowing())) {
            final AlertDialog dialog = new AlertDialog.Builder(this,
                    R.style.ComposeDialogStyle)
                    .setSingleChoiceItems(
                            new ArrayAdapter<String>(
                                    this,
                                    R.layout.message_compose_type_row,
                                    R.id.message_compose_text,
                                    getResources().getStringArray(
                                            R.array.recipients_type)) {
                                @Override
                                public View getView(final int position,
                                        View convertView, ViewGroup parent) {
                                    // Only freshly created rows are customised. A recycled
                                    // convertView is returned unchanged.
                                    if (convertView == null) {
                                        switch (position) {
                                        // the last row is a back button that closes the screen
                                        case RECIPIENT_NOT_DEFINED:
                                            View item = getLayoutInflater()
                                                    .inflate(
                                                            R.layout.message_compose_back_row,
                                                            null);
                                            item.findViewById(
                                                    R.id.message_compose_text)
                                                    .setOnClickListener(
                                                            new OnClickListener() {

                                                                @Override
                                                                public void onClick(
                                                                        View v) {
                                                                    if (typeDialog != null)
                                                                        typeDialog.dismiss();
                                                                    MessageComposeActivity.this
                                                                            .finish();
                                                                }
                                                            });
                                            convertView = item;
                                            break;
                                        default:
                                            // Every other position falls back to ArrayAdapter's
                                            // standard row, which shows the string-array entry in
                                            // message_compose_text.
                                            convertView = super.getView(
                                                    position, convertView,
                                                    parent);
                                            break;
                                        }
                                    }
                                    return convertView;
                                }
                            },
                            -1,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    // Taps on the back position are ignored here, because that
                                    // row's own listener finishes the activity.
                                    if (which != RECIPIENT_NOT_DEFINED) {
                                        recipientsType = which;
                                        // Focus moves to the subject field and the dialog closes
                                        // 300 ms after the choice, not at once.
                                        new Handler().postDelayed(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        findViewById(
                                                                R.id.messageSubjectEdit)
                                                                .requestFocus();

                                                        dialog.dismiss();
                                                    }
                                                }, 300);
                                    }
                                }

                            }).setTitle("انتخاب نوع دریافت کننده")
                    .setCancelable(false).create();
            // The window parameters are copied before show, with both dimensions set to
            // WRAP_CONTENT. They are applied only after show and the list-height helper have run.
            typeDialog = dialog;
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.show();

            Common.getTotalHeightofListView(dialog.getListView(), 20);

            dialog.getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
            case R.id.addRecipient:
                // The current type is both an extra and the request code. onActivityResult reads
                // the request code back into recipientsType.
                Intent intent = new Intent(this,
                        MessageRecipientActivity.class);
                intent.putExtra("type", recipientsType);
                startActivityForResult(intent, recipientsType);
                break;
            case R.id.messageSendButton:
                // The tag objects of all recipient rows are serialised with Gson. With no rows the
                // result is "[]", which the check below rejects.
                String to = new Gson().toJson(getRecipients());
                
                EditText subEdit = (EditText) findViewById(R.id.messageSubjectEdit);
                EditText bodyEdit = (EditText) findViewById(R.id.messageBodyEdit);
                
                // Subject, body and recipient list must each be non-empty. Otherwise a warning
                // dialog is shown and the screen stays open.
                if (subEdit.getText().length()>=1 
                		&& bodyEdit.getText().length()>=1 
                		&& !to.equals("[]"))
                {

                // Both callbacks toast through the application object rather than this activity,
                // because finish() is called right after the request is dispatched.
                OnCompleteListener<SendMessageResultList> listener = new OnCompleteListener<SendMessageResultList>() {

                    @Override
                    public void onError(String error) {
                        Toast.makeText(getSamtaApp(), error,
                                Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete(SendMessageResultList result) {
                        // Only the first entry of the returned result list is shown.
                        Toast.makeText(
                                getSamtaApp(),
                                result.getList().get(0)
                                        .toString(),
                                Toast.LENGTH_LONG).show();
                    }
                };
                // The organ and missioner services also take the branch id before the recipient
                // JSON. The admin service, which is also used for any unexpected type, takes only
                // recipients, subject and body.
                switch (recipientsType) {
                case RECIPIENT_ORGAN_TYPE:
                    getSamtaApp()
                            .callServiceWrapper2_S(
                                    listener,
                                    Service.MessageSendOrgan,
                                    getSamtaApp().getBranchId_S(),
                                    to,
                                    subEdit.getText().toString(),
                                    bodyEdit.getText().toString());
                    break;
                case RECIPIENT_MISSIONER_TYPE:
                    getSamtaApp()
                            .callServiceWrapper2_S(
                                    listener,
                                    Service.MessageSendMissioner,
                                    getSamtaApp().getBranchId_S(),
                                    to,
                                    bodyEdit.getText().toString(),
                                    subEdit.getText().toString());
                    break;
                case RECIPIENT_ADMIN_TYPE:
                default:
                    getSamtaApp()
                            .callServiceWrapper2_S(
                                    listener,
                                    Service.MessageSendAdmin,
                                    to,
                                    subEdit.getText().toString(),
                                    bodyEdit.getText().toString());
                    break;

                }
                // The screen closes as soon as the request is handed off. The outcome arrives
                // later through the listener.
                finish();
                }
                else
                	new AlertDialog.Builder(this)
                    .setTitle("اخطار")
                    .setMessage("لطفا متن، موضوع و گیرندگان پیام را مشخص نمایید.")
                    .setIcon(R.drawable.ic_launcher)
                    .setPositiveButton("بله", null)
                    .create().show();
                	

                break;
            }
        } catch (Exception e) {
            // Any exception raised while handling a click is turned into a short toast with a
            // fixed code.
            Toast.makeText(this, "er:139", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks leave both the type and the rows unchanged.
        if (resultCode == RESULT_OK) {
            recipientsType = requestCode;
            ArrayList<Bundle> recipients = data
                    .getParcelableArrayListExtra("recipient_result");
            if (recipients != null && recipients.size() > 0) {
                for (Bundle recipient : recipients) {
                    addRecipientToView(recipient);
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void addRecipientToView(Bundle recipient) {
        // The first row hides the "hint" view. It is shown again once removals leave only one
        // child in the layout.
        final LinearLayout recipientLayout = (LinearLayout) findViewById(R.id.recipientListView);
        recipientLayout.findViewWithTag("hint").setVisibility(View.GONE);
        final Serializable serial = recipient
                .getSerializable("recipient_result_item");
        final View row = this.getLayoutInflater()
                .inflate(R.layout.message_recipient_element, null);
        TextView recipientName = (TextView) row
                .findViewById(R.id.message_recipient_title);
        // The row title is the tag object's toString(). The same object is stored as the row tag,
        // which is how the save and send paths find it again.
        recipientName.setText(serial.toString());
        row.findViewById(R.id.message_recipient_close).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recipientLayout.removeView(row);
                        // A child count of 1 means only the hint is left, so it is made visible
                        // again.
                        if (recipientLayout.getChildCount() == 1) {
                            recipientLayout.findViewWithTag("hint")
                                    .setVisibility(View.VISIBLE);
                        }

                    }
                });
        row.setTag(serial);
        recipientLayout.addView(row, new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

    }

    /**
     * Scans the direct children of the recipient layout and keeps each LinearLayout whose tag is
     * Serializable. Each one is wrapped as a Bundle in the format addRecipientToView reads. The
     * result is never null; with no rows it is an empty list.
     */
    private ArrayList<Bundle> getRecipientsInBundle() {
        LinearLayout recipientLayout = (LinearLayout) findViewById(R.id.recipientListView);
        ArrayList<Bundle> result = new ArrayList<Bundle>();
        for (int i = 0; i < recipientLayout.getChildCount(); i++) {
            View view = recipientLayout.getChildAt(i);
            if (view instanceof LinearLayout) {
                Object tag = view.getTag();
                if (tag != null && tag instanceof Serializable) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("recipient_result_item",
                            (Serializable) tag);
                    result.add(bundle);
                }
            }
        }
        return result;
    }

    /**
     * Uses the same scan as getRecipientsInBundle but returns the raw tag objects, which are
     * serialised to JSON for sending.
     */
    private ArrayList getRecipients() {
        LinearLayout recipientLayout = (LinearLayout) findViewById(R.id.recipientListView);
        ArrayList result = new ArrayList();
        for (int i = 0; i < recipientLayout.getChildCount(); i++) {
            View view = recipientLayout.getChildAt(i);
            if (view instanceof LinearLayout) {
                Object tag = view.getTag();
                if (tag != null && tag instanceof Serializable) {
                    result.add(tag);
                }
            }
        }
        return result;
    }
}
