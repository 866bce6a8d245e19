/*
 * Shows one fragment at a time in a single container. A subclass maps an index to a fragment.
 * setCurrentItem then hides the fragment shown before and adds or shows the requested one in a
 * single transaction, so fragments are kept rather than recreated.
 */
package com.ll.realoff;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment切换基类: 在同一个容器里显示一个下标的fragment, 隐藏之前显示的
 */
public abstract class TBaseFragmentHelper {

    private FragmentManager mFragmentManager;
    private int mContainerId;
    /**
     * 当前显示的fragment
     */
    private Fragment mCurrent;

    public TBaseFragmentHelper(FragmentManager fm, int containerId) {
        mFragmentManager = fm;
        mContainerId = containerId;
    }

    public abstract <T extends Fragment> T getFragment(int index);

    /**
     * 显示index的fragment: 第一次添加, 之后再显示
     */
    public void setCurrentItem(int index) {
        Fragment fragment = getFragment(index);
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // The comparison with the requested fragment keeps a repeated tap on the same index from
        // hiding the page it is about to show again.
        if (mCurrent != null && mCurrent != fragment) {
            ft.hide(mCurrent);
        }
        // isAdded chooses between the first add and a later show, so getFragment must return the
        // same instance for an index; otherwise each call adds a new fragment.
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(mContainerId, fragment);
        }
        ft.commit();
        mCurrent = fragment;
    }
}
