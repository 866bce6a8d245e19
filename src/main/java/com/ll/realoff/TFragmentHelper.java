/*
 * Supplies the home screen's bottom tabs: four titles and four icons in parallel arrays, and one
 * fragment per tab index that is built on first request and then reused from a map. Indices 0 to 2
 * show web pages in CommFragment, and index 3 shows AccountFragment. getCount, getTabRes,
 * getTabText and getFragment all take the same tab index, so the arrays and the switch must stay
 * in the same order.
 */
package com.ll.realoff;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ll.realoff.R;
import com.ll.realoff.ui.AccountFragment;
import com.ll.realoff.ui.web.CommFragment;
import com.ll.realoff.view.TTabLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页Fragment切换工具类
 */
public class TFragmentHelper extends TBaseFragmentHelper implements TTabLayout.OnTabItemListener {

    /**
     * 首页
     */
    public static final int FRAGMENT_INDEX = 0;
    /**
     * 头条
     */
    public static final int FRAGMENT_TOUTIAO = 1;
    /**
     * 分类
     */
    public static final int FRAGMENT_CATEGORY = 2;
    /**
     * 爆款
     */
    public static final int FRAGMENT_BAOKUAN = 3;
    /**
     * 我的
     */
    public static final int FRAGMENT_ACCOUNT = 3;

    /**
     * 底部标签文字
     */
    public String[] titles = {"首页", "10元包邮", "今日爆款", "我的"};
    /**
     * 底部标签图片
     */
    private int[] resId = {R.drawable.tab_index, R.drawable.tab_ten, R.drawable.tab_bao, R.drawable.tab_account};

    /**
     * 存放的fragment视图集合
     */
    private Map<Integer, Fragment> mFragments = new HashMap<Integer, Fragment>();

    /**
     * 构造方法
     *
     * @param fm          fragment管理器
     * @param containerId 放置fragment的父容器ID
     */
    public TFragmentHelper(FragmentManager fm, int containerId) {
        super(fm, containerId);
        // Starts on index 0, which getFragment maps to the first web page.
        setCurrentItem(FRAGMENT_INDEX);
    }

    /**
     * A cache miss builds the fragment for the index and stores it, so later calls for that tab
     * return the same instance. The cast to T is unchecked: a caller asking for the wrong type
     * gets a ClassCastException where it assigns the result.
     */
    @Override
    public <T extends Fragment> T getFragment(int index) {
        Fragment fragment = mFragments.get(index);
        if (fragment == null) {
            switch (index) {
                case FRAGMENT_INDEX:
                    fragment = CommFragment.newInstance("https://h5.m.taobao.com/app/tejia/www/index/index.html");
                    break;
                case FRAGMENT_TOUTIAO:
                    fragment = CommFragment.newInstance("https://h5.m.taobao.com/app/tejia/www/ten.html");
                    break;
                case FRAGMENT_CATEGORY:
                    fragment = CommFragment.newInstance("https://h5.m.taobao.com/app/tejia/www/baokuan/index.html");
                    break;
                case FRAGMENT_ACCOUNT:
                    fragment = new AccountFragment();
                    break;


            }
            // Any index outside 0 to 3 reaches here still null, and that null is stored and
            // returned.
            mFragments.put(index, fragment);
        }

        return (T) fragment;
    }

    @Override
    public int getCount() {
        // The tab count comes from the icon array, which is 4 here, so titles must hold at least
        // as many entries.
        return resId.length;
    }

    @Override
    public int getTabRes(int index) {
        return resId[index];
    }

    @Override
    public CharSequence getTabText(Context context, int index) {
        return titles[index];
    }
}
