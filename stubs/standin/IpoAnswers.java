/*
 * Part of the stand-in trade and quote server (see TradeQuoteServer): new-stock subscription. Today's
 * issues 107 (one when stock_code is asked), each with the account's quota in its market (28525: an issue's
 * amount, or a market's quota); the amount
 * one may subscribe 28763 (with the account, the money and the market's quota; asked with no code, the account sent, the money and its market's quota); the batch subscription 1731, a single
 * entrust 302 of an issue and 新易融/快易融's subscription 28761 (an order each, in today's orders); the
 * subscriptions and what is due 355, and the allotment list 414 (one lot of each subscription is drawn); an allotment settled 356:
 * the amount asked is given up, the rest paid from the balance (the subscription's frozen money freed).
 */
package standin;

import static standin.StandinState.exchangeType;
import static standin.StandinState.money2;
import static standin.StandinState.nextRow;
import static standin.StandinState.now;
import static standin.StandinState.stockAccount;
import static standin.StandinState.titles;
import static standin.StandinState.today;

import com.wellebex.sdk.comm.packet.base.FieldParser;

import standin.StandinState.Issue;
import standin.StandinState.Order;

import java.math.BigDecimal;

class IpoAnswers implements Answers {
	private final StandinState state;

	IpoAnswers(StandinState state) {
		this.state = state;
	}

	@Override
	public boolean answer(int systemNo, int functionId, FieldParser p, FieldParser r) throws TradeError {
		switch (functionId) {
		case 107:
			issues(p.getString("stock_code"), r);
			return true;
		case 28525:
			// 新股配售's 申购额度: what the issue asked (stock_code) may still take, else the quota of the market asked.
			Issue asked = state.issues.get(p.getString("stock_code"));
			r.setField("enable_amount", String.valueOf(asked != null ? enable(asked) : state.ipoQuota(p.getString("exchange_type"))));
			return true;
		case 28763: {
			if (p.getString("stock_code") == null || p.getString("stock_code").isEmpty()) {
				// Asked on opening, before a code and its market: the account asked, the money and the quota of the account's market.
				String market = exchangeType(p.getString("stock_account"));
				r.setField("stock_account", stockAccount(market));
				r.setField("enable_balance", money2(state.enableBalance()));
				r.setField("ration_amount", String.valueOf(state.ipoQuota(market)));
				return true;
			}
			Issue i = issue(p.getString("stock_code"));
			r.setField("enable_amount", String.valueOf(enable(i)));
			// 新易融/快易融's 新股申购 reads the account, the most it may subscribe, the money and the market's quota.
			r.setField("stock_account", stockAccount(i.stock.exchangeType));
			r.setField("max_amount", String.valueOf(enable(i)));
			r.setField("enable_balance", money2(state.enableBalance()));
			r.setField("ration_amount", String.valueOf(state.ipoQuota(i.stock.exchangeType)));
			return true;
		}
		case 28761:
			r.setField("entrust_no", String.valueOf(subscribe(p.getString("stock_code"), p.getString("entrust_amount"))));
			return true;
		case 1731:
			subscribe(p.getString("batch_entrust_info"), r);
			return true;
		case 355:
		case 414:
			payments(r);
			return true;
		case 356:
			settle(issue(p.getString("stock_code")), p.getString("entrust_amount"), r);
			return true;
		default:
			return false;
		}
	}

	private Issue issue(String code) throws TradeError {
		Issue i = code == null ? null : state.issues.get(code);
		if (i == null) {
			throw new TradeError("-51", "新股代码不存在");
		}
		return i;
	}

	/** What the account may still subscribe of an issue: its quota up to the issue's most, none once subscribed. */
	private long enable(Issue i) {
		for (Order o : state.orders) {
			if (o.stock == i.stock && !"6".equals(o.status)) {
				return 0;
			}
		}
		return Math.min(i.highAmount, state.ipoQuota(i.stock.exchangeType));
	}

	private void issues(String code, FieldParser r) {
		for (Issue i : state.issues.values()) {
			if (code != null && code.length() > 0 && !code.equals(i.stock.code)) {
				continue;
			}
			nextRow(r);
			r.setField("stock_code", i.stock.code);
			r.setField("stock_name", i.stock.name);
			r.setField("exchange_type", i.stock.exchangeType);
			r.setField("stock_account", stockAccount(i.stock.exchangeType));
			r.setField("last_price", money2(i.stock.last));
			r.setField("high_amount", String.valueOf(i.highAmount));
			r.setField("enable_amount", String.valueOf(state.ipoQuota(i.stock.exchangeType)));
		}
		titles(r, "stock_code", "申购代码", "stock_name", "名称", "last_price", "发行价", "high_amount", "申购上限",
				"enable_amount", "市场额度");
	}

