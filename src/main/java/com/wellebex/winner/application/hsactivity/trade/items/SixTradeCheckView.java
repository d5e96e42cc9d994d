package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * A six-field row with a tick box; a record without a usable balance (enable_balance 0), or the
 * master account's (main_flag 1, which a collect pays into), cannot be ticked.  The box's listener can be held back while a whole list is ticked at once.
 */
public class SixTradeCheckView extends SixTradeView {

	private final CheckBox checkBox;
	private CompoundButton.OnCheckedChangeListener listener;
	private boolean checkable = true;

	public SixTradeCheckView(Context context) {
		super(context);
		checkBox = new CheckBox(context);
		checkBox.setFocusable(false);
		addView(checkBox, 0);
	}

	@Override
	public void setData(FieldParser data) {
		super.setData(data);
		String balance = data.hasColumn("enable_balance") ? data.getString("enable_balance") : null;
		try {
			checkable = (balance == null || Double.parseDouble(balance) > 0) && !"1".equals(data.getString("main_flag"));
		} catch (NumberFormatException e) {
			checkable = false;
		}
		checkBox.setEnabled(checkable);
	}

	/** The row's index tags its check box too, for the check listener. */
	@Override
	public void setTag(Object tag) {
		super.setTag(tag);
		if (checkBox != null) {
			checkBox.setTag(tag);
		}
	}

	public boolean isCheckable() {
		return checkable;
	}

	public boolean isChecked() {
		return checkBox.isChecked();
	}

	public void setChecked(boolean checked) {
		checkBox.setChecked(checked && checkable);
	}

	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener l) {
		listener = l;
		checkBox.setOnCheckedChangeListener(l);
	}

	public void suspendCheckListener() {
		checkBox.setOnCheckedChangeListener(null);
	}

	public void resumeCheckListener() {
		checkBox.setOnCheckedChangeListener(listener);
	}
}
