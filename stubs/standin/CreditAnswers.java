/*
 * Part of the stand-in trade and quote server (see TradeQuoteServer): credit (margin) trading.
 * 702 how many shares the financing line buys at a price, 703 how many shares the broker lends
 * for a short sale, 704 a credit order (margin buy, sell to repay, short sale, buy to return), 724 a
 * collateral transfer (entrust_type 1 into the credit account, 2 back), 725 the stock account a
 * stock's collateral moves from; 705 the credit assets (debt_amount what the financing owes, 卖券还款's 应还), 717 what is owed and repayable, 716 a
 * cash repayment, 720/28501 the open contracts (one a margin buy, one a stock's lent shares), 722 the lent
 * shares owed, 602 the rates; refinancing: rate 9003, room 9011, order 9013, orders 9018, contracts 9019. A credit order fills at
 * once at the stock's last price; a limit that does not reach it is refused. Pledge financing:
 * periods 7785, the stocks a pledge takes 7781, a loan 28762 (asked with the initial param, the stock's free shares in lots, which
 * it pledges, and what they may raise: half their value; entrust type 2 pledges them onto the stock's
 * running loan, 3 repays it and frees its shares), the loans 7787, the open ones 7757 and, asked with dates, the repaid
 * ones; 28760 cancels a loan (撤单). Lending (转融通出借): an order 7252 (free shares frozen while it stands), today's
 * orders 9055 (query_type 1 the cancellable ones), a cancel 9052, the contracts 9057 (one of 平安银行 kept), an early
 * recall 9053 (the shares back in the holdings), an extension 9054 (by its term), the deals 9056, the history
 * 9058/9059/9060 and the lender's shares and rates 9050.
 */
package standin;

import static standin.StandinState.day;
import static standin.StandinState.decimal;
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

class CreditAnswers implements Answers {
	private final StandinState state;

	CreditAnswers(StandinState state) {
		this.state = state;
		lentContracts.add(new LentContract("ZR1", state.stocks.get("000001"), 300, "28", day(-10)));
	}

