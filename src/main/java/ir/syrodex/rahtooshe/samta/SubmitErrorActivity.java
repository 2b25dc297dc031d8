/*
 * Sends a subject and text typed by the user as a SubmitError service call when the OK button is
 * pressed. A reply equal to "true" (ignoring case) shows a toast and closes the screen, any other
 * reply or an error shows a toast, and a synchronous exception shows a short coded toast.
 */
package ir.syrodex.rahtooshe.samta;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;

public class SubmitErrorActivity extends SamtaActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.submit_error);
		findViewById(R.id.submitErrorOkButton).setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {				
				EditText subjectEdit = (EditText) findViewById(R.id.submitErrorSubject);
				EditText textEdit    = (EditText) findViewById(R.id.submitErrorText);
				
				String subject = subjectEdit.getText().toString();
				String text    = textEdit.getText().toString();
				
				try {
					// Only the final service call runs through the callback; the fields are read
					// as they stand, empty text included.
					getSamtaApp().callServiceWrapper3_S(new OnCompleteListener<String>() {							
							@Override
							public void onComplete(String r) {
								if (r.equalsIgnoreCase("true")) {
									Toast.makeText(getSamtaApp(), "ارسال شد.", Toast.LENGTH_LONG).show();
									// Closes the screen only on success, so a failed send leaves
									// the typed text for another try.
									finish();
								} else {
									Toast.makeText(getSamtaApp(), "ارسال نشد، لطفا دوباره تلاش کنید.", Toast.LENGTH_LONG).show();
								}
							}
				
							@Override
							public void onError(String e) {
								Toast.makeText(getSamtaApp(), "به علت وقوع خطا ارسال نشد.", Toast.LENGTH_LONG).show();
							}
						}, Service.SubmitError, subject, text);
				} catch (Exception e) {
					// Catches only exceptions thrown while starting the call, not those reported
					// later through onError.
					Toast.makeText(SubmitErrorActivity.this, "er:166", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
