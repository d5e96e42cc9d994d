/*
 * Part of the stand-in trade and quote server (see TradeQuoteServer): funds bought and sold
 * through the account. Subscribe/purchase 7401/7402 (by money; a money fund's also 7475) and redeem 7403 (by shares) move
 * money and shares at once at the fund's net value, as do LOF orders 2301 and 2303 (an LOF's shares are one book, its exchange holding that 403 shows); an order stays
 * unconfirmed ("2") the day it is placed, and cancel 7404/7405 takes it back; list 7408, info
 * 7413, holdings 7411, orders 7410 (a subscription, 7401 or an LOF's LFS, named 认购; after hours 7630; action_in 1 the cancellable ones), deals 7412, contracts 7437-7439, companies
 * 7406/7417 (7406 with a dividend method sets the fund's), fund accounts 7414, accounts 7415, opening 7416/7418
 * (a TA account's by an entrust 302 with an open type, after the client's details 206), fare 7407, buyable money 2302; after-hours
 * switch 7445, risk test questions 7446 and its level (1 to 5) from the answers' mean score 7447, a
 * fund's risk level matched against the client's 7423, LOF split 7441/7442
 * and merge 7443/7444; fixed-investment plans 7431 (from the trade day 100 of system 112), set up 7432, changed 7433, cancelled 7434 (without a plan, the subscription a new plan starts with); the deals
 * 7412 asked with dates carry the cash product's daily income (红利发放).
 */
package standin;

import static standin.StandinState.FUND_ACCOUNT;
import static standin.StandinState.decimal;
import static standin.StandinState.money2;
import static standin.StandinState.nextRow;
import static standin.StandinState.titles;
import static standin.StandinState.today;

import com.wellebex.sdk.comm.packet.base.FieldParser;

import standin.StandinState.Fund;
import standin.StandinState.FundOrder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

class FundAnswers implements Answers {
	private final StandinState state;
	/** The fund companies the account opened a fund account with. */
	private final Set<String> opened = new HashSet<String>();
	/** The funds whose contracts the client signed. */
	private final Set<String> contracts = new HashSet<String>();
	/** Each fund's dividend method (0 reinvested, 1 in cash), as the client set it. */
	private final Map<String, String> dividends = new HashMap<String, String>();
	/** The split shares of each LOF fund, merged back into the fund's own shares on request. */
	private final Map<String, BigDecimal> splits = new HashMap<String, BigDecimal>();
	/** The fixed-investment plans by their number: the request's fields as the client set them. */
	private final Map<String, Map<String, String>> plans = new LinkedHashMap<String, Map<String, String>>();
	/** The client's certificate number and phone. */
	private static final String ID_NO = "310101199001011234";
	private static final String MOBILE = "13800000000";
	private static final String[] PLAN = { "fund_code", "ration_type", "balance", "start_date", "end_date",
			"en_fund_date", "max_ration_balance", "max_ration_times" };
	/** The risk test's questions: category, its name, then option id, text and score by threes. */
	private static final String[][] PAPER = {
			{ "1", "您的投资经验", "A", "无经验", "1", "B", "3年以内", "3", "C", "3年以上", "5" },
			{ "2", "可承受的最大亏损", "A", "不能亏损", "1", "B", "10%以内", "3", "C", "30%以上", "5" } };
	/** The client's risk levels 1 to 5, as the app names them. */
	private static final String[] LEVELS = { "保守型", "谨慎型", "稳健型", "积极型", "激进型" };
	/** The funds' risk levels 1 to 5. */
	private static final String[] FUND_LEVELS = { "低风险", "中低风险", "中风险", "中高风险", "高风险" };

	FundAnswers(StandinState state) {
		this.state = state;
	}

