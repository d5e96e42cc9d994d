/*
 * Part of the stand-in trade and quote server (see TradeQuoteServer): quotes, computed from the
 * stocks' prices and today's trades. Snapshots 513/514/516/1039/527/4623 (with the five levels), the general query 2306 (and the simple quote 1036 and limits 1038), quote lists 36862, five levels
 * 554, intraday 769/2068 (and 1794 with the average's ratio), a past day's trend 772, several days' minutes 783, trades 1539/779 (the day's last ones 1543), sessions 2066, K-lines 1026 (of days, weeks, months or minutes)/1027, sorted lists 5009, 5018 and 1541, a stock's sectors 5012, the delisted codes 228, the option T-quote's expiries 5017 and strikes 5016, the A/H pairs 5005 with the Hong Kong dollar's rate 219,
 * code lookup 217, code types 200 of system 104 and the my-stocks lists 226/843 (upload) and 227.
 */
package standin;

import static standin.StandinState.integer;
import static standin.StandinState.money2;
import static standin.StandinState.nextRow;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;

import standin.StandinState.Order;
import standin.StandinState.Stock;
import standin.StandinState.Tick;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

class QuoteAnswers implements Answers {
	/** How many days before today the K-line history reaches. */
	private static final int HISTORY_DAYS = 120;

	private final TradeQuoteServer server;
	private final StandinState state;

	QuoteAnswers(TradeQuoteServer server, StandinState state) {
		this.server = server;
		this.state = state;
	}

	@Override
	public boolean answer(int systemNo, int functionId, FieldParser p, FieldParser r) throws TradeError {
		if (systemNo == 103 && functionId == 513) {
			// 513 of the trade system is the cash reserve list, not a quote.
			return false;
		}
		switch (functionId) {
		case 513:
		case 514:
		case 516:
		case 1039:
		case 527:
		case 4623:
		case 1036:
		case 1038:
			for (Stock s : quoted(p)) {
				nextRow(r);
				quote(s, r);
				levels(s, state.orders, r);
			}
			return true;
		case 2306:
			// A general quote query: the named stocks' quotes, with the server's time in seconds.
			String time = String.valueOf(System.currentTimeMillis() / 1000);
			for (Stock s : quoted(p)) {
				nextRow(r);
				quote(s, r);
				r.setField("time", time);
			}
			return true;
		case 36862:
			quoteList(p, r);
			return true;
		case 554:
			fiveLevels(p, r);
			return true;
		case 769:
		case 2068:
		case 1794:
			for (Stock s : quoted(p)) {
				minutes(s, r);
			}
			return true;
		case 772:
			historyTrend(p, r);
			return true;
		case 783:
			fiveDays(p, r);
			return true;
		case 1539:
		case 779:
			for (Stock s : quoted(p)) {
				ticks(s, r, 0);
			}
			return true;
		case 1543:
			// The day's last trades, as many as "count" asks.
			String count = p.getString("count");
			for (Stock s : quoted(p)) {
				ticks(s, r, count == null ? 0 : Math.max(0, s.ticks.size() - Integer.parseInt(count)));
			}
			return true;
		case 2066:
			String[][] sessions = { { "093000", "113000" }, { "130000", "150000" } };
			for (String[] t : sessions) {
				nextRow(r);
				r.setField("start_time", t[0]);
				r.setField("end_time", t[1]);
			}
			return true;
		case 1026:
			kline(p, r);
			return true;
		case 1027:
			klineAtDates(p, r);
			return true;
		case 5009:
		case 5018:
		case 1541:
			sorted(p, r);
			return true;
		case 5012:
			// A stock's related sectors: the sectors that hold it.
			for (Stock s : quoted(p)) {
				for (Map.Entry<String, String> sector : state.sectorMembers.entrySet()) {
					if (("," + sector.getValue() + ",").contains("," + s.code + ",")) {
						nextRow(r);
						quote(state.stocks.get(sector.getKey()), r);
						sector(state.stocks.get(sector.getKey()), sector.getValue(), r);
					}
				}
			}
			return true;
		case 217:
			lookup(p, r);
			return true;
		case 5017:
			expiries(p, r);
			return true;
		case 5016:
			ladder(p, r);
			return true;
		case 200:
			if (systemNo != 104) {
				return false;
			}
			for (Stock s : quoted(p)) {
				nextRow(r);
				r.setField("stock_code", s.code);
				r.setField("code_type", String.valueOf(s.codeType));
				r.setField("exchange_type", s.exchangeType);
			}
			return true;
		case 5005:
			// The A/H pairs: the A share's columns, then its H share's prefixed "pair_".
			for (Map.Entry<String, String> pair : state.ahPairs.entrySet()) {
				nextRow(r);
				String[] prefixes = { "", "pair_" };
				String[] codes = { pair.getKey(), pair.getValue() };
				for (int i = 0; i < 2; i++) {
					Stock s = state.stocks.get(codes[i]);
					r.setField(prefixes[i] + "code", s.code);
					r.setField(prefixes[i] + "code_type", String.valueOf(s.codeType));
					r.setField(prefixes[i] + "stock_name", s.name);
					r.setField(prefixes[i] + "last_price", money2(s.last));
				}
			}
			return true;
		case 219:
			// The Hong Kong dollar's rate in the base currency, as the rates list keeps it.
			for (StandinState.Rate rate : state.rates) {
				if ("HKD".equals(rate.code)) {
					r.setField("rate", rate.rate.toPlainString());
				}
			}
			return true;
		case 228:
			// The delisted stocks' codes, of the market asked ("market_type", 0 for all).
			int delistedOf = integer(p.getString("market_type"), 0);
			for (Stock s : state.stocks.values()) {
				if (state.delisted.contains(s.code) && (delistedOf == 0 || (s.codeType & 0xff00) == (delistedOf & 0xff00))) {
					nextRow(r);
					r.setField("code", s.code);
					r.setField("code_type", String.valueOf(s.codeType));
				}
			}
			return true;
		case 226:
		case 843:
			// The upload: the edit screen's list (226), or the list's sync of the merged codes (843).
			String codes = StandinState.first(p, "stock_list", "code");
			state.myStocks.put(String.valueOf(StandinState.first(p, "info_id", "device_id", "name")), codes == null ? "" : codes);
			r.setField("error_no", "0");
			return true;
		case 227:
			String list = state.myStocks.get(String.valueOf(StandinState.first(p, "info_id", "device_id")));
			if (list != null) {
				for (String entry : list.split(",")) {
					int dash = entry.indexOf('-');
					if (dash > 0) {
						nextRow(r);
						r.setField("exchange_type", entry.substring(0, dash));
						r.setField("market_type", entry.substring(0, dash));
						r.setField("stock_code", entry.substring(dash + 1));
					}
				}
			}
			return true;
		default:
			return false;
		}
	}

