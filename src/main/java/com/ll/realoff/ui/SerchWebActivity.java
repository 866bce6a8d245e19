/*
 * Behaves exactly like TaokeWebActivity; its onCreate only defers to the inherited setup.
 */
package com.ll.realoff.ui;

import android.os.Bundle;

import com.ll.realoff.ui.web.TaokeWebActivity;

public class SerchWebActivity extends TaokeWebActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
