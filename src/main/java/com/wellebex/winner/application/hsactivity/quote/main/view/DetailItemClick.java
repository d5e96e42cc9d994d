package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;
import android.widget.AdapterView;

/** A trade row tapped: the chart's side panel goes back to its first tab (message 798). */
class DetailItemClick implements AdapterView.OnItemClickListener {
	final ChengjiaomingxiLayout layout;

	DetailItemClick(ChengjiaomingxiLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (layout.callback != null) {
			layout.callback.sendEmptyMessage(798);
		}
	}
}
