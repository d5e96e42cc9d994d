/*
 * Click listener for one row's check box in TitleListAdapter. It records the box's new state as
 * "true" or "false" under that row's TradeItem in the adapter's shared checkStates map, then sends
 * the map to the adapter's handler.
 */
package com.wellebex.winner.trade.views.listview;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;

class CheckBoxClickListener implements View.OnClickListener {
	final TitleListAdapter adapter;
	final CheckBox checkBox;
	final int position;

	CheckBoxClickListener(TitleListAdapter adapter, CheckBox ckView, int position) {
		this.adapter = adapter;
		this.checkBox = ckView;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (checkBox.isChecked()){
			checkBox.setChecked(true);
			adapter.checkStates.put(adapter.items.get(position), "true");
		}else{
			checkBox.setChecked(false);
			adapter.checkStates.put(adapter.items.get(position), "false");
		}
		
		// Message what 1001 carries the whole map under key check_all, so the handler sees every
		// row's state, not only this one.
		Message msg = new Message();
		msg.what = 1001;
		Bundle bundle = new Bundle();
		bundle.putSerializable("check_all", adapter.checkStates);
		msg.setData(bundle);
		adapter.handler.sendMessage(msg);
	}
}