	@Override
	public boolean answer(int systemNo, int functionId, FieldParser p, FieldParser r) throws TradeError {
		switch (functionId) {
		case 702: {
			Stock s = state.stock(p);
			BigDecimal room = state.financeQuota.subtract(state.financeDebt);
			long enable = room.divide(price(p, s), 0, RoundingMode.DOWN).longValue() / 100 * 100;
			r.setField("stock_code", s.code);
			r.setField("enable_amount", String.valueOf(enable));
			return true;
		}
		case 703: {
			Stock s = state.stock(p);
			Long lent = state.lendable.get(s.code);
			nextRow(r);
			r.setField("stock_code", s.code);
			r.setField("exchange_type", s.exchangeType);
			r.setField("enable_amount", String.valueOf(lent == null ? 0 : lent));
			return true;
		}
		case 704:
			entrust(p, r);
			return true;
		case 7785:
			titles(r, "period", "期限(天)", "ratio", "年利率(%)");
			for (String[] period : StandinState.PLEDGE_PERIODS) {
				nextRow(r);
				r.setField("period", period[0]);
				r.setField("ratio", period[1]);
			}
			return true;
		case 7781:
			// The stocks a pledge takes (标的证券): the A shares, each raising half its value.
			titles(r, "stock_code", "证券代码", "stock_name", "证券名称", "assure_ratio", "折算率");
			for (Stock s : state.stocks.values()) {
				if (s.codeType == 0x1101 || s.codeType == 0x1201) {
					nextRow(r);
					r.setField("stock_code", s.code);
					r.setField("stock_name", s.name);
					r.setField("assure_ratio", "0.50");
				}
			}
			return true;
		case 28762:
			pledge(p, r);
			return true;
		case 7787:
		case 7757:
			titles(r, "entrust_no", "委托编号", "stock_code", "证券代码", "entrust_amount", "质押数量", "entrust_balance", "借款金额",
					"srp_kind_days", "期限", "entrust_date", "委托日期");
			// 7757 with dates asks the loans settled then: those repaid from the start day to the end day.
			boolean settled = functionId == 7757 && p.getString("start_date") != null;
			if (settled) {
				titles(r, "back_date", "了结日期");
			}
			for (String pledge : settled ? state.repaidPledges : state.pledges) {
				String[] f = pledge.split(",");
				if (settled && (f[7].compareTo(p.getString("start_date").replace("-", "")) < 0
						|| f[7].compareTo(p.getString("end_date").replace("-", "")) > 0)) {
					continue;
				}
				nextRow(r);
				r.setField("entrust_no", f[0]);
				r.setField("stock_code", f[1]);
				r.setField("entrust_amount", f[2]);
				r.setField("entrust_balance", f[3]);
				r.setField("srp_kind_days", f[4]);
				r.setField("entrust_date", f[5]);
				// The funder the loan was asked from (新易融 01, 快易融 02; the broker's own, 01, where none is named).
				r.setField("funder_type", f[6]);
				if (settled) {
					r.setField("back_date", f[7]);
				}
			}
			return true;
		case 28760:
			withdraw(p, r);
			return true;
		case 724:
			collateral(p, r);
			return true;
		case 725: {
			Stock s = state.stock(p);
			r.setField("stock_code", s.code);
			r.setField("exchange_type", s.exchangeType);
			r.setField("stock_account", stockAccount(s.exchangeType));
			r.setField("fund_account", StandinState.FUND_ACCOUNT);
			return true;
		}
		case 705:
			asset(r);
			return true;
		case 716:
			repay(p, r);
			return true;
		case 717:
			r.setField("real_compact_balance", money2(state.financeDebt));
			r.setField("enable_return_balance", money2(state.financeDebt.min(state.enableBalance())));
			r.setField("fin_compact_balance", money2(state.financeDebt));
			r.setField("fin_compact_fare", "0.00");
			r.setField("fin_ratio", FIN_RATIO);
			return true;
		case 722:
			owed(p, r);
			return true;
		case 602:
			// The rates detail shows the second row (index 1), as the credit assets' does.
			for (int i = 0; i < 2; i++) {
				nextRow(r);
				r.setField("fin_ratio", FIN_RATIO);
				r.setField("slo_ratio", SLO_RATIO);
			}
			titles(r, "fin_ratio", "融资利率", "slo_ratio", "融券利率");
			return true;
		case 9003:
			r.setField("rate", rate(p.getString("days")));
			return true;
		case 9011:
			r.setField("enable_balance", money2(conventionRoom()));
			return true;
		case 9013:
			convention(p, r);
			return true;
		case 9018:
		case 9019:
			for (String[] c : conventions) {
				nextRow(r);
				for (int i = 0; i < CONVENTION_FIELDS.length; i++) {
					r.setField(CONVENTION_FIELDS[i], c[i]);
				}
			}
			titles(r, "entrust_no", "申请编号", "amount", "金额", "days", "期限", "rate", "费率",
					"start_date", "起始日期", "end_date", "到期日期");
			return true;
		case 720:
		case 28501:
			compacts(p, r);
			return true;
		case 7252:
		case 9052:
		case 9053:
		case 9054:
			lend(functionId, p, r);
			return true;
		case 9050:
		case 9055:
		case 9056:
		case 9057:
		case 9058:
		case 9059:
		case 9060:
			lendings(functionId, p, r);
			return true;
		default:
			return false;
		}
	}

	/** The refinancing (转融通约定融资) orders: their fields, in CONVENTION_FIELDS' order. */
	private final java.util.List<String[]> conventions = new java.util.ArrayList<String[]>();
	private static final String[] CONVENTION_FIELDS = {"entrust_no", "amount", "days", "rate", "start_date", "end_date"};

	/** The yearly rate of a refinancing tenor, in percent. */
	private static String rate(String days) {
		int d = days == null || days.length() == 0 ? 0 : Integer.parseInt(days);
		return d <= 3 ? "2.80" : d <= 7 ? "3.00" : d <= 14 ? "3.20" : d <= 28 ? "3.50" : "4.00";
	}

