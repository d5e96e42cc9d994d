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
import com.wellebex.protocol.comm.packet.data.NIntString;
import com.wellebex.protocol.comm.packet.data.trade.repurchase.AppointmentPacket;

/**
 * 深圳报价回购预约取款撤销 (1-21-23-8): the appointments (28352, as 预约撤销查询 lists them); a confirmed row is revoked as there, with its own pre-date.
 */
public class SZBjhgCashCancelBusiness extends AbstractTradeBusiness implements TradeActionListener {

	public SZBjhgCashCancelBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public FieldParser onCreatePacket() {
		return new NIntString(103, 28352);
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return "确定撤销？";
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
		AppointmentPacket request = new AppointmentPacket();
		request.setSerialNo(row.getString("serial_no"));
		request.setEntrustDate(entrustDate);
		request.setExchangeType(row.getString("exchange_type"));
		request.setStockAccount(row.getString("stock_account"));
		request.setAmount(row.getString("entrust_amount"));
		request.setPreDate(row.getString("pre_date"));
		TradeRequests.submit(request, getHandler());
	}

	/**
	 * The revoke's reply (7705) is told and the list asked again, as the Shanghai appointments'
	 * cancel does; other packets than the list reply are ignored.
	 */
	@Override
	public void handleOtherEvent(Packet packet) {
		if (packet.getFunctionId() == 7705) {
			getPage().dismissProgressDialog();
			getPage().showToast("撤销提交成功！");
			TradeRequests.sendRequestNoCheck(onCreatePacket(), getHandler());
		}
	}

	@Override
	public OptionAdapter onCreateOptionAdapter() {
		OptionAdapter options = new OptionAdapter(getContext());
		options.addOption("撤销");
		return options;
	}
}
