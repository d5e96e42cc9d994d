/*
 * Part of the stand-in trade and quote server (see TradeQuoteServer): stock trading. Login
 * 200/201/20056/28017, stock info 301, entrust 302, cancel 304, orders 401 and deals 402 (of today
 * or of the days asked), holdings 403 (and 300 of system 103), money 405, password 305, risk
 * agreement check 262 and signing 264/28390/28391; the HK connect ids 7761-7768 use the same answers.
 */
package standin;

import static standin.StandinState.CLIENT_NAME;
import static standin.StandinState.BRANCH_NO;
import static standin.StandinState.FUND_ACCOUNT;
import static standin.StandinState.STOCK_ACCOUNTS;
import static standin.StandinState.decimal;
import static standin.StandinState.first;
import static standin.StandinState.money2;
import static standin.StandinState.nextRow;
import static standin.StandinState.now;
import static standin.StandinState.stockAccount;
import static standin.StandinState.titles;
import static standin.StandinState.today;

import com.wellebex.sdk.comm.packet.base.FieldParser;

import standin.StandinState.Holding;
import standin.StandinState.Order;
import standin.StandinState.Stock;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

class TradeAnswers implements Answers {
	private final StandinState state;

	TradeAnswers(StandinState state) {
		this.state = state;
	}

	@Override
	public boolean answer(int systemNo, int functionId, FieldParser p, FieldParser r) throws TradeError {
		switch (functionId) {
		case 200:
		case 201:
		case 20056:
		case 28017:
			if (systemNo == 104) {
				return false;
			}
			login(p, r, "3".equals(p.getString("branch_code")) ? "1" : "0");
			return true;
		case 7761:
			// Without a stock, the connect trade information: the money it may spend.
			if (p.getString("stock_code") == null || p.getString("stock_code").length() == 0) {
				r.setField("enable_balance", money2(state.enableBalance()));
				return true;
			}
			stockInfo(p, r);
			return true;
		case 301:
		case 7762:
		case 7763:
			stockInfo(p, r);
			return true;
		case 302:
		case 7764:
			entrust(p, r);
			return true;
		case 304:
		case 7768:
			withdraw(p, r);
			return true;
		case 401:
		case 7767:
			orders(p, r);
			return true;
		case 402:
			deals(p, r);
			return true;
		case 300:
			if (systemNo != 103) {
				return false;
			}
			holdings(p, r);
			return true;
		case 403:
		case 7766:
			holdings(p, r);
			return true;
		case 405:
			money(r);
			return true;
		case 305:
			password(p, r);
			return true;
		case 262:
			String account = p.getString("account_info");
			r.setField("account_info", account);
			r.setField("sign_status", state.signed.contains(account) ? "1" : "0");
			// None of the stocks here needs the agreement, so the check passes either way.
			r.setField("result_code", "0");
			r.setField("result_message", "");
			return true;
		case 264:
		case 28391:
			state.signed.add(p.getString("account_info"));
			r.setField("result_code", "0");
			r.setField("sign_status", "1");
			return true;
		case 28390:
			for (String[] a : STOCK_ACCOUNTS) {
				nextRow(r);
				String key = a[0] + "," + a[1];
				r.setField("exchange_type", a[0]);
				r.setField("stock_account", a[1]);
				r.setField("account_info", key);
				r.setField("sign_status", state.signed.contains(key) ? "1" : "0");
			}
			return true;
		default:
			return false;
		}
	}

