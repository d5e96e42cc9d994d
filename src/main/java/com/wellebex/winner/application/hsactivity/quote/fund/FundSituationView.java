package com.wellebex.winner.application.hsactivity.quote.fund;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;

/**
 * One row of the fund company list: each column of the reply's row (the company, its funds'
 * figures and the bank column added for display) side by side.
 */
public class FundSituationView extends DataSetTableView {
	private final LinearLayout cells;

	public FundSituationView(Context context) {
		super(context);
		cells = new LinearLayout(context);
		cells.setOrientation(LinearLayout.HORIZONTAL);
		addView(cells, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	@Override
	public void bindData(FieldParser data, int position) {
		super.bindData(data, position);
		cells.removeAllViews();
		for (int column = 0; column < data.getColumnCount(); column++) {
			TextView cell = new TextView(getContext());
			cell.setGravity(column == 0 ? Gravity.LEFT : Gravity.RIGHT);
			cell.setPadding(8, 12, 8, 12);
			String value = data.getString(column);
			cell.setText(value == null ? "--" : value);
			// The company's code and name are the cells that FundMarketView.onItemClick reads.
			if ("fund_company".equals(data.getColumnName(column))) {
				cell.setId(R.id.fundcompanycode);
			} else if ("company_name".equals(data.getColumnName(column))) {
				cell.setId(R.id.fundcompanynameTv);
			}
			cells.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		}
	}
}
