/*
 * Shows the details of one dispatch and lets the user confirm it. onCreate reads the branch,
 * dispatch detail, organ, location and option ids from the launching intent and requests the
 * dispatch details through the app's service wrapper. When the reply arrives, it fills in the
 * title, the date range, the organization and a list of warrant, report and checkout periods. A
 * checkbox gates the confirm button, which sends a confirm request with the same ids and then
 * offers navigation up to MenuActivity. The HasTasviyeh field is written by the select callback
 * and decides the checkbox wording.
 */
package ir.syrodex.rahtooshe.samta;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.samta.domain.DispatchConfirmReplay;
import ir.syrodex.rahtooshe.samta.domain.DispatchSelectLists;
import ir.syrodex.rahtooshe.util.HtmlTextViewHelper;

public class DispatchSelectActivity extends SamtaActivity{

	/**
	 * Stays "0" until the select reply arrives; only the value "2" changes the checkbox label and
	 * raises the dialog.
	 */
	private String HasTasviyeh ="0";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dispatch_select);
		
		// The ids are captured as finals so that the select request and the later confirm request
		// send the same values.
		final String branchId = getIntent().getStringExtra("BRANCH_KEY");
		getIntent().getStringExtra("DISPATCH_KEY");
		final String dispatchDetailId = getIntent().getStringExtra("DISPATCH_DETAIL_KEY");
		final String organIssueId = getIntent().getStringExtra("ORGANISE_KEY");
		final String locationCode = getIntent().getStringExtra("LOCATION_KEY");
		final String optionId = getIntent().getStringExtra("OPTION_KEY");

		final TextView titleTextView = (TextView) findViewById(R.id.dispatchSelectTitleText);
		final TextView organTextView = (TextView) findViewById(R.id.dispatchSelectOrganText);
		final TextView dateTextView = (TextView) findViewById(R.id.dispatchSelectDateText);
		final LinearLayout listLayout = (LinearLayout) findViewById(R.id.dispatchSelectListLayout);
		final TextView detailTextView = (TextView) findViewById(R.id.dispatchSelectDetailText);
		try {
		// The request is asynchronous, so the listener methods run later; both hide the progress
		// bar, so it never stays visible after a reply or an error.
		getSamtaApp().callServiceWrapper1_S(new OnCompleteListener<DispatchSelectLists>() {

			@Override
			public void onComplete(DispatchSelectLists result) {

				findViewById(R.id.dispatchSelectProgressBar).setVisibility(View.GONE);

				// A missing row list is treated as an error reply. The first general record then
				// supplies two message parts, shown as "part2:" plus a newline plus "part1", and
				// the scroll view stays hidden.
				if (result.getRowList() == null) {

					DispatchSelectLists.General g = result.getGeneralList().get(0);

					TextView tv = (TextView) findViewById(R.id.dispatchErrorTextView);
					tv.setText(g.getErrorMessage2() + ":\n" + g.getErrorMessage());
					tv.setVisibility(View.VISIBLE);

				} else {

					findViewById(R.id.dispatchSelectScrollView).setVisibility(View.VISIBLE);

					DispatchSelectLists.General general = result.getGeneralList().get(0);
					titleTextView.setText(general.getDispatchTitle());
					// Read before the checkbox label is chosen below, so the label reflects this
					// reply.
					HasTasviyeh  =general.gethastasviyeh();
					// One helper is reused for every block, so clear must run before each new
					// block; otherwise spans from the previous block would be added to the next
					// text.
					HtmlTextViewHelper helper = new HtmlTextViewHelper(getResources());
					helper.addImageAttribute("calendar", "از:", general.getStartDate())
							.addTabSpace()
							.addImageAttribute("calendar", "تا:", general.getEndDate())
							.addTabSpace()
							.addAttribute("مدت", String.valueOf(general.getDuration()), " روز");
					dateTextView.setText(helper.buildSpanned());

					helper.clear();
					helper.addAttribute("سازمان:", general.getOrganName());

					organTextView.setText(helper.buildSpanned());

					// Inflated against listLayout without attaching, so v is the header row itself
					// and its background and lookups apply only to it. It is added right away so
					// it stays the first child.
					View v = getLayoutInflater().inflate(R.layout.dispatch_select_row, listLayout, false);
					listLayout.addView(v);
					v.setBackgroundColor(Color.argb(204, 2, 100, 199));
					TextView tv1 = (TextView) v.findViewById(R.id.dispatchSelectRowTitle);
					tv1.setText("زمان دریافت حکم شما");
					helper.clear();
					helper.addImageAttribute("calendar", "از:", general.getWarrantStartDate())
							.addTabSpace()
							.addImageAttribute("calendar", "تا:", general.getWarrantEndDate());
					TextView tv2 = (TextView) v.findViewById(R.id.dispatchSelectRowContext);
					tv2.setText(helper.buildSpanned());

					// Each row appends two blocks, each preceded by a divider: a lighter (alpha
					// 128) report-period block, then a darker (alpha 204) checkout block. With two
					// rows the layout holds the header plus divider, report, divider and checkout
					// twice, nine children in all.
					for (DispatchSelectLists.Row r : result.getRowList()) {

						// Passing listLayout as the root with attachment on adds the divider
						// directly, so the returned view is not needed.
						getLayoutInflater().inflate(R.layout.dispatch_select_divider, listLayout);

						View v1 = getLayoutInflater().inflate(R.layout.dispatch_select_row, null);
						v1.setBackgroundColor(Color.argb(128, 2, 100, 199));
						helper.clear();
						TextView tvE1 = (TextView) v1.findViewById(R.id.dispatchSelectRowTitle);
						tvE1.setText("گزارش دهی برای " + r.getName());
						helper.clear();
						helper.addImageAttribute("calendar", "از:", r.getReportStartDate())
								.addTabSpace()
								.addImageAttribute("calendar", "تا:", r.getReportEndDate());
						TextView tvE2 = (TextView) v1.findViewById(R.id.dispatchSelectRowContext);
						tvE2.setText(helper.buildSpanned());

						// Added after its texts are set, keeping the order divider, report block.
						listLayout.addView(v1);

						getLayoutInflater().inflate(R.layout.dispatch_select_divider, listLayout);

						View v2 = getLayoutInflater().inflate(R.layout.dispatch_select_row, null);
						v2.setBackgroundColor(Color.argb(204, 2, 100, 199));
						helper.clear();
						TextView tvA1 = (TextView) v2.findViewById(R.id.dispatchSelectRowTitle);
						tvA1.setText("تسویه");
						helper.clear();
						helper.addImageAttribute("calendar", "از:", r.getCheckoutStartDate())
								.addTabSpace()
								.addImageAttribute("calendar", "تا:", r.getCheckoutEndDate());
						TextView tvA2 = (TextView) v2.findViewById(R.id.dispatchSelectRowContext);
						tvA2.setText(helper.buildSpanned());

						listLayout.addView(v2);

					}
					// The reply's message is HTML and is rendered as styled text.
					detailTextView.setText(Html.fromHtml(general.getMessage()));

					final CheckBox checkbox = (CheckBox) findViewById(R.id.dispatchSelectConfirmCheckBox);
					// When the flag is "2", the label is built from three strings with the middle
					// one in a red font tag, and a dialog whose single button does nothing is
					// shown. Any other value uses the string resource label.
					if(HasTasviyeh.equals("2")){
						String s1="موارد بالا را مطالعه نموده ام و";
						String s2="<font color='#EE0000' > با صدور حکم بدون تسویه موافقم </font>";
						String s3="و در صورتیکه در زمان های تعیین شده برای صدورحکم ، گزارش دهی ، تسویه و ... مراجعه ننمایم مسئولیت آن به عهده خودم می باشد";
						checkbox.setText(Html.fromHtml(s1+s2+s3));

						AlertDialog message = new AlertDialog.Builder(DispatchSelectActivity.this)
								.setMessage("بدلیل تکمیل ظرفیت با تسویه در این اعزام، این درخواست بدون تسویه می باشد.")
								.setTitle("پیغام")
								.setIcon(R.drawable.alll2)
								.setPositiveButton("قبول دارم", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
									}
								})
								.create();

						message.show();
					}else {
						checkbox.setText(R.string.dispatch_select_checkbox_label2);
					}

				}

			}

			@Override
			public void onError(String error) {
				Log.d("AAABBBB"	, error);

				// Hidden here as well so a failed call does not leave the spinner running.
				findViewById(R.id.dispatchSelectProgressBar).setVisibility(View.GONE);

				Toast.makeText(getSamtaApp(), error, Toast.LENGTH_LONG).show();

			}
		}, Service.DispatchSelect,
				branchId, dispatchDetailId, organIssueId, getSamtaApp().getMissionerId_S(), locationCode, optionId);
		}
		catch(Exception ex){
			// Only exceptions thrown while starting the call land here; failures reported later
			// arrive through onError.
			Toast.makeText(this,"er:115",Toast.LENGTH_SHORT).show();
		}
		final CheckBox checkbox = (CheckBox) findViewById(R.id.dispatchSelectConfirmCheckBox);
		final Button button = (Button) findViewById(R.id.dispatchSelectConfirmButton);

		checkbox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The button's enabled state follows the checkbox after every click, so unchecking
				// disables confirming again.
				button.setEnabled(checkbox.isChecked());
			}
		});

		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					getSamtaApp().callServiceWrapper1_S(new OnCompleteListener<DispatchConfirmReplay>() {

						@Override
						public void onComplete(DispatchConfirmReplay result) {
							// Only the first entry of the reply list is read. A state above zero
							// counts as success and shows a fixed text; zero or below shows the
							// entry's own message.
							int state = result.getList().get(0).getState();
							String message = state > 0 ? "درخواست شما با موفقیت ثبت شد." :
									result.getList().get(0).getMessage();

							new AlertDialog.Builder(DispatchSelectActivity.this)
									.setMessage(message)
									.setPositiveButton("ok", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											// Runs only when the user taps the dialog button, and
											// after both success and failure replies alike.
											NavUtils.navigateUpTo(DispatchSelectActivity.this, new Intent(getSamtaApp(), MenuActivity.class));
										}
									})
									.create()
									.show();

						}

						@Override
						public void onError(String error) {
							Log.d("AAABBBB", error);

							// The error stays on this screen, so the user can press confirm again.
							Toast.makeText(getSamtaApp(), error, Toast.LENGTH_LONG).show();

						}
					}, Service.DispatchConfirm,
							branchId, String.valueOf(getSamtaApp().getMissionerId_S()), optionId, dispatchDetailId);
				}
				catch (Exception ex){
					// Covers exceptions raised while starting the confirm call.
					Toast.makeText(DispatchSelectActivity.this,"er:116",Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
