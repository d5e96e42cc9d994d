/*
 * Part of the stand-in trade and quote server (see TradeQuoteServer): the OTC (counter) products.
 * A product by code 10400 (all the counter's own without one; with an income_type, the client's income "1" or the net values "3"), the client's OTC account 10450, the shares
 * held 10451, the risk match 10600, (the multi-product menu's 收益凭证, 信托 and bank products ask the same as
 * products 10300 (with their end date and yield), shares 10351, purchase 10311, redemption 10313 and orders 10352, each list of every family's; an order cancelled 10314; the orders of the days asked 10316 and their deliveries 10315), a purchase by money 10412
 * (认购 10411 alike; a purchase's shares held at once), a redemption 10413, the orders 10452 and their cancel 10414, an account opened at a product's TA 10402; the transfer
 * zone: orders 10492, its open quotes 397, the client's transfer orders 10453, their deals 10454 and their cancel 10493.
 */
package standin;

import static standin.StandinState.BRANCH_NO;
import static standin.StandinState.FUND_ACCOUNT;
import static standin.StandinState.day;
import static standin.StandinState.decimal;
import static standin.StandinState.money2;
import static standin.StandinState.nextRow;
import static standin.StandinState.titles;
import static standin.StandinState.today;

import com.wellebex.sdk.comm.packet.base.FieldParser;

