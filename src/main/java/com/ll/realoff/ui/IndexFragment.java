package com.ll.realoff.ui;

import android.support.v4.app.Fragment;

/**
 * 首页Fragment
 */
public class IndexFragment extends Fragment {
}
