/*
 * Robolectric tests for the home screen. Each test builds a fresh MainActivity and taps tabs or
 * menu items. It then checks which fragment view is visible in the container, which URL that
 * view's WebView last loaded, and which activity was started with which "url" extra. The helpers
 * turn these checks into views and short strings so the assertions can compare them directly.
 */
package com.ll.realoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ll.realoff.ui.SerchWebActivity;
import com.ll.realoff.ui.web.TaokeWebActivity;
import com.ll.realoff.util.TConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * PAGES is the prefix that the tab pages' URLs are checked against; WebTest reuses it.
     */
    static final String PAGES = "https://h5.m.taobao.com/app/tejia/www/";

    /**
     * Built in a field initializer, so JUnit's new instance per test method gives each test its
     * own activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.tabs);

    /** The fragment view that the container shows now. */
    static View shown(MainActivity activity) {
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.container);
        // Hidden fragments have GONE views, so the first VISIBLE child is the current page; null
        // means no child is visible.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getVisibility() == View.VISIBLE) {
                return container.getChildAt(i);
            }
        }
        return null;
    }

    static String loaded(View view) {
        // Returns the last URL passed to loadUrl on the view's WebView, as recorded by its
        // Robolectric shadow.
        return shadowOf((WebView) view.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private View tap(int tab) {
        tabs.getChildAt(tab).performClick();
        // Idling the main looper runs the fragment transaction that commit only scheduled, so
        // shown sees the new page.
        shadowOf(Looper.getMainLooper()).idle();
        return shown(activity);
    }

    private String started() {
        // getNextStartedActivity removes the intent from the queue, so each call checks the next
        // start; the result joins class name and url, for example
        // "com.ll.realoff.ui.web.TaokeWebActivity <url>".
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getClassName() + " " + intent.getStringExtra("url");
    }

    @Test
    public void startShowsFourTabsAndTheFirstPage() {
        String[] titles = {"首页", "10元包邮", "今日爆款", "我的"};
        assertEquals(4, tabs.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
            // Only tab 0 is selected after setup, which matches select(0) in TTabLayout.
            assertEquals(i == 0, tabs.getChildAt(i).isSelected());
        }
        assertEquals(PAGES + "index/index.html", loaded(shown(activity)));
    }

    @Test
    public void tabsShowTheirFragmentsAndKeepThem() {
        View first = shown(activity);
        assertEquals(PAGES + "ten.html", loaded(tap(1)));
        // The first page is hidden with GONE rather than removed, which is what lets tap(0) return
        // the same view later.
        assertEquals(View.GONE, first.getVisibility());
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        assertEquals(PAGES + "baokuan/index.html", loaded(tap(2)));
        assertNotNull(tap(3).findViewById(R.id.user_topimg));
        assertSame(first, tap(0));
        assertTrue(tabs.getChildAt(0).isSelected());
    }

    @Test
    public void searchActionOpensTheSearchPage() {
        shadowOf(activity).clickMenuItem(R.id.search);
        // peekNextStartedActivity leaves the intent queued, so started() below still finds it.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        assertEquals(SerchWebActivity.class.getName() + " " + TConstant.ATB_SERCH, started());
        SerchWebActivity search = Robolectric.buildActivity(SerchWebActivity.class, intent).setup().get();
        assertEquals(TConstant.ATB_SERCH, shadowOf((WebView) search.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void accountRowsOpenPagesAndTheCart() {
        View account = tap(3);
        account.findViewById(R.id.user_topimg).performClick();
        assertEquals(TaokeWebActivity.class.getName() + " " + TConstant.TM_CS_MTFQ, started());
        account.findViewById(R.id.myorder).performClick();
        assertEquals(TaokeWebActivity.class.getName() + " " + TConstant.H5Order, started());
        account.findViewById(R.id.facade).performClick();
        // The facade row starts no activity; the null also shows that the two earlier starts were
        // taken from the queue.
        assertNull(shadowOf(activity).getNextStartedActivity());
        account.findViewById(R.id.buycart).performClick();
        // The cart row is checked through the first entry under the "AlibabaSDK" log tag rather
        // than through a started activity.
        assertEquals("showCart", ShadowLog.getLogsForTag("AlibabaSDK").get(0).msg);
    }
}
