/*
 * Part of the stand-in trade and quote server (see TradeQuoteServer): the trading products. The
 * cash product (现金宝): an agreement on a money fund keeps back a sum in the account; register 7475
 * (a new one or a changed sum; a 7475 without a status is a purchase of the money fund, FundAnswers'), its list 7470, change 7471 (a status, its end date, or the sum), cancel 7476, and the holder status at
 * a fund company 7414 (the request naming the company); its shares redeemable 7472 and redeemed
 * 7473 at the fund's net value; its daily income (历史收益) 28414, a withdrawal booked from it 28412 for a day of those
 * 28413 offers, changed 511 or cancelled 512, the bookings 513 (of system 103); the sum kept back set 28503 (with a
 * product its agreement's, 资金保留额度; without, the reserved cash 预留现金设置 that 28504 tells). The quote repurchase products (报价回购) 7700, each bought as a stock
 * entrust (302) at its price (the client's orders of them 7720, one continued to the day asked or taken back 7701), those not yet due 7721 and, with a serial number, one bought back
 * early 7721 (or 7704); a contract's end booked on a later day for a sum of it 7705 (the same
 * booking again takes it back) on the repurchases held 28351, and the bookings 28352. The ETFs' codes 6304, the shares an ETF order can take 9508, the day's ETF orders 7723 (cancel 7711, TradeAnswers').
 */
package standin;

import static standin.StandinState.FUND_ACCOUNT;
import static standin.StandinState.decimal;
import static standin.StandinState.first;
import static standin.StandinState.money2;
import static standin.StandinState.nextRow;
import static standin.StandinState.stockAccount;
import static standin.StandinState.titles;
import static standin.StandinState.today;

import com.wellebex.sdk.comm.packet.base.FieldParser;

import standin.StandinState.CashAgreement;
import standin.StandinState.Fund;
import standin.StandinState.Holding;
import standin.StandinState.Order;
import standin.StandinState.Repurchase;
import standin.StandinState.Stock;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

class ProductAnswers implements Answers {
	private final StandinState state;
	/** The quote repurchases (their buy orders' numbers) bought back early. */
	private final Set<Integer> boughtBack = new HashSet<Integer>();
	/** The booked ends of repurchases (by serial number): the sum and the day. */
	private final Map<String, String[]> bookings = new LinkedHashMap<String, String[]>();
	/** What 7701 asked of a repurchase order (by its number): the amount and the day it is continued to (null: none). */
	private final Map<Integer, String[]> continued = new HashMap<Integer, String[]>();
	/** The withdrawals booked from the cash product: the sum by day (yyyyMMdd). */
	private final Map<String, BigDecimal> withdrawals = new TreeMap<String, BigDecimal>();
	/** The reserved cash 预留现金设置 set: the sum, the day and the time; null before. */
	private String[] reserveCash;
	/** The rate a repurchase bought back before it is due earns. */
	private static final String PREEND_RATE = "0.350";

	ProductAnswers(StandinState state) {
		this.state = state;
	}