	/** What refinancing may still take: the financing line less what it lent and what is refinanced. */
	private BigDecimal conventionRoom() {
		BigDecimal room = state.financeQuota.subtract(state.financeDebt);
		for (String[] c : conventions) {
			room = room.subtract(new BigDecimal(c[1]));
		}
		return room;
	}

	private void convention(FieldParser p, FieldParser r) throws TradeError {
		BigDecimal amount = decimal(p.getString("amount"), BigDecimal.ZERO);
		if (amount.signum() <= 0) {
			throw new TradeError("-58", "委托金额错误");
		}
		if (amount.compareTo(conventionRoom()) > 0) {
			throw new TradeError("-91", "可融资金额不足");
		}
		String no = String.valueOf(state.nextEntrustNo++);
		conventions.add(new String[] {no, money2(amount), p.getString("days"), rate(p.getString("days")),
				p.getString("start_date"), p.getString("end_date")});
		r.setField("entrust_no", no);
	}

	/** The yearly rates of the financing line and of the lent shares. */
	private static final String FIN_RATIO = "0.0860";
	private static final String SLO_RATIO = "0.1060";

	/** The lent shares owed, one row a stock, or the stock's alone when one is named. */
	private void owed(FieldParser p, FieldParser r) {
		String code = p.getString("stock_code");
		for (java.util.Map.Entry<String, Long> e : state.shortDebts.entrySet()) {
			if (e.getValue() > 0 && (code == null || code.length() == 0 || code.equals(e.getKey()))) {
				Stock s = state.stocks.get(e.getKey());
				nextRow(r);
				r.setField("stock_code", s.code);
				r.setField("stock_name", s.name);
				r.setField("exchange_type", s.exchangeType);
				r.setField("stock_account", stockAccount(s.exchangeType));
				r.setField("return_amount", String.valueOf(e.getValue()));
				r.setField("last_price", money2(s.last));
			}
		}
		titles(r, "stock_code", "证券代码", "stock_name", "证券名称", "return_amount", "应还数量", "last_price", "现价");
	}

	/** The credit assets: money, the market value of holdings and collateral, the debts and what the line has left. */
	private void asset(FieldParser r) {
		BigDecimal shortValue = BigDecimal.ZERO;
		for (java.util.Map.Entry<String, Long> e : state.shortDebts.entrySet()) {
			shortValue = shortValue.add(state.stocks.get(e.getKey()).last.multiply(BigDecimal.valueOf(e.getValue())));
		}
		BigDecimal assets = state.balance.add(state.marketValue());
		for (java.util.Map.Entry<String, Long> e : state.collateral.entrySet()) {
			assets = assets.add(state.stocks.get(e.getKey()).last.multiply(BigDecimal.valueOf(e.getValue())));
		}
		// The list shows the second row (index 1): the first is the summary the detail reads past.
		for (int i = 0; i < 2; i++) {
			nextRow(r);
			r.setField("money_type", "0");
			r.setField("assure_asset", money2(assets));
			r.setField("enable_balance", money2(state.enableBalance()));
			r.setField("fin_debit", money2(state.financeDebt));
			r.setField("debt_amount", money2(state.financeDebt));
			r.setField("slo_market_value", money2(shortValue));
			r.setField("fin_enable_quota", money2(state.financeQuota.subtract(state.financeDebt)));
		}
		titles(r, "assure_asset", "担保资产", "enable_balance", "可用资金", "fin_debit", "融资负债",
				"slo_market_value", "融券市值", "fin_enable_quota", "融资可用额度");
	}

	/** A cash repayment of the financing: from the money the account has, at most what it owes. */
	private void repay(FieldParser p, FieldParser r) throws TradeError {
		BigDecimal amount = decimal(p.getString("repayment_amount"), BigDecimal.ZERO);
		if (amount.signum() <= 0) {
			throw new TradeError("-58", "还款金额错误");
		}
		if (amount.compareTo(state.financeDebt) > 0) {
			throw new TradeError("-59", "还款金额超过融资负债");
		}
		if (amount.compareTo(state.enableBalance()) > 0) {
			throw new TradeError("-56", "可用资金不足");
		}
		state.balance = state.balance.subtract(amount);
		state.financeDebt = state.financeDebt.subtract(amount);
		repayFinancings(amount);
		r.setField("serial_no", String.valueOf(state.nextEntrustNo++));
	}