	/** The stocks a request names: "codes" ("codeType-code" joined by ','), or stock_code; else all. */
	private List<Stock> quoted(FieldParser p) {
		List<Stock> list = new ArrayList<Stock>();
		String codes = StandinState.first(p, "codes", "stock_code");
		if (codes == null) {
			list.addAll(state.stocks.values());
			return list;
		}
		for (String c : codes.split(",")) {
			String code = c.substring(c.indexOf('-') + 1).trim();
			Stock s = state.stocks.get(code);
			// A new issue today is quoted at its issue price.
			StandinState.Issue issue = state.issues.get(code);
			s = s == null && issue != null ? issue.stock : s;
			if (s != null) {
				list.add(s);
			}
		}
		return list;
	}

	/** A price as the quote field ids carry it: in thousandths, the markets' price unit (5006). */
	private static String thousandths(BigDecimal price) {
		return price.movePointRight(3).setScale(0, RoundingMode.HALF_UP).toPlainString();
	}

	/** A stock's quote columns: names, the field ids by number (prices in thousandths), and the limits. */
	static void quote(Stock s, FieldParser r) {
		r.setField("code", s.code);
		r.setField("code_type", String.valueOf(s.codeType));
		r.setField("stock_name", s.name);
		r.setField("1", s.name);
		r.setField("2", thousandths(s.prevClose));
		r.setField("77", thousandths(s.prevClose));
		r.setField("46", thousandths(s.open));
		r.setField("47", thousandths(s.high));
		r.setField("48", thousandths(s.low));
		r.setField("49", thousandths(s.last));
		r.setField("50", String.valueOf(s.volume));
		r.setField("51", money2(s.amount));
		r.setField("118", s.exchangeType);
		if (s.capital > 0) {
			r.setField("8", String.valueOf(s.capital));
		}
		// The stand-in keeps no earnings (40, with its quarters 7) or net assets (41) a share.
		r.setField("40", "0");
		r.setField("7", "0");
		r.setField("41", "0");
		r.setField("prev_close", money2(s.prevClose));
		r.setField("last_price", money2(s.last));
		r.setField("up_price", money2(s.upLimit()));
		r.setField("down_price", money2(s.downLimit()));
		r.setField("trade_unit", "100");
		r.setField("precision", "2");
		r.setField("halt_state", "0");
		r.setField("status", "0");
		r.setField("prev_settlement", money2(s.prevClose));
		r.setField("settle_price", money2(s.last));
		if ((s.codeType & 0xf000) == 0x4000) {
			// A future's open interest now and the day before (98, 84).
			r.setField("98", String.valueOf(s.openInterest));
			r.setField("84", String.valueOf(s.prevOpenInterest));
		}
	}

