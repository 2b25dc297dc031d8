/*
 * An Android screen that loads a list of records from a remote service and shows each one as a row
 * with subject, date, description and action labels. From a row the user can open a details
 * dialog, delete the record after confirming, or download its attached file. FillList loads the
 * data asynchronously, and its callback installs a ReportAdapter. Each row gets one
 * AllOnClickListener, which handles clicks on that row's views and also serves as the listener for
 * the delete confirmation dialog. A download first asks the service for a path, then runs
 * DownloadFileFromURL2, which writes the file into the SamtaDownload folder and reports progress
 * through the dialog built in onCreateDialog.
 */
package ir.syrodex.rahtooshe.samta;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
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
import ir.syrodex.rahtooshe.samta.domain.DispatchMobaleghBio;
import ir.syrodex.rahtooshe.samta.domain.DispatchMobaleghBio.Certifyy;
import ir.syrodex.rahtooshe.util.Common;
import ir.syrodex.rahtooshe.util.HtmlTextViewHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class KhateratV01 extends SamtaActivity {

	TextView titleView;
	TextView detailView;
	/**
	 * The activity's main list, which FillList's success callback fills.
	 */
	ListView listView;

	/**
	 * Hands the transfer to the system DownloadManager; enqueue returns at once and the download
	 * runs in the background outside this activity.
	 */
	public void downloadFile(String uRl) {
		File direct = new File(Environment.getExternalStorageDirectory()
				.toString()
				+ File.separator
				+ helpConst.nameMainFolder
				+ File.separator + "SamtaDownload");

		if (!direct.exists()) {
			direct.mkdirs();
		}

		DownloadManager mgr = (DownloadManager) this
				.getSystemService(Context.DOWNLOAD_SERVICE);
		Uri downloadUri = Uri.parse(uRl);
		DownloadManager.Request request = new DownloadManager.Request(
				downloadUri);

		// The OR of the two flags allows either Wi-Fi or mobile data, while roaming is excluded.
		request.setAllowedNetworkTypes(
				DownloadManager.Request.NETWORK_WIFI
						| DownloadManager.Request.NETWORK_MOBILE)
				.setAllowedOverRoaming(false).setTitle("Demo")
				.setDescription("Something useful. No, really.")
				.setDestinationInExternalPublicDir(direct.getPath(),
						"fileName.jpg");

		mgr.enqueue(request);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_content_khaterat);

		listView = (ListView) findViewById(android.R.id.list);
		listView.setDivider(new ColorDrawable(Color.TRANSPARENT));

		final ImageButton btnAdd = (ImageButton) findViewById(R.id.battleAddBtn);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;
		// The add button is made square at one sixth of the screen width, so a 1080 px wide screen
		// gives a 180 px button.
		int mywith = screenWidth / 6;
		btnAdd.getLayoutParams().width = mywith;
		btnAdd.getLayoutParams().height = mywith;

		// mkdirs creates any missing parents; its result is ignored, and folders that already
		// exist are left as they are.
		new File(Environment.getExternalStorageDirectory().toString()
				+ File.separator + helpConst.nameMainFolder + File.separator
				+ helpConst.nameDoc).mkdirs();

		new File(Environment.getExternalStorageDirectory().toString()
				+ File.separator + helpConst.nameMainFolder + File.separator
				+ "SamtaDownload").mkdirs();

		FillList();
		btnAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing first keeps this screen off the back stack, so coming back later means
				// a new instance that reloads the list.
				KhateratV01.this.finish();
				startActivity(new Intent(getBaseContext(), manbar_add.class));
			}
		});

	}

	/**
	 * Created in onCreateDialog and updated by DownloadFileFromURL2.onProgressUpdate; onPreExecute
	 * calls showDialog first so the dialog exists before any progress arrives.
	 */
	private ProgressDialog pDialog;

	// Progress Dialog Type (0 - for Horizontal progress bar)
	public static final int progress_bar_type = 0;

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case progress_bar_type: // we set this to 0
			pDialog = new ProgressDialog(this);
			pDialog.setMessage("Downloading file. Please wait...");
			pDialog.setIndeterminate(false);
			// A maximum of 100 matches the percentage values that the download task publishes.
			pDialog.setMax(100);
			pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			pDialog.setCancelable(true);
			pDialog.show();
			return pDialog;
		default:
			return null;
		}
	}

	/**
	 * On success the loading bar is swapped for the list; on error the message is logged and shown
	 * as a toast, and the loading bar stays visible.
	 */
	private void FillList() {
		getSamtaApp().callServiceWrapper2_S(
				new OnCompleteListener<DispatchMobaleghBio>() {
					@Override
					public void onComplete(DispatchMobaleghBio result) {
						ReportAdapter adapter = new ReportAdapter(result);
						listView.setAdapter(adapter);
						findViewById(R.id.loadProgressBar).setVisibility(
								View.GONE);
						findViewById(android.R.id.list).setVisibility(
								View.VISIBLE);
					}

					@Override
					public void onError(String result) {
						Log.d("AAABBBB", result);
						Toast.makeText(getSamtaApp(), result, Toast.LENGTH_LONG)
								.show();
					}
				}, Service.ListMosta);
	}

	private String addRedTag(String input) {
		// String.valueOf turns null into the text "null", and htmlEncode escapes markup in the
		// value before Html.fromHtml parses the wrapped string.
		return "<font color='red'>" + TextUtils.htmlEncode(String.valueOf(input)) + "</font>";
	}

	/**
	 * Builds rows from the record list in the service result; the base adapter inflates the row
	 * layout and fills the F1 text view.
	 */
	private class ReportAdapter extends SamtaArrayAdapter<Certifyy> {

		public ReportAdapter(DispatchMobaleghBio certifyList) {
			super(KhateratV01.this, R.layout.listview_row_khaterat, R.id.F1,
					certifyList.getListt());
		}

		@Override
		public long getItemId(int position) {
			// Returns the record's server id rather than its position; the delete request sends
			// this id.
			return getItem(position).getId();
		}

		private void setText(View parent, int txtId, Spanned value) {
			TextView txt = (TextView) parent.findViewById(txtId);
			txt.setText(value);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = super.getView(position, convertView, parent);
			titleView = (TextView) v.findViewById(R.id.F1);

			Certifyy ci = getItem(position);

			HtmlTextViewHelper hb = new HtmlTextViewHelper(getContext()
					.getResources());
			// Subject and date go into a single styled line, separated by a tab space.
			hb.addAttribute("موضوع:", ci.getSubject()).addTabSpace()
					.addAttribute("تاریخ:", ci.getMobaleghShareDate());
			titleView.setText(hb.buildSpanned());

			hb.setHeightId(R.dimen.course_height);

			// clear() empties the builder so that each text view gets only its own content.
			hb.clear();
			hb.addImageAttribute("result", ci.getDescription());
			setText(v, R.id.k22, hb.buildSpanned());

			hb.clear();
			hb.addImageAttribute("download", "دانلود");
			setText(v, R.id.k33, hb.buildSpanned());

			hb.clear();
			hb.addImageAttribute("result", "نمایش");
			setText(v, R.id.k11, hb.buildSpanned());

			// A new listener is made on each getView call, so a recycled row view always carries
			// the position it is currently showing.
			AllOnClickListener listener = new AllOnClickListener(position, this);
			v.findViewById(R.id.k11).setOnClickListener(listener);
			v.findViewById(R.id.tikk_khater).setOnClickListener(listener);

			v.findViewById(R.id.k33).setOnClickListener(listener);

			return v;
		}
	}

	/**
	 * Lists six label/value lines for one record, with each value escaped and shown in red.
	 */
	private class DetailDialogAdapter extends ArrayAdapter<Spanned> {

		public DetailDialogAdapter(DispatchMobaleghBio.Certifyy detail) {
			super(KhateratV01.this, android.R.layout.simple_list_item_1);

			add("موضوع", detail.getSubject());
			add("فایل", detail.getFileName());
			add("کلید", detail.getKeyWord());
			add("شرح", detail.getDescription());
			add("تاریخ", detail.getMobaleghShareDate());
			add("زمان", detail.getMobaleghShareTime());
		}

		void add(String tag, String value) {
			add(Html.fromHtml(tag + " : " + addRedTag(value)));
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView tv = (TextView) super.getView(position, convertView,
					parent);
			tv.setText(getItem(position));
			return tv;
		}
	}

	/**
	 * Holds a fixed row position and adapter, and dispatches view clicks by the clicked view's id.
	 */
	private class AllOnClickListener implements View.OnClickListener,
			DialogInterface.OnClickListener {
		int position;
		ReportAdapter adapter;

		public AllOnClickListener(int position, ReportAdapter reportAdapter) {
			this.position = position;
			this.adapter = reportAdapter;
		}

		@Override
		public void onClick(View clickedView) {
			try {
				switch (clickedView.getId()) {
				// Shows a confirmation with the subject; only the OK button has a listener, and it
				// routes to this object's dialog onClick, which deletes the record.
				case R.id.tikk_khater:
					Certifyy item = adapter.getItem(position);
					new AlertDialog.Builder(KhateratV01.this)
							.setTitle("خاطرات")
							.setMessage(item.getSubject())
							.setNegativeButton(R.string.button_label_cancel,
									null)
							.setPositiveButton(R.string.button_label_ok, this)
							.create().show();
					break;
				case R.id.k11:
					Context c = KhateratV01.this;
					View roow = getLayoutInflater().inflate(
							android.R.layout.list_content, null);
					Certifyy ci = adapter.getItem(position);
					ListView listView = (ListView) roow
							.findViewById(android.R.id.list);
					AlertDialog d = new AlertDialog.Builder(c)
							.setTitle("خاطرات").setView(roow)
							.setCancelable(false).create();
					d.show();
					// The list view belongs to the view placed in the dialog, so attaching the
					// adapter after show still fills the dialog.
					listView.setAdapter(new DetailDialogAdapter(ci));

					d.setCancelable(true);
					d.show();
					break;
				case R.id.k33:

					final Certifyy ci2 = adapter.getItem(position);
					// Asks the DownloadBio service for the file's path using the record id; ci2 is
					// final so that the callback can read it.
					getSamtaApp().callServiceWrapper_S(
							new OnCompleteListener<Object>() {
								@Override
								public void onComplete(Object result) {
									String s = result.toString();

									// keep only the part of the returned path after "Main/"
									String ourUrl = s.substring(
											s.indexOf("Main/") + 5, s.length());

									try {
										// execute() only starts the task; the outcome toast is
										// shown in onPostExecute once the download ends. Errors
										// inside doInBackground are handled there and never
										// reach this catch.
										new DownloadFileFromURL2().execute(
												"http://" + ourUrl,
												ci2.getFileName());
									} catch (Exception e) {
										Toast.makeText(KhateratV01.this,
												"اشکال در دانلود",
												Toast.LENGTH_LONG).show();

									}
								}

								@Override
								public void onError(String result) {
									Log.d("AAABBBB", result);
									Toast.makeText(getSamtaApp(), result,
											Toast.LENGTH_LONG).show();
								}
							}, Service.DownloadBio, String.valueOf(ci2.getId()));
					break;
				default:
					break;
				}
			} catch (Exception exep) {
				// Any exception thrown while handling a row click ends in this short toast.
				Toast.makeText(KhateratV01.this, "er:124", Toast.LENGTH_SHORT).show();

			}

		}

		// Delete confirm treatment
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Sends the server id; the position was fixed when the row was built and is looked up
			// again only when the request completes.
			try {
				getSamtaApp().callServiceWrapper_S(
						new OnCompleteListener<String>() {
							@Override
							public void onComplete(String result) {
								Certifyy ci = adapter.getItem(position);
								// Removing the item from the adapter refreshes the list without
								// reloading it from the service.
								adapter.remove(ci);
							}

							@Override
							public void onError(String result) {
								Toast.makeText(getSamtaApp(), result,
										Toast.LENGTH_SHORT).show();
							}
						}, Service.BioDelete,
						String.valueOf(adapter.getItemId(position)));
			} catch (Exception ex) {
				Toast.makeText(KhateratV01.this, "er:125", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Takes the URL in argument 0 and the file name in argument 1; progress is published as
	 * percent strings, and the downloaded flag is read in onPostExecute.
	 */
	class DownloadFileFromURL2 extends AsyncTask<String, String, String> {
		boolean downloaded;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showDialog(progress_bar_type);
		}

		@Override
		protected String doInBackground(String... f_url) {
			int count;
			InputStream input = null;
			OutputStream output = null;
			File target = null;
			try {
				File downloadDir = new File(Environment
						.getExternalStorageDirectory().toString()
						+ File.separator
						+ helpConst.nameMainFolder
						+ File.separator
						+ "SamtaDownload");
				target = new File(downloadDir, f_url[1]);
				// The name is resolved and must stay inside the folder, so "../x" is rejected;
				// appending the separator keeps a sibling folder such as "SamtaDownloadX" from
				// passing the prefix test.
				if (!target.getCanonicalPath().startsWith(
						downloadDir.getCanonicalPath() + File.separator)) {
					Log.e("Error: ", "invalid file name: " + f_url[1]);
					return null;
				}
				URL url = new URL(f_url[0]);
				URLConnection conection = url.openConnection();
				conection.connect();
				// The length comes from this connection, while the bytes come from a second stream
				// opened through url.openStream.
				int lenghtOfFile = conection.getContentLength();
				input = new BufferedInputStream(url.openStream(),
						8192);

				output = new FileOutputStream(target);
				byte data[] = new byte[1024];
				long total = 0;
				while ((count = input.read(data)) != -1) {
					total += count;
					// total is a long, so total*100 does not overflow on large files; with a
					// length of 2048, the first 1024-byte read publishes "50".
					publishProgress("" + (int) ((total * 100) / lenghtOfFile));
					output.write(data, 0, count);
				}
				output.flush();
				output.close();
				input.close();
				downloaded = true;
			} catch (Exception e) {
				Log.e("Error: ", "download failed", e);
			} finally {
				Common.closeQuietly(output);
				Common.closeQuietly(input);
				// A non-null output means the target file was opened, so a transfer that did not
				// finish has its partial file deleted.
				if (!downloaded && output != null) {
					target.delete();
				}
			}
			return null;
		}

		protected void onProgressUpdate(String... progres) {
			// Runs on the UI thread and turns the published string back into the bar's value.
			pDialog.setProgress(Integer.parseInt(progres[0]));
		}

		@Override
		protected void onPostExecute(String file_url) {
			// The toast shows the download succeeded message when the downloaded flag is set and
			// the download error message when it is not.
			dismissDialog(progress_bar_type);
			Toast.makeText(KhateratV01.this,
					downloaded ? "دانلود موفقیت آمیز بود" : "اشکال در دانلود",
					Toast.LENGTH_LONG).show();
		}
	}
}
