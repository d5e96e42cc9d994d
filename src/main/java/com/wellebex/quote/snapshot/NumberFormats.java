package com.wellebex.quote.snapshot;

import com.wellebex.quote.model.time.TimeRange;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.model.session.TradeSession;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.MarketEntry;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The quote init data (the reply of function 5006): the markets with their names and trading
 * times, and the kinds of stock with their price scale, from which prices are formatted.
 * Each row of the reply is one market ("market", "market_name", "trade_time" as
 * "0930-1130,1300-1500", "time_zone" in minutes) or, with a "code_type" column, one kind of
 * stock in it ("type_name", "price_scale", "price_unit", "unit" its shares a lot). The last one
 * made is the app's current instance.
 */
public class NumberFormats {
	public static final int FUNCTION_ID = 5006;
	public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.00");
	public static final DecimalFormat percentFormat = new DecimalFormat("0.00");

	private static NumberFormats instance;

	private final byte[] rawData;
	private final List<MarketEntry> markets = new ArrayList<MarketEntry>();
	private final List<StockEntry> entries = new ArrayList<StockEntry>();
	private final List<String> tradeTimes = new ArrayList<String>();
	private final List<Integer> timeZones = new ArrayList<Integer>();

	public NumberFormats(byte[] data) {
		rawData = data;
		FieldParser table = new FieldParser(data);
		for (int r = 0; r < table.getRowCount(); r++) {
			table.setIndex(r);
			int market = table.getInt("market");
			String marketName = table.getString("market_name");
			String time = table.getString("trade_time");
			if (findMarket(market) == null) {
				MarketEntry m = new MarketEntry(market, marketName == null ? "" : marketName);
				m.tradeTime = time;
				markets.add(m);
			}
			StockEntry e = new StockEntry();
			e.code = table.hasColumn("code_type") ? table.getInt("code_type") : market;
			e.id = e.code;
			e.marketType = market;
			String typeName = table.getString("type_name");
			e.name = typeName != null ? typeName : marketName;
			if (table.hasColumn("price_scale")) {
				e.decimals = table.getInt("price_scale");
			}
			if (table.hasColumn("price_unit")) {
				e.priceUnit = table.getInt("price_unit");
				e.unit = e.priceUnit;
				e.priceScale = e.priceUnit;
			}
			if (table.hasColumn("unit")) {
				e.tradeUnit = table.getInt("unit");
			}
			e.sortKey = r;
			List<TimeRange> ranges = parseTimes(time);
			int minutes = 0;
			for (TimeRange t : ranges) {
				minutes += t.getEnd() - t.getStart();
			}
			if (minutes > 0) {
				e.tradeMinutes = (short) minutes;
			}
			entries.add(e);
			tradeTimes.add(time);
			timeZones.add(table.getInt("time_zone"));
		}
		instance = this;
	}

	public static NumberFormats getInstance() {
		return instance;
	}

	public byte[] getRawData() {
		return rawData;
	}

	// ---- formats ----

	/** A format with the stock's number of decimals. */
	public static DecimalFormat getFormat(StockItem stock) {
		int digits = getDecimalDigits(stock);
		StringBuilder p = new StringBuilder("0");
		if (digits > 0) {
			p.append('.');
			for (int i = 0; i < digits; i++) {
				p.append('0');
			}
		}
		return new DecimalFormat(p.toString());
	}

	public static DecimalFormat getFormat(String code) {
		return getFormat(new StockItem(code));
	}

	public static DecimalFormat forStock(StockItem stock) {
		return getFormat(stock);
	}

	public static DecimalFormat getPriceFormat(StockItem stock) {
		return getFormat(stock);
	}

	public static DecimalFormat getPriceFormat(String code) {
		return getFormat(code);
	}

	public static DecimalFormat getDecimalFormat(StockItem stock) {
		return getFormat(stock);
	}

	/** The stock's number of decimals: its kind's price scale, 2 when unknown. */
	public static int getDecimalDigits(StockItem stock) {
		StockEntry e = instance == null || stock == null ? null : instance.findEntry(stock.getCodeType());
		return e == null ? 2 : e.decimals;
	}

	public static int getPriceScale(StockItem stock) {
		return getDecimalDigits(stock);
	}

	public static int getPrecision(String code) {
		return getDecimalDigits(new StockItem(code, 0));
	}

	// ---- lookups ----

	public static NumberFormats getStockCache() {
		return instance;
	}

	public static NumberFormats getStockTable() {
		return instance;
	}

	public static NumberFormats getCodeTable() {
		return instance;
	}

	public static NumberFormats getMarketInfo() {
		return instance;
	}

	public List<MarketEntry> getMarkets() {
		return markets;
	}

	public List<MarketEntry> getMarketList() {
		return markets;
	}

	private MarketEntry findMarket(int market) {
		for (MarketEntry m : markets) {
			if (m.type.code == market) {
				return m;
			}
		}
		return null;
	}