	/** A financing contract, one a margin buy: its number, the stock and shares bought, the day, what it still owes. */
	private static class Financing {
		String no;
		Stock stock;
		long amount;
		String date;
		BigDecimal owed;
	}

	private final java.util.List<Financing> financings = new java.util.ArrayList<Financing>();

	/** Money repaid goes to the oldest financing contracts first. */
	private void repayFinancings(BigDecimal money) {
		for (Financing f : financings) {
			BigDecimal part = f.owed.min(money);
			f.owed = f.owed.subtract(part);
			money = money.subtract(part);
		}
	}

	/**
	 * The open contracts: financing (compact_type 0, one a margin buy) or lent shares (1, one a stock), of the
	 * type and stock asked or of every one, each named and dated, as the contract lists and the repay forms read them.
	 */
	private void compacts(FieldParser p, FieldParser r) {
		String code = p.getString("stock_code");
		String type = p.getString("compact_type");
		boolean all = code == null || code.length() == 0;
		for (Financing f : financings) {
			if (!"1".equals(type) && f.owed.signum() > 0 && (all || code.equals(f.stock.code))) {
				compact(r, f.no, f.date, "0", f.stock.code, money2(f.owed), f.amount);
			}
		}
		for (String stock : state.shortDebts.keySet()) {
			long owed = state.shortDebts.get(stock);
			if (!"0".equals(type) && owed > 0 && (all || code.equals(stock))) {
				compact(r, "RQ" + stock, state.shortOpened.get(stock), "1", stock, money2(state.stocks.get(stock).last.multiply(BigDecimal.valueOf(owed))), owed);
			}
		}
		titles(r, "serial_no", "合约编号", "compact_type_name", "合约类别", "stock_code", "证券代码",
				"real_compact_balance", "未还金额", "real_compact_amount", "未还数量");
	}

	private static void compact(FieldParser r, String id, String date, String type, String stock, String balance, long amount) {
		nextRow(r);
		r.setField("compact_id", id);
		r.setField("serial_no", id);
		r.setField("open_date", date);
		r.setField("compact_type", type);
		r.setField("compact_type_name", "0".equals(type) ? "融资" : "融券");
		r.setField("stock_code", stock);
		r.setField("real_compact_balance", balance);
		r.setField("real_compact_amount", String.valueOf(amount));
	}

	/** The order's price: the limit it names (entrust_prop 0), else the last price. */
	private static BigDecimal price(FieldParser p, Stock s) {
		BigDecimal price = "0".equals(p.getString("entrust_prop")) ? decimal(p.getString("entrust_price"), null) : s.last;
		return price == null || price.signum() <= 0 ? s.last : price;
	}