	@Override
	public boolean answer(int systemNo, int functionId, FieldParser p, FieldParser r) throws TradeError {
		switch (functionId) {
		case 7401:
		case 7402:
			buy(p, r);
			// A subscription (认购) is bought as a purchase, under its own name.
			state.fundOrders.get(state.fundOrders.size() - 1).name = functionId == 7401 ? "认购" : null;
			return true;
		case 7403:
			redeem(p, r);
			return true;
		case 7475:
			// A money fund bought as a cash product (no status, which a 现金宝 registration sends).
			buy(p, r);
			r.setField("error_no", "0");
			return true;
		case 7404:
		case 7405:
			cancel(p.getString("entrust_no"), r);
			return true;
		case 7437:
		case 7438:
			Fund signing = state.fund(p);
			// A cash product's "ofcash_status" 1 cancels its contract; anything else signs.
			if ("1".equals(p.getString("ofcash_status"))) {
				contracts.remove(signing.code);
			} else {
				contracts.add(signing.code);
			}
			r.setField("result_code", "0");
			return true;
		case 7439:
			for (Fund f : state.funds.values()) {
				if (contracts.contains(f.code)) {
					nextRow(r);
					fund(f, r);
					// A contract names its product type only for a cash product ("m"); a fund's is off-exchange.
					r.setField("ofund_type", "m".equals(f.type) ? "m" : "");
					r.setField("status", "0");
					r.setField("ofcash_status", "0");
				}
			}
			titles(r, "fund_name", "基金名称", "fund_code", "基金代码", "nav", "净值");
			return true;
		case 7406:
			if (p.getString("dividend_method") != null) {
				dividends.put(state.fund(p).code, p.getString("dividend_method"));
				r.setField("error_no", "0");
				return true;
			}
		case 7417:
			for (String company : companies()) {
				nextRow(r);
				r.setField("fund_company", company);
				r.setField("company_name", state.fundCompanies.get(company));
			}
			titles(r, "company_name", "基金公司", "fund_company", "公司代码");
			return true;
		case 7407:
			r.setField("fare_ratio", "0.0015");
			return true;
		case 7408:
		case 7413:
			String only = p.getString("fund_code");
			String type = p.getString("ofund_type");
			for (Fund f : state.funds.values()) {
				if ((only == null || only.length() == 0 || only.equals(f.code)) && (type == null || type.equalsIgnoreCase(f.type))) {
					nextRow(r);
					fund(f, r);
				}
			}
			titles(r, "fund_name", "基金名称", "fund_code", "基金代码", "nav", "净值");
			return true;
		case 7410:
		case 7630:
		case 7412:
			boolean cancellableOnly = "1".equals(p.getString("action_in"));
			for (FundOrder o : state.fundOrders) {
				if (cancellableOnly && !"2".equals(o.status)) {
					continue;
				}
				nextRow(r);
				fund(o.fund, r);
				r.setField("entrust_no", String.valueOf(o.entrustNo));
				r.setField("business_flag", o.kind);
				r.setField("entrust_bs_name", o.name != null ? o.name : "1".equals(o.kind) ? "申购" : "赎回");
				r.setField("status_name", "2".equals(o.status) ? "已报" : "6".equals(o.status) ? "已撤" : "已确认");
				r.setField("balance", money2(o.balance));
				r.setField("entrust_amount", o.shares.toPlainString());
				r.setField("status", o.status);
				r.setField("entrust_date", o.date);
			}
			if (functionId == 7412) {
				state.cashIncome(p, r);
			}
			titles(r, "fund_name", "基金名称", "entrust_bs_name", "业务", "balance", "金额", "entrust_amount", "份额",
					"entrust_date", "日期", "status_name", "状态");
			return true;
		case 7411:
			for (Fund f : state.funds.values()) {
				BigDecimal held = state.shares(f);
				if (held.signum() > 0) {
					nextRow(r);
					fund(f, r);
					r.setField("current_amount", held.toPlainString());
					r.setField("enable_amount", held.toPlainString());
					r.setField("enable_shares", held.toPlainString());
					r.setField("market_value", money2(held.multiply(f.nav)));
				}
			}
			titles(r, "fund_name", "基金名称", "current_amount", "份额", "market_value", "市值");
			return true;
		case 7414:
		case 7415:
			for (String company : companies()) {
				if (opened.contains(company)) {
					nextRow(r);
					r.setField("fund_company", company);
					r.setField("fund_account", FUND_ACCOUNT);
					r.setField("status", "0");
				}
			}
			return true;
		case 7416:
		case 7418:
			String company = p.getString("fund_company");
			if (!companies().contains(company)) {
				throw new TradeError("-73", "基金公司不存在");
			}
			opened.add(company);
			r.setField("fund_company", company);
			r.setField("fund_account", FUND_ACCOUNT);
			return true;
		case 206:
			// The client's details, which the TA account opening form shows and sends.
			r.setField("client_name", StandinState.CLIENT_NAME);
			r.setField("id_no", ID_NO);
			r.setField("mobile_tel", MOBILE);
			r.setField("client_level", "0");
			r.setField("sex", "0");
			r.setField("asset_total", money2(state.balance.add(state.marketValue())));
			return true;
		case 302:
			// A TA account opening (company_code the TA's market, open_type first or added), with the client's certificate.
			if (!ID_NO.equals(p.getString("id_no"))) {
				throw new TradeError("-80", "证件号码不符");
			}
			opened.add(p.getString("company_code"));
			r.setField("serial_no", String.valueOf(state.nextEntrustNo++));
			return true;
		case 2301:
			lof(p, r);
			return true;
		case 7445:
			transfer(p, r);
			return true;
		case 7446:
			for (String[] q : PAPER) {
				for (int i = 2; i + 2 < q.length; i += 3) {
					nextRow(r);
					r.setField("category", q[0]);
					r.setField("category_name", q[1]);
					r.setField("option_id", q[i]);
					r.setField("option_text", q[i + 1]);
					r.setField("score", q[i + 2]);
					r.setField("code", q[0] + q[i]);
					r.setField("multi_select", "0");
				}
			}
			return true;
		case 7447:
			// An answer is "category,option,text,score,code,name;": the level follows the mean score.
			int score = 0, count = 0;
			for (String answer : String.valueOf(p.getString("paper_answer")).split(";")) {
				String[] f = answer.split(",");
				if (f.length > 3) {
					score += Integer.parseInt(f[3]);
					count++;
				}
			}
			if (count < PAPER.length) {
				throw new TradeError("-77", "问卷未答完");
			}
			int level = Math.min(LEVELS.length - 1, score / count - 1);
			r.setField("corp_risk_level", String.valueOf(level + 1));
			r.setField("corp_risklevel_name", LEVELS[level]);
			return true;
		case 7423:
			// A fund's risk level against the client's the request names: above it, the client is warned.
			Fund checked = state.fund(p);
			int client = StandinState.integer(p.getString("client_risklevel"), 0);
			r.setField("fund_code", checked.code);
			r.setField("fund_risklevel", String.valueOf(checked.riskLevel));
			r.setField("fund_risklevel_name", FUND_LEVELS[checked.riskLevel - 1]);
			r.setField("risk_match_flag", checked.riskLevel <= client ? "1" : "0");
			return true;
		case 100:
			// The trade day (system 112), from which a fixed investment starts.
			if (systemNo != 112) {
				return false;
			}
			r.setField("curr_date", today());
			return true;
		case 7431:
			String code = p.getString("fund_code");
			for (Map.Entry<String, Map<String, String>> e : plans.entrySet()) {
				if (code == null || code.length() == 0 || code.equals(e.getValue().get("fund_code"))) {
					nextRow(r);
					fund(state.funds.get(e.getValue().get("fund_code")), r);
					for (Map.Entry<String, String> v : e.getValue().entrySet()) {
						r.setField(v.getKey(), v.getValue());
					}
					r.setField("allotno", e.getKey());
				}
			}
			titles(r, "fund_name", "基金名称", "balance", "每期金额", "en_fund_date", "扣款日", "start_date", "起始日期");
			return true;
		case 7432:
		case 7433:
			Fund planned = state.fund(p);
			BigDecimal each = decimal(p.getString("balance"), null);
			if (each == null || each.signum() <= 0) {
				throw new TradeError("-74", "定投金额错误");
			}
			String allotNo = 7432 == functionId ? String.valueOf(state.nextEntrustNo++) : p.getString("allotno");
			if (7433 == functionId && !plans.containsKey(allotNo)) {
				throw new TradeError("-78", "定投协议不存在");
			}
			Map<String, String> plan = new LinkedHashMap<String, String>();
			for (String name : PLAN) {
				plan.put(name, p.getString(name) == null ? "" : p.getString(name));
			}
			plan.put("fund_code", planned.code);
			plans.put(allotNo, plan);
			r.setField("allotno", allotNo);
			return true;
		case 7434:
			if (p.getString("allotno") == null) {
				// A plan's subscription (no plan named yet): the fund must take fixed investment.
				if ("m".equals(state.fund(p).type)) {
					throw new TradeError("-79", "该基金不允许定投");
				}
				r.setField("error_no", "0");
				return true;
			}
			if (plans.remove(p.getString("allotno")) == null) {
				throw new TradeError("-78", "定投协议不存在");
			}
			r.setField("error_no", "0");
			return true;
		case 7441:
		case 7443:
			BigDecimal enable = 7441 == functionId ? state.shares(state.fund(p)) : splits.get(state.fund(p).code);
			r.setField("enable_amount", enable == null ? "0" : enable.toPlainString());
			return true;
		case 7442:
		case 7444:
			split(p, r, 7442 == functionId);
			return true;
		case 2303:
			// An LOF order on the exchange: business type 2 redeems the shares given, else buys by money.
			p.setField("fund_code", p.getString("stock_code"));
			p.setField("amount", p.getString("entrust_balance"));
			if ("2".equals(p.getString("busin_type"))) {
				redeem(p, r);
			} else {
				buy(p, r);
			}
			return true;
		case 2302:
			r.setField("enable_balance", money2(state.enableBalance()));
			r.setField("up_limit", money2(state.enableBalance()));
			return true;
		default:
			return false;
		}
	}

