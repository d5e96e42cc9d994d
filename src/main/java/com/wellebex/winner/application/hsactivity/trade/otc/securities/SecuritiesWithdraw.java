package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeActionListener;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionAdapter;
import com.wellebex.winner.network.TradeRequests;

/**
 * 收益凭证撤单 (1-21-21-1-21): the cancellable orders (10352), each with a "撤单" option; a confirmed row is cancelled by its
 * product, TA and allotment numbers, as the bank products' cancel does.
 */
public class SecuritiesWithdraw extends AbstractTradeBusiness implements TradeActionListener {

	public SecuritiesWithdraw(AbstractTradePage page) {
		super(page);
	}

	@Override
	public FieldParser onCreatePacket() {
		return new FieldParser(103, 10352);
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return "确定撤单？";
	}

	@Override
	public int getWithdrawFunctionId() {
		// The cancel is sent by onSubmit, so the page sets no withdraw function of its own.
		return 0;
	}

	@Override
	public void onSubmit(int index) {
		FundListResponse row = ((WinnerTradeTablePage) getPage()).getRowPacket(index);
		TradeRequests.sendFundPaymentRequest(row.getString("prod_code"), row.getString("prodta_no"),
				row.getString("allot_no"), getHandler());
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
		options.addOption("撤单");
		return options;
	}
}