	/** A login of the margin trade type (branch_code 3) opens the account's credit side: asset type 1. */
	private void login(FieldParser p, FieldParser r, String assetType) throws TradeError {
		String account = first(p, "fund_account", "account_content", "login_account", "input_content", "client_id");
		if (!FUND_ACCOUNT.equals(account)) {
			throw new TradeError("-61", "账号不存在");
		}
		if (!state.password.equals(p.getString("password"))) {
			throw new TradeError("-62", "密码错误");
		}
		for (String[] a : STOCK_ACCOUNTS) {
			nextRow(r);
			r.setField("fund_account", FUND_ACCOUNT);
			r.setField("client_name", CLIENT_NAME);
			r.setField("client_id", FUND_ACCOUNT);
			r.setField("branch_no", BRANCH_NO);
			r.setField("init_date", today());
			r.setField("login_date", today());
			r.setField("login_time", now());
			r.setField("client_rights", "");
			r.setField("asset_type", assetType);
			r.setField("exchange_type", a[0]);
			r.setField("stock_account", a[1]);
			r.setField("SessionNo", "1");
			r.setField("UserCode", FUND_ACCOUNT);
		}
	}

	private void password(FieldParser p, FieldParser r) throws TradeError {
		if (!state.password.equals(first(p, "password", "old_password"))) {
			throw new TradeError("-62", "密码错误");
		}
		String next = p.getString("new_password");
		if (next != null && next.length() > 0) {
			state.password = next;
		}
		r.setField("result_code", "0");
	}

	private void stockInfo(FieldParser p, FieldParser r) throws TradeError {
		Stock s = state.stock(p);
		r.setField("stock_code", s.code);
		r.setField("stock_name", s.name);
		r.setField("exchange_type", s.exchangeType);
		r.setField("stock_account", stockAccount(s.exchangeType));
		r.setField("last_price", money2(s.last));
		r.setField("up_price", money2(s.upLimit()));
		r.setField("down_price", money2(s.downLimit()));
		r.setField("amount_per_hand", "100");
		BigDecimal price = decimal(p.getString("entrust_price"), s.last);
		long enable;
		if ("2".equals(p.getString("entrust_bs"))) {
			Holding h = state.holdings.get(s.code);
			enable = h == null ? 0 : h.amount - h.frozen;
		} else {
			enable = price.signum() <= 0 ? 0 : state.enableBalance().divide(price, 0, RoundingMode.DOWN).longValue() / 100 * 100;
		}
		r.setField("enable_amount", String.valueOf(enable));
		r.setField("stock_plate", "");
		r.setField("delist_date", "");
		r.setField("residual_days", "");
		r.setField("warning_info", "");
	}

	private void entrust(FieldParser p, FieldParser r) throws TradeError {
		Stock s = state.stock(p);
		String bs = p.getString("entrust_bs");
		if (!"1".equals(bs) && !"2".equals(bs)) {
			throw new TradeError("-52", "买卖方向错误");
		}
		BigDecimal price = decimal(p.getString("entrust_price"), null);
		long amount = decimal(p.getString("entrust_amount"), BigDecimal.ZERO).longValue();
		if (price == null || price.signum() <= 0) {
			throw new TradeError("-53", "委托价格错误");
		}
		if (price.compareTo(s.upLimit()) > 0 || price.compareTo(s.downLimit()) < 0) {
			throw new TradeError("-54", "委托价格超出涨跌停范围");
		}
		if (amount <= 0 || ("1".equals(bs) && amount % 100 != 0)) {
			throw new TradeError("-55", "委托数量错误");
		}
		Holding h = state.holdings.get(s.code);
		BigDecimal cost = price.multiply(BigDecimal.valueOf(amount));
		if ("1".equals(bs) && cost.compareTo(state.enableBalance()) > 0) {
			throw new TradeError("-56", "可用资金不足");
		}
		if ("2".equals(bs) && (h == null || h.amount - h.frozen < amount)) {
			throw new TradeError("-57", "可卖数量不足");
		}
		Order o = new Order();
		o.entrustNo = state.nextEntrustNo++;
		o.stock = s;
		o.bs = bs;
		o.price = price;
		o.amount = amount;
		o.date = today();
		o.time = now();
		state.orders.add(o);
		boolean crosses = "1".equals(bs) ? price.compareTo(s.last) >= 0 : price.compareTo(s.last) <= 0;
		if (crosses) {
			fill(o, price);
		} else {
			o.status = "2";
			if ("1".equals(bs)) {
				state.frozen = state.frozen.add(cost);
			} else {
				h.frozen += amount;
			}
		}
		r.setField("entrust_no", String.valueOf(o.entrustNo));
		r.setField("entrust_status", o.status);
	}

