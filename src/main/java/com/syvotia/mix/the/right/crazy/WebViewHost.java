package com.syvotia.mix.the.right.crazy;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The web page section: a WebView showing the page that R.string.web_page_url names.
 */
public class WebViewHost extends Activity {
    /**
     * Whether a page that asks for the location is granted it.
     */
    boolean geolocationEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        geolocationEnabled = getResources().getBoolean(R.bool.geolocation_enabled);
        WebView webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        // Off by default in a WebView; without it the page's scripts don't run.
        settings.setJavaScriptEnabled(true);
        // Lets the page keep database storage.
        settings.setDatabaseEnabled(true);
        // This only lets pages ask; the answer comes from the chrome client.
        settings.setGeolocationEnabled(geolocationEnabled);
        webView.setWebChromeClient(new WebViewChromeClient(this));
        setContentView(webView);
        webView.loadUrl(getString(R.string.web_page_url));
    }
}
