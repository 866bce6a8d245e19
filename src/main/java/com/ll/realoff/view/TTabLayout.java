/*
 * Bottom tab bar that builds its tabs from an OnTabItemListener. Each index gets an equal-width
 * TextView with its text and top icon. A tap marks that tab as selected and passes the index back
 * to the listener's setCurrentItem. The listener therefore supplies both the tab content and the
 * page switching, and no tab exists until it is set.
 */
package com.ll.realoff.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.realoff.R;

/**
 * 底部标签栏
 */
public class TTabLayout extends LinearLayout implements View.OnClickListener {

    /**
     * 标签的内容和点击的处理
     */
    public interface OnTabItemListener {
        int getCount();

        int getTabRes(int index);

        CharSequence getTabText(Context context, int index);

        void setCurrentItem(int index);
    }

    private OnTabItemListener mListener;

    public TTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 每个下标一个标签, 第一个选中
     */
    public void setOnTabItemListener(OnTabItemListener listener) {
        mListener = listener;
        // Removing the old children first lets a second call replace the tabs instead of appending
        // to them.
        removeAllViews();
        for (int i = 0; i < listener.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 8, 0, 8);
            tab.setText(listener.getTabText(getContext(), i));
            tab.setTextColor(getResources().getColorStateList(R.color.tab_text));
            tab.setCompoundDrawablesWithIntrinsicBounds(0, listener.getTabRes(i), 0, 0);
            // The tag holds the boxed index that onClick casts back to Integer, so the tag must
            // stay an Integer.
            tab.setTag(i);
            tab.setOnClickListener(this);
            // A width of 0 with weight 1 splits the bar evenly; for example, four tabs each get a
            // quarter of the width.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0);
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        select(index);
        mListener.setCurrentItem(index);
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // Only the child at index ends up selected; an index outside 0..getChildCount()-1
            // clears every tab.
            getChildAt(i).setSelected(i == index);
        }
    }
}