	/**
	 * A sector's own columns: its name and code (113, 114), its change (112, a fraction), and the
	 * member that rose most and the one that fell most, each its name, "type-code" and change in
	 * tenths of a percent (116/108/110, 119/109/111).
	 */
	private void sector(Stock sector, String members, FieldParser r) {
		r.setField("113", sector.name);
		r.setField("114", sector.code);
		r.setField("112", change(sector).toPlainString());
		Stock up = null;
		Stock down = null;
		for (String code : members.split(",")) {
			Stock m = state.stocks.get(code);
			up = up == null || change(m).compareTo(change(up)) > 0 ? m : up;
			down = down == null || change(m).compareTo(change(down)) < 0 ? m : down;
		}
		r.setField("116", up.name);
		r.setField("108", up.fullCode());
		r.setField("110", change(up).movePointRight(3).setScale(0, RoundingMode.HALF_UP).toPlainString());
		r.setField("119", down.name);
		r.setField("109", down.fullCode());
		r.setField("111", change(down).movePointRight(3).setScale(0, RoundingMode.HALF_UP).toPlainString());
	}

	private static BigDecimal change(Stock s) {
		return s.last.subtract(s.prevClose).divide(s.prevClose, 4, RoundingMode.HALF_UP);
	}

	/**
	 * A quote list. A request of items (rows with "item", each a request frame in Base64) gets each
	 * item answered in turn; a request naming stocks gets each stock's snapshot (513) as an item.
	 */
	private void quoteList(FieldParser p, FieldParser r) {
		List<Packet> replies = new ArrayList<Packet>();
		if (p.hasColumn("item")) {
			for (int i = 0; i < p.getRowCount(); i++) {
				p.setIndex(i);
				try {
					replies.add(server.answer(Packet.fromBytes(Base64.getDecoder().decode(p.getString("item")))));
				} catch (IOException | IllegalArgumentException e) {
					// an unreadable item gets no answer
				}
			}
		} else {
			for (Stock s : quoted(p)) {
				FieldParser one = new FieldParser();
				one.setFunctionId(513);
				quote(s, one);
				replies.add(one);
			}
		}
		for (Packet one : replies) {
			nextRow(r);
			r.setField("function_id", String.valueOf(one.getFunctionId()));
			r.setField("item", Base64.getEncoder().encodeToString(one.toBytes()));
		}
	}

	private void fiveLevels(FieldParser p, FieldParser r) {
		for (Stock s : quoted(p)) {
			nextRow(r);
			r.setField("code", s.code);
			r.setField("code_type", String.valueOf(s.codeType));
			r.setField("up_price", money2(s.upLimit()));
			r.setField("down_price", money2(s.downLimit()));
			levels(s, state.orders, r);
		}
	}

	/** Five bid and ask levels around the last price, with the amounts of the orders waiting. */
	static void levels(Stock s, List<Order> orders, FieldParser r) {
		BigDecimal tick = new BigDecimal("0.01");
		for (int i = 1; i <= 5; i++) {
			BigDecimal buy = s.last.subtract(tick.multiply(BigDecimal.valueOf(i - 1)));
			BigDecimal sell = s.last.add(tick.multiply(BigDecimal.valueOf(i)));
			r.setField("buy_price" + i, money2(buy));
			r.setField("buy_amount" + i, String.valueOf(waiting(orders, s, "1", buy)));
			r.setField("sell_price" + i, money2(sell));
			r.setField("sell_amount" + i, String.valueOf(waiting(orders, s, "2", sell)));
		}
	}

	private static long waiting(List<Order> orders, Stock s, String bs, BigDecimal price) {
		long n = 0;
		for (Order o : orders) {
			if (o.stock == s && bs.equals(o.bs) && "2".equals(o.status) && o.price.compareTo(price) == 0) {
				n += o.amount;
			}
		}
		return n;
	}

