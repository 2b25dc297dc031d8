/*
 * Shows one shop book passed in the "item" string-list extra and lets the user add it to the local
 * library. onCreate fills the text views from fixed indexes of that list and decodes index 7 as a
 * Base64 image. Tapping the download icon first scans all ContentInformation rows for the book's
 * id and stops with a toast if it is already stored. Otherwise it shows a progress dialog and asks
 * the application's service wrapper for GetBook. The callback decodes the first returned blob,
 * writes it to a file and passes it through ParseContent into the database. The dialog runs on its
 * own timer, not on the download's progress.
 */
package ir.syrodex.rahtooshe.UI.shop;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raizlabs.android.dbflow.sql.language.SQLite;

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
import java.util.ArrayList;
import java.util.List;

public class ActivityAddBookJ extends AppCompatActivity {
    private ImageView imageView;
    private TextView book_name_value_j2, author_name_value_j2, nasher_name_value_j2, explain_value_j2, money_name_value_j2;
    private int idBook ;
    private FontAwesome book_download_j2;
    /**
     * Created by CreateProgressDialog and read by ShowProgressDialog, so the two must be called in
     * that order.
     */
    ProgressDialog progressdialog;
    /**
     * Created during activity construction on the main thread, so runnables posted from the timer
     * thread run on the UI thread and may touch the dialog.
     */
    Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_book_j);


        imageView = (ImageView) findViewById(R.id.book_image_j2);
        book_name_value_j2 = (TextView) findViewById(R.id.book_name_value_j2);
        author_name_value_j2 = (TextView) findViewById(R.id.author_name_value_j2);
        nasher_name_value_j2 = (TextView) findViewById(R.id.nasher_name_value_j2);
        explain_value_j2 = (TextView) findViewById(R.id.explain_value_j2);
        money_name_value_j2 = (TextView) findViewById(R.id.money_name_value_j2);


        // Indexes used: 0 book id, 2 to 6 the money, title, author, publisher and explanation
        // views, 7 the Base64 image; a null extra or fewer than eight entries throws here.
        final ArrayList<String> tmp = getIntent().getStringArrayListExtra("item");
        book_name_value_j2.setText(String.valueOf(tmp.get(3)));
        author_name_value_j2.setText(String.valueOf(tmp.get(4)));
        nasher_name_value_j2.setText(String.valueOf(tmp.get(5)));
        explain_value_j2.setText(String.valueOf(tmp.get(6)));
        money_name_value_j2.setText(String.valueOf(tmp.get(2)));

        Utils.overrideFonts(ActivityAddBookJ.this, findViewById(R.id.book_name_value_j2), PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(ActivityAddBookJ.this, findViewById(R.id.author_name_value_j2), PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(ActivityAddBookJ.this, findViewById(R.id.nasher_name_value_j2), PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(ActivityAddBookJ.this, findViewById(R.id.explain_value_j2), PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(ActivityAddBookJ.this, findViewById(R.id.money_name_value_j2), PersianFontType.SHABNAM);

        book_download_j2 = (FontAwesome) findViewById(R.id.book_download_j2);
        byte[] decodedString = Base64.decode(String.valueOf(tmp.get(7)), Base64.DEFAULT);
        // decodeByteArray returns null for bytes it cannot decode, and setImageBitmap(null) then
        // leaves the image empty.
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

        imageView.setImageBitmap(decodedByte);

        book_download_j2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads every stored book and compares ids in memory. For example, if item 0 is
                // "12" and a row with id 12 exists, the user sees the toast and no request is
                // made.
                List<ContentInformation> contents =
                        SQLite.select().from(ContentInformation.class)
                                .queryList();

                for (ContentInformation item : contents){
                    if (item.getId() == Integer.valueOf(tmp.get(0))){
                        Toast.makeText(ActivityAddBookJ.this, "کتاب در لیست افزوده شده است", Toast.LENGTH_LONG).show();
                        return;
                    }
                }//end for (ContentInformation item : contents){

                // Create must come first, because ShowProgressDialog captures whatever
                // progressdialog holds at that moment.
                CreateProgressDialog();
                ShowProgressDialog();

                try{

                    RahtooShe app = (RahtooShe) getApplication();
                    app.callServiceWrapper222(new OnCompleteListener<ClsObjectu6f1_Books_Download>() {
                        @Override
                        public void onComplete(ClsObjectu6f1_Books_Download result) {
                            // Only the first entry of the result is used; an empty list is
                            // ignored.
                            if (result.getListt().size() == 0)
                                return;
                            ClsObjectu6f1_Books_Download.BookData tmp = result.getListt().get(0);
                            byte[] decodedString = Base64.decode(tmp.getblobvalue(), Base64.DEFAULT);

                            // Fixed name, so each download overwrites the previous one;
                            // createNewFile does nothing if the file exists, and FileOutputStream
                            // truncates it.
                            File file = new File(getFilesDir(), "Sam1.txt");

                            try {
                                file.createNewFile();
                                FileOutputStream fileoutputstream = new FileOutputStream(file);
                                fileoutputstream.write(decodedString);
                                fileoutputstream.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A write failure ends the callback before any database write; the
                                // dialog keeps running on its timer.
                                return;
                            }

                            try {
                                // The returned string, together with the server's book id cast to
                                // int, is what readContent parses before writeToDatabase stores
                                // the book.
                                String s = new ParseContent().prepareFile(
                                        getApplicationContext(),
                                        file.getAbsolutePath(),
                                        false);

                                new ParseContent().readContent(s, (int) tmp.getId()).writeToDatabase();

                                Toast.makeText(ActivityAddBookJ.this, "کتاب افزوده شد", Toast.LENGTH_LONG).show();
                            }catch (Exception e){

                            }


                        }

                        @Override
                        public void onError(String message) {
                            // Service errors are only logged; the user gets no message and the
                            // dialog runs to its end.
                            Log.d("AAABBBB",message);
                        }
                    }, service11.GetBook, String.valueOf(tmp.get(0)));



                }catch (Exception ex){
                }

            }
        });


    }

    /**
     * Builds a horizontal bar with range 0 to 100 that the user can cancel, and shows it at once.
     */
    public void CreateProgressDialog()
    {
        progressdialog = new ProgressDialog(ActivityAddBookJ.this);
        progressdialog.setIndeterminate(false);
        progressdialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressdialog.setCancelable(true);
        progressdialog.setMax(100);
        progressdialog.show();
    }

    /**
     * A background thread counts from 1 to 100 and sleeps 200 ms per step, posting each value to
     * the UI thread; value 100 dismisses the dialog after about 20 seconds.
     */
    public void ShowProgressDialog()
    {
        // Held in a final local so the thread keeps driving this dialog even if another tap
        // replaces progressdialog.
        final ProgressDialog dialog = progressdialog;
        new Thread(new Runnable() {
            int progress = 0;
            public void run() {
                while (progress < 100) {
                    progress++;
                    // Copied to a final local because progress changes again before the posted
                    // runnable runs.
                    final int value = progress;
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        // An interrupt only shortens that one step; the loop carries on counting.
                        e.printStackTrace();
                    }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.setProgress(value);
                            if(value == 100)
                                dialog.dismiss();
                        }
                    });
                }
            }
        }).start();
    }


}
