/*
 * Holds one stock's code and latest quote values, and formats them for the screens. The code is
 * stored twice, as a StockItem and as a CodeInfo; each setter that changes one rebuilds the other,
 * and every code getter reads the CodeInfo. Prices are floats where 0 means "not received". The
 * change getter treats NaN as "not received", and the market type getter treats -1 that way. The
 * text getters turn these into "--" or into strings with the stock's precision. The Object fields
 * hold raw quote data. They are transient, so a serialized copy keeps only the code, name and
 * numeric fields.
 */
package com.wellebex.winner.model;

import com.wellebex.quote.snapshot.QuoteBase;
import com.wellebex.sdk.common.CodeInfo;
import com.wellebex.sdk.model.StockItem;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * A stock as the screens hold it: its code (as StockItem and CodeInfo) and the latest quote
 * values the quote packets set on it. The text getters format those values for display.
 */
public class StockInfo implements Serializable {

	/**
	 * Fixed so that serialized copies stay readable while the class's fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private StockItem stockItem;
	private CodeInfo codeInfo;
	private String stockName;
	private String shortName;
	private String displayName;
	private String exchangeType;
	private String exchangeName;
	private String infoType;
	private String seat;
	private String category;
	private String statusText;
	private String changePercent;
	private String newPriceString;
	private String tradeSessions;
	private float newPrice;
	private float prevClosePrice;
	private float preSettlePrice;
	private float settlePrice;
	private float basePrice;
	private float turnoverRate;
	private float amount;
	private float value;
	private float marketValue;
	private float displayPrice;
	private float altNewPrice;
	private float worthValue;
	/**
	 * NaN means no change was pushed from a list row. getChangeValue then computes the change from
	 * the prices instead.
	 */
	private float change = Float.NaN;
	private float buyPrice;
	private float sellPrice;
	private float circulation;
	/**
	 * The number of decimals the price texts use; 2 gives "10.12".
	 */
	private int precision = 2;
	private int type;
	/**
	 * -1 means unset, and getMarketType then falls back to the code type.
	 */
	private int marketType = -1;
	private int tradeUnit;
	private int haltState;
	private int stockStatus;
	private int status;
	private int stopFlag;
	private int detailSeq;
	private int sortIndex;
	/**
	 * These are not serialized, so after deserialization they are null. getNewPrice then has no
	 * pushed quote to fall back on.
	 */
	private transient Object realtimeData;
	private transient Object snapshotData;
	private transient Object quoteData;
	private transient Object quoteDetail;
	private transient Object priceInfo;
	private transient Object extraInfo;
	private transient Object detail;
	private transient Object cachedData;

	public StockInfo() {
	}

	public StockInfo(StockItem item) {
		setStockItem(item);
	}

	public StockInfo(CodeInfo info) {
		setCodeInfo(info);
	}

	/**
	 * Only the code, name, new price and previous close are copied. All other fields keep their
	 * defaults, and change stays NaN, so the change is recomputed from the copied prices.
	 */
	public StockInfo(StockInfo other) {
		this(other.getStockItem());
		this.stockName = other.stockName;
		this.newPrice = other.newPrice;
		this.prevClosePrice = other.prevClosePrice;
	}

	public StockInfo(String code, short codeType) {
		setStockItem(new StockItem(code, codeType));
	}

	public StockInfo(String code, int codeType, String name) {
		setStockItem(new StockItem(code, codeType));
		this.stockName = name;
	}

	public StockItem getStockItem() {
		return stockItem;
	}

	public StockItem getItem() {
		return stockItem;
	}

	public StockItem getStock() {
		return stockItem;
	}

	public StockItem toStockItem() {
		return stockItem;
	}

	public void setStockItem(StockItem item) {
		this.stockItem = item;
		// Rebuilds the CodeInfo from the item, so getCode and getCodeType follow the new item. A
		// null item clears both.
		this.codeInfo = item == null ? null : new CodeInfo(item.getCode(), (short) item.getCodeType());
	}

	public void setItem(StockItem item) {
		setStockItem(item);
	}

