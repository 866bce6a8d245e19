/*
 * Shows one web page, given at creation, in a pull-to-refresh WebView and routes the taps inside
 * it. newInstance puts the start URL in the arguments, onCreate reads it into url, and
 * onCreateView sets up the WebView and loads it. Item detail links that carry an id are parsed by
 * getitemid and opened natively through ToolUtil.showItemDetail. A load of the start URL itself
 * stays in this WebView, and any other link opens in a new TaokeWebActivity.
 */
package com.ll.realoff.ui.web;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ll.realoff.R;
import com.ll.realoff.util.TConstant;
import com.ll.realoff.util.ToolUtil;
import com.ll.realoff.util.WebViewSetting;

/**
 * 带搜索的web Fragment
 */
public class  CommFragment extends Fragment {
    public static final String URL = "url";

    private SwipeRefreshLayout swipeRefreshLayout;

    String url;
    private int pageSize = TConstant.PER_PAGE;
    WebView webView;

    /**
     * Use this factory rather than the constructor: onCreate reads the URL from the arguments set
     * here, and arguments are kept when the fragment is recreated.
     */
    public static CommFragment newInstance(String url) {
        Bundle args = new Bundle();

        args.putString(URL, url);

        CommFragment pageFragment = new CommFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when built by new CommFragment(), getArguments() is null and this
        // line throws.
        url = getArguments().getString(URL);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.index_commen_fragment, container, false);
        webView = (WebView) view.findViewById(R.id.webView);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshview);
        // Pulling down reloads the current page; onProgressChanged below clears the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.i("osmd", "satrt loading");
                webView.reload();
            }
        });

        new WebViewSetting(webView).init();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String murl) {
                Log.i("osmd", "==" + murl);
                // isTmallPage tests the fragment's own start URL, not the clicked link, to pick
                // source 2 or 1 for the detail view.
                boolean isTmallPage = url.contains("tmall.com");
                boolean rel = true;
                // A detail link needs both a detail path and an id parameter, and returning true
                // keeps the WebView from loading it itself. For example, ...item.htm?id=42 opens
                // item 42 natively.
                if ((murl.contains("detail.m.tmall.com") || murl.contains("detail.htm") || murl.contains("item.html")
                        || murl.contains("item.htm"))
                        && (murl.contains("&id=") || murl.contains("?id="))) {
                    if (murl.contains("&id=") || murl.contains("?id=")) {
                        Log.i("osmd", "==");
                        showItemDetail(getitemid(murl), isTmallPage ? 2 : 1);
                    }
                } else if (url.equals(murl)) {
                    Log.i("osmd", "==");
                    rel = super.shouldOverrideUrlLoading(webView, url);
                } else {
                    // Every other link opens in its own TaokeWebActivity, and rel stays true so
                    // this page does not navigate.
                    Intent intent = new Intent(getActivity(), TaokeWebActivity.class);
                    intent.putExtra("url", murl);
                    startActivity(intent);
                }

                return rel;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Above 90 percent the page counts as loaded and the refresh spinner stops,
                // whether or not a pull started it.
                if (newProgress > 90) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        webView.loadUrl(url);
        return view;
    }

    /**
     * The url must contain '?', and only the part after the first '?' is scanned. For example,
     * "a.htm?x=1&id=42" gives 42, and a url with no id= parameter gives 0. The id is read up to
     * its first non-digit, so "a.htm?id=42#x" gives 42 too.
     */
    public long getitemid(String url) {
        // 未找到id参数时返回0
        String itemid = "0";
        String[] urlParts = url.split("[?]");
        String[] params = urlParts[1].split("&");
        for (String param : params) {
            if (param.startsWith("id=")) {
                String[] pair = param.split("=");
                // An empty id, as in "?id=&x=1", leaves pair with one element and throws
                // ArrayIndexOutOfBoundsException. An id with no leading digit, such as "id=abc",
                // becomes empty, and parseLong then throws NumberFormatException.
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
        ToolUtil.showItemDetail(itemid, source, getActivity());
    }
}
