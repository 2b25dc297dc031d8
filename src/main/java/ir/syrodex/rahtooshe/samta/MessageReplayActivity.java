/*
 * Lets the user reply to a received message. The message context arrives as a serializable intent
 * extra, its sender is shown as a fixed first recipient, and its text fills the body field. More
 * recipients come back from MessageRecipientActivity and are added as removable rows whose view
 * tags hold the recipient objects; ReplyClickListener later reads those tags back as the recipient
 * list. The sender's user type picks both the recipient type requested and the service that sends
 * the reply. The activity finishes as soon as the send calls are started, without waiting for
 * their results.
 */
package ir.syrodex.rahtooshe.samta;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.samta.domain.MessageContextList;
import ir.syrodex.rahtooshe.samta.domain.MessageRecipientMissionerList;
import ir.syrodex.rahtooshe.samta.domain.MessageShowMissionerReplay;
import ir.syrodex.rahtooshe.samta.domain.SendMessageResultList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class MessageReplayActivity extends SamtaActivity {


    /**
     * Sender type codes compared with the context's user type (admin 1, missioner 2, organ 4);
     * they differ from the recipient type codes below, which also serve as request codes.
     */
    private static final int FROM_ADMIN = 0x01;
    private static final int FROM_ORGAN = 0x04;
    private static final int FROM_MISSIONER = 0x02;
    public static final int RECIPIENT_ADMIN_TYPE = 0x00;
    public static final int RECIPIENT_ORGAN_TYPE = 0x01;
    public static final int RECIPIENT_MISSIONER_TYPE = 0x02;
    public static final int RECIPIENT_NOT_DEFINED = 0x03;

    public static final String MESSAGE_CONTEXT = "MESSAGE_CONTEXT_KEY";

    /**
     * Holds the recipient type last asked for or returned; it starts undefined and keeps its
     * previous value when the sender type matches none of the cases.
     */
    private int recipientsType = RECIPIENT_NOT_DEFINED;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.message_replay);

        // The context must be present in the intent. The sender row added here is the default one,
        // with no close button and no tag, so getRecipients never returns it.
        final MessageContextList.Context ctx = (MessageContextList.Context) getIntent().getSerializableExtra(MESSAGE_CONTEXT);
        addRecipientToView(ctx.getFrom(), true);
        ((EditText) findViewById(R.id.messageReplayBodyEdit)).setText(ctx.getText());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Listeners are attached again on every start, replacing the previous ones and capturing
        // the context read again from the same intent.
        final MessageContextList.Context ctx = (MessageContextList.Context) getIntent().getSerializableExtra(MESSAGE_CONTEXT);


        findViewById(R.id.addRecipient).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps sender type to recipient type; for example a user type of 4 (organ) gives
                // RECIPIENT_ORGAN_TYPE, which is 1.
                switch (ctx.getUserType()) {
                    case FROM_ADMIN: {
                        recipientsType = RECIPIENT_ADMIN_TYPE;
                        break;
                    }
                    case FROM_MISSIONER: {
                        recipientsType = RECIPIENT_MISSIONER_TYPE;
                        break;
                    }
                    case FROM_ORGAN: {
                        recipientsType = RECIPIENT_ORGAN_TYPE;
                        break;
                    }
                }
                Intent intent = new Intent(MessageReplayActivity.this, MessageRecipientActivity.class);
                intent.putExtra("type", recipientsType);
                // The recipient type is also the request code, so onActivityResult can recover it
                // from requestCode.
                startActivityForResult(intent, recipientsType);
            }
        });

        findViewById(R.id.messageReplayButton).setOnClickListener(new ReplyClickListener(ctx));


    }

    /**
     * Builds and sends the reply for one message context; it reads the recipient rows at click
     * time, and for missioner senders reads them again inside the service callback.
     */
    class ReplyClickListener implements View.OnClickListener {


        MessageContextList.Context ctx;

        public ReplyClickListener(MessageContextList.Context ctx) {
            this.ctx = ctx;
        }

        /**
         * Collects the tags of LinearLayout children whose tag is Serializable. Rows added with
         * isDefault false carry their recipient as tag, while the sender row from onCreate has
         * none and is skipped.
         */
        private ArrayList getRecipients() {
            LinearLayout recipientLayout = ((LinearLayout) findViewById(R.id.recipientListView));
            ArrayList recipients = new ArrayList();

            for (int i = 0; i < recipientLayout.getChildCount(); i++) {
                View view = recipientLayout.getChildAt(i);

                if (view instanceof LinearLayout) {
                    Object tag = view.getTag();
                    if (tag != null && tag instanceof Serializable) {
                        recipients.add(tag);
                    }
                }
            }
            return recipients;
        }


        @Override
        public void onClick(View v) {


            try {

                EditText bodyEdit = (EditText) findViewById(R.id.messageReplayBodyEdit);
                String subject = ctx.getTitle();
                long messageId = ctx.getId();

                // Gson serializes the tagged recipient objects; only the admin and organ branches
                // use this string, and the missioner branch builds its own later.
                String recipientsStr = new Gson().toJson(getRecipients());


                // Admin and organ replies send the chosen recipients. The missioner branch adds the
                // original sender, looked up by file number, to the chosen ones.
                switch (ctx.getUserType()) {
                    case FROM_ADMIN: {
                        // Sends branch id, message id, recipients JSON, body and subject; success
                        // shows the first result entry as text, failure shows the service message.
                        getSamtaApp().callServiceWrapper2_S(new OnCompleteListener<SendMessageResultList>() {
                            @Override
                            public void onComplete(SendMessageResultList result) {
                                Toast.makeText(getSamtaApp(), result.getList().get(0).toString(), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onError(String message) {
                                Toast.makeText(getSamtaApp(), message, Toast.LENGTH_LONG).show();
                            }
                        }, Service.MessageReplayAdmin, getSamtaApp().getBranchId_S(), String.valueOf(messageId), recipientsStr, bodyEdit.getText().toString(), subject);
                        break;
                    }
                    case FROM_ORGAN: {
                        // Same call and handling as the admin branch, with the organ reply
                        // service.
                        getSamtaApp().callServiceWrapper2_S(new OnCompleteListener<SendMessageResultList>() {
                            @Override
                            public void onComplete(SendMessageResultList result) {
                                Toast.makeText(getSamtaApp(), result.getList().get(0).toString(), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onError(String message) {
                                Toast.makeText(getSamtaApp(), message, Toast.LENGTH_LONG).show();
                            }
                        }, Service.MessageReplayOrgan, getSamtaApp().getBranchId_S(), String.valueOf(messageId), recipientsStr, bodyEdit.getText().toString(), subject);
                        break;
                    }
                    case FROM_MISSIONER: {
                        // First asks the missioner reply list service about this message id;
                        // everything else happens inside its callback.
                        getSamtaApp().callServiceWrapper1_S(new OnCompleteListener<MessageShowMissionerReplay>() {
                            @Override
                            public void onComplete(MessageShowMissionerReplay result) {

                                // Takes the first sender, or null when the result or its list is
                                // null or the list is empty.
                                MessageShowMissionerReplay.MissionerSender sender = (result != null && result.getSenderList() != null && result.getSenderList().size() > 0) ? result.getSenderList().get(0) : null;
                                // Read when the callback runs, so the rows are taken from the
                                // views at that moment; the body text is likewise read only at the
                                // final send.
                                final ArrayList recipients = getRecipients();
                                // Counts lookups still pending; it is raised once per id put in
                                // the set, so with a sender it starts at 1.
                                final AtomicInteger atomicCounter = new AtomicInteger(0);
                                final Set<String> recipientsId = new HashSet<String>();


                                // With no sender the id set stays empty, the loop below runs no
                                // lookups and no send call is made.
                                if (sender != null) {
                                    recipientsId.add(String.valueOf(sender.getFileNo()));
                                    atomicCounter.incrementAndGet();
                                }


                                // One recipient lookup per id, using the sender's file number,
                                // with the first two query arguments empty.
                                for (final String rid : recipientsId) {
                                    getSamtaApp().callServiceWrapper2_S(new OnCompleteListener<MessageRecipientMissionerList>() {

                                        @Override
                                        public void onComplete(MessageRecipientMissionerList result) {

                                            if (result != null && result.getList() != null && result.getList().size() > 0) {
                                                // An empty result adds nothing but still counts down
                                                // below; an error goes to onError, which does not
                                                // count down, so the send is then not made.
                                                recipients.add(result.getList().get(0));
                                            }

                                            // send once every recipient lookup has finished
                                            if (atomicCounter.decrementAndGet() == 0) {
                                                // This recipientsStr holds the chosen missioners and
                                                // the looked-up sender.
                                                String recipientsStr = new Gson().toJson(recipients);

                                                // MessageSendMissioner gets branch id, recipients
                                                // JSON, body and subject, but no message id.
                                                getSamtaApp().callServiceWrapper2_S(new OnCompleteListener<SendMessageResultList>() {
                                                    @Override
                                                    public void onComplete(SendMessageResultList result) {
                                                        Toast.makeText(getSamtaApp(), result.getList().get(0).toString(), Toast.LENGTH_LONG).show();
                                                    }

                                                    @Override
                                                    public void onError(String message) {
                                                        Toast.makeText(getSamtaApp(), message, Toast.LENGTH_LONG).show();
                                                    }
                                                }, Service.MessageSendMissioner, getSamtaApp().getBranchId_S(), recipientsStr, bodyEdit.getText().toString(), subject);

                                            }


                                        }

                                        @Override
                                        public void onError(String message) {
                                            Toast.makeText(getSamtaApp(), message, Toast.LENGTH_LONG).show();
                                        }
                                    }, Service.MessageFindRecipientMissionerList, "", "", rid);
                                }

                            }

                            @Override
                            public void onError(String message) {
                                Toast.makeText(getSamtaApp(), message, Toast.LENGTH_LONG).show();
                            }
                        }, Service.MessageMissionerReplayList, String.valueOf(ctx.getId()));
                        break;
                    }
                }

                // Runs right after the calls are started, so their results arrive after the screen
                // closes; the toasts use the app object as context. It is also reached when the
                // user type matches no case, with nothing sent.
                MessageReplayActivity.this.finish();

            } catch (Exception e) {
                // Any exception while setting up the calls shows this code and skips finish(),
                // leaving the screen open.
                Toast.makeText(MessageReplayActivity.this, "er:153", Toast.LENGTH_SHORT).show();

            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        // Cancelled picks are ignored; on success the request code, which is the recipient type
        // sent in onStart, is stored back.
        if (resultCode == RESULT_OK) {
            recipientsType = requestCode;
            // Each returned Bundle is one recipient; a null or empty list adds no rows.
            ArrayList<Bundle> recipients = data.getParcelableArrayListExtra("recipient_result");

            if (recipients != null && recipients.size() > 0) {
                for (Bundle item : recipients)
                    addRecipientToView(item);
            }


        }
    }

    /**
     * Adds one recipient row labelled with recipient.toString(). The default row keeps the hint
     * visible, hides its close button and gets no tag; other rows hide the hint, can be removed,
     * and store the recipient as tag for getRecipients.
     */
    private void addRecipientToView(Object recipient, boolean isDefault) {


        final LinearLayout recipientLayout = ((LinearLayout) findViewById(R.id.recipientListView));


        if (!isDefault) {
            recipientLayout.findViewWithTag("hint").setVisibility(View.GONE);
        }



        // Inflated without a parent, so the row's size comes from the layout params given to
        // addView below.
        final View view = this.getLayoutInflater().inflate(R.layout.message_recipient_element, null);

        TextView textView = ((TextView) view.findViewById(R.id.message_recipient_title));

        textView.setText(recipient.toString());

        View childCloseButton = view.findViewById(R.id.message_recipient_close);
        if (isDefault) {
            childCloseButton.setVisibility(View.GONE);
        } else {
            childCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recipientLayout.removeView(view);

                    // Two is the count left when the layout holds only the hint and the sender row
                    // from onCreate, so the hint comes back after the last added row is removed.
                    if (recipientLayout.getChildCount() == 2)
                        recipientLayout.findViewWithTag("hint").setVisibility(View.VISIBLE);
                }
            });

        }
        if (!isDefault)
            view.setTag(recipient);

        recipientLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    private void addRecipientToView(Bundle bundle) {

        // Reads the recipient stored under recipient_result_item in the returned bundle and adds
        // it as a removable row.
        Serializable recipient = bundle.getSerializable("recipient_result_item");

        addRecipientToView(recipient, false);

    }

}