	@Override
	public boolean answer(int systemNo, int functionId, FieldParser p, FieldParser r) throws TradeError {
		switch (functionId) {
		case 7414:
			String company = p.getString("fund_company");
			if (company == null) {
				return false;
			}
			r.setField("fund_company", company);
			r.setField("fund_account", FUND_ACCOUNT);
			r.setField("ofholder_status", "0");
			return true;
		case 7475:
			if (p.getString("status") == null) {
				// Without a status it is a money fund's purchase or subscription (FundAnswers).
				return false;
			}
		case 7471:
			// A change without a sum (协议状态's) keeps the sum kept back.
			CashAgreement kept = state.cashAgreements.get(state.fund(p).code);
			CashAgreement a = agree(state.fund(p), decimal(first(p, "amount", "entrust_amount"), kept == null ? null : kept.reserved));
			if ("1".equals(p.getString("status"))) {
				a.status = "1";
			} else if (p.getString("status") != null) {
				// A normal status ends on its end date, or on none (long-term) without one.
				a.endDate = first(p, "end_date");
			}
			r.setField("entrust_no", String.valueOf(state.nextEntrustNo));
			r.setField("serial_no", String.valueOf(state.nextEntrustNo++));
			r.setField("error_no", "0");
			return true;
		case 7476:
			if (state.cashAgreements.remove(state.fund(p).code) == null) {
				throw new TradeError("-81", "未签约该现金产品");
			}
			r.setField("error_no", "0");
			return true;
		case 7472:
			r.setField("balance", state.fund(p).shares.toPlainString());
			return true;
		case 7473:
			Fund f = state.fund(p);
			BigDecimal shares = decimal(p.getString("entrust_amount"), null);
			if (shares == null || shares.signum() <= 0 || shares.compareTo(f.shares) > 0) {
				throw new TradeError("-75", "可赎回份额不足");
			}
			f.shares = f.shares.subtract(shares);
			state.balance = state.balance.add(shares.multiply(f.nav).setScale(2, RoundingMode.DOWN));
			r.setField("serial_no", String.valueOf(state.nextEntrustNo++));
			r.setField("error_no", "0");
			return true;
		case 7470:
			for (CashAgreement c : state.cashAgreements.values()) {
				nextRow(r);
				r.setField("fund_account", FUND_ACCOUNT);
				r.setField("fund_code", c.fund.code);
				r.setField("fund_name", c.fund.name);
				r.setField("fund_company", c.fund.company);
				r.setField("stock_account", stockAccount("1"));
				r.setField("trans_account", FUND_ACCOUNT);
				r.setField("ofcash_balance", money2(c.reserved));
				r.setField("ofcash_status", c.status);
				r.setField("end_date", c.endDate == null ? "0" : c.endDate);
				r.setField("open_date", c.date);
				// 资金保留额度 shows the sum as its current one (balance) and starts the new one at it (reserve_amount, without trailing zeros, which it reads as a number).
				r.setField("balance", money2(c.reserved));
				r.setField("reserve_amount", c.reserved.stripTrailingZeros().toPlainString());
			}
			titles(r, "fund_name", "产品名称", "fund_code", "产品代码", "ofcash_balance", "保留金额", "open_date", "签约日期");
			return true;
		case 28503:
			reserve(p, r);
			return true;
		case 28504:
			// The reserved cash 预留现金设置 set (28503 without a product), a row of status 0 once set.
			if (reserveCash != null) {
				r.setField("cash_status", "0");
				r.setField("reserve_amount", reserveCash[0]);
				r.setField("set_date", reserveCash[1]);
				r.setField("set_time", reserveCash[2]);
			}
			return true;
		case 28414:
			// 历史收益: the cash product's income of each day asked.
			state.cashIncome(p, r);
			titles(r, "init_date", "日期", "fund_name", "产品名称", "current_amount", "持有份额", "income_balance", "收益");
			return true;
		case 28413:
			// The days a withdrawal can be booked on: the next five.
			for (int i = 1; i <= 5; i++) {
				nextRow(r);
				r.setField("day", StandinState.day(i));
			}
			return true;
		case 28412:
		case 511:
		case 512:
			withdrawal(functionId, p, r);
			return true;
		case 513:
			if (systemNo != 103) {
				return false;
			}
			// The withdrawals booked (预约取款), by day.
			for (Map.Entry<String, BigDecimal> w : withdrawals.entrySet()) {
				nextRow(r);
				r.setField("fund_account", FUND_ACCOUNT);
				r.setField("balance", money2(w.getValue()));
				r.setField("valid_date", w.getKey().replaceAll("(\\d{4})(\\d{2})(\\d{2})", "$1-$2-$3"));
			}
			return true;
		case 7721:
			earlyRepurchase(p.getString("serial_no"), r);
			return true;
		case 7704:
			// A repurchase bought back at once (提前购回's 立即购回, 天天利财's 提前终止), as 7721 with a serial number does.
			if (p.getString("serial_no") == null || p.getString("serial_no").length() == 0) {
				throw new TradeError("-84", "该回购不存在或已购回");
			}
			earlyRepurchase(p.getString("serial_no"), r);
			return true;
		case 7705:
			book(p, r);
			return true;
		case 28351:
			// The repurchases held, whose end 预约查询 books (7705).
			earlyRepurchase(null, r);
			return true;
		case 6304:
			// The ETFs' codes (代码信息): each ETF kept, its market and its value.
			for (Stock s : state.stocks.values()) {
				if (s.codeType % 0x100 != 0x09) {
					continue;
				}
				nextRow(r);
				r.setField("stock_code", s.code);
				r.setField("stock_name", s.name);
				r.setField("exchange_type", s.exchangeType);
				r.setField("market_name", "1".equals(s.exchangeType) ? "上海" : "深圳");
				r.setField("nav", s.last.toPlainString());
			}
			titles(r, "stock_code", "ETF代码", "stock_name", "ETF名称", "market_name", "市场", "nav", "净值");
			return true;
		case 7701:
			// 续约/变更续约 carry the day the order is continued to; 取消续约 and 撤单 carry none, taking it back.
			String named = first(p, "serial_no", "entrust_no");
			for (Order o : state.orders) {
				if (String.valueOf(o.entrustNo).equals(named) && repurchase(o) != null) {
					String day = first(p, "pre_date");
					continued.put(o.entrustNo, new String[] {p.getString("entrust_amount"), day == null ? null : day.replace("-", "")});
					r.setField("serial_no", named);
					r.setField("entrust_no", named);
					return true;
				}
			}
			throw new TradeError("-59", "委托不存在");
		case 28352:
			// The booked ends of the repurchases still open.
			FieldParser open = contracts();
			for (Map.Entry<String, String[]> b : bookings.entrySet()) {
				if (!find(open, b.getKey())) {
					continue;
				}
				nextRow(r);
				for (String field : new String[] {"serial_no", "entrust_date", "stock_code", "stock_name", "exchange_type", "stock_account"}) {
					r.setField(field, open.getString(field));
				}
				r.setField("entrust_amount", b.getValue()[0]);
				r.setField("pre_date", b.getValue()[1]);
			}
			titles(r, "stock_name", "产品名称", "entrust_amount", "终止金额", "pre_date", "预约日期", "serial_no", "合约编号");
			return true;
		case 9508:
			// What an ETF order can take: the shares the money buys at its value, or the shares held.
			Stock etf = state.stock(p);
			Holding held = state.holdings.get(etf.code);
			long enable = "2".equals(p.getString("entrust_bs")) ? (held == null ? 0 : held.amount - held.frozen)
					: state.enableBalance().divide(etf.last, 0, RoundingMode.DOWN).longValue() / 100 * 100;
			r.setField("enable_amount", String.valueOf(enable));
			return true;
		case 7723:
			// The day's ETF subscriptions, purchases and redemptions (entrust 302 of an ETF), a cancel (7711) taking an open one.
			for (Order o : state.orders) {
				if (o.stock.codeType % 0x100 != 0x09 || !today().equals(o.date)) {
					continue;
				}
				nextRow(r);
				r.setField("entrust_no", String.valueOf(o.entrustNo));
				r.setField("stock_code", o.stock.code);
				r.setField("stock_name", o.stock.name);
				r.setField("exchange_type", o.stock.exchangeType);
				r.setField("stock_account", stockAccount(o.stock.exchangeType));
				r.setField("entrust_bs", o.bs);
				r.setField("bs_name", o.subscription ? "认购" : "1".equals(o.bs) ? "申购" : "赎回");
				r.setField("entrust_amount", String.valueOf(o.amount));
				r.setField("business_amount", String.valueOf(o.businessAmount));
				r.setField("status_name", "2".equals(o.status) ? "已报" : "8".equals(o.status) ? "已成" : "已撤");
				r.setField("entrust_date", o.date);
			}
			titles(r, "stock_name", "证券名称", "bs_name", "业务", "entrust_amount", "委托数量", "business_amount", "成交数量",
					"status_name", "状态", "entrust_no", "委托编号");
			return true;
		case 7720:
			// The client's orders of the repurchase products (each a stock entrust of the product).
			repurchaseOrders(r, null, null);
			return true;
		case 7750:
			// The repurchase orders of the days from begin_date to end_date.
			repurchaseOrders(r, String.valueOf(p.getString("begin_date")).replace("-", ""),
					String.valueOf(p.getString("end_date")).replace("-", ""));
			return true;
		case 7700:
			for (Repurchase q : state.repurchases) {
				nextRow(r);
				r.setField("stock_code", q.stock.code);
				r.setField("stock_name", q.stock.name);
				r.setField("exchange_type", q.stock.exchangeType);
				r.setField("stock_account", stockAccount(q.stock.exchangeType));
				r.setField("expire_days", q.days);
				r.setField("expire_year_rate", q.yearRate);
				r.setField("entrust_price", q.stock.last.toPlainString());
			}
			titles(r, "stock_name", "产品名称", "stock_code", "产品代码", "expire_days", "期限", "expire_year_rate", "年收益率");
			return true;
		default:
			return false;
		}
	}

