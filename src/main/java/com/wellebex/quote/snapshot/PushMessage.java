package com.wellebex.quote.snapshot;

import com.wellebex.sdk.common.CodeInfo;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.model.quote.QuoteResult;
import com.wellebex.quote.base.series.SeriesData;

import java.io.Serializable;
import java.util.List;

/**
 * A message the server pushes: a quote push, one row per stock with the snapshot's columns, or a
 * notification (title, content, message type, message id "codeType-code" and extras) that the
 * push receiver hands to the screens.
 */
public class PushMessage extends QuoteSnapshot implements Serializable {
	private static final long serialVersionUID = 1L;

	private String title;
	private String content;
	private String msgType;
	private String messageId;
	private String extras;

	public PushMessage() {
	}

	public PushMessage(byte[] body) {
		super(body);
	}

	public PushMessage(String title, String content, String msgType, String messageId, String extras) {
		this.title = title;
		this.content = content;
		this.msgType = msgType;
		this.messageId = messageId;
		this.extras = extras;
	}

	public String getTitle() {
		return title;
	}

	/** The notification's text (getContent is the packet's bytes). */
	public String getText() {
		return content;
	}

	public String getMsgType() {
		return msgType;
	}

	public String getMessageId() {
		return messageId;
	}

	// ---- quote push ----

	public boolean contains(StockItem stock) {
		return containsStock(stock);
	}

	public boolean matchesStock(StockItem stock) {
		return containsStock(stock);
	}

	/** Whether the push has a row for a stock code. */
	public boolean matchesCode(String code) {
		for (int r = 0; r < getRowCount(); r++) {
			List<String> row = getRecords().get(r);
			int c = findColumn("code");
			if (c >= 0 && c < row.size() && code != null && code.equals(row.get(c))) {
				return true;
			}
		}
		return false;
	}

	public boolean isSameStock(CodeInfo code) {
		return matches(code);
	}

	/**
	 * The pushed row of a stock as a snapshot of its own, its price fields as the wire carries them
	 * (the screens divide them by the price unit), or null when the push has none.
	 */
	public QuoteSnapshot getSnapshot(StockItem stock) {
		QuoteSnapshot one = getRow(stock);
		if (one != null) {
			one.raw = true;
		}
		return one;
	}

	/** The pushed row of a stock with its prices, or null when the push has none. */
	public QuoteSnapshot getRow(StockItem stock) {
		int keep = getIndex();
		if (!seek(stock)) {
			setIndex(keep);
			return null;
		}
		QuoteSnapshot one = new QuoteSnapshot();
		for (int c = 0; c < getColumnCount(); c++) {
			one.setField(getColumnName(c), getString(c));
		}
		setIndex(keep);
		return one;
	}

	public QuoteResult getQuote(StockItem stock) {
		QuoteSnapshot s = getSnapshot(stock);
		if (s == null) {
			return null;
		}
		QuoteResult r = new QuoteResult();
		r.raw = true;
		for (int c = 0; c < s.getColumnCount(); c++) {
			r.setField(s.getColumnName(c), s.getString(c));
		}
		return r;
	}

	public SeriesData getSeries(StockItem stock) {
		QuoteSnapshot s = getSnapshot(stock);
		return s == null ? null : new SeriesData(s);
	}

	/** The pushed row itself, kept by the screens as the stock's realtime data. */
	public Object getRealtimeData() {
		return getRowCount() == 0 ? null : this;
	}

	public float getBuyPrice() {
		return price("buy_price1", "buy_price");
	}

	public float getSellPrice() {
		return price("sell_price1", "sell_price");
	}

	public long getLotSize() {
		return number("lot_size");
	}

	public float getOpenInterest() {
		return price("open_interest");
	}

	public String getChangeRateText() {
		return new java.text.DecimalFormat("0.00").format(getPriceRatio()) + "%";
	}

	public float getRiseValue() {
		float prev = getPrevClosePrice();
		return prev == 0 ? 0 : getLastPrice() - prev;
	}

	public float getRiseRatio() {
		return getChangeRate();
	}

	public float getReturnRate() {
		return price("return_rate");
	}
}
