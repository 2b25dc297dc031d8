/*
 * Lets the user narrow a dispatch request through six linked spinners (branch, dispatch, organ,
 * province, city and parish), then opens DispatchOptionActivity with the chosen ids. Each
 * spinner's selection stores its id in a field and asks the app's service wrapper for the next
 * level's list, passing the ids picked so far. The reply fills and enables the next spinner, whose
 * own selection continues the chain. One progress dialog is shown before each request and
 * dismissed in every completion, error and catch path. Empty lists clear the later ids through
 * dropPlaces, and OK is enabled only after a province list arrives.
 */
package ir.syrodex.rahtooshe.samta;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.samta.domain.DispatchBranchList;
import ir.syrodex.rahtooshe.samta.domain.DispatchDispatchList;
import ir.syrodex.rahtooshe.samta.domain.DispatchOrganiseList;
import ir.syrodex.rahtooshe.samta.domain.PlaceList;
import ir.syrodex.rahtooshe.util.Common;

public class DispatchRequestActivity extends SamtaActivity {

	/**
	 * Ids of the current selections. Each stays 0 until its spinner first selects an item. City
	 * and parish go back to 0 when their list is reloaded, so an empty list sends no old place.
	 */
	private int branchId;
	private int dispatchId;
	/**
	 * Taken from the same dispatch item as dispatchId but only forwarded on OK; no list request
	 * sends it.
	 */
	private int dispatchDetailId;
	private int organiseId;
	private int provinceId;
	private int cityId;
	private int parishId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dispatch_request);

		final Spinner dispatchBranchSpinner = (Spinner) findViewById(R.id.dispatchBranchSpinner);
		final Spinner dispatchDispatchSpinner = (Spinner) findViewById(R.id.dispatchDispatchSpinner);
		final Spinner dispatchOrganiseSpinner = (Spinner) findViewById(R.id.dispatchOrganiseSpinner);
		final Spinner dispatchProvinceSpinner = (Spinner) findViewById(R.id.dispatchProvinceSpinner);
		final Spinner dispatchCitySpinner = (Spinner) findViewById(R.id.dispatchCitySpinner);
		final Spinner dispatchParishSpinner = (Spinner) findViewById(R.id.dispatchParishSpinner);
		final Button dispatchOkButton = (Button) findViewById(R.id.dispatchOkButton);

		// Every spinner and the OK button start disabled, and each spinner is enabled only when
		// its own list arrives, so a level cannot be picked before the one above it.
		dispatchBranchSpinner.setEnabled(false);
		dispatchDispatchSpinner.setEnabled(false);
		dispatchOrganiseSpinner.setEnabled(false);
		dispatchProvinceSpinner.setEnabled(false);
		dispatchCitySpinner.setEnabled(false);
		dispatchParishSpinner.setEnabled(false);
		dispatchOkButton.setEnabled(false);

		final ProgressDialog progressDialog = new SamtaProgressDialog(this);

		progressDialog.show();

		try {
			// This is the first request of the chain: the branch list takes no id arguments and
			// becomes the first spinner's adapter.
			getSamtaApp().callServiceWrapper2_S(
					new OnCompleteListener<DispatchBranchList>() {
						@Override
						public void onComplete(DispatchBranchList result) {
							ArrayAdapter<DispatchBranchList.DispatchBranch> adapter = new ArrayAdapter<DispatchBranchList.DispatchBranch>(
									DispatchRequestActivity.this,
									R.layout.spinner_list_item, result.getList());

							dispatchBranchSpinner.setAdapter(adapter);
							dispatchBranchSpinner.setEnabled(true);
							progressDialog.dismiss();
						}

						@Override
						public void onError(String message) {
							// On error the branch spinner stays disabled, so nothing below it can
							// be chosen.
							progressDialog.dismiss();
							Toast.makeText(getSamtaApp(), message,
									Toast.LENGTH_LONG).show();
						}
					}, Service.DispatchBranch);
		} catch (Exception ex) {
			// Covers exceptions thrown while starting the call, while errors the service reports
			// go to onError. Each catch in this class shows its own short code, er:109 to er:114,
			// so the failing level can be told apart.
			progressDialog.dismiss();
			Toast.makeText(this, "er:110", Toast.LENGTH_SHORT).show();
		}

		dispatchBranchSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// The id comes from the adapter's item, not the row id argument, and is
						// kept for the dispatch request below and for OK.
						branchId = ((DispatchBranchList.DispatchBranch) parent
								.getAdapter().getItem(position)).getId();

						progressDialog.show();
						try {
							getSamtaApp()
									.callServiceWrapper2_S(
											new OnCompleteListener<DispatchDispatchList>() {
												@Override
												public void onComplete(
														DispatchDispatchList result) {
													// An empty dispatch list selects nothing, so the
													// dispatch listener's onItemSelected never runs to
													// replace its ids. They and the organ and place ids
													// are cleared here, and OK is turned off.
													if (result.getList().isEmpty()) {
														dispatchId = 0;
														dispatchDetailId = 0;
														dropPlaces(dispatchOkButton);
													}

													ArrayAdapter<DispatchDispatchList.DispatchDispatch> adapter = new ArrayAdapter<DispatchDispatchList.DispatchDispatch>(
															DispatchRequestActivity.this,
															R.layout.spinner_list_item,
															result.getList());

													// Setting a non-empty adapter makes the spinner
													// select its first item, which fires the dispatch
													// listener and loads the organ list without a tap;
													// every level below chains the same way.
													dispatchDispatchSpinner
															.setAdapter(adapter);
													dispatchDispatchSpinner
															.setEnabled(true);
													progressDialog.dismiss();
												}

												@Override
												public void onError(
														String message) {
													// Service errors are logged at debug level before
													// the toast, and the same tag is used at every later
													// level.
													Log.d("AAABBBB", message);

													// On error the dispatch spinner keeps whatever
													// adapter and enabled state it had before.
													progressDialog.dismiss();
													Toast.makeText(
															getSamtaApp(),
															message,
															Toast.LENGTH_LONG)
															.show();
												}
											},
											Service.DispatchDispatch,
											String.valueOf(branchId));
						} catch (Exception ex) {
							progressDialog.dismiss();
							Toast.makeText(DispatchRequestActivity.this,
									"er:109", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						dispatchDispatchSpinner.setEnabled(false);
					}
				});

		dispatchDispatchSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Both ids come from one dispatch item, and dispatchId is sent with every
						// later list request.
						DispatchDispatchList.DispatchDispatch dispatch = (DispatchDispatchList.DispatchDispatch) parent
								.getAdapter().getItem(position);
						dispatchId = dispatch.getId();
						dispatchDetailId = dispatch.getDetailId();

						progressDialog.show();
						try {
							getSamtaApp()
									.callServiceWrapper1_S(
											new OnCompleteListener<DispatchOrganiseList>() {
												@Override
												public void onComplete(
														DispatchOrganiseList result) {
													// drop the placeholder entry the service puts first
													if (result != null
															&& !result.getList().isEmpty()
															&& result
																	.getList()
																	.get(0)
																	.getName()
																	.equals(" ---- ")) {
														// For a reply of [" ---- ", A, B] the list becomes
														// [A, B], so the spinner opens on A and its listener
														// loads A's provinces at once.
														result.getList()
																.remove(0);
													}

													// If the placeholder was the only entry, the list is
													// now empty and no organ gets selected, so without
													// this call the old organ and place ids would still
													// reach OK.
													if (result.getList().isEmpty())
														dropPlaces(dispatchOkButton);

													ArrayAdapter<DispatchOrganiseList.DispatchOrganise> adapter = new ArrayAdapter<DispatchOrganiseList.DispatchOrganise>(
															DispatchRequestActivity.this,
															R.layout.spinner_list_item,
															result.getList());

													dispatchOrganiseSpinner
															.setAdapter(adapter);
													dispatchOrganiseSpinner
															.setEnabled(true);
													progressDialog.dismiss();
												}

												@Override
												public void onError(
														String message) {
													Log.d("AAABBBB", message);

													progressDialog.dismiss();
													Toast.makeText(
															getSamtaApp(),
															message,
															Toast.LENGTH_LONG)
															.show();
												}
											},
											Service.DispatchOrganise,
											String.valueOf(dispatchId));
						} catch (Exception ex) {
							progressDialog.dismiss();
							Toast.makeText(DispatchRequestActivity.this,
									"er:111", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						dispatchOrganiseSpinner.setEnabled(false);
					}
				});

		dispatchOrganiseSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// The province request needs both the dispatch id and the organ id.
						organiseId = ((DispatchOrganiseList.DispatchOrganise) parent
								.getAdapter().getItem(position)).getId();

						progressDialog.show();
						try {
							getSamtaApp()
									.callServiceWrapper1_S(
											new OnCompleteListener<PlaceList>() {
												@Override
												public void onComplete(
														PlaceList result) {
													ArrayAdapter<PlaceList.Place> adapter = new ArrayAdapter<PlaceList.Place>(
															DispatchRequestActivity.this,
															R.layout.spinner_list_item,
															result.getList());

													dispatchProvinceSpinner
															.setAdapter(adapter);
													dispatchProvinceSpinner
															.setEnabled(true);
													// The OK button is enabled once provinces load. City
													// and parish are optional, and their ids may still
													// be 0 when OK is pressed.
													dispatchOkButton
															.setEnabled(true);
													progressDialog.dismiss();
												}

												@Override
												public void onError(
														String message) {
													Log.d("AAABBBB", message);

													// If provinces fail to load, OK keeps whatever state
													// it had, which can still be on from an earlier
													// organ.
													progressDialog.dismiss();
													Toast.makeText(
															getSamtaApp(),
															message,
															Toast.LENGTH_LONG)
															.show();
												}
											},
											Service.DispatchProvince,
											String.valueOf(dispatchId),
											String.valueOf(organiseId));
						} catch (Exception ex) {
							progressDialog.dismiss();
							Toast.makeText(DispatchRequestActivity.this,
									"er:112", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						dispatchProvinceSpinner.setEnabled(false);
					}
				});

		dispatchProvinceSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// The province id is kept at once; cityId and parishId keep their old
						// values until the city and parish replies reset them.
						provinceId = ((PlaceList.Place) parent.getAdapter()
								.getItem(position)).getId();

						progressDialog.show();
						try {
							// Cities are requested with the dispatch, organ and province ids; the
							// parish request later swaps the province id for the city id.
							getSamtaApp()
									.callServiceWrapper1_S(
											new OnCompleteListener<PlaceList>() {
												@Override
												public void onComplete(
														PlaceList result) {
													// A synthetic entry with id -1 is put in front of
													// the returned cities, so the list is never empty
													// and the spinner's first pick is that entry, not a
													// real city.
													result.getList()
															.add(0,
																	new PlaceList.Place(
																			-1,
																			"همه شهرستان ها"));
													// Zeroed before the new list is shown. Because the
													// list always has the added entry, the city listener
													// then sets it to -1 or to the picked city.
													cityId = 0;

													ArrayAdapter<PlaceList.Place> adapter = new ArrayAdapter<PlaceList.Place>(
															DispatchRequestActivity.this,
															R.layout.spinner_list_item,
															result.getList());

													dispatchCitySpinner
															.setAdapter(adapter);
													dispatchCitySpinner
															.setEnabled(true);
													progressDialog.dismiss();
												}

												@Override
												public void onError(
														String message) {
													Log.d("AAABBBB", message);

													progressDialog.dismiss();
													Toast.makeText(
															getSamtaApp(),
															message,
															Toast.LENGTH_LONG)
															.show();
												}
											},
											Service.DispatchCity,
											String.valueOf(dispatchId),
											String.valueOf(organiseId),
											String.valueOf(provinceId));
						} catch (Exception ex) {
							progressDialog.dismiss();
							Toast.makeText(DispatchRequestActivity.this,
									"er:113", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						dispatchCitySpinner.setEnabled(false);
					}
				});

		dispatchCitySpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// With the added entry chosen, cityId is -1 and the parish request below
						// is sent with -1 as the city.
						cityId = ((PlaceList.Place) parent.getAdapter()
								.getItem(position)).getId();

						progressDialog.show();
						try {
							getSamtaApp()
									.callServiceWrapper1_S(
											new OnCompleteListener<PlaceList>() {
												@Override
												public void onComplete(
														PlaceList result) {
													// If the parish list is empty nothing gets selected,
													// so parishId stays 0 and OK forwards no parish.
													parishId = 0;
													ArrayAdapter<PlaceList.Place> adapter = new ArrayAdapter<PlaceList.Place>(
															DispatchRequestActivity.this,
															R.layout.spinner_list_item,
															result.getList());

													dispatchParishSpinner
															.setAdapter(adapter);
													dispatchParishSpinner
															.setEnabled(true);
													progressDialog.dismiss();
												}

												@Override
												public void onError(
														String message) {
													Log.d("AAABBBB", message);

													progressDialog.dismiss();
													Toast.makeText(
															getSamtaApp(),
															message,
															Toast.LENGTH_LONG)
															.show();
												}
											},
											Service.DispatchParish,
											String.valueOf(dispatchId),
											String.valueOf(organiseId),
											String.valueOf(cityId));
						} catch (Exception ex) {
							progressDialog.dismiss();
							Toast.makeText(DispatchRequestActivity.this,
									"er:114", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						dispatchParishSpinner.setEnabled(false);
					}
				});

		dispatchParishSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// At the last level the parish selection only records its id and sends no
						// request.
						parishId = ((PlaceList.Place) parent.getAdapter()
								.getItem(position)).getId();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						dispatchParishSpinner.setEnabled(false);
					}
				});

		dispatchOkButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// All extras are strings, and a level never selected is sent as "0".
				Intent intent = new Intent(DispatchRequestActivity.this,
						DispatchOptionActivity.class);

				// Example: with province 12 picked, the added city entry chosen and an empty
				// parish list, the three place values handed to Common.max are 12, -1 and 0.
				intent.putExtra("BRANCH_KEY", String.valueOf(branchId));
				intent.putExtra("DISPATCH_KEY", String.valueOf(dispatchId));
				intent.putExtra("DISPATCH_DETAIL_KEY",
						String.valueOf(dispatchDetailId));
				intent.putExtra("ORGANISE_KEY", String.valueOf(organiseId));
				// the most specific selected place id
				intent.putExtra("LOCATION_KEY",
						String.valueOf(Common.max(provinceId, cityId, parishId)));

				startActivity(intent);
			}
		});
	}

	/**
	 * An empty list selects nothing, so the organ and place ids picked before it are dropped and OK
	 * is turned off until a new organ's provinces load.
	 */
	private void dropPlaces(Button dispatchOkButton) {
		organiseId = 0;
		provinceId = 0;
		cityId = 0;
		parishId = 0;
		// OK comes back only when a province reply arrives for a newly selected organ.
		dispatchOkButton.setEnabled(false);
	}
}
