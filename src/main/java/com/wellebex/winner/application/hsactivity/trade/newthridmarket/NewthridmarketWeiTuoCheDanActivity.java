/*
 * Lists entrusts that can still be cancelled and submits a cancellation for a chosen row.
 * queryData asks with request type "1". Row clicks go through CancelOperateClickListener, and the
 * confirmation dialog buttons come from the two listener factories. A reply with function number
 * 334 confirms the cancel, so that record is removed and the list is queried again.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.EntrustReply;
import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.RecordSet;
import com.wellebex.winner.application.hsactivity.trade.items.NewThridmarketTradeView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 三板交易委托撤单
 */

public class NewthridmarketWeiTuoCheDanActivity extends TradeListActivity<NewThridmarketTradeView> {
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		functionId = 333;
		emptyMessage = "今天没有可以撤单委托！";
		setContentView(R.layout.trade_newthridmarket_quotequery_activity);
		((TextView) findViewById(R.id.operate)).setText("操作");
		functionId = 333;
		super.onWellebexCreate(savedInstanceState);
		menuId = "1-21-8-9";
	};

	@Override
	protected void onResultReceived(byte[] data, int functionNo) {
		if (functionNo == 334) {
			EntrustReply reply = new EntrustReply(data);
			String entrustNo = reply.getEntrustNo();
			showToast(!StringUtils.isNullOrEmpty(entrustNo.trim()) ? ("撤单委托提交成功！委托号：" + reply.getEntrustNo()) : "撤单委托提交成功！");
			// selectedPosition must index the row being cancelled before this reply arrives; it
			// starts at -1.
			response.removeRecord(selectedPosition);
			queryData();
		}
	}

	@Override
	protected boolean queryData() {
		RecordSet request = new RecordSet();
		// 委托查询时提交委托查询0全部，1可以撤单，2成交
		request.setRequestType("1");
		request.setQueryMode("1");
		request.setSortType("1");

		TradeRequests.sendRequestChecked(request, networkHandler, true);
		return true;
	}

	int selectedPosition = -1;

	@Override
	public String getTitleText() {
		return "撤单";
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return new CancelDismissListener(this);
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new CancelConfirmListener(this);
	}
	private View.OnClickListener cancelClickListener;

	@Override
	public View.OnClickListener getClickListenerProvider() {
		if (cancelClickListener == null) {
			cancelClickListener = new CancelOperateClickListener(this);
		}
		return cancelClickListener;
	}

}
