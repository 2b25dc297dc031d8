/*
 * Hosts a change-password form. onCreateView inflates the layout and binds its fields. A tap on
 * the save view runs changesave, which checks the three inputs and only then sends the old and new
 * passwords through the application's callServiceWrapper2 with service11.ChangePassword. The reply
 * comes back through an OnCompleteListener that shows a toast. Only the result "1" counts as
 * success.
 */
package ir.syrodex.rahtooshe.UI.LoginRegister;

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
import butterknife.OnClick;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseFragments;
import ir.syrodex.rahtooshe.jSource.OnCompleteListener;
import ir.syrodex.rahtooshe.jSource.service11;

public class ChangePasswordF extends BaseFragments {
    @BindView(R.id.change_pass_old)
    EditText change_pass_old;
    @BindView(R.id.change_pass_new)
    EditText change_pass_new;
    @BindView(R.id.change_pass_new_r)
    EditText change_pass_new_r;
    @BindView(R.id.change_pass_save)
    TextView change_pass_save;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        // The Unbinder returned here is stored in the inherited unbinder field so the bindings can
        // be released later.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        // The context comes from the activity, so this needs the fragment to be attached, which
        // holds while its view is being created.
        context = activity.getBaseContext();

        ButterKnife.bind(this, view);

        return view;
    }
    @OnClick(R.id.change_pass_save)
    public void changesave(View view){
        // Errors from a previous tap are cleared first, so only problems in the current input stay
        // marked.
        change_pass_old.setError(null);
        change_pass_new.setError(null);
        change_pass_new_r.setError(null);
        final RahtooShe app = ((RahtooShe) getActivity().getApplication());
        // If any field is empty, all three get the same error and the method stops before the
        // length and match checks run.
        if(TextUtils.isEmpty(change_pass_old.getText()) ||  TextUtils.isEmpty(change_pass_new.getText()) || TextUtils.isEmpty(change_pass_new_r.getText())) {
            change_pass_old.setError("اطلاعات را کامل کنید");
            change_pass_new.setError("اطلاعات را کامل کنید");
            change_pass_new_r.setError("اطلاعات را کامل کنید");
            return;
          }
        // Only the new password's length is checked; for example, a six-character "abc123" is
        // flagged even when the repeat matches, and no request is sent.
        if( change_pass_new.getText().length() < 8) {
            change_pass_new.setError("رمز عبور حداقل ۸ کاراکتر باشد");

        }else if (change_pass_new.getText().toString().equals(change_pass_new_r.getText().toString())) {
            // The request is sent only when the new password has at least 8 characters and equals
            // its repeat; old and new passwords are passed in that order.
            app.callServiceWrapper2(new OnCompleteListener<String>() {
                @Override
                public void onComplete(String resul) {
                    // Any result other than exactly "1", such as "0", is reported as a wrong old
                    // password.
                    if (resul.equals("1")) {
                        Toast.makeText(app, "رمز عبور با موفقیت ثبت شد", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(app, "رمز قبلی صحیح نمی باشد", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(String error) {
                    // A failed call shows the same message as a rejected old password.
                    Toast.makeText(app, "رمز قبلی صحیح نمی باشد", Toast.LENGTH_LONG).show();

                }
            }, service11.ChangePassword, change_pass_old.getText().toString(), change_pass_new.getText().toString());
        }else
            Toast.makeText(getActivity(), "رمز و تکرار رمز با هم برابر نیست", Toast.LENGTH_LONG).show();

    }

}
