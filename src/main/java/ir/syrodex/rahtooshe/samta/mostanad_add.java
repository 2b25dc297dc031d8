package ir.syrodex.rahtooshe.samta;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;

/**
 * Adds a document (Mobaleghshare_Insert) with a subject and a description; on success the document
 * list, which closed itself to open this screen, is opened again.
 */
public class mostanad_add extends SamtaActivity {
    protected Service service = Service.MostanadAdd;
    protected String dataType = "1";
    protected Class<? extends SamtaActivity> listActivity = MostanadatV01.class;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mostanad_add);
        final EditText subjectEdit = (EditText) findViewById(R.id.addSubjectEdit);
        final EditText descriptionEdit = (EditText) findViewById(R.id.addDescriptionEdit);
        findViewById(R.id.addSubmitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subjectEdit.getText().toString().trim().isEmpty()) {
                    Toast.makeText(mostanad_add.this, "عنوان را وارد کنید", Toast.LENGTH_LONG).show();
                    return;
                }
                getSamtaApp().callServiceWrapper2_S(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(String result) {
                        Toast.makeText(mostanad_add.this, "ثبت شد", Toast.LENGTH_LONG).show();
                        startActivity(new Intent(mostanad_add.this, listActivity));
                        finish();
                    }

                    @Override
                    public void onError(String errorMessage) {
                    }
                }, service, subjectEdit.getText().toString(), descriptionEdit.getText().toString(), dataType);
            }
        });
    }
}
