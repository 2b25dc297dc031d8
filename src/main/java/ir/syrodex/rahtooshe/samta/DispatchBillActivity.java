/*
 * Shows the dispatch bill for the report id passed in the intent. It asks the DispatchReport
 * service for that report and reveals the message, accounting number and payable amount views only
 * for the fields the first returned report actually has. Without a report id, no request is made
 * and the layout stays as inflated.
 */
package ir.syrodex.rahtooshe.samta;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.samta.domain.DispatchReportList;

public class DispatchBillActivity extends SamtaActivity {
	public static final String REPORT_ID_KEY = "REPORT_ID_KEY";
	private static final long BAD_REPORT_ID_VALUE = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dispatch_bill);		
		final long reportId = getIntent().getLongExtra(REPORT_ID_KEY, BAD_REPORT_ID_VALUE);
		if (reportId != BAD_REPORT_ID_VALUE) {
			try {
				getSamtaApp().callServiceWrapper2_S(new OnCompleteListener<DispatchReportList>() {
					@Override
					public void onComplete(DispatchReportList result) {
						// Only the first report in the list is used; the request names a single
						// id.
						DispatchReportList.Report report = result.getList().get(0);
						String textTemplate;
						if (report.getMessage() != null) {
							TextView textView = (TextView) findViewById(R.id.dispatchBillMessageView);
							textView.setVisibility(View.VISIBLE);
							textView.setText(report.getMessage());
						}
						if (report.getAccountingNo() != null) {
							findViewById(R.id.dispatchBillAccountingMessageView).setVisibility(View.VISIBLE);
							TextView textView = (TextView) findViewById(R.id.dispatchBillAccountingNoView);
							textView.setVisibility(View.VISIBLE);
							textTemplate = "شماره لیست حسابداری: %s";
							// The value is HTML-escaped and wrapped in red font markup, then
							// parsed back by Html.fromHtml so that only the value itself shows in
							// red.
							textView.setText(Html.fromHtml(String.format(textTemplate, addRedTag(report.getAccountingNo()))));
						}
						if (report.getTotalReceived() != null) {
							TextView textView = (TextView) findViewById(R.id.dispatchBillSumAmountView);
							textView.setVisibility(View.VISIBLE);
							textTemplate = "مبلغ قابل پرداخت: %s";
							textView.setText(Html.fromHtml(String.format(textTemplate, addRedTag(report.getTotalReceived()))));
						}
					}
					
					@Override
					public void onError(String message) {
						Toast.makeText(getSamtaApp(), message, Toast.LENGTH_LONG).show();
					}
				}, Service.DispatchReport, String.valueOf(reportId));
			} catch (Exception e) {
				Toast.makeText(DispatchBillActivity.this, "er:107", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * String.valueOf turns null into the text "null". htmlEncode keeps a value like "12<3" from
	 * being read as markup, giving "<font color='red'>12&lt;3</font>".
	 */
	private String addRedTag(String label){
		return "<font color='red'>" + TextUtils.htmlEncode(String.valueOf(label)) + "</font>";
	}

}