	/** Fills an order at the given price: money, holding and the stock's quote move. */
	private void fill(Order o, BigDecimal price) {
		BigDecimal value = price.multiply(BigDecimal.valueOf(o.amount));
		Holding h = state.holdings.get(o.stock.code);
		if ("1".equals(o.bs)) {
			if (h == null) {
				h = new Holding();
				state.holdings.put(o.stock.code, h);
			}
			BigDecimal total = h.cost.multiply(BigDecimal.valueOf(h.amount)).add(value);
			h.amount += o.amount;
			h.cost = total.divide(BigDecimal.valueOf(h.amount), 3, RoundingMode.HALF_UP);
			state.balance = state.balance.subtract(value);
		} else {
			h.amount -= o.amount;
			state.balance = state.balance.add(value);
			if (h.amount == 0) {
				state.holdings.remove(o.stock.code);
			}
		}
		o.businessAmount = o.amount;
		o.businessPrice = price;
		o.status = "8";
		o.stock.trade(price, o.amount);
		if (state.tradeListener != null) {
			state.tradeListener.traded(o.stock);
		}
	}

	private void withdraw(FieldParser p, FieldParser r) throws TradeError {
		String no = p.getString("entrust_no");
		for (Order o : state.orders) {
			if (String.valueOf(o.entrustNo).equals(no)) {
				if (!"2".equals(o.status)) {
					throw new TradeError("-58", "该委托已成交或已撤单，不能撤单");
				}
				o.status = "6";
				if ("1".equals(o.bs)) {
					state.frozen = state.frozen.subtract(o.price.multiply(BigDecimal.valueOf(o.amount)));
				} else {
					state.holdings.get(o.stock.code).frozen -= o.amount;
				}
				r.setField("entrust_no", no);
				return;
			}
		}
		throw new TradeError("-59", "委托不存在");
	}

	private static String statusName(String status) {
		return "2".equals(status) ? "已报" : "8".equals(status) ? "已成" : "已撤";
	}

	/** Whether the order's day lies in the asked days (begin_date/start_date to end_date); today when none are asked. */
	private static boolean inDays(Order o, FieldParser p) {
		String begin = first(p, "begin_date", "start_date");
		String end = first(p, "end_date");
		return (begin == null ? today() : begin.replace("-", "")).compareTo(o.date) <= 0
				&& o.date.compareTo(end == null ? today() : end.replace("-", "")) <= 0;
	}

	private void orders(FieldParser p, FieldParser r) {
		boolean cancellableOnly = "1".equals(p.getString("action_in"));
		for (Order o : state.orders) {
			if ((cancellableOnly && !"2".equals(o.status)) || !inDays(o, p)) {
				continue;
			}
			nextRow(r);
			order(o, r);
			r.setField("entrust_price", money2(o.price));
			r.setField("entrust_amount", String.valueOf(o.amount));
			r.setField("business_amount", String.valueOf(o.businessAmount));
			r.setField("business_price", money2(o.businessPrice));
			r.setField("entrust_status", o.status);
			r.setField("status_name", statusName(o.status));
			r.setField("entrust_date", o.date);
			r.setField("entrust_time", o.time);
			r.setField("position_str", String.valueOf(o.entrustNo));
		}
		titles(r, "stock_name", "证券名称", "bs_name", "买卖", "entrust_price", "委托价格", "entrust_amount", "委托数量",
				"business_amount", "成交数量", "status_name", "状态", "entrust_time", "委托时间", "entrust_no", "委托编号");
	}

