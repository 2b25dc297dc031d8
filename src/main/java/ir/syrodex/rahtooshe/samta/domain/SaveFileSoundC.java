/*
 * Activity that moves a recorded sound file, whose path arrives as the "file" extra, into a folder
 * under the app's voice directory on external storage. The file is saved under a name the user
 * types, with ".3gp" added. The user can also create subfolders through a dialog, and can pick a
 * target directory with FileBrowserActivity. Two fields carry state across all handlers: result,
 * the target directory, and despath, the source file. A picked directory replaces result only if
 * it lies inside the voice folder.
 */
package ir.syrodex.rahtooshe.samta.domain;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ir.syrodex.helpConst;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.samta.FileBrowserActivity;

import java.io.File;

public class SaveFileSoundC extends Activity {

    /**
     * The add-folder button opens the dialog that creates a new subfolder.
     */
    Button btnAdfld;
    /**
     * The save button moves the source file into the current target directory.
     */
    Button btnok;
    /**
     * Shows the currently chosen target directory after a directory pick is accepted.
     */
    private TextView txt;
    private final String LOGTAG = "AndroidFileBrowserExampleActivity";

    final Context context = this;
    /**
     * Target directory used for both saving and folder creation. onCreate sets it to the voice
     * folder, and an accepted directory pick replaces it later.
     */
    private String result = "";
    /**
     * Path of the file to move. It stays empty when the activity starts with no extras, and then
     * saving does nothing.
     */
    private String despath = "";

