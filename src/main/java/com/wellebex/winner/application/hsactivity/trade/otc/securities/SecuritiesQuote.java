/*
 * Lists the transfer quotes with a 5003/397 packet and offers one 买入 option per row. A confirmed
 * row sends no trade. Instead, onSubmit opens screen 1-21-21-1-17 with the row packet and an
 * intent that carries the row index and its prod_code. For this reason getWithdrawFunctionId
 * returns 0, and handleOtherEvent ignores every packet.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.content.Intent;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeActionListener;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionAdapter;
import com.wellebex.winner.navigation.TradeNavigator;

/**
 * 收益凭证协议行情 (1-21-21-1-22): the transfer quotes (397) with a single "买入" option, which opens
 * 确定买入 (1-21-21-1-17) for that row.
 */
public class SecuritiesQuote extends AbstractTradeBusiness implements TradeActionListener {

	public SecuritiesQuote(AbstractTradePage page) {
		super(page);
	}

	@Override
	public FieldParser onCreatePacket() {
		return new FundListResponse(5003, 397);
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return "确定买入？";
	}

	@Override
	public int getWithdrawFunctionId() {
		// The row opens the buy screen, so the page sets no withdraw function.
		return 0;
	}

	@Override
	public void onSubmit(int index) {
		WinnerTradeTablePage page = (WinnerTradeTablePage) getPage();
		FundListResponse row = page.getRowPacket(index);
		Intent intent = new Intent();
		// These extras tell the buy screen which row and product it was opened for. For example,
		// the row at index 2 passes 2 along with that row's prod_code.
		intent.putExtra("dataset_index", index);
		intent.putExtra("finance_code", row.getString("prod_code"));
		TradeNavigator.startWithCallback(getContext(), row, intent, "1-21-21-1-17");
	}

	/**
	 * Packets other than the list reply are ignored.
	 */
	@Override
	public void handleOtherEvent(Packet packet) {
	}

	@Override
	public OptionAdapter onCreateOptionAdapter() {
		OptionAdapter options = new OptionAdapter(getContext());
		options.addOption("买入");
		return options;
	}
}
