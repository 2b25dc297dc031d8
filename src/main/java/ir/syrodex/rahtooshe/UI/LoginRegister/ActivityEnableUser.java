/*
 * Screen that submits an enable-user request to the service layer. onCreate inflates the layout,
 * binds the annotated views, starts the entry transition, hides the inherited drawer icon and
 * applies a bold Persian font to the title and labels. A click on set_enable_user sets the
 * application's username to a fixed value and calls callServiceWrapperF with service11.EnableUser,
 * the typed username and the text of type_Enable_user_value. The listener closes the screen only
 * when the result is exactly "1"; every other outcome shows a toast and keeps the screen open.
 */
package ir.syrodex.rahtooshe.UI.LoginRegister;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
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

public class ActivityEnableUser extends BaseActivity {


    @BindView(R.id.username_value_enable)
    TextView username_value_enable;
    @BindView(R.id.type_Enable_user_value)
    TextView type_Enable_user_value;
    @BindView(R.id.set_enable_user)
    TextView set_enable_user;
    @BindView(R.id.get_Enable_User)
    TextView get_Enable_User;
    @BindView(R.id.activity_title)
    TextView activity_title;
    private EditText usernameEdit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable_user);
        // Looked up by the same id that ButterKnife binds to username_value_enable; the cast
        // requires that view to be an EditText, and this reference supplies the username text sent
        // on click.
        usernameEdit = (EditText) findViewById(R.id.username_value_enable);

        ButterKnife.bind(this);
        activity = this;
        context = getBaseContext();
        ActivityTransition.with(getIntent());
        // The exit transition targets the view show_forget_password_default_port2 with a bounce
        // interpolator and is kept in the inherited exitTransition field.
        exitTransition = ActivityTransition.with(getIntent())
                .to(findViewById(R.id.show_forget_password_default_port2))
                .interpolator(new BounceInterpolator())
                .start(savedInstanceState);

        drawer_menu_icon.setVisibility(View.GONE);
        Utils.overrideFonts(context, activity_title, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, set_enable_user, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, username_value_enable, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, type_Enable_user_value, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, get_Enable_User, PersianFontType.SHABNAM_BOLD);

        activity_title.setText(Utils.getString(R.string.Enable_User, context));
        // Final so the anonymous click and result listeners can use it.
        final RahtooShe app = (RahtooShe) this.getApplication();

        TextView ee = (TextView)findViewById(R.id.set_enable_user);
        ee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                app.setUsername("110");
                app.callServiceWrapperF(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(String result) {
                        String tt = result;
                        // Success needs a non-null result equal to "1", which shows a saved
                        // message and calls finish(); null or any other value, such as "0", shows
                        // the save-error toast and leaves the screen open.
                        if (tt != null) {
                            if (tt.equals("1")) {
                                Toast.makeText(app , "ذخیره شد" , Toast.LENGTH_LONG).show();
                                finish();
                            }
                            else
                                Toast.makeText(app , "اشکال در ذخیره" , Toast.LENGTH_LONG).show();
                        }
                        else
                            Toast.makeText(app , "اشکال در ذخیره" , Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onError(String message) {

                        // The raw error message is both logged under a fixed tag and shown to the
                        // user.
                        Log.d("AAABBBB" , message);
                        Toast.makeText(app , message, Toast.LENGTH_LONG).show();

                    }
                }, service11.EnableUser, usernameEdit.getText().toString(), type_Enable_user_value.getText().toString());



            }
        });

    }
}
