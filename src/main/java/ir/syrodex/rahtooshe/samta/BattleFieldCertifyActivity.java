/*
 * A two-tab screen for certification requests: the right tab holds a reportFragment and is
 * activated first, and the left tab holds a registerFragment. Each report row, built by
 * ReportAdapter, shows the organ, status and referral date, and its two buttons share one
 * AllOnClickListener. That listener either loads the request's details into a dialog or, after a
 * confirm dialog, asks the service to cancel the request. Both calls go through
 * rahtooShe.callServiceWrapper_S with the missioner id and the row's id, and they answer through
 * OnCompleteListener callbacks. onCreate must run first, because it sets rahtooShe and _con.
 */
package ir.syrodex.rahtooshe.samta;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.samta.domain.BattleFieldCancelResultList;
import ir.syrodex.rahtooshe.samta.domain.BattleFieldCertifyList;
import ir.syrodex.rahtooshe.samta.domain.BattleFieldDetailList;
import ir.syrodex.rahtooshe.samta.domain.registerFragment;
import ir.syrodex.rahtooshe.samta.domain.reportFragment;
import ir.syrodex.rahtooshe.util.HtmlTextViewHelper;

public class BattleFieldCertifyActivity extends SamtaTabbedActivity {

    /**
     * These fields are shared with the inner classes for dialogs and service calls. onCreate sets
     * them, and _con belongs to this instance only.
     */
    private Context _con;
    /**
     * Static, so every instance shares it, and it holds the app object set by the latest onCreate.
     */
    private static RahtooShe rahtooShe;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rahtooShe = getSamtaApp();
        _con = this;

