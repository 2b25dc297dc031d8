/*
 * A fragment that lets the signed-in user view and edit their profile, pick a new picture, or sign
 * out and wipe local data. When its view is created it fetches the user record from a remote
 * service and fills the form and picture. The picture is kept as a Base64 JPEG string in
 * encodedImage, which a gallery pick can replace. Saving checks the form, shows a blocking
 * progress dialog, sends the fields plus encodedImage, and on success refreshes header views owned
 * by the host activity. Signing out deletes database tables, stored preferences and cached image
 * files, then opens the login screen.
 */
package ir.syrodex.rahtooshe.UI.LoginRegister;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raizlabs.android.dbflow.sql.language.Delete;

import ir.syrodex.rahtooshe.CoreApplication.Libraries.SweetAlert.AlachiqAlertDialog;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.BookContentLists;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.BooksCategories;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentBookmarks;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.PageFootNotes;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Poems;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Signs;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Traditions;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseFragments;
import ir.syrodex.rahtooshe.jSource.ClsObjectu6f1;
import ir.syrodex.rahtooshe.jSource.ImageConverter;
import ir.syrodex.rahtooshe.jSource.OnCompleteListener;
import ir.syrodex.rahtooshe.jSource.SharedPreference1;
import ir.syrodex.rahtooshe.jSource.service11;
import ir.syrodex.rahtooshe.util.Common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class EditProfile extends BaseFragments {
    /**
     * Request code passed to the gallery pick intent; onActivityResult only handles results that
     * carry this same value.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    /**
     * Application object that makes the remote service calls; it is set in onCreateView, so the
     * click handlers depend on the view having been created.
     */
    RahtooShe app;
    /**
     * Form views injected by Butter Knife when onCreateView binds the layout; they are set back to
     * null when the binding is released, which the fetch callback checks for.
     */
    @BindView(R.id.username_value_j2)
    EditText username_value_j2;
    @BindView(R.id.register_family_value_j2)
    EditText register_family_value_j2;
    @BindView(R.id.register_mobile_number_value_j2)
    EditText register_mobile_number_value_j2;
    @BindView(R.id.register_email_value_j2)
    EditText register_email_value_j2;
    @BindView(R.id.register_username_value_j2)
    EditText register_username_value_j2;
    @BindView(R.id.exit_on_application_j2)
    TextView exit_on_application_j2;
    @BindView(R.id.register_on_application_j2)
    TextView register_on_application_j2;
    @BindView(R.id.buttonLoadPicture_j2)
    TextView buttonLoadPicture_j2;
    @BindView(R.id.imgView_j2)
    ImageView imageView_j2;
    /**
     * Base64 JPEG sent as the picture on save. It keeps the initial "pic" text until the fetched
     * server picture decodes successfully or a gallery image is accepted.
     */
    public String encodedImage="pic";
    /**
     * Progress dialog created fresh for each save; it is not cancelable, so every callback branch
     * of the save call dismisses it.
     */
    private ProgressDialog pgsBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        // Stores the binding in the inherited unbinder field so it can be released later; the
        // context is the activity's base context.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        context = activity.getBaseContext();
        ButterKnife.bind(this, view);

        app = (RahtooShe) getActivity().getApplication();
        // Fetches the current user record asynchronously, so the fields stay empty until the reply
        // arrives.
        app.callServiceWrapper2(new OnCompleteListener<ClsObjectu6f1>() {
            @Override
            public void onComplete(ClsObjectu6f1 result) {
                // The reply may arrive after the fragment has left its activity or its views were
                // unbound, so in that case it is dropped instead of writing to null views.
                if (getActivity() == null || username_value_j2 == null) {
                    return;
                }
                // Uses the first entry of the returned list as the user's data and expects at
                // least one entry.
                ClsObjectu6f1.UserData resul = result.getListt().get(0);

                username_value_j2.setText(resul.getUFname().toString());
                register_family_value_j2.setText(resul.getULname().toString());
                register_mobile_number_value_j2.setText(resul.getUPhone().toString());
                register_email_value_j2.setText(resul.getUEmail().toString());
                register_username_value_j2.setText(resul.getUUsername().toString());
                // A missing or malformed picture makes Base64 decoding throw, or makes bitmap
                // decoding return null so encodeImage fails. The catch swallows either case,
                // leaving the text fields filled and encodedImage unchanged.
                try {

                    byte[] decodedString = Base64.decode(resul.getUPic(), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    imageView_j2.setImageBitmap(decodedByte);
                    // Re-encodes the decoded picture so that saving without choosing a new one
                    // sends the current picture back.
                    encodedImage = encodeImage(decodedByte);
                } catch (Exception e) {
                }

            }

            @Override
            public void onError(String message) {
                if (getActivity() != null)
                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }, service11.GetUserData);

        return view;
    }

    @OnClick(R.id.register_on_application_j2)
    public void registerj(View view) {
        // On invalid input, checkinput has already marked the bad fields; only a general toast is
        // added here.
        if (!checkinput()) {
            Toast.makeText(getActivity(), "اشکال در ورود اطلاعات", Toast.LENGTH_LONG).show();
        } else {
            CreateProgressDialog();
            // Sends the update with these arguments in order: first name, last name, the fixed
            // text "00", email, encodedImage and username. The mobile field's content is not among
            // them.
            app.callServiceWrapper22(new OnCompleteListener<String>() {
                @Override
                public void onComplete(String result) {
                    String tt = result;
                    if (tt != null) {
                        // Only a reply of exactly "1" counts as saved; any other text, or null,
                        // shows the failure toast.
                        if (tt.equals("1")) {
                            pgsBar.dismiss();
                            Toast.makeText(getActivity(), "ذخیره شد", Toast.LENGTH_LONG).show();
                            // Refreshes the name and picture shown by the activity outside this
                            // fragment.
                            reloadProfile();
                        } else {
                            pgsBar.dismiss();
                            Toast.makeText(getActivity(), "اشکال در ذخیره", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        pgsBar.dismiss();
                        Toast.makeText(getActivity(), "اشکال در ذخیره", Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onError(String message) {
                    pgsBar.dismiss();
                    // The service's error text is logged and shown to the user as it is.
                    Log.d("AAABBBB", message);
                    Toast.makeText(getActivity(), message,
                            Toast.LENGTH_LONG).show();
                }
            }, service11.UpdateUser, username_value_j2.getText().toString() , register_family_value_j2.getText().toString(), "00", register_email_value_j2.getText().toString(),
                    encodedImage, register_username_value_j2.getText().toString()
            );

        }
    }


    @OnClick(R.id.buttonLoadPicture_j2)
    public void buttonLoadPicture(View view) {
        // Opens the system picker over external images; the choice comes back through
        // onActivityResult with RESULT_LOAD_IMAGE.
        Intent i = new Intent(

                Intent.ACTION_PICK,

                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(i, RESULT_LOAD_IMAGE);

    }

    @OnClick(R.id.exit_on_application_j2)
    public void exit_on_app(View view) {
        // Sign-out asks for confirmation first; nothing is removed unless the user confirms.
        deleteNote();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and results without data.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK && null != data) {
            Uri selectedImage = data.getData();

            // Resolves the content URI to a file path through the media DATA column so the file
            // size can be read.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};


            Cursor cursor = getActivity().getContentResolver().query(selectedImage,

                    filePathColumn, null, null, null);

            String picturePath = null;
            // If the cursor is null, has no rows or lacks the column, picturePath stays null and
            // the pick is ignored.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex >= 0) {
                        picturePath = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }
            if (picturePath == null) {
                return;
            }

            File imgfile = new File(picturePath);
            // Integer division by 1024 rounds down, so the limit is just under 101 KiB. For
            // example, 103423 bytes gives 100 and is accepted, while 103424 bytes gives 101 and is
            // rejected.
            long sizekil = imgfile.length() / 1024;
            if (sizekil > 100) {
                Toast.makeText(getActivity(), "لظفا حجم تصویر کمتر از 100 k  باشد ", Toast.LENGTH_LONG).show();

            } else {
                // The preview is decoded from the file path, while the copy that gets encoded is
                // decoded separately from the content stream below.
                Bitmap compressedBitmap = BitmapFactory.decodeFile(picturePath);
                imageView_j2.setImageBitmap(compressedBitmap);

                InputStream imageStream = null;

                try {
                    // Re-encoding as quality-100 JPEG can make the Base64 sent larger than the
                    // file that passed the size check. If the stream cannot be opened,
                    // encodedImage keeps its old value even though the preview has changed.
                    imageStream = getActivity().getContentResolver().openInputStream(selectedImage);

                    Bitmap selectedImage2 = BitmapFactory.decodeStream(imageStream);
                    encodedImage = encodeImage(selectedImage2);
                } catch (FileNotFoundException e) {

                } finally {
                    // Closes the stream after decoding, and also after a failed open.
                    Common.closeQuietly(imageStream);
                }
            }
        }
    }

    /**
     * Returns the byte length of the file at the URI's path as a decimal string; File.length gives
     * 0 when no such file exists.
     */
    private String getDropboxIMGSize(Uri uri) {
        File file = new File(uri.getPath());
        return Long.toString(file.length());
    }

    /**
     * Decodes the file at the given path into a bitmap, then compresses and Base64-encodes it the
     * same way as the Bitmap overload.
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
     * Compresses to JPEG at quality 100 and returns Base64 with the DEFAULT flag, which wraps the
     * output into lines separated by newlines.
     */
    private String encodeImage(Bitmap bm) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        String encImage = Base64.encodeToString(b, Base64.DEFAULT);
        return encImage;
    }

    /**
     * Alternate sign-out confirmation. On yes it empties five content tables and the stored
     * preferences, then opens the login screen without finishing the current activity; on no it
     * does nothing.
     */
    public void open() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(),
                R.style.ThemeDialogCustom);
        alertDialogBuilder
                .setMessage("در صورت خروج از پروفایل تمام اطلاعات شما پاک می شود. آیا اطمینان دارید؟");
        alertDialogBuilder.setPositiveButton("بله",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                        try {

                            Delete.tables(BookContentLists.class, BooksCategories.class, ContentBookmarks.class, Contents.class, ContentInformation.class);
                            SharedPreference1 nnn = new SharedPreference1();
                            nnn.removeValue(context);

                            Intent intent = new Intent(getActivity(), ActivityLogin.class);
                            startActivity(intent);

                        } catch (
                                Exception e
                                )

                        {

                            // An exception at any step stops the steps after it and shows an error
                            // toast, so the login screen is not opened.
                            Toast.makeText(getActivity(), "اشکال در عملیات", Toast.LENGTH_LONG).show();
                        }
                    }
                });

        alertDialogBuilder.setNegativeButton("خیر",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show alert
        alertDialog.show();
    }

    private void deleteNote() {

        // Sign-out confirmation that clears more than open() does: nine tables, the preferences
        // and the cached image files.
        new AlachiqAlertDialog(getActivity(), 3)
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

                            // Tables are emptied first and preferences second; an exception here
                            // skips the file deletion and the navigation that follow.
                            Delete.tables(BookContentLists.class, BooksCategories.class, ContentBookmarks.class, Contents.class, ContentInformation.class, Signs.class, Traditions.class, PageFootNotes.class, Poems.class);
                            SharedPreference1 nnn = new SharedPreference1();
                            nnn.removeValue(context);

                            File dir = new File(RahtooShe.IMAGE);
                            // Removes the cached image files before the login screen opens.
                            // Finishing the activity means back navigation does not return to this
                            // profile.
                            deleteRecursive(dir);
                            Intent intent = new Intent(getActivity(), ActivityLogin.class);
                            startActivity(intent);
                            getActivity().finish();

                        } catch (
                                Exception e
                                )

                        {

                            Toast.makeText(getActivity(), "اشکال در عملیات", Toast.LENGTH_LONG).show();
                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, 200);

                        // The dialog switches to its completion state even when the try block
                        // failed, and dismisses itself 1500 ms later.
                        alachiqAlertDialog
                                .setTitleText("اطلاعات شما پاک  شد")
                                .setConfirmText("تایید")
                                .setCancelableDialog(true)
                                .changeAlertType(2);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                alachiqAlertDialog.dismissWithAnimation();
                            }
                        }, 1500);


                    }

                    @Override
                    public void onItemSelected(AlachiqAlertDialog alachiqAlertDialog, int i) {

                    }
                })

                .show();


    }

    private boolean checkinput() {
        // Errors from a previous attempt are cleared first, and all checks run without returning
        // early, so every invalid field gets its own error mark.
        boolean fillinput = true;

        // Reset errors.
        username_value_j2.setError(null);
        register_family_value_j2.setError(null);
        register_email_value_j2.setError(null);


        // First and last name are required; the username and mobile fields are not checked.
        if (TextUtils.isEmpty(username_value_j2.getText())) {
            username_value_j2.setError("نام را وارد کنید");
            fillinput = false;
        }
        if (TextUtils.isEmpty(register_family_value_j2.getText())) {
            fillinput = false;
            register_family_value_j2.setError("نام خانوادگی را وارد کنید");
        }

        // Email is optional and is validated only when it is not empty.
        if (!TextUtils.isEmpty(register_email_value_j2.getText()) && !isEmailValid(register_email_value_j2.getText().toString())) {
            fillinput = false;

            register_email_value_j2.setError(" پست الکترونیکی را صحیح وارد کنید");
        }

        return fillinput;
    }

    private void reloadProfile() {
        // Looks views up in the activity's layout, not this fragment's, because the header picture
        // and name live there.
        ImageView img = (ImageView) getActivity().findViewById(R.id.profilee);
        RahtooShe app;
        app = (RahtooShe) getActivity().getApplication();
        // A second user fetch after saving shows the stored values; errors from it are ignored.
        app.callServiceWrapper2(new OnCompleteListener<ClsObjectu6f1>() {
            @Override
            public void onComplete(ClsObjectu6f1 result) {
                ClsObjectu6f1.UserData resul = result.getListt().get(0);
                TextView namej = (TextView) getActivity().findViewById(R.id.name_jj);
                // Joins first and last name with three spaces, e.g. "Ali" and "Rezaei" become "Ali
                // Rezaei".
                namej.setText(resul.getUFname() + "   " + resul.getULname());

                try {

                    byte[] decodedString = Base64.decode(resul.getUPic(), Base64.DEFAULT);
                    // Rounds the picture's corners with radius 100 before showing it; decoding
                    // failures are swallowed and leave the old picture in place.
                    Bitmap decodedByte = ImageConverter.getRoundedCornerBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length), 100);
                    img.setImageBitmap(decodedByte);

                } catch (Exception e) {
                }


            }

            @Override
            public void onError(String message) {
            }
        }, service11.GetUserData);
    }


    private void CreateProgressDialog() {
        // Each call creates a new dialog and overwrites pgsBar, so the callbacks dismiss the most
        // recent one.
        pgsBar = new ProgressDialog(getActivity());
        pgsBar.setIndeterminate(false);
        pgsBar.setMessage("در حال ارسال داده ...");
        pgsBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pgsBar.setCancelable(false);
        pgsBar.setMax(100);
        pgsBar.show();
    }

    boolean isEmailValid(CharSequence email) {
        // matches() requires the whole text to be an address, so text with a leading or trailing
        // space is rejected.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    void deleteRecursive(File fileOrDirectory) {
        // Deletes each direct child of the directory and keeps the directory itself; an argument
        // that is a plain file is left as it is.
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles())
                child.delete();
        }
    }
}
