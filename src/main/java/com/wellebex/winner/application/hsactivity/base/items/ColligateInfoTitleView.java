/*
 * Builds the row in code as a vertical layout, with the title above a smaller date. bindView has
 * the base class point the reply at this row first, then reads both fields from that row.
 */
package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * A row of a stock's news list: the title (vc_title) over its send date (l_send_date).
 */
public class ColligateInfoTitleView extends DataSetTableView {

	private final TextView titleView;
	private final TextView dateView;

	public ColligateInfoTitleView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// The padding is 8dp in pixels; at density 2 that is 16 pixels.
		int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
		titleView = new TextView(context);
		addView(titleView);
		dateView = new TextView(context);
		dateView.setTextSize(12);
		addView(dateView);
	}

	@Override
	public void bindView(FieldParser item, int index) {
		// This sets the reply's index to this row, so the getString calls below read this row and
		// not the row some other call last selected.
		super.bindView(item, index);
		titleView.setText(item.getString("vc_title"));
		dateView.setText(item.getString("l_send_date"));
	}
}