    /**
     * The two request codes let onActivityResult tell a directory pick apart from a file pick.
     */
    private final int REQUEST_CODE_PICK_DIR = 1;
    private final int REQUEST_CODE_PICK_FILE = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.savefilesound);

        btnAdfld = (Button) findViewById(R.id.btnAddFldr);
        btnok = (Button) findViewById(R.id.btnsavefilee);
        final EditText edt = (EditText) findViewById(R.id.edtNameRec);
        txt = (TextView) findViewById(R.id.txtpathview);
        Bundle extras = getIntent().getExtras();
        // The default target is external storage root/nameMainFolder/nameVoice, built from the
        // shared constants.
        result = Environment.getExternalStorageDirectory() + File.separator + helpConst.nameMainFolder + File.separator + helpConst.nameVoice;
        if (extras != null) {
            // The source path is taken from the "file" extra.
            String value1 = extras.getString("file");
            despath = value1;
        }
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is ignored when there is no source path or when the typed name is blank
                // after trimming.
                if (despath.equals("") || edt.getText().toString().trim().equals("")) {

                } else {
                    File flDes = new File(despath);
                    // renameTo moves the file in one step. For example, the name " talk " with
                    // target folder F becomes F/talk.3gp. renameTo reports failure by returning
                    // false rather than throwing, and in that case no message is shown.
                    boolean resTrans = flDes.renameTo(new File(result + File.separator + edt.getText().toString().trim() + ".3gp"));
                    if (resTrans) {
                        Toast.makeText(SaveFileSoundC.this, "موفقیت آمیز بود", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        btnAdfld.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                LayoutInflater li = LayoutInflater.from(context);
                // The prompt layout is inflated with no parent, because it becomes the dialog's
                // content view.
                View promptsView = li.inflate(R.layout.prompts, null);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        context);

                // set prompts.xml to be the layout file of the alertdialog
                // builder
                alertDialogBuilder.setView(promptsView);

                // The folder name is read from this field when the confirm button is pressed.
                final EditText userInput = (EditText) promptsView
                        .findViewById(R.id.editTextDialogUserInput);

                // set dialog message
                alertDialogBuilder.setCancelable(false).setPositiveButton(
                        "تایید", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // success starts as true, so a folder that already exists still
                                // counts as success and still shows the message.
                                boolean success = true;
                                if (!(result.equals(""))) {
                                    // With a target set, the new folder goes under the current
                                    // target directory. mkdirs also creates any missing parent
                                    // folders.
                                    File folder = new File(result + File.separator + userInput.getText().toString());
                                    if (!folder.exists()) {
                                        success = folder.mkdirs();
                                    }

                                    if (success) {

                                        Toast.makeText(SaveFileSoundC.this, "فایل زیر ایجاد شده است:\n" + folder.getPath().toString(), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    // When no target is set, the folder is created directly under
                                    // the external storage root, but only if storage is mounted.
                                    // Otherwise nothing happens and nothing is shown.
                                    if (Environment.getExternalStorageState().equals(
                                            Environment.MEDIA_MOUNTED)) {
                                        File folder = new File(Environment.getExternalStorageDirectory()
                                                + File.separator + userInput.getText().toString());
                                        if (!folder.exists()) {
                                            success = folder.mkdirs();
                                        }
                                        if (success) {

                                            Toast.makeText(SaveFileSoundC.this, "فایل زیر ایجاد شده است:\n" + folder.getPath().toString(), Toast.LENGTH_LONG).show();
                                        }
                                    }

                                }

                            }
                        }).setNegativeButton("انصراف",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();

                // show it
                alertDialog.show();


            }
        });


        // This button opens the file browser in directory-selection mode, starting at the voice
        // folder.
        Button startBrowserButton = (Button) findViewById(R.id.btntst);

        // A final reference to the activity, so the anonymous listeners can pass it as the
        // Intent's context.
        final Activity c = this;
        startBrowserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent fileExploreIntent = new Intent(
                        "ir.syrodex.rahtooshe.samta.SELECT_DIRECTORY_ACTION",
                        null,
                        c,
                        FileBrowserActivity.class
                );

                File folderMain = new File(Environment.getExternalStorageDirectory()
                        + File.separator + helpConst.nameMainFolder
                        + File.separator + helpConst.nameVoice);

                // The start folder is passed as a File object under the directoryPath key, not as
                // a path string.
                fileExploreIntent.putExtra(
                        "ir.syrodex.rahtooshe.samta.directoryPath", folderMain
                );

                startActivityForResult(
                        fileExploreIntent,
                        REQUEST_CODE_PICK_DIR
                );


            }
        });

        // This button opens the file browser in file-selection mode. The chosen file is only
        // reported in a message and does not change any state.
        Button startBrowser4FileButton = (Button) findViewById(R.id.btntst2);

        startBrowser4FileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent fileExploreIntent = new Intent("ir.syrodex.rahtooshe.samta.SELECT_FILE_ACTION",
                        null,
                        c,
                        FileBrowserActivity.class
                );
                startActivityForResult(
                        fileExploreIntent,
                        REQUEST_CODE_PICK_FILE);
            }
        });

        Button start4FileHideNonReadButton = (Button) findViewById(R.id.btntst3);
        start4FileHideNonReadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent fileExploreIntent = new Intent(
                        "ir.syrodex.rahtooshe.samta.SELECT_FILE_ACTION",
                        null,
                        c,
                        FileBrowserActivity.class
                );
                // Sends the same file-pick request as the button above, but with the
                // showCannotRead extra set to false.
                fileExploreIntent.putExtra("ir.syrodex.rahtooshe.samta.showCannotRead", false);
                startActivityForResult(
                        fileExploreIntent,
                        REQUEST_CODE_PICK_FILE
                );
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_DIR) {
            if (resultCode == RESULT_OK) {
                // The chosen directory comes back as a string under the directoryPathRet key.
                String newDir = data.getStringExtra(
                        "ir.syrodex.rahtooshe.samta.directoryPathRet");

                // only directories inside the voice folder are accepted as save targets
                File folderMain22 = new File(Environment.getExternalStorageDirectory()
                        + File.separator + helpConst.nameMainFolder
                        + File.separator + helpConst.nameVoice);
                // A path is accepted if it equals the voice folder or starts with the voice folder
                // plus a separator. The separator check stops a sibling folder from passing. For
                // example, with voice folder /s/M/V, the path /s/M/V/a is accepted but /s/M/Vx is
                // rejected.
                if (newDir.equals(folderMain22.getPath()) || newDir.startsWith(folderMain22.getPath() + File.separator)) {
                    Toast.makeText(this,
                            "مسیر زیر انتخاب شده است:\n" + newDir,
                            Toast.LENGTH_LONG).show();
                    // The accepted directory becomes the new save target and is shown in the path
                    // view.
                    result = newDir;
                    txt.setText(result.toString());

                } else {
                    // A rejected directory leaves result unchanged, so later saves still go to the
                    // previous target.
                    Toast.makeText(this,
                            "امکان ذخیره سازی در این مسیر نمی باشد",
                            Toast.LENGTH_LONG).show();

                }

            } else {
                Toast.makeText(this, "Received NO result from file browser",
                        Toast.LENGTH_LONG).show();
            }
        }
        // Only a message is shown for a file pick. Neither result nor despath changes.
        if (requestCode == REQUEST_CODE_PICK_FILE) {
            if (resultCode == RESULT_OK) {
                String newFile = data
                        .getStringExtra("ir.syrodex.rahtooshe.samta.filePathRet");
                Toast.makeText(this,
                        "Received FILE path from file browser:\n" + newFile,
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Received NO result from file browser",
                        Toast.LENGTH_LONG).show();
            }
        }
        // The base class handling runs after both request codes have been checked.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
