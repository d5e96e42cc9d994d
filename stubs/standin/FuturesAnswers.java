/*
 * Part of the stand-in trade and quote server (see TradeQuoteServer): futures trading. 1500 the
 * futures account of each futures exchange, 1501 a contract, 1502 the exchanges' trading status,
 * 1503 the open positions, 1004 a futures order, 1504 the orders, 1005 a cancel, 1506 the deals,
 * 1505 and 1507 the orders and the deals of the days from begin_date to end_date, 1508 the money (and its risk degree). An order that reaches yesterday's settlement fills at once at its price, else it
 * waits until cancelled: opening holds margin and (filled) adds lots, closing (offset_flag 2 or 4)
 * takes lots of the other side and frees their margin.
 */
package standin;

import static standin.StandinState.FUTURES_ACCOUNT;
import static standin.StandinState.decimal;
import static standin.StandinState.money2;
import static standin.StandinState.nextRow;

import com.wellebex.sdk.comm.packet.base.FieldParser;

import standin.StandinState.Contract;
import standin.StandinState.FuturesOrder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Answers futures requests from the shared StandinState, reading its contracts and keeping its
 * futures positions (keyed by contract code and side, as "code,bs"), orders, held margin and the
 * entrust number it shares with the other answer classes; any function id not listed here yields
 * false. An order is checked in turn for a known contract, a matching exchange key and futures
 * account, side 1 or 2, a price within a tenth of the previous settlement either way, and a
 * positive lot count, before any margin or position is touched. Filled lots also shift the open
 * interest of the quoted stock entry under the contract's code, when one exists.
 */
class FuturesAnswers implements Answers {
	private final StandinState state;

	FuturesAnswers(StandinState state) {
		this.state = state;
	}

	@Override
	public boolean answer(int systemNo, int functionId, FieldParser p, FieldParser r) throws TradeError {
		switch (functionId) {
		case 1500:
		case 1502:
			Set<String> exchanges = new LinkedHashSet<String>();
			for (Contract c : state.contracts.values()) {
				exchanges.add(c.exchange);
			}
			for (String e : exchanges) {
				nextRow(r);
				r.setField("futu_exch_type", e);
				r.setField(functionId == 1500 ? "futu_account" : "exch_status", functionId == 1500 ? FUTURES_ACCOUNT : "0");
			}
			return true;
		case 1501: {
			Contract c = contract(p);
			r.setField("contract_code", c.code);
			r.setField("contract_name", c.name);
			r.setField("futu_exch_type", c.exchange);
			r.setField("amount_per_hand", String.valueOf(c.multiplier));
			r.setField("pre_square_price", c.prevSettle.toPlainString());
			return true;
		}
		case 1503:
			for (Map.Entry<String, Long> e : state.futuresPositions.entrySet()) {
				String[] key = e.getKey().split(",");
				Contract c = state.contracts.get(key[0]);
				nextRow(r);
				r.setField("contract_code", c.code);
				r.setField("contract_name", c.name);
				r.setField("futu_exch_type", c.exchange);
				r.setField("fund_account", FUTURES_ACCOUNT);
				r.setField("entrust_bs", key[1]);
				r.setField("bs_name", "1".equals(key[1]) ? "买入" : "卖出");
				r.setField("current_amount", String.valueOf(e.getValue()));
				r.setField("enable_amount", String.valueOf(e.getValue()));
			}
			StandinState.titles(r, "contract_code", "合约", "bs_name", "买卖", "enable_amount", "可用");
			return true;
		case 1004:
			order(p, r);
			return true;
		case 1504:
		case 1505:
		case 1506:
		case 1507:
			for (FuturesOrder o : state.futuresOrders) {
				if (functionId >= 1506 && !"8".equals(o.status) || functionId % 2 == 1 && (o.date.compareTo(p.getString("begin_date")) < 0
						|| o.date.compareTo(p.getString("end_date")) > 0)) {
					continue;
				}
				nextRow(r);
				r.setField("entrust_no", String.valueOf(o.entrustNo));
				r.setField("contract_code", o.contract.code);
				r.setField("contract_name", o.contract.name);
				r.setField("futu_exch_type", o.contract.exchange);
				r.setField("fund_account", FUTURES_ACCOUNT);
				r.setField("entrust_bs", o.bs);
				r.setField("bs_name", "1".equals(o.bs) ? "买入" : "卖出");
				r.setField("entrust_price", o.price.toPlainString());
				r.setField("entrust_amount", String.valueOf(o.amount));
				r.setField("business_amount", String.valueOf("8".equals(o.status) ? o.amount : 0));
				r.setField("business_price", o.price.toPlainString());
				r.setField("entrust_status", o.status);
				r.setField("status_name", "2".equals(o.status) ? "已报" : "8".equals(o.status) ? "已成" : "已撤");
				r.setField("entrust_date", o.date);
			}
			StandinState.titles(r, "contract_code", "合约", "bs_name", "买卖", "entrust_price", "价格", "entrust_amount", "数量",
					"status_name", "状态", "entrust_no", "委托编号");
			return true;
		case 1005:
			for (FuturesOrder o : state.futuresOrders) {
				if (String.valueOf(o.entrustNo).equals(p.getString("entrust_no"))) {
					if (!"2".equals(o.status)) {
						throw new TradeError("-58", "该委托已成交或已撤单，不能撤单");
					}
					o.status = "6";
					state.futuresMargin = state.futuresMargin.subtract(o.margin);
					r.setField("entrust_no", String.valueOf(o.entrustNo));
					return true;
				}
			}
			throw new TradeError("-59", "委托不存在");
		case 1508:
			r.setField("fund_account", FUTURES_ACCOUNT);
			r.setField("current_balance", money2(state.futuresBalance));
			r.setField("enable_balance", money2(state.futuresBalance.subtract(state.futuresMargin)));
			r.setField("hold_margin", money2(state.futuresMargin));
			// the margin held against the balance, in percent
			r.setField("risk_degree", money2(state.futuresMargin.multiply(new BigDecimal(100)).divide(state.futuresBalance, 2, RoundingMode.HALF_UP)));
			StandinState.titles(r, "current_balance", "资金余额", "enable_balance", "可用资金", "hold_margin", "占用保证金", "risk_degree", "风险度");
			return true;
		default:
			return false;
		}
	}

