/*
 * Login screen that either resumes a saved session or signs the user in. onCreate first reads
 * credentials from the "mobalegh" preference file into user9/pass9, then checks the session stored
 * under MY_PREFS_NAME. A complete session goes straight to MenuActivity; otherwise, if stored
 * credentials exist, it tries to log in automatically. executeLogin is the shared login path used
 * by that auto-login, by the OK button and by the permission callback. It hands credentials to
 * getSamtaApp(), calls callLogin_S and routes to MenuActivity on success. A one-second delayed
 * animation swaps the splash view for the login form no matter which path was taken.
 */
package ir.syrodex.rahtooshe.samta;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import ir.syrodex.rahtooshe.NotifyReceiver;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.samta.domain.ForgetPasswordResultList;
import ir.syrodex.rahtooshe.samta.domain.MamanBozi;

public class EnterActivity extends SamtaActivity {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult,
     * so the two must stay equal.
     */
    private static final int REQUEST_READ_PHONE_STATE = 0;
    /**
     * Preference file with the saved session; onCreate treats the session as present only when all
     * six keys it reads hold something other than "-1".
     */
    private static final String MY_PREFS_NAME ="MySamtaRef110";

    private EditText usernameEdit;
    private EditText passwordEdit;
    private CheckBox notifyBox;
    private Button BtnViewRec;
    private Button Btnrec;

    /**
     * Credentials loaded from the "mobalegh" preferences, where "-1" means absent; when both are
     * set, executeLogin uses them instead of whatever is typed in the edit fields.
     */
    String user9="-1";
    String pass9="-1";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowToolbar(false);
        setContentView(R.layout.enter);
        Btnrec = (Button) findViewById(R.id.btnRec11);

