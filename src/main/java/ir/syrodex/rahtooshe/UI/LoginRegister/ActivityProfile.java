/*
 * Shows the signed-in user's profile: onCreate wires the back, edit-account and change-password
 * buttons, then asks the application object to call service11.GetUserData and fills the text
 * fields from the reply. The edit button copies the current field text and the stored picture
 * string into ActivityRegister as extras, so it forwards whatever the fields hold at the moment of
 * the click.
 */
package ir.syrodex.rahtooshe.UI.LoginRegister;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseActivity;
import ir.syrodex.rahtooshe.jSource.ClsObjectu6f1;
import ir.syrodex.rahtooshe.jSource.OnCompleteListener;
import ir.syrodex.rahtooshe.jSource.service11;

public class ActivityProfile extends BaseActivity {
    EditText Name111;
    EditText Family1;
    EditText CodeMeli1;
    EditText Mob1;
    EditText Email1;
    EditText UserName1;
    TextView register_back_from_application1;
    TextView button_Get_User_History;
    TextView button_Change_Password;
    TextView button_Change_User_Acount;
    /**
     * Picture string from the last GetUserData reply; it stays null until that reply arrives and
     * is passed on as the Edit5 extra.
     */
    String imgstr;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_profile);
        final RahtooShe app = (RahtooShe) getApplication();
        Name111=(EditText)findViewById(R.id.Name111);
        Family1=(EditText)findViewById(R.id.Family1);
        CodeMeli1=(EditText)findViewById(R.id.CodeMeli1);
        Mob1=(EditText)findViewById(R.id.Mob1);
        Email1=(EditText)findViewById(R.id.Email1);
        UserName1=(EditText)findViewById(R.id.UserName1);
        button_Get_User_History=(TextView)findViewById(R.id.button_Get_User_History);
        button_Change_Password=(TextView)findViewById(R.id.button_Change_Password);
        button_Change_User_Acount=(TextView)findViewById(R.id.button_Change_User_Acount);
        register_back_from_application1=(TextView)findViewById(R.id.register_back_from_application1);
        register_back_from_application1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityProfile.this.finish();
            }
        });

        // Keys Edit to Edit4 carry UserName1, Name111, Family1, CodeMeli1 and Email1; Mob1 is not
        // passed. If clicked before the service replies, the extras carry the fields' current text
        // and a null Edit5.
        button_Change_User_Acount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityProfile.this,ActivityRegister.class);
                intent.putExtra("Edit", UserName1.getText().toString());
                intent.putExtra("Edit1", Name111.getText().toString());
                intent.putExtra("Edit2", Family1.getText().toString());
                intent.putExtra("Edit3", CodeMeli1.getText().toString());
                intent.putExtra("Edit4", Email1.getText().toString());
                intent.putExtra("Edit5",imgstr);
                startActivity(intent);
            }
        });
        button_Change_Password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FragmentChangePassword is started as an activity through an explicit Intent.
                startActivity(new Intent(ActivityProfile.this,FragmentChangePassword.class));
            }
        });
        // The request starts after the listeners are set, so the buttons work while it is pending;
        // the reply fills the fields through onComplete.
        app.callServiceWrapper2(new OnCompleteListener<ClsObjectu6f1>() {
            @Override
            public void onComplete(ClsObjectu6f1 result) {
                // Only the first list entry is read, as UserData. The picture string is
                // kept as-is for the edit screen rather than displayed.
                ClsObjectu6f1.UserData resul = result.getListt().get(0);
                // The list must hold an entry and each getter below must return non-null, because
                // get(0) and toString are called without checks.
                Name111.setText(resul.getUFname().toString());
                Family1.setText(resul.getULname().toString());
                CodeMeli1.setText(resul.getUMelliCode().toString());
                Mob1.setText(resul.getUPhone().toString());
                Email1.setText(resul.getUEmail().toString());
                UserName1.setText(resul.getUUsername().toString());
                imgstr=resul.getUPic();

            }

            @Override
            public void onError(String message) {
                // On failure the fields keep their layout text and imgstr stays null.
                Toast.makeText(ActivityProfile.this, message, Toast.LENGTH_LONG).show();
            }
        }, service11.GetUserData);
    }
}
