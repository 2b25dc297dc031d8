/*
 * Shows the about screen: a title TextView set from a fixed multi-line string, and a WebView that
 * renders a fixed right-to-left, justified HTML body.
 */
package ir.syrodex.rahtooshe.samta;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import ir.syrodex.rahtooshe.R;

public class AboutActivity extends SamtaActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about);
        ((TextView) findViewById(R.id.aboutTitleTextView)).setText("سمتا\nسامانه مدیریت تبلیغات اسلامی\nنسخه ۱.۲");
        WebView webView = (WebView) findViewById(R.id.aboutContextWebView);
        // The meta charset and the loadData mime type both declare UTF-8 so the Persian text
        // renders correctly; the body style sets rtl direction and a transparent background.
        String string = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"></head><body style='text-align: justify; direction: rtl; background-color: transparent;'>" +
                "نرم افزار تلفن همراه سمتا به همت اداره فناوری اطلاعات معاونت فرهنگی تبلیغی دفتر تبلیغات اسلامی تهیه شده است." +
                "<br/>" +
                "این نرم افزار شامل برخی از خدمات ارائه شده در پرتال سمتا (www.portal.example) می باشد که جهت تسهیل امور مبلغین بصورت نرم افزار تلفن همراه نیز تولید شده است." +
                "<br/>" +
                "تلفن پشتیبانی :    ۱۲۳۴۵۶-۰۰۰ داخلی ۱۰۰۰" +
                "</body></html>";
        // Making the WebView itself transparent, along with the body's transparent background,
        // lets the layout behind it show through.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadData(string, "text/html; charset=utf-8", "UTF-8");
    }
}