	/**
	 * A credit order: entrust_type 6 financing (bs 1 a margin buy, 2 a sale whose money repays the
	 * financing), 7 securities lending (bs 2 a short sale, 1 a purchase that returns lent shares).
	 */
	private void entrust(FieldParser p, FieldParser r) throws TradeError {
		Stock s = state.stock(p);
		String type = p.getString("entrust_type");
		String bs = p.getString("entrust_bs");
		boolean finance = "6".equals(type);
		boolean buy = "1".equals(bs);
		if (!finance && !"7".equals(type) || !buy && !"2".equals(bs)) {
			throw new TradeError("-52", "委托类别错误");
		}
		long amount = decimal(p.getString("entrust_amount"), BigDecimal.ZERO).longValue();
		if (amount <= 0 || amount % 100 != 0) {
			throw new TradeError("-55", "委托数量错误");
		}
		BigDecimal price = price(p, s);
		if (price.compareTo(s.upLimit()) > 0 || price.compareTo(s.downLimit()) < 0) {
			throw new TradeError("-54", "委托价格超出涨跌停范围");
		}
		if (buy ? price.compareTo(s.last) < 0 : price.compareTo(s.last) > 0) {
			throw new TradeError("-93", "委托价格未能成交");
		}
		BigDecimal value = s.last.multiply(BigDecimal.valueOf(amount));
		Long lent = state.lendable.get(s.code);
		Long owed = state.shortDebts.get(s.code);
		Holding h = state.holdings.get(s.code);
		if (finance && buy && value.compareTo(state.financeQuota.subtract(state.financeDebt)) > 0) {
			throw new TradeError("-91", "融资额度不足");
		}
		if (finance && !buy && (h == null || h.amount - h.frozen < amount)) {
			throw new TradeError("-57", "可卖数量不足");
		}
		if (!finance && !buy && (lent == null || lent < amount)) {
			throw new TradeError("-92", "可融券数量不足");
		}
		if (!finance && buy && (owed == null || owed < amount)) {
			throw new TradeError("-94", "应还券数量不足");
		}
		if (!finance && buy && value.compareTo(state.enableBalance()) > 0) {
			throw new TradeError("-56", "可用资金不足");
		}
		if (finance && buy) {
			state.addHolding(s.code, amount, value);
			state.financeDebt = state.financeDebt.add(value);
		} else if (finance) {
			state.addHolding(s.code, -amount, value);
			BigDecimal repaid = value.min(state.financeDebt);
			state.financeDebt = state.financeDebt.subtract(repaid);
			repayFinancings(repaid);
			state.balance = state.balance.add(value.subtract(repaid));
		} else if (buy) {
			state.balance = state.balance.subtract(value);
			state.shortDebts.put(s.code, owed - amount);
			state.lendable.put(s.code, lent + amount);
		} else {
			state.lendable.put(s.code, lent - amount);
			state.shortDebts.put(s.code, (owed == null ? 0 : owed) + amount);
			if (owed == null || owed == 0) {
				state.shortOpened.put(s.code, today());
			}
		}
		Order o = new Order();
		o.entrustNo = state.nextEntrustNo++;
		o.stock = s;
		o.bs = bs;
		o.price = price;
		o.amount = amount;
		o.businessAmount = amount;
		o.businessPrice = s.last;
		o.status = "8";
		o.date = today();
		o.time = now();
		state.orders.add(o);
		if (finance && buy) {
			Financing f = new Financing();
			f.no = String.valueOf(o.entrustNo);
			f.stock = s;
			f.amount = amount;
			f.date = o.date;
			f.owed = value;
			financings.add(f);
		}
		s.trade(s.last, amount);
		if (state.tradeListener != null) {
			state.tradeListener.traded(s);
		}
		r.setField("entrust_no", String.valueOf(o.entrustNo));
		r.setField("entrust_status", o.status);
		r.setField("business_price", money2(s.last));
	}

	private void collateral(FieldParser p, FieldParser r) throws TradeError {
		Stock s = state.stock(p);
		long amount = decimal(p.getString("entrust_amount"), BigDecimal.ZERO).longValue();
		if (amount <= 0) {
			throw new TradeError("-55", "委托数量错误");
		}
		if (!stockAccount(s.exchangeType).equals(p.getString("stock_account"))) {
			throw new TradeError("-85", "股东账号不存在");
		}
		boolean submit = "1".equals(p.getString("entrust_type"));
		if (!submit && !"2".equals(p.getString("entrust_type"))) {
			throw new TradeError("-52", "委托类别错误");
		}
		Holding h = state.holdings.get(s.code);
		Long pledged = state.collateral.get(s.code);
		long held = pledged == null ? 0 : pledged;
		if (submit ? h == null || h.amount - h.frozen < amount : held < amount) {
			throw new TradeError("-57", submit ? "可用数量不足" : "担保物数量不足");
		}
		if (submit) {
			h.amount -= amount;
			if (h.amount == 0) {
				state.holdings.remove(s.code);
			}
		} else {
			if (h == null) {
				h = new Holding();
				h.cost = s.last;
				state.holdings.put(s.code, h);
			}
			h.amount += amount;
		}
		state.collateral.put(s.code, held + (submit ? amount : -amount));
		r.setField("entrust_no", String.valueOf(state.nextEntrustNo++));
		r.setField("stock_code", s.code);
		r.setField("collateral_amount", String.valueOf(state.collateral.get(s.code)));
	}

