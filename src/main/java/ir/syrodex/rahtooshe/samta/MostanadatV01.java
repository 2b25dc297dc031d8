/*
 * Shows a list of shared document records fetched from the service, and lets each row open a
 * detail dialog, download its file or delete it. onCreate sizes the add button, creates the
 * document and download folders on external storage, and calls FillList, whose callback installs a
 * ReportAdapter. Each row's clickable views share one AllOnClickListener bound to that row's
 * position. The download branch asks the service for a file address and passes it, with the
 * record's file name, to DownloadFileFromURL, which reports percentages to the progress dialog
 * built in onCreateDialog; the delete branch confirms first and then calls the same listener's
 * dialog onClick.
 */
package ir.syrodex.rahtooshe.samta;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.view.LayoutInflater;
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
import ir.syrodex.rahtooshe.samta.domain.DispatchMobaleghShare.Certifyy;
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

public class MostanadatV01 extends SamtaActivity 
{
	ListView listView;
	TextView f1;
	TextView f2;
	private ProgressDialog pDialog;
	/**
	 * Dialog id passed to showDialog and dismissDialog; onCreateDialog builds the progress dialog
	 * only for this value and returns null for any other.
	 */
	public static final int progress_bar_type = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_content_mostanadat);
		
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		
		listView = (ListView) findViewById(android.R.id.list);
		listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
		ImageButton btnAdd = (ImageButton) this.findViewById(R.id.battleAddBtn2);		
		final DisplayMetrics display = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(display);
		int heightScreen = display.heightPixels;
		int widthScreen = display.widthPixels;
		// The add button is made square at one sixth of the screen width, so a screen 1080 pixels
		// wide gives a 180 by 180 button.
		int mywith = widthScreen / 6;
		btnAdd.getLayoutParams().width = mywith;
        btnAdd.getLayoutParams().height = mywith;
		File folder2 = new File(Environment.getExternalStorageDirectory().toString() + File.separator + 
                helpConst.nameMainFolder + File.separator + helpConst.nameDoc);				
		// mkdirs also creates missing parent folders, and it does nothing if the folder already
		// exists; its result is not checked.
		folder2.mkdirs();
		File folder3 = new File(Environment.getExternalStorageDirectory().toString() + File.separator + 
                helpConst.nameMainFolder + File.separator + "SamtaDownload");				
		// DownloadFileFromURL writes into this same SamtaDownload folder, so the folder is created
		// before any download can start.
		folder3.mkdirs();		
		FillList();
		btnAdd.setOnClickListener(new View.OnClickListener() 
		{				
			@Override
			public void onClick(View view) 
			{	
				// The list activity finishes before the add screen opens, so it is not on the back
				// stack; coming back means a fresh onCreate, which fetches the list again.
				finish();	
				startActivity(new Intent(getBaseContext(), mostanad_add.class));				
			}
		});
	}
	@Override
	protected Dialog onCreateDialog(int id) {
        switch (id) {
        case progress_bar_type: // we set this to 0
            // pDialog is stored in the field because onProgressUpdate reads it, so this dialog
            // must exist before any progress is published.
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
		// On success the adapter is replaced, the loading bar is hidden and the list is shown; on
		// error only a toast appears, so the loading bar stays visible and the list stays hidden.
		getSamtaApp().callServiceWrapper2_S(
				new OnCompleteListener<DispatchMobaleghShare>() {
					@Override
					public void onComplete(DispatchMobaleghShare result) {
						ReportAdapter id = new ReportAdapter(result);
						listView.setAdapter(id);
						findViewById(R.id.loadProgressBar).setVisibility(View.GONE);
						findViewById(android.R.id.list).setVisibility(View.VISIBLE);						
					}
					@Override
					public void onError(String errorMessage) {
						Log.d("AAABBBB", errorMessage);
						Toast.makeText(getSamtaApp(), errorMessage, Toast.LENGTH_LONG)
								.show();
					}
				}, Service.MobaleghSh);
		
		
	}	
	private String addRedTag(String s) {
		// String.valueOf turns a null value into the text "null", and htmlEncode escapes the value
		// so it shows as text inside the red font tag rather than being read as markup.
		return "<font color='red'>" + TextUtils.htmlEncode(String.valueOf(s)) + "</font>";
	}
	/**
	 * Row adapter over the records from getListt(); each row's item id is the record id, which the
	 * delete request sends to the service.
	 */
	private class ReportAdapter extends SamtaArrayAdapter<Certifyy> {
		public ReportAdapter(DispatchMobaleghShare certifyList) {
			super(MostanadatV01.this, R.layout.listview_row_mostanad, R.id.F1_Mo,
					certifyList.getListt());
		}
		@Override
		public long getItemId(int position) {
			Certifyy item = getItem(position);
			return item.getId();
		}		
		private void setText(View view, int idText,Spanned spanString) {
			TextView text = (TextView) view.findViewById(idText);
			text.setText(spanString);
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// The base adapter inflates or reuses the row; the f1 field is overwritten on every
			// call, so it refers to whichever row was bound most recently.
			View row2 = super.getView(position, convertView, parent);		    	
	    	f1 = (TextView) row2.findViewById(R.id.F1_Mo);	    		    	    	
	    	Certifyy course = getItem(position);
	    	HtmlTextViewHelper htmlTextViewHelper = new HtmlTextViewHelper(
					getContext().getResources());
	    	// Builds one line holding the subject and the date, separated by a tab space.
	    	htmlTextViewHelper.addAttribute("موضوع:",
					course.getSubject()).
			addTabSpace().addAttribute("تاریخ:",
					course.getMobaleghShareDate());

			f1.setText(htmlTextViewHelper.buildSpanned());	    		
	    		
	    	htmlTextViewHelper.setHeightId(R.dimen.course_height);
	    	// The helper is reused for three more labels, and clear runs before each one so that
	    	// every buildSpanned result holds only that label's image attribute.
	    	htmlTextViewHelper.clear();
	    	htmlTextViewHelper.addImageAttribute("result", course.getDescription());
	    	setText(row2, R.id.M22,htmlTextViewHelper.buildSpanned());
	    	htmlTextViewHelper.clear();
	    	htmlTextViewHelper.addImageAttribute("download", "دانلود");
	    	setText(row2, R.id.M33,htmlTextViewHelper.buildSpanned());
	    	htmlTextViewHelper.clear();
	    	htmlTextViewHelper.addImageAttribute("result", "نمایش");
	    	setText(row2, R.id.M11,htmlTextViewHelper.buildSpanned());
	    	// A new listener is made for each bound row and holds its position; the three views
	    	// share it, and it chooses an action from the clicked view's id.
	    	View.OnClickListener DetailClick = new AllOnClickListener(position,this);
	    	row2.findViewById(R.id.M11).setOnClickListener(DetailClick);
			row2.findViewById(R.id.tikk_mos).setOnClickListener(DetailClick);
			row2.findViewById(R.id.M33).setOnClickListener(DetailClick);
			
    return row2;
			
			
		}	
		
	}
	/**
	 * Lists five "label : value" lines for one record, with each value escaped and shown in red
	 * through addRedTag.
	 */
	private class DetailDialogAdapter extends ArrayAdapter<Spanned> {
		public DetailDialogAdapter(Certifyy course) {
			super(MostanadatV01.this, android.R.layout.simple_list_item_1);
			add("موضوع", course.getSubject());
			add("فایل", course.getFileName());
			add("شرح", course.getDescription());
			add("تاریخ", course.getMobaleghShareDate());
			add("زمان", course.getMobaleghShareTime());
			
             		
		}
		/**
		 * Converts the label and value to a Spanned and hands it to the inherited add(Spanned), so
		 * the constructor calls above fill the adapter.
		 */
		void add(String head, String text) {
			add(
					Html.fromHtml(head + " : " + addRedTag(text))
					);
		}

		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = super.getView(position, convertView, parent);
			TextView textView = (TextView) row;
			// The row of simple_list_item_1 is a TextView, and the Spanned item is set on it
			// directly.
			textView.setText(getItem(position));
			return textView;
		}
	}
	private class AllOnClickListener implements View.OnClickListener, DialogInterface.OnClickListener{
		int position;
		ReportAdapter adapter;
		public AllOnClickListener(int position, ReportAdapter adapter) {
			this.position = position;
			this.adapter = adapter;
		}
		@Override
		public void onClick(View view) {
			try {
			// Dispatches on the clicked view: M11 shows details, M33 downloads, and tikk_mos asks
			// before deleting.
			switch (view.getId()) {				
				case R.id.M11: {
				Context context = MostanadatV01.this;
				LayoutInflater li = getLayoutInflater();
				View v = li.inflate(android.R.layout.list_content, null);
				Certifyy course = adapter.getItem(position);
				ListView listView2 = (ListView) v.findViewById(android.R.id.list);
				// The dialog is created non-cancelable and shown; it becomes cancelable only after
				// the detail adapter has been attached.
				AlertDialog dialog = new AlertDialog.Builder(context)
				.setTitle("مستندات").setView(v).
				setCancelable(false).create();
				dialog.show();
				listView2.setAdapter(new DetailDialogAdapter(course));
				dialog.setCancelable(true);
				dialog.show();
				break;}
				case R.id.M33: {
					
					// Declared final so the asynchronous callback below can read the record's file
					// name.
					final Certifyy certifyyy = adapter.getItem(position);
					getSamtaApp().callServiceWrapper_S(
							new OnCompleteListener<Object>() {
								@Override
								public void onComplete(Object result) {
									String temp = result.toString();
						    		String q = "Main/";
						    		int x = temp.indexOf(q);
						    		String FileName = temp.substring(x+5, temp.length());
						    		try{
						    			// The first argument is the address and the second is the
						    			// local file name, read as f_url[0] and f_url[1] in
						    			// doInBackground.
						    			new DownloadFileFromURL().execute("http://" + FileName,certifyyy.getFileName());						    			
						    		}
						    		catch(Exception e){
						    			Toast.makeText(
							    				MostanadatV01.this,
							    				"اشکال در دانلود",
							    				Toast.LENGTH_LONG)
							    				.show();	
						    		}
									
								}

								@Override
								public void onError(String errorMessage) {
									Log.d("AAABBBB", errorMessage);
									Toast.makeText(getSamtaApp(), errorMessage,
											Toast.LENGTH_LONG).show();

								}
							}, Service.DownloadShare,
							String.valueOf(certifyyy.getId()));
					
					
					
					break;
				}
				case R.id.tikk_mos:
				{
						Certifyy course_delete = adapter.getItem(position);

						// Passing this listener as the positive button routes confirmation to the
						// dialog onClick, which deletes the record at the same position.
						new AlertDialog.Builder(MostanadatV01.this)
						.setTitle("مستندات").setMessage(course_delete.getSubject())
						.setNegativeButton(R.string.button_label_cancel, null)
						.setPositiveButton(R.string.button_label_ok, this).create().show();
					}break;
				}
			} catch (Exception e) {
				// Any exception raised in the click handling above ends in this short "er:161"
				// toast.
				Toast.makeText(MostanadatV01.this, "er:161", Toast.LENGTH_SHORT).show();
			}
		}
		@Override
		public void onClick(DialogInterface dialogInterface, int i) {
			try {
				// Sends the record id from getItemId to the delete service; the row is removed
				// from the adapter only after the service reports success.
				getSamtaApp().callServiceWrapper_S(
						new OnCompleteListener<String>() {
							@Override
							public void onComplete(String result) {
								// The item is looked up by position again when the callback runs.
								Certifyy course = adapter.getItem(position);
								adapter.remove(course);								
							}
							@Override
							public void onError(String errorMessage) {
								Toast.makeText(getSamtaApp(), errorMessage,
										Toast.LENGTH_SHORT).show();
							}
						}, Service.ShareDelete,
						String.valueOf(adapter.getItemId(position)));
			} catch (Exception e) {
				Toast.makeText(MostanadatV01.this, "er:162", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	
	/**
	 * Takes the address and the file name, publishes progress as percent strings, and returns the
	 * saved file's path, or null if the download failed.
	 */
	class DownloadFileFromURL extends AsyncTask<String, String, String> {
	 
        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // On first use showDialog calls onCreateDialog, which assigns the pDialog field that
            // onProgressUpdate needs.
            showDialog(progress_bar_type);
        }
 
        /**
         * Downloading file in background thread
         * */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            File targetFile = null;
            InputStream input = null;
            OutputStream output = null;
            boolean done = false;
            try {
                File downloadFolder = new File(Environment.getExternalStorageDirectory().toString() + File.separator + 
                        helpConst.nameMainFolder + File.separator + "SamtaDownload");
                targetFile = new File(downloadFolder, f_url[1]);
                String folderPath = downloadFolder.getCanonicalPath();
                // The resolved target must lie inside the download folder. A name such as "../x"
                // resolves outside it and is rejected, and so is a name that resolves to the
                // folder itself, because the prefix check includes the trailing separator.
                if (!targetFile.getCanonicalPath().startsWith(folderPath + File.separator)) {
                    throw new IOException("Invalid file name: " + f_url[1]);
                }
                URL url = new URL(f_url[0]);
                // This connection is used only for the content length; the bytes are read through
                // a separate url.openStream.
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
 
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress, only when the length is known
                    if (lenghtOfFile > 0) {
                        // total is a long, so total*100 cannot overflow int arithmetic: 512000 of
                        // 1024000 bytes gives 50. When the length is unknown (0 or -1), no
                        // progress is published.
                        publishProgress(""+(int)((total*100)/lenghtOfFile));
                    }
                    // writing data to file
                    output.write(data, 0, count);
                }
 
                // flushing output
                output.flush();
 
                // closing streams
                output.close();
                input.close();
                // done is set only after the data is written and both streams have closed without
                // error.
                done = true;
 
            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e.getMessage()));
            } finally {
                // On the error path these calls are the only closes the streams get.
                Common.closeQuietly(output);
                Common.closeQuietly(input);
                // A partial file is removed only if the output stream was opened, since a failure
                // before that point created no file.
                if (!done && output != null) {
                    targetFile.delete();
                }
            }
            // The null result on failure is what makes onPostExecute choose the error toast.
            if (done) {
                return targetFile.getPath();
            }
 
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
            // dismiss the dialog after the file was downloaded
            dismissDialog(progress_bar_type);
            Toast.makeText(MostanadatV01.this,
                    file_url != null ? "دانلود موفقیت آمیز بود" : "اشکال در دانلود",
                    Toast.LENGTH_LONG).show();
        }
 
    }
}
