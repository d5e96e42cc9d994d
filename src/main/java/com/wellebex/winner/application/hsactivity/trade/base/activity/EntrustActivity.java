package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.common.business.packet.DataSetPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;

/**
 * An order screen: entrustView holds the order's fields, submitEntrust sends the order packet to
 * entrustHandler, and the reply with entrustFunctionId shows the order number (or the error) and
 * clears the form.  Other replies go to handleResponse.
 */
public abstract class EntrustActivity extends TradeAbstractActivity {

	protected TradeEntrustMainView entrustView;
	protected TradeEntrustMainView baseEntrustView;
	protected TradeEntrustMainView tradeEntrustView;
	protected android.os.Handler entrustHandler = tradeHandler;
	protected int entrustFunctionId;
	protected int amountQueryFunctionId;
	protected boolean sellMode;
	protected boolean tradeEnabled = true;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		checkContractSign();
	}

	@Override
	protected void onResume() {
		super.onResume();
		requestData();
	}

	/** The order's own contract check; a screen without one is signed. */
	protected void checkContractSign() {
		onContractSigned(true);
	}

	protected void onContractSigned(boolean isSign) {
		tradeEnabled = isSign;
		setSubmitEnabled(isSign);
	}

	/** What the screen shows before an order: its holdings or stock list. */
	protected void requestData() {
		sendRequest();
	}

	protected void sendRequest() {
		queryHoldings();
	}

	protected void queryHoldings() {
		requestPositions();
	}

	protected void requestPositions() {
		queryStockList();
	}

	protected void queryStockList() {
		refreshTradeView();
	}

	public void refreshTradeView() {
		setButtonEnabled(tradeEnabled && isReady());
	}

	public boolean isReady() {
		return entrustView != null;
	}

	public void setSubmitEnabled(boolean enabled) {
		setButtonEnabled(enabled);
	}

	/** Enables the order's submit button where the screen has one. */
	public void setButtonEnabled(boolean enabled) {
		if (entrustView != null) {
			entrustView.setEnabled(enabled);
		}
	}

	/** The submit button: checks the fields, then sends the order. */
	protected void onSubmit() {
		doSubmit();
	}

	protected void doSubmit() {
		if (checkInput()) {
			submitEntrust();
		}
	}

	protected boolean checkInput() {
		if (entrustView == null) {
			return false;
		}
		if (entrustView.getStockCode() == null || entrustView.getStockCode().length() == 0) {
			showToast("请输入证券代码！");
			return false;
		}
		if (entrustView.getAmount() == null || entrustView.getAmount().length() == 0) {
			showToast("请输入委托数量！");
			return false;
		}
		return true;
	}

	/** The screen's own order packet; without one the order cannot be sent. */
	public void submitEntrust() {
		showToast("该交易暂不支持！");
	}

	protected void submitEntrust(DataSetPacket packet) {
		onRequestBuilt(packet);
		showProgressDialog();
		TradeRequests.sendRequestChecked(packet, entrustHandler, true);
	}

	protected void onRequestBuilt(FieldParser packet) {
		if (entrustFunctionId == 0) {
			entrustFunctionId = packet.getFunctionId();
		}
	}

	@Override
	protected void onTradeReply(Packet packet) {
		if (!handleResponse(packet)) {
			super.onTradeReply(packet);
		}
	}

	/** A reply: the order's own goes to onEntrustResult; true when handled. */
	protected boolean handleResponse(Packet packet) {
		if (packet.getFunctionId() == entrustFunctionId) {
			return onEntrustResult(packet);
		}
		return false;
	}

	protected boolean onEntrustResult(Packet packet) {
		String no = getEntrustNo(packet);
		if (no == null || no.length() == 0) {
			showToast("委托失败！");
			return true;
		}
		showMessage("委托已提交，委托号：" + no);
		onSubmitSuccess();
		return true;
	}

	protected String getEntrustNo(Packet packet) {
		return new FieldParser(packet.getData()).getString("entrust_no");
	}

	public void onSubmitSuccess() {
		resetForm();
		requestData();
	}

	public void resetForm() {
		clearInput();
	}

	public void clearInput() {
		if (entrustView != null) {
			entrustView.clear();
		}
	}

	protected void setRefreshing(boolean refreshing) {
		if (refreshing) {
			showProgressDialog();
		} else {
			dismissProgressDialog();
		}
	}
}