	/**
	 * A point a minute (time HHmm, price, avg_price, volume) from the first trade's on, a minute without trades after a
	 * later one carrying its price (the chart places a point at its index, a minute of the session); the open before any.
	 */
	private static void minutes(Stock s, FieldParser r) {
		if (s.ticks.isEmpty()) {
			nextRow(r);
			point(s, r, "0930", s.prevClose, s.prevClose, 0);
			return;
		}
		String minute = null;
		long volume = 0;
		long totalVolume = 0;
		BigDecimal totalAmount = BigDecimal.ZERO;
		BigDecimal price = s.prevClose;
		for (Tick t : s.ticks) {
			String m = t.time.substring(0, 4);
			if (minute != null && !m.equals(minute)) {
				nextRow(r);
				point(s, r, minute, price, average(totalAmount, totalVolume, price), volume);
				volume = 0;
				for (String f = nextMinute(minute); f.compareTo(m) < 0; f = nextMinute(f)) {
					nextRow(r);
					point(s, r, f, price, average(totalAmount, totalVolume, price), 0);
				}
			}
			minute = m;
			price = t.price;
			volume += t.volume;
			totalVolume += t.volume;
			totalAmount = totalAmount.add(t.price.multiply(BigDecimal.valueOf(t.volume)));
		}
		nextRow(r);
		point(s, r, minute, price, average(totalAmount, totalVolume, price), volume);
	}

	/** The minute (HHmm) after one, the lunch break (11:30 to 13:00) skipped. */
	private static String nextMinute(String hhmm) {
		int m = Integer.parseInt(hhmm) / 100 * 60 + Integer.parseInt(hhmm) % 100 + 1;
		return m == 11 * 60 + 31 ? "1301" : String.format("%02d%02d", m / 60, m % 60);
	}

	/**
	 * A day's trend (772): today's minutes, or an earlier day's item gone through minute by minute
	 * in the session (open, then low and high in the day's direction, then close) with its volume
	 * spread evenly; each point names the day, the stock and the day's previous close.
	 */
	private void historyTrend(FieldParser p, FieldParser r) {
		String date = p.getString("date");
		for (Stock s : quoted(p)) {
			List<String[]> days = days(s);
			for (int i = 0; i < days.size(); i++) {
				String[] d = days.get(i);
				if (!d[0].equals(date)) {
					continue;
				}
				dayMinutes(s, d, i == days.size() - 1, r);
				for (int row = 0; row < r.getRowCount(); row++) {
					r.setIndex(row);
					r.setField("date", date);
					r.setField("stock_name", s.name);
					// The day before closed where this day opened, before the first day held too.
					r.setField("prev_close", i > 0 ? days.get(i - 1)[4] : d[1]);
				}
			}
		}
	}

	/** A day's minutes: today's trades, or an earlier day's item gone through minute by minute (see 772). */
	private static void dayMinutes(Stock s, String[] d, boolean today, FieldParser r) {
		if (today) {
			minutes(s, r);
			return;
		}
		BigDecimal open = new BigDecimal(d[1]);
		boolean rise = new BigDecimal(d[4]).compareTo(open) >= 0;
		BigDecimal[] turns = { open, new BigDecimal(rise ? d[3] : d[2]), new BigDecimal(rise ? d[2] : d[3]), new BigDecimal(d[4]) };
		long volume = Long.parseLong(d[5]) / 240;
		BigDecimal amount = BigDecimal.ZERO;
		for (int m = 0; m < 240; m++) {
			// Three legs of 80 minutes, from one turn to the next.
			BigDecimal from = turns[m / 80];
			BigDecimal price = from.add(turns[m / 80 + 1].subtract(from).multiply(BigDecimal.valueOf(m % 80 + 1))
					.divide(BigDecimal.valueOf(80), 2, RoundingMode.HALF_UP));
			amount = amount.add(price.multiply(BigDecimal.valueOf(volume)));
			int minute = m < 120 ? 9 * 60 + 31 + m : 13 * 60 + 1 + m - 120;
			nextRow(r);
			point(s, r, String.format("%02d%02d", minute / 60, minute % 60), price, average(amount, volume * (m + 1), open), volume);
		}
	}

	/**
	 * The minutes of several days (783): "count" trading days ending "begin" days before today (0: up to
	 * today), oldest first, each point naming its day.
	 */
	private void fiveDays(FieldParser p, FieldParser r) {
		for (Stock s : quoted(p)) {
			List<String[]> days = days(s);
			int end = Math.max(0, days.size() - Math.max(0, integer(p.getString("begin"), 0)));
			for (int i = Math.max(0, end - integer(p.getString("count"), 5)); i < end; i++) {
				int first = r.getRowCount();
				dayMinutes(s, days.get(i), i == days.size() - 1, r);
				for (int row = first; row < r.getRowCount(); row++) {
					r.setIndex(row);
					r.setField("date", days.get(i)[0]);
				}
			}
		}
	}

