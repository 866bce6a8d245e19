/*
 * Robolectric tests for the web pages. Each test either starts MainActivity and takes the first
 * tab's WebView, or builds a TaokeWebActivity from an intent. It then calls the WebViewClient, the
 * WebChromeClient and the key handling directly. Item links are checked through the last message
 * logged under the "AlibabaSDK" tag, page links through the next started activity, and getitemid
 * through its return value.
 */
package com.ll.realoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.ll.realoff.ui.web.CommFragment;
import com.ll.realoff.ui.web.TaokeWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * page and tab are the first tab's fragment view and its WebView, found through
     * MainActivityTest.shown.
     */
    private final View page = MainActivityTest.shown(main);
    private final WebView tab = (WebView) page.findViewById(R.id.webView);

    /** What the trade SDK stand-in was last asked. */
    private static String detail() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AlibabaSDK");
        // Only the latest entry counts, so each assertion sees the call just made; null means
        // nothing has been logged yet.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    private static TaokeWebActivity web(Intent intent) {
        // setup() drives the activity through create, start and resume before returning it, so its
        // page is already loading.
        return Robolectric.buildActivity(TaokeWebActivity.class, intent).setup().get();
    }

    @Test
    public void pullToRefreshReloadsUntilProgressPasses90() throws Exception {
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) page.findViewById(R.id.refreshview);
        // A pull hands over to the listener only at the end of the spinner's animation, which
        // doesn't run under Robolectric: the listener that CommFragment set is called as that end would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The listener field is private, hence the reflection; the name must match the support
        // library's field.
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Exactly one reload per refresh shows that the listener reloads the tab's WebView.
        assertEquals(1, shadowOf(tab).getReloadInvocations());
        WebChromeClient chrome = shadowOf(tab).getWebChromeClient();
        // The pair of calls pins the boundary exactly: progress 90 keeps the spinner on and 91
        // turns it off.
        chrome.onProgressChanged(tab, 90);
        assertTrue(refresh.isRefreshing());
        chrome.onProgressChanged(tab, 91);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void tabLinksGoToTheItemViewTheTabOrAWebPage() {
        WebViewClient client = shadowOf(tab).getWebViewClient();
        // In the tab, both item hosts report type 1, and the id comes from the id parameter: 42
        // here, and 7 below after spm=1.
        assertTrue(client.shouldOverrideUrlLoading(tab, "https://a.m.taobao.com/i/item.htm?id=42"));
        assertEquals("showItemDetail id=42 type=1", detail());
        assertTrue(client.shouldOverrideUrlLoading(tab, "https://detail.m.tmall.com/d?spm=1&id=7"));
        assertEquals("showItemDetail id=7 type=1", detail());
        // Item links start no activity; they only reach the SDK.
        assertNull(shadowOf(main).getNextStartedActivity());
        // A URL under PAGES returns false, so the WebView loads it in place; any other URL opens a
        // new TaokeWebActivity and returns true.
        assertFalse(client.shouldOverrideUrlLoading(tab, MainActivityTest.PAGES + "index/index.html"));
        assertTrue(client.shouldOverrideUrlLoading(tab, "https://h5.m.taobao.com/other.html"));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TaokeWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://h5.m.taobao.com/other.html", intent.getStringExtra("url"));
    }

    @Test
    public void webActivityLoadsItsUrlUnderItsTitle() {
        TaokeWebActivity titled = web(new Intent().putExtra("url", "https://m.taobao.com/a.html").putExtra("title", "活动"));
        assertEquals("https://m.taobao.com/a.html", shadowOf((WebView) titled.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("活动", titled.getTitle().toString());
        TaokeWebActivity hidden = web(new Intent().putExtra("url", "https://m.taobao.com/a.html").putExtra("hidetitle", true));
        assertEquals("", hidden.getTitle().toString());
        int bar = hidden.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
        // With hidetitle, the WebView's top margin is minus one action-bar height, pulling the
        // page up under the bar; the height is read from the same dimension, so the check holds at
        // any screen density.
        assertEquals(-bar, ((LinearLayout.LayoutParams) hidden.findViewById(R.id.webView).getLayoutParams()).topMargin);
    }

    @Test
    public void webActivityLinksAndBack() {
        TaokeWebActivity activity = web(new Intent().putExtra("url", "https://m.taobao.com/a.html"));
        WebView view = (WebView) activity.findViewById(R.id.webView);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Unlike the tab, this activity reports tmall detail links as type 2 and h5 detail.htm
        // links as type 1, and it leaves a.m.taobao.com item links to the WebView.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://detail.m.tmall.com/d?spm=1&id=7"));
        assertEquals("showItemDetail id=7 type=2", detail());
        assertTrue(client.shouldOverrideUrlLoading(view, "https://h5.m.taobao.com/detail.htm?id=8"));
        assertEquals("showItemDetail id=8 type=1", detail());
        assertFalse(client.shouldOverrideUrlLoading(view, "https://a.m.taobao.com/item.htm?id=9"));
        assertFalse(client.shouldOverrideUrlLoading(view, "https://m.taobao.com/b.html"));
        // The unchanged last message confirms that the two false cases did not call the SDK.
        assertEquals("showItemDetail id=8 type=1", detail());

        // Two history entries give the WebView one page to go back to.
        shadowOf(view).pushEntryToHistory("https://m.taobao.com/a.html");
        shadowOf(view).pushEntryToHistory("https://m.taobao.com/b.html");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press goes back in history and is consumed; the second, with no back
        // entry left, lets the activity finish.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void getitemidReadsTheIdParameter() {
        // getitemid returns the id parameter as a number, 0 when it is absent, and stops at a "#"
        // fragment; both classes are checked for the same parsing.
        assertEquals(42, new CommFragment().getitemid("a.htm?x=1&id=42"));
        assertEquals(0, new CommFragment().getitemid("a.htm?x=1"));
        assertEquals(42, new CommFragment().getitemid("a.htm?id=42#x"));
        assertEquals(42, new TaokeWebActivity().getitemid("a.htm?x=1&id=42#x"));
    }
}
