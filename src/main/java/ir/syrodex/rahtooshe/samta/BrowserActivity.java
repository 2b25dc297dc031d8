/*
 * Shows a WebView page whose title and address can be overridden by the TITLE_KEY and ADDRESS_KEY
 * intent extras; without them it uses a default help title and page.
 */
package ir.syrodex.rahtooshe.samta;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.webkit.WebView;

import ir.syrodex.rahtooshe.R;

public class BrowserActivity extends SamtaActivity {
    public static final String TITLE_KEY = "TITLE_KEY";
    public static final String ADDRESS_KEY = "ADDRESS_KEY";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //creating layout
        setContentView(R.layout.browser);

        // Title
        String title = "راهنمای کاربر";
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(TITLE_KEY))
            title = getIntent().getStringExtra(TITLE_KEY);
        setTitle(title);

        // Address
        String address = "http://mobile.portal.example/help/user_help.htm";
        WebView helpWebView = (WebView) findViewById(R.id.webView);
        // The action bar is hidden only when an address is passed in, so pages chosen by the
        // caller open without it.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(ADDRESS_KEY)) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null)
                actionBar.hide();
            address = getIntent().getStringExtra(ADDRESS_KEY);
        }
        // Load Page
        helpWebView.loadUrl(address);
    }
}
