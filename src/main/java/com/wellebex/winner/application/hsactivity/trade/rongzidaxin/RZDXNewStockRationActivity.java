package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;
import android.widget.EditText;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.common.protocol.market.quote.detail.QuoteDetail;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.sdk.common.business.trade.packets.entrust.EntrustResultPacket;
import com.wellebex.sdk.core.packet.biz.trade.newstock.StockAccountRequest;
import com.wellebex.sdk.core.packet.biz.trade.newstock.StockListRequest;
import com.wellebex.sdk.protocol.packet.trade.common.stock.StockOrderRequest;
import com.wellebex.sdk.core.packet.biz.trade.stock.PositionResponse;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeRZDXEntrustView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * New-stock subscription screen. After holdings load it requests ration data, and the 28763 reply
 * fills the account, max amount, enable balance and ration amount fields.
 */
public class RZDXNewStockRationActivity extends BuyEntrustActivity {
	public RZDXNewStockRationActivity() {
		super();
	}

	/**
	 * Sends the exchange, account, code and price currently in the view. The 28763 reply is parsed
	 * with the same StockAccountRequest type in onResponseEvent.
	 */
	final void requestRation() {
		StockAccountRequest request = new StockAccountRequest();
		request.setExchangeType(this.entrustView.getExchangeType());
		request.setStockAccount(this.entrustView.getStockAccount());
		request.setStockCode(this.entrustView.getStockCode());
		request.setPrice(this.entrustView.getPrice());
		TradeRequests.sendRequest(request, this.entrustHandler, false);
	}

	@Override
	protected void onCodeInputFinished() {
		// Ration info is refreshed only once isReady says the input is complete.
		if(this.isReady()) {
			((TradeRZDXEntrustView)this.entrustView).refreshRationInfo();
		}
	}

	@Override
	public void resetInput() {
		// The ration fields are cleared as well, so values from the previous stock never stay on
		// screen.
		super.resetInput();
		((TradeRZDXEntrustView)this.entrustView).setMaxAmount("");
		((TradeRZDXEntrustView)this.entrustView).setEnableBalance("");
		((TradeRZDXEntrustView)this.entrustView).setRationAmount("");
	}

	@Override
	public void submitEntrust() {
		// entrustFunctionId is set before sendEntrust so the order goes out under this id.
		this.entrustFunctionId = 28761;
		StockOrderRequest order = new StockOrderRequest();
		order.setExchangeType(this.entrustView.getExchangeType());
		order.setStockAccount(this.entrustView.getStockAccount());
		order.setStockCode(this.entrustView.getStockCode());
		order.setPrice(this.entrustView.getPrice());
		order.setAmount(this.entrustView.getAmount());
		// Direction is always "1". This screen only places subscription buys.
		order.setEntrustBs("1");
		this.dispatchRequest(order);
	}

	@Override
	protected void onQuoteReceived(QuoteSnapshot snapshot) {
		super.onQuoteReceived(snapshot);
		this.quoteView.updatePercent(this.stock);
		// The quote fills the form's empty price, as the ETF screens' does.
		this.entrustView.setLatestPrice(snapshot.getCurrentPriceText());
	}

	@Override
	protected void onPositionResponse(PositionResponse response) {
		this.positionData = response.getDataSet();
		// An empty or "0" error number counts as success, and only then is ration data requested.
		// An error with no info shows nothing.
		if(StringUtils.isEmpty((CharSequence) response.getErrorNo()) || ("0".equals(response.getErrorNo()))) {
			this.requestRation();
		}
		else {
			if(!StringUtils.isEmpty((CharSequence) response.getErrorInfo())) {
				this.showToast(response.getErrorInfo());
			}
		}
	}

	@Override
	protected boolean onResponseEvent(Packet packet) {
		boolean handled;
		// Only 28763 is handled here. Every other packet goes to the base class.
		if(packet.getFunctionId() == 28763) {
			StockAccountRequest info = new StockAccountRequest(packet.getMessageBody());
			((TradeRZDXEntrustView)this.entrustView).setStockAccount(info.getStockAccount());
			((TradeRZDXEntrustView)this.entrustView).setMaxAmount(info.getMaxAmount());
			((TradeRZDXEntrustView)this.entrustView).setEnableBalance(info.getEnableBalance());
			((TradeRZDXEntrustView)this.entrustView).setRationAmount(info.getRationAmount());
			handled = true;
		}
		else {
			handled = super.onResponseEvent(packet);
		}

		return handled;
	}

	@Override
	protected boolean onEntrustResult(Packet packet) {
		String message;
		this.dismissProgressDialog();
		EntrustResultPacket result = new EntrustResultPacket(packet.getMessageBody());
		// Failure needs a non-empty error number other than "0". An empty one counts as success,
		// e.g. entrust_no "123" gives "委托提交成功！ 委托编号：123".
		if(!StringUtils.isEmpty((CharSequence) result.getErrorNo()) && !"0".equals(result.getErrorNo())) {
			if(!StringUtils.isEmpty((CharSequence) result.getErrorInfo())) {
				message = result.getErrorInfo();
			}
			else {
				message = "委托失败！";
			}
		}
		else {
			message = "委托提交成功！";
			String entrustNo = result.getString("entrust_no");
			if(!StringUtils.isEmpty((CharSequence) entrustNo)) {
				message = "委托提交成功！ 委托编号：" + entrustNo;
			}
		}

		StringUtils.showAlertDialog(this, message, new RZDXEntrustResultListener(this));
		return true;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "新股申购";
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		this.setContentView(R.layout.trade_stock_buynewstock2_activity);
		super.onWellebexCreate(bundle);
	}

	@Override
	protected void queryHoldings() {
		// Holdings are loaded with a StockListRequest under queryFunctionId 107, not the base position
		// query.
		this.queryFunctionId = 107;
		StockListRequest request = new StockListRequest();
		TradeRequests.sendRequest(request, this.entrustHandler, true);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		EditText amountEdit = ((TradeRZDXEntrustView)this.entrustView).getAmountEdit();
		// The amount watcher is attached only when the view provides an amount field.
		if(amountEdit != null) {
			amountEdit.addTextChangedListener(new RZDXAmountWatcher(this));
		}
	}
}