	private Set<String> companies() {
		Set<String> set = new HashSet<String>();
		for (Fund f : state.funds.values()) {
			set.add(f.company);
		}
		return set;
	}

	private void fund(Fund f, FieldParser r) {
		r.setField("fund_code", f.code);
		r.setField("fund_name", f.name);
		r.setField("fund_company", f.company);
		r.setField("company_name", state.fundCompanies.get(f.company));
		r.setField("nav", f.nav.toPlainString());
		r.setField("fund_status", "0");
		r.setField("ofund_type", f.type);
		r.setField("fund_risklevel", String.valueOf(f.riskLevel));
		r.setField("fund_risklevel_name", FUND_LEVELS[f.riskLevel - 1]);
		r.setField("contract_type", "1");
		r.setField("ofcash_status", contracts.contains(f.code) ? "0" : "1");
		// A money fund is not bought by fixed investment.
		r.setField("aip_allow", "m".equals(f.type) ? "0" : "1");
		r.setField("min_timer_balance", "100");
	}

	private void buy(FieldParser p, FieldParser r) throws TradeError {
		Fund f = state.fund(p);
		BigDecimal money = decimal(StandinState.first(p, "amount", "balance"), null);
		if (money == null || money.signum() <= 0) {
			throw new TradeError("-74", "申购金额错误");
		}
		if (money.compareTo(state.enableBalance()) > 0) {
			throw new TradeError("-56", "可用资金不足");
		}
		state.balance = state.balance.subtract(money);
		BigDecimal shares = money.divide(f.nav, 2, RoundingMode.DOWN);
		state.addShares(f, shares);
		order(f, "1", money, shares, r);
	}

