package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.widget.CheckBox;
import android.widget.TextView;

/** The views of one row of the my-stocks edit list. */
class MyStockHolder {
	CheckBox checkBox;
	TextView nameView;
	TextView codeView;
}
