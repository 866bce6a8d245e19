/*
 * Base activity for web pages: it inflates activity_web, applies WebViewSetting to its WebView and
 * loads the intent's "url" extra; subclasses reach the view through the protected webView field.
 */
package com.ll.realoff.ui.web;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.ll.realoff.R;
import com.ll.realoff.util.WebViewSetting;

/**
 * web页基类: 加载intent的url
 */
public class TBaseWebView extends AppCompatActivity {

    protected WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = (WebView) findViewById(R.id.webView);
        new WebViewSetting(webView).init();
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
