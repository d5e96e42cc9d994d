package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeActionListener;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionAdapter;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.protocol.comm.packet.data.trade.repurchase.ContinueEntrustPacket;
import com.wellebex.protocol.comm.packet.data.trade.repurchase.ContinueEntrustQueryPacket;

/**
 * 深圳报价回购撤单 (1-21-23-2): the day's repurchase orders (as 当日委托 lists them); a confirmed row is sent back as the day's orders' cancel does, by its serial and entrust numbers.
 */
public class SZBjhgWithdrawBusiness extends AbstractTradeBusiness implements TradeActionListener {

	public SZBjhgWithdrawBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public FieldParser onCreatePacket() {
		return new ContinueEntrustQueryPacket();
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return "确定撤单？";
	}

	@Override
	public int getWithdrawFunctionId() {
		// The request is sent by onSubmit, so the page sets no withdraw function of its own.
		return 0;
	}

	@Override
	public void onSubmit(int index) {
		FundListResponse row = ((WinnerTradeTablePage) getPage()).getRowPacket(index);
		String entrustDate = row.getString("entrust_date");
		if (StringUtils.isEmpty(entrustDate)) {
			entrustDate = row.getString("init_date");
		}
		if (!StringUtils.isEmpty(entrustDate)) {
			entrustDate = entrustDate.replace("-", "");
		}
		ContinueEntrustPacket request = new ContinueEntrustPacket();
		String serialNo = row.getString("serial_no");
		request.setSerialNo(StringUtils.isEmpty(serialNo) ? row.getString("entrust_no") : serialNo);
		request.setStockCode(row.getString("stock_code"));
		request.setEntrustDate(entrustDate);
		request.setExchangeType(row.getString("exchange_type"));
		request.setStockAccount(row.getString("stock_account"));
		request.setEntrustNo(row.getString("entrust_no"));
		request.setAmount(row.getString("entrust_amount"));
		TradeRequests.submit(request, getHandler());
	}

	/**
	 * The cancel's reply (7701) is told and the list asked again, as the day's orders do; other
	 * packets than the list reply are ignored.
	 */
	@Override
	public void handleOtherEvent(Packet packet) {
		if (packet.getFunctionId() == 7701) {
			getPage().dismissProgressDialog();
			getPage().showToast("委托提交成功！");
			TradeRequests.sendRequestNoCheck(onCreatePacket(), getHandler());
		}
	}

	@Override
	public OptionAdapter onCreateOptionAdapter() {
		OptionAdapter options = new OptionAdapter(getContext());
		options.addOption("撤单");
		return options;
	}
}