	/** Each entry "market,account,code,1,price,amount,0" of the batch becomes an order, or a row with entrust_no -1 and why. */
	private void subscribe(String info, FieldParser r) {
		for (String entry : info == null ? new String[0] : info.split(";")) {
			String[] f = entry.split(",");
			nextRow(r);
			r.setField("stock_code", f.length > 2 ? f[2] : "");
			try {
				if (f.length < 6) {
					throw new TradeError("-55", "委托信息错误");
				}
				r.setField("entrust_no", String.valueOf(subscribe(f[2], f[5])));
			} catch (TradeError e) {
				r.setField("entrust_no", "-1");
				r.setField("error_result", e.getMessage());
			}
		}
	}

	/** A subscription of an amount of an issue (the batch's, a single entrust 302's or a 28761): its order's number. */
	long subscribe(String code, String amountText) throws TradeError {
		Issue i = issue(code);
		long amount = StandinState.decimal(amountText, BigDecimal.ZERO).longValue();
		if (amount <= 0 || amount % i.lot() != 0 || amount > enable(i)) {
			throw new TradeError("-55", "申购数量错误，可申购" + enable(i));
		}
		BigDecimal cost = i.stock.last.multiply(BigDecimal.valueOf(amount));
		if (cost.compareTo(state.enableBalance()) > 0) {
			throw new TradeError("-56", "可用资金不足");
		}
		Order o = new Order();
		o.entrustNo = state.nextEntrustNo++;
		o.stock = i.stock;
		o.bs = "1";
		o.price = i.stock.last;
		o.amount = amount;
		o.status = "2";
		o.date = today();
		o.time = now();
		state.orders.add(o);
		state.frozen = state.frozen.add(cost);
		return o.entrustNo;
	}

	private void payments(FieldParser r) {
		BigDecimal due = BigDecimal.ZERO;
		for (Order o : state.orders) {
			Issue i = state.issues.get(o.stock.code);
			if (i == null || i.stock != o.stock || "6".equals(o.status)) {
				continue;
			}
			// A settled allotment ("8") keeps what was paid; one given up whole is gone.
			long kept = "8".equals(o.status) ? o.businessAmount : i.lot();
			if (kept == 0) {
				continue;
			}
			BigDecimal lucky = o.price.multiply(BigDecimal.valueOf(kept));
			if (!"8".equals(o.status)) {
				due = due.add(lucky);
			}
			nextRow(r);
			r.setField("stock_code", o.stock.code);
			r.setField("stock_name", o.stock.name);
			r.setField("exchange_type", o.stock.exchangeType);
			r.setField("entrust_amount", String.valueOf(o.amount));
			r.setField("occur_amount", String.valueOf(kept));
			r.setField("business_price", money2(o.price));
			r.setField("lucky_balance", money2(lucky));
			r.setField("ipo_lucky_amount", String.valueOf(kept));
			r.setField("issue_price", money2(o.price));
			r.setField("pay_amount", "8".equals(o.status) ? money2(lucky) : "0.00");
			r.setField("ipo_short_balance", "8".equals(o.status) ? "0.00"
					: money2(due.subtract(state.balance).max(BigDecimal.ZERO).min(lucky)));
		}
		titles(r, "stock_name", "名称", "occur_amount", "中签数量", "business_price", "价格", "lucky_balance", "应缴金额",
				"pay_amount", "已缴金额", "ipo_short_balance", "资金缺口");
	}

	/** Gives up an amount of the issue's open allotment (one lot) and pays the rest: the order is then dealt for what is kept. */
	private void settle(Issue i, String amountText, FieldParser r) throws TradeError {
		long waived = StandinState.decimal(amountText, BigDecimal.ZERO).longValue();
		if (waived <= 0 || waived > i.lot()) {
			throw new TradeError("-55", "放弃数量错误，中签数量" + i.lot());
		}
		for (Order o : state.orders) {
			if (o.stock == i.stock && "2".equals(o.status)) {
				BigDecimal paid = o.price.multiply(BigDecimal.valueOf(i.lot() - waived));
				state.frozen = state.frozen.subtract(o.price.multiply(BigDecimal.valueOf(o.amount)));
				state.balance = state.balance.subtract(paid);
				o.status = "8";
				o.businessAmount = i.lot() - waived;
				o.businessPrice = o.price;
				r.setField("occur_balance", money2(paid));
				r.setField("abandon_amount", String.valueOf(waived));
				r.setField("lucky_amount", String.valueOf(i.lot()));
				r.setField("lucky_balance", money2(o.price.multiply(BigDecimal.valueOf(i.lot()))));
				return;
			}
		}
		throw new TradeError("-57", "没有待缴款的中签");
	}
}
