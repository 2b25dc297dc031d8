/*
 * Lists shared items fetched from a service, keeps only those whose data type is "3.0", and lets
 * the user view, delete or download each one. onCreate sizes the add button, creates two folders
 * on external storage and calls FillList, whose callback builds a ReportAdapter and swaps the
 * loading bar for the list. Each row gets an AllOnClickListener bound to its position. That
 * listener shows a detail dialog, confirms and calls the delete service, or asks the download
 * service for an address and starts DownloadFileFromURL. The task reports progress into pDialog,
 * which onCreateDialog creates when showDialog is called.
 */
package ir.syrodex.rahtooshe.samta;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ir.syrodex.helpConst;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.samta.domain.DispatchMobaleghShare;
import ir.syrodex.rahtooshe.util.Common;
import ir.syrodex.rahtooshe.util.HtmlTextViewHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class ManbarV02 extends SamtaActivity  {
    ListView listView;
    /**
     * Reassigned on every ReportAdapter.getView call, so it holds the title view of the row
     * rendered last.
     */
    TextView f1;
    TextView f2;
    /**
     * Created in onCreateDialog and updated from DownloadFileFromURL.onProgressUpdate, so
     * showDialog must run before any progress is published.
     */
    private ProgressDialog pDialog;

    /**
     * Dialog id passed to showDialog and dismissDialog and matched in onCreateDialog.
     */
    public static final int progress_bar_type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_content_manbar);

        // Turns off StrictMode detection for the main thread, so disk or network work done there
        // is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);


        listView = (ListView) findViewById(android.R.id.list);
        listView.setDivider(new ColorDrawable(0));

        ImageButton btnAdd = (ImageButton) findViewById(R.id.battleAddBtn3);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int myHight = dm.heightPixels;
        int myWidth = dm.widthPixels;

        // The add button is made square with a side of one sixth of the screen width; for example,
        // 1080 px wide gives 180 px.
        int mywith = myWidth / 6;

        btnAdd.getLayoutParams().width = mywith;
        btnAdd.getLayoutParams().height = mywith;


        File folder = new File(Environment.getExternalStorageDirectory()
                .toString()
                + File.separator
                + helpConst.nameMainFolder
                + File.separator
                + helpConst.nameVoice);
        // mkdirs returns false without failing when the folder already exists, so this runs safely
        // on every start.
        folder.mkdirs();

        // Same path DownloadFileFromURL writes into; FileOutputStream does not create parent
        // folders, so this folder must exist before a download.
        folder = new File(Environment.getExternalStorageDirectory()
                .toString()
                + File.separator
                + helpConst.nameMainFolder
                + File.separator
                + "SamtaDownload");
        folder.mkdirs();

        // Asynchronous; the list stays hidden behind the loading bar until the service answers.
        FillList();


        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Finishing first removes this list, so going back from the add screen does not
                // return to this instance.
                finish();
                startActivity(new Intent(getBaseContext(), manbar_only_add.class));

            }
        });

    }


    /**
     * Showing Dialog
     * */
    @Override
    protected Dialog onCreateDialog(int id) {
        // showDialog calls this only the first time for an id; the max of 100 matches the
        // percentages published by the download task.
        switch (id) {
            case progress_bar_type:
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("Downloading file. Please wait...");
                pDialog.setIndeterminate(false);
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pDialog.setCancelable(true);
                pDialog.show();
                return pDialog;
            default:
                return null;
        }
    }


    private void FillList() {

        try {

            getSamtaApp().callServiceWrapper2_S(new OnCompleteListener<DispatchMobaleghShare>() {
                @Override
                public void onComplete(DispatchMobaleghShare result) {
                    // keep only the items whose data type is "3.0"
                    List<DispatchMobaleghShare.Certifyy> temp=new ArrayList<>();
                    // Non-matching items are collected first and removed after the loop, because
                    // removing during a for-each over the same list would throw
                    // ConcurrentModificationException.
                    for( DispatchMobaleghShare.Certifyy c : result.getListt())
                    {
                        if(!c.getDataType().equals("3.0"))
                            temp.add(c);
                    }

                    result.getListt().removeAll(temp);

                    // The adapter shares this filtered list, so adapter.remove in the delete
                    // callback also changes it.
                    ReportAdapter adapter = new ReportAdapter(result);
                    listView.setAdapter(adapter);
                    // Runs only in onComplete; on error the loading bar stays and the list remains
                    // hidden.
                    ManbarV02.this.findViewById(R.id.loadProgressBar).setVisibility(View.GONE);
                    ManbarV02.this.findViewById(android.R.id.list).setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(String message) {
                    Log.d("AAABBBB", message);
                    Toast.makeText(getSamtaApp(), message, Toast.LENGTH_LONG).show();
                }
            }, Service.MobaleghSh);
        } catch (Exception e) {
            // Catches only exceptions thrown while starting the call, not those thrown later
            // inside the callbacks.
            Toast.makeText(this,"er:134", Toast.LENGTH_SHORT).show();
        }
    }


    private String addRedTag(String text) {
        // htmlEncode makes markup characters in server text display literally, for example "a<b"
        // becomes "a&lt;b"; String.valueOf turns null into "null".
        return "<font color='red'>" + TextUtils.htmlEncode(String.valueOf(text)) + "</font>";
    }

    /**
     * Shows one row per field in the form "title : value", with the value in red.
     */
    private class DetailDialogAdapter extends ArrayAdapter<Spanned> {
        public DetailDialogAdapter(DispatchMobaleghShare.Certifyy detail) {
            super(ManbarV02.this, android.R.layout.simple_list_item_1);
            add("موضوع", detail.getSubject());
            add("فایل", detail.getFileName());
            add("شرح", detail.getDescription());
            add("تاریخ", detail.getMobaleghShareDate());
            add("زمان", detail.getMobaleghShareTime());

        }

        void add(String title, String text) {
            // Html.fromHtml turns the font tag into a color span, so each row item is a Spanned
            // rather than plain text.
            add(Html.fromHtml(title + " : " + addRedTag(text)));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getView(position, convertView, parent);
            // Setting the Spanned directly keeps its red color span on the row.
            view.setText(getItem(position));
            return view;
        }
    }

    private class ReportAdapter extends SamtaArrayAdapter<DispatchMobaleghShare.Certifyy> {
        public ReportAdapter(DispatchMobaleghShare certifyList) {
            super(ManbarV02.this, R.layout.listview_row_mostanad, R.id.F1_Mo, certifyList.getListt());
        }

        @Override
        public long getItemId(int position) {
            // The record id from the server; AllOnClickListener sends it to the delete service.
            return (((DispatchMobaleghShare.Certifyy) getItem(position)).getId());
        }

        private void setText(View view, int viewId, Spanned text) {
            TextView textView = (TextView) view.findViewById(viewId);
            textView.setText(text);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // super.getView inflates or reuses the row and fills F1_Mo, which is then overwritten
            // with the built title.
            View view = super.getView(position, convertView, parent);
            f1 = (TextView) view.findViewById(R.id.F1_Mo);


            DispatchMobaleghShare.Certifyy certify = (DispatchMobaleghShare.Certifyy) getItem(position);

            HtmlTextViewHelper helper = new HtmlTextViewHelper(getContext().getResources());

            // Title line: subject, a tab space, then date.
            helper
                    .addAttribute("موضوع:", certify.getSubject())
                    .addTabSpace()
                    .addAttribute("تاریخ:", certify.getMobaleghShareDate());
            f1.setText(helper.buildSpanned());

            helper.setHeightId(R.dimen.course_height);

            // clear is called before each block so that each TextView gets only its own content.
            helper.clear();

            helper.addImageAttribute("result", certify.getDescription());
            setText(view, R.id.M22, helper.buildSpanned());


            helper.clear();
            helper.addImageAttribute("download", "دانلود");
            setText(view, R.id.M33, helper.buildSpanned());



            helper.clear();
            helper.addImageAttribute("result", "نمایش");
            setText(view, R.id.M11, helper.buildSpanned());


            // One listener per row captures the position and this adapter; onClick picks the
            // action from the id of the clicked view.
            AllOnClickListener listener = new AllOnClickListener(position, this);
            view.findViewById(R.id.M11).setOnClickListener(listener);
            view.findViewById(R.id.tikk_mos).setOnClickListener(listener);
            view.findViewById(R.id.M33).setOnClickListener(listener);

            return view;
        }
    }

    /**
     * Takes two parameters, [0] the URL and [1] the file name. It returns the file name on success
     * and null on failure.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * Before starting background thread Show Progress Bar Dialog
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so pDialog exists before the first
            // progress update.
            showDialog(progress_bar_type);
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            File targetFile = null;
            InputStream input = null;
            OutputStream output = null;
            try {
                File downloadDir = new File(Environment.getExternalStorageDirectory()
                        .toString()
                        + File.separator
                        + helpConst.nameMainFolder
                        + File.separator
                        + "SamtaDownload");
                targetFile = new File(downloadDir, f_url[1]);
                // Rejects names that resolve outside the download folder. For example, "../x" has
                // a canonical path outside SamtaDownload and throws. The appended separator also
                // keeps a sibling such as "SamtaDownloadX" from passing the prefix test.
                if (!targetFile.getCanonicalPath().startsWith(downloadDir.getCanonicalPath() + File.separator)) {
                    throw new IOException("Invalid file name: " + f_url[1]);
                }

                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                // getting file length
                int lenghtOfFile = conection.getContentLength();

                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream to write file

                output = new FileOutputStream(targetFile);


                byte data[] = new byte[1024];

                long total = 0;

                // read returns -1 at end of stream; count bytes are written each pass, so a short
                // last read is written exactly.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0) {
                        // total is a long, so total * 100 cannot overflow for large files; for
                        // example, 512000 of 1024000 bytes publishes "50".
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    }

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                // The returned file name tells onPostExecute the download succeeded.
                return f_url[1];

            } catch (Exception e) {
                // A non-null output means the target file was opened, so the partial file is
                // closed and deleted.
                if (output != null) {
                    Common.closeQuietly(output);
                    targetFile.delete();
                }
                Log.e("Error: ", String.valueOf(e.getMessage()));
            } finally {
                Common.closeQuietly(output);
                Common.closeQuietly(input);
            }

            // Reached after any exception; null makes onPostExecute show the failure toast.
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
         * After completing background task Dismiss the progress dialog
         * **/
        @Override
        protected void onPostExecute(String file_url) {
            // dismiss the dialog after the file was downloaded
            dismissDialog(progress_bar_type);
            // file_url holds the file name returned by doInBackground, or null on failure.
            if (file_url != null) {
                Toast.makeText(ManbarV02.this,"دانلود موفقیت آمیز بود",Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(ManbarV02.this, "اشکال در دانلود", Toast.LENGTH_LONG).show();
            }


        }


    }


    /**
     * Serves both the row views and the positive button of the delete dialog; position and adapter
     * are fixed when the row is rendered.
     */
    private class AllOnClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
        int position;
        ReportAdapter adapter;

        public AllOnClickListener(int position, ReportAdapter adapter) {
            this.position = position;
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            try {
                switch (v.getId()) {
                    case R.id.tikk_mos: {
                        DispatchMobaleghShare.Certifyy detail = adapter.getItem(position);
                        // Passing this as the positive listener routes OK to
                        // onClick(DialogInterface, int), which performs the delete.
                        AlertDialog alertDialog = new AlertDialog.Builder(ManbarV02.this)
                                .setTitle("مستندات")
                                .setMessage(detail.getSubject())
                                .setNegativeButton(R.string.button_label_cancel, null)
                                .setPositiveButton(R.string.button_label_ok, this)
                                .create();
                        alertDialog.show();
                    }
                    break;

                    case R.id.M11: {

                        Context mContext = ManbarV02.this;
                        // Inflated with no parent, because the view is handed to the dialog
                        // through setView.
                        View layout = getLayoutInflater().inflate(android.R.layout.list_content, null);


                        DispatchMobaleghShare.Certifyy detail = adapter.getItem(position);

                        ListView dialogListView = (ListView) layout.findViewById(android.R.id.list);

                        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                                .setTitle("مستندات")
                                .setView(layout)
                                .setCancelable(false)
                                .create();
                        alertDialog.show();

                        dialogListView.setAdapter(new DetailDialogAdapter(detail));

                        // The dialog is built non-cancelable and switched to cancelable after the
                        // list adapter is set.
                        alertDialog.setCancelable(true);
                        alertDialog.show();
                    }
                    break;

                    case R.id.M33: {

                        // Final so that the anonymous callback can read it when the service
                        // answers.
                        final DispatchMobaleghShare.Certifyy detail = adapter.getItem(position);

                        getSamtaApp().callServiceWrapper_S(new OnCompleteListener<Object>() {
                            @Override
                            public void onComplete(Object result) {

                                String str = result.toString();

                                // the download address follows "Main/" in the service result
                                String str1 = str.substring(str.indexOf("Main/") + 5, str.length());


                                try {
                                    // Argument order matches doInBackground: the URL first, then
                                    // the file name used for the saved file.
                                    new DownloadFileFromURL().execute("http://" + str1, detail.getFileName());

                                } catch (Exception e) {

                                    Toast.makeText(ManbarV02.this, "اشکال در دانلود", Toast.LENGTH_LONG).show();

                                }

                            }

                            @Override
                            public void onError(String message) {
                                Log.d("AAABBBB", message);
                                Toast.makeText(getSamtaApp(), message, Toast.LENGTH_LONG).show();
                            }
                        }, Service.DownloadShare, String.valueOf(detail.getId()));
                    }
                    break;

                    default:
                        break;
                }
            } catch (Exception e)
            {
                // Covers only failures raised while handling the click itself; errors inside
                // service callbacks arrive through onError instead.
                Toast.makeText(ManbarV02.this,"er:135", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            try {


                // Deletes by record id and removes the row locally only after the service reports
                // success.
                getSamtaApp().callServiceWrapper_S(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(String result) {

                        DispatchMobaleghShare.Certifyy me = adapter.getItem(position);
                        // ArrayAdapter.remove updates the shared list and notifies the ListView to
                        // redraw.
                        adapter.remove(me);

                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(getSamtaApp(), message, Toast.LENGTH_SHORT).show();

                    }
                }, Service.ShareDelete, String.valueOf(adapter.getItemId(position)));
            }catch (Exception e)
            {
                Toast.makeText(ManbarV02.this,"er:136", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
