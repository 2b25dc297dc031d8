/*
 * A form whose target is set by its protected fields. Subclasses reassign them in instance
 * initializers, which run after these field initializers and before onCreate, so onCreate and the
 * submit handler see the subclass values. The picker's reply arrives in onActivityResult and is
 * kept in file. Submit needs a non-blank subject and that file, reads the whole file into memory
 * and sends five params in a fixed order. Only the BioAdd service shows and sends the key word.
 */
package ir.syrodex.rahtooshe.samta;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import ir.syrodex.helpConst;
import ir.syrodex.rahtooshe.R;

/**
 * Adds a document (Mobaleghshare_Insert): a subject, a description and a file picked with
 * FileBrowserActivity (from the documents folder), sent as Base64 with its name. On success the
 * document list, which closed itself to open this screen, is opened again.
 */
public class mostanad_add extends SamtaActivity {
    private static final int REQUEST_CODE_PICK_FILE = 1;
    protected Service service = Service.MostanadAdd;
    /** Sent as the third param; manbar_add sends its key word there instead. */
    protected String dataType = "1";
    protected String folder = helpConst.nameDoc;
    protected Class<? extends SamtaActivity> listActivity = MostanadatV01.class;
    private File file;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mostanad_add);
        final EditText subjectEdit = (EditText) findViewById(R.id.addSubjectEdit);
        final EditText descriptionEdit = (EditText) findViewById(R.id.addDescriptionEdit);
        final EditText keyWordEdit = (EditText) findViewById(R.id.addKeyWordEdit);
        // Decided once here from the service already set: only BioAdd shows the key word field,
        // matching the third param chosen at submit.
        keyWordEdit.setVisibility(service == Service.BioAdd ? View.VISIBLE : View.GONE);
        findViewById(R.id.addFileButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts at external storage / main folder / folder, so a subclass's
                // folder changes where browsing begins.
                File start = new File(Environment.getExternalStorageDirectory() + File.separator
                        + helpConst.nameMainFolder + File.separator + folder);
                startActivityForResult(new Intent("ir.syrodex.rahtooshe.samta.SELECT_FILE_ACTION", null,
                        mostanad_add.this, FileBrowserActivity.class)
                        .putExtra("ir.syrodex.rahtooshe.samta.directoryPath", start), REQUEST_CODE_PICK_FILE);
            }
        });
        findViewById(R.id.addSubmitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or spaces-only subject, or no picked file, stops here with a toast; the
                // description may be empty.
                if (subjectEdit.getText().toString().trim().isEmpty() || file == null) {
                    Toast.makeText(mostanad_add.this, "عنوان و فایل را وارد کنید", Toast.LENGTH_LONG).show();
                    return;
                }
                // The array is sized from file.length() and readFully must fill it. If the file
                // has become shorter, it throws EOFException, an IOException, which the catch
                // below turns into a toast.
                byte[] bytes = new byte[(int) file.length()];
                try {
                    DataInputStream in = new DataInputStream(new FileInputStream(file));
                    try {
                        in.readFully(bytes);
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    Toast.makeText(mostanad_add.this, "خواندن فایل ممکن نیست", Toast.LENGTH_LONG).show();
                    return;
                }
                // Params are sent in this order: subject, description, the key word for BioAdd or
                // dataType otherwise, the file name, then the bytes as Base64 with no line breaks.
                getSamtaApp().callServiceWrapper2_S(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(String result) {
                        Toast.makeText(mostanad_add.this, "ثبت شد", Toast.LENGTH_LONG).show();
                        // The list screen is started anew and this form finishes, so Back does not
                        // return to the submitted form.
                        startActivity(new Intent(mostanad_add.this, listActivity));
                        finish();
                    }

                    @Override
                    public void onError(String errorMessage) {
                    }
                }, service, subjectEdit.getText().toString(), descriptionEdit.getText().toString(),
                        service == Service.BioAdd ? keyWordEdit.getText().toString() : dataType,
                        file.getName(), Base64.encodeToString(bytes, Base64.NO_WRAP));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_FILE && resultCode == RESULT_OK) {
            // Only a successful pick with this request code replaces file; a cancelled pick keeps
            // the earlier choice and its shown name.
            file = new File(data.getStringExtra("ir.syrodex.rahtooshe.samta.filePathRet"));
            ((TextView) findViewById(R.id.addFileText)).setText(file.getName());
        }
    }
}
