/*
 * Turns on JavaScript for a given WebView when init is called; CommFragment calls it before
 * loading its page.
 */
package com.ll.realoff.util;

import android.webkit.WebView;

/**
 * webview 设置
 */
public class WebViewSetting {
    WebView webView;
    public WebViewSetting(WebView webView){
        this.webView = webView;
    }

    public void init(){
        webView.getSettings().setJavaScriptEnabled(true);
    }


}
