/*
 * Copies each index's row model into its row view under the component's data lock, so models are
 * not changed while they are drawn. Rows are paired by position, up to the shorter of the two
 * lists.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;

/**
 * Draws the index strip from its row models: each index's name, price (in its colour), change and
 * change rate.
 */
class PostRefreshRunnable implements Runnable {
	final IndexComponent component;

	PostRefreshRunnable(IndexComponent component) {
		this.component = component;
	}

	@Override
	public void run() {
		if (component.rowViews == null) {
			return;
		}
		synchronized (component.dataLock) {
			for (int i = 0; i < component.rowViews.size() && i < component.rowModels.size(); i++) {
				ViewGroup row = component.rowViews.get(i);
				IndexItem item = component.rowModels.get(i);
				// The name cell takes lastPrice, where the row model keeps the index name.
				setText(row, R.id.index_name, item.lastPrice, item.labelColor);
				setText(row, R.id.index_price, item.priceText, item.textColor);
				setText(row, R.id.index_updown_value, item.changeValue, item.textColor);
				setText(row, R.id.index_updown_persent, item.amplitude, item.textColor);
			}
		}
	}

	private static void setText(ViewGroup row, int id, String text, int color) {
		View view = row.findViewById(id);
		if (view instanceof TextView) {
			((TextView) view).setText(text);
			// A colour of 0 leaves the view's current colour, so a model whose colours are not yet
			// set keeps the layout's.
			if (color != 0) {
				((TextView) view).setTextColor(color);
			}
		}
	}
}
