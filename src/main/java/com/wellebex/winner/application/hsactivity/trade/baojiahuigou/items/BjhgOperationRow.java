package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;

import java.util.Map;

/**
 * A repurchase list row: the contract's code, name, amount and dates, and one button per
 * operation. A button posts its operation to the list's handler (the row view's tag) as a message
 * whose data holds "index" (the row) and "operation_type" (1 to 4).
 */
abstract class BjhgOperationRow extends DataSetTableView implements View.OnClickListener {
	private final TextView summary;
	private final Button[] buttons;

	BjhgOperationRow(Context context, String[] operations) {
		super(context);
		setOrientation(VERTICAL);
		setPadding(10, 10, 10, 10);
		summary = new TextView(context);
		summary.setTextColor(Color.BLACK);
		addView(summary);
		LinearLayout actions = new LinearLayout(context);
		actions.setOrientation(HORIZONTAL);
		buttons = new Button[operations.length];
		for (int i = 0; i < operations.length; i++) {
			buttons[i] = new Button(context);
			buttons[i].setText(operations[i]);
			buttons[i].setTag(Integer.valueOf(i + 1));
			buttons[i].setOnClickListener(this);
			actions.addView(buttons[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		addView(actions);
	}

	@Override
	public void bindItem(FieldParser item, int index) {
		super.bindItem(item, index);
		summary.setText(item.getString("stock_code") + " " + value(item, "stock_name")
				+ "\n金额：" + value(item, "entrust_balance") + "  数量：" + value(item, "entrust_amount")
				+ "\n委托日期：" + value(item, "entrust_date") + "  到期日期：" + value(item, "date_back"));
	}

	private static String value(FieldParser item, String name) {
		String v = item.getString(name);
		return v == null ? "--" : v;
	}

	/** Shows only the operations of the map (type to label); null shows them all. */
	public void setOperations(Map<Integer, String> operations) {
		for (int i = 0; i < buttons.length; i++) {
			String label = operations == null ? null : operations.get(i + 1);
			buttons[i].setVisibility(operations == null || label != null ? VISIBLE : GONE);
			if (label != null) {
				buttons[i].setText(label);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (!(getTag() instanceof Handler)) {
			return;
		}
		Message msg = Message.obtain((Handler) getTag());
		Bundle data = new Bundle();
		data.putInt("index", getIndex());
		data.putInt("operation_type", (Integer) v.getTag());
		msg.setData(data);
		msg.sendToTarget();
	}
}