	private void redeem(FieldParser p, FieldParser r) throws TradeError {
		Fund f = state.fund(p);
		BigDecimal shares = decimal(StandinState.first(p, "amount", "entrust_amount"), null);
		if (shares == null || shares.signum() <= 0 || shares.compareTo(state.shares(f)) > 0) {
			throw new TradeError("-75", "可赎回份额不足");
		}
		state.addShares(f, shares.negate());
		BigDecimal money = shares.multiply(f.nav).setScale(2, RoundingMode.DOWN);
		state.balance = state.balance.add(money);
		order(f, "2", money, shares, r);
	}

	/**
	 * An LOF order (2301), of the kind its business type names: purchase (LFC) or subscription
	 * (LFS) buys the shares asked at the fund's value, redemption (LFR) sells them back. Split,
	 * merge and transfer are not kept here.
	 */
	private void lof(FieldParser p, FieldParser r) throws TradeError {
		String type = StandinState.first(p, "busin_type", "business_type");
		if ("LFR".equals(type)) {
			p.setField("fund_code", p.getString("stock_code"));
			redeem(p, r);
			return;
		}
		if (!"LFC".equals(type) && !"LFS".equals(type)) {
			throw new TradeError("-76", "业务类型" + type + "不支持");
		}
		Fund f = state.funds.get(p.getString("stock_code"));
		BigDecimal shares = decimal(p.getString("entrust_amount"), null);
		if (f == null) {
			throw new TradeError("-71", "基金代码不存在");
		}
		if (shares == null || shares.signum() <= 0) {
			throw new TradeError("-74", "申购数量错误");
		}
		BigDecimal money = shares.multiply(f.nav).setScale(2, RoundingMode.UP);
		if (money.compareTo(state.enableBalance()) > 0) {
			throw new TradeError("-56", "可用资金不足");
		}
		state.balance = state.balance.subtract(money);
		state.addShares(f, shares);
		order(f, "1", money, shares, r);
		state.fundOrders.get(state.fundOrders.size() - 1).name = "LFS".equals(type) ? "认购" : null;
	}