import standin.StandinState.OtcOrder;
import standin.StandinState.OtcProduct;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class OtcAnswers implements Answers {
	private final StandinState state;
	/** The transfer zone's orders (10492), in the order they came. */
	private final List<Transfer> transfers = new ArrayList<Transfer>();
	/** The registrars (TA) the client has an account at (10402). */
	private final Set<String> taAccounts = new HashSet<String>();

	/** A transfer order: its property (H intention, O priced, 1 deal; then B buy or S sell). */
	private static class Transfer {
		int no;
		OtcProduct product;
		String prop;
		BigDecimal price;
		BigDecimal amount;
		String relation;
		String tel;
		boolean open = true;
		/** A buy that took an open sell: a deal (10454). */
		boolean dealt;
		boolean cancelled;
		String date = today();
		String time = StandinState.now();

		boolean sell() {
			return prop.charAt(1) == 'S';
		}

		String status() {
			return open ? "已报" : cancelled ? "已撤" : "已成";
		}

		String typeName() {
			return (prop.charAt(0) == 'H' ? "意向" : prop.charAt(0) == 'O' ? "定价" : "成交") + (sell() ? "卖出" : "买入");
		}
	}

	OtcAnswers(StandinState state) {
		this.state = state;
	}

	@Override
	public boolean answer(int systemNo, int functionId, FieldParser p, FieldParser r) throws TradeError {
		String code = p.getString("prod_code");
		switch (functionId) {
		case 10400:
			String incomeType = p.getString("income_type");
			if ("1".equals(incomeType) || "3".equals(incomeType)) {
				income(incomeType, r);
				return true;
			}
		case 10451:
		case 10300:
		case 10351:
			// A list (no code): the OTC products' own functions (10400, 10451) the counter's, the
			// multi-product menu's (10300, 10351) every family's.
			String family = functionId == 10400 || functionId == 10451 ? "OTC" : null;
			for (OtcProduct o : state.otcProducts.values()) {
				if (code == null || code.length() == 0 ? family == null || family.equals(o.ta) : code.equals(o.code)) {
					nextRow(r);
					r.setField("prod_code", o.code);
					r.setField("prod_name", o.name);
					r.setField("nav", o.nav.toPlainString());
					r.setField("min_share", o.minShare.toPlainString());
					r.setField("prodrisk_level", String.valueOf(o.riskLevel));
					r.setField("econtract_flag", "0");
					r.setField("enable_amount", o.shares.toPlainString());
					r.setField("prodta_no", o.ta);
					r.setField("purchase_amount", o.minShare.toPlainString());
					if (functionId == 10300) {
						// the multi-product menu's purchase pages show its end (its term from today) and yield
						r.setField("prod_end_date", day(o.term));
						r.setField("prod_yield", o.yield.toPlainString());
					}
				}
			}
			titles(r, "prod_code", "产品代码", "prod_name", "产品名称", "nav", "净值");
			if (functionId != 10451) {
				// the product lists (the OTC home's 我的收益) show these too; the holdings list does not
				titles(r, "min_share", "起购份额", "prodrisk_level", "风险等级");
			}
			titles(r, "enable_amount", "可用份额");
			return true;
		case 10450:
			r.setField("secum_account", "OTC" + FUND_ACCOUNT);
			return true;
		case 10600:
			OtcProduct risky = state.otcProducts.get(code);
			if (risky == null) {
				throw new TradeError("-1", "无此产品代码");
			}
			// "1" the client may buy it, "2" its risk is above the client's.
			r.setField("risk_match_result", risky.riskLevel <= state.riskLevel ? "1" : "2");
			return true;
		case 10411:
		case 10412:
		case 10311:
			// A purchase (10411 认购): its money taken, the shares it buys at the net value held.
			OtcProduct o = state.otcProducts.get(code);
			BigDecimal money = decimal(p.getString("entrust_balance"), BigDecimal.ZERO);
			if (o == null) {
				throw new TradeError("-1", "无此产品代码");
			}
			if (money.compareTo(o.minShare) < 0 || money.compareTo(state.balance) > 0) {
				throw new TradeError("-1", "委托金额须在" + o.minShare.toPlainString() + "与可用资金之间");
			}
			OtcOrder order = book(o, functionId == 10411 ? "认购" : "申购", money, money.divide(o.nav, 2, RoundingMode.DOWN));
			r.setField("entrust_no", String.valueOf(order.entrustNo));
			return true;
		case 10413:
		case 10313:
			// A redemption of shares held (OTC's amount, the multi-product menu's entrust_amount): their money at the net value paid.
			OtcProduct held = state.otcProducts.get(code);
			BigDecimal shares = decimal(p.getString(functionId == 10413 ? "amount" : "entrust_amount"), BigDecimal.ZERO);
			if (held == null) {
				throw new TradeError("-1", "无此产品代码");
			}
			if (shares.signum() <= 0 || shares.compareTo(held.shares) > 0) {
				throw new TradeError("-1", "赎回份额须大于0且不超过可用份额" + held.shares.toPlainString());
			}
			OtcOrder redemption = book(held, "赎回", shares.multiply(held.nav).setScale(2, RoundingMode.DOWN), shares);
			r.setField("entrust_no", String.valueOf(redemption.entrustNo));
			r.setField("allot_no", String.valueOf(redemption.entrustNo));
			return true;
		case 10402:
			// An account opened at the product's registrar (TA), once a registrar.
			OtcProduct opened = state.otcProducts.get(code);
			if (opened == null || !opened.ta.equals(p.getString("prodta_no"))) {
				throw new TradeError("-1", "无此产品代码");
			}
			if (!taAccounts.add(opened.ta)) {
				throw new TradeError("-1", "该TA账户已开户");
			}
			r.setField("secum_account", opened.ta + FUND_ACCOUNT);
			return true;
		case 10452:
		case 10352:
			// The orders (purchases and redemptions): OTC's (10452), else every family's (10352).
			String orders = functionId == 10452 ? "OTC" : null;
			for (OtcOrder d : state.otcOrders) {
				if (orders != null && !orders.equals(d.product.ta)) {
					continue;
				}
				nextRow(r);
				r.setField("prod_code", d.product.code);
				r.setField("prod_name", d.product.name);
				r.setField("entrust_balance", money2(d.balance));
				r.setField("entrust_date", d.date);
				r.setField("entrust_time", d.time);
				r.setField("allot_no", String.valueOf(d.entrustNo));
				r.setField("business_name", d.business);
				r.setField("entrust_amount", d.shares.toPlainString());
				r.setField("entrust_price", d.product.nav.toPlainString());
				r.setField("entrust_status_name", "已报");
			}
			titles(r, "prod_code", "产品代码", "prod_name", "产品名称", "entrust_balance", "委托金额", "entrust_date", "委托日期", "business_name", "业务");
			return true;
		case 10314:
		case 10414:
			// An order cancelled (named by its allotment number): a purchase's money back and its shares taken, a redemption's
			// shares back and its money taken; the order gone.
			for (OtcOrder d : state.otcOrders) {
				if (String.valueOf(d.entrustNo).equals(p.getString("allot_no"))) {
					if ((d.redeem() ? state.balance.compareTo(d.balance) : d.product.shares.compareTo(d.shares)) < 0) {
						throw new TradeError("-1", d.redeem() ? "可用资金不足，不能撤销" : "份额已赎回，不能撤销");
					}
					state.balance = d.redeem() ? state.balance.subtract(d.balance) : state.balance.add(d.balance);
					d.product.shares = d.redeem() ? d.product.shares.add(d.shares) : d.product.shares.subtract(d.shares);
					state.otcOrders.remove(d);
					r.setField("entrust_no", String.valueOf(d.entrustNo));
					return true;
				}
			}
			throw new TradeError("-1", "委托不存在或已不能撤销");
		case 10316:
		case 10315:
			// The orders of the days asked (every family's): the orders (10316, the history's date, name and money) or
			// their deliveries (10315, the money paid).
			for (OtcOrder d : state.otcOrders) {
				if (!StandinState.inDays(d.date, p)) {
					continue;
				}
				nextRow(r);
				r.setField("init_date", d.date);
				if (functionId == 10315) {
					r.setField("prod_code", d.product.code);
				}
				r.setField("prod_name", d.product.name);
				r.setField(functionId == 10316 ? "entrust_balance" : "business_balance", money2(d.balance));
			}
			if (functionId == 10315) {
				titles(r, "init_date", "交割日期", "prod_code", "产品代码", "prod_name", "产品名称", "business_balance", "发生金额");
			}
			return true;
		case 10492:
			transfer(state.otcProducts.get(code), p, r);
			return true;
		case 397:
		case 10453:
			for (Transfer t : transfers) {
				// The zone's quotes (397) are the intention and priced orders still open.
				if (functionId == 397 && (!t.open || t.prop.charAt(0) == '1')) {
					continue;
				}
				nextRow(r);
				r.setField("serial_no", String.valueOf(t.no));
				r.setField("allot_no", String.valueOf(t.no));
				// Its agreed number (约定号): a deal names the order it takes by it (inv_promise_no).
				r.setField("confer_no", String.valueOf(t.no));
				r.setField("prod_code", t.product.code);
				r.setField("prod_name", t.product.name);
				// Its type, the property's first two letters (HB, HS, OB, OS), as the detail picks its button by.
				r.setField("trans_type", t.prop.substring(0, 2));
				r.setField("trans_type_name", t.typeName());
				r.setField("entrust_price", t.price.toPlainString());
				r.setField("entrust_amount", t.amount.toPlainString());
				r.setField("relation_name", t.relation);
				// The contact's phone, which the zone's detail reads as phonecode.
				r.setField("phonecode", t.tel);
				r.setField("withdraw_flag", t.open ? "1" : "0");
				r.setField("entrust_date", t.date);
				r.setField("entrust_time", t.time);
				r.setField("entrust_balance", money2(t.price.multiply(t.amount)));
				r.setField("entrust_status_name", t.status());
				// The zone's detail shows these as they come: the order's status by name, its day (good for
				// that day) and time, the branch (营业部) it was reported at, the product's yearly yield (percent).
				r.setField("record_status", t.status());
				r.setField("valid_date", t.date);
				r.setField("report_time", t.time);
				r.setField("unit_code", BRANCH_NO);
				r.setField("income_ratio", t.product.yield.toPlainString());
			}
			titles(r, "prod_name", "产品名称", "trans_type_name", "类别", "entrust_price", "价格", "entrust_amount", "数量");
			return true;
		case 10454:
			// The client's deals: the buys that took a sell, at the buy's price.
			for (Transfer t : transfers) {
				if (t.dealt) {
					nextRow(r);
					r.setField("serial_no", String.valueOf(t.no));
					r.setField("prod_code", t.product.code);
					r.setField("prod_name", t.product.name);
					r.setField("business_price", t.price.toPlainString());
					r.setField("business_amount", t.amount.toPlainString());
					r.setField("business_balance", money2(t.price.multiply(t.amount)));
				}
			}
			titles(r, "prod_code", "产品代码", "prod_name", "产品名称", "business_price", "成交价格", "business_amount", "成交数量", "business_balance", "成交金额");
			return true;
		case 10493:
			for (Transfer t : transfers) {
				if (t.open && String.valueOf(t.no).equals(p.getString("allot_no"))) {
					t.open = false;
					t.cancelled = true;
					if (t.sell()) {
						t.product.shares = t.product.shares.add(t.amount);
					} else {
						state.balance = state.balance.add(t.price.multiply(t.amount));
					}
					r.setField("entrust_no", String.valueOf(t.no));
					return true;
				}
			}
			throw new TradeError("-1", "委托不存在或已不能撤销");
		default:
			return false;
		}
	}

	/** Keeps an order and books it: a purchase's money taken and its shares held, a redemption's shares taken and its money paid. */
	private OtcOrder book(OtcProduct o, String business, BigDecimal money, BigDecimal shares) {
		OtcOrder order = new OtcOrder();
		order.entrustNo = state.nextEntrustNo++;
		order.product = o;
		order.business = business;
		order.balance = money;
		order.shares = shares;
		order.date = today();
		state.balance = order.redeem() ? state.balance.add(money) : state.balance.subtract(money);
		o.shares = order.redeem() ? o.shares.subtract(shares) : o.shares.add(shares);
		state.otcOrders.add(order);
		return order;
	}

	/**
	 * The OTC home's tabs (10400 with an income_type): "1" the client's income on the shares held
	 * (their value at the net value less the par value 1 they were bought at), "3" each product's
	 * net value of today.
	 */
	private void income(String incomeType, FieldParser r) {
		for (OtcProduct o : state.otcProducts.values()) {
			if ("1".equals(incomeType) && o.shares.signum() == 0 || !"OTC".equals(o.ta)) {
				continue;
			}
			nextRow(r);
			r.setField("prod_code", o.code);
			r.setField("prod_name", o.name);
			if ("1".equals(incomeType)) {
				r.setField("enable_amount", o.shares.toPlainString());
				r.setField("nav", o.nav.toPlainString());
				r.setField("income", money2(o.shares.multiply(o.nav.subtract(BigDecimal.ONE))));
			} else {
				r.setField("nav_date", today());
				r.setField("nav", o.nav.toPlainString());
			}
		}
		titles(r, "prod_code", "产品代码", "prod_name", "产品名称", "nav", "净值");
		titles(r, "1".equals(incomeType) ? new String[] { "enable_amount", "持有份额", "income", "收益" } : new String[] { "nav_date", "净值日期" });
	}

	/**
	 * A transfer zone order. A sell holds back its shares; a buy pays for its shares and takes
	 * them from an open sell of the product at its price or lower (a deal names that sell; the
	 * account that sold is this one, so the money stays), else it waits with its money held back. Cancelling (10493) gives back what an open order holds.
	 */
	private void transfer(OtcProduct o, FieldParser p, FieldParser r) throws TradeError {
		String prop = p.getString("prod_prop");
		BigDecimal price = decimal(p.getString("entrust_price"), BigDecimal.ZERO);
		BigDecimal amount = decimal(p.getString("entrust_amount"), BigDecimal.ZERO);
		if (o == null) {
			throw new TradeError("-1", "无此产品代码");
		}
		if (prop == null || prop.length() < 2 || price.signum() <= 0 || amount.signum() <= 0) {
			throw new TradeError("-1", "委托价格或数量错误");
		}
		Transfer t = new Transfer();
		t.no = state.nextEntrustNo++;
		t.product = o;
		t.prop = prop;
		t.price = price;
		t.amount = amount;
		t.relation = p.getString("relation_name");
		t.tel = p.getString("relation_tel");
		if (t.sell()) {
			if (amount.compareTo(o.shares) > 0) {
				throw new TradeError("-1", "可转让份额不足");
			}
			o.shares = o.shares.subtract(amount);
		} else {
			BigDecimal cost = price.multiply(amount);
			if (cost.compareTo(state.balance) > 0) {
				throw new TradeError("-1", "可用资金不足");
			}
			String promise = p.getString("inv_promise_no");
			for (Transfer s : transfers) {
				if (s.open && s.sell() && s.product == o && s.price.compareTo(price) <= 0 && s.amount.compareTo(amount) >= 0
						&& (promise == null || promise.length() == 0 || promise.equals(String.valueOf(s.no)))) {
					s.amount = s.amount.subtract(amount);
					s.open = s.amount.signum() > 0;
					o.shares = o.shares.add(amount);
					t.open = false;
					t.dealt = true;
					break;
				}
			}
			if (t.open) {
				state.balance = state.balance.subtract(cost);
			}
		}
		transfers.add(t);
		r.setField("entrust_no", String.valueOf(t.no));
		r.setField("error_no", "0");
	}
}
