/*
 * Shows one form that either registers a new user or edits the current user's profile when
 * launched with an Edit extra other than "1". In edit mode, onCreate fetches the stored user with
 * service11.GetUserData, fills the fields, locks mobile and username, hides the password rows and
 * reveals an exit button. The save button sends service11.UpdateUser in edit mode, or
 * service11.InsertUser after local validation otherwise, both through the RahtooShe application
 * object. On success, both paths log in through executeLoginRegister with the form's username and
 * password. encodedImage is shared state: the loaded profile picture or a gallery pick fills it,
 * and both requests send it.
 */
package ir.syrodex.rahtooshe.UI.LoginRegister;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kogitune.activity_transition.ActivityTransition;
import com.raizlabs.android.dbflow.sql.language.Delete;

import ir.syrodex.rahtooshe.ActivityMain;
import ir.syrodex.rahtooshe.CoreApplication.Commons.PersianFontType;
import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.BookContentLists;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.BooksCategories;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentBookmarks;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseActivity;
import ir.syrodex.rahtooshe.jSource.ClsObjectu6f1;
import ir.syrodex.rahtooshe.jSource.OnCompleteListener;
import ir.syrodex.rahtooshe.jSource.SamtaProgressDialog;
import ir.syrodex.rahtooshe.jSource.SharedPreference1;
import ir.syrodex.rahtooshe.jSource.helpMe;
import ir.syrodex.rahtooshe.jSource.service11;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The Edit extra is read twice, once in onCreate to set up the views and again on each save press,
 * and both reads must agree on the mode. A launch with no extras skips the mode setup entirely
 * and, on save, takes the registration path.
 */
public class ActivityRegister extends BaseActivity {


    /**
     * Request code for the gallery pick; onActivityResult acts only when the returned requestCode
     * equals it.
     */
    private static int RESULT_LOAD_IMAGE = 1;

    @BindView(R.id.register_on_application)
    TextView register_on_application;

    /**
     * Base64 JPEG of the current picture, sent as the image argument of both InsertUser and
     * UpdateUser. It keeps this initial literal until a profile picture decodes or a gallery image
     * is accepted.
     */
    public String encodedImage = "pic";
    @BindView(R.id.username_value)
    EditText username_value;
    @BindView(R.id.register_family_value)
    EditText register_family_value;
    @BindView(R.id.register_mobile_number_value)
    EditText register_mobile_number_value;
    @BindView(R.id.register_email_value)
    EditText register_email_value;
    @BindView(R.id.register_username_value)
    EditText register_username_value;
    @BindView(R.id.register_password_value)
    EditText register_password_value;
    @BindView(R.id.register_repassword_value)
    EditText register_repassword_value;

    @BindView(R.id.activity_title)
    TextView activity_title;

    @BindView(R.id.drawer_menu_icon)
    TextView drawer_menu_icon;

    @BindView(R.id.register_back_from_application)
    TextView register_back_from_application;
    /**
     * Looked up by id in onCreate rather than bound, and its click opens the confirmation dialog
     * in open().
     */
    TextView exit_on_application;
    ImageView img_register;

    @BindView(R.id.toolbar2)
    Toolbar toolbar2;
    @BindView(R.id.fragment_library_more_icons)
    LinearLayout fragment_library_more_icons;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // activity and context are assigned here before anything else uses them, since the font
        // overrides, onBackPressed and open() all rely on them.
        activity = this;
        context = getBaseContext();
        imageView = (ImageView) findViewById(R.id.imgView);
        img_register = (ImageView) findViewById(R.id.img_register);

        ActivityTransition.with(getIntent());
        // Runs the enter animation into the register panel and keeps the returned handle;
        // onBackPressed needs it to play the exit animation.
        exitTransition = ActivityTransition.with(getIntent()).to(findViewById(R.id.show_register_default_port)).interpolator(new BounceInterpolator()).start(savedInstanceState);
        drawer_menu_icon.setVisibility(View.GONE);
        Utils.overrideFonts(context, activity_title, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, register_on_application, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, register_back_from_application, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, register_family_value, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, register_mobile_number_value, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, register_email_value, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, register_username_value, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, register_password_value, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, register_repassword_value, PersianFontType.SHABNAM);

