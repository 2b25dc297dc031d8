/*
 * Fragment form of the book screen: onCreateView fills the title, author and publisher views and a
 * Base64 cover from its arguments, and the download button requests the book. A click checks the
 * id and the stored ContentInformation rows, then opens a cancelable horizontal progress bar that
 * ShowProgressDialog advances on a timer while the service request is made. The onComplete
 * callback decodes the returned Base64 blob into a cache file and hands its path to
 * ParseContent.prepareFile. The fields idid and progressdialog carry state from view creation and
 * dialog setup into the click handler and the timer thread.
 */
package ir.syrodex.rahtooshe.UI.shop;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import java.util.List;

public class viewbookjv2 extends Fragment {


   TextView txt12,txt22,txt32;
    /**
     * Book id parsed from the idid argument, which defaults to 0; the click handler treats 0 as no
     * valid selection.
     */
    Integer idid;
    ProgressDialog progressdialog;
    FontAwesome btn_download;
    ProgressBar pr;
    ImageView img1112;
     /**
      * The Handler is created along with the fragment, so it binds to the looper of the thread
      * that constructs it, and the timer posts its dialog updates through it.
      */
     Handler handler = new Handler();

    public viewbookjv2() {
        // Required empty public constructor
    }

    /**
     * Replaces the progressdialog field with a new horizontal bar from 0 to 100 that the user may
     * cancel; ShowProgressDialog reads this field, so this method has to run first.
     */
    public void CreateProgressDialog() {
        progressdialog = new ProgressDialog(getActivity());
        progressdialog.setIndeterminate(false);
        progressdialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressdialog.setCancelable(true);
        progressdialog.setMax(100);
        progressdialog.show();
    }

