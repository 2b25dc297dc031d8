/*
 * Lists the results recorded for one transfer. It reads the transfer id from the starting intent,
 * calls the TransferResult service with the missioner id and that id, and fills a platform list
 * layout with one line of text for each result. TransferActivity starts this screen and sets the
 * id under TRANSFER_ID_KEY.
 */
package ir.syrodex.rahtooshe.samta;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.samta.domain.TransferResultList;

public class TransferResultActivity extends SamtaActivity {

    /**
     * Intent extra key for the transfer id; TransferActivity writes it and onCreate reads it.
     */
    public static final String TRANSFER_ID_KEY = "transfer_id_key";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // This platform layout provides the ListView under android.R.id.list, which is looked up
        // just below.
        setContentView(android.R.layout.list_content);

        // If the extra is missing the id is -1, and it is still sent to the service as the string
        // "-1".
        final long transferId = getIntent().getLongExtra(TRANSFER_ID_KEY, -1);
        final ListView listView = (ListView) findViewById(android.R.id.list);

        try{
        getSamtaApp().callServiceWrapper_S(new OnCompleteListener<TransferResultList>() {

            @Override
            public void onComplete(TransferResultList result) {
                // The list stays empty until the service completes; the adapter is only attached
                // here.
                listView.setAdapter(new ResultAdapter(result));
            }

            @Override
            public void onError(String reason) {
                Toast.makeText(getSamtaApp(), reason, Toast.LENGTH_SHORT).show();
            }
        }, Service.TransferResult, getSamtaApp().getMissionerId_S(),
                String.valueOf(transferId));
        }catch(Exception e){
         // Only failures thrown while starting the call arrive here; they are shown as a short
         // toast with a fixed code.
         Toast.makeText(this,"er:168",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Renders each result with simple_list_item_1, so super.getView returns the TextView cast
     * below.
     */
    private class ResultAdapter extends ArrayAdapter<TransferResultList.TransferResult> {

        public ResultAdapter(TransferResultList resultList){
            super(TransferResultActivity.this,
                    android.R.layout.simple_list_item_1, resultList.getList());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            TransferResultList.TransferResult aResult = getItem(position);
            TextView textView = (TextView) super.getView(position, convertView, parent);
            // The three %s slots are filled in order with the result's date, level name and
            // confirm title, each wrapped in a red font tag before Html.fromHtml parses the
            // sentence.
            String template = "درخواست در تاریخ %s در مرحله %s قرار گرفت و وضعیت آن %s می باشد.";
            textView.setText(Html.fromHtml(String.format(template,
                    addRedTag(aResult.getDate()), addRedTag(aResult.getLevelName()), addRedTag(aResult.getConfirmTitle()))));
            textView.setBackgroundResource(R.drawable.panel_background);
            return textView;
        }

        String addRedTag(String text) {
            // String.valueOf turns a null value into the text "null", and htmlEncode escapes
            // characters such as < and & so server text shows as text. For example "A<B" becomes
            // "A&lt;B" before it is wrapped.
            return "<font color='red'>" + TextUtils.htmlEncode(String.valueOf(text)) + "</font>";
        }
    }
}
