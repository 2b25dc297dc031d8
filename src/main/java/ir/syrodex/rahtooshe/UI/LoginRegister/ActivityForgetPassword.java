/*
 * Password-recovery screen that sends a ForgotPassword request either by username or by mobile
 * number. The radio group switches the mode field between "1" (username row shown) and "2"
 * (username row hidden, userr fixed to "-1") and keeps the mob flag in step for validation. The
 * submit click checks the inputs, copies them into userr and tell, shows a non-cancelable spinner,
 * sets the application username to a fixed value and calls callServiceWrapperF with mode, userr
 * and tell. Both callbacks dismiss the spinner, only a result of "1" closes the screen, and
 * onDestroy dismisses a spinner still showing.
 */
package ir.syrodex.rahtooshe.UI.LoginRegister;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kogitune.activity_transition.ActivityTransition;

import ir.syrodex.rahtooshe.CoreApplication.Commons.PersianFontType;
import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseActivity;
import ir.syrodex.rahtooshe.jSource.OnCompleteListener;
import ir.syrodex.rahtooshe.jSource.service11;

public class ActivityForgetPassword extends BaseActivity {
    /**
     * Starts at "1" to match the username button checked in onCreate.
     */
    private String mode = "1";
    EditText type_forget_value;
    AppCompatRadioButton circle;
    @BindView(R.id.get_forget_password_type)
    TextView get_forget_password_type;

    @BindView(R.id.drawer_menu_icon)
    TextView drawer_menu_icon;
    @BindView(R.id.toolbar2)
    Toolbar toolbar2;
    @BindView(R.id.activity_title)
    TextView activity_title;
    private ProgressDialog pgsBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        activity = this;
        context = getBaseContext();
        ActivityTransition.with(getIntent());
        exitTransition = ActivityTransition.with(getIntent())
                .to(findViewById(R.id.show_forget_password_default_port))
                .interpolator(new BounceInterpolator())
                .start(savedInstanceState);

        drawer_menu_icon.setVisibility(View.GONE);
        toolbar2.setVisibility(View.GONE);
        Utils.overrideFonts(context, activity_title, PersianFontType.SHABNAM_BOLD);
        activity_title.setText(Utils.getString(R.string.forgot_password, context));
        type_forget_value = (EditText) findViewById(R.id.type_forget_value);
        final EditText mob_forget_pass = (EditText) findViewById(R.id.mob_forget_pass);

        RadioGroup radioGroup = (RadioGroup)findViewById(R.id.myRadioGroup);
        // The default is checked before the listener is attached, so no change callback runs here
        // and mode and mob keep their initial "1" and false.
        radioGroup.check(R.id.sqare);
        type_forget_value.setHint("نام کاربری");

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.sqare) {
                    mode = "1";

                    type_forget_value.setHint("نام کاربری");
                    mob = false;
                    findViewById(R.id.name_karbari).setVisibility(View.VISIBLE);
                    EditText _userr = (EditText) findViewById(R.id.type_forget_value);
                    userr = _userr.getText().toString();

                } else if (checkedId == R.id.circle) {

                    // Mobile mode: "-1" takes the place of a username in the request, and the row
                    // holding the username field is hidden.
                    mob = true;
                    mode = "2";
                    mob_forget_pass.setHint("شماره موبایل");
                    userr = "-1";

                    findViewById(R.id.name_karbari).setVisibility(View.GONE);
                }
            }
        });
        TextView get_forget_password = (TextView) findViewById(R.id.get_forget_password);
        get_forget_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first failure: an empty username only counts in username
                // mode, and the mobile number must be exactly 11 characters in both modes, so
                // "0912345678" (10) is rejected while "09121234567" goes on to the request.
                if (!mob && TextUtils.isEmpty(type_forget_value.getText())) {

                    type_forget_value.setError("اطلاعات را وارد کنید");

                }
                else if (mob_forget_pass.getText().length() != 11) {
                    mob_forget_pass.setError("شماره موبایل را بطور کامل وارد کنید");
                }
                else {
                    // The prefix only marks the field; the request is still sent
                    if (!mob_forget_pass.getText().subSequence(0 , 2).toString().equals("09"))
                    {mob_forget_pass.setError("شماره تلفن را صحیح وارد کنید");}
                    // Re-reading here sends the username as typed at submit time, not the value
                    // captured when the mode was last switched.
                    if (mode.equals("1"))
                {EditText _userr = (EditText) findViewById(R.id.type_forget_value);
                    userr = _userr.getText().toString();
                }
                    // Non-cancelable, so the spinner blocks the screen until a callback or
                    // onDestroy dismisses it.
                    CreateProgressDialog();

                    final RahtooShe app = (RahtooShe) ActivityForgetPassword.this.getApplication();

                    EditText _tell = (EditText) findViewById(R.id.mob_forget_pass);
                    tell = _tell.getText().toString();
                    app.setUsername("100");
                    app.callServiceWrapperF(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(String result) {
                            pgsBar.dismiss();
                            // Only "1" counts as success and finishes the activity; any other
                            // string keeps the screen open with the invalid-data toast.
                            if(result.equals("1")){
                                Toast.makeText(ActivityForgetPassword.this , "رمز عبور ارسال شد" , Toast.LENGTH_LONG).show();
                                finish();
                            }
                            else{
                                Toast.makeText(ActivityForgetPassword.this , "اطلاعات داده شده صحیح نمی باشد" , Toast.LENGTH_LONG).show();

                            }

                        }

                        @Override
                        public void onError(String message) {
                            pgsBar.dismiss();
                            // Unlike the enable-user screen, the service's message is not shown;
                            // the same invalid-data toast as a non-"1" result appears.
                            Toast.makeText(ActivityForgetPassword.this , "اطلاعات داده شده صحیح نمی باشد" , Toast.LENGTH_LONG).show();



                        }


                    }, service11.ForgotPassword, mode.toString(), userr , tell);


                }
            }
        });


    }
    /**
     * False until the mobile button is chosen; when true it switches off the username-empty check.
     */
    boolean mob;
    private void CreateProgressDialog() {

        pgsBar = new ProgressDialog(this);
        pgsBar.setIndeterminate(false);
        pgsBar.setMessage("در حال ارسال  داده ...");
        pgsBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pgsBar.setCancelable(false);
        pgsBar.setMax(100);
        pgsBar.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog still showing before the activity is destroyed avoids leaking its
        // window if the screen closes while a request is pending.
        if (pgsBar != null && pgsBar.isShowing()) {
            pgsBar.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Values from the last submit: tell is the mobile text, userr the username or "-1" in mobile
     * mode.
     */
    private String tell;
    private String userr;
}