	/** Moves the shares asked from the out fund into the in fund at their net values. */
	private void transfer(FieldParser p, FieldParser r) throws TradeError {
		Fund out = state.funds.get(p.getString("out_code"));
		Fund in = state.funds.get(p.getString("in_code"));
		if (out == null || in == null) {
			throw new TradeError("-71", "基金代码不存在");
		}
		BigDecimal shares = decimal(p.getString("entrust_amount"), null);
		if (shares == null || shares.signum() <= 0 || shares.compareTo(state.shares(out)) > 0) {
			throw new TradeError("-75", "可转换份额不足");
		}
		state.addShares(out, shares.negate());
		BigDecimal money = shares.multiply(out.nav).setScale(2, RoundingMode.DOWN);
		BigDecimal got = money.divide(in.nav, 2, RoundingMode.DOWN);
		state.addShares(in, got);
		order(out, "2", money, shares, r);
		state.fundOrders.get(state.fundOrders.size() - 1).name = "转换";
	}

	/** Splits the fund's shares into its split shares, or merges split shares back. */
	private void split(FieldParser p, FieldParser r, boolean split) throws TradeError {
		Fund f = state.fund(p);
		BigDecimal had = splits.containsKey(f.code) ? splits.get(f.code) : BigDecimal.ZERO;
		BigDecimal from = split ? state.shares(f) : had;
		BigDecimal shares = decimal(p.getString("entrust_amount"), null);
		if (shares == null || shares.signum() <= 0 || shares.compareTo(from) > 0) {
			throw new TradeError("-75", split ? "可分拆份额不足" : "可合并份额不足");
		}
		BigDecimal sign = split ? shares : shares.negate();
		state.addShares(f, sign.negate());
		splits.put(f.code, had.add(sign));
		r.setField("entrust_no", String.valueOf(state.nextEntrustNo++));
	}

	/**
	 * Cancels an order not yet confirmed (placed today, "2"): a purchase's money comes back and its
	 * shares go, a redemption's shares come back and its money goes.
	 */
	private void cancel(String no, FieldParser r) throws TradeError {
		for (FundOrder o : state.fundOrders) {
			if (String.valueOf(o.entrustNo).equals(no)) {
				if (!"2".equals(o.status) || !today().equals(o.date)) {
					throw new TradeError("-72", "基金委托已确认，不能撤单");
				}
				BigDecimal sign = "1".equals(o.kind) ? BigDecimal.ONE : BigDecimal.ONE.negate();
				state.balance = state.balance.add(o.balance.multiply(sign));
				state.addShares(o.fund, o.shares.multiply(sign).negate());
				o.status = "6";
				r.setField("entrust_no", no);
				return;
			}
		}
		throw new TradeError("-59", "委托不存在");
	}

	private void order(Fund f, String kind, BigDecimal money, BigDecimal shares, FieldParser r) {
		FundOrder o = new FundOrder();
		o.entrustNo = state.nextEntrustNo++;
		o.fund = f;
		o.kind = kind;
		o.balance = money;
		o.shares = shares;
		o.status = "2";
		o.date = today();
		state.fundOrders.add(o);
		r.setField("entrust_no", String.valueOf(o.entrustNo));
		r.setField("serial_no", String.valueOf(o.entrustNo));
		// The request's status: 0, accepted (the order's own, 2, is its list's).
		r.setField("status", "0");
		r.setField("message", "委托已提交");
	}
}
