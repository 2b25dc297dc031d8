/*
 * Shows received messages as a paged list that loads more rows on demand and opens a message's
 * detail screen when a row is tapped. A single SamtaEndlessArrayAdapter is created on the first
 * onStart. Its progress listener requests the next MESSAGE_LIMIT messages, starting at the current
 * list size, and appends them to the list the adapter was built on. A page shorter than
 * MESSAGE_LIMIT marks the data as ended. Rows are rendered with HtmlTextViewHelper, and their
 * style depends on the message state text.
 */
package ir.syrodex.rahtooshe.samta;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.samta.domain.MessageSummeryList;
import ir.syrodex.rahtooshe.samta.domain.MessageSummeryList.Message;
import ir.syrodex.rahtooshe.util.HtmlTextViewHelper;

import java.util.ArrayList;
import java.util.List;

public class MessageInboxActivity extends SamtaActivity implements
        OnItemClickListener {

    /**
     * Page size. It is also the threshold below which a returned page is treated as the last one.
     */
    private static final int MESSAGE_LIMIT = 10;
    private SamtaEndlessArrayAdapter<Message> inboxAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(android.R.layout.list_content);
    }

    @Override
    public void onStart() {
        super.onStart();
        final List<Message> list = new ArrayList<Message>();
        // The adapter and its captured list are built only once. Later onStart calls create a new
        // local list that is never used and simply reattach the existing adapter.
        if (inboxAdapter == null) {
            inboxAdapter = new MessageAdapter(list,
                    new SamtaEndlessArrayAdapter.OnProgressListener() {
                        @Override
                        public void onProgress() {
                            try {
                                // The range requested is from the current size to the current size
                                // plus the limit. With 20 messages loaded, the arguments are "20"
                                // and "30".
                                getSamtaApp().callServiceWrapper1_S(
                                        new OnCompleteListener<MessageSummeryList>() {
                                            // On an error the user is told and loading ends, so
                                            // the progress row does not stay.
                                            @Override
                                            public void onError(String arg1) {
                                                Toast.makeText(MessageInboxActivity.this,
                                                        arg1, Toast.LENGTH_SHORT).show();
                                                inboxAdapter
                                                        .notifyDataSetEnd();
                                                inboxAdapter
                                                        .notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onComplete(
                                                    MessageSummeryList result) {
                                                // A page with fewer than 10 messages ends paging.
                                                // Its messages are still appended, then the list is
                                                // refreshed.
                                                if (result.getList().size() < MESSAGE_LIMIT)
                                                    inboxAdapter
                                                            .notifyDataSetEnd();
                                                list.addAll(result.getList());
                                                inboxAdapter
                                                        .notifyDataSetChanged();
                                            }
                                        }, Service.MessageReceiveList, String
                                                .valueOf(list.size()), String
                                                .valueOf(list.size()
                                                        + MESSAGE_LIMIT));
                            } catch (Exception e) {
                                Toast.makeText(MessageInboxActivity.this,
                                        "er:141", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
        ListView listView = (ListView) findViewById(android.R.id.list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(inboxAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Progress rows have an id of -1 (see getItemId), so taps on them are ignored.
        if (id >= 0) {
            // The state is replaced locally with a fixed 10-character literal. It does not pass
            // the length test in getView, so the row is drawn as read on its next redraw.
            inboxAdapter.getItem(position).setState("مشاهده شده");
            Intent intent = new Intent(MessageInboxActivity.this,
                    MessageDetailActivity.class);
            intent.putExtra(MessageDetailActivity.MESSAGE_ID, id);
            intent.putExtra(MessageDetailActivity.MESSAGE_HAS_REPLAY,
                    MessageDetailActivity.MESSAGE_HAS_REPLAY_YES);
            startActivity(intent);
        }
    }

    private class MessageAdapter extends
            SamtaEndlessArrayAdapter<MessageSummeryList.Message> {

        public MessageAdapter(final List<Message> list,
                OnProgressListener onProgressListener) {
            super(MessageInboxActivity.this, R.layout.message_row,
                    R.layout.message_progress, list, onProgressListener);
        }

        @Override
        public long getItemId(int position) {
            // A null item, as at the progress row, gives -1. Otherwise the server message id
            // becomes the row id passed to the detail screen.
            Message message = this.getItem(position);
            if (message == null)
                return -1;
            else
                return message.getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent,
                boolean isProgress) {
            // The base class inflates either the message row or the progress row. Only message
            // rows are filled in here.
            View view = super.getView(position, convertView, parent, isProgress);
            if (!isProgress) {
                Message message = this.getItem(position);
                TextView title = (TextView) view.findViewById(R.id.textRow),
                        sub = (TextView) view.findViewById(R.id.messageText);
                HtmlTextViewHelper helperTitle = new HtmlTextViewHelper(
                        MessageInboxActivity.this.getResources()), helperSub = new HtmlTextViewHelper(
                        MessageInboxActivity.this.getResources());
                helperTitle.setHeightId(R.dimen.message_title_height);
                helperSub.setHeightId(R.dimen.message_height)
                        .addAttribute(R.string.message_from_label,
                                message.getFrom()).addBreak()
                        .addAttribute(R.string.message_receive_date_label,
                                message.getReceiveTime());
                // A state longer than 10 characters after trimming is shown as unread: a bold
                // white title with the "unread" image. Otherwise the row shows the "read" image
                // and an extra read-date line.
                if (message.getState().trim().length() > 10) {
                    title.setTextAppearance(MessageInboxActivity.this,
                            R.style.TextAppearance_Samta_Bold);
                    title.setTextColor(MessageInboxActivity.this.getResources()
                            .getColor(android.R.color.white));
                    helperTitle.addImageAttribute("unread", message.getTitle());
                } else {
                    helperSub
                            .addBreak()
                            .addAttribute(R.string.message_read_date_label,
                                    message.getReadTime());
                    helperTitle.addImageAttribute("read", message.getTitle());
                }
                title.setText(helperTitle.buildSpanned());
                sub.setText(helperSub.buildSpanned());
            }
            return view;
        }
    }
}
