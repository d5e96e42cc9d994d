/*
 * Part of the stand-in trade and quote server (see TradeQuoteServer): stock options. 9001 the
 * client's option account (on the Shanghai market), 9005 an option order on it: a contract the
 * quotes list (the options market, code type 0x7xxx), whole contracts at a limit within a tenth of
 * the contract's last price either way; it waits, reported, until cancelled. 9012 the day's option
 * orders (action_in 1: those that may still be cancelled), 9016 a cancel by entrust number. 9002 the
 * option asked (none named: every option kept), its name and last price from its quote.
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
		case 9002:
			for (StandinState.Option o : state.options.values()) {
				String code = p.getString("option_code");
				if (code == null || code.length() == 0 || code.equals(o.stock.code)) {
					StandinState.nextRow(r);
					r.setField("option_code", o.stock.code);
					r.setField("option_name", o.stock.name);
					r.setField("stock_code", o.object);
					r.setField("exercise_price", money3(o.strike));
					r.setField("last_price", money3(o.stock.last));
				}
			}
			StandinState.titles(r, "option_code", "期权代码", "option_name", "期权名称", "stock_code", "标的代码",
					"exercise_price", "行权价", "last_price", "最新价");
			return true;
		case 9005:
			entrust(p, r);
			return true;
		case 9012:
			for (String[] o : orders) {
				if ("1".equals(p.getString("action_in")) && !"2".equals(o[7])) {
					continue;
				}
				StandinState.nextRow(r);
				for (int i = 0; i < ORDER_FIELDS.length; i++) {
					r.setField(ORDER_FIELDS[i], o[i]);
				}
				r.setField("entrust_bs_name", "1".equals(o[4]) ? "买入" : "卖出");
				r.setField("status_name", "2".equals(o[7]) ? "已报" : "已撤");
			}
			StandinState.titles(r, "entrust_no", "委托编号", "option_code", "期权代码", "entrust_bs_name", "买卖",
					"entrust_price", "委托价格", "entrust_amount", "委托数量", "status_name", "状态");
			return true;
		case 9016:
			for (String[] o : orders) {
				if (o[0].equals(p.getString("entrust_no"))) {
					if (!"2".equals(o[7])) {
						throw new TradeError("-58", "该委托已撤单，不能撤单");
					}
					o[7] = "6";
					r.setField("entrust_no", o[0]);
					return true;
				}
			}
			throw new TradeError("-59", "委托不存在");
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
		String no = String.valueOf(state.nextEntrustNo++);
		orders.add(new String[] {no, p.getString("option_account"), "1", option.code, p.getString("entrust_bs"),
				money3(price), amount.toPlainString(), "2"});
		r.setField("entrust_no", no);
	}

	/** The option orders, their fields in ORDER_FIELDS' order (entrust_status 2 reported, 6 cancelled). */
	private final java.util.List<String[]> orders = new java.util.ArrayList<String[]>();
	private static final String[] ORDER_FIELDS = {"entrust_no", "option_account", "exchange_type", "option_code", "entrust_bs",
			"entrust_price", "entrust_amount", "entrust_status"};

	private static String money3(BigDecimal v) {
		return v.setScale(3, java.math.RoundingMode.HALF_UP).toPlainString();
	}
}
