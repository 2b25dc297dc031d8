/*
 * Screen for a crash: onCreate inflates the crash layout, binds its title and description views,
 * and then sets a bold Persian font on both. The fonts can only be applied after ButterKnife.bind
 * has filled the two fields.
 */
package ir.syrodex.rahtooshe.UI;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.syrodex.rahtooshe.CoreApplication.Commons.PersianFontType;
import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.R;

public class CustomCrashActivity extends AppCompatActivity {

	@BindView(R.id.activity_crash_loading_view_title)
	TextView activity_crash_loading_view_title;
	@BindView(R.id.activity_crash_loading_view_description)
	TextView activity_crash_loading_view_description;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_crash);
		ButterKnife.bind(this);
		setFontFaceOnWidgets();
	}
	/**
	 * Utils.overrideFonts gets the activity as its context and the SAHEL_BOLD type for each of the
	 * two bound text views.
	 */
	private void setFontFaceOnWidgets() {
		Utils.overrideFonts(this, activity_crash_loading_view_title, PersianFontType.SAHEL_BOLD);
		Utils.overrideFonts(this, activity_crash_loading_view_description, PersianFontType.SAHEL_BOLD);
	}
}
