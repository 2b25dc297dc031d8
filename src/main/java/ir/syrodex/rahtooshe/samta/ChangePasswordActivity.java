/*
 * Handles the change-password form: on OK it reads the current, new and re-entered passwords. A
 * blank new password or a re-entry that does not match is rejected with a toast. Otherwise the
 * current and new passwords go to the ChangePassword service, and its reply decides the outcome:
 * "1" closes the screen, while any other reply or an error leaves it open with a message.
 */
package ir.syrodex.rahtooshe.samta;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;

public class ChangePasswordActivity extends SamtaActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password);
		findViewById(R.id.changePasswordOkButton).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(final View v) {
				final EditText cet = (EditText) findViewById(R.id.changePasswordCurrent);
				final EditText net = (EditText) findViewById(R.id.changePasswordNew);
				EditText ret = (EditText) findViewById(R.id.changePasswordReEnter);
				String cStr = cet.getText().toString();
				String nStr = net.getText().toString();
				String rStr = ret.getText().toString(); 
				try {
					// Blankness is judged on the trimmed text, so "   " is rejected, but the
					// untrimmed new password is what gets sent.
					if(nStr.trim().equals("")){
						Toast.makeText(getSamtaApp(), "لطفا یک گذر واژه وارد کنید", Toast.LENGTH_LONG).show();
					} else if(rStr.equals(nStr)){
						getSamtaApp().callServiceWrapper4_S(new OnCompleteListener<String>() {
							@Override
							public void onComplete(String result) {
								// Compared case-insensitively; any other reply, such as "0",
								// counts as a failed change.
								if(result.equalsIgnoreCase("1"))
								{
									Toast.makeText(getSamtaApp(), "رمز تغییر داده شد.", Toast.LENGTH_LONG).show();
									ChangePasswordActivity.this.finish();
								}
								else{ 
									Toast.makeText(getSamtaApp(), "تغییر رمز انجام نشد، لطفا دوباره تلاش کنید.", Toast.LENGTH_LONG).show();
								}
							}
							@Override
							public void onError(String message) {
								// Every service error is shown as a wrong current password,
								// whatever message arrives.
								Toast.makeText(getSamtaApp(), "کلمه عبور جاری نادرست است.", Toast.LENGTH_LONG).show();
							}
						}, Service.ChangePassword, cStr, nStr);
					}else{
						Toast.makeText(ChangePasswordActivity.this, "کلمه عبور و تکرار آن  یکسان نمی باشند.", Toast.LENGTH_LONG).show();	
					}
				} catch (Exception e) {
					Toast.makeText(ChangePasswordActivity.this, "er:106", Toast.LENGTH_SHORT).show();
				}
			}			
		});
	}
}
