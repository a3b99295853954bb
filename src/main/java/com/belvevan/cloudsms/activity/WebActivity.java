package com.belvevan.cloudsms.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvevan.cloudsms.api.server_url;

/**
 * The site's page where membership is opened.
 */
public class WebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        // JavaScript is on so that the site's page runs its scripts.
        web.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView rather than in a browser.
        web.setWebViewClient(new WebViewClient());
        setContentView(web);
        // A fresh server_url is built here. WEB_URL is fixed and does not follow the cloudsms.api
        // property.
        web.loadUrl(new server_url().WEB_URL);
    }
}
