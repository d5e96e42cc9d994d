/*
 * Part of the stand-in trade and quote server (see TradeQuoteServer): stock trading. Login
 * 200/201/20056 and futures 28017, stock info 301 (799999 named, without an amount), entrust 302 (and the NEEQ's 332, its orders 333, request_type 1 the cancellable ones, and cancel 334) (799999 of kind 6: designated trading; a sell of GC001 204001: a reverse repo; 580001 of kind 7: a warrant exercise; 110059 of kind 7: a convertible bond converted; an ETF purchase or redemption at its value, as the ETF screen's purchase 9830, its subscription 7401 (a stock_code, no fund_code; booked as 认购) and its redemption naming no direction), cancel 304 (an ETF order's 7711), batch cancel 1741, orders 401, deals 402 and delivery slips 411 (of today
 * or of the days asked), holdings 403 (and 300 of system 103, which names the warrant's and the convertible's units too), money 405, password 305 (each password_type's apart), the risk test 415/28339/28340/7424 and its notice 278/28048, the agreed repurchase 7770, the stock pledge's
 * summary 28540, contracts 28541 and repurchase calendar 28542, a contract's top-up (补仓) 7790/7789/28538, the net vote's
 * meetings and motions 7805/7806 and its vote 28558, risk
 * agreement check 262 (which signs the delisting agreement once the risk agreement is signed) and signing 264/28390/28391, an agreement's right
 * tag signed 603 (a login's client_rights names it), the stock accounts with both
 * agreements' status 407; the HK connect ids 7761-7768 use the same answers (7766 the holdings of the connect exchange it names only); the HK connect's company actions 124, its
 * declarations 9993 and those standing 9981 (votes)/9976 (company actions, a 9976 naming one takes it back); the reserved info 65032, which a
 * login shows back with the previous login's address and device.
 */
package standin;

import static standin.StandinState.CLIENT_NAME;
import static standin.StandinState.BRANCH_NO;
import static standin.StandinState.FUND_ACCOUNT;
import static standin.StandinState.SECOND_ACCOUNT;
import static standin.StandinState.SECOND_CLIENT_NAME;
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

