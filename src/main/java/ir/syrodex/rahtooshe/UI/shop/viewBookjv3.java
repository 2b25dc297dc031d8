/*
 * Shows one book's details, passed in as intent string extras, and lets the user add that book to
 * the local store. onCreate fills the text views and decodes a Base64 cover image, and it relabels
 * the button if a stored ContentInformation row already has the book's id. A click checks
 * connectivity, the id and the stored rows, shows a blocking spinner, then asks the application's
 * service wrapper for the book. The callback dismisses the spinner and passes the Base64 payload
 * to DownloadFileFromURL, which writes it to a cache file, parses it into the database, deletes
 * the file and returns to ActivityMain. The field idid carries the book id through all of these
 * steps.
 */
package ir.syrodex.rahtooshe.UI.shop;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;

import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import ir.syrodex.rahtooshe.ActivityMain;
import ir.syrodex.rahtooshe.CoreApplication.Commons.ParseContent;
import ir.syrodex.rahtooshe.CoreApplication.Commons.PersianFontType;
import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.FontAwesome;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.jSource.ClsObjectu6f1_Books_Download;
import ir.syrodex.rahtooshe.jSource.OnCompleteListener;
import ir.syrodex.rahtooshe.jSource.service11;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class viewBookjv3 extends AppCompatActivity {

    /* id of the progress dialog created in onCreateDialog */
    public static final int progress_bar_type = 0;
    private FragmentTransaction transaction;
    /**
     * Book id parsed from the idid extra; 0 stands for no usable selection, and the same value is
     * sent to the service as text and later passed to readContent.
     */
    Integer idid;
    TextView txt12, txt22, txt32, txt44;
    ProgressBar pr;
    ImageView img1112;
    /**
     * Spinner shown while the service request runs; CreateProgressDialog sets it and both service
     * callbacks dismiss it, so it has to exist before the request is made.
     */
    ProgressDialog progressdialog;
    FontAwesome btn_download;
    Handler handler = new Handler();
    int status = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_bookjv4);
        txt12=(TextView)findViewById(R.id.txt12);
        txt22 = (TextView)findViewById(R.id.txt22);
        txt32 = (TextView)findViewById(R.id.txt32);
        txt44 = (TextView)findViewById(R.id.txt44);
        img1112=(ImageView)findViewById(R.id.img1112);
        btn_download=(FontAwesome) findViewById(R.id.btn_download);
        pr=(ProgressBar)findViewById(R.id.loadProgressBar2);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            // Each missing extra falls back to the string "5"; a1 to a3 fill the title, author and
            // publisher views, a4 carries the Base64 cover and a5 the text for txt44.
            String myInt1 = bundle.getString("a1", "5");
            String myInt2 = bundle.getString("a2", "5");
            String myInt3 = bundle.getString("a3", "5");
            String myInt4 = bundle.getString("a4", "5");
            String myInt5 = bundle.getString("a5", "5");
            // The id arrives as text: a missing extra gives 0, while a value that is not a decimal
            // integer makes Integer.valueOf throw NumberFormatException.
            idid=Integer.valueOf(bundle.getString("idid", "0"));
            try{
                // Scans every stored ContentInformation row, and a row with the same id changes
                // the button text to an already-in-list note; a query failure is swallowed and the
                // button keeps its layout text.
                List<ContentInformation> contents = SQLite.select().from(ContentInformation.class).queryList();
                for (ContentInformation item : contents)
                {
                    if (item.getId() == idid)
                    {
                        btn_download.setText("در لیست موجود است");
                    }
                }
            }catch (Exception ex){

            }
            TextView book_name_label = (TextView) findViewById(R.id.book_name_label);
            TextView author_name_label = (TextView) findViewById(R.id.author_name_label);
            TextView nasher_name_label = (TextView) findViewById(R.id.nasher_name_label);

            Utils.overrideFonts(this.getBaseContext(), book_name_label, PersianFontType.SHABNAM_BOLD);
            Utils.overrideFonts(this.getBaseContext(), txt12, PersianFontType.SHABNAM);

            Utils.overrideFonts(this.getBaseContext(), author_name_label, PersianFontType.SHABNAM_BOLD);
            Utils.overrideFonts(this.getBaseContext(), txt22, PersianFontType.SHABNAM);

            Utils.overrideFonts(this.getBaseContext(), nasher_name_label, PersianFontType.SHABNAM_BOLD);
            Utils.overrideFonts(this.getBaseContext(), txt32, PersianFontType.SHABNAM);
            {
                txt12.setText(myInt1.toString());
                txt22.setText(myInt2.toString());
                // txt32 sits by the publisher label; txt44 holds the description.
                txt32.setText(myInt3.toString());
                txt44.setText(myInt5.toString());
                // The cover arrives as Base64 and is decoded to raw bytes; if those bytes do not
                // form a decodable image, BitmapFactory returns null and the image view is left
                // empty.
                byte[] decodedString = Base64.decode(myInt4.toString(), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                img1112.setImageBitmap(decodedByte);
            }
        }
        // The checks run in order: network first, then a nonzero id, then a fresh scan of stored
        // rows, and only after that the spinner and the service request. Each failed check ends
        // with a toast and makes no request.
        btn_download.setOnClickListener(new View.OnClickListener(){
            public void onClick(View arg0) {
                if (isnetwork2()) {
                    if (idid != 0) {
                        List<ContentInformation> contents = SQLite.select().from(ContentInformation.class).queryList();
                        for (ContentInformation item : contents) {
                            if (item.getId() == idid) {
                                Toast.makeText(viewBookjv3.this, "کتاب در لیست افزوده شده است", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                        // Shown before the request and not cancelable, so it stays up until
                        // the reply dismisses it.
                        CreateProgressDialog();


                        try {
                            RahtooShe app2 = (RahtooShe) getApplication();
                            // The request names service11.GetBook and passes the id as a string,
                            // and the listener's onComplete or onError handles the reply.
                            // Exceptions thrown while placing the request are caught and ignored.
                            app2.callServiceWrapper222(new OnCompleteListener<ClsObjectu6f1_Books_Download>() {
                                @Override
                                public void onComplete(ClsObjectu6f1_Books_Download result) {
                                    // Only the first entry of the result list is used, cast to
                                    // BookData; its blob value is the Base64 book body that the
                                    // task below decodes.
                                    ClsObjectu6f1_Books_Download.BookData tmp = (ClsObjectu6f1_Books_Download.BookData) result.getListt().get(0);
                                    progressdialog.dismiss();
                                    // The blob becomes f_url[0] in doInBackground, and the task's
                                    // own dialog takes over from the spinner that was just
                                    // dismissed.
                                    new DownloadFileFromURL().execute(tmp.getblobvalue());
                                }

                                @Override
                                public void onError(String message) {
                                    // On failure the spinner is dismissed and the message goes
                                    // only to the log, so the user stays on this screen without a
                                    // toast.
                                    progressdialog.dismiss();
                                    Log.d("AAABBBB", message);
                                }
                            }, service11.GetBook, String.valueOf(idid));

                        } catch (Exception ex) {

                        }
                    }
                    else
                    {
                        Toast.makeText(viewBookjv3.this,"اشکال در انتخاب کتاب",Toast.LENGTH_LONG).show();

                    }
                }
                else
                {
                    Toast.makeText(viewBookjv3.this,"اتصال اینترنت را بررسی کنید",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Builds a new spinner that cannot be cancelled, stores it in the progressdialog field and
     * shows it at once; the service callbacks dismiss whichever dialog that field holds when they
     * run.
     */
    public void CreateProgressDialog() {
        progressdialog = new ProgressDialog(this);
        progressdialog.setIndeterminate(false);
        progressdialog.setMessage("در حال دانلود کتاب ...");
        progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressdialog.setCancelable(false);
        progressdialog.setMax(100);
        progressdialog.show();
    }

    public void ShowProgressDialog() {
        status = 0;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (status < 100) {
                    status += 1;
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressdialog.setProgress(status);

                            if (status == 100) {
                                progressdialog.dismiss();
                            }
                        }
                    });
                }
            }
        }).start();
    }
    // Progress Dialog
    private ProgressDialog pDialog;
    /**
     * Showing Dialog
     * */
    @Override
    protected Dialog onCreateDialog(int id) {
        // showDialog calls this the first time id 0 is requested, and the activity keeps the
        // returned dialog so that dismissDialog(progress_bar_type) in onPostExecute can close it;
        // any other id yields null.
        switch (id) {
            case progress_bar_type: // we set this to 0
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("در حال افزودن کتاب ...");

                pDialog.setIndeterminate(false);
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                pDialog.setCancelable(false);
                pDialog.show();
                return pDialog;
            default:

        }
        return null;
    }
    /**
     * Background task that saves the received book and imports it
     * */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // showDialog runs on the UI thread before doInBackground starts, so the adding dialog
            // stays visible for the whole decode, write and parse sequence.
            showDialog(progress_bar_type);
        }

        /**
         * Decodes the book into a temporary file, imports it and deletes the file
         * */
        @Override
        protected String doInBackground(String... f_url) {
            try {
                 {
                    // The whole payload is decoded in memory and written to Sam1.txt in the cache
                    // directory, and the fixed name means each run overwrites the previous file.
                    // If writing fails the method returns null early, and onPostExecute still
                    // runs.
                    byte[] decodedString = Base64.decode(f_url[0], Base64.DEFAULT);
                    File file = new File(getCacheDir(), "Sam1.txt");
                    try {
                        file.createNewFile();
                        FileOutputStream fileoutputstream = new FileOutputStream(file);
                        fileoutputstream.write(decodedString);
                        fileoutputstream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;


                    }
                }
                try {
                    // prepareFile reads the cache file by its absolute path and returns its
                    // content as a string; readContent builds an object from that content and
                    // idid, and writeToDatabase stores it. Any failure in this block is swallowed,
                    // so the flow goes on to deletion.
                    String bookContent = new ParseContent().prepareFile(getApplicationContext(), new File(getCacheDir(), "Sam1.txt").getAbsolutePath(), false);
                    (new ParseContent().readContent(bookContent, idid)).writeToDatabase();
                    Toast.makeText(viewBookjv3.this, "کتاب افزوده شد", Toast.LENGTH_LONG).show();
                }catch (Exception ex){
                }

                try {
                    // The temporary file is deleted whether or not parsing succeeded.
                    new File(getCacheDir(), "Sam1.txt").delete();

                }catch (Exception ee){
                }

            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e.getMessage()));
            }

            // The result is always null, and onPostExecute does not use it.
            return null;
        }

        /**
         * Updating progress bar
         * */
        @Override
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task
         * Dismiss the progress dialog
         * **/
        @Override
        protected void onPostExecute(String file_url) {
            // dismiss the dialog after the book was added
            dismissDialog(progress_bar_type);

            // Runs after doInBackground in every case; it then opens ActivityMain and calls
            // finish, so pressing Back does not return to this screen.
            Toast.makeText(viewBookjv3.this, "کتاب افزوده شد", Toast.LENGTH_LONG).show();
            Intent i = new Intent(viewBookjv3.this, ActivityMain.class);
            startActivity(i);
            finish();
        }

    }
    private boolean isnetwork2() {
        // Returns true only when the mobile or the Wi-Fi network reports CONNECTED. A null
        // NetworkInfo, as on a device without that network type, counts as not connected, and
        // other network types are not checked.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean mobileConnected = mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED;
        return  (mobileConnected || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED));
    }
}
