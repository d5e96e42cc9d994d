package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

/** The overlap menu closed: the screen behind it is no longer dimmed, and the index series are fetched again. */
class DismissRestoreListener implements PopupWindow.OnDismissListener {
	final FenshiMainView view;

	DismissRestoreListener(FenshiMainView view) {
		this.view = view;
	}

	@Override
	public void onDismiss() {
		WindowManager.LayoutParams params = ((Activity) view.context).getWindow().getAttributes();
		params.alpha = 1.0f;
		((Activity) view.context).getWindow().setAttributes(params);
		view.requestQuotes();
	}
}
