/*
 * Shows a web page under a title bar, with the action bar hidden. Both the title and the page
 * address come from the launching intent's extras, and each falls back to a fixed default when its
 * key is missing.
 */
package ir.syrodex;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

import ir.syrodex.rahtooshe.R;

public class BrowsAkhbar extends AppCompatActivity {
	public static final String TITLE_KEY = "TITLE_KEY";
	public static final String ADDRESS_KEY = "ADDRESS_KEY";
	
	TextView txttitle_3;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brows_akhbar);
		txttitle_3 = (TextView) findViewById(R.id.txttitle_3);
		
		ActionBar actionBar = getSupportActionBar(); 
		if(actionBar != null) actionBar.hide();
		
		String title = "راهنمای کاربر";
		// Each extra is read only when the intent, its extras bundle and the key all exist. When
		// the key is absent, the hard-coded text stays in use.
		if(this.getIntent()!=null && this.getIntent().getExtras()!=null && this.getIntent().getExtras().containsKey(TITLE_KEY)) title = this.getIntent().getStringExtra(TITLE_KEY);
		txttitle_3.setText(title.toString());
		
		final WebView help_web = (WebView) findViewById(R.id.webView_1);
		
		String url = "http://mobile.app.example/help/help_page.htm";
		if(this.getIntent()!=null && this.getIntent().getExtras()!=null && this.getIntent().getExtras().containsKey(ADDRESS_KEY)) url = this.getIntent().getStringExtra(ADDRESS_KEY);
		help_web.loadUrl(url);
	}
}
