/*
 * Part of the stand-in trade and quote server (see TradeQuoteServer): bank transfer and the
 * client's several fund accounts. Transfer 500 ("transfer_direction" 1 bank to account, 2 account
 * to bank) moves money between the account and its one bank account (3 asks the bank's balance);
 * 501 lists that bank account. 9602 lists the client (name, number) with its fund accounts (main
 * and slave), 9603 moves money between them and 9604 lists today's money movements.
 */
package standin;

import static standin.StandinState.BANK_NAME;
import static standin.StandinState.BANK_NO;
import static standin.StandinState.FUND_ACCOUNT;
import static standin.StandinState.SLAVE_ACCOUNT;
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
		case 9602:
			String[][] accounts = { { FUND_ACCOUNT, "1", money2(state.enableBalance()) }, { SLAVE_ACCOUNT, "0", money2(state.slaveBalance) } };
			for (String[] a : accounts) {
				StandinState.nextRow(r);
				r.setField("fund_account", a[0]);
				r.setField("account_code", a[0]);
				r.setField("main_flag", a[1]);
				r.setField("bank_name", BANK_NAME);
				r.setField("money_type", "0");
				r.setField("current_balance", a[2]);
				r.setField("enable_balance", a[2]);
				r.setField("collect_balance", "1".equals(a[1]) ? "0.00" : a[2]);
				r.setField("client_name", StandinState.CLIENT_NAME);
				r.setField("client_number", FUND_ACCOUNT);
				r.setField("client_status", "0");
				r.setField("bank_no", BANK_NO);
			}
			StandinState.titles(r, "fund_account", "资金账号", "enable_balance", "可用资金", "collect_balance", "可归集");
			return true;
		case 9603:
			between(p, r);
			return true;
		case 9604:
			for (Transfer t : state.transfers) {
				StandinState.nextRow(r);
				r.setField("serial_no", String.valueOf(t.serialNo));
				r.setField("business_name", "1".equals(t.direction) ? "银行转入" : "2".equals(t.direction) ? "转出银行" : "账户划转");
				r.setField("occur_balance", money2(t.balance));
				r.setField("init_date", t.date);
				r.setField("curr_time", t.time);
			}
			StandinState.titles(r, "business_name", "业务", "occur_balance", "金额", "curr_time", "时间");
			return true;
		default:
			return false;
		}
	}

	/** Moves money between the main and the slave account ("out_account" to "in_account"). */
	private void between(FieldParser p, FieldParser r) throws TradeError {
		String out = p.getString("out_account");
		String in = p.getString("in_account");
		BigDecimal amount = decimal(p.getString("occur_balance"), null);
		if (amount == null || amount.signum() <= 0) {
			throw new TradeError("-82", "划转金额错误");
		}
		if (FUND_ACCOUNT.equals(out) && SLAVE_ACCOUNT.equals(in)) {
			if (amount.compareTo(state.enableBalance()) > 0) {
				throw new TradeError("-56", "可用资金不足");
			}
			state.balance = state.balance.subtract(amount);
			state.slaveBalance = state.slaveBalance.add(amount);
		} else if (SLAVE_ACCOUNT.equals(out) && FUND_ACCOUNT.equals(in)) {
			if (amount.compareTo(state.slaveBalance) > 0) {
				throw new TradeError("-56", "可用资金不足");
			}
			state.slaveBalance = state.slaveBalance.subtract(amount);
			state.balance = state.balance.add(amount);
		} else {
			throw new TradeError("-85", "账户不存在");
		}
		r.setField("serial_no", String.valueOf(record("3", amount)));
		r.setField("result_info", "");
	}

	private int record(String direction, BigDecimal amount) {
		Transfer t = new Transfer();
		t.serialNo = state.transfers.size() + 1;
		t.direction = direction;
		t.balance = amount;
		t.date = today();
		t.time = now();
		state.transfers.add(t);
		return t.serialNo;
	}

	private void transfer(FieldParser p, FieldParser r) throws TradeError {
		if (!BANK_NO.equals(p.getString("bank_no"))) {
			throw new TradeError("-81", "银行不存在");
		}
		String fundPassword = p.getString("fund_password");
		String bankPassword = p.getString("bank_password");
		if ((fundPassword != null && !fundPassword.equals(state.passwords.get("2")))
				|| (bankPassword != null && !bankPassword.equals(state.bankPassword))) {
			throw new TradeError("-62", "密码错误");
		}
		if ("3".equals(p.getString("transfer_direction"))) {
			r.setField("enable_balance", money2(state.bankBalance));
			return;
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
		int serialNo = record(direction, amount);
		r.setField("entrust_no", String.valueOf(serialNo));
		r.setField("serial_no", String.valueOf(serialNo));
		r.setField("occur_balance", money2(amount));
	}
}