	/** The entry of a code type: its own, else its market's (the high byte), else null. */
	public StockEntry findEntry(int codeType) {
		for (StockEntry e : entries) {
			if (e.code == codeType) {
				return e;
			}
		}
		for (StockEntry e : entries) {
			if (e.code == (codeType & 0xFF00)) {
				return e;
			}
		}
		return null;
	}

	public StockEntry getEntry(int codeType) {
		return findEntry(codeType);
	}

	public StockEntry lookup(int codeType) {
		return findEntry(codeType);
	}

	public StockEntry getStockEntry(int codeType) {
		return findEntry(codeType);
	}

	public StockEntry getStockEntry(StockItem stock) {
		return stock == null ? null : findEntry(stock.getCodeType());
	}

	public StockEntry findStockEntry(StockItem stock) {
		return getStockEntry(stock);
	}

	public StockEntry findStockEntry(int codeType) {
		return findEntry(codeType);
	}

	/** The entry of a stock code "codeType-code" or a plain code: of its code type when given. */
	public StockEntry getEntry(String code) {
		if (code == null) {
			return null;
		}
		StockItem stock = new StockItem(code);
		if (stock.getCodeType() != 0) {
			return findEntry(stock.getCodeType());
		}
		return entries.isEmpty() ? null : entries.get(0);
	}

	public StockEntry getStockEntry(String code) {
		return getEntry(code);
	}

	public StockEntry find(String code) {
		return getEntry(code);
	}

	public StockEntry findByCode(String code) {
		return getEntry(code);
	}

	/** The kinds of stock of a market. */
	public List<StockEntry> getSubMarkets(int market) {
		List<StockEntry> list = new ArrayList<StockEntry>();
		for (StockEntry e : entries) {
			if (e.marketType == market || (e.code & 0xFF00) == (market & 0xFF00)) {
				list.add(e);
			}
		}
		return list;
	}

	public StockEntry[] getStocks(int market) {
		List<StockEntry> list = getSubMarkets(market);
		return list.isEmpty() ? null : list.toArray(new StockEntry[list.size()]);
	}

	public StockEntry[] getStockEntries(int market) {
		return getStocks(market);
	}

	/** The kinds of stock of a market, masked by the given bits (-16 keeps all but the low four). */
	public StockEntry[] getStockEntriesByMarket(int market, int mask) {
		List<StockEntry> list = new ArrayList<StockEntry>();
		for (StockEntry e : entries) {
			if ((e.code & mask) == (market & mask)) {
				list.add(e);
			}
		}
		return list.isEmpty() ? null : list.toArray(new StockEntry[list.size()]);
	}

	// ---- trading times ----

	private static List<TimeRange> parseTimes(String text) {
		List<TimeRange> list = new ArrayList<TimeRange>();
		if (text == null) {
			return list;
		}
		for (String part : text.split(",")) {
			String[] se = part.trim().split("-");
			if (se.length != 2) {
				continue;
			}
			try {
				int s = Integer.parseInt(se[0].trim());
				int e = Integer.parseInt(se[1].trim());
				list.add(new TimeRange((short) (s / 100 * 60 + s % 100), (short) (e / 100 * 60 + e % 100)));
			} catch (NumberFormatException ex) {
				// a malformed range is skipped
			}
		}
		return list;
	}

	private String timesOf(int codeType) {
		StockEntry e = findEntry(codeType);
		int i = e == null ? -1 : entries.indexOf(e);
		return i < 0 ? null : tradeTimes.get(i);
	}

	/** The trading sessions of a code type, in minutes of the day. */
	public List<TimeRange> getTradeTimes(int codeType) {
		return parseTimes(timesOf(codeType));
	}

	public List<TimeRange> getTradeTimes(StockItem stock) {
		return getTradeTimes(stock == null ? 0 : stock.getCodeType());
	}

	public List<TradeSession> getTradeSessions(String code) {
		StockItem stock = new StockItem(code);
		List<TradeSession> list = new ArrayList<TradeSession>();
		for (TimeRange t : parseTimes(timesOf(stock.getCodeType() != 0 ? stock.getCodeType() : firstCode()))) {
			list.add(new TradeSession(t.getStart(), t.getEnd()));
		}
		return list;
	}

	private int firstCode() {
		return entries.isEmpty() ? 0 : entries.get(0).code;
	}

	/** The opening time as HHMM, or -1 when the stock's kind has no trading time. */
	public int getOpenTime(StockItem stock) {
		List<TimeRange> t = getTradeTimes(stock);
		return t.isEmpty() ? -1 : t.get(0).getStart() / 60 * 100 + t.get(0).getStart() % 60;
	}

	/** The opening time in minutes of the day, 0 when unknown. */
	public int getOpenOffset(StockItem stock) {
		List<TimeRange> t = getTradeTimes(stock);
		return t.isEmpty() ? 0 : t.get(0).getStart();
	}

	/** Minutes between the stock's market time and the app's ("time_zone"), 0 when not given. */
	public int getTimeZoneOffset(StockItem stock) {
		StockEntry e = stock == null ? null : findEntry(stock.getCodeType());
		int i = e == null ? -1 : entries.indexOf(e);
		return i < 0 ? 0 : timeZones.get(i);
	}
}