	/** A pledge entrust cancelled (撤单): its loan undone. */
	private void withdraw(FieldParser p, FieldParser r) throws TradeError {
		for (String pledge : state.pledges) {
			if (pledge.split(",")[0].equals(p.getString("entrust_no"))) {
				end(pledge);
				r.setField("entrust_no", p.getString("entrust_no"));
				return;
			}
		}
		throw new TradeError("-84", "没有该笔质押委托");
	}

	/** A loan ended (repaid or cancelled): the money lent taken back, its shares freed, no longer open. */
	private void end(String loan) {
		String[] f = loan.split(",");
		state.holdings.get(f[1]).frozen -= Long.parseLong(f[2]);
		state.balance = state.balance.subtract(new BigDecimal(f[3]));
		state.pledges.remove(loan);
	}

	/**
	 * A pledge loan: the query (with the initial param) names the free shares in whole lots, what they
	 * may raise (half their value) and the repurchase money of that at the period's rate; the loan
	 * (without it) pledges the shares the query named for the money asked, at most what they raise.
	 * 补充质押 (entrust type 2) pledges them onto the stock's running loan; 还款解质 (3) names the loan's
	 * shares and, for money at least what it lent, takes that money back, frees the shares and ends the loan.
	 * The first row holds the sums; the second the shares pledged.
	 */
	private void pledge(FieldParser p, FieldParser r) throws TradeError {
		p.setField("stock_code", p.getString("code"));
		Stock s = state.stock(p);
		Holding h = state.holdings.get(s.code);
		long free = h == null ? 0 : h.amount - h.frozen;
		BigDecimal money = decimal(p.getString("amount"), BigDecimal.ZERO);
		String days = p.getString("srp_kind_days");
		BigDecimal rate = BigDecimal.ZERO;
		for (String[] period : StandinState.PLEDGE_PERIODS) {
			if (period[0].equals(days)) {
				rate = new BigDecimal(period[1]);
			}
		}
		// 补充质押 (entrust type 2) and 还款解质 (3) act on the stock's running loan.
		String type = p.getString("entrust_type");
		String loan = null;
		for (String pledge : state.pledges) {
			if (pledge.split(",")[1].equals(s.code)) {
				loan = pledge;
			}
		}
		String[] f = loan == null ? null : loan.split(",");
		boolean back = "3".equals(type);
		long shares = back ? (f == null ? 0 : Long.parseLong(f[2])) : free / 100 * 100;
		BigDecimal enable = s.last.multiply(BigDecimal.valueOf(shares)).divide(BigDecimal.valueOf(2), 2, RoundingMode.DOWN);
		BigDecimal lent = back && f != null ? new BigDecimal(f[3]) : money.signum() > 0 ? money : enable;
		if (!p.hasColumn("initial_param")) {
			if (!"1".equals(type) && f == null) {
				throw new TradeError("-82", "没有该证券的质押借款");
			}
			if ("2".equals(type)) {
				h.frozen += shares;
				f[2] = String.valueOf(Long.parseLong(f[2]) + shares);
				state.pledges.set(state.pledges.indexOf(loan), String.join(",", f));
			} else if (back) {
				if (money.compareTo(lent) < 0) {
					throw new TradeError("-83", "还款金额不足");
				}
				end(loan);
				state.repaidPledges.add(loan + "," + today());
			} else {
				if (money.signum() <= 0 || money.compareTo(enable) > 0) {
					throw new TradeError("-81", "可借金额不足");
				}
				h.frozen += shares;
				state.balance = state.balance.add(money);
				state.pledges.add(state.nextEntrustNo + "," + s.code + "," + shares + "," + money2(money) + "," + days + "," + today() + ","
						+ (p.hasColumn("funder_type") ? p.getString("funder_type") : "01"));
			}
			r.setField("entrust_no", String.valueOf(state.nextEntrustNo++));
		}
		r.setField("max_amount", String.valueOf(free));
		r.setField("enable_balance", money2(enable));
		r.setField("repurchase", money2(lent.add(lent.multiply(rate).multiply(new BigDecimal(days == null ? "0" : days))
				.divide(new BigDecimal("36500"), 2, RoundingMode.UP))));
		nextRow(r);
		r.setField("entrust_amount", String.valueOf(shares));
	}

