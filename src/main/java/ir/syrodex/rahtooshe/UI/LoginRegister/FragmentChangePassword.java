/*
 * Lets the user change their password. The screen collects the old password and the new one twice,
 * checks them locally, then hands both to the application's service wrapper, and closes once the
 * server answers "1". A click on save runs the checks in order: all three fields filled, the new
 * password at least 8 characters long, and both new entries equal. Only when all pass is the
 * progress dialog shown and the request sent. The callbacks share the pgsBar field with
 * CreateProgressDialog, which must run before the request so the callbacks have a dialog to
 * dismiss.
 */
package ir.syrodex.rahtooshe.UI.LoginRegister;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.syrodex.rahtooshe.CoreApplication.Commons.PersianFontType;
import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseActivity;
import ir.syrodex.rahtooshe.jSource.OnCompleteListener;
import ir.syrodex.rahtooshe.jSource.service11;

public class FragmentChangePassword extends BaseActivity {
    EditText change_pass_old;
    EditText change_pass_new;
    EditText change_pass_new_r;
    TextView activity_title;
    LinearLayout fragment_library_more_icons;
    TextView drawer_menu_icon;
    TextView change_pass_save;
    TextView change_pass_Back;
    /**
     * Set by CreateProgressDialog just before each request and dismissed in every callback branch,
     * success or not.
     */
    private ProgressDialog pgsBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_change_password);
        activity_title = (TextView) findViewById(R.id.activity_title);
        fragment_library_more_icons = (LinearLayout) findViewById(R.id.fragment_library_more_icons);
        Utils.overrideFonts(
                getApplicationContext(), activity_title, PersianFontType.SHABNAM_BOLD);
        activity_title.setText(Utils.getString(R.string.change_pass_2, getApplicationContext()));
        // Hides the icon row of the shared title bar layout, so only the title shows in the bar on
        // this screen.
        fragment_library_more_icons.setVisibility(View.GONE);

        change_pass_old = (EditText) findViewById(R.id.change_pass_old);
        change_pass_new = (EditText) findViewById(R.id.change_pass_new);
        change_pass_new_r = (EditText) findViewById(R.id.change_pass_new_r);

        change_pass_save = (TextView) findViewById(R.id.change_pass_save);
        change_pass_Back = (TextView) findViewById(R.id.change_pass_Back);
        change_pass_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               final RahtooShe app = (RahtooShe) getApplication();
                // Any one empty field fails the whole check; the length and match tests below run
                // only after all three fields have text.
                if (!TextUtils.isEmpty(change_pass_old.getText()) && !TextUtils.isEmpty(change_pass_new.getText()) && !TextUtils.isEmpty(change_pass_new_r.getText())) {
                    // Only the new password's length is counted: 7 characters stops here with a
                    // toast, 8 passes on to the match test. The repeat field isn't measured, but
                    // the equality test below makes it the same length.
                    if (change_pass_new.getText().length() < 8) {
                        Toast.makeText(FragmentChangePassword.this, "رمز عبور حداقل ۸ کاراکتر باشد", Toast.LENGTH_LONG).show();
                    } else {
                        // Compared as whole strings, so case and spaces count: "abc12345" and
                        // "abc12345 " differ and are rejected here.
                        if (change_pass_new.getText().toString().equals(change_pass_new_r.getText().toString())) {
                            // Created before the call, so the callbacks below find pgsBar set even
                            // if the wrapper answers at once.
                            CreateProgressDialog();
                            // The old and new passwords are read at the moment of the call, after
                            // all checks, and passed after the service11.ChangePassword selector.
                            app.callServiceWrapper2(new OnCompleteListener<String>() {
                                @Override
                                public void onComplete(String result) {
                                    String resul = result;
                                    // Only the exact reply "1" counts as success. Any other reply
                                    // is reported as a wrong old password and the screen stays
                                    // open for another try.
                                    if (resul.equals("1")) {
                                        pgsBar.dismiss();
                                        Toast.makeText(FragmentChangePassword.this, "رمز عبور با موفقیت ثبت شد", Toast.LENGTH_LONG).show();
                                        // Closing the activity returns the user to the screen that
                                        // opened it.
                                        finish();
                                    } else {
                                        pgsBar.dismiss();
                                        Toast.makeText(FragmentChangePassword.this, "رمز قبلی صحیح نمی باشد", Toast.LENGTH_LONG).show();
                                    }

                                }

                                @Override
                                public void onError(String message) {
                                    pgsBar.dismiss();
                                    // A failed call gets the same message as a rejected old
                                    // password, and the fields keep their input.
                                    Toast.makeText(FragmentChangePassword.this, "رمز قبلی صحیح نمی باشد", Toast.LENGTH_LONG).show();
                                }
                            }, service11.ChangePassword, change_pass_old.getText().toString(), change_pass_new.getText().toString());
                        } else {
                            Toast.makeText(FragmentChangePassword.this, "رمز و تکرار رمز با هم برابر نیست", Toast.LENGTH_LONG).show();
                        }


                    }

                } else {
                    Toast.makeText(FragmentChangePassword.this, "تمام اطلاعات را کامل کنید", Toast.LENGTH_LONG).show();
                }
            }
        });
        change_pass_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * Builds and shows a new spinner on every request. It is non-cancelable, so the user can't
     * dismiss it; the service callbacks above remove it.
     */
    private void CreateProgressDialog() {
        pgsBar = new ProgressDialog(this);
        pgsBar.setIndeterminate(false);
        pgsBar.setMessage("در حال ارسال داده ...");
        pgsBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pgsBar.setCancelable(false);
        pgsBar.setMax(100);
        pgsBar.show();
    }
}
