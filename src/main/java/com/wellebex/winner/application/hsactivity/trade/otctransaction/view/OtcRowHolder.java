/*
 * Holds one OtcListAdapter row's five text views and two layouts, plus the adapter passed in.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.widget.LinearLayout;
import android.widget.TextView;

class OtcRowHolder {

    TextView textView1;

    TextView textView2;

    TextView textView3;

    TextView textView4;

    TextView textView5;

    LinearLayout layout1;

    LinearLayout layout2;

    final OtcListAdapter adapter;

    OtcRowHolder(OtcListAdapter adapter) {
        this.adapter = adapter;
    }
}