	/** A lending order (转融通出借): the stock and shares, the term, the day and time, its status (2 reported, 6 cancelled). */
	private static class Lending {
		String no;
		Stock stock;
		long amount;
		String term;
		String date;
		String time;
		String status;
	}

	/** Shares lent out: the contract's number and stock, the shares still lent and those lent at first, the term, its first and last day. */
	private static class LentContract {
		final String id;
		final Stock stock;
		long amount;
		final long lent;
		final String term;
		final String begin;
		String end;

		LentContract(String id, Stock stock, long amount, String term, String begin) {
			this.id = id;
			this.stock = stock;
			this.amount = amount;
			this.lent = amount;
			this.term = term;
			this.begin = begin;
			this.end = plusDays(begin, Integer.parseInt(term));
		}
	}

	private final java.util.List<Lending> lendingOrders = new java.util.ArrayList<Lending>();
	private final java.util.List<LentContract> lentContracts = new java.util.ArrayList<LentContract>();
	private static final java.util.List<String> LENDING_TERMS = java.util.Arrays.asList("3", "7", "14", "28", "182");

	private static String plusDays(String day, int days) {
		java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.BASIC_ISO_DATE;
		return java.time.LocalDate.parse(day, f).plusDays(days).format(f);
	}

	/**
	 * The lending orders: 7252 lends free shares for a term (frozen while the order stands), 9052 cancels
	 * a reported one (its shares freed); 9053 recalls shares of a contract early (back to the holdings),
	 * 9054 agrees to extend a contract by its term.
	 */
	private void lend(int functionId, FieldParser p, FieldParser r) throws TradeError {
		String no = String.valueOf(state.nextEntrustNo);
		if (functionId == 7252) {
			Stock s = state.stock(p);
			long amount = decimal(p.getString("entrust_amount"), BigDecimal.ZERO).longValue();
			Holding h = state.holdings.get(s.code);
			if (amount <= 0 || amount % 100 != 0) {
				throw new TradeError("-55", "委托数量错误");
			}
			if (!LENDING_TERMS.contains(p.getString("term"))) {
				throw new TradeError("-95", "出借期限错误");
			}
			if (h == null || h.amount - h.frozen < amount) {
				throw new TradeError("-96", "可出借数量不足");
			}
			h.frozen += amount;
			Lending l = new Lending();
			l.no = no;
			l.stock = s;
			l.amount = amount;
			l.term = p.getString("term");
			l.date = today();
			l.time = now();
			l.status = "2";
			lendingOrders.add(l);
		} else if (functionId == 9052) {
			Lending l = null;
			for (Lending o : lendingOrders) {
				if (o.no.equals(p.getString("entrust_no")) && "2".equals(o.status)) {
					l = o;
				}
			}
			if (l == null) {
				throw new TradeError("-97", "委托不存在或不可撤");
			}
			l.status = "6";
			state.holdings.get(l.stock.code).frozen -= l.amount;
			no = l.no;
		} else {
			LentContract c = null;
			for (LentContract o : lentContracts) {
				if (o.id.equals(p.getString("compact_id")) && o.amount > 0) {
					c = o;
				}
			}
			long amount = decimal(p.getString("entrust_amount"), BigDecimal.ZERO).longValue();
			if (c == null) {
				throw new TradeError("-98", "合约不存在");
			}
			if (amount <= 0 || amount > c.amount) {
				throw new TradeError("-55", "数量超过合约未还数量");
			}
			if (functionId == 9053) {
				c.amount -= amount;
				Holding h = state.holdings.get(c.stock.code);
				state.addHolding(c.stock.code, amount, h == null ? BigDecimal.ZERO : h.cost.multiply(BigDecimal.valueOf(amount)));
			} else {
				c.end = plusDays(c.end, Integer.parseInt(c.term));
			}
		}
		state.nextEntrustNo++;
		r.setField("entrust_no", no);
	}

