package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.common.business.packet.DataSetPacket;
import com.wellebex.sdk.common.business.packets.quote.parser.PacketParser;
import com.wellebex.sdk.core.packet.biz.trade.stock.PositionResponse;
import com.wellebex.quote.snapshot.QuoteBase;
import com.wellebex.quote.snapshot.QuoteListPacket;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.trade.a.TradeInputView;
import com.wellebex.winner.trade.views.EntrustCallback;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.network.TradeRequests;

/**
 * An order screen: entrustView holds the order's fields, submitEntrust sends the order packet to
 * entrustHandler, and the reply with entrustFunctionId shows the order number (or the error) and
 * clears the form.  Other replies go to handleResponse.
 */
public abstract class EntrustActivity extends TradeAbstractActivity {

	protected TradeInputView entrustView;
	public TradeInputView baseEntrustView;
	public TradeInputView tradeEntrustView;
	protected TradeInputView tradeView;
	protected android.os.Handler entrustHandler = tradeHandler;
	protected int entrustFunctionId;
	protected int amountQueryFunctionId;
	protected boolean sellMode;
	protected boolean tradeEnabled = true;
	/** The stock the form found last. */
	protected StockInfo stock;
	/** The screen's five-price panel (fiveprice_view), where its layout has one. */
	protected FivePriceInfoView quoteView;
	/** The rows of the last holdings reply (the queryFunctionId reply). */
	protected FieldParser positionData;
	/** The screen's title, when the screen names it. */
	protected String title;