	private static BigDecimal average(BigDecimal amount, long volume, BigDecimal dflt) {
		return volume == 0 ? dflt : amount.divide(BigDecimal.valueOf(volume), 3, RoundingMode.HALF_UP);
	}

	private static void point(Stock s, FieldParser r, String time, BigDecimal price, BigDecimal avg, long volume) {
		r.setField("code", s.code);
		r.setField("code_type", String.valueOf(s.codeType));
		r.setField("time", time);
		r.setField("price", money2(price));
		r.setField("avg_price", avg.setScale(3, RoundingMode.HALF_UP).toPlainString());
		// 1794 reads the average's change against the previous close, in ten-thousandths.
		r.setField("avg_ratio", avg.subtract(s.prevClose).movePointRight(4).divide(s.prevClose, 0, RoundingMode.HALF_UP).toPlainString());
		r.setField("volume", String.valueOf(volume));
	}

	private static void ticks(Stock s, FieldParser r, int from) {
		for (Tick t : s.ticks.subList(from, s.ticks.size())) {
			nextRow(r);
			r.setField("code", s.code);
			r.setField("code_type", String.valueOf(s.codeType));
			r.setField("time", t.time);
			r.setField("price", money2(t.price));
			r.setField("volume", String.valueOf(t.volume));
		}
	}

	// ---- K-lines ----

	/**
	 * The day items of a stock, oldest first: the days before today walk from the previous close
	 * back in small steps, and the last item is today's quote.
	 */
	private static List<String[]> days(Stock s) {
		List<String[]> items = new ArrayList<String[]>();
		Calendar day = Calendar.getInstance();
		SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
		BigDecimal close = s.prevClose;
		for (int i = 0; i < HISTORY_DAYS; i++) {
			do {
				day.add(Calendar.DAY_OF_MONTH, -1);
			} while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
			// Each earlier day's close is 1% off the next one's, up and down in turn by the day.
			BigDecimal open = close.multiply(new BigDecimal(i % 3 == 0 ? "1.01" : "0.99")).setScale(2, RoundingMode.HALF_UP);
			BigDecimal high = open.max(close).multiply(new BigDecimal("1.005")).setScale(2, RoundingMode.HALF_UP);
			BigDecimal low = open.min(close).multiply(new BigDecimal("0.995")).setScale(2, RoundingMode.HALF_UP);
			long volume = 100000L + 1000L * (i % 7);
			items.add(0, new String[] { fmt.format(day.getTime()), money2(open), money2(high), money2(low), money2(close),
					String.valueOf(volume), money2(close.multiply(BigDecimal.valueOf(volume))) });
			close = open;
		}
		items.add(new String[] { fmt.format(new Date()), money2(s.open), money2(s.high), money2(s.low), money2(s.last),
				String.valueOf(s.volume), money2(s.amount) });
		return items;
	}

	private static final String[] KLINE_COLUMNS = { "date", "open", "high", "low", "close", "volume", "amount" };

	private static void klineRow(FieldParser r, String[] item) {
		nextRow(r);
		for (int c = 0; c < KLINE_COLUMNS.length; c++) {
			r.setField(KLINE_COLUMNS[c], item[c]);
		}
	}

	/** The day items merged by week (period 128) or month (144): first open, highest, lowest, last close, summed volume and amount. */
	private static List<String[]> periods(List<String[]> days, int period) {
		if (period != 128 && period != 144) {
			return days;
		}
		List<String[]> items = new ArrayList<String[]>();
		Calendar c = Calendar.getInstance();
		String key = null;
		for (String[] d : days) {
			int date = Integer.parseInt(d[0]);
			c.clear();
			c.set(date / 10000, date / 100 % 100 - 1, date % 100);
			String k = period == 144 ? d[0].substring(0, 6) : c.getWeekYear() + "-" + c.get(Calendar.WEEK_OF_YEAR);
			if (!k.equals(key)) {
				items.add(d.clone());
				key = k;
				continue;
			}
			String[] item = items.get(items.size() - 1);
			item[0] = d[0];
			item[2] = money2(new BigDecimal(item[2]).max(new BigDecimal(d[2])));
			item[3] = money2(new BigDecimal(item[3]).min(new BigDecimal(d[3])));
			item[4] = d[4];
			item[5] = String.valueOf(Long.parseLong(item[5]) + Long.parseLong(d[5]));
			item[6] = money2(new BigDecimal(item[6]).add(new BigDecimal(d[6])));
		}
		return items;
	}

