/*
 * Part of the stand-in trade and quote server (see TradeQuoteServer): bank transfer. Transfer 500
 * ("transfer_direction" 1 bank to account, 2 account to bank) moves money between the account and
 * its one bank account; 501 lists that bank account.
 */
package standin;

import static standin.StandinState.BANK_NAME;
import static standin.StandinState.BANK_NO;
import static standin.StandinState.decimal;
import static standin.StandinState.money2;
import static standin.StandinState.now;
import static standin.StandinState.today;

import com.wellebex.sdk.comm.packet.base.FieldParser;

import standin.StandinState.Transfer;

import java.math.BigDecimal;

class BankAnswers implements Answers {
	private final StandinState state;

	BankAnswers(StandinState state) {
		this.state = state;
	}

	@Override
	public boolean answer(int systemNo, int functionId, FieldParser p, FieldParser r) throws TradeError {
		switch (functionId) {
		case 500:
			transfer(p, r);
			return true;
		case 501:
			r.setField("bank_no", BANK_NO);
			r.setField("bank_name", BANK_NAME);
			r.setField("money_type", "0");
			r.setField("bank_account", "6222000000000001");
			StandinState.titles(r, "bank_name", "银行名称", "bank_account", "银行账号");
			return true;
		default:
			return false;
		}
	}

	private void transfer(FieldParser p, FieldParser r) throws TradeError {
		if (!BANK_NO.equals(p.getString("bank_no"))) {
			throw new TradeError("-81", "银行不存在");
		}
		String fundPassword = p.getString("fund_password");
		String bankPassword = p.getString("bank_password");
		if ((fundPassword != null && !fundPassword.equals(state.password))
				|| (bankPassword != null && !bankPassword.equals(state.bankPassword))) {
			throw new TradeError("-62", "密码错误");
		}
		BigDecimal amount = decimal(p.getString("occur_balance"), null);
		if (amount == null || amount.signum() <= 0) {
			throw new TradeError("-82", "转账金额错误");
		}
		String direction = p.getString("transfer_direction");
		if ("1".equals(direction)) {
			if (amount.compareTo(state.bankBalance) > 0) {
				throw new TradeError("-83", "银行余额不足");
			}
			state.bankBalance = state.bankBalance.subtract(amount);
			state.balance = state.balance.add(amount);
		} else if ("2".equals(direction)) {
			if (amount.compareTo(state.enableBalance()) > 0) {
				throw new TradeError("-56", "可取资金不足");
			}
			state.balance = state.balance.subtract(amount);
			state.bankBalance = state.bankBalance.add(amount);
		} else {
			throw new TradeError("-84", "转账方向错误");
		}
		Transfer t = new Transfer();
		t.serialNo = state.transfers.size() + 1;
		t.direction = direction;
		t.balance = amount;
		t.date = today();
		t.time = now();
		state.transfers.add(t);
		r.setField("entrust_no", String.valueOf(t.serialNo));
		r.setField("serial_no", String.valueOf(t.serialNo));
		r.setField("occur_balance", money2(amount));
	}
}