        // The record button opens sound_manbarV01 regardless of login state.
        Btnrec.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent rec = new Intent(EnterActivity.this, sound_manbarV01.class);
                startActivity(rec);
            }
        });


        // A failure reading these preferences is only logged, leaving user9/pass9 at "-1", so the
        // screen falls back to manual login.
        try
        {

            SharedPreferences pref = getSharedPreferences("MySamtaRef110mobalegh", MODE_PRIVATE);

             user9 = pref.getString("usermobalegh", "-1");
             pass9 = pref.getString("passmobalegh", "-1");

        }
        catch (Exception ex)
        {
            Log.e("Not data shared",ex.toString());
        }

        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);

        String name = prefs.getString("name", "-1");
        String idName = prefs.getString("pass", "-1");
        String sessionKeyy = prefs.getString("sessionKey", "-1");
        String useridd = prefs.getString("userid", "-1");
        String misenerr = prefs.getString("misener", "-1");
        String branch = prefs.getString("branch", "-1");

        // One missing key is enough to require a new login; for example, a saved name and pass
        // with sessionKey still "-1" counts as no session.
        if (name.equals("-1") || idName.equals("-1") || sessionKeyy.equals("-1") || useridd.equals("-1") || misenerr.equals("-1") || branch.equals("-1"))
        {

            // Automatic login only happens when both stored values are present; otherwise the
            // screen just waits for the OK button.
            if ((!user9.equals("-1")) && (!pass9.equals("-1")))
            {
                // mayRequestContacts returns false while the phone-state permission is being
                // requested; in that case login resumes from onRequestPermissionsResult once it is
                // granted.
                if (mayRequestContacts())
                {
                    if (!isnetwork())
                    {
                        Toast.makeText(getApplicationContext(), "لطفا اتصال اینترنت را بررسی کنید ", Toast.LENGTH_LONG).show();
                        // The screen still sets up the splash fade and listeners below, so login
                        // can be retried with the OK button.
                    }
                    else
                    {
                        try
                        {
                            executeLogin();
                        }
                        catch (Exception ex)
                        {
                            Toast.makeText(this, "er:118" , Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }
        }
        else
        {
            try
            {
                // With a complete saved session the login call is skipped; callprew_S runs before
                // MenuActivity starts and this activity is finished.
                getSamtaApp().callprew_S();
                startActivity(new Intent(getBaseContext(), MenuActivity.class));
                finish();
            }
            catch (Exception ex)
            {
                Toast.makeText(this, "er:117" , Toast.LENGTH_SHORT).show();
            }

        }

        // This is posted on every creation, including when the activity has just finished or
        // started a login, and fires one second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation anim = AnimationUtils.loadAnimation(EnterActivity.this, R.anim.fade_out);
                final View splashView = findViewById(R.id.enter_splash);
                // setFillAfter keeps the splash at its faded-out state after the animation ends
                // instead of snapping back to visible.
                anim.setFillAfter(true);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The window background changes only after the splash has fully faded; the
                        // login form is then faded in and kept visible by its own setFillAfter.
                        getWindow().setBackgroundDrawableResource(R.drawable.enter_login_window_background);
                        Animation anim = AnimationUtils.loadAnimation(EnterActivity.this, R.anim.fade_in);
                        View loginView = findViewById(R.id.enter_login);
                        anim.setFillAfter(true);
                        loginView.startAnimation(anim);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                splashView.startAnimation(anim);
            }
        }, 1000);

        // These fields are assigned after the auto-login above may have run. That call does not
        // read the edit fields, because it only happens when user9/pass9 are both set.
        notifyBox = (CheckBox) findViewById(R.id.enterNotifyCheckBox);
        usernameEdit = (EditText) findViewById(R.id.enterUsernameEdit);
        passwordEdit = (EditText) findViewById(R.id.enterPasswordEdit);

        findViewById(R.id.enterForgetPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isnetwork())
                {
                    View customView = getLayoutInflater().inflate(R.layout.forget_password, null);
                    // The dialog is built fresh on every tap, so its radio and text state is not
                    // kept between openings.
                    final Dialog dialog = new AlertDialog.Builder(EnterActivity.this).setView(customView).create();

                    final RadioButton emailRadioButton = (RadioButton) customView.findViewById(R.id.forgetPasswordSendMail);
                    final RadioButton nCodeCRadioButton = (RadioButton) customView.findViewById(R.id.forgetPasswordIdNationalCode);
                    final EditText phoneEdit = (EditText) customView.findViewById(R.id.forgetPasswordPhoneEdit);
                    final EditText idEdit = (EditText) customView.findViewById(R.id.forgetPasswordIdEdit);

                    customView.findViewById(R.id.forgetPasswordButton).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try
                            {
                                // Arguments depend on the radios. With the national-code option
                                // checked, the id text goes in the second slot, the first is "-1"
                                // and the mode is "2". Otherwise the id text goes first, the
                                // second is "-1" and the mode is "0". Example: national code
                                // checked with "123" typed gives "-1", "123", "2". The email radio
                                // adds "1" or "0", and the phone text is always sent, even when
                                // its field is hidden.
                                getSamtaApp().callForgetPassword_S(new OnCompleteListener<ForgetPasswordResultList>() {
                                    @Override
                                    public void onComplete(ForgetPasswordResultList result) {
                                        // Only the message of the first entry in the result list
                                        // is shown.
                                        Toast.makeText(EnterActivity.this, result.getList().get(0).getMessage(), Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onError(String message) {
                                        Toast.makeText(EnterActivity.this, message, Toast.LENGTH_LONG).show();
                                    }
                                }, nCodeCRadioButton.isChecked() ? "-1" : idEdit.getText().toString(), nCodeCRadioButton.isChecked() ? idEdit.getText().toString() : "-1", nCodeCRadioButton.isChecked() ? "2" : "0",emailRadioButton.isChecked() ? "1" : "0", phoneEdit.getText().toString());
                            }
                            catch (Exception ex)
                            {
                                Toast.makeText(EnterActivity.this, "er:120" , Toast.LENGTH_SHORT).show();
                            }
                            // The dialog closes right after the request is issued, not in the
                            // callback, so the outcome appears as a toast over the login screen.
                            dialog.dismiss();
                        }
                    });

                    RadioGroup sendTypeRadioGroup = (RadioGroup) customView.findViewById(R.id.forgetPasswordSendType);
                    sendTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // The phone field is shown only for the SMS option; any other choice
                            // hides it.
                            if (checkedId == R.id.forgetPasswordSendSms)
                                phoneEdit.setVisibility(View.VISIBLE);
                            else
                                phoneEdit.setVisibility(View.GONE);
                        }
                    });
                    dialog.show();
                }
                else
                    Toast.makeText(getApplicationContext(), "لطفا اتصال اینترنت را بررسی کنید ", Toast.LENGTH_LONG).show();

            }
        });

        findViewById(R.id.enterOkButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK button uses the same gating as the automatic login: permission first,
                // then connectivity.
                if (mayRequestContacts())
                {
                    if (isnetwork())
                    {
                        try
                        {
                            executeLogin();
                        }
                        catch (Exception ex)
                        {
                            Toast.makeText(EnterActivity.this, "er:121" , Toast.LENGTH_SHORT).show();
                        }

                    }
                    else
                        Toast.makeText(getApplicationContext(), "لطفا اتصال اینترنت را بررسی کنید ", Toast.LENGTH_LONG).show();
                }
            }
        });

        usernameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focus leaves the username field, the checkbox is set from
                // NotifyReceiver.isSame for the name entered.
                if (!hasFocus)
                    notifyBox.setChecked(NotifyReceiver.isSame(getSamtaApp(), usernameEdit.getText().toString()));
            }
        });
    }

    /**
     * Returns true when no runtime check applies (below API 23) or READ_PHONE_STATE is already
     * granted. Otherwise it starts a request, possibly after a rationale dialog, and returns false
     * so the caller does not log in yet.
     */
    private boolean mayRequestContacts() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;

        if (checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED)
            return true;

        // On the rationale path the request is made only if the positive button is tapped. The
        // negative button issues no request, so nothing more happens until OK is pressed again.
        if (shouldShowRequestPermissionRationale(android.Manifest.permission.READ_PHONE_STATE)) {
            new AlertDialog.Builder(this).setMessage("برنامه برای اجرا نیاز دارد تا وضعیت تلفن شما را بداند. آیا اجازه می دهید؟")
                    .setPositiveButton("بله", new DialogInterface.OnClickListener() {
                        @TargetApi(Build.VERSION_CODES.M)
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
                        }
                    }).setNegativeButton("خیر", null).create().show();
        } else
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only one granted result for this request code triggers a login; a denial does nothing.
        // This path calls executeLogin without the connectivity check used elsewhere.
        if (requestCode == REQUEST_READ_PHONE_STATE && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            try
            {
                executeLogin();
            }
            catch (Exception ex)
            {
                Toast.makeText(this, "er:122" , Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Picks stored or typed credentials, hands them to getSamtaApp(), shows a progress dialog,
     * calls callLogin_S and branches on the result flags. Success paths save the login and open
     * MenuActivity.
     */
    private void executeLogin()
    {
        if ((!user9.equals("-1")) && (!pass9.equals("-1")))
        {

            getSamtaApp().setUsername_S(user9);
            getSamtaApp().setPassword_S(pass9);
        }
        else
        {

            getSamtaApp().setUsername_S(usernameEdit.getText().toString());
            getSamtaApp().setPassword_S(passwordEdit.getText().toString());
        }


        // The progress dialog is dismissed in both the onComplete and the onError callbacks of
        // callLogin_S.
        final ProgressDialog progressDialog = new SamtaProgressDialog(this);
        progressDialog.show();
        getSamtaApp().callLogin_S(new OnCompleteListener<MamanBozi>() {
            @Override
            public void onComplete(MamanBozi result) {
                progressDialog.dismiss();
                // When isShangool is true, the SuspendUser service call is made only if isMangool
                // is also true; otherwise a toast is shown. The finish below runs in both cases
                // straight after the call is issued or the toast is shown.
                if (result.isShangool()) {
                    if (result.isMangool()) {
                        getSamtaApp().callServiceWrapper2_S(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(String result) {
                                // Boolean.parseBoolean accepts only "true", ignoring case; any
                                // other reply, including null, takes the toast branch. On success
                                // this path registers the notify receiver regardless of notifyBox.
                                if (Boolean.parseBoolean(result)) {
                                    getSamtaApp().saveLogin_S();
                                    NotifyReceiver.setCurrentUserAsNotifyReceiver(EnterActivity.this);
                                    sendBroadcast(new Intent(EnterActivity.this, NotifyReceiver.class));
                                    startActivity(new Intent(EnterActivity.this, MenuActivity.class));
                                    finish();
                                }
                                else
                                    Toast.makeText(EnterActivity.this, "کاربر گرامی شما باید با مراجعه به سایت  سامانه اعزام اطلاعات خود را تکمیل کنید.", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onError(String message) {
                                Toast.makeText(EnterActivity.this, message, Toast.LENGTH_LONG).show();
                            }
                        }, Service.SuspendUser);
                    }
                    else
                        Toast.makeText(EnterActivity.this, "کاربر گرامی شما باید با مراجعه به سایت  سامانه اعزام اطلاعات خود را تکمیل کنید.", Toast.LENGTH_LONG).show();
                    finish();
                }
                else {
                    // In this branch the notify receiver is registered and broadcast to only when
                    // the checkbox is ticked; the login is saved either way.
                    getSamtaApp().saveLogin_S();
                    if (notifyBox.isChecked()) {
                        NotifyReceiver.setCurrentUserAsNotifyReceiver(EnterActivity.this);
                        sendBroadcast(new Intent(EnterActivity.this, NotifyReceiver.class));
                    }

                    startActivity(new Intent(EnterActivity.this, MenuActivity.class));
                    finish();
                }
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Toast.makeText(EnterActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * This overload sets the credentials and opens MenuActivity without calling callLogin_S,
     * saving the login or finishing this activity.
     */
    private void executeLogin(String userrr,String passs)
    {

        getSamtaApp().setUsername_S(userrr);
        getSamtaApp().setPassword_S(passs );
        startActivity(new Intent(this, MenuActivity.class));
    }

    /**
     * Reports connected when either the mobile or the wifi network is in state CONNECTED. A null
     * NetworkInfo counts as not connected, and other transport types are not checked.
     */
    private boolean isnetwork() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isconnected = false;
        // connected over mobile data or wifi
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
            isconnected = true;
        }


        return isconnected;
    }
}