	/** An order's number, stock and side, as the order and deal rows begin. */
	private static void order(Order o, FieldParser r) {
		r.setField("entrust_no", String.valueOf(o.entrustNo));
		r.setField("stock_code", o.stock.code);
		r.setField("stock_name", o.stock.name);
		r.setField("exchange_type", o.stock.exchangeType);
		r.setField("stock_account", stockAccount(o.stock.exchangeType));
		r.setField("entrust_bs", o.bs);
		r.setField("bs_name", "1".equals(o.bs) ? "买入" : "卖出");
	}

	/** The deals: the filled orders of the asked days. */
	private void deals(FieldParser p, FieldParser r) {
		for (Order o : state.orders) {
			if (o.businessAmount == 0 || !inDays(o, p)) {
				continue;
			}
			nextRow(r);
			r.setField("business_no", String.valueOf(o.entrustNo));
			order(o, r);
			r.setField("business_price", money2(o.businessPrice));
			r.setField("business_amount", String.valueOf(o.businessAmount));
			r.setField("business_balance", money2(o.businessPrice.multiply(BigDecimal.valueOf(o.businessAmount))));
			r.setField("date", o.date);
			r.setField("business_time", o.time);
			r.setField("position_str", String.valueOf(o.entrustNo));
		}
		titles(r, "stock_name", "证券名称", "bs_name", "买卖", "business_price", "成交价格", "business_amount", "成交数量",
				"business_balance", "成交金额", "business_time", "成交时间", "date", "成交日期", "business_no", "成交编号");
	}

	private void holdings(FieldParser p, FieldParser r) {
		String only = p.getString("stock_code");
		for (Map.Entry<String, Holding> e : state.holdings.entrySet()) {
			if (only != null && only.length() > 0 && !only.equals(e.getKey())) {
				continue;
			}
			Stock s = state.stocks.get(e.getKey());
			Holding h = e.getValue();
			nextRow(r);
			BigDecimal qty = BigDecimal.valueOf(h.amount);
			BigDecimal value = s.last.multiply(qty);
			BigDecimal income = value.subtract(h.cost.multiply(qty));
			r.setField("stock_code", s.code);
			r.setField("stock_name", s.name);
			r.setField("exchange_type", s.exchangeType);
			r.setField("stock_account", stockAccount(s.exchangeType));
			r.setField("current_amount", String.valueOf(h.amount));
			r.setField("enable_amount", String.valueOf(h.amount - h.frozen));
			r.setField("cost_price", h.cost.setScale(3, RoundingMode.HALF_UP).toPlainString());
			r.setField("av_buy_price", h.cost.setScale(3, RoundingMode.HALF_UP).toPlainString());
			r.setField("last_price", money2(s.last));
			r.setField("market_value", money2(value));
			r.setField("income_balance", money2(income));
			r.setField("income_balance_ratio", h.cost.signum() == 0 ? "0.00"
					: money2(income.multiply(BigDecimal.valueOf(100)).divide(h.cost.multiply(qty), 2, RoundingMode.HALF_UP)));
			r.setField("position_str", s.code);
		}
		titles(r, "stock_name", "证券名称", "current_amount", "持仓", "enable_amount", "可用", "cost_price", "成本价",
				"last_price", "现价", "market_value", "市值", "income_balance", "盈亏", "stock_code", "证券代码");
	}

	private void money(FieldParser r) {
		BigDecimal mv = state.marketValue();
		r.setField("money_type", "0");
		r.setField("current_balance", money2(state.balance));
		r.setField("enable_balance", money2(state.enableBalance()));
		r.setField("fetch_balance", money2(state.enableBalance()));
		r.setField("frozen_balance", money2(state.frozen));
		r.setField("market_value", money2(mv));
		r.setField("asset_balance", money2(state.balance.add(mv)));
		r.setField("fund_balance", money2(state.balance));
		titles(r, "current_balance", "资金余额", "enable_balance", "可用资金", "fetch_balance", "可取资金",
				"frozen_balance", "冻结资金", "market_value", "证券市值", "asset_balance", "总资产");
	}
}
