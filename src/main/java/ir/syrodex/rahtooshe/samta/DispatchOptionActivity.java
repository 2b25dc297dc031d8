/*
 * Lists dispatch options for the branch, dispatch, organisation and location passed in the intent,
 * as returned by the DispatchOption service together with the missioner id. If the first status
 * entry is "0", a warning dialog shows the server message and its button closes the screen.
 * Otherwise each option becomes a colored row with a select button. Selecting starts
 * DispatchSelectActivity with every incoming id, including the dispatch detail id that the service
 * call does not use, plus the chosen option id.
 */
package ir.syrodex.rahtooshe.samta;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.samta.domain.DispatchOptionList2;

import java.util.HashMap;
import java.util.Map;

public class DispatchOptionActivity extends SamtaActivity {
	/**
	 * Extra keys: this screen reads five of them from its intent and writes all six into the
	 * intent it starts.
	 */
	public static final String BRANCH_KEY = "BRANCH_KEY";
	public static final String DISPATCH_KEY = "DISPATCH_KEY";
	public static final String DISPATCH_DETAIL_KEY = "DISPATCH_DETAIL_KEY";
	public static final String ORGANISE_KEY = "ORGANISE_KEY";
	public static final String OPTION_KEY = "OPTION_KEY";
	public static final String LOCATION_KEY = "LOCATION_KEY";
	
	// Row background per option color code; a missing code maps to black
	private static final Map<Integer, Integer> OPTION_COLOR = new HashMap<Integer, Integer>();
	
	static {
		// A HashMap is used because it accepts a null key; only null and the codes 1 to 4 have
		// entries.
		OPTION_COLOR.put(null, R.drawable.panel_black_background);
		OPTION_COLOR.put(1, R.drawable.panel_yellow_background);
		OPTION_COLOR.put(2, R.drawable.panel_green_background);
		OPTION_COLOR.put(3, R.drawable.panel_red_background);
		OPTION_COLOR.put(4, R.drawable.panel_gray_background);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {	
	
		super.onCreate(savedInstanceState);
		// The platform list_content layout supplies the ListView with the id android.R.id.list
		// that is looked up below.
		setContentView(android.R.layout.list_content);
		
		final String branchId = getIntent().getStringExtra(BRANCH_KEY);
		final String dispatchId = getIntent().getStringExtra(DISPATCH_KEY);
		final String dispatchDetailId = getIntent().getStringExtra(DISPATCH_DETAIL_KEY);
		final String organiseId = getIntent().getStringExtra(ORGANISE_KEY);		
		final String locationId = getIntent().getStringExtra(LOCATION_KEY);
		final ListView listView = (ListView) findViewById(android.R.id.list);
		// Divider height is in pixels and spaces the colored rows apart.
		listView.setDividerHeight(10);

		try {
			getSamtaApp().callServiceWrapper1_S(new OnCompleteListener<DispatchOptionList2>(){

					@Override
					public void onComplete(DispatchOptionList2 result) {
						DispatchOptionList2.Status status = result.getStatusList().get(0);
						// Only the first status entry is read; a value of "0" in any letter case
						// shows the warning instead of the list, and the dialog button finishes
						// the screen.
						if(status.getValue().equalsIgnoreCase("0"))
							new AlertDialog.Builder(DispatchOptionActivity.this)
											.setTitle("اخطار")
											.setMessage(status.getMessage())
											.setPositiveButton("متوجه شدم", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													DispatchOptionActivity.this.finish();
												}
											})
									.create().show();
						else{
							ArrayAdapter<DispatchOptionList2.DispatchOption> adapter = new ArrayAdapter<DispatchOptionList2.DispatchOption>(DispatchOptionActivity.this, 
					    			R.layout.dispatch_option_row, R.id.dispatchOptionOrganText, result.getList()){
				
								@Override
					    		public View getView(final int position, View convertView, ViewGroup parent) {
					    			DispatchOptionList2.DispatchOption option = getItem(position);
					    			View root = super.getView(position, convertView, parent);
					    			// Looks up the row background by color code; for example, code
					    			// 2 gives the green panel and a null code the black one.
					    			int drawableId = OPTION_COLOR.get(option.getColorCode());
					    			root.setBackgroundResource(drawableId);
					    			TextView textView = (TextView) root.findViewById(R.id.dispatchOptionOrganText);
					    			textView.setText(option.getOrganName());
					    			textView = (TextView) root.findViewById(R.id.dispatchOptionFinanceText);
					    			textView.setText(option.getFinanceDescription());
					    			textView = (TextView) root.findViewById(R.id.dispatchOptionPlaceNameText);
					    			textView.setText(option.getPlaceName());
					    			textView = (TextView) root.findViewById(R.id.dispatchOptionLocationText);
					    			textView.setText(option.getLocationDescription());
					    			Button button = (Button) root.findViewById(R.id.dispatchOptionSelectButton);
					    			// Select mode 0 hides the button, and mode 4 shows it disabled
					    			// with the no-capacity label. Any other nonzero mode shows it
					    			// enabled with the label the layout gave it.
					    			button.setVisibility(option.getSelectMode() != 0? View.VISIBLE : View.GONE);
					    			// The first bind of a view stores the layout's own label in
					    			// the tag. A recycled button that showed the no-capacity text
					    			// for mode 4 then gets its label back for other modes.
					    			if(button.getTag() == null)
					    				button.setTag(button.getText());
					    			if(option.getSelectMode() == 4){
					    				button.setEnabled(false);
					    				button.setText(R.string.dispach_option_select_button_no_capacity);
					    			}
					    			else{
					    				button.setEnabled(true);
					    				button.setText((CharSequence) button.getTag());
					    			}
					    			button.setOnClickListener(new View.OnClickListener() {
				    					
				    					@Override
				    					public void onClick(View v) {
					    					// The option is read again at click time from the
					    					// position captured when the row was bound, and its id
					    					// travels as a string extra.
					    					int optionId = getItem(position).getId();
					    					Intent intent = new Intent(DispatchOptionActivity.this, DispatchSelectActivity.class);
					    					intent.putExtra(BRANCH_KEY, branchId);
					    					intent.putExtra(DISPATCH_KEY, dispatchId);
					    					intent.putExtra(DISPATCH_DETAIL_KEY, dispatchDetailId);
					    					intent.putExtra(ORGANISE_KEY, organiseId);
					    					intent.putExtra(LOCATION_KEY, locationId);
					    					intent.putExtra(OPTION_KEY, String.valueOf(optionId));
					    					startActivity(intent);		    					
				    					}
					    			});
					    			return root;
					    		}
					    	};
		    				// The adapter is set only on this branch, so a "0" status leaves the
		    				// list empty behind the warning.
		    				listView.setAdapter(adapter);
						}		
					}

					@Override
					public void onError(String message) {
						Log.d("AAABBBB", message);
						Toast.makeText(getSamtaApp(), message, Toast.LENGTH_LONG).show();
					}
					
				}, Service.DispatchOption, branchId, dispatchId, organiseId, getSamtaApp().getMissionerId_S(), locationId);
		} catch (Exception e) {
			Toast.makeText(DispatchOptionActivity.this, "er:109", Toast.LENGTH_SHORT).show();
		}

	}	
}
