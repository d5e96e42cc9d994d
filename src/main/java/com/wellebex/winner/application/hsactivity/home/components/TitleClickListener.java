package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;
import android.widget.CheckBox;

/**
 * A tap on a section's title opens or folds its buttons, as its check box does.
 */
class TitleClickListener implements View.OnClickListener {
	final ShowWidgetPanel panel;
	final CheckBox checkBox;

	TitleClickListener(ShowWidgetPanel panel, CheckBox checkBox) {
		this.panel = panel;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v) {
		checkBox.toggle();
	}
}
