/*
 * Turns the reply of a stock-code lookup into navigation. onSuccess builds a StockInfo from the
 * reply's stock_code and code_type and passes it to TradeNavigator.navigate, together with the
 * context, flags and extras taken in the constructor. An empty reply shows only a toast, and
 * onFinish shows the failure toast.
 */
package com.wellebex.winner.trade2;

import android.content.Context;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

import java.util.HashMap;

/**
 * The stock lookup of openTrade without a market: the found stock's trade screen opens as asked.
 */
class StockQueryHandler extends ResultHandler {

	final TradeNavigator navigator;
	final Context context;
	final boolean credited;
	final boolean openMode;
	final HashMap<String, String> extras;

	StockQueryHandler(TradeNavigator navigator, Context context, boolean credited, boolean openMode,
			HashMap<String, String> extras) {
		this.navigator = navigator;
		this.context = context;
		this.credited = credited;
		this.openMode = openMode;
		this.extras = extras;
	}

	@Override
	public void onSuccess(Message msg) {
		FieldParser reply = new FieldParser(((Packet) msg.obj).getData());
		// A reply with no rows means the code matched nothing, so the code shows the toast and
		// opens no screen.
		if (reply.getRowCount() == 0) {
			StringUtils.showToast("无此证券代码");
			return;
		}
		StockInfo info = new StockInfo(new StockItem(reply.getString("stock_code"), reply.getInt("code_type")));
		navigator.navigate(context, info, credited, openMode, extras);
	}

	@Override
	public void onFinish() {
		StringUtils.showToast("证券代码查询失败，请稍后再试！");
	}
}