	/**
	 * The quote repurchases bought (filled buy orders of a repurchase product) that are not yet due;
	 * with a serial number, that one is bought back now: its shares leave the holding and the
	 * money comes back, at the early rate for the days it was held.
	 */
	private void earlyRepurchase(String serial, FieldParser r) throws TradeError {
		for (Order o : state.orders) {
			Repurchase q = repurchase(o);
			if (q == null || !"1".equals(o.bs) || o.businessAmount == 0 || boughtBack.contains(o.entrustNo)) {
				continue;
			}
			BigDecimal money = o.businessPrice.multiply(BigDecimal.valueOf(o.businessAmount)).setScale(2, RoundingMode.DOWN);
			long held = days(o.date, today());
			if (serial == null || serial.length() == 0) {
				nextRow(r);
				r.setField("serial_no", String.valueOf(o.entrustNo));
				r.setField("entrust_date", o.date);
				r.setField("stock_code", o.stock.code);
				r.setField("stock_name", o.stock.name);
				r.setField("exchange_type", o.stock.exchangeType);
				r.setField("stock_account", stockAccount(o.stock.exchangeType));
				r.setField("entrust_amount", String.valueOf(o.businessAmount));
				r.setField("entrust_balance", money2(money));
				r.setField("expire_year_rate", q.yearRate);
				r.setField("preend_year_rate", PREEND_RATE);
				r.setField("date_back", plusDays(o.date, Integer.parseInt(q.days)));
			} else if (serial.equals(String.valueOf(o.entrustNo))) {
				Holding h = state.holdings.get(o.stock.code);
				h.amount -= o.businessAmount;
				BigDecimal interest = money.multiply(new BigDecimal(PREEND_RATE)).multiply(BigDecimal.valueOf(held))
						.divide(new BigDecimal("36500"), 2, RoundingMode.DOWN);
				state.balance = state.balance.add(money).add(interest);
				boughtBack.add(o.entrustNo);
				r.setField("serial_no", serial);
				r.setField("entrust_balance", money2(money.add(interest)));
				return;
			}
		}
		if (serial != null && serial.length() > 0) {
			throw new TradeError("-84", "该回购不存在或已购回");
		}
		titles(r, "stock_name", "产品名称", "entrust_balance", "金额", "entrust_date", "委托日期", "date_back", "到期日");
	}

