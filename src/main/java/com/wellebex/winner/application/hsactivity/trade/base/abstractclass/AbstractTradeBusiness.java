package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.Context;
import android.os.Handler;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.action.EntrustViewAction;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeStateEnum;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;

/**
 * The work of one generic trade page (menu entry): the packet its list or form sends, what its
 * rows' options and the submit do, and the replies the page does not handle itself.
 */
public abstract class AbstractTradeBusiness {

	private final AbstractTradePage page;

	public AbstractTradeBusiness(AbstractTradePage page) {
		this.page = page;
	}

	public AbstractTradePage getPage() {
		return page;
	}

	public WinnerTradeEntrustPage getEntrustPage() {
		return (WinnerTradeEntrustPage) page;
	}

	public Context getContext() {
		return page;
	}

	/** The handler whose replies come back to the page (and from it to handleEvent). */
	public Handler getHandler() {
		return page.tradeHandler;
	}

	/** The list query of a table page; null sends none. */
	public FieldParser onCreatePacket() {
		return onListQuery();
	}

	public FieldParser onListQuery() {
		return null;
	}

	public String getListParam() {
		return null;
	}

	/** The history query over a date range. */
	public FieldParser loadHistroy(String beginDate, String endDate) {
		FieldParser query = onCreatePacket();
		if (query != null) {
			query.setField("begin_date", beginDate);
			query.setField("end_date", endDate);
		}
		return query;
	}

	public String getGroup() {
		return null;
	}

	/** The form of an entrust page; null keeps the page's own. */
	public TradeEntrustMainView onCreateEntrustMain() {
		return null;
	}

	public OptionAdapter onCreateOptionAdapter() {
		return null;
	}

	public boolean checkEtcContract() {
		return true;
	}

	public String getEntrustConfirmMsg() {
		return "确认提交委托？";
	}

	public String getWithdrawConfirmMsg() {
		return "确认撤单？";
	}

	public int getWithdrawFunctionId() {
		return 0;
	}

	/** The form's submit; the page shows the confirm first. */
	public void onSubmit() {
		getPage().showToast("该交易暂不支持！");
	}

	/** The option chosen on row index. */
	public void onSubmit(int index) {
		getPage().showToast("该交易暂不支持！");
	}

	/** A change on the form: by default the available money is asked for when the form wants it. */
	public void onEntrustViewAction(TradeStateEnum action) {
		if (action == TradeStateEnum.QUERY_AVAILABLE_FUNDS) {
			TradeRequests.queryMoney(0, getHandler());
		}
	}

	public void onEntrustViewAction(EntrustViewAction action) {
		if (action == EntrustViewAction.ENTRUST_RESET && getPage() instanceof WinnerTradeEntrustPage) {
			getEntrustPage().clearForm();
		}
	}

	/** A reply to what this business sent. */
	public void handleEvent(Packet packet) {
		handleOtherEvent(packet);
	}

	public void handleOtherEvent(Packet packet) {
		getPage().dismissProgressDialog();
	}
}
