/*
 * Opens the page named by the "URL" extra inside the app, with the screen titled by the "Title"
 * extra.
 */
package com.galdador.ehealth.ui.user;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

/**
 * 网页：打开 "URL"，标题为 "Title"
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.pharmacy_activity, getIntent().getStringExtra("Title"));
        WebView webView = (WebView) findViewById(R.id.webView);
        // JavaScript is off by default in a WebView, so pages that rely on scripts need this.
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a client, tapped links go to an outside browser; this keeps navigation inside
        // the view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
