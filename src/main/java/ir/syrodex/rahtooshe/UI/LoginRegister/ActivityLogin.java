/*
 * Runs the login screen: it validates the username and password fields, checks for a mobile or
 * wifi connection, and sends the credentials through the RahtooShe application object, whose
 * listener callbacks decide whether ActivityMain opens or a toast is shown. The Samta button first
 * asks the application to call service11.LoginSamtaUser, and only when that reply reads as true
 * does it run the same executeLogin path as the normal login button. The other buttons open the
 * forget-password, enable-user and register screens with a transition animated from a button.
 * Click handlers are attached by the generated ActivityLogin_ViewBinding when ButterKnife.bind
 * runs in onCreate.
 */
package ir.syrodex.rahtooshe.UI.LoginRegister;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kogitune.activity_transition.ActivityTransitionLauncher;

import ir.syrodex.rahtooshe.ActivityMain;
import ir.syrodex.rahtooshe.CoreApplication.Commons.PersianFontType;
import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseActivity;
import ir.syrodex.rahtooshe.jSource.OnCompleteListener;
import ir.syrodex.rahtooshe.jSource.SamtaProgressDialog;
import ir.syrodex.rahtooshe.jSource.helpMe;
import ir.syrodex.rahtooshe.jSource.service11;

public class ActivityLogin extends BaseActivity {
    /**
     * Looked up with findViewById after binding, so these refer to the same views as the bound
     * username and password fields; the login and Samta handlers read these two.
     */
    private EditText usernameEdit;
    private EditText passwordEdit;

    @BindView(R.id.button_login)
    TextView button_login;

    @BindView(R.id.button_forget_password)
    TextView button_forget_password;

    @BindView(R.id.button_create_new_account)
    TextView button_create_new_account;

    @BindView(R.id.button_create_new_account_samta)
    TextView button_create_new_account_samta;

    @BindView(R.id.button_Enable_user_account)
    TextView button_Enable_user_account;

    @BindView(R.id.username)
    EditText    username;
    @BindView(R.id.password)
    EditText    password;



    /**
     * Spinner shown while a login request is pending; executeLogin replaces it on each call, and
     * the callbacks or onDestroy dismiss it.
     */
    private ProgressDialog pgsBar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because the binding looks views up in the inflated layout;
        // it also assigns button_login, which is fetched again below.
        ButterKnife.bind(this);
        activity =this;
        context = getBaseContext();