        reportFragment reportTab = new reportFragment();
        // The report tab also gets this activity as its second argument; the register tab gets
        // only the app.
        reportTab.setRahtooShe(getSamtaApp(), this);
        registerFragment registerTab = new registerFragment();
        registerTab.setRahtooShe(getSamtaApp());
        setRightTab(reportTab, R.string.dispatch_certify_report_title);
        setLeftTab(registerTab, R.string.dispatch_certify_request_title);
        activeRightTab();

    }

    /**
     * An inner, non-static adapter needs an outer instance, so code outside this class builds a
     * ReportAdapter through this method.
     */
    public ReportAdapter getReporter(BattleFieldCertifyList result, Context con) {
        return new ReportAdapter(con, result);
    }

    /**
     * Lists one detail record as HTML lines of the form "label : value", with the value in red, in
     * the fixed order given in the constructor.
     */
    private class DetailDialogAdapter extends ArrayAdapter<Spanned> {

        public DetailDialogAdapter(BattleFieldDetailList.Detail detail) {
            super(_con, android.R.layout.simple_list_item_1);
            add("سازمان درخواست کننده", detail.getOrgan());
            add("تاریخ درخواست", detail.getRequestDate());
            add("متن درخواست", detail.getText());
            add("شماره نامه", detail.getLetterNo());
            add("تاریخ بررسی", detail.getUpdateDate());
            add("تاریخ مراجعه", detail.getReferDate());
            add("زمان مراجعه", detail.getReferTime());
            add("پیام", detail.getDescription());
        }

        void add(String key, String val) {
            // addRedTag escapes the value before wrapping it, so markup in server text shows as
            // plain characters instead of being parsed by Html.fromHtml.
            add(Html.fromHtml(key + " : " + addRedTag(val)));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The superclass inflates simple_list_item_1 and sets the item's toString text;
            // setting the Spanned again keeps the red styling.
            TextView viewText = (TextView) super.getView(position, convertView, parent);
            viewText.setText(getItem(position));
            return viewText;
        }
    }


    private String addRedTag(String text) {
        // String.valueOf turns a null value into the text "null" instead of throwing, so a missing
        // field shows as "null" in red.
        return "<font color='red'>" + TextUtils.htmlEncode(String.valueOf(text)) + "</font>";
    }

    /**
     * Handles both row buttons and the cancel confirmation. getView makes one instance per row,
     * and position plus adapter pick out the request through getItemId.
     */
    private class AllOnClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

        int position;
        ReportAdapter adapter;

        public AllOnClickListener(int position, ReportAdapter adapter) {
            this.position = position;
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            try {

                switch (view.getId()) {


                    case R.id.battleCertifyCancelButton:
                        // Nothing is cancelled yet: only the OK button reaches
                        // onClick(DialogInterface, int) below, which calls the cancel service,
                        // while the negative button just closes the dialog.
                        new AlertDialog.Builder(_con)
                                .setTitle(R.string.battle_field_certify_title)
                                .setMessage(R.string.battle_field_delete_confirm)
                                .setNegativeButton(R.string.button_label_cancel, null)
                                .setPositiveButton(R.string.button_label_ok, this)
                                .create().show();
                        break;

                    case R.id.battleCertifyDetailButton:
                        // Inflates the platform list_content layout with no parent to get a bare
                        // ListView for the dialog body.
                        LayoutInflater inflater = (LayoutInflater) rahtooShe.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View listLayout = inflater.inflate(android.R.layout.list_content, null);
                        final ListView listItem = (ListView) listLayout.findViewById(android.R.id.list);
                        // The dialog opens non-cancelable so it cannot be dismissed while details
                        // load. onComplete makes it cancelable, and onError dismisses it and shows a toast.
                        final AlertDialog dialog = new AlertDialog.Builder(_con)
                                .setTitle(R.string.battle_field_certify_title)
                                .setView(listLayout)
                                .setCancelable(false)
                                .create();
                        dialog.show();
                        rahtooShe.callServiceWrapper_S(new OnCompleteListener<BattleFieldDetailList>() {


                            @Override
                            public void onComplete(BattleFieldDetailList result) {
                                // Only the first record of the result is shown.
                                listItem.setAdapter(new DetailDialogAdapter(result.getList().get(0)));
                                dialog.setCancelable(true);
                                dialog.show();
                            }

                            @Override
                            public void onError(String msg) {
                                dialog.dismiss();
                                Toast.makeText(_con, msg, Toast.LENGTH_SHORT).show();
                            }
                        }, Service.BattleFieldCertifyDetail, rahtooShe.getMissionerId_S(),
                                String.valueOf(adapter.getItemId(position)));
                        break;
                }

            } catch (Exception e) {


                // Exceptions raised while building the dialog or starting a call end here with a
                // short toast; errors reported by the service arrive through onError instead.
                Toast.makeText(_con, "er:105", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            try {

                // The button in which is not checked, since only the positive button was given
                // this listener and the negative one got null.
                rahtooShe.callServiceWrapper_S(new OnCompleteListener<BattleFieldCancelResultList>() {

                    @Override
                    public void onComplete(BattleFieldCancelResultList result) {
                        // The message of the first result is shown in a new dialog.
                        BattleFieldCancelResultList.Result aResult = result.getList().get(0);
                        new AlertDialog.Builder(_con)
                                .setTitle(R.string.battle_field_certify_title)
                                .setMessage(aResult.getMessage())
                                .setPositiveButton(R.string.button_label_ok, null)
                                .create().show();
                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(rahtooShe, msg, Toast.LENGTH_SHORT).show();
                    }
                }, Service.BattleFieldCertifyCancel, rahtooShe.getMissionerId_S(), String.valueOf(adapter.getItemId(position)));

            } catch (Exception e) {

                Toast.makeText(_con, "er:106", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Adapter over the certify list; it is public and inner so that getReporter can hand it out.
     * Each row's id is the request id that both service calls send.
     */
    public class ReportAdapter extends SamtaArrayAdapter<BattleFieldCertifyList.Certify> {

        public ReportAdapter(Context context, BattleFieldCertifyList certifyList) {
            super(context, R.layout.battle_field_certify_row, R.id.battleCertifyText, certifyList.getList());
        }

        @Override
        public long getItemId(int position) {
            // Returns the request's own id rather than the position, so AllOnClickListener sends
            // this id to the service.
            return getItem(position).getId();
        }

        private void setText(View row, int viewId, Spanned text) {
            TextView view = (TextView) row.findViewById(viewId);
            view.setText(text);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // The superclass builds or recycles the row; every labelled view and both listeners
            // are set again afterwards, so a recycled row does not keep the previous item's text
            // or position.
            View row = super.getView(position, convertView, parent);

            BattleFieldCertifyList.Certify certify = getItem(position);

            // One helper is reused for four texts, with clear called between them so each Spanned
            // holds only its own attribute.
            HtmlTextViewHelper helper = new HtmlTextViewHelper(getContext().getResources());
            helper.setHeightId(R.dimen.course_height).addAttribute("برای سازمان", certify.getOrgan());
            setText(row, R.id.battleCertifyText, helper.buildSpanned());

            helper.clear();
            helper.addImageAttribute("result", "جزییات");
            setText(row, R.id.battleCertifyDetailButton, helper.buildSpanned());

            helper.clear();
            helper.addImageAttribute("flag", certify.getStatus());
            setText(row, R.id.battleCertifyStateText, helper.buildSpanned());

            helper.clear();
            // A null or empty refer date shows a fixed placeholder; otherwise the date and time
            // are joined by a space, so date D and time T give "D T".
            helper.addImageAttribute("calendar",
                    certify.getReferDate() == null || certify.getReferDate().compareTo("") == 0 ?
                            "نامشخص" :
                            certify.getReferDate() + " " + certify.getReferTime());
            setText(row, R.id.battleCertifyDateText, helper.buildSpanned());

            // A new listener on each bind captures the current position, so a recycled row acts on
            // the item it now shows.
            AllOnClickListener clickListener = new AllOnClickListener(position, this);
            row.findViewById(R.id.battleCertifyCancelButton).setOnClickListener(clickListener);
            row.findViewById(R.id.battleCertifyDetailButton).setOnClickListener(clickListener);

            return row;
        }
    }
}