    public void ShowProgressDialog() {

        // The dialog is captured in a final local, so the timer keeps driving the one created just
        // before it even if a later click reassigns progressdialog.
        final ProgressDialog dialog = progressdialog;
        new Thread(new Runnable() {
            @Override
            public void run() {
                int step = 0;
                // The loop takes one step every 200 ms for 100 steps, so the bar goes from 1 to
                // 100 over about 20 seconds and reads about 50 after 10 seconds, whatever the
                // state of the request.
                while (step < 100) {
                    step += 1;
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // step keeps changing, so each posted Runnable gets its own final copy; the
                    // inner class could not read the loop variable otherwise.
                    final int shown = step;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.setProgress(shown);

                            // The last step, 100, closes the dialog, and this is the only place
                            // the fragment dismisses it.
                            if (shown == 100) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_viewbookjv3, container, false);
        txt12=(TextView)view.findViewById(R.id.txt12);
        txt22 = (TextView)view.findViewById(R.id.txt22);
        txt32 = (TextView)view.findViewById(R.id.txt32);
        img1112=(ImageView)view.findViewById(R.id.img1112);
        btn_download=(FontAwesome) view.findViewById(R.id.btn_download);
        pr=(ProgressBar)view.findViewById(R.id.loadProgressBar2);
        Bundle bundle = getArguments();
        if(bundle != null)
        {
            // A missing argument falls back to "5". a4 carries the Base64 cover, and if its bytes
            // are not an image, decodeByteArray returns null and the image stays empty.
            String myInt1 = bundle.getString("a1", "5");
            String myInt2 = bundle.getString("a2", "5");
            String myInt3 = bundle.getString("a3", "5");
            String myInt4 = bundle.getString("a4", "5");
            idid=Integer.valueOf(bundle.getString("idid", "0"));

            TextView book_name_label = (TextView) view.findViewById(R.id.book_name_label);
            TextView author_name_label = (TextView) view.findViewById(R.id.author_name_label);
            TextView nasher_name_label = (TextView) view.findViewById(R.id.nasher_name_label);

            Utils.overrideFonts(getContext(), book_name_label, PersianFontType.SHABNAM_BOLD);
            Utils.overrideFonts(getContext(), txt12, PersianFontType.SHABNAM);

            Utils.overrideFonts(getContext(), author_name_label, PersianFontType.SHABNAM_BOLD);
            Utils.overrideFonts(getContext(), txt22, PersianFontType.SHABNAM);

            Utils.overrideFonts(getContext(), nasher_name_label, PersianFontType.SHABNAM_BOLD);
            Utils.overrideFonts(getContext(), txt32, PersianFontType.SHABNAM);
            {
                txt12.setText(myInt1.toString());
                txt22.setText(myInt2.toString());
                txt32.setText(myInt3.toString());
                byte[] decodedString = Base64.decode(myInt4.toString(), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                img1112.setImageBitmap(decodedByte);
            }
        }
        btn_download.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // A zero id shows an error toast and stops; otherwise any stored row with the same
                // id shows an already-added toast and stops. No connectivity check is made here.
                if (idid!=0)
                {
                    List<ContentInformation> contents = SQLite.select().from(ContentInformation.class).queryList();
                    for (ContentInformation item : contents)
                    {
                        if (item.getId()==idid)
                        {
                            Toast.makeText(getActivity(),"کتاب در لیست افزوده شده است", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                }
                else {
                    Toast.makeText(getActivity(), "اشکال در انتخاب کتاب", Toast.LENGTH_LONG).show();
                    return;
                }
                // The dialog has to exist before ShowProgressDialog captures it, so these two
                // calls must stay in this order.
                CreateProgressDialog();
                ShowProgressDialog();


                try {
                    RahtooShe app2 = (RahtooShe) getActivity().getApplication();
                    // Asks for service11.GetBook with the id as text; exceptions raised while
                    // placing the request are caught and ignored, and the timed dialog keeps
                    // running.
                    app2.callServiceWrapper222(new OnCompleteListener<ClsObjectu6f1_Books_Download>() {
                        @Override
                        public void onComplete(ClsObjectu6f1_Books_Download result) {
                            // An empty list, or a fragment no longer attached when the reply
                            // arrives, ends the callback here.
                            if (getActivity() == null || result.getListt().isEmpty()) {
                                return;
                            }
                            ClsObjectu6f1_Books_Download.BookData tmp = (ClsObjectu6f1_Books_Download.BookData) result.getListt().get(0);
                            // The blob of the first result entry is Base64-decoded in full and
                            // written to Sam1.txt in the activity's cache directory, overwriting
                            // any earlier file. A write failure prints the stack trace and ends
                            // the callback without a toast.
                            byte[] decodedString = Base64.decode(tmp.getblobvalue(), Base64.DEFAULT);
                            File file = new File(getActivity().getCacheDir(), "Sam1.txt");
                            try {
                                file.createNewFile();
                                FileOutputStream fileoutputstream = new FileOutputStream(file);
                                 fileoutputstream.write(decodedString);
                                fileoutputstream.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;



                            }
                            File hhh;
                            try {
                                // Reopens the same cache path, and prepareFile receives its
                                // absolute path; a success toast follows when prepareFile returns
                                // normally.
                                hhh = new File(getActivity().getCacheDir(), "Sam1.txt");
                                try {
                                    // A failure here is logged and an error toast is shown.
                                    new ParseContent().prepareFile(getActivity().getApplicationContext(), hhh.getAbsolutePath(), false);
                                    Toast.makeText(getActivity(),"کتاب uuuuافزوده شد", Toast.LENGTH_LONG).show();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    Toast.makeText(getActivity(), "اشکال در افزودن کتاب", Toast.LENGTH_LONG).show();
                                }

                            }catch (Exception ex){

                            }

                        }

                        @Override
                        public void onError(String message) {
                            // Errors are only logged, and the timed dialog keeps advancing until
                            // it dismisses itself at 100.
                            Log.d("AAABBBB", message);
                        }
                    }, service11.GetBook, String.valueOf(idid));

                } catch (Exception ex) {

                }
            }
        });


        // The inflated view becomes the fragment's UI, and the listener above keeps references to
        // its child views.
        return view;
    }

}
