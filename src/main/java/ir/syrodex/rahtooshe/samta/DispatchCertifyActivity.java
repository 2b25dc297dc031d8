/*
 * Hosts two tabs, a report fragment on the right (opened first) and a register fragment on the
 * left, and supplies the adapter that renders dispatch certify records as rows. Each row shows the
 * organ, status and referral date and has a details button and a cancel button. Details opens a
 * dialog that stays non-cancelable until the DispatchCertifyDetail service replies. Cancel asks
 * for confirmation, then calls DispatchCertifyCancel and shows the server's message. Both calls
 * send the missioner id and the row's record id, and the listeners reach the activity and app
 * through fields that onCreate must set first.
 */
package ir.syrodex.rahtooshe.samta;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.samta.domain.DispatchCancelResultList;
import ir.syrodex.rahtooshe.samta.domain.DispatchCertifyDetailList;
import ir.syrodex.rahtooshe.samta.domain.DispatchCertifyList;
import ir.syrodex.rahtooshe.samta.domain.registerFragment3;
import ir.syrodex.rahtooshe.samta.domain.reportFragment3;
import ir.syrodex.rahtooshe.util.HtmlTextViewHelper;

public class DispatchCertifyActivity extends SamtaTabbedActivity{
	/**
	 * These fields let the adapter and listener classes reach the activity and the app. Each
	 * onCreate sets them. The app field is static and stays set after the activity is gone.
	 */
	private Context _con;
	private static RahtooShe rahtooShe;
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);				
		
		reportFragment3 _reportFragment3=new reportFragment3();
		_reportFragment3.setRahtooShe(getSamtaApp(),this);
		
		
		setRightTab(_reportFragment3, R.string.dispatch_certify_report_title);
		
		_con = this;
		rahtooShe = getSamtaApp();
		
		registerFragment3 _registerFragment3=new registerFragment3();
		_registerFragment3.setRahtooShe(getSamtaApp());
		setLeftTab(_registerFragment3,R.string.dispatch_certify_request_title);
		
		activeRightTab();
		
	}

	/**
	 * Builds a row adapter over the given list with the caller's context. The row listeners still
	 * use the _con and rahtooShe fields, so onCreate must already have run.
	 */
	public ReportAdapter getReporter(DispatchCertifyList result, Context context) {
		return new ReportAdapter(context, result);
	}

	/**
	 * Package-private so the nested adapters can share it. Null becomes the text "null", and the
	 * value is HTML-escaped before the red font tag wraps it.
	 */
	String addRedTag(String label){
		return "<font color='red'>" + TextUtils.htmlEncode(String.valueOf(label)) + "</font>";
	}

	@SuppressWarnings( "deprecation")
	public class ReportAdapter extends ArrayAdapter<DispatchCertifyList.Certify>{

		public ReportAdapter(Context context, DispatchCertifyList certifyList) {
			// Rows inflate dispatch_certify_row; the base adapter writes each item's text into
			// dispatchCertifyText, which getView then overwrites.
			super(context, R.layout.dispatch_certify_row, R.id.dispatchCertifyText, certifyList.getList());
		}
		
		@Override
		public long getItemId(int position) {
			// The record id returned here is what the detail and cancel calls send to the server,
			// so this method maps a row position to a server record.
			return getItem(position).getId();
		}

		private void setText(View view, int id, Spanned value){
			TextView textView = (TextView) view.findViewById(id);
			textView.setText(value);
		}
		@Override
		public View getView(final int position,  View convertView, ViewGroup parent) {
			View root = super.getView(position, convertView, parent);
			final DispatchCertifyList.Certify certify = getItem(position);

			// One helper builds all four spans; clear() after each build keeps one view's
			// attributes from showing up in the next.
			HtmlTextViewHelper helper = new HtmlTextViewHelper(getContext().getResources());

			helper.setHeightId(R.dimen.course_height)
				  .addAttribute("برای سازمان", certify.getOrgan());
			setText(root, R.id.dispatchCertifyText, helper.buildSpanned());
			helper.clear();

			helper.addImageAttribute("result", "جزییات");
			setText(root, R.id.dispatchCertifyDetailButton, helper.buildSpanned());
			helper.clear();

			helper.addImageAttribute("flag", certify.getStatus());
			setText(root, R.id.dispatchCertifyStateText, helper.buildSpanned());
			helper.clear();

			// A null or empty referral date shows the placeholder.
			helper.addImageAttribute("calendar",certify.getReferDate()==null||certify.getReferDate().compareTo("")==0 ? "نامشخص" : certify.getReferDate() + " " + certify.getReferTime());
			setText(root, R.id.dispatchCertifyDateText, helper.buildSpanned());

			final ReportAdapter adapter = this;
			// The cancel button gets a fresh listener on each bind, carrying this row's position
			// so that a confirmed cancel targets the right record.
			root.findViewById(R.id.dispatchCertifyCancelButton).setOnClickListener(new AllOnClickListener(position, adapter));
			root.findViewById(R.id.dispatchCertifyDetailButton).setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					Context localContext = _con;
					LayoutInflater factory = (LayoutInflater) rahtooShe.getSystemService(LAYOUT_INFLATER_SERVICE);
					final View listContent = factory.inflate(android.R.layout.list_content, null);
					final ListView dialogListView = (ListView) listContent.findViewById(android.R.id.list);
					// The dialog is shown empty and non-cancelable, so the user cannot dismiss it
					// while the detail request is in flight.
					final AlertDialog alertDialog = new AlertDialog.Builder(localContext).setTitle(R.string.dispatch_field_certify_title)
								.setView(listContent).setCancelable(false).create();
					alertDialog.show();
					rahtooShe.callServiceWrapper_S(new OnCompleteListener<DispatchCertifyDetailList>(){
	
						@Override
						public void onComplete(DispatchCertifyDetailList result) {
							// Only the first detail entry is shown; the dialog then becomes
							// dismissible and is shown again with the filled list.
							dialogListView.setAdapter(new DetailDialogAdapter(result.getList().get(0)));
							alertDialog.setCancelable(true);
							alertDialog.show();
						}
	
						@Override
						public void onError(String message) {
							// On failure the waiting dialog is closed here, because the user
							// cannot dismiss it.
							alertDialog.dismiss();
							Toast.makeText(rahtooShe, message, Toast.LENGTH_SHORT).show();
						}
						
					}, Service.DispatchCertifyDetail, rahtooShe.getMissionerId_S(), String.valueOf(adapter.getItemId(position)));
				}
			});
			return root;
		}
	}
	
	@SuppressWarnings("deprecation")
	private class AllOnClickListener implements View.OnClickListener, DialogInterface.OnClickListener{
		ReportAdapter adapter;
		int position;
		public AllOnClickListener(int position,ReportAdapter adapter) {
			super();
			this.position = position;
			this.adapter = adapter;
		}
		
		@Override
		public void onClick(View v) {
			try{
			switch (v.getId()) {
			// Shows the same waiting detail dialog as the row's detail button, but inflated from
			// the app's own list_content layout.
			case R.id.dispatchCertifyDetailButton:
				Context localContext = _con;
				LayoutInflater factory = getLayoutInflater();
				final View listContent = factory.inflate(R.layout.list_content, null);
				final ListView dialogListView = (ListView) listContent.findViewById(android.R.id.list);
				final AlertDialog alertDialog = new AlertDialog.Builder(localContext).setTitle(R.string.dispatch_field_certify_title)
							.setView(listContent).setCancelable(false).create();
				alertDialog.show();
				rahtooShe.callServiceWrapper_S(new OnCompleteListener<DispatchCertifyDetailList>(){

					@Override
					public void onComplete(DispatchCertifyDetailList result) {
						dialogListView.setAdapter(new DetailDialogAdapter(result.getList().get(0)));
						alertDialog.setCancelable(true);
						alertDialog.show();
					}

					@Override
					public void onError(String message) {
						alertDialog.dismiss();
						Toast.makeText(rahtooShe, message, Toast.LENGTH_SHORT).show();
					}
					
				}, Service.DispatchCertifyDetail, rahtooShe.getMissionerId_S(), String.valueOf(adapter.getItemId(position)));
				break;
			case R.id.dispatchCertifyCancelButton:
				new AlertDialog.Builder(_con).setTitle(R.string.dispatch_field_certify_title)
										   .setMessage(R.string.dispatch_field_delete_confirm)
										   .setNegativeButton(R.string.button_label_cancel, null)
										   .setPositiveButton(R.string.button_label_ok, this).create().show();
				break;
			}
			} catch (Exception e) {
				Toast.makeText(_con, "er:108", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			try {
				rahtooShe.callServiceWrapper_S(new OnCompleteListener<DispatchCancelResultList>(){
					
					@Override
					public void onComplete(DispatchCancelResultList result) {
						// The message of the first result entry is shown in a dialog as returned.
						DispatchCancelResultList.Result aResult = result.getList().get(0);
						new AlertDialog.Builder(_con).setTitle(R.string.dispatch_certify_title)
													 .setMessage(aResult.getMessage())
													 .setPositiveButton(R.string.button_label_ok, null)
													 .create().show();
					}
					
					@Override
					public void onError(String message) {
						Toast.makeText(rahtooShe, message, Toast.LENGTH_SHORT).show();
					}					
				}, Service.DispatchCertifyCancel, rahtooShe.getMissionerId_S(), String.valueOf(adapter.getItemId(position)));
			} catch (Exception e) {
				Toast.makeText(_con, "er:109", Toast.LENGTH_SHORT).show();
			}
			
		}
	}
	
	/**
	 * Turns one detail record into eight fixed "label : value" lines, each a Spanned with the
	 * value in red.
	 */
	private class DetailDialogAdapter extends ArrayAdapter<Spanned>{
		
		@SuppressWarnings("deprecation")
		public DetailDialogAdapter(DispatchCertifyDetailList.Detail detail){
			super(_con, android.R.layout.simple_list_item_1);
			add("سازمان درخواست کننده", detail.getOrgan());			
			add("تاریخ درخواست", detail.getRequestDate());			
			add("متن درخواست", detail.getText());
			add("شماره نامه", detail.getLetterNo());
			add("تاریخ بررسی", detail.getUpdateDate());
			add("تاریخ مراجعه", detail.getReferDate());
			add("زمان مراجعه", detail.getReferTime());
			add("پیام", detail.getDescription());			
		}
		
		void add(String label, String value){
			// A null value shows as the red text "null", because addRedTag passes it through
			// String.valueOf.
			add(Html.fromHtml(label + " : " + addRedTag(value)));
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView textView = (TextView) super.getView(position, convertView, parent);
			// Sets the Spanned item itself as the row text, so the red styling from Html.fromHtml
			// is kept.
			textView.setText(getItem(position));
			return textView;
		}
		
	}
}
