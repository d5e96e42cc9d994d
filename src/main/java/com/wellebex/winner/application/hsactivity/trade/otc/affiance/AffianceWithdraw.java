package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeActionListener;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionAdapter;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.stock.StockWithdrawHelper;
import com.wellebex.winner.trade.model.MenuEntry;

/**
 * 信托撤单 (1-21-21-2-6): the cancellable orders (10352), each with a "撤单" option; a confirmed row is cancelled by its
 * product, TA and allotment numbers, as the bank products' cancel does.
 */
public class AffianceWithdraw extends AbstractTradeBusiness implements TradeActionListener {
	private final String action;

	public AffianceWithdraw(AbstractTradePage page) {
		this(page, "撤单");
	}

	/**
	 * For the products whose cancel goes by another name (赎回, 退订): the option and its question say it.
	 */
	protected AffianceWithdraw(AbstractTradePage page, String action) {
		super(page);
		this.action = action;
	}

	@Override
	public FieldParser onCreatePacket() {
		return new FieldParser(103, 10352);
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return "确定" + action + "？";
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
	 * The cancel's reply (10314) shows its outcome, as the bank products' cancel does, and a cancelled order asks the
	 * list again.
	 */
	@Override
	public void handleOtherEvent(Packet packet) {
		MenuEntry status = new StockWithdrawHelper().getResponseStatus(packet);
		if (status != null) {
			getPage().showToast(status.getName());
			if ("0".equals(status.getKey())) {
				TradeRequests.sendRequestNoCheck(onCreatePacket(), getHandler());
			}
		}
	}

	@Override
	public OptionAdapter onCreateOptionAdapter() {
		OptionAdapter options = new OptionAdapter(getContext());
		options.addOption(action);
		return options;
	}
}