	/**
	 * The lending queries: 9055 today's orders (query_type 1 those that may be cancelled), 9058 the
	 * orders of the days asked; 9057 the open contracts, 9060 those begun in the days asked; 9056 the
	 * contracts begun today (the deals), 9059 those begun in the days asked; 9050 the lender's
	 * shares: each stock held, the shares free to lend, lent and the rate of each term.
	 */
	private void lendings(int functionId, FieldParser p, FieldParser r) {
		String begin = p.getString("begin_date"), end = p.getString("end_date");
		if (functionId == 9056) {
			begin = end = today();
		}
		if (functionId == 9050) {
			titles(r, "stock_code", "证券代码", "stock_name", "证券名称", "enable_amount", "可出借数量",
					"lent_amount", "已出借数量", "rate", "28天费率(%)");
			for (java.util.Map.Entry<String, Holding> e : state.holdings.entrySet()) {
				long lent = 0;
				for (LentContract c : lentContracts) {
					lent += c.stock.code.equals(e.getKey()) ? c.amount : 0;
				}
				nextRow(r);
				r.setField("stock_code", e.getKey());
				r.setField("stock_name", state.stocks.get(e.getKey()).name);
				r.setField("enable_amount", String.valueOf(e.getValue().amount - e.getValue().frozen));
				r.setField("lent_amount", String.valueOf(lent));
				r.setField("rate", rate("28"));
			}
		} else if (functionId == 9055 || functionId == 9058) {
			if (functionId == 9055) {
				titles(r, "entrust_no", "委托编号", "stock_name", "证券名称", "entrust_amount", "出借数量",
						"term", "期限(天)", "entrust_time", "委托时间", "status_name", "委托状态");
			}
			for (Lending l : lendingOrders) {
				boolean shown = functionId == 9055 ? l.date.equals(today()) && (!"1".equals(p.getString("query_type")) || "2".equals(l.status))
						: l.date.compareTo(begin) >= 0 && l.date.compareTo(end) <= 0;
				if (shown) {
					nextRow(r);
					if (functionId == 9058) {
						lendingRow(r, l.date, l.stock, l.amount);
						continue;
					}
					r.setField("entrust_no", l.no);
					r.setField("stock_name", l.stock.name);
					r.setField("entrust_amount", String.valueOf(l.amount));
					r.setField("term", l.term);
					r.setField("entrust_time", l.time);
					r.setField("status_name", "2".equals(l.status) ? "已报" : "已撤");
				}
			}
		} else {
			if (functionId == 9057 || functionId == 9056) {
				titles(r, "compact_id", "合约编号", "stock_name", "证券名称", "compact_amount", "未还数量",
						"term", "期限(天)", "rate", "费率(%)", "end_date", "到期日期");
			}
			for (LentContract c : lentContracts) {
				boolean shown = functionId == 9057 ? c.amount > 0 : c.begin.compareTo(begin) >= 0 && c.begin.compareTo(end) <= 0;
				if (shown) {
					nextRow(r);
					if (functionId == 9059 || functionId == 9060) {
						lendingRow(r, c.begin, c.stock, functionId == 9059 ? c.lent : c.amount);
						continue;
					}
					r.setField("compact_id", c.id);
					r.setField("stock_name", c.stock.name);
					r.setField("compact_amount", String.valueOf(c.amount));
					r.setField("term", c.term);
					r.setField("rate", rate(c.term));
					r.setField("end_date", c.end);
				}
			}
		}
	}

	/** A history row of the lending, as the history table's columns read: its day, the stock, the shares. */
	private static void lendingRow(FieldParser r, String day, Stock s, long amount) {
		r.setField("init_date", day);
		r.setField("stock_name", s.name);
		r.setField("entrust_amount", String.valueOf(amount));
	}
}
