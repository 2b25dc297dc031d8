/*
 * Sends user feedback. A form with a title and a description is checked, then passed to the
 * application's service wrapper as an InsertComment request while a progress dialog covers the
 * wait. A click on send_feedback first runs checkinput, which needs isnetwork to report a
 * connected mobile or wifi network, and only then shows the dialog and starts the call. The pgsBar
 * field is shared by CreateProgressDialog, the service callbacks and onDestroyView, each of which
 * dismisses it when it runs. Fields marked BindView are filled by FragmentFeedBacks_ViewBinding
 * when onCreateView binds.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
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

public class FragmentFeedBacks extends BaseFragments {
    @BindView(R.id.enter_feedback_title)
    TextView enter_feedback_title;
    @BindView(R.id.feedback_content_text)
    EditText feedback_content_text;
    @BindView(R.id.enter_feedback_phone_number)
    TextView enter_feedback_phone_number;
    @BindView(R.id.enter_feedback_content)
    TextView enter_feedback_content;
    @BindView(R.id.enter_feedback_text)
    EditText enter_feedback_text;
    @BindView(R.id.send_feedback)
    TextView send_feedback;

    /**
     * Null until the first send; each send replaces it with a new dialog.
     */
    private ProgressDialog pgsBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_feed_backs, container, false);

        // Binding comes first because the font calls below use the bound views.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        this.context = activity.getBaseContext();
        Utils.overrideFonts(
                context, enter_feedback_title, PersianFontType.SHABNAM);
        Utils.overrideFonts(
                context, feedback_content_text, PersianFontType.SHABNAM);
        Utils.overrideFonts(
                context, enter_feedback_phone_number, PersianFontType.SHABNAM);
        Utils.overrideFonts(
                context, enter_feedback_content, PersianFontType.SHABNAM);
        Utils.overrideFonts(
                context, enter_feedback_text, PersianFontType.SHABNAM);
        Utils.overrideFonts(
                context, send_feedback, PersianFontType.SHABNAM_BOLD);
        send_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // By the time this generic toast shows, checkinput has already marked the empty
                 // fields or reported the missing network.
                 if(!checkinput()){
                   Toast.makeText(getActivity(),"اشکال در ورود اطلاعات",Toast.LENGTH_LONG).show();
                 }else{
                     final RahtooShe app = (RahtooShe) getActivity().getApplication();
                     enter_feedback_text=(EditText) getActivity().findViewById(R.id.enter_feedback_text);
                     feedback_content_text=(EditText) getActivity().findViewById(R.id.feedback_content_text);
                     CreateProgressDialog();
                     // After the InsertComment selector, the arguments put fixed values around the
                     // user's text: the title goes second and the description last.
                     app.callServiceWrapper22(new OnCompleteListener<String>() {
                                                  @Override
                                                  public void onComplete(String result) {
                                                      // Only "1" counts as success; the form keeps its
                                                      // text either way. Toasts go through the application
                                                      // context, so they still show if the fragment has
                                                      // gone.
                                                      if(result.equals("1")){
                                                          pgsBar.dismiss();
                                                          Toast.makeText(app,"اطلاعات با موفقیت ثبت شد",Toast.LENGTH_LONG).show();
                                                      }else{
                                                          pgsBar.dismiss();
                                                          Toast.makeText(app,"اشکال در عملیات",Toast.LENGTH_LONG).show();
                                                      }
                                                  }

                                                  @Override
                                                  public void onError(String message) {
                                                          pgsBar.dismiss();
                                                          Toast.makeText(app,"اشکال در عملیات",Toast.LENGTH_LONG).show();
                                                  }
                                              }
                             , service11.InsertComment,"1",enter_feedback_text.getText().toString(),"-1","00",feedback_content_text.getText().toString());
            }
        }
        });
        ButterKnife.bind(this, view);

        return view;
    }


    /**
     * Returns true only when a network is up and both fields have text. Without a network it shows
     * its own toast, leaves the field errors as they were and returns false.
     */
    private boolean checkinput() {
        if (isnetwork()) {

            boolean fillinput = true;
            // Errors from an earlier try are cleared first, so a field the user has since filled
            // loses its mark.
            enter_feedback_text.setError(null);
            feedback_content_text.setError(null);
            // Both fields are checked even after the first one fails, so each empty field gets its
            // own error at once.
            if (TextUtils.isEmpty(enter_feedback_text.getText())) {
                fillinput = false;
                enter_feedback_text.setError("عنوان را وارد کنید");
            }
            if (TextUtils.isEmpty(feedback_content_text.getText())) {
                fillinput = false;
                feedback_content_text.setError("توضیح را وارد کنید");
            }
            return fillinput;
        } else {
            Toast.makeText(getActivity(), "لطفا اتصال اینترنت را بررسی کنید ", Toast.LENGTH_LONG).show();
        }
        return false;
    }


    // Connected when either the mobile or the wifi network is up
    private boolean isnetwork() {
        // Looks up each network type separately; a type the device lacks gives null, which counts
        // as not connected.
        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);

    }

    /**
     * Non-cancelable, so back cannot close it and only the service callbacks, or the view's end,
     * dismiss it.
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
        // Checked because pgsBar stays null until the first send.
        if (pgsBar != null)
            pgsBar.dismiss();
        super.onDestroyView();
    }
}
