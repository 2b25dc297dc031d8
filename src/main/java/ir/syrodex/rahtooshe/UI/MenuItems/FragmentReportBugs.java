/*
 * Shows a bug report form with a name field and a problem field, and sends it through the
 * application object when the send label is tapped. The click first runs checkinput, which needs
 * isnetwork to find a connected mobile or Wi-Fi network and then flags each empty field. Only then
 * does it show a non-cancelable progress dialog and call callServiceWrapper22. The listener's
 * onComplete and onError both dismiss that dialog and toast the outcome. onDestroyView also
 * dismisses it, so pgsBar is shared between the click, the callbacks and teardown.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.syrodex.rahtooshe.CoreApplication.Commons.PersianFontType;
import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseFragments;
import ir.syrodex.rahtooshe.jSource.OnCompleteListener;
import ir.syrodex.rahtooshe.jSource.service11;

/**
 * unbinder, activity and context are not declared in this class, so they come from BaseFragments.
 */
public class FragmentReportBugs extends BaseFragments{

    @BindView(R.id.send_whats_error)
    TextView send_whats_error;
    @BindView(R.id.whats_problem)
    TextView whats_problem;
    @BindView(R.id.whats_problem_value)
    EditText whats_problem_value;
    @BindView(R.id.your_name_family)
    TextView your_name_family;
    @BindView(R.id.your_name_family_value)
    EditText your_name_family_value;

    /**
     * Only a label is bound here; this form binds no value field for a phone number or email.
     */
    @BindView(R.id.enter_feedback_phone_number_or_email)
    TextView enter_feedback_phone_number_or_email;

    /**
     * Null until the first send, and replaced with a new dialog on each later send.
     */
    private ProgressDialog pgsBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_report_bugs, container, false);
        // Must run before the lines below, which read the bound fields; the returned unbinder is
        // stored in the inherited field.
        unbinder = ButterKnife.bind(this, rootView);

        activity = getActivity();
        // context is the activity's base context and is used only for the font overrides; the
        // toasts use the activity or the application instead.
        context  = activity.getBaseContext();

        Utils.overrideFonts(context, your_name_family, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, enter_feedback_phone_number_or_email, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, whats_problem, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, whats_problem_value, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, send_whats_error, PersianFontType.SHABNAM_BOLD);

        send_whats_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkinput validates and reports at once: on failure it has already set field
                // errors or shown the network toast, and this adds one more long toast.
                if (!checkinput()) {
                    Toast.makeText(getActivity(), "اشکال در ورود اطلاعات", Toast.LENGTH_LONG).show();
                } else {
                    // The dialog is not cancelable, so it stays up until onComplete, onError or
                    // the view's end dismisses it.
                    CreateProgressDialog();
                    // Our application class
                    final RahtooShe app = (RahtooShe) getActivity().getApplication();

                    // These lookups search the activity's view hierarchy by the same ids and
                    // reassign the bound fields; the texts sent below are read from the views
                    // found here.
                    your_name_family_value = (EditText) getActivity()
                            .findViewById(R.id.your_name_family_value);

                    whats_problem_value = (EditText) getActivity()
                            .findViewById(R.id.whats_problem_value);


                    // Sends service11.InsertComment with the fixed arguments "2", "-1" and "00"
                    // around the name and problem texts, read at the moment of the click.
                    app.callServiceWrapper22(new OnCompleteListener<String>() {
                                @Override
                                public void onComplete(String result) {
                                    // Dismissed before the result is checked, so the dialog closes
                                    // on any result.
                                    pgsBar.dismiss();
                                    // Only a result of exactly "1" gets the first toast; any other
                                    // string gets the same toast that onError shows. The toasts
                                    // use app, so they do not depend on getActivity().
                                    if(result.equals("1")) {
                                        Toast.makeText(app,
                                                "اطلاعات با موفقیت ثبت شد", Toast.LENGTH_LONG)
                                                .show();
                                    }
                                    else {
                                        Toast.makeText(app,
                                                "اشکال در عملیات", Toast.LENGTH_LONG)
                                                .show();
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    pgsBar.dismiss();
                                    Toast.makeText(app,
                                            "اشکال در عملیات", Toast.LENGTH_LONG)
                                            .show();
                                }
                            }, service11.InsertComment, "2", "-1", your_name_family_value.getText()
                                    .toString() , "00", whats_problem_value.getText().toString());
                }
            }
        });
        /**
         * bind all of view with ButterKnife.bind method
         */
        ButterKnife.bind(this, rootView);

        return rootView;
    }
    /**
     * Returns true only when a network is connected and both fields are non-empty; without a
     * network the fields are not checked and any old errors on them stay.
     */
    private boolean checkinput() {
        boolean fillinput = true;
        if (this.isnetwork()) {
            // Earlier errors are cleared first, so a field fixed since the last try no longer
            // shows one.
            your_name_family_value.setError(null);
            whats_problem_value.setError(null);
            // Both fields are checked without stopping at the first failure, so a submit with both
            // empty marks both.
            if (TextUtils.isEmpty(your_name_family_value.getText())) {
                fillinput = false;
                your_name_family_value.setError("نام را وارد کنید");
            }
            if (TextUtils.isEmpty(whats_problem_value.getText())) {
                fillinput = false;
                whats_problem_value.setError("اشکال مورد نظر را وارد کنید");
            }
        } else {
            fillinput = false;
            Toast.makeText(getActivity(),
                    "لطفا اتصال اینترنت را بررسی کنید ",
                    Toast.LENGTH_LONG).show();
        }
        return fillinput;
    }

    /**
     * Counts only the mobile and Wi-Fi types, and only in the CONNECTED state; a connecting
     * network or a link of another type gives false.
     */
    private boolean isnetwork() {
        boolean havenetwork = false;
        FragmentActivity activity = this.getActivity();
        Context context = this.context;
        // Gets the service through getActivity(), so this needs the fragment to be attached.
        ConnectivityManager cm = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // a device without a radio of that type reports no network info at all
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
                || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
            havenetwork = true;
        }
        return havenetwork;
    }

    /**
     * Builds and shows a new spinner dialog on every call and stores it in pgsBar, replacing the
     * reference to any earlier one.
     */
    private void CreateProgressDialog() {
        pgsBar = new ProgressDialog(getActivity());
        pgsBar.setIndeterminate(false);
        pgsBar.setMessage("در حال ارسال داده ...");
        pgsBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pgsBar.setCancelable(false);
        pgsBar.setMax(100);
        pgsBar.show();
    }

    /** A send still under way when the view goes (the screen turns) takes its dialog with it. */
    @Override
    public void onDestroyView() {
        // pgsBar stays null until the first send, which is why it is checked before dismissing.
        if (pgsBar != null)
            pgsBar.dismiss();
        super.onDestroyView();
    }
}
