/*
 * Shows and edits the signed-in user's profile through the RahtooShe application's service
 * wrappers. onCreate requests GetUserData and fills the form. The save button runs checkinput,
 * shows a blocking spinner and sends UpdateUser with the form text, codemelii and encodedImage,
 * then calls reloadProfile on success. A gallery pick arrives in onActivityResult and replaces
 * encodedImage, which is the field the save call reads. The exit button wipes the local DBFlow
 * tables, stored preferences and image folder before opening ActivityLogin, and the sync button
 * pulls server data through syncDb.
 */
package ir.syrodex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.raizlabs.android.dbflow.sql.language.Delete;

import ir.syrodex.rahtooshe.CoreApplication.Libraries.SweetAlert.AlachiqAlertDialog;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.BookContentLists;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.BooksCategories;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentBookmarks;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentNoteInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Favorites;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.PageFootNotes;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Pages;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Poems;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Signs;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Traditions;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.UserCustomNotes;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.UserInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.UserNotes;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.jSource.ClsObjectu6f1;
import ir.syrodex.rahtooshe.jSource.ImageConverter;
import ir.syrodex.rahtooshe.jSource.SharedPreference1;
import ir.syrodex.rahtooshe.jSource.service11;
import ir.syrodex.rahtooshe.util.Common;
import ir.syrodex.rahtooshe.jSource.syncDb;
import ir.syrodex.rahtooshe.UI.LoginRegister.ActivityLogin;
import ir.syrodex.rahtooshe.jSource.OnCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class EditProfilePub extends AppCompatActivity {
    /**
     * Request code passed to startActivityForResult so that onActivityResult can recognise the
     * gallery pick.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    /**
     * Base64 picture sent by UpdateUser. It keeps the literal "pic" until a picture is decoded
     * from the server response or read from a gallery pick. A failed decode leaves it unchanged,
     * because encoding a null bitmap throws inside the swallowed try.
     */
    public String encodedImage = "pic";
    protected Context context;
    protected Activity activity;
    protected Unbinder unbinder;

    @BindView(R.id.imgView_j2)
    ImageView imageView_j2;
    @BindView(R.id.buttonLoadPicture_j2)
    TextView buttonLoadPicture_j2;
    @BindView(R.id.register_on_application_j2)
    TextView register_on_application_j2;
    @BindView(R.id.exit_on_application_j2)
    TextView exit_on_application_j2;
    @BindView(R.id.username_value_j2)
    EditText username_value_j2;
    @BindView(R.id.register_family_value_j2)
    EditText register_family_value_j2;
    @BindView(R.id.register_username_value_j2)
    EditText register_username_value_j2;
    @BindView(R.id.register_email_value_j2)
    EditText register_email_value_j2;
    @BindView(R.id.register_mobile_number_value_j2)
    EditText register_mobile_number_value_j2;
    @BindView(R.id.syncApp)
    TextView syncApp;

    RahtooShe app;

    private ProgressDialog pgsBar;
    /**
     * Copied from the GetUserData result and sent back unchanged on save. It is null if save is
     * pressed before that result arrives.
     */
    private String codemelii;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile_pub);
        unbinder = ButterKnife.bind(this);
        activity = this;
        context = activity.getBaseContext();
        ButterKnife.bind(this);
        app = (RahtooShe) getApplication();
        try {
            app.callServiceWrapper2(new OnCompleteListener<ClsObjectu6f1>() {
                @Override
                public void onComplete(ClsObjectu6f1 result) {
                    // Only the first user entry of the result list is used. Name, family, phone
                    // and email overwrite the fields only when non-empty, so blank server values
                    // leave the layout's text in place, while username and codemelii are read
                    // without such checks.
                    ClsObjectu6f1.UserData resul = result.getListt().get(0);
                    if (resul.getUFname() != null && resul.getUFname().toString().length() > 0)
                        username_value_j2.setText(resul.getUFname().toString());
                    if (resul.getULname() != null && resul.getULname().toString().length() > 0)
                        register_family_value_j2.setText(resul.getULname().toString());
                    if (resul.getUPhone() != null && resul.getUPhone().toString().length() > 0)
                        register_mobile_number_value_j2.setText(resul.getUPhone().toString());
                    if (resul.getUEmail() != null && resul.getUEmail().toString().length() > 0)
                        register_email_value_j2.setText(resul.getUEmail().toString());

                    codemelii = resul.getUMelliCode().toString();
                    register_username_value_j2.setText(resul.getUUsername().toString());
                    // Picture errors are swallowed so that a bad or missing picture still leaves
                    // the text fields filled. On success the decoded bitmap is re-encoded as JPEG,
                    // so encodedImage holds re-compressed data rather than the original string.
                    try {
                        byte[] decodedString = Base64.decode(resul.getUPic(), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        imageView_j2.setImageBitmap(decodedByte);
                        encodedImage = encodeImage(decodedByte);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(String message) {
                    Toast.makeText(EditProfilePub.this, message, Toast.LENGTH_LONG).show();
                }
            }, service11.GetUserData);
        } catch (Exception e) {
            Toast.makeText(this, "er:193", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.register_on_application_j2)
    public void registerj(View v) {
        if (!checkinput()) {
            Toast.makeText(this, "اشکال در ورود اطلاعات", Toast.LENGTH_LONG).show();
        } else {
            // The spinner must exist before the call, because every branch of the listener and the
            // catch below dismiss pgsBar.
            CreateProgressDialog();
            try {
                app.callServiceWrapper22(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(String result) {
                        String test = result;
                        if (test != null) {
                            // Only the exact reply "1" counts as saved. Any other text, or null,
                            // shows the same save-error toast.
                            if (test.equals("1")) {
                                pgsBar.dismiss();
                                Toast.makeText(EditProfilePub.this, "ذخیره شد", Toast.LENGTH_LONG).show();
                                // After a successful save, the "name_pic" and "mobaleghhh"
                                // preference files are emptied with a synchronous commit, and the
                                // profile name and picture are fetched again.
                                SharedPreferences preferences = getSharedPreferences("name_pic", 0);
                                preferences.edit().clear().commit();
                                SharedPreferences preferences1 = getSharedPreferences("mobaleghhh", 0);
                                preferences1.edit().clear().commit();
                                reloadProfile();
                            } else {
                                pgsBar.dismiss();
                                Toast.makeText(EditProfilePub.this, "اشکال در ذخیره", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            pgsBar.dismiss();
                            Toast.makeText(EditProfilePub.this, "اشکال در ذخیره", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        pgsBar.dismiss();
                        Log.d("AAABBBB", message);
                        Toast.makeText(EditProfilePub.this, message, Toast.LENGTH_LONG).show();
                    }
                }, service11.UpdateUser, username_value_j2.getText().toString(), register_family_value_j2.getText().toString(), codemelii, register_email_value_j2.getText().toString(), encodedImage, register_username_value_j2.getText().toString());
            } catch (Exception e) {
                pgsBar.dismiss();
                Toast.makeText(this, "er:194", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @OnClick(R.id.buttonLoadPicture_j2)
    public void buttonLoadPicture(View view) {
        Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, RESULT_LOAD_IMAGE);
    }

    @OnClick(R.id.exit_on_application_j2)
    public void exit_on_app(View view) {
        deleteNote();

    }

    @OnClick(R.id.syncApp)
    public void syncApp_app(View view) {
        // saveListFromServer runs directly in the click handler, so it runs on the UI thread. Its
        // boolean picks the toast, and an exception shows the same text as a false result.
        syncDb dbSync = new syncDb();
        RahtooShe rahtooApp = (RahtooShe) getApplication();
        try {
            if (dbSync.saveListFromServer(rahtooApp)) {
                Toast.makeText(this, "اطلاعات از سرور دریافت شد ", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "اشکال در ارتباط با سرور", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "اشکال در ارتباط با سرور", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for RESULT_LOAD_IMAGE that carries an intent is handled.
        // Anything else, including a cancelled pick, changes nothing.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // The file path is looked up through the MediaStore DATA column. A null cursor, an
            // empty cursor or a null path ends the handling without touching the image.
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor == null) return;
            if (!cursor.moveToFirst()) {
                cursor.close();
                return;
            }

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();
            if (picturePath == null) return;

            File imgfile = new File(picturePath);
            // Integer division in KB decides the limit. For example, 103,000 bytes gives 100 and
            // is accepted, while 103,424 bytes gives 101 and shows the size toast instead.
            long length1 = imgfile.length() / 1024;
            if (length1 > 100) {
                Toast.makeText(this, "لظفا حجم تصویر کمتر از 100 k  باشد ", Toast.LENGTH_LONG).show();
            } else {
                // The preview is decoded from the file path, but encodedImage is built from a
                // second read through the content URI. If that stream cannot be opened, the
                // preview changes while encodedImage keeps its previous value.
                imageView_j2.setImageBitmap(BitmapFactory.decodeFile(picturePath));
                Bitmap selectedBitmap = null;
                try {
                    InputStream input = getContentResolver().openInputStream(selectedImage);
                    try {
                        selectedBitmap = BitmapFactory.decodeStream(input);
                        encodedImage = encodeImage(selectedBitmap);
                    } finally {
                        Common.closeQuietly(input);
                    }
                } catch (FileNotFoundException e1) {

                }
            }


        }
    }

    /**
     * Treats the URI's path as a filesystem path and returns its length in bytes as a decimal
     * string. A path with no file behind it gives "0", because File.length returns 0 in that case.
     */
    private String getDropboxIMGSize(Uri uri) {
        String size = null;
        File file = new File(uri.getPath());
        // Get the file size in bytes
        long filesize = file.length();
        size = Long.toString(filesize);

        return size;
    }

    /**
     * Reads the file at path into a bitmap and encodes it the same way as the Bitmap overload.
     */
    private String encodeImage(String path) {
        File imagefile = new File(path);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(imagefile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap bm = BitmapFactory.decodeStream(fis);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        String encImage = Base64.encodeToString(b, Base64.DEFAULT);
        return encImage;
    }

    /**
     * Compresses to JPEG at quality 100 and Base64-encodes the bytes. Android's DEFAULT flag wraps
     * the output with line breaks.
     */
    private String encodeImage(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        String encImage = Base64.encodeToString(b, Base64.DEFAULT);
        return encImage;
    }

    /**
     * Confirmation dialog that, on "yes", clears the same DBFlow tables and stored values as
     * deleteNote and opens ActivityLogin. Unlike deleteNote, it neither empties the image folder
     * nor finishes this activity. "No" simply closes the dialog.
     */
    public void open() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.ThemeDialogCustom);
        alertDialogBuilder.setMessage("در صورت خروج از پروفایل تمام اطلاعات شما پاک می شود. آیا اطمینان دارید؟");

        alertDialogBuilder.setPositiveButton("بله",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                        try {
                            Delete.tables(BookContentLists.class, BooksCategories.class, ContentBookmarks.class, Contents.class, ContentInformation.class, ContentNoteInformation.class
                                    , UserCustomNotes.class, Favorites.class, PageFootNotes.class, Pages.class, Poems.class, Signs.class, Traditions.class, UserInformation.class, UserNotes.class);
                            SharedPreference1 prrefs = new SharedPreference1();
                            prrefs.removeValue(EditProfilePub.this);
                            Intent intent = new Intent(EditProfilePub.this, ActivityLogin.class);
                            startActivity(intent);
                        } catch (Exception e2) {
                            Toast.makeText(EditProfilePub.this, "اشکال در عملیات", Toast.LENGTH_LONG).show();
                        }

                    }
                });

        alertDialogBuilder.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    /**
     * Confirm handler order: drop the local tables, remove stored values through
     * SharedPreference1, empty the RahtooShe.IMAGE folder, then open ActivityLogin and finish. Any
     * exception shows an error toast, and the dialog is still switched to alert type 2 with a new
     * title and dismissed with animation 1500 ms later.
     */
    private void deleteNote() {

        new AlachiqAlertDialog(EditProfilePub.this, 3)
                .setContentText("با خروج از پروفایل تمامی کتاب های دانلود شده شما به همراه یادداشت های موجود حذف خواهد شد، ایا اطمینان دارید؟")
                .setTitleText("خروج از پروفایل")
                .setConfirmText("بلی")
                .setCancelText("خیر")
                .showCancelButton(true)
                .setCancelableDialog(true)
                .setConfirmClickListener(new AlachiqAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final AlachiqAlertDialog alachiqAlertDialog) {
                        try {
                            Delete.tables(BookContentLists.class, BooksCategories.class, ContentBookmarks.class,
                                    Contents.class, ContentInformation.class, ContentNoteInformation.class
                                    , Favorites.class, PageFootNotes.class, Pages.class, Poems.class, Signs.class,
                                    Traditions.class, UserCustomNotes.class, UserInformation.class, UserNotes.class);
                            SharedPreference1 prrefs = new SharedPreference1();
                            prrefs.removeValue(EditProfilePub.this);
                            deleteRecursive(new File(RahtooShe.IMAGE));
                            Intent intent = new Intent(EditProfilePub.this, ActivityLogin.class);
                            startActivity(intent);
                            finish();
                        } catch (Exception e2) {
                            Toast.makeText(EditProfilePub.this, "اشکال در عملیات", Toast.LENGTH_LONG).show();
                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 200);
                        alachiqAlertDialog.setTitleText("اطلاعات شما پاک  شد")
                                .setConfirmText("تایید")
                                .setCancelableDialog(true).changeAlertType(2);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                alachiqAlertDialog.dismissWithAnimation();
                            }
                        }, 1500);

                    }

                    @Override
                    public void onItemSelected(AlachiqAlertDialog alachiqAlertDialog, int position) {
                    }
                }).show();
    }

    /**
     * Errors are cleared first so that stale messages from an earlier attempt do not stay. Every
     * check runs instead of stopping at the first failure, so all bad fields are marked at once.
     * Name and family are required. Email is optional, but if entered it must match the pattern:
     * empty passes, while "a@b" without a domain suffix fails.
     */
    private boolean checkinput() {
        boolean check = true;
        // Reset errors.
        username_value_j2.setError(null);
        register_family_value_j2.setError(null);
        register_email_value_j2.setError(null);

        if (TextUtils.isEmpty(username_value_j2.getText())) {
            check = false;
            username_value_j2.setError("نام را وارد کنید");
        }
        if (TextUtils.isEmpty(register_family_value_j2.getText())) {
            check = false;
            register_family_value_j2.setError("نام خانوادگی را وارد کنید");
        }
        if (!TextUtils.isEmpty(register_email_value_j2.getText()) && !isEmailValid(register_email_value_j2.getText().toString())) {
            check = false;
            register_email_value_j2.setError(" پست الکترونیکی را صحیح وارد کنید");
        }


        return check;
    }

    /**
     * Refetches GetUserData and writes "first   last" into R.id.name_jj and a rounded version of
     * the picture (radius 100) into R.id.profilee. Picture failures and service errors are silent,
     * and only an exception thrown by the call itself shows a toast.
     */
    private void reloadProfile() {
        final ImageView img = (ImageView) this.findViewById(R.id.profilee);

        RahtooShe app = (RahtooShe) getApplication();
        try {
            app.callServiceWrapper2(new OnCompleteListener<ClsObjectu6f1>() {
                @Override
                public void onComplete(ClsObjectu6f1 result) {
                    ClsObjectu6f1.UserData resul = result.getListt().get(0);
                    TextView namej = (TextView) findViewById(R.id.name_jj);
                    namej.setText(resul.getUFname() + "   " + resul.getULname());
                    try {
                        byte[] decodedString = Base64.decode(resul.getUPic(), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        Bitmap circularBitmap = ImageConverter.getRoundedCornerBitmap(decodedByte, 100);
                        img.setImageBitmap(circularBitmap);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(String message) {
                }
            }, service11.GetUserData);
        } catch (Exception e) {
            Toast.makeText(this, "er:195", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A non-cancelable spinner, so the user cannot dismiss it. Only the save callbacks close it.
     */
    private void CreateProgressDialog() {
        pgsBar = new ProgressDialog(this);
        pgsBar.setIndeterminate(false);
        pgsBar.setMessage("لطفا منتظر بمانید ...");
        pgsBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        pgsBar.setCancelable(false);
        pgsBar.setMax(100);
        pgsBar.show();
    }

    /**
     * The whole string must match Android's EMAIL_ADDRESS pattern, not just a part of it.
     */
    boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Deletes each direct child entry of a directory without descending into subdirectories. A
     * plain-file argument is left untouched.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                child.delete();
    }
}