	/**
	 * The orders of the repurchase products (7720), each with its money (entrust_balance); with begin and end
	 * (yyyyMMdd) those of the days between them, each dated as a history's rows (init_date).
	 */
	private void repurchaseOrders(FieldParser r, String begin, String end) {
		for (Order o : state.orders) {
			Repurchase q = repurchase(o);
			if (q == null || begin != null && (o.date.compareTo(begin) < 0 || o.date.compareTo(end) > 0)) {
				continue;
			}
			String[] c = continued.get(o.entrustNo);
			String amount = c == null ? String.valueOf(o.amount) : c[0];
			nextRow(r);
			if (begin != null) {
				r.setField("init_date", o.date);
			}
			TradeAnswers.order(o, r);
			r.setField("entrust_price", o.price.toPlainString());
			r.setField("entrust_amount", amount);
			r.setField("entrust_balance", money2(o.price.multiply(decimal(amount, BigDecimal.ZERO))));
			r.setField("business_amount", String.valueOf(o.businessAmount));
			r.setField("status_name", "2".equals(o.status) ? "已报" : "8".equals(o.status) ? "已成" : "已撤");
			r.setField("entrust_date", o.date);
			r.setField("date_back", c != null && c[1] != null ? c[1] : plusDays(o.date, Integer.parseInt(q.days)));
		}
		if (begin != null) {
			titles(r, "init_date", "委托日期");
		}
		titles(r, "stock_name", "产品名称", "stock_code", "产品代码", "entrust_price", "委托价格", "entrust_amount", "委托数量",
				"status_name", "状态", "entrust_no", "委托编号");
	}

	/** The repurchase product the order is of; null when it is of none. */
	private Repurchase repurchase(Order o) {
		for (Repurchase q : state.repurchases) {
			if (q.stock == o.stock) {
				return q;
			}
		}
		return null;
	}

	/** The repurchases held, as 7721 lists them. */
	private FieldParser contracts() throws TradeError {
		FieldParser list = new FieldParser();
		earlyRepurchase(null, list);
		return list;
	}