        // Captured as final so the listeners created below can reach the service wrappers and use
        // it as the toast context.
        final RahtooShe app = (RahtooShe) getApplication();
        activity_title.setText(Utils.getString(R.string.register_on_application, context));
        // Final so the save button's listener can re-read the Edit extra at click time.
        final Bundle data = getIntent().getExtras();
        if (data != null)
        {
            String Editt = data.getString("Edit");
            // Any "Edit" but ActivityLogin's "1" (ActivityProfile sends the username) opens the
            // screen in profile edit mode
            if (!Editt.toString().equals("1"))
            {
                // Edit mode hides the register artwork and the icon row and shows toolbar2 with
                // the edit-profile title instead.
                img_register.setVisibility(View.GONE);
                fragment_library_more_icons.setVisibility(View.GONE);
                toolbar2.setVisibility(View.VISIBLE);
                activity_title.setText(Utils.getString(R.string.edit_user_proff, context));

                // Asks the service for the current user's record; fields are filled only inside
                // onComplete, so the form stays empty until the reply arrives, and an error just
                // shows the message.
                app.callServiceWrapper2(new OnCompleteListener<ClsObjectu6f1>() {
                    @Override
                    public void onComplete(ClsObjectu6f1 result) {

                        // Only the first entry of the returned list is used as the user's record.
                        ClsObjectu6f1.UserData resul = result.getListt().get(0);
                        username_value.setText(resul.getUFname().toString());
                        register_family_value.setText(resul.getULname().toString());
                        register_mobile_number_value.setText(resul.getUPhone().toString());
                        register_email_value.setText(resul.getUEmail().toString());
                        register_username_value.setText(resul.getUUsername().toString());
                        register_password_value.setText(resul.getUPassword().toString());
                        // The stored picture comes back as Base64 text; BitmapFactory returns null
                        // when the bytes are not a decodable image, which leaves the preview
                        // empty.
                        byte[] decodedString = Base64.decode(resul.getUPic(), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        imageView.setImageBitmap(decodedByte);
                        // Re-encoding the loaded picture means an update resends the existing
                        // image unless a new one is picked. If decoding failed, encodedImage keeps
                        // its previous value.
                        if (decodedByte != null)
                            encodedImage = encodeImage(decodedByte);
                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(ActivityRegister.this, message, Toast.LENGTH_LONG).show();
                    }
                }, service11.GetUserData);

                ((TextView) findViewById(R.id.register_on_application)).setText("ذخیره");
                // Mobile and username become read-only and the password rows disappear, because
                // UpdateUser sends neither mobile, username nor password.
                findViewById(R.id.register_mobile_number_value).setEnabled(false);
                findViewById(R.id.register_username_value).setEnabled(false);
                findViewById(R.id.register_password_value_Lj).setVisibility(View.GONE);
                findViewById(R.id.register_repassword_value_Lj).setVisibility(View.GONE);
                findViewById(R.id.exit_on_application).setVisibility(View.VISIBLE);

            } else
            {
                // Register mode hides toolbar2, restores the register label and re-enables the
                // fields that edit mode disables.
                toolbar2.setVisibility(View.GONE);
                ((TextView) findViewById(R.id.register_on_application)).setText(R.string.register_on_application);
                findViewById(R.id.register_mobile_number_value).setEnabled(true);
                findViewById(R.id.register_username_value).setEnabled(true);
                findViewById(R.id.register_repassword_value_Lj).setVisibility(View.VISIBLE);
                findViewById(R.id.register_repassword_value_Lj).setVisibility(View.VISIBLE);
                findViewById(R.id.exit_on_application).setVisibility(View.GONE);

            }
        }
        // The exit button only matters in edit mode, since register mode hides it above.
        exit_on_application = (TextView) findViewById(R.id.exit_on_application);
        exit_on_application.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });
        // This local lookup shadows the bound field of the same name; both point at the same view
        // id, so either reference works.
        TextView register_on_application = (TextView) findViewById(R.id.register_on_application);
        register_on_application.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Edit mode bypasses every validation check below and sends the update straight
                // away, then returns.
                if (data != null)
                {
                    String Editt = data.getString("Edit");
                    if (!Editt.equals("1"))
                    {
                        // The reply counts as success only when it is exactly "1"; any other value
                        // or null shows the save-error toast and leaves the form open.
                        app.callServiceWrapper22(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(String result) {
                                final String tt = result;
                                if (tt != null)
                                {
                                    if (tt.equals("1"))
                                    {
                                        Toast.makeText(app, "ذخیره شد", Toast.LENGTH_LONG).show();
                                        // In edit mode the username and password fields still hold
                                        // the values loaded from GetUserData, so this logs in
                                        // again with the stored credentials. finish() is requested
                                        // at once, without waiting for the login reply.
                                        executeLoginRegister(register_username_value.getText().toString(), register_password_value.getText().toString());
                                        finish();
                                    } else

                                    {
                                        Toast.makeText(app, "اشکال در ذخیره", Toast.LENGTH_LONG).show();

                                    }
                                } else
                                {
                                    Toast.makeText(app, "اشکال در ذخیره", Toast.LENGTH_LONG).show();

                                }

                            }

                            @Override
                            public void onError(String message) {
                                Log.d("AAABBBB", message);
                                Toast.makeText(app, message, Toast.LENGTH_LONG).show();
                            }
                        }, service11.UpdateUser, username_value.getText().toString(), register_family_value.getText().toString(), "00", register_email_value.getText().toString(), encodedImage, Editt);
                        return;
                    }
                }

                // Clearing old errors first means each press shows only the problems in the
                // current input.
                username_value.setError(null);
                register_family_value.setError(null);
                register_mobile_number_value.setError(null);
                register_username_value.setError(null);
                register_password_value.setError(null);
                register_email_value.setError(null);
                // fillinput collects every failure instead of stopping at the first, so all bad
                // fields get marked in one press.
                boolean fillinput = true;
                if (TextUtils.isEmpty(username_value.getText())) {
                    fillinput = false;
                    username_value.setError("نام را وارد کنید");
                }
                if (TextUtils.isEmpty(register_family_value.getText())) {
                    fillinput = false;
                    register_family_value.setError("نام خانوادگی را وارد کنید");
                }
                // An empty mobile also fails the length check below, and that later setError
                // replaces this message.
                if (TextUtils.isEmpty(register_mobile_number_value.getText())) {
                    fillinput = false;
                    register_mobile_number_value.setError("تلفن همراه را وارد کنید");
                }
                // The mobile must have exactly 11 characters starting with "09". For example,
                // "09123456789" passes, "9123456789" fails on length (10), and "08123456789" fails
                // on the prefix. The prefix check runs only when the length is right, so
                // subSequence(0, 2) never sees a short string.
                if (register_mobile_number_value.getText().length() != 11) {
                    fillinput = false;
                    register_mobile_number_value.setError("شماره تلفن را کامل وارد کنید");
                } else if (!register_mobile_number_value.getText().subSequence(0, 2).toString().equals("09"))
                {
                    fillinput = false;
                    register_mobile_number_value.setError("شماره تلفن را صحیح وارد کنید");
                }
                // Email is optional; it is checked against the pattern only when something was
                // typed.
                if (!TextUtils.isEmpty(register_email_value.getText())) {
                    if (!isEmailValid(register_email_value.getText().toString())) {
                        fillinput = false;
                        register_email_value.setError(" پست الکترونیکی را صحیح وارد کنید");
                    }
                }

                if (TextUtils.isEmpty(register_username_value.getText())) {
                    fillinput = false;
                    register_username_value.setError("  نام کاربری را وارد کنید");
                }
                if (TextUtils.isEmpty(register_password_value.getText())) {
                    fillinput = false;
                    register_password_value.setError("  کلمه عبور   را وارد کنید");
                }

                // The minimum is 8 characters, so "abc12345" passes while "abc1234" fails. The
                // match with the repeat field is checked only once the length passes, so a short
                // password shows only the length error. An empty password also lands here, and its
                // earlier message is overwritten.
                if (register_password_value.getText().length() < 8) {
                    fillinput = false;
                    register_password_value.setError("  کلمه عبور حداقل ۸ کاراکتر باشد");
                } else if (!register_password_value.getText().toString().equals(register_repassword_value.getText().toString())) {
                    fillinput = false;
                    register_repassword_value.setError("رمز و تکرار رمز با هم برابر نیست");
                }
                // Nothing is sent unless every check above passed.
                if (fillinput) {
                    boolean fillinput2 = true;
                    if (TextUtils.isEmpty(username_value.getText())) {
                        fillinput2 = false;
                        username_value.setError("نام را وارد کنید");
                    }
                    if (TextUtils.isEmpty(register_family_value.getText())) {
                        fillinput2 = false;
                        register_family_value.setError("نام خانوادگی را وارد کنید");
                    }
                    if (fillinput2) {
                        // The spinner blocks the screen while InsertUser runs; both onComplete and
                        // onError dismiss it.
                        CreateProgressDialog();
                        // Sets the app username to this fixed literal before the insert call;
                        // executeLoginRegister later replaces it with the entered username.
                        app.setUsername("110");
                        app.callServiceWrapperF(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(String result) {

                                final String tt = result;
                                pgsBar.dismiss();
                                // The reply is parsed as an integer. For example, "0" means the
                                // username or mobile already exists, "7" (any value above 0) means
                                // saved and triggers login, and "-1" (anything below 0) or null
                                // shows the save-error toast.
                                if (tt != null)
                                {
                                    if (Integer.valueOf(tt) == 0)
                                    {
                                        Toast.makeText(app, "  نام کاربری یا شماره موبایل وجود دارد لطفا نام کاربری دیگری برگزینید", Toast.LENGTH_LONG).show();
                                    } else if (Integer.valueOf(tt) > 0)
                                    {
                                        Toast.makeText(app, "ذخیره شد", Toast.LENGTH_LONG).show();
                                        executeLoginRegister(register_username_value.getText().toString(), register_password_value.getText().toString());
                                        finish();
                                    } else
                                    {
                                        Toast.makeText(app, "اشکال در ذخیره", Toast.LENGTH_LONG).show();

                                    }
                                } else
                                {
                                    Toast.makeText(app, "اشکال در ذخیره", Toast.LENGTH_LONG).show();

                                }

                            }

                            @Override
                            public void onError(String message) {
                                pgsBar.dismiss();
                                Log.d("AAABBBB", message);
                                Toast.makeText(app, message, Toast.LENGTH_LONG).show();
                            }
                        }, service11.InsertUser, username_value.getText().toString(), register_family_value.getText().toString(), "00", register_mobile_number_value.getText().toString(), register_email_value.getText().toString(), encodedImage, register_username_value.getText().toString(), register_password_value.getText().toString());
                    }
                }
            }
        });

        // Opens the system picker over external images; the chosen item comes back in
        // onActivityResult under RESULT_LOAD_IMAGE.
        TextView btnimg = (TextView) findViewById(R.id.buttonLoadPicture);
        btnimg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(
                        Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.
                                EXTERNAL_CONTENT_URI);

                startActivityForResult(i, RESULT_LOAD_IMAGE);
            }
        });

    }

    @OnClick(R.id.register_back_from_application)
    public void register_back_from_application(View view) {
        onBackPressed();
    }

    /**
     * The back key only runs the exit transition; super.onBackPressed is not called, so if
     * exitTransition is null the press does nothing.
     */
    @Override
    public void onBackPressed() {
        if (exitTransition != null) exitTransition.exit(activity);
    }

    /**
     * The picture preview, shared by the loaded profile picture and the gallery pick.
     */
    ImageView imageView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a null intent leaves the preview and
        // encodedImage unchanged.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK
                && null != data)
        {
            Uri selectedImage = data.getData();
            // Resolves the content URI to a filesystem path through the MediaStore DATA column,
            // because the size check works on a File.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // A missing cursor, an empty result or a null path all return silently with nothing
            // changed.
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
            // Integer division by 1024 rounds down. A 102400-byte file gives 100 and is accepted,
            // and so does a 103423-byte one; a 103424-byte file gives 101 and is rejected with a
            // toast.
            if ((imgfile.length() / 1024) > 100)
            {
                Toast.makeText(ActivityRegister.this, "لظفا حجم تصویر کمتر از 100 k  باشد ", Toast.LENGTH_LONG).show();
            } else
            {
                // The preview is decoded from the file path, while the encoded copy is decoded
                // separately from the content URI stream.
                imageView.setImageBitmap(BitmapFactory.decodeFile(picturePath));
                try {
                    // If opening or reading the stream throws an IOException, the preview still
                    // shows the new picture but encodedImage keeps its earlier value.
                    InputStream imageStream = getContentResolver().openInputStream(selectedImage);
                    try {
                        final Bitmap selectedImage2 = BitmapFactory.decodeStream(imageStream);
                        encodedImage = encodeImage(selectedImage2);
                    } finally {
                        imageStream.close();
                    }
                } catch (IOException e) {

                }
            }

        }
    }

    /**
     * Returns the byte length of the file at the URI's path as a decimal string;
     * java.io.File.length gives 0 when no file exists at that path.
     */
    private String getDropboxIMGSize(Uri uri) {

        String size = Long.toString(new File(uri.getPath()).length());
        return size;
    }

    /**
     * Reads an image file from a path and returns it as Base64 text in the same JPEG form as the
     * Bitmap overload.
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
     * Compresses to JPEG at quality 100 and Base64-encodes with DEFAULT flags, which wrap the
     * output into lines. This is the form sent in the image argument of both requests.
     */
    private String encodeImage(Bitmap bm) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        String encImage = Base64.encodeToString(b, Base64.DEFAULT);

        return encImage;
    }

    /**
     * Confirms leaving the profile. "Yes" wipes the local library data and saved preferences and
     * returns to ActivityLogin; "No" just closes this screen.
     */
    public void open() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("در صورت خروج از پروفایل تمام اطلاعات شما پاک می شود. آیا اطمینان دارید؟");
        alertDialogBuilder.setPositiveButton("بله",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        try {
                            // Clears the five local DBFlow tables before the preferences are
                            // removed; any exception in this block stops the sequence, shows an
                            // error toast and keeps the screen open.
                            Delete.tables(
                                    BookContentLists.class,
                                    BooksCategories.class,
                                    ContentBookmarks.class,
                                    Contents.class,
                                    ContentInformation.class);
                            SharedPreference1 nnn = new SharedPreference1();
                            nnn.removeValue(context);
                            Intent intent = new Intent(ActivityRegister.this, ActivityLogin.class);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {

                            Toast.makeText(ActivityRegister.this, "اشکال در عملیات", Toast.LENGTH_LONG).show();
                        }
                    }
                });

        // Declining still finishes the activity, so the user leaves the edit screen without being
        // logged out.
        alertDialogBuilder.setNegativeButton("خیر",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show alert
        alertDialog.show();

    }


    /**
     * Holds only the most recently created progress dialog; each CreateProgressDialog call
     * replaces the reference.
     */
    private ProgressDialog pgsBar;

    /**
     * Non-cancelable spinner, so the user cannot dismiss it while a request is running; the
     * callbacks must dismiss it.
     */
    private void CreateProgressDialog() {
        pgsBar = new ProgressDialog(this);
        pgsBar.setIndeterminate(false);
        pgsBar.setMessage("در حال ارسال  داده ...");
        pgsBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pgsBar.setCancelable(false);
        pgsBar.setMax(100);

        pgsBar.show();
    }

    /**
     * Dismissing before super.onDestroy avoids leaking a dialog window that is still attached to a
     * finished activity.
     */
    @Override
    protected void onDestroy() {
        if (pgsBar != null && pgsBar.isShowing()) {
            pgsBar.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Uses the full-string match of the platform email pattern, so surrounding text makes the
     * address fail.
     */
    boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Logs in with the given credentials through app.callLogin. Only when both ishelpMe1 and
     * ishelpMe2 are true does it open ActivityMain; otherwise a wrong-credentials toast is shown.
     */
    private void executeLoginRegister(String username, String pass) {
        CreateProgressDialog();
        final RahtooShe app = (RahtooShe) getApplication();
        // callLogin is called with only the listener, so the credentials have to be stored on the
        // application object first.
        app.setUsername(username);
        app.setPassword(pass);
        // A second dialog alongside pgsBar; both are dismissed on success, while onError dismisses
        // only this one.
        final ProgressDialog progressDialog = new SamtaProgressDialog(this);
        app.callLogin(new OnCompleteListener<helpMe>() {
            @Override
            public void onComplete(helpMe result) {
                progressDialog.dismiss();
                pgsBar.dismiss();
                if (result.ishelpMe1())
                {
                    if (result.ishelpMe2())
                    {

                        startActivity(new Intent(ActivityRegister.this, ActivityMain.class));
                        finish();
                    } else
                    {
                        Toast.makeText(ActivityRegister.this, " نام کاربری یا کلمه عبور اشتباه است", Toast.LENGTH_LONG).show();
                    }
                    // When ishelpMe1 is true, the activity finishes whether or not ishelpMe2 also
                    // held.
                    finish();
                } else
                {
                    Toast.makeText(ActivityRegister.this, "نام کاربری یا کلمه عبور اشتباه است", Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onError(String message) {
                // On a login error only the message toast is shown; the screen was already asked
                // to finish by the save handler that called this method.
                progressDialog.dismiss();
                Toast.makeText(ActivityRegister.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
