/*
 * Part of the stand-in trade and quote server (see TradeQuoteServer): stock options. 9001 the
 * client's option account (on the Shanghai market), 9005 an option order on it: a contract the
 * quotes list (the options market, code type 0x7xxx), whole contracts at a limit within a tenth of
 * the contract's last price either way.
 */
package standin;

import static standin.StandinState.decimal;
import static standin.StandinState.stockAccount;

import com.wellebex.sdk.comm.packet.base.FieldParser;

import java.math.BigDecimal;

class OptionAnswers implements Answers {
	private final StandinState state;

	OptionAnswers(StandinState state) {
		this.state = state;
	}

	@Override
	public boolean answer(int systemNo, int functionId, FieldParser p, FieldParser r) throws TradeError {
		switch (functionId) {
		case 9001:
			r.setField("option_account", "9" + state.account);
			r.setField("exchange_type", "1");
			r.setField("stock_account", stockAccount("1"));
			return true;
		case 9005:
			entrust(p, r);
			return true;
		default:
			return false;
		}
	}

	private void entrust(FieldParser p, FieldParser r) throws TradeError {
		if (!("9" + state.account).equals(p.getString("option_account"))) {
			throw new TradeError("-85", "期权账户不存在");
		}
		StandinState.Stock option = state.stocks.get(p.getString("option_code"));
		if (option == null || (option.codeType & 0xf000) != 0x7000) {
			throw new TradeError("-51", "期权代码不存在");
		}
		BigDecimal last = option.last;
		if (!"1".equals(p.getString("entrust_bs")) && !"2".equals(p.getString("entrust_bs"))) {
			throw new TradeError("-52", "买卖方向错误");
		}
		BigDecimal amount = decimal(p.getString("entrust_amount"), BigDecimal.ZERO);
		if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 0) {
			throw new TradeError("-55", "委托数量错误");
		}
		BigDecimal price = decimal(p.getString("entrust_price"), BigDecimal.ZERO);
		BigDecimal band = last.divide(BigDecimal.TEN);
		if (price.compareTo(last.subtract(band)) < 0 || price.compareTo(last.add(band)) > 0) {
			throw new TradeError("-54", "委托价格超出涨跌停范围");
		}
		r.setField("entrust_no", String.valueOf(state.nextEntrustNo++));
	}
}
