/*
 * Sets up the home screen: the bottom tab bar is bound to a TFragmentHelper that swaps fragments
 * inside R.id.container, and the search menu item opens SerchWebActivity with TConstant.ATB_SERCH
 * as its "url" extra.
 */
package com.ll.realoff;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.ll.realoff.ui.SerchWebActivity;
import com.ll.realoff.util.TConstant;
import com.ll.realoff.view.TTabLayout;

/**
 * 首页: 底部四个标签, 标题栏有搜索
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TTabLayout tabs = (TTabLayout) findViewById(R.id.tabs);
        // setOnTabItemListener builds one tab per index the helper reports and then calls
        // select(0), which only marks the first tab as selected; it does not call the helper's
        // setCurrentItem.
        tabs.setOnTabItemListener(new TFragmentHelper(getSupportFragmentManager(), R.id.container));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the search item as handled, and any other item falls through to the
        // superclass.
        if (item.getItemId() == R.id.search) {
            Intent intent = new Intent(this, SerchWebActivity.class);
            intent.putExtra("url", TConstant.ATB_SERCH);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
