/*
 * Part of the stand-in trade and quote server (see TradeQuoteServer): the OTC (counter) products.
 * A product by code 10400 (all of them without one), the client's OTC account 10450, the shares
 * held 10451, the risk match 10600, a purchase by money 10412 and the purchases 10452.
 */
package standin;

import static standin.StandinState.FUND_ACCOUNT;
import static standin.StandinState.decimal;
import static standin.StandinState.money2;
import static standin.StandinState.nextRow;
import static standin.StandinState.titles;
import static standin.StandinState.today;

import com.wellebex.sdk.comm.packet.base.FieldParser;

import standin.StandinState.OtcOrder;
import standin.StandinState.OtcProduct;

import java.math.BigDecimal;

class OtcAnswers implements Answers {
	private final StandinState state;

	OtcAnswers(StandinState state) {
		this.state = state;
	}

	@Override
	public boolean answer(int systemNo, int functionId, FieldParser p, FieldParser r) throws TradeError {
		String code = p.getString("prod_code");
		switch (functionId) {
		case 10400:
		case 10451:
			for (OtcProduct o : state.otcProducts.values()) {
				if (code == null || code.length() == 0 || code.equals(o.code)) {
					nextRow(r);
					r.setField("prod_code", o.code);
					r.setField("prod_name", o.name);
					r.setField("nav", o.nav.toPlainString());
					r.setField("min_share", o.minShare.toPlainString());
					r.setField("prodrisk_level", String.valueOf(o.riskLevel));
					r.setField("econtract_flag", "0");
					r.setField("enable_amount", o.shares.toPlainString());
				}
			}
			titles(r, "prod_code", "产品代码", "prod_name", "产品名称", "nav", "净值", "enable_amount", "可用份额");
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
		case 10412:
			OtcProduct o = state.otcProducts.get(code);
			BigDecimal money = decimal(p.getString("entrust_balance"), BigDecimal.ZERO);
			if (o == null) {
				throw new TradeError("-1", "无此产品代码");
			}
			if (money.compareTo(o.minShare) < 0 || money.compareTo(state.balance) > 0) {
				throw new TradeError("-1", "委托金额须在" + o.minShare.toPlainString() + "与可用资金之间");
			}
			state.balance = state.balance.subtract(money);
			OtcOrder order = new OtcOrder();
			order.entrustNo = state.nextEntrustNo++;
			order.product = o;
			order.balance = money;
			order.date = today();
			state.otcOrders.add(order);
			r.setField("entrust_no", String.valueOf(order.entrustNo));
			return true;
		case 10452:
			for (OtcOrder d : state.otcOrders) {
				nextRow(r);
				r.setField("prod_code", d.product.code);
				r.setField("prod_name", d.product.name);
				r.setField("entrust_balance", money2(d.balance));
				r.setField("entrust_date", d.date);
				r.setField("allot_no", String.valueOf(d.entrustNo));
			}
			titles(r, "prod_code", "产品代码", "prod_name", "产品名称", "entrust_balance", "委托金额", "entrust_date", "委托日期");
			return true;
		default:
			return false;
		}
	}
}
