/*
 * Shows one message: its title, text and sender, plus either a reply button or a recipient
 * summary, chosen by the MESSAGE_HAS_REPLAY extra. onCreate reads the message id and that flag
 * from the launching intent. Each onStart then makes two service calls keyed by the id. One fills
 * the text fields and wires the reply button. The other builds a comma-separated recipient line
 * and, when it overflows, a "more" button that lists recipients in a dialog through
 * RecipientAdapter.
 */
package ir.syrodex.rahtooshe.samta;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.samta.domain.MessageContextList;
import ir.syrodex.rahtooshe.samta.domain.MessageContextList.Context;
import ir.syrodex.rahtooshe.samta.domain.MessageRecipientLists;
import ir.syrodex.rahtooshe.util.Common;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailActivity extends SamtaActivity {

    /**
     * Intent extra keys. MessageInboxActivity passes the message id and MESSAGE_HAS_REPLAY_YES
     * under these keys.
     */
    public static final String MESSAGE_HAS_REPLAY = "MESSAGE_HAS_REPLAY_KEY";
    public static final String MESSAGE_ID = "MESSAGE_ID_KEY";
    public static final boolean MESSAGE_HAS_REPLAY_YES = true;
    public static final boolean MESSAGE_HAS_REPLAY_NO = false;

    /**
     * -1 marks a missing id. The reply button does nothing while the id is negative.
     */
    private long messageId = -1;
    private boolean hasReplay = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_context);
        messageId = getIntent().getLongExtra(MESSAGE_ID, -1);
        hasReplay = getIntent().getBooleanExtra(MESSAGE_HAS_REPLAY, false);
    }

    private void fillFields(Context context) {
        TextView title = (TextView) findViewById(R.id.messageContextTitle);
        title.setText(context.getTitle());
        TextView text = (TextView) findViewById(R.id.messageContextText);
        text.setText(context.getText());
        TextView from = (TextView) findViewById(R.id.messageContextFrom);
        from.setText(context.getFrom());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The reply section and the recipients section are mutually exclusive: exactly one is
        // visible, depending on hasReplay.
        findViewById(R.id.messageContextReplay).setVisibility(
                hasReplay ? View.VISIBLE : View.GONE);
        findViewById(R.id.shogirandegan).setVisibility(
                hasReplay ? View.GONE : View.VISIBLE);
        // The progress dialog is closed only by the first service call's callbacks or by the catch
        // block. The recipient call uses its own inline progress view.
        final ProgressDialog progressDialog = new SamtaProgressDialog(this);
        progressDialog.show();
        try {
            getSamtaApp().callServiceWrapper1_S(
                    new OnCompleteListener<MessageContextList>() {
                        @Override
                        public void onError(String arg1) {
                            Toast.makeText(getSamtaApp(), arg1,
                                    Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onComplete(final MessageContextList result) {
                            // Only the first context in the result is shown and later passed to
                            // the reply screen.
                            Context context = result.getList().get(0);
                            fillFields(context);
                            findViewById(R.id.messageContextReplayButton)
                                    .setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (messageId >= 0) {
                                                Context context = result
                                                        .getList().get(0);
                                                Intent intent = new Intent(
                                                        MessageDetailActivity.this,
                                                        MessageReplayActivity.class);
                                                // The reply screen receives the whole context object
                                                // under "MESSAGE_CONTEXT_KEY", and this screen
                                                // finishes so that going back skips it.
                                                intent.putExtra(
                                                        "MESSAGE_CONTEXT_KEY",
                                                        context);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    });
                            progressDialog.dismiss();
                        }
                    }, Service.MessageContextList, String.valueOf(messageId));
            final View progress = findViewById(R.id.messageRecipientProgress);
            getSamtaApp().callServiceWrapper1_S(
                    new OnCompleteListener<MessageRecipientLists>() {
                        @Override
                        public void onError(String arg1) {
                            progress.setVisibility(View.GONE);
                            Log.e("error::::::", arg1);
                        }

                        @Override
                        public void onComplete(
                                final MessageRecipientLists result) {
                            progress.setVisibility(View.GONE);
                            // The first type entry selects the recipient list: "1" and "2" pick
                            // the two typed lists, and any other value yields a single placeholder
                            // entry.
                            String type = result.getTypeList().get(0)
                                    .getValue();
                            List list;
                            if (type.equals("1"))
                                list = result.getUnknown1List();
                            else if (type.equals("2"))
                                list = result.getUnknown2List();
                            else {
                                list = new ArrayList();
                                list.add("نامعین");
                            }
                            StringBuilder sb = new StringBuilder(
                                    "گیرندگان: ");
                            int count = list.size();
                            // The recipient line is built only when the recipients section is
                            // visible, that is, when the message has no reply.
                            if (!hasReplay) {
                                for (Object recipient : list) {
                                    // count is decremented before each test, so every item but the
                                    // last gets a trailing ", ". For three items a, b, c the
                                    // result is "a, b, c".
                                    if (--count > 0)
                                        sb.append(recipient.toString()).append(
                                                ", ");
                                    else
                                        sb.append(recipient.toString());
                                }
                                TextView view = (TextView) findViewById(R.id.messageRecipientText);
                                final View button = findViewById(R.id.messageRecipientMoreButton);
                                // The "more" button is made visible only when the measured text is
                                // wider than the TextView's current width.
                                if (Common.getTextWidth(view, sb.toString()) > view
                                        .getWidth()) {
                                    button.setVisibility(View.VISIBLE);
                                }
                                view.setText(sb.toString());
                                button.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new AlertDialog.Builder(
                                                MessageDetailActivity.this)
                                                .setAdapter(new RecipientAdapter(
                                                        list), null)
                                                .create().show();
                                    }
                                });
                            }
                        }
                    }, Service.MessageRecipientList, String.valueOf(messageId));
        } catch (Exception e) {
            Toast.makeText(this, "er:140", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }

    /**
     * Lists the recipients under a fixed header row. It relies on ArrayAdapter's getView, which
     * renders getItem(position) into the row layout.
     */
    private class RecipientAdapter extends ArrayAdapter {

        List list;

        public RecipientAdapter(final List list) {
            super(MessageDetailActivity.this,
                    R.layout.message_detail_recipient_title_row);
            if (list == null)
                this.list = new ArrayList();
            else
                this.list = list;
        }

        @Override
        public int getCount() {
            // One extra position for the header. For two recipients the positions are 0 (header),
            // 1 and 2.
            return list.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            if (position == 0)
                return getString(R.string.message_detail_recipient_title);
            // Positions 1 through list.size() map to list index position - 1. Anything beyond
            // returns null.
            if (position <= list.size())
                return list.get(position - 1);
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
    }

    /**
     * Wraps the text in an HTML font tag that colours it red.
     */
    private static String addRedTag(String message) {
        return "<font color='red'>" + message + "</font>";
    }

}