import standin.StandinState.Declaration;
import standin.StandinState.Holding;
import standin.StandinState.Order;
import standin.StandinState.Stock;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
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
			// The futures login (28017) names no asset type: it keeps the futures trade type.
			login(p, r, functionId == 28017 ? "" : "3".equals(p.getString("branch_code")) ? "1" : "0");
			return true;
		case 65032:
			// The reserved info the logins of this account show back.
			state.reservedInfo.put(state.account, p.getString("user_reserve_mesg"));
			return true;
		case 7761:
			// Without a stock, the connect trade information: the money it may spend (资金查询 shows it).
			if (p.getString("stock_code") == null || p.getString("stock_code").length() == 0) {
				r.setField("current_balance", money2(state.balance));
				r.setField("frozen_balance", money2(state.frozen));
				r.setField("enable_balance", money2(state.enableBalance()));
				titles(r, "current_balance", "资金余额", "frozen_balance", "冻结资金", "enable_balance", "可用资金");
				return true;
			}
			stockInfo(p, r);
			return true;
		case 301:
		case 7762:
		case 7763:
			if (functionId == 7762 && (p.getString("stock_code") == null || p.getString("stock_code").isEmpty())) {
				// 沪港通 卖出's sellable query names no stock: the connect shares held, each sellable.
				for (Map.Entry<String, Holding> e : state.holdings.entrySet()) {
					if ("G".equals(state.stocks.get(e.getKey()).exchangeType) || "S".equals(state.stocks.get(e.getKey()).exchangeType)) {
						nextRow(r);
						r.setField("stock_code", e.getKey());
						r.setField("enable_amount", String.valueOf(e.getValue().amount - e.getValue().frozen));
						r.setField("amount_per_hand", "100");
					}
				}
				return true;
			}
			stockInfo(p, r);
			return true;
		case 302:
		case 332:
		case 7764:
			if (functionId == 302 && p.getString("open_type") != null) {
				// A fund (TA) account opening, sent as an entrust (FundAnswers).
				return false;
			}
			if (functionId == 7764 && "2".equals(p.getString("entrust_bs")) && p.getString("entrust_amount") == null) {
				// 沪港通 卖出 names no amount: it sells the shares held.
				Holding h = state.holdings.get(p.getString("stock_code"));
				p.setField("entrust_amount", String.valueOf(h == null ? 0 : h.amount - h.frozen));
			}
			entrust(p, r);
			return true;
		case 7401:
			if (p.getString("fund_code") != null) {
				// A fund's subscription (FundAnswers).
				return false;
			}
			// The ETF screen's subscription (认购, its stock_code): as its purchase, booked as a subscription.
		case 9830:
			// The ETF screen's purchase (申购) of the units asked, at the fund's value.
			p.setField("entrust_bs", "1");
			p.setField("entrust_prop", "N");
			entrust(p, r);
			for (Order o : state.orders) {
				o.subscription |= functionId == 7401 && String.valueOf(o.entrustNo).equals(r.getString("entrust_no"));
			}
			return true;
		case 304:
		case 334:
		case 7765:
		case 7711:
			withdraw(p, r);
			return true;
		case 1741:
			batchWithdraw(p, r);
			return true;
		case 401:
		case 333:
		case 7767:
		case 7768:
			orders(p, r);
			return true;
		case 402:
			deals(p, r);
			return true;
		case 411:
			slips(p, r);
			return true;
		case 300:
			if (systemNo != 103) {
				return false;
			}
			// The warrant's and the convertible's units are kept apart from the holdings: stock info counts them.
			if (state.warrant.code.equals(p.getString("stock_code")) || state.convertible.code.equals(p.getString("stock_code"))) {
				stockInfo(p, r);
			} else {
				holdings(p, r, null);
			}
			return true;
		case 403:
		case 7766:
			// The connect's holdings (7766, 持仓): those of the connect exchange it names (G 沪港通, S 深港通) only.
			holdings(p, r, functionId == 7766 ? p.getString("exchange_type") : null);
			return true;
		case 405:
			money(r);
			return true;
		case 305:
			password(p, r);
			return true;
		case 415:
			r.setField("client_id", state.account);
			r.setField("client_name", FUND_ACCOUNT.equals(state.account) ? CLIENT_NAME : SECOND_CLIENT_NAME);
			r.setField("organ_flag", "0");
			return true;
		case 28339:
			paper(r);
			return true;
		case 28340:
			assess(p, r);
			return true;
		case 7424:
			riskLevel(r);
			return true;
		case 7770:
			agreedRepurchase(p, r);
			return true;
		case 124:
			corpActions(p, r);
			return true;
		case 9993:
			declare(p, r);
			return true;
		case 9976:
		case 9981:
			declarations(functionId, p, r);
			return true;
		case 7805:
		case 7806:
			voteQuery(p, r);
			return true;
		case 28558:
			vote(p, r);
			return true;
		case 28540:
		case 28541:
		case 28542:
			pledges(functionId, p, r);
			return true;
		case 7790:
		case 7789:
		case 28538:
			supplement(functionId, p, r);
			return true;
		case 278:
			contract(p.getString("agree_model_no"), r);
			return true;
		case 28048:
			signContract(p, r);
			return true;
		case 407:
			for (String[] a : STOCK_ACCOUNTS) {
				nextRow(r);
				String key = a[0] + "," + a[1];
				r.setField("exchange_type", a[0]);
				r.setField("stock_account", a[1]);
				r.setField("holder_code", a[1]);
				r.setField("risk_sign_status", state.delistingSigned.contains(key) ? "Y" : "N");
				r.setField("agreement_sign_status", state.signed.contains(key) ? "Y" : "N");
			}
			return true;
		case 262:
			// The delisting agreement is signed once the account's risk agreement is.
			String account = p.getString("account_info");
			r.setField("account_info", account);
			if (!state.signed.contains(account)) {
				throw new TradeError("-68", "该账户未签署风险协议，请先签署");
			}
			state.delistingSigned.add(account);
			r.setField("error_info", "账户" + account.substring(account.indexOf(',') + 1) + "退市整理协议已签署");
			r.setField("sign_status", "1");
			return true;
		case 264:
		case 28391:
			state.signed.add(p.getString("account_info"));
			if (functionId == 264) {
				r.setField("error_info", "风险警示协议已签署");
			}
			r.setField("result_code", "0");
			r.setField("sign_status", "1");
			return true;
		case 603:
			// An agreement (电子签名约定书) signed: its right tag joins the client's rights.
			String tag = p.getString("right_tag") == null ? "" : p.getString("right_tag");
			if (!state.clientRights.contains(tag)) {
				state.clientRights += tag;
			}
			r.setField("error_no", "0");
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
		String account = first(p, "account_content", "fund_account", "login_account", "input_content", "client_id");
		if (!FUND_ACCOUNT.equals(account) && !SECOND_ACCOUNT.equals(account)) {
			throw new TradeError("-61", "账号不存在");
		}
		if (!state.password.equals(p.getString("password"))) {
			throw new TradeError("-62", "密码错误");
		}
		state.use(account);
		// The previous login's address and device, shown back with the reserved info.
		String[] last = state.lastLogins.containsKey(account) ? state.lastLogins.get(account).split(",", -1) : new String[] { "", "" };
		state.lastLogins.put(account, (p.getString("internal_ip") == null ? "" : p.getString("internal_ip")) + ","
				+ (p.getString("mac_addr") == null ? "" : p.getString("mac_addr")));
		for (String[] a : STOCK_ACCOUNTS) {
			nextRow(r);
			r.setField("fund_account", account);
			r.setField("client_name", FUND_ACCOUNT.equals(account) ? CLIENT_NAME : SECOND_CLIENT_NAME);
			r.setField("client_id", account);
			r.setField("branch_no", BRANCH_NO);
			r.setField("init_date", today());
			r.setField("login_date", today());
			r.setField("login_time", now());
			r.setField("client_rights", state.clientRights);
			r.setField("asset_type", assetType);
			r.setField("exchange_type", a[0]);
			r.setField("stock_account", a[1]);
			r.setField("SessionNo", "1");
			r.setField("UserCode", account);
			r.setField("reserved_info", state.reservedInfo.get(account));
			r.setField("network_addr", last[0]);
			r.setField("mac_addr", last[1]);
		}
	}

	/** The risk test paper: each question's text and kind (0 one answer), then each answer and its score. */
	private static final String[][] PAPER = {
			{ "1", "您的投资经验有多少年？", "A", "没有经验", "0", "B", "1至5年", "5", "C", "5年以上", "10" },
			{ "2", "您能承受的最大亏损是多少？", "A", "不能亏损", "0", "B", "本金的10%以内", "5", "C", "本金的30%以上", "10" },
			{ "3", "您的投资期限是多长？", "A", "1年以内", "0", "B", "1至3年", "5", "C", "3年以上", "10" } };
	private static final String[] LEVELS = { "保守型", "谨慎型", "稳健型", "积极型", "激进型" };

	private void paper(FieldParser r) {
		for (String[] q : PAPER) {
			for (int i = 2; i + 2 < q.length; i += 3) {
				nextRow(r);
				r.setField("test_no", "1");
				r.setField("question_no", q[0]);
				r.setField("question_kind", "0");
				r.setField("question_content", q[1]);
				r.setField("answer_no", q[i]);
				r.setField("answer_content", q[i + 1]);
				r.setField("answer_score", q[i + 2]);
			}
		}
	}

	/** The answers ("question,answer,score;...") scored by the paper: one answer to each question. */
	private void assess(FieldParser p, FieldParser r) throws TradeError {
		String answers = p.getString("answers");
		int score = 0;
		int answered = 0;
		for (String a : (answers == null ? "" : answers).split(";")) {
			String[] f = a.split(",");
			for (String[] q : PAPER) {
				for (int i = 2; f.length > 1 && i + 2 < q.length; i += 3) {
					if (q[0].equals(f[0]) && q[i].equals(f[1])) {
						score += Integer.parseInt(q[i + 2]);
						answered++;
					}
				}
			}
		}
		if (answered != PAPER.length) {
			throw new TradeError("-65", "请回答全部题目");
		}
		state.riskScore = score;
		state.riskTestDate = today();
		r.setField("score", String.valueOf(score));
		r.setField("assessment_result", LEVELS[level()]);
		r.setField("client_risklevel", String.valueOf(level() + 1));
		r.setField("client_risklevel_name", LEVELS[level()]);
		r.setField("corp_risk_level", String.valueOf(level() + 1));
		r.setField("corp_risk_level_name", LEVELS[level()]);
	}

	/** The level of the last score: one for each 7 points, at most the fifth. */
	private int level() {
		return Math.min(state.riskScore / 7, LEVELS.length - 1);
	}

	/** The client's risk level and until when it holds: two years from the test. */
	private void riskLevel(FieldParser r) throws TradeError {
		if (state.riskScore < 0) {
			throw new TradeError("-66", "客户未做风险测评");
		}
		r.setField("client_risklevel", String.valueOf(level() + 1));
		r.setField("client_risklevel_name", LEVELS[level()]);
		r.setField("score", String.valueOf(state.riskScore));
		r.setField("valid_date", String.valueOf(Integer.parseInt(state.riskTestDate) + 20000));
		titles(r, "client_risklevel_name", "风险等级", "score", "测评得分", "valid_date", "有效期至");
	}

	/** The agreements to sign by model number: title, business scope, text (with the client's name and level as placeholders). */
	private static final String[][] CONTRACTS = {
			{ "314", "投资者风险承受能力评估结果告知函", "风险测评",
					"尊敬的${kh_khxm}：<br>根据您的风险测评结果，您的风险承受能力为${kh_fxcsnl}。请签署本告知函。" } };

	private static String[] contractOf(String model) throws TradeError {
		for (String[] c : CONTRACTS) {
			if (c[0].equals(model)) {
				return c;
			}
		}
		throw new TradeError("-67", "协议不存在");
	}

	private void contract(String model, FieldParser r) throws TradeError {
		String[] c = contractOf(model);
		r.setField("agree_model_no", c[0]);
		r.setField("bull_title", c[1]);
		r.setField("biz_scope", c[2]);
		r.setField("econtract_content", c[3]);
		r.setField("file_md5", Integer.toHexString(c[3].hashCode()));
	}

	/** Signing 28048: the agreements named in oper_info's 'xyid' entries, each with the md5 of its text. */
	private void signContract(FieldParser p, FieldParser r) throws TradeError {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("'xyid':'([^']*)','md5':'([^']*)'")
				.matcher(String.valueOf(p.getString("oper_info")));
		if (!m.find()) {
			throw new TradeError("-68", "没有要签署的协议");
		}
		do {
			if (!Integer.toHexString(contractOf(m.group(1))[3].hashCode()).equals(m.group(2))) {
				throw new TradeError("-69", "协议内容已变更，请重新阅读");
			}
			state.signed.add("contract," + m.group(1));
		} while (m.find());
		r.setField("error_no", "0");
	}

	private void password(FieldParser p, FieldParser r) throws TradeError {
		String type = p.getString("password_type");
		boolean trade = !state.passwords.containsKey(type);
		if (!(trade ? state.password : state.passwords.get(type)).equals(first(p, "password", "old_password"))) {
			throw new TradeError("-62", "密码错误");
		}
		String next = p.getString("new_password");
		if (next != null && next.length() > 0 && trade) {
			state.password = next;
		} else if (next != null && next.length() > 0) {
			state.passwords.put(type, next);
		}
		r.setField("result_code", "0");
	}

	private void stockInfo(FieldParser p, FieldParser r) throws TradeError {
		String code = p.getString("stock_code");
		Stock s = state.repo.code.equals(code) ? state.repo : state.warrant.code.equals(code) ? state.warrant
				: state.convertible.code.equals(code) ? state.convertible
				: state.designation.code.equals(code) ? state.designation : state.stock(p);
		r.setField("stock_code", s.code);
		r.setField("stock_name", s.name);
		r.setField("exchange_type", s.exchangeType);
		r.setField("stock_account", stockAccount(s.exchangeType));
		r.setField("last_price", money2(s.last));
		r.setField("up_price", money2(s.upLimit()));
		r.setField("down_price", money2(s.downLimit()));
		r.setField("amount_per_hand", "100");
		if (s == state.designation) {
			// The designation is one unit, no amount that money buys.
			return;
		}
		// An order kind other than a limit order ("0") is asked with a placeholder price: it goes at the quote.
		String prop = p.getString("entrust_prop");
		BigDecimal price = prop == null || prop.length() == 0 || "0".equals(prop) ? decimal(p.getString("entrust_price"), s.last) : s.last;
		long enable;
		if (s == state.repo) {
			// A reverse repo lends 100 yuan a unit, in tens.
			enable = state.enableBalance().divide(BigDecimal.valueOf(1000), 0, RoundingMode.DOWN).longValue() * 10;
		} else if (s == state.warrant) {
			enable = state.warrantsHeld;
		} else if (s == state.convertible) {
			enable = state.convertiblesHeld;
		} else if ("2".equals(p.getString("entrust_bs"))) {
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
		if ("799999".equals(p.getString("stock_code")) && "6".equals(p.getString("entrust_prop"))) {
			designate(p, r);
			return;
		}
		if (state.repo.code.equals(p.getString("stock_code"))) {
			reverseRepo(p, r);
			return;
		}
		if (state.warrant.code.equals(p.getString("stock_code")) && "7".equals(p.getString("entrust_prop"))) {
			exercise(p, r);
			return;
		}
		if (state.convertible.code.equals(p.getString("stock_code")) && "7".equals(p.getString("entrust_prop"))) {
			convert(p, r);
			return;
		}
		if (state.issues.containsKey(p.getString("stock_code"))) {
			r.setField("entrust_no", String.valueOf(new IpoAnswers(state).subscribe(p.getString("stock_code"), p.getString("entrust_amount"))));
			return;
		}
		Stock s = state.stock(p);
		if (p.getString("entrust_bs") == null && s.codeType % 0x100 == 0x09) {
			// The ETF screen's redemption (赎回) names neither direction nor price: it redeems at the fund's value.
			p.setField("entrust_bs", "2");
			p.setField("entrust_prop", "N");
		}
		String bs = p.getString("entrust_bs");
		if (!"1".equals(bs) && !"2".equals(bs)) {
			throw new TradeError("-52", "买卖方向错误");
		}
		// A market order (entrust_prop R, U, Q, S, T or V) is filled at the quote, whatever its price;
		// an ETF's purchase or redemption (entrust_prop N) goes at the fund's own value.
		String prop = p.getString("entrust_prop");
		boolean market = prop != null && prop.length() == 1 && "RUQSTVN".contains(prop);
		BigDecimal price = market ? s.last : decimal(p.getString("entrust_price"), null);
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
		boolean crosses = market || "1".equals(bs) ? price.compareTo(s.last) >= 0 : price.compareTo(s.last) <= 0;
		if (crosses) {
			fill(o, price);
			// The phone that placed it (op_station) hears of the deal at its message poll (260).
			state.messages.computeIfAbsent(String.valueOf(p.getString("op_station")), k -> new ArrayList<String[]>()).add(new String[] {
					"成交信息", ("1".equals(bs) ? "买入" : "卖出") + s.name + "(" + s.code + ") " + amount + "股，成交价" + price });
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

	/**
	 * An agreed repurchase's initial application 7770: the shares held are sold to the broker for the
	 * money asked, at most half their value, to be bought back on the later day asked.
	 */
	private void agreedRepurchase(FieldParser p, FieldParser r) throws TradeError {
		Stock s = state.stock(p);
		Holding h = state.holdings.get(s.code);
		long amount = decimal(p.getString("entrust_amount"), BigDecimal.ZERO).longValue();
		BigDecimal money = decimal(p.getString("entrust_balance"), BigDecimal.ZERO);
		String start = String.valueOf(p.getString("entrust_date")).replace("-", "");
		String back = String.valueOf(p.getString("date_back")).replace("-", "");
		if (amount <= 0 || h == null || h.amount - h.frozen < amount) {
			throw new TradeError("-57", "可用数量不足");
		}
		if (money.signum() <= 0 || money.compareTo(s.last.multiply(BigDecimal.valueOf(amount)).divide(BigDecimal.valueOf(2))) > 0) {
			throw new TradeError("-71", "初始交易金额超过履约保障比例");
		}
		if (back.compareTo(start) <= 0) {
			throw new TradeError("-72", "购回日期须晚于初始交易日期");
		}
		h.amount -= amount;
		state.balance = state.balance.add(money);
		state.agreedRepurchases.add(s.code + "," + amount + "," + money2(money) + "," + back);
		r.setField("serial_no", String.valueOf(state.agreedRepurchases.size()));
		r.setField("entrust_no", String.valueOf(state.nextEntrustNo++));
	}

	/**
	 * The stock pledge repurchases: their summary 28540 (money lent, interest over the terms and of the
	 * days gone), the open contracts 28541 (query type 33; none settled, type 2) due in the days asked,
	 * and the calendar 28542, each contract's buy-back day and the money it takes back.
	 */
	private void pledges(int functionId, FieldParser p, FieldParser r) throws TradeError {
		BigDecimal principal = BigDecimal.ZERO, interest = BigDecimal.ZERO, paid = BigDecimal.ZERO;
		String begin = p.getString("begin_date"), end = p.getString("end_date");
		java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyyMMdd");
		for (int i = 0; i < state.pledgeRepurchases.size(); i++) {
			String[] c = state.pledgeRepurchases.get(i);
			BigDecimal lent = new BigDecimal(c[2]), rate = new BigDecimal(c[3]);
			long term, gone;
			try {
				term = (f.parse(c[5]).getTime() - f.parse(c[4]).getTime()) / 86400000L;
				gone = (f.parse(today()).getTime() - f.parse(c[4]).getTime()) / 86400000L;
			} catch (java.text.ParseException e) {
				throw new TradeError("-1", e.getMessage());
			}
			BigDecimal owed = lent.multiply(rate).multiply(BigDecimal.valueOf(term)).divide(BigDecimal.valueOf(360), 2, RoundingMode.HALF_UP);
			principal = principal.add(lent);
			interest = interest.add(owed);
			paid = paid.add(lent.multiply(rate).multiply(BigDecimal.valueOf(gone)).divide(BigDecimal.valueOf(360), 2, RoundingMode.HALF_UP));
			boolean inRange = (begin == null || begin.isEmpty() || c[5].compareTo(begin) >= 0) && (end == null || end.isEmpty() || c[5].compareTo(end) <= 0);
			if (functionId == 28542 || (functionId == 28541 && !"2".equals(p.getString("query_type")) && inRange)) {
				if (r.getRowCount() == 0) {
					titles(r, "contract_id", "合约编号", "stock_code", "证券代码", "stock_name", "证券名称",
							"entrust_amount", "质押数量", "entrust_balance", "融资金额", "date_back", "购回日期");
				}
				nextRow(r);
				Stock s = state.stocks.get(c[0]);
				r.setField("contract_id", "ZY" + (i + 1));
				r.setField("serial_no", String.valueOf(i + 1));
				r.setField("entrust_no", String.valueOf(i + 1));
				r.setField("exchange_type", s.exchangeType);
				r.setField("stock_account", stockAccount(s.exchangeType));
				r.setField("fund_account", state.account);
				r.setField("entrust_date", c[4]);
				r.setField("stock_code", c[0]);
				r.setField("stock_name", s.name);
				r.setField("entrust_amount", c[1]);
				r.setField("entrust_balance", c[2]);
				r.setField("year_rate", c[3]);
				r.setField("date_clear", c[4]);
				r.setField("date_back", c[5]);
				r.setField("back_balance", money2(lent.add(owed)));
			}
		}
		if (functionId == 28540) {
			r.setField("total_principal", money2(principal));
			r.setField("total_interest", money2(interest));
			r.setField("paid_interest", money2(paid));
		}
	}

	/**
	 * A pledge contract's top-up (补仓, named by contract_id): 7790 what the shares named are worth
	 * at their last price; 7789 pledges them onto the contract (frozen in the holdings, the contract's
	 * own stock adding to its shares); 28538 pays money into it, taking its money lent down.
	 */
	private void supplement(int functionId, FieldParser p, FieldParser r) throws TradeError {
		String id = p.getString("contract_id");
		int i = id == null || !id.startsWith("ZY") ? 0 : Integer.parseInt(id.substring(2));
		if (i < 1 || i > state.pledgeRepurchases.size()) {
			throw new TradeError("-73", "合约不存在");
		}
		String[] c = state.pledgeRepurchases.get(i - 1);
		if (functionId == 28538) {
			BigDecimal money = decimal(p.getString("entrust_balance"), BigDecimal.ZERO);
			if (money.signum() <= 0 || money.compareTo(state.enableBalance()) > 0) {
				throw new TradeError("-74", "可用资金不足");
			}
			state.balance = state.balance.subtract(money);
			c[2] = money2(new BigDecimal(c[2]).subtract(money).max(BigDecimal.ZERO));
		} else {
			Stock s = state.stock(p);
			long amount = Long.parseLong(p.getString("entrust_amount"));
			Holding h = state.holdings.get(s.code);
			if (h == null || h.amount - h.frozen < amount) {
				throw new TradeError("-74", "可用数量不足");
			}
			r.setField("stock_code", s.code);
			r.setField("market_value", money2(s.last.multiply(BigDecimal.valueOf(amount))));
			if (functionId == 7790) {
				return;
			}
			h.frozen += amount;
			if (s.code.equals(c[0])) {
				c[1] = String.valueOf(Long.parseLong(c[1]) + amount);
			}
		}
		r.setField("contract_id", id);
		r.setField("entrust_no", String.valueOf(state.nextEntrustNo++));
	}

	/** The shareholder meeting open to net votes: seq, name, stock, exchange type, first and last day; its motions: number, text. */
	static final String[] MEETING = { "1", "浦发银行2026年第一次临时股东大会", "600000", "1", "20260101", "20261231" };
	static final String[][] MOTIONS = { { "1.00", "关于2026年度利润分配方案的议案" }, { "2.00", "关于续聘会计师事务所的议案" } };
	static final String[] CHOICES = { "同意", "反对", "弃权" };

	/**
	 * The net vote's query 7805/7806: without a stock code the meeting (its codes to vote with and
	 * whether this account voted); with one, the meeting's motions.
	 */
	private void voteQuery(FieldParser p, FieldParser r) {
		String seq = p.getString("meeting_seq"), code = p.getString("stock_code"), type = p.getString("exchange_type");
		if ((seq != null && seq.length() > 0 && !seq.equals(MEETING[0])) || (type != null && type.length() > 0 && !type.equals(MEETING[3]))
				|| (code != null && code.length() > 0 && !code.equals(MEETING[2]))) {
			return;
		}
		String[][] rows = code == null || code.length() == 0 ? new String[][] { { "", "" } } : MOTIONS;
		for (String[] m : rows) {
			nextRow(r);
			r.setField("meeting_seq", MEETING[0]);
			r.setField("meeting_name", MEETING[1]);
			r.setField("company_code", MEETING[2]);
			r.setField("company_name", state.stocks.get(MEETING[2]).name);
			r.setField("stock_code", MEETING[2]);
			r.setField("stock_name", state.stocks.get(MEETING[2]).name);
			r.setField("en_refcode", MEETING[2]);
			r.setField("exchange_type", MEETING[3]);
			r.setField("begin_date", MEETING[4]);
			r.setField("end_date", MEETING[5]);
			r.setField("init_date", today());
			r.setField("deal_status", state.votes.containsKey(MEETING[0]) ? "0" : "1");
			r.setField("vote_motion", m[0]);
			r.setField("vote_info", m[1]);
			r.setField("vote_type", "0");
			r.setField("vote_numcontrol", "0");
		}
	}

	/** A net vote 28558: batch_info holds "motion,choice;" for each motion of the meeting, the choice 1 for, 2 against, 3 abstain. */
	private void vote(FieldParser p, FieldParser r) throws TradeError {
		if (!MEETING[0].equals(p.getString("meeting_seq")) || !MEETING[2].equals(p.getString("stock_code"))) {
			throw new TradeError("-81", "无此股东大会的投票");
		}
		Holding h = state.holdings.get(MEETING[2]);
		if (h == null || h.amount <= 0) {
			throw new TradeError("-82", "股权登记日未持有该股票，不能投票");
		}
		Map<String, String> answers = new java.util.LinkedHashMap<String, String>();
		for (String pair : String.valueOf(p.getString("batch_info")).split(";")) {
			String[] a = pair.split(",");
			if (a.length == 2 && a[1].matches("[123]")) {
				answers.put(a[0], CHOICES[Integer.parseInt(a[1]) - 1]);
			}
		}
		StringBuilder result = new StringBuilder("投票成功，" + h.amount + "股:");
		for (String[] m : MOTIONS) {
			if (!answers.containsKey(m[0])) {
				throw new TradeError("-83", "议案" + m[0] + "未投票");
			}
			result.append(' ').append(m[0]).append(answers.get(m[0]));
		}
		state.votes.put(MEETING[0], result.toString());
		r.setField("error_code", "0");
		r.setField("error_result", result.toString());
	}

	/** A warrant exercise (kind 7): the warrants held buy the underlying stock at the strike, filled at once. */
	private void exercise(FieldParser p, FieldParser r) throws TradeError {
		long amount = decimal(p.getString("entrust_amount"), BigDecimal.ZERO).longValue();
		if (amount <= 0 || amount > state.warrantsHeld) {
			throw new TradeError("-57", "可行权数量不足");
		}
		BigDecimal cost = state.warrantStrike.multiply(BigDecimal.valueOf(amount));
		if (cost.compareTo(state.enableBalance()) > 0) {
			throw new TradeError("-56", "可用资金不足");
		}
		state.warrantsHeld -= amount;
		state.balance = state.balance.subtract(cost);
		intoShares(state.warrant, state.warrantStrike, amount, amount, cost, r);
	}

	/** A filled order of the warrant or bond given up for shares of 600000, which join the holding at cost. */
	private void intoShares(Stock stock, BigDecimal price, long amount, long shares, BigDecimal cost, FieldParser r) {
		Order o = new Order();
		o.entrustNo = state.nextEntrustNo++;
		o.stock = stock;
		o.bs = "2";
		o.price = price;
		o.amount = amount;
		o.date = today();
		o.time = now();
		o.businessAmount = amount;
		o.businessPrice = price;
		o.status = "8";
		state.orders.add(o);
		state.addHolding("600000", shares, cost);
		r.setField("entrust_no", String.valueOf(o.entrustNo));
		r.setField("entrust_status", o.status);
	}

	/** A conversion of the convertible bond: each unit's face (100) buys 600000 at the conversion price, filled at once. */
	private void convert(FieldParser p, FieldParser r) throws TradeError {
		long amount = decimal(p.getString("entrust_amount"), BigDecimal.ZERO).longValue();
		if (amount <= 0 || amount > state.convertiblesHeld) {
			throw new TradeError("-57", "可转股数量不足");
		}
		long shares = BigDecimal.valueOf(amount * 100).divide(state.conversionPrice, 0, RoundingMode.DOWN).longValue();
		state.convertiblesHeld -= amount;
		intoShares(state.convertible, state.conversionPrice, amount, shares, state.conversionPrice.multiply(BigDecimal.valueOf(shares)), r);
	}

	/** A reverse repo (a sell of GC001): lends 100 yuan a unit, in tens, at the rate asked, filled at once. */
	private void reverseRepo(FieldParser p, FieldParser r) throws TradeError {
		if (!"2".equals(p.getString("entrust_bs"))) {
			throw new TradeError("-70", "没有可用于融资回购的质押券");
		}
		BigDecimal rate = decimal(p.getString("entrust_price"), null);
		long amount = decimal(p.getString("entrust_amount"), BigDecimal.ZERO).longValue();
		if (rate == null || rate.signum() <= 0) {
			throw new TradeError("-53", "委托价格错误");
		}
		if (amount <= 0 || amount % 10 != 0) {
			throw new TradeError("-55", "委托数量错误");
		}
		BigDecimal lent = BigDecimal.valueOf(amount * 100);
		if (lent.compareTo(state.enableBalance()) > 0) {
			throw new TradeError("-56", "可用资金不足");
		}
		Order o = new Order();
		o.entrustNo = state.nextEntrustNo++;
		o.stock = state.repo;
		o.bs = "2";
		o.price = rate;
		o.amount = amount;
		o.date = today();
		o.time = now();
		o.businessAmount = amount;
		o.businessPrice = rate;
		o.status = "8";
		state.orders.add(o);
		state.balance = state.balance.subtract(lent);
		r.setField("entrust_no", String.valueOf(o.entrustNo));
		r.setField("entrust_status", o.status);
	}

	/** Designated trading: a buy of 799999 (kind 6) designates the Shanghai account to this broker, once. */
	private void designate(FieldParser p, FieldParser r) throws TradeError {
		String account = first(p, "stock_account");
		if (!stockAccount("1").equals(account)) {
			throw new TradeError("-63", "指定交易只适用于上海账户");
		}
		if (!state.designated.add(account)) {
			throw new TradeError("-64", "该账户已指定交易");
		}
		r.setField("entrust_no", String.valueOf(state.nextEntrustNo++));
		r.setField("entrust_status", "8");
	}

	/** Fills an order at the given price: money, holding and the stock's quote move. */
	private void fill(Order o, BigDecimal price) {
		BigDecimal value = price.multiply(BigDecimal.valueOf(o.amount));
		if ("1".equals(o.bs)) {
			state.addHolding(o.stock.code, o.amount, value);
			state.balance = state.balance.subtract(value);
		} else {
			state.addHolding(o.stock.code, -o.amount, value);
			state.balance = state.balance.add(value);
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
		cancel(no);
		r.setField("entrust_no", no);
	}

	/** Batch cancel 1741: "exchange_type,stock_account,entrust_no;" for each order, all cancelled or none. */
	private void batchWithdraw(FieldParser p, FieldParser r) throws TradeError {
		String info = p.getString("commbatchentrustinfo");
		java.util.List<String> nos = new java.util.ArrayList<String>();
		for (String item : (info == null ? "" : info).split(";")) {
			if (!item.isEmpty()) {
				nos.add(item.substring(item.lastIndexOf(',') + 1));
			}
		}
		if (nos.isEmpty()) {
			throw new TradeError("-59", "委托不存在");
		}
		for (String no : nos) {
			find(no);
		}
		for (String no : nos) {
			cancel(no);
		}
		r.setField("entrust_no", String.join(",", nos));
	}

	/** The open order of this number. */
	private Order find(String no) throws TradeError {
		for (Order o : state.orders) {
			if (String.valueOf(o.entrustNo).equals(no)) {
				if (!"2".equals(o.status)) {
					throw new TradeError("-58", "该委托已成交或已撤单，不能撤单");
				}
				return o;
			}
		}
		throw new TradeError("-59", "委托不存在");
	}

	private void cancel(String no) throws TradeError {
		Order o = find(no);
		o.status = "6";
		if ("1".equals(o.bs)) {
			state.frozen = state.frozen.subtract(o.price.multiply(BigDecimal.valueOf(o.amount)));
		} else {
			state.holdings.get(o.stock.code).frozen -= o.amount;
		}
	}

	private static String statusName(String status) {
		return "2".equals(status) ? "已报" : "8".equals(status) ? "已成" : "已撤";
	}

	/** Whether the order's day lies in the asked days (begin_date/start_date to end_date); today when none are asked. */
	private static boolean inDays(Order o, FieldParser p) {
		return StandinState.inDays(o.date, p);
	}

	private void orders(FieldParser p, FieldParser r) {
		boolean cancellableOnly = "1".equals(p.getString("action_in")) || "1".equals(p.getString("request_type"));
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
	static void order(Order o, FieldParser r) {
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

	/** The delivery slips 411: each fill of the asked days with the money it moved on the account. */
	private void slips(FieldParser p, FieldParser r) {
		for (Order o : state.orders) {
			if (o.businessAmount == 0 || !inDays(o, p)) {
				continue;
			}
			nextRow(r);
			order(o, r);
			BigDecimal value = o.businessPrice.multiply(BigDecimal.valueOf(o.businessAmount));
			r.setField("init_date", o.date);
			r.setField("business_price", money2(o.businessPrice));
			r.setField("business_amount", String.valueOf(o.businessAmount));
			r.setField("business_balance", money2(value));
			r.setField("clear_balance", money2("1".equals(o.bs) ? value.negate() : value));
			r.setField("position_str", String.valueOf(o.entrustNo));
		}
		titles(r, "init_date", "交割日期", "stock_name", "证券名称", "bs_name", "买卖", "business_price", "成交价格",
				"business_amount", "成交数量", "business_balance", "成交金额", "clear_balance", "清算金额", "entrust_no", "委托编号");
	}

	private void holdings(FieldParser p, FieldParser r, String exchangeType) {
		String only = p.getString("stock_code");
		for (Map.Entry<String, Holding> e : state.holdings.entrySet()) {
			if (only != null && only.length() > 0 && !only.equals(e.getKey())) {
				continue;
			}
			Stock s = state.stocks.get(e.getKey());
			if (exchangeType != null && !exchangeType.equals(s.exchangeType)) {
				continue;
			}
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

	/** The company actions of the exchange asked open to declaration (124), a row for each business. */
	private void corpActions(FieldParser p, FieldParser r) {
		for (String[] a : StandinState.CORP_ACTIONS) {
			if (a[0].equals(p.getString("exchange_type"))) {
				nextRow(r);
				r.setField("exchange_type", a[0]);
				r.setField("stock_account", stockAccount(a[0]));
				r.setField("stock_code", a[1]);
				r.setField("stock_name", state.stocks.get(a[1]).name);
				r.setField("hkdc_corpbehavior_code", a[2]);
				r.setField("hksz_business_type", a[3]);
				r.setField("business_name", a[4]);
			}
		}
		titles(r, "stock_code", "证券代码", "stock_name", "证券名称", "hkdc_corpbehavior_code", "行为代码", "business_name", "业务");
	}

	/**
	 * An HK connect declaration (9993) on a stock of the exchange named: a vote where it names a motion, else one of the
	 * company actions 124 offers; kept, numbered as the orders are, the number its request number.
	 */
	private void declare(FieldParser p, FieldParser r) throws TradeError {
		Declaration d = new Declaration();
		d.exchangeType = p.getString("exchange_type");
		d.stock = state.stock(p);
		if (!d.stock.exchangeType.equals(d.exchangeType)) {
			throw new TradeError("-51", "证券代码不存在");
		}
		d.announcementId = p.getString("announcement_id");
		d.motionId = p.getString("motion_id");
		if (d.motionId == null || d.motionId.length() == 0) {
			d.motionId = null;
			d.corpBehaviorCode = p.getString("corp_behavior_code");
			for (String[] a : StandinState.CORP_ACTIONS) {
				if (a[0].equals(d.exchangeType) && a[1].equals(d.stock.code) && a[2].equals(d.corpBehaviorCode) && a[3].equals(p.getString("business_code"))) {
					d.action = a;
				}
			}
			if (d.action == null) {
				throw new TradeError("-81", "该证券没有此公司行为");
			}
			Holding h = state.holdings.get(d.stock.code);
			d.amount = h == null ? 0 : h.amount;
		} else {
			d.pros = decimal(p.getString("pros_amount"), BigDecimal.ZERO).longValue();
			d.opposition = decimal(p.getString("opposition_amount"), BigDecimal.ZERO).longValue();
			d.abstaining = decimal(p.getString("abstaining_amount"), BigDecimal.ZERO).longValue();
			d.amount = d.pros + d.opposition + d.abstaining;
		}
		d.entrustNo = state.nextEntrustNo++;
		state.declarations.add(d);
		r.setField("request_no", String.valueOf(d.entrustNo));
		r.setField("entrust_no", String.valueOf(d.entrustNo));
	}

	/**
	 * The declarations standing of the exchange asked: 9981 the votes, 9976 the company actions. A 9976 naming one
	 * (entrust_no) takes it back and lists those left of its kind and exchange; an unknown one is refused.
	 */
	private void declarations(int functionId, FieldParser p, FieldParser r) throws TradeError {
		boolean votes = functionId == 9981;
		String exchange = p.getString("exchange_type");
		String no = p.getString("entrust_no");
		if (functionId == 9976 && no != null && no.length() > 0) {
			Declaration taken = null;
			for (Declaration d : state.declarations) {
				if (no.equals(String.valueOf(d.entrustNo))) {
					taken = d;
				}
			}
			if (taken == null) {
				throw new TradeError("-82", "申报不存在");
			}
			state.declarations.remove(taken);
			votes = taken.action == null;
			exchange = taken.exchangeType;
		}
		for (Declaration d : state.declarations) {
			if (votes != (d.action == null) || !d.exchangeType.equals(exchange)) {
				continue;
			}
			// The titled columns first, in the order shown.
			nextRow(r);
			r.setField("stock_name", d.stock.name);
			if (votes) {
				r.setField("placard_id", d.announcementId);
				r.setField("motion_id", d.motionId);
				r.setField("pros_amount", String.valueOf(d.pros));
				r.setField("opposition_amount", String.valueOf(d.opposition));
				r.setField("abstaining_amount", String.valueOf(d.abstaining));
			} else {
				r.setField("hkdc_corpbehavior_code", d.action[2]);
				r.setField("business_name", d.action[4]);
				r.setField("hksz_business_type", d.action[3]);
			}
			r.setField("entrust_no", String.valueOf(d.entrustNo));
			r.setField("entrust_amount", String.valueOf(d.amount));
			r.setField("exchange_type", d.exchangeType);
			r.setField("stock_account", stockAccount(d.exchangeType));
			r.setField("stock_code", d.stock.code);
		}
		if (votes) {
			titles(r, "stock_name", "证券名称", "placard_id", "公告编号", "motion_id", "议案编号", "pros_amount", "赞成",
					"opposition_amount", "反对", "abstaining_amount", "弃权", "entrust_no", "委托编号");
		} else {
			titles(r, "stock_name", "证券名称", "hkdc_corpbehavior_code", "行为代码", "business_name", "业务", "entrust_no", "委托编号");
		}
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
