package com.wellebex.winner.application.hsactivity.trade.base.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.application.hsactivity.trade.base.listener.RefreshListener;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.a.TradeInputView;

/**
 * Sends a sell order (function 302, entrust_bs 2) from the parameters a sell page gives it.  An
 * amount above one order's limit (MAX_ENTRUST_AMOUNT) goes out as several orders, which
 * hasMoreEntrust tells beforehand; when every reply is in, the result is shown, the page's form
 * is cleared (ClearListener) or refreshed (RefreshListener), and onEntrustDone follows.
 */
public abstract class SellHelper {

	/** The most shares one order may carry. */
	public static final long MAX_ENTRUST_AMOUNT = 1000000L;

	protected final Context context;
	private String entrustProp = "0";
	private String exchangeType;
	private String stockCode;
	private String amount;
	private String price;
	private String stockAccount;
	private String seat;

	private int pending;
	private int sent;
	private final StringBuilder result = new StringBuilder();
	private ClearListener clearListener;
	private RefreshListener refreshListener;

	private final Handler replyHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.obj instanceof Packet) {
				onReply((Packet) msg.obj);
			}
		}
	};

	protected SellHelper(Context context) {
		this.context = context;
	}

	public void setEntrustParams(String exchangeType, String stockCode, String amount, String price, String stockAccount) {
		this.exchangeType = exchangeType;
		this.stockCode = stockCode;
		this.amount = amount;
		this.price = price;
		this.stockAccount = stockAccount;
	}

	public void setEntrustParams(String entrustProp, String exchangeType, String stockCode, String amount, String price,
			String stockAccount) {
		setEntrustParams(exchangeType, stockCode, amount, price, stockAccount);
		this.entrustProp = entrustProp;
	}

	public void setSeat(String seat) {
		this.seat = seat;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setPriceType(String priceType) {
		if (priceType != null && priceType.length() > 0) {
			this.entrustProp = priceType;
		}
	}

	/** Whether the amount needs more than one order. */
	public boolean hasMoreEntrust() {
		return parseAmount() > MAX_ENTRUST_AMOUNT;
	}

	private long parseAmount() {
		try {
			return Long.parseLong(amount == null ? "0" : amount.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public void submit(ClearListener listener) {
		clearListener = listener;
		refreshListener = null;
		sendOrders();
	}

	public void submit(RefreshListener listener) {
		refreshListener = listener;
		clearListener = null;
		sendOrders();
	}

	/** Sends the amount as orders of at most MAX_ENTRUST_AMOUNT shares each. */
	private void sendOrders() {
		long left = parseAmount();
		result.setLength(0);
		pending = 0;
		sent = 0;
		while (left > 0) {
			long part = Math.min(left, MAX_ENTRUST_AMOUNT);
			left -= part;
			TradePacket order = new TradePacket(103, 302);
			order.putParam("exchange_type", exchangeType);
			order.putParam("stock_account", stockAccount);
			order.putParam("stock_code", stockCode);
			order.putParam("entrust_amount", String.valueOf(part));
			order.putParam("entrust_price", price);
			order.putParam("entrust_bs", "2");
			order.putParam("entrust_prop", entrustProp);
			if (seat != null && seat.length() > 0) {
				order.putParam("seat_no", seat);
			}
			pending++;
			sent++;
			TradeRequests.sendTradeRequest(order, replyHandler, false);
		}
	}

	private void onReply(Packet packet) {
		FieldParser reply = new FieldParser(packet.getData());
		String errorNo = reply.getString("error_no");
		if (packet.getErrorCode() != 0 || (errorNo != null && errorNo.length() > 0 && !"0".equals(errorNo))) {
			String info = reply.getString("error_info");
			result.append("委托失败：").append(info != null ? info : packet.getErrorMsg()).append('\n');
		} else {
			result.append("委托已提交，委托号：").append(reply.getString("entrust_no")).append('\n');
		}
		if (--pending > 0) {
			return;
		}
		Toast.makeText(context, result.toString().trim(), Toast.LENGTH_LONG).show();
		if (clearListener != null) {
			clearListener.onClear();
		}
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
		onEntrustDone(sent);
	}

	/** Every reply of the last submit is in; count is how many orders it took. */
	protected abstract void onEntrustDone(int count);

	/** Asks how many of the stock can be sold at price. */
	public void queryEnableAmount(Handler callback, TradeInputView view, String stockCode, String stockAccount,
			String exchangeType, String entrustProp, String price) {
		TradeRequests.queryEntrustAmount(false, callback, stockCode, stockAccount, false, exchangeType, entrustProp, price);
	}
}