	/**
	 * The screen has set its layout by now: its order form is the view tradenormalentrustview.
	 */
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		if (entrustView == null && findViewById(R.id.tradenormalentrustview) instanceof TradeInputView) {
			entrustView = (TradeInputView) findViewById(R.id.tradenormalentrustview);
		}
		if (findViewById(R.id.fiveprice_view) instanceof FivePriceInfoView) {
			quoteView = (FivePriceInfoView) findViewById(R.id.fiveprice_view);
		}
		baseEntrustView = entrustView;
		tradeEntrustView = entrustView;
		tradeView = entrustView;
		if (entrustView != null) {
			entrustView.setOnFieldChangeListener(new EntrustCallback() {
				@Override
				public void onCodeUpdated(String text) {
					onFormChanged();
				}

				@Override
				public void onNameUpdated(String price) {
					onFormChanged();
				}

				@Override
				public void onTextUpdated(String text) {
					onFormChanged();
				}

				@Override
				public void onModelChanged(StockInfo info) {
					onStockChanged(info);
				}

				@Override
				public void onReset() {
					onFormChanged();
				}
			});
		}
		View submit = findViewById(R.id.trade_ok_btn);
		if (submit != null) {
			submit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onSubmit();
				}
			});
		}
		// A screen's own contract check needs the product its form finds, so none runs on opening.
		onContractSigned(true);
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

	/** The form found its stock: the amount that can be traded is asked for. */
	protected void onStockChanged(StockInfo stock) {
		this.stock = stock;
		requestQuote();
		onFormChanged();
	}

	/** Asks for the stock's quote snapshot; its reply (36862) goes to onQuoteReceived. */
	protected void requestQuote() {
		if (stock == null || stock.getStockItem() == null) {
			return;
		}
		QuoteSnapshot snapshot = new QuoteSnapshot();
		snapshot.setStockItem(stock.getStockItem());
		QuoteListPacket request = new QuoteListPacket();
		request.addItem(snapshot);
		NetworkSender.send(request, entrustHandler);
	}

	/** The stock's snapshot: the stock takes its new price and the five-price panel shows it. */
	protected void onQuoteReceived(QuoteSnapshot snapshot) {
		stock.setNewPrice(snapshot.getNewPrice());
		if (quoteView != null) {
			quoteView.updateQuote(stock, snapshot);
		}
	}

	/** A stock info reply names the stock on the panel; null clears the panel's prices. */
	protected void updateStockInfo(FieldParser info) {
		if (quoteView == null) {
			return;
		}
		if (info == null || stock == null) {
			quoteView.reset();
			return;
		}
		info.setIndex(0);
		stock.setStockName(info.getString("stock_name"));
		quoteView.setStock(stock);
	}

	/** The holdings reply (queryFunctionId): its rows are kept for the form's choices. */
	protected void onPositionResponse(PositionResponse response) {
		positionData = response.getDataSet();
	}

	/** A field of the form changed: the submit follows whether the form is complete. */
	protected void onFormChanged() {
		refreshTradeView();
	}

	/** What the screen shows before an order: its holdings or stock list. */
	protected void requestData() {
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
		return entrustView != null && entrustView.isReady();
	}

	public void setSubmitEnabled(boolean enabled) {
		setButtonEnabled(enabled);
	}

	/** Enables the order's submit button where the screen has one. */
	public void setButtonEnabled(boolean enabled) {
		View submit = findViewById(R.id.trade_ok_btn);
		if (submit != null) {
			submit.setEnabled(enabled);
		}
	}

	/** The submit button: checks the fields, then sends the order. */
	protected void onSubmit() {
		doSubmit();
	}

	/** Checks the form, then sends the order once its summary is confirmed. */
	public void doSubmit() {
		if (!checkInput()) {
			return;
		}
		new AlertDialog.Builder(this).setTitle("委托确认").setMessage(getConfirmMessage())
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						submitEntrust();
					}
				}).setNegativeButton("取消", null).show();
	}

	protected boolean checkInput() {
		return entrustView != null && entrustView.validateInput();
	}

	/** The handler the order replies come to. */
	public android.os.Handler getEntrustHandler() {
		return entrustHandler;
	}

	/**
	 * The text the order is confirmed with: the form's summary, which names the order's own price
	 * where the form has no price field, and no price where the order has none either.
	 */
	protected String getConfirmMessage() {
		String summary = entrustView.buildSummary();
		String price = getOrderPrice();
		return entrustView.isPriceShown() ? summary : summary.replace("\n委托价格：" + entrustView.getPrice(), price == null ? "" : "\n委托价格：" + price);
	}

	/** The order's price: the form's. */
	protected String getOrderPrice() {
		return entrustView.getPrice();
	}

	/** The confirmed order goes out through the screen's sendRequest. */
	public void submitEntrust() {
		sendRequest();
	}

	/** Sends the screen's own order packet; without one the order cannot be sent. */
	protected void sendRequest() {
		showToast("该交易暂不支持！");
	}

	@Override
	public CharSequence getCustomeTitle() {
		return title != null ? title : super.getCustomeTitle();
	}

	protected void submitEntrust(DataSetPacket packet) {
		dispatchRequest(packet);
	}

	/** Sends the order packet, its replies to entrustHandler. */
	protected void dispatchRequest(FieldParser packet) {
		onRequestBuilt(packet);
		showProgressDialog();
		TradeRequests.sendRequestChecked(packet, entrustHandler, true);
	}

	/** The order goes out under the id the screen set (entrustFunctionId); a screen that set none takes its packet's. */
	protected void onRequestBuilt(FieldParser packet) {
		if (entrustFunctionId == 0) {
			entrustFunctionId = packet.getFunctionId();
		} else {
			packet.setFunctionId(entrustFunctionId);
		}
	}

	@Override
	protected void onTradeReply(Packet packet) {
		if (!handleResponse(packet)) {
			super.onTradeReply(packet);
		}
	}

	/**
	 * A reply: the order's own goes to onEntrustResult, one that carries enable_amount (the
	 * amount query) fills the form's available amount; true when handled.
	 */
	protected boolean handleResponse(Packet packet) {
		if (packet.getFunctionId() == entrustFunctionId) {
			return onEntrustResult(packet);
		}
		if (packet.getFunctionId() == 36862) {
			QuoteListPacket list = new QuoteListPacket(packet.getData());
			for (int i = 0; i < list.getCount(); i++) {
				QuoteBase quote = PacketParser.parse(list.getItem(i));
				if (quote instanceof QuoteSnapshot && stock != null && ((QuoteSnapshot) quote).loadSecurity(stock.getStockItem())) {
					onQuoteReceived((QuoteSnapshot) quote);
				}
			}
			return true;
		}
		if (queryFunctionId != 0 && packet.getFunctionId() == queryFunctionId) {
			onPositionResponse(new PositionResponse(packet.getData()));
			return true;
		}
		FieldParser reply = new FieldParser(packet.getData());
		reply.setIndex(0);
		// Another reply's enable_amount counts when it is of the code typed (the holdings' first
		// stock, no code typed yet, filled the form with its amount).
		if (entrustView != null && (packet.getFunctionId() == amountQueryFunctionId || reply.hasColumn("enable_amount")
				&& (!reply.hasColumn("stock_code") || String.valueOf(reply.getString("stock_code")).equals(entrustView.getCode())))) {
			entrustView.setEnableAmount(reply.getString("enable_amount"));
			return true;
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
			entrustView.clear(true);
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
