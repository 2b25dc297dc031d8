/*
 * Shows a right and a left radio-button tab, each checked tab swapping one fragment into a shared
 * content container. The overridden setContentView attaches the group listener. setTab and its
 * right/left wrappers store a fragment and title per button id in tabItemMap and label the button.
 * activeRightTab or activeLeftTab checks a button, which fires that listener. The views come from
 * the inflated layout, so setContentView must run before setTab or activeTab; a button checked
 * before its setTab shows the blank emptyTab fragment.
 */
package ir.syrodex.rahtooshe.samta;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;

public abstract class SamtaTabbedActivity extends SamtaActivity {
	/**
	 * Marks the fragment now shown, so the next swap can find and remove it.
	 */
	private static final String CONTENT_TAG = "content_tag";
	/**
	 * Keyed by RadioButton view id; written by setTab and read by the group's check listener.
	 */
	private SparseArray<TabItem> tabItemMap = new SparseArray<SamtaTabbedActivity.TabItem>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tabbed_samta);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		
		// Any layout passed here needs a samtaTabContainer RadioGroup, or the next line fails on a
		// null view.
		RadioGroup tabContainer = (RadioGroup) findViewById(R.id.samtaTabContainer);
		tabContainer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				try {
					// An id with no setTab entry falls back to emptyTab's blank fragment.
					TabItem item = tabItemMap.get(checkedId, (TabItem) TabItem.emptyTab);
					FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
					Fragment prevFragment = getSupportFragmentManager().findFragmentByTag(CONTENT_TAG);
					// Null on the first selection, when no tagged fragment exists yet.
					if (prevFragment != null)
						transaction.remove(prevFragment);
					// Remove and add share one transaction, so the container never holds two
					// tagged fragments.
					transaction.add(R.id.samtaTabContent, item.fragment, CONTENT_TAG).commit();
				} catch (Exception e) {
					// Any failure while swapping shows a long toast instead of propagating.
					Toast.makeText(getSamtaApp(), "اطلاعات موجود نیست!", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	public void setRightTab(Fragment fragment, int titleId) {
		setRightTab(fragment, getString(titleId));
	}

	public void setRightTab(Fragment fragment, String title) {
		setTab(R.id.samtaRightTab, fragment, title);
	}

	public void setLeftTab(Fragment fragment, int titleId) {
		setLeftTab(fragment, getString(titleId));
	}

	public void setLeftTab(Fragment fragment, String title) {
		setTab(R.id.samtaLeftTab, fragment, title);
	}

	@Override
	protected RahtooShe getSamtaApp() {
		// The cast throws ClassCastException if the application object is not a RahtooShe.
		return (RahtooShe) getApplication();
	}

	public void setTab(int resourceId, Fragment fragment, String title) {
		// A second call for the same id replaces the entry, but the shown fragment changes only
		// when the button is checked again.
		tabItemMap.put(resourceId, new TabItem(title, fragment));
		
		RadioButton radioButton = (RadioButton) findViewById(resourceId);
		radioButton.setText(title);
		radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				buttonView.setTypeface(isChecked? Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
			}
		});
	}

	public void activeRightTab() {
		activeTab(R.id.samtaRightTab);
	}
	
	public void activeLeftTab() {
		activeTab(R.id.samtaLeftTab);
	}
	
	/**
	 * setChecked(true) on an already checked button changes nothing, so the group listener does
	 * not fire and the fragment is not re-added.
	 */
	private void activeTab(int tabResID) {
		((RadioButton) findViewById(tabResID)).setChecked(true);
	}

	private static class TabItem {
		public TabItem(String title, Fragment fragment) {
			this.title = title;
			this.fragment = fragment;
		}

		/**
		 * One static fallback shared by every instance of the activity.
		 */
		static TabItem emptyTab = new TabItem("", new Fragment());
		String        title; 
		Fragment      fragment;
	}
}