	/** The minutes a candle of a minute period spans (period 48: 5, 64: 15, 80: 30, 96: 60, 192: 1), 0 for a day or longer. */
	private static int span(int period) {
		switch (period) {
		case 48:
			return 5;
		case 64:
			return 15;
		case 80:
			return 30;
		case 96:
			return 60;
		case 192:
			return 1;
		default:
			return 0;
		}
	}

	/**
	 * The candles of so many minutes of a stock, oldest first, from each day's minutes (as 772 goes through them): the
	 * first, highest, lowest and last price of the minutes in a span of the session, their volume and amount, dated as the
	 * chart reads a minute item, (yyyyMMdd - 19900000) * 10000 + the HHmm the span ends.
	 */
	private static List<String[]> minuteItems(Stock s, List<String[]> days, int span) {
		List<String[]> items = new ArrayList<String[]>();
		for (int i = 0; i < days.size(); i++) {
			FieldParser points = new FieldParser();
			dayMinutes(s, days.get(i), i == days.size() - 1, points);
			String key = null;
			for (int row = 0; row < points.getRowCount(); row++) {
				points.setIndex(row);
				int time = Integer.parseInt(points.getString("time"));
				// The minute of the session (9:31 the first, 13:01 the 121st; today's 9:30 with the first) and the last of its span.
				int minute = time / 100 * 60 + time % 100;
				int last = Math.max(0, minute < 13 * 60 ? minute - (9 * 60 + 31) : minute - (13 * 60 + 1) + 120) / span * span + span - 1;
				int end = last < 120 ? 9 * 60 + 31 + last : 13 * 60 + 1 + last - 120;
				String date = String.valueOf((Long.parseLong(days.get(i)[0]) - 19900000L) * 10000L + end / 60 * 100 + end % 60);
				BigDecimal price = new BigDecimal(points.getString("price"));
				long volume = Long.parseLong(points.getString("volume"));
				if (!date.equals(key)) {
					items.add(new String[] { date, money2(price), money2(price), money2(price), money2(price), "0", "0" });
					key = date;
				}
				String[] item = items.get(items.size() - 1);
				item[2] = money2(new BigDecimal(item[2]).max(price));
				item[3] = money2(new BigDecimal(item[3]).min(price));
				item[4] = money2(price);
				item[5] = String.valueOf(Long.parseLong(item[5]) + volume);
				item[6] = money2(new BigDecimal(item[6]).add(price.multiply(BigDecimal.valueOf(volume))));
			}
		}
		return items;
	}

	/**
	 * "count" items of the period asked ("period": day, week, month or a minute period) ending "start_index" items before the
	 * newest (0: up to now).
	 */
	private void kline(FieldParser p, FieldParser r) {
		List<Stock> asked = quoted(p);
		if (asked.isEmpty()) {
			return;
		}
		int period = integer(p.getString("period"), 16);
		List<String[]> items = span(period) > 0 ? minuteItems(asked.get(0), days(asked.get(0)), span(period))
				: periods(days(asked.get(0)), period);
		int skip = Math.max(0, integer(p.getString("start_index"), 0));
		int count = integer(p.getString("count"), items.size());
		int end = Math.max(0, items.size() - skip);
		for (String[] item : items.subList(Math.max(0, end - count), end)) {
			klineRow(r, item);
		}
	}

	/** The day items of the times asked for ("dates", seconds joined by ','). */
	private void klineAtDates(FieldParser p, FieldParser r) {
		List<Stock> asked = quoted(p);
		String dates = p.getString("dates");
		if (asked.isEmpty() || dates == null) {
			return;
		}
		SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
		List<String[]> items = days(asked.get(0));
		for (String d : dates.split(",")) {
			String day = fmt.format(new Date(integer(d, 0) * 1000L));
			for (String[] item : items) {
				if (item[0].equals(day)) {
					klineRow(r, item);
				}
			}
		}
	}

	// ---- option T-quote ----

	/** The object (underlying) a code names: an option's object, else the code itself. */
	private String objectOf(String code) {
		String c = code == null ? "" : code.substring(code.indexOf('-') + 1).trim();
		return state.options.containsKey(c) ? state.options.get(c).object : c;
	}