        usernameEdit = (EditText) findViewById(R.id.username);
        passwordEdit = (EditText) findViewById(R.id.password);
        button_login = (TextView) findViewById(R.id.button_login);
        // When offline, only a toast is shown and the keyboard listeners and the Samta button font
        // are skipped, but the click handlers stay bound and each one rechecks the connection.
        if (isnetwork()) {

            usernameEdit.requestFocus();
            usernameEdit.setOnEditorActionListener(new EditText.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        passwordEdit.requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            passwordEdit.setOnEditorActionListener(new EditText.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        // Next on the password field moves focus to the login button rather than
                        // submitting.
                        button_login.requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            Utils.overrideFonts(this, button_create_new_account_samta, PersianFontType.SHABNAM);

        }else
        {
            Toast.makeText(getApplicationContext(),"لطفا اتصال اینترنت را بررسی کنید ",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * An empty username is reported first, and the password is checked only once the username is
     * filled, so at most one field shows an error per click.
     */
    @OnClick(R.id.button_login)
    public void onButtonLoginClick(View v)
    {
        if(TextUtils.isEmpty(usernameEdit.getText()))
        {
            usernameEdit.setError("نام کاربری را وارد کنید");
        }
        else if(TextUtils.isEmpty(passwordEdit.getText()))
        {
            passwordEdit.setError("کلمه عبور را وارد کنید");
        }
        else
        {
            if (isnetwork()) {
                executeLogin();
            }else
            {
                Toast.makeText(getApplicationContext(),"لطفا اتصال اینترنت را بررسی کنید ",Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.button_forget_password)
    public void button_forget_password(View v)
    {
        // This activity is not finished, so Back from the forget-password screen returns here; the
        // transition starts from the login button.
        Intent intent = new Intent(activity,ActivityForgetPassword.class);
        ActivityTransitionLauncher.with(activity).from(button_login).launch(intent);
    }

    @OnClick(R.id.button_Enable_user_account)
    public void button_Enable_user_account(View v)
    {
        Intent intent = new Intent(activity,ActivityEnableUser.class);
        ActivityTransitionLauncher.with(activity).from(button_Enable_user_account).launch(intent);
    }
    @OnClick(R.id.button_create_new_account)
    public void button_create_new_account(View v)
    {

        // The Edit extra is the string 1 here, while ActivityProfile puts the username under the
        // same key.
        Intent intent = new Intent(activity,ActivityRegister.class);
        intent.putExtra("Edit","1");
        ActivityTransitionLauncher.with(activity).from(button_login).launch(intent);
        // Finishing removes the login screen from the back stack, so Back from registration does
        // not return here.
        this.finish();
    }


    /**
     * Runs the same empty-field checks as the login button before calling the Samta service.
     */
    @OnClick(R.id.button_create_new_account_samta)
    public void button_create_new_account_samta(View v)
    {
        if(TextUtils.isEmpty(usernameEdit.getText()))
        {
            usernameEdit.setError("نام کاربری را وارد کنید");
        }
        else if(TextUtils.isEmpty(passwordEdit.getText()))
        {
            passwordEdit.setError("کلمه عبور را وارد کنید");
        }
        else
        {
            if (isnetwork()) {
                final RahtooShe app = (RahtooShe) getApplication();
                // The username is stored untrimmed here, while executeLogin later stores it
                // trimmed; for the input " ali " the Samta service receives the spaces but the
                // login call does not.
                app.setUsername(usernameEdit.getText().toString());

                app.callServiceWrapperF(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(String result) {
                        String tt=result;
                        if (tt != null)
                        {
                            // Boolean.valueOf is true only for the text true in any letter case,
                            // so a reply such as 1 or yes is treated as an invalid account.
                            if (Boolean.valueOf(tt))
                            {
                              Toast.makeText(app,"اکانت سمتا فعال شده است ",Toast.LENGTH_LONG).show();
                                // A valid Samta account continues into the ordinary login with the
                                // same field values.
                                executeLogin();
                            }else
                            {
                                Toast.makeText(app,"اکانت سمتا نامعتبر می باشد",Toast.LENGTH_LONG).show();
                            }
                        }else
                        {
                            // A null result is reported as a generic operation failure.
                            Toast.makeText(app,"اشکال در عملیات",Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onError(String message) {
                        Log.d("AAABBBB",message);
                        Toast.makeText(app, message, Toast.LENGTH_LONG).show();
                    }
                }, service11.LoginSamtaUser,usernameEdit.getText().toString(),passwordEdit.getText().toString());

            }else
            {
                Toast.makeText(getApplicationContext(),"لطفا اتصال اینترنت را بررسی کنید ",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows the blocking spinner, stores the trimmed credentials on the application object and
     * calls callLogin; every path in both callbacks dismisses the dialogs before acting.
     */
    private void executeLogin()
    {
        CreateProgressDialog();

        final RahtooShe app = (RahtooShe) getApplication();

        app.setUsername(usernameEdit.getText().toString().trim());
        app.setPassword(passwordEdit.getText().toString().trim());

        final ProgressDialog progressDialog = new SamtaProgressDialog(ActivityLogin.this);

        app.callLogin(new OnCompleteListener<helpMe>() {
            @Override
            public void onComplete(helpMe result) {

                // Dismissing first clears the spinner before any toast appears or the activity
                // finishes.
                progressDialog.dismiss();
                pgsBar.dismiss();

                // Outcomes: both flags false shows the server's error text. Both true opens
                // ActivityMain. Only one of the two shows the wrong-credentials toast and stays
                // on this screen.
                if(!result.ishelpMe1() && !result.ishelpMe2()){
                    Toast.makeText(ActivityLogin.this, result.strEror(), Toast.LENGTH_LONG).show();

                }else {
                    if (result.ishelpMe1()){

                        if (result.ishelpMe2()) {
                            Intent intent=new Intent(ActivityLogin.this, ActivityMain.class);
                            startActivity(intent);
                            // Finishing drops the login screen, so Back from ActivityMain does not
                            // return to it.
                            finish();
                        }else {
                            Toast.makeText(ActivityLogin.this," نام کاربری یا کلمه عبور اشتباه است", Toast.LENGTH_LONG).show();
                        }

                    }else{
                        Toast.makeText(ActivityLogin.this,"نام کاربری یا کلمه عبور اشتباه است", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                pgsBar.dismiss();
                Toast.makeText(ActivityLogin.this, message, Toast.LENGTH_LONG).show();
            }
        });



    }


    /**
     * Reports true when either the mobile or the wifi network is in the CONNECTED state; a
     * connection of any other type, or one still connecting, yields false.
     */
    private boolean isnetwork() {
        Context context = this.context;
        ConnectivityManager connectivityManager=(ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Either network type may be absent on a device (e.g. wifi-only tablets)
        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)) {
            return true;
        }else {return false;}

    }
    private void CreateProgressDialog()
    {
        // A new dialog replaces pgsBar on every call; setCancelable(false) keeps Back from
        // dismissing it, so the user cannot start another login while one is pending.
        pgsBar= new ProgressDialog(ActivityLogin.this);
        pgsBar.setIndeterminate(false);
        pgsBar.setMessage("در حال ارسال داده ...");
        pgsBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pgsBar.setCancelable(false);
        pgsBar.setMax(100);
        pgsBar.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before the activity goes away avoids Android's
        // leaked-window error when the screen closes during a pending login.
        if (pgsBar != null && pgsBar.isShowing()) {
            pgsBar.dismiss();
        }
        super.onDestroy();
    }
}