	private Contract contract(FieldParser p) throws TradeError {
		String code = StandinState.first(p, "stock_code", "contract_code");
		Contract c = code == null ? null : state.contracts.get(code);
		if (c == null) {
			throw new TradeError("-101", "合约代码不存在");
		}
		return c;
	}

	/** A fill's lots opened (or, negative, closed) move the contract's quoted open interest. */
	private void openInterest(Contract c, long lots) {
		StandinState.Stock quoted = state.stocks.get(c.code);
		if (quoted != null) {
			quoted.openInterest += lots;
		}
	}

	private void order(FieldParser p, FieldParser r) throws TradeError {
		Contract c = contract(p);
		if (!c.exchange.equals(p.getString("key")) || !FUTURES_ACCOUNT.equals(p.getString("fund_account"))) {
			throw new TradeError("-102", "交易编码不存在");
		}
		String bs = p.getString("entrust_bs");
		if (!"1".equals(bs) && !"2".equals(bs)) {
			throw new TradeError("-52", "买卖方向错误");
		}
		BigDecimal price = decimal(p.getString("entrust_price"), BigDecimal.ZERO);
		long lots = decimal(p.getString("entrust_amount"), BigDecimal.ZERO).longValue();
		BigDecimal band = c.prevSettle.divide(BigDecimal.TEN);
		if (price.compareTo(c.prevSettle.add(band)) > 0 || price.compareTo(c.prevSettle.subtract(band)) < 0) {
			throw new TradeError("-54", "委托价格超出涨跌停范围");
		}
		if (lots <= 0) {
			throw new TradeError("-55", "委托数量错误");
		}
		BigDecimal margin = c.margin(price, lots);
		FuturesOrder o = new FuturesOrder();
		o.contract = c;
		o.bs = bs;
		o.price = price;
		o.amount = lots;
		o.date = StandinState.today();
		boolean fills = "1".equals(bs) ? price.compareTo(c.prevSettle) >= 0 : price.compareTo(c.prevSettle) <= 0;
		o.status = fills ? "8" : "2";
		if ("1".equals(p.getString("offset_flag"))) {
			if (margin.compareTo(state.futuresBalance.subtract(state.futuresMargin)) > 0) {
				throw new TradeError("-56", "可用资金不足");
			}
			state.futuresMargin = state.futuresMargin.add(margin);
			o.margin = fills ? BigDecimal.ZERO : margin;
			Long held = state.futuresPositions.get(c.code + "," + bs);
			if (fills) {
				state.futuresPositions.put(c.code + "," + bs, (held == null ? 0 : held) + lots);
				openInterest(c, lots);
			}
		} else {
			String key = c.code + "," + ("1".equals(bs) ? "2" : "1");
			Long held = state.futuresPositions.get(key);
			if (held == null || held < lots) {
				throw new TradeError("-57", "可平仓数量不足");
			}
			if (fills) {
				state.futuresMargin = state.futuresMargin.subtract(margin.min(state.futuresMargin));
				if (held == lots) {
					state.futuresPositions.remove(key);
				} else {
					state.futuresPositions.put(key, held - lots);
				}
				openInterest(c, -lots);
			}
		}
		o.entrustNo = state.nextEntrustNo++;
		state.futuresOrders.add(o);
		r.setField("entrust_no", String.valueOf(o.entrustNo));
		r.setField("enable_balance", money2(state.futuresBalance.subtract(state.futuresMargin)));
	}
}