	/** Moves to the row of the serial number; false when none has it. */
	private static boolean find(FieldParser list, String serial) {
		for (int i = 0; i < list.getRowCount(); i++) {
			list.setIndex(i);
			if (String.valueOf(serial).equals(list.getString("serial_no"))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Books the end of a repurchase held (大额预约终止): a sum of its money, on a day after today and
	 * before it is due. The booking it already has, of the same day, is taken back (预约终止撤销).
	 */
	private void book(FieldParser p, FieldParser r) throws TradeError {
		String serial = p.getString("serial_no");
		FieldParser held = contracts();
		if (!find(held, serial)) {
			throw new TradeError("-84", "该回购不存在或已购回");
		}
		String day = String.valueOf(p.getString("pre_date")).replace("-", "");
		String[] booked = bookings.get(serial);
		r.setField("serial_no", serial);
		if (booked != null && booked[1].equals(day)) {
			bookings.remove(serial);
			return;
		}
		BigDecimal sum = decimal(p.getString("entrust_amount"), BigDecimal.ZERO);
		if (sum.signum() <= 0 || sum.compareTo(new BigDecimal(held.getString("entrust_balance"))) > 0) {
			throw new TradeError("-85", "终止金额错误");
		}
		if (!day.matches("\\d{8}") || day.compareTo(today()) <= 0 || day.compareTo(held.getString("date_back")) >= 0) {
			throw new TradeError("-86", "预约日期须在今日之后、到期日之前");
		}
		bookings.put(serial, new String[] {money2(sum), day});
	}

	private static long days(String from, String to) {
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
			return (f.parse(to).getTime() - f.parse(from).getTime()) / 86400000L;
		} catch (ParseException e) {
			return 0;
		}
	}

	private static String plusDays(String date, int days) {
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
			return f.format(new Date(f.parse(date).getTime() + days * 86400000L));
		} catch (ParseException e) {
			return date;
		}
	}

	/**
	 * A withdrawal from the cash product booked for a day (预约取款, 28412: one of the days 28413 offers), its sum
	 * changed (511) or the booking cancelled (512, the day as valid_date).
	 */
	private void withdrawal(int functionId, FieldParser p, FieldParser r) throws TradeError {
		String day = String.valueOf(first(p, "day", "valid_date")).replace("-", "");
		if (functionId == 512 ? withdrawals.remove(day) == null : functionId == 511 && !withdrawals.containsKey(day)) {
			throw new TradeError("-87", "该日无取款预约");
		}
		if (functionId != 512) {
			BigDecimal sum = decimal(p.getString("amount"), BigDecimal.ZERO);
			if (sum.signum() <= 0) {
				throw new TradeError("-88", "取款金额错误");
			}
			if (day.compareTo(today()) <= 0 || day.compareTo(StandinState.day(5)) > 0) {
				throw new TradeError("-89", "预约日期错误");
			}
			withdrawals.put(day, sum);
		}
		r.setField("serial_no", String.valueOf(state.nextEntrustNo++));
		r.setField("error_no", "0");
	}

	/**
	 * Sets a reserved sum (28503): 资金保留额度 names its cash product (product_id), whose agreement keeps the sum back;
	 * 预留现金设置 names none, the account's reserved cash (28504).
	 */
	private void reserve(FieldParser p, FieldParser r) throws TradeError {
		BigDecimal sum = decimal(first(p, "entrust_amount", "reserve_amount"), null);
		if (sum == null || sum.signum() < 0) {
			throw new TradeError("-83", "保留金额错误");
		}
		String product = p.getString("product_id");
		if (product == null) {
			reserveCash = new String[] {money2(sum), today(), StandinState.now()};
		} else if (state.cashAgreements.containsKey(product)) {
			state.cashAgreements.get(product).reserved = sum;
		} else {
			throw new TradeError("-81", "未签约该现金产品");
		}
		r.setField("serial_no", String.valueOf(state.nextEntrustNo++));
		r.setField("error_no", "0");
	}

	/** Signs the cash product's agreement, or changes the sum it keeps back. */
	private CashAgreement agree(Fund f, BigDecimal reserved) throws TradeError {
		if (!"m".equals(f.type)) {
			throw new TradeError("-82", "非现金产品");
		}
		if (reserved == null || reserved.signum() < 0) {
			throw new TradeError("-83", "保留金额错误");
		}
		CashAgreement a = state.cashAgreements.get(f.code);
		if (a == null) {
			a = new CashAgreement();
			a.fund = f;
			a.date = today();
			state.cashAgreements.put(f.code, a);
		}
		a.reserved = reserved;
		a.status = "0";
		return a;
	}
}