	public void setStock(StockItem item) {
		setStockItem(item);
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public void setCodeInfo(StockItem info) {
		// A CodeInfo argument is kept as it is, and any other StockItem is copied into a new
		// CodeInfo. The StockItem is always a fresh copy, so it is never the same object as the
		// argument.
		this.codeInfo = info == null || info instanceof CodeInfo ? (CodeInfo) info : new CodeInfo(info.getCode(), info.getCodeType());
		this.stockItem = info == null ? null : new StockItem(info.getCode(), info.getCodeType());
	}

	public String getCode() {
		// Reads the CodeInfo, which every setter keeps in step with the StockItem.
		return codeInfo == null ? null : codeInfo.getCode();
	}

	public String getStockCode() {
		return getCode();
	}

	public String getSymbol() {
		return getCode();
	}

	public void setCode(String code) {
		// Keeps the current code type, which is 0 when no code is set yet.
		setStockItem(new StockItem(code, getCodeType()));
	}

	public void setStockCode(String code) {
		setCode(code);
	}

	public int getCodeType() {
		return codeInfo == null ? 0 : codeInfo.getCodeType();
	}

	public int getTypeCode() {
		return getCodeType();
	}

	/** The stock's code type (0x1101 a Shanghai A-share), as the detail's type checks and 9729 read it. */
	public int getMarketType() {
		// An explicit setMarketType, even to 0, wins over the code type. Only -1 falls back.
		return marketType != -1 ? marketType : getCodeType();
	}

	public void setMarketType(int marketType) {
		this.marketType = marketType;
	}

	/** The stock as a list row names it: code and name (getName). */
	public StockInfo getMarket() {
		return this;
	}

	/** A list row's code. */
	public void setMarket(String code) {
		setCode(code);
	}

	/** A list row's stock: its code and code type. */
	public void setMarket(StockItem code) {
		setCodeInfo(code);
	}

	/** A list row's name text. */
	public void addText(String name) {
		this.stockName = name;
	}

	public String getMarketCode() {
		// Only the high byte of the code type counts. For 0x1206, 0x1206 & 0xFF00 is 0x1200,
		// giving "2". For 0x1101 it is 0x1100, giving "1".
		return (getCodeType() & 0xFF00) == 0x1200 ? "2" : "1";
	}

	public int getStockType() {
		return getCodeType();
	}

	public int getType() {
		// 0 means no type was set, so the code type is returned instead.
		return type != 0 ? type : getCodeType();
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getStockName() {
		return stockName;
	}

	public String getName() {
		return stockName;
	}

	public void setStockName(String name) {
		this.stockName = name;
	}

	public void setName(String name) {
		this.stockName = name;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getDisplayName() {
		// Falls back to the stock name when no display name is set.
		return displayName != null ? displayName : stockName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getExchangeType() {
		return exchangeType;
	}

	public void setExchangeType(String exchangeType) {
		this.exchangeType = exchangeType;
	}

	public String getExchangeName() {
		return exchangeName;
	}

	public void setExchangeName(String exchangeName) {
		this.exchangeName = exchangeName;
	}

	public String getInfoType() {
		return infoType;
	}

	public void setInfoType(String infoType) {
		this.infoType = infoType;
	}

	public String getSeat() {
		return seat;
	}

	public void setSeat(String seat) {
		this.seat = seat;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getTradeSessions() {
		return tradeSessions;
	}

	public void setTradeSessions(String tradeSessions) {
		this.tradeSessions = tradeSessions;
	}

	public String getStatusText() {
		return statusText;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	public int getStockStatus() {
		return stockStatus;
	}

	public void setStockStatus(int stockStatus) {
		this.stockStatus = stockStatus;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStopFlag() {
		return stopFlag;
	}

	public void setStopFlag(int stopFlag) {
		this.stopFlag = stopFlag;
	}

	public int getHaltState() {
		return haltState;
	}

	public void setHaltState(int haltState) {
		this.haltState = haltState;
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int precision) {
		this.precision = precision;
	}

	public int getTradeUnit() {
		return tradeUnit;
	}

	public int getLotSize() {
		return tradeUnit;
	}

	public void setTradeUnit(int tradeUnit) {
		this.tradeUnit = tradeUnit;
	}

	public int getDetailSeq() {
		return detailSeq;
	}

	public void setDetailSeq(int detailSeq) {
		this.detailSeq = detailSeq;
	}

	public int getSortIndex() {
		return sortIndex;
	}

	public void setSortIndex(int sortIndex) {
		this.sortIndex = sortIndex;
	}

	public int getIndex() {
		return sortIndex;
	}

	public void setIndex(int index) {
		this.sortIndex = index;
	}

	/** The new price; a pushed quote's (its realtime data) until one is set. */
	public float getNewPrice() {
		// The pushed quote is used only while the stored price is exactly 0. getPrice below reads
		// the stored field alone.
		if (newPrice == 0 && realtimeData instanceof QuoteBase) {
			return ((QuoteBase) realtimeData).getNewPrice();
		}
		return newPrice;
	}

	public float getPrice() {
		return newPrice;
	}

	/** The previous close, as the list's quote packets name it. */
	public float getLastPrice() {
		return prevClosePrice;
	}

	public void setNewPrice(float newPrice) {
		this.newPrice = newPrice;
	}

	public void setPrice(float price) {
		this.newPrice = price;
	}

	public void setLastPrice(float lastPrice) {
		this.prevClosePrice = lastPrice;
	}

	public float getPrevClosePrice() {
		return prevClosePrice;
	}

	public float getPreClosePrice() {
		return prevClosePrice;
	}

	public float getPrevClose() {
		return prevClosePrice;
	}

	public float getLastClose() {
		return prevClosePrice;
	}

	public float getPreClose() {
		return prevClosePrice;
	}

	public void setPrevClosePrice(float price) {
		this.prevClosePrice = price;
	}

	public void setPreClosePrice(float price) {
		this.prevClosePrice = price;
	}

	public void setPrevClose(float price) {
		this.prevClosePrice = price;
	}

	public float getPreSettlePrice() {
		return preSettlePrice;
	}

	public float getPreSettlement() {
		return preSettlePrice;
	}

	public void setPrevSettlementPrice(float price) {
		this.preSettlePrice = price;
	}

	public float getSettlePrice() {
		return settlePrice;
	}

	public void setSettlePrice(float settlePrice) {
		this.settlePrice = settlePrice;
	}

	public void setSettlementPrice(float settlePrice) {
		this.settlePrice = settlePrice;
	}

	public float getBasePrice() {
		return basePrice;
	}

	public void setBasePrice(float basePrice) {
		this.basePrice = basePrice;
	}

	public float getTurnoverRate() {
		return turnoverRate;
	}

	public void setTurnoverRate(float turnoverRate) {
		this.turnoverRate = turnoverRate;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}

	public float getDisplayPrice() {
		return displayPrice;
	}

	public void setDisplayPrice(float displayPrice) {
		this.displayPrice = displayPrice;
	}

	public float getAltNewPrice() {
		return altNewPrice;
	}

	public void setAltNewPrice(float altNewPrice) {
		this.altNewPrice = altNewPrice;
	}

	public float getWorthValue() {
		return worthValue;
	}

	public void setWorthValue(float worthValue) {
		this.worthValue = worthValue;
	}

	public float getBuyPrice() {
		return buyPrice;
	}

	public void setBuyPrice(float buyPrice) {
		this.buyPrice = buyPrice;
	}

	public float getSellPrice() {
		return sellPrice;
	}

	public void setSellPrice(float sellPrice) {
		this.sellPrice = sellPrice;
	}

	public float getCirculation() {
		return circulation;
	}

	public void setCirculation(float circulation) {
		this.circulation = circulation;
	}

	/** Market value: the amount when the quotes set it, else price times the circulating shares. */
	public float getMarketValue() {
		// With no value set, a price of 10.5 and 1,000,000 circulating shares give 10,500,000.
		return marketValue != 0 ? marketValue : newPrice * circulation;
	}

	public void setMarketValue(float marketValue) {
		this.marketValue = marketValue;
	}

	public void setChange(float change) {
		this.change = change;
	}

	public void setBaseValue(float base) {
		this.prevClosePrice = base;
	}

	/** The change set from a list row, else against the previous close (or settlement when there is one). */
	public float getChangeValue() {
		// A change set from a list row always wins, even when the prices give another value.
		if (!Float.isNaN(change)) {
			return change;
		}
		if (newPrice == 0) {
			return 0;
		}
		// The previous settlement is preferred when nonzero. For a new price of 10.12, no
		// settlement and a previous close of 10.00, the change is 0.12. With no base at all the
		// change is 0, not the full price.
		float base = preSettlePrice != 0 ? preSettlePrice : prevClosePrice;
		return base == 0 ? 0 : newPrice - base;
	}

	public float getUpDownValue() {
		return getChangeValue();
	}

	public float getUpDownPercent() {
		float base = preSettlePrice != 0 ? preSettlePrice : prevClosePrice;
		// Uses the same base choice as getChangeValue. A change of 0.12 on a base of 10.00 gives
		// 0.12 * 100 / 10.00 = 1.2. A zero base or price gives 0 rather than dividing by zero.
		return base == 0 || newPrice == 0 ? 0 : getChangeValue() * 100 / base;
	}

	public String getChangePercent() {
		if (changePercent != null) {
			return changePercent;
		}
		// Returns two decimals without a "%". The "%" is added only by getChangePercentText.
		return format(getUpDownPercent(), 2);
	}

	public void setChangePercent(String changePercent) {
		this.changePercent = changePercent;
	}

	private DecimalFormat priceFormat(int digits) {
		// Builds the pattern from the digit count. 3 gives "0.000", and 0 or a negative count
		// gives "0", which rounds to whole numbers.
		StringBuilder pattern = new StringBuilder("0");
		if (digits > 0) {
			pattern.append('.');
			for (int i = 0; i < digits; i++) {
				pattern.append('0');
			}
		}
		// A new format is built on every call, so nothing is shared between stocks or threads.
		return new DecimalFormat(pattern.toString());
	}

	private String format(float v, int digits) {
		return priceFormat(digits).format(v);
	}

	/** "--" while no price has come. */
	public String getNewPriceText() {
		// A price text set from outside is shown as it is, whatever the numeric price.
		if (newPriceString != null) {
			return newPriceString;
		}
		return newPrice == 0 ? "--" : format(newPrice, precision);
	}

	public String getNewPriceStr() {
		return getNewPriceText();
	}

	public String getNewPriceString() {
		return getNewPriceText();
	}

	public String getPriceText() {
		return getNewPriceText();
	}

	public void setNewPriceString(String text) {
		this.newPriceString = text;
	}

	public String getPreCloseText() {
		return prevClosePrice == 0 ? "--" : format(prevClosePrice, precision);
	}

	public String getPreSettleText() {
		return preSettlePrice == 0 ? "--" : format(preSettlePrice, precision);
	}

	/** The change, "0.12" or "-0.12" (the rows add the "+" of a rise); "--" without a price. */
	public String getChangeValueText() {
		// Needs a price and a base. A change set with setChange still shows "--" while the new
		// price is 0.
		if (newPrice == 0 || (prevClosePrice == 0 && preSettlePrice == 0)) {
			return "--";
		}
		return format(getChangeValue(), precision);
	}

	public String getChangeText() {
		return getChangeValueText();
	}

	public String getChangeStr() {
		return getChangeValueText();
	}

	public String getChangePriceText() {
		return getChangeValueText();
	}

	/** The change with its sign, "+0.12" or "-0.12" (the remind screen's). */
	public String getRiseValueString() {
		return signed(getChangeValueText());
	}

	private String signed(String text) {
		// The "+" follows the numeric change, even when the text came from a preset percent
		// string. "--" never gets a sign.
		return getChangeValue() > 0 && !text.equals("--") ? "+" + text : text;
	}

	/** The change in percent, "1.23%" (the rows add the "+" of a rise); "--" without a price. */
	public String getChangePercentText() {
		// A preset percent string is returned as it is, without adding a "%".
		if (changePercent != null) {
			return changePercent;
		}
		if (newPrice == 0 || (prevClosePrice == 0 && preSettlePrice == 0)) {
			return "--";
		}
		// A change of 0.12 on 10.00 gives "1.20%".
		return format(getUpDownPercent(), 2) + "%";
	}

	public String getChangePercentStr() {
		return getChangePercentText();
	}

	public String getRisePercentString() {
		return signed(getChangePercentText());
	}

	/** Market value in 亿 (1e8) or 万 (1e4) units. */
	public String getMarketValueText() {
		// Uses the derived value, so a stock without a set market value is priced from its
		// circulating shares.
		float v = getMarketValue();
		if (v == 0) {
			return "--";
		}
		// 2,500,000,000 gives "25.00亿", and 10,500,000 falls to the next branch as "1050.00万".
		// Values under 10,000 keep plain two decimals.
		if (Math.abs(v) >= 100000000f) {
			return format(v / 100000000f, 2) + "亿";
		}
		if (Math.abs(v) >= 10000f) {
			return format(v / 10000f, 2) + "万";
		}
		return format(v, 2);
	}

	public Object getRealtimeData() {
		return realtimeData;
	}

	public void setRealtimeData(Object realtimeData) {
		this.realtimeData = realtimeData;
	}

	public Object getSnapshotData() {
		return snapshotData;
	}

	public void setSnapshotData(Object snapshotData) {
		this.snapshotData = snapshotData;
	}

	public Object getQuoteData() {
		return quoteData;
	}

	public void setQuoteData(Object quoteData) {
		this.quoteData = quoteData;
	}

	public Object getQuoteDetail() {
		return quoteDetail;
	}

	public void setQuoteDetail(Object quoteDetail) {
		this.quoteDetail = quoteDetail;
	}

	public Object getPriceInfo() {
		return priceInfo;
	}

	public void setPriceInfo(Object priceInfo) {
		this.priceInfo = priceInfo;
	}

	public Object getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(Object extraInfo) {
		this.extraInfo = extraInfo;
	}

	public Object getDetail() {
		return detail;
	}

	public void setDetail(Object detail) {
		this.detail = detail;
	}

	public Object getCachedData() {
		return cachedData;
	}

	public void setCachedData(Object cachedData) {
		this.cachedData = cachedData;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof StockInfo)) {
			return false;
		}
		StockInfo other = (StockInfo) o;
		// Two stocks are equal when their code and code type match; names and prices are ignored.
		// A stock with no code is not even equal to itself.
		return getCode() != null && getCode().equals(other.getCode()) && getCodeType() == other.getCodeType();
	}

	@Override
	public int hashCode() {
		// Built from the same two values as equals, so equal stocks always share a hash.
		return (getCode() == null ? 0 : getCode().hashCode()) * 31 + getCodeType();
	}
}
