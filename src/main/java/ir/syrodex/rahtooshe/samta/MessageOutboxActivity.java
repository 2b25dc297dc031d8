package ir.syrodex.rahtooshe.samta;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.samta.domain.MessageSummeryList;
import ir.syrodex.rahtooshe.util.HtmlTextViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's sent messages as an endless list, fetching MESSAGE_LIMIT messages per request
 * as the list scrolls.
 */
public class MessageOutboxActivity extends SamtaActivity implements AdapterView.OnItemClickListener {


    /**
     * Page size for each request. A page shorter than this is taken as the last one.
     */
    private static final int MESSAGE_LIMIT = 10;
    private SamtaEndlessArrayAdapter<MessageSummeryList.Message> outboxAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(android.R.layout.list_content);
    }

    @Override
    public void onStart() {
        super.onStart();

        final List<MessageSummeryList.Message> list = new ArrayList<MessageSummeryList.Message>();

        // The adapter is built only on the first start. Later starts reuse it, so messages already
        // loaded stay in the list.
        if (outboxAdapter == null) {
            outboxAdapter = new MessageAdapter(list, new SamtaEndlessArrayAdapter.OnProgressListener() {
                @Override
                public void onProgress() {
                    try {

                        // Asks for the range from the current count to count + MESSAGE_LIMIT. For
                        // example, with 20 loaded the bounds are "20" and "30".
                        getSamtaApp().callServiceWrapper1_S(new OnCompleteListener<MessageSummeryList>() {

                            @Override
                            public void onComplete(MessageSummeryList result) {

                                // A short page marks the end of the data. It is still appended
                                // below, so its messages show.
                                if (result.getList().size() < MESSAGE_LIMIT) {
                                    outboxAdapter.notifyDataSetEnd();
                                }

                                list.addAll(result.getList());
                                outboxAdapter.notifyDataSetChanged();
                            }

                            // On an error the user is told and loading ends, so the progress
                            // row does not stay.
                            @Override
                            public void onError(String message) {
                                Toast.makeText(MessageOutboxActivity.this, message, Toast.LENGTH_SHORT).show();
                                outboxAdapter.notifyDataSetEnd();
                                outboxAdapter.notifyDataSetChanged();
                            }
                        }, Service.MessageSentList, String.valueOf(list.size()), String.valueOf((list.size() + MESSAGE_LIMIT)));

                    } catch (Exception e) {
                        Toast.makeText(MessageOutboxActivity.this, "er:142", Toast.LENGTH_SHORT).show();

                    }



                }
            });
        }

        ListView listView = (ListView) findViewById(android.R.id.list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(outboxAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // getItemId returns -1 for a position with no message, so those clicks are ignored.
        if (id >= 0) {
            // "مشاهده شده" is 10 characters, which fails the "> 10" unread test in getView, so a
            // clicked row redraws as read.
            outboxAdapter.getItem(position).setState("مشاهده شده");

            Intent intent = new Intent(this, MessageDetailActivity.class);
            intent.putExtra("MESSAGE_ID_KEY", id);
            intent.putExtra("MESSAGE_HAS_REPLAY_KEY", false);
            startActivity(intent);
        }
    }

    private class MessageAdapter extends SamtaEndlessArrayAdapter<MessageSummeryList.Message> {

        public MessageAdapter(List<MessageSummeryList.Message> list,
                              OnProgressListener listener) {
            super(MessageOutboxActivity.this, R.layout.message_row, R.layout.message_progress, list, listener);
        }

        @Override
        public long getItemId(int position) {
            MessageSummeryList.Message message = getItem(position);

            if (message == null) {
                return -1;
            } else {
                return message.getId();
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent, boolean isProgress) {
            View view = super.getView(position, convertView, parent, isProgress);

            if (!isProgress) {
                MessageSummeryList.Message message = getItem(position);
                TextView titleView = (TextView) view.findViewById(R.id.textRow);
                TextView textView = (TextView) view.findViewById(R.id.messageText);

                // The title and the body are built with separate helpers because each goes to its
                // own TextView.
                HtmlTextViewHelper titleHelper = new HtmlTextViewHelper(MessageOutboxActivity.this.getResources());
                HtmlTextViewHelper textHelper = new HtmlTextViewHelper(MessageOutboxActivity.this.getResources());

                titleHelper.setHeightId(R.dimen.message_title_height);
                textHelper.setHeightId(R.dimen.message_height)
                        .addAttribute(R.string.message_from_label, message.getFrom()).addBreak()
                        .addAttribute(R.string.message_receive_date_label, message.getReceiveTime());

                // A state longer than 10 characters after trimming counts as unread: bold white
                // title, "unread" image, no read date. Anything else counts as read and shows the
                // read date.
                if (message.getState().trim().length() > 10) {
                    titleView.setTextAppearance(MessageOutboxActivity.this, R.style.TextAppearance_Samta_Bold);
                    titleView.setTextColor(MessageOutboxActivity.this.getResources().getColor(android.R.color.white));
                    titleHelper.addImageAttribute("unread", message.getTitle());
                } else {
                    textHelper.addBreak().addAttribute(R.string.message_read_date_label, message.getReadTime());
                    titleHelper.addImageAttribute("read", message.getTitle());
                }

                titleView.setText(titleHelper.buildSpanned());
                textView.setText(textHelper.buildSpanned());
            }

            return view;
        }
    }
}