	/**
	 * The expiries of the options on an object (5017, "vc_code", an object or one of its options): the day each is
	 * exercised and expires, and its month, which names the series (num_date) that the T-quote then asks.
	 */
	private void expiries(FieldParser p, FieldParser r) {
		String object = objectOf(p.getString("vc_code"));
		java.util.Set<String> months = new java.util.TreeSet<String>();
		for (StandinState.Option o : state.options.values()) {
			if (o.object.equals(object)) {
				months.add(o.expiry);
			}
		}
		for (String day : months) {
			nextRow(r);
			r.setField("exe_date", day);
			r.setField("exp_date", day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6));
			r.setField("num_date", day.substring(0, 6));
		}
	}

	/**
	 * A T-quote (5016, "codes": the object, then the series' month): a row a strike, lowest first, with its call's price
	 * and code (52, 53) and its put's (62, 63), their previous closes (2, 77), in thousandths, and the strike.
	 */
	private void ladder(FieldParser p, FieldParser r) {
		String[] codes = String.valueOf(p.getString("codes")).split(",");
		if (codes.length < 2) {
			return;
		}
		String object = objectOf(codes[0]);
		String month = codes[1].substring(codes[1].indexOf('-') + 1).trim();
		java.util.TreeMap<BigDecimal, StandinState.Option[]> strikes = new java.util.TreeMap<BigDecimal, StandinState.Option[]>();
		for (StandinState.Option o : state.options.values()) {
			if (o.object.equals(object) && o.expiry.startsWith(month)) {
				strikes.computeIfAbsent(o.strike, k -> new StandinState.Option[2])[o.call ? 0 : 1] = o;
			}
		}
		for (Map.Entry<BigDecimal, StandinState.Option[]> strike : strikes.entrySet()) {
			StandinState.Option call = strike.getValue()[0];
			StandinState.Option put = strike.getValue()[1];
			Stock row = (call != null ? call : put).stock;
			nextRow(r);
			r.setField("code", row.code);
			r.setField("code_type", String.valueOf(row.codeType));
			r.setField("1", row.name);
			r.setField("exercise_price", thousandths(strike.getKey()));
			r.setField("price_unit", "1000");
			r.setField("52", call == null ? "0" : thousandths(call.stock.last));
			r.setField("53", call == null ? "" : call.stock.fullCode());
			r.setField("2", call == null ? "0" : thousandths(call.stock.prevClose));
			r.setField("62", put == null ? "0" : thousandths(put.stock.last));
			r.setField("63", put == null ? "" : put.stock.fullCode());
			r.setField("77", put == null ? "0" : thousandths(put.stock.prevClose));
		}
	}

	// ---- lists ----

	/**
	 * A market's stocks ("market_type", or the filtered list's 1541 "market_types" joined by ',': a code type,
	 * 0x1301 for both A-share markets, or a market's high byte or 0 for its stocks) sorted by a
	 * quote field ("sort_field", "sort_order" 1 descending), a page ("begin", "count") at a time; a fund company's ("fund_company") funds.
	 */
	private void sorted(FieldParser p, FieldParser r) {
		String markets = StandinState.first(p, "market_types", "market_type");
		final String field = String.valueOf(integer(p.getString("sort_field"), 49));
		final boolean descending = "1".equals(p.getString("sort_order"));
		// A list of named stocks (market -1, "codes") is those stocks.
		List<Stock> list = integer(markets, 0) == -1 ? quoted(p) : new ArrayList<Stock>();
		// A market's list leaves out its delisted stocks.
		for (Stock s : integer(markets, 0) == -1 ? new ArrayList<Stock>() : state.stocks.values()) {
			if (state.delisted.contains(s.code)) {
				continue;
			}
			for (String m : (markets == null || markets.isEmpty() ? "0" : markets).split(",")) {
				int market = integer(m, 0);
				boolean ofMarket = market <= 0 || (s.codeType & 0xff00) == market;
				// 0x1301 is the Shanghai and Shenzhen A shares together (沪深A股, the quote page's 涨幅榜 and 跌幅榜).
				boolean ofAShares = market == 0x1301 && (s.codeType == 0x1101 || s.codeType == 0x1201);
				// A market type is 16 bits: the app may send one as a short (42244 as -23292).
				if (market % 0x100 == 0 ? ofMarket && !s.isIndex() : (short) s.codeType == (short) market || ofAShares) {
					list.add(s);
					break;
				}
			}
		}
		// A sector's list (板块详情: the sector named in "codes" of a market's list) is its members.
		String sector = p.getString("codes");
		sector = sector == null ? null : state.sectorMembers.get(sector.substring(sector.lastIndexOf('-') + 1));
		if (integer(markets, 0) != -1 && sector != null) {
			list.clear();
			for (String code : sector.split(",")) {
				list.add(state.stocks.get(code));
			}
		}
		// A fund company's list ("fund_company") is its funds: a fund the quotes keep in its own market with its quote, the
		// others at their net value.
		if (p.getString("fund_company") != null) {
			list.clear();
			for (StandinState.Fund f : state.funds.values()) {
				if (f.company.equals(p.getString("fund_company"))) {
					Stock quoted = state.stocks.get(f.code);
					list.add(quoted != null ? quoted : new Stock(f.code, f.name, "1", integer(markets, 0x1103), f.nav.toPlainString()));
				}
			}
		}
		final List<FieldParser> rows = new ArrayList<FieldParser>();
		for (Stock s : list) {
			FieldParser one = new FieldParser();
			quote(s, one);
			// A sector's row also names its members that rose and fell most (the 板块行情 list).
			if (state.sectorMembers.containsKey(s.code)) {
				sector(s, state.sectorMembers.get(s.code), one);
			}
			one.setField("sort_key", String.valueOf(sortKey(s, field, one)));
			rows.add(one);
		}
		Collections.sort(rows, new Comparator<FieldParser>() {
			@Override
			public int compare(FieldParser a, FieldParser b) {
				int c = Double.compare(a.getDouble("sort_key"), b.getDouble("sort_key"));
				return descending ? -c : c;
			}
		});
		int begin = Math.max(0, integer(p.getString("begin"), 0));
		int count = integer(p.getString("count"), rows.size());
		for (int i = begin; i < rows.size() && i < begin + count; i++) {
			FieldParser one = rows.get(i);
			nextRow(r);
			for (int c = 0; c < one.getColumnCount(); c++) {
				r.setField(one.getColumnName(c), one.getString(c));
			}
			r.setField("total", String.valueOf(rows.size()));
		}
	}

	/** What a list sorts by: the list columns' ids (100xx) from the quote, else the quote column of that name. */
	private static double sortKey(Stock s, String field, FieldParser row) {
		double prev = s.prevClose.doubleValue();
		switch (field) {
		case "10049":
			return s.last.doubleValue();
		case "10050":
			return s.last.doubleValue() - prev;
		case "10057":
			return prev == 0 ? 0 : (s.last.doubleValue() - prev) / prev;
		case "10059":
			return prev;
		case "10051":
			return s.volume;
		case "10067":
			return s.amount.doubleValue();
		case "10053":
			return s.high.doubleValue();
		case "10054":
			return s.low.doubleValue();
		default:
			return row.getDouble(field);
		}
	}

	/** The stocks whose code begins with (or name holds) the text asked ("codes"), a page at a time. */
	private void lookup(FieldParser p, FieldParser r) {
		String text = StandinState.first(p, "codes", "stock_code");
		int start = Math.max(0, integer(p.getString("start_index"), 0));
		int count = integer(p.getString("request_count"), Integer.MAX_VALUE);
		int found = 0;
		// The warrant, the convertible, the designation code and the bond repo, traded though not quoted, and the day's new
		// issues are found by their codes too.
		List<Stock> all = new ArrayList<Stock>(state.stocks.values());
		all.add(state.warrant);
		all.add(state.convertible);
		all.add(state.designation);
		all.add(state.repo);
		for (StandinState.Issue issue : state.issues.values()) {
			all.add(issue.stock);
		}
		for (Stock s : all) {
			boolean match = text == null;
			if (text != null) {
				for (String part : text.split(",")) {
					String t = part.substring(part.indexOf('-') + 1).trim();
					match |= t.length() > 0 && (s.code.startsWith(t) || s.name.contains(t));
				}
			}
			if (match && found++ >= start && found - start <= count) {
				nextRow(r);
				r.setField("code", s.code);
				r.setField("stock_code", s.code);
				r.setField("market_code", StandinState.stockAccount(s.exchangeType));
				r.setField("secu_code", StandinState.stockAccount(s.exchangeType));
				r.setField("code_type", String.valueOf(s.codeType));
				r.setField("stock_name", s.name);
				r.setField("exchange_type", s.exchangeType);
				// The market a code trades in, as the agreed repurchase's form reads it for its accounts.
				r.setField("market_type", s.exchangeType);
			}
		}
	}
}
