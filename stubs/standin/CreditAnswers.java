/*
 * Part of the stand-in trade and quote server (see TradeQuoteServer): credit (margin) trading.
 * 702 how many shares the financing line buys at a price, 703 how many shares the broker lends
 * for a short sale, 704 a credit order (entrust_type 6 a margin buy, 7 a short sale), 724 a
 * collateral transfer (entrust_type 1 into the credit account, 2 back), 725 the stock account a
 * stock's collateral moves from. A credit order fills at
 * once at the stock's last price; a limit that does not reach it is refused.
 */
package standin;

import static standin.StandinState.decimal;
import static standin.StandinState.money2;
import static standin.StandinState.nextRow;
import static standin.StandinState.now;
import static standin.StandinState.stockAccount;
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
		default:
			return false;
		}
	}

	/** The order's price: the limit it names (entrust_prop 0), else the last price. */
	private static BigDecimal price(FieldParser p, Stock s) {
		BigDecimal price = "0".equals(p.getString("entrust_prop")) ? decimal(p.getString("entrust_price"), null) : s.last;
		return price == null || price.signum() <= 0 ? s.last : price;
	}

	private void entrust(FieldParser p, FieldParser r) throws TradeError {
		Stock s = state.stock(p);
		String type = p.getString("entrust_type");
		String bs = p.getString("entrust_bs");
		boolean buy = "6".equals(type) && "1".equals(bs);
		if (!buy && !("7".equals(type) && "2".equals(bs))) {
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
		if (buy && value.compareTo(state.financeQuota.subtract(state.financeDebt)) > 0) {
			throw new TradeError("-91", "融资额度不足");
		}
		if (!buy && (lent == null || lent < amount)) {
			throw new TradeError("-92", "可融券数量不足");
		}
		if (buy) {
			Holding h = state.holdings.get(s.code);
			if (h == null) {
				h = new Holding();
				state.holdings.put(s.code, h);
			}
			BigDecimal total = h.cost.multiply(BigDecimal.valueOf(h.amount)).add(value);
			h.amount += amount;
			h.cost = total.divide(BigDecimal.valueOf(h.amount), 3, RoundingMode.HALF_UP);
			state.financeDebt = state.financeDebt.add(value);
		} else {
			state.lendable.put(s.code, lent - amount);
			Long owed = state.shortDebts.get(s.code);
			state.shortDebts.put(s.code, (owed == null ? 0 : owed) + amount);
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
}
