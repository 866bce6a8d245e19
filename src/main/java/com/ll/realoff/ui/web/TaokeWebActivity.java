/*
 * Shows a web page whose URL comes in the intent, in a WebView that comes from TBaseWebView.
 * onCreate swaps in a client that opens item detail links with an id natively through
 * ToolUtil.showItemDetail and leaves other links to the default handling. It then applies the
 * optional hidetitle and title extras. The back key walks the WebView's history before closing the
 * activity.
 */
package com.ll.realoff.ui.web;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.ll.realoff.R;
import com.ll.realoff.util.ToolUtil;

/**
 * web加载页
 * 接收intent url属性作为加载url
 */
public class TaokeWebActivity extends TBaseWebView {

    private String mCurrentUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is blanked first and is only replaced when the intent carries a title extra.
        setTitle("");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                Log.i("osmd", url);

                boolean rel;

                if ((url.contains("detail.m.tmall.com") || url.contains("detail.htm") || url.contains("item.html"))
                        && (url.contains("&id=") || url.contains("?id="))) {
                    if (url.contains("&id=") || url.contains("?id=")) {
                        // The source is 2 when the link itself contains tmall.com and 1 otherwise;
                        // CommFragment tests its start URL instead.
                        showItemDetail(getitemid(url), url.contains("tmall.com") ? 2 : 1);
                    }
                    rel = true;
                } else {
                    // Non-detail links go to the default client, so they load inside this same
                    // WebView.
                    rel = super.shouldOverrideUrlLoading(webView, url);
                }

                return rel;
            }
        });
        if (getIntent().hasExtra("hidetitle") && getIntent().getBooleanExtra("hidetitle", false)) {
            LinearLayout.LayoutParams lay = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            int actionBarHeight = this.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
            // A negative top margin equal to the action bar height pulls the WebView up to cover
            // the title bar.
            lay.topMargin = -actionBarHeight;
            webView.setLayoutParams(lay);
        }
        if (getIntent().hasExtra("title"))
            setTitle(getIntent().getStringExtra("title"));
    }

    /**
     * This parses the same way as CommFragment.getitemid: url needs a '?', and the result is 0
     * when there is no id= parameter. The id ends at its first non-digit, such as a '#'.
     */
    public long getitemid(String url) {
        // 未找到id参数时返回0
        String itemid = "0";
        String[] urlParts = url.split("[?]");
        String[] params = urlParts[1].split("&");
        for (String param : params) {
            if (param.startsWith("id=")) {
                String[] pair = param.split("=");
                itemid = pair[1].replaceAll("\\D.*", "");
                break;
            }
        }
        return Long.parseLong(itemid);
    }

    /**
     * 展示详情
     */
    public void showItemDetail(long itemid, int source) {
        ToolUtil.showItemDetail(itemid, source, this);
    }

    private Boolean isBackPressed = false; //是否按下返回键

    //按下返回键，返回上一级URL
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web history while there is any, and finishes the activity at the
        // first page; returning true stops the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            //处理返回键事件，返回上一级URL
            isBackPressed = true;
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
