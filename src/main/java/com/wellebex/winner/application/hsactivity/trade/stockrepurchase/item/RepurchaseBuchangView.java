/*
 * A form view with rows for contract number, stock code and stock name, a two-choice supplement
 * spinner, price, amount and total rows, and a submit button. loadContract stores the wanted id
 * and sends a contract query. contractHandler, on the main thread, takes the first returned row
 * whose contract_id matches, or the first row when the id is null, fills the three contract rows
 * and keeps that row as contract. Click listeners set on the view go to the submit button, and
 * getContract hands out an empty Contract until a row has been shown.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;
import android.widget.Spinner;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.biz.trade.TradeDataPacket;
import com.wellebex.sdk.common.biz.packet.trade.repurchase.RepurchaseContractPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

import java.util.HashMap;
import java.util.Map;

/**
 * The form of a pledge contract's supplement: the contract (loaded by its id), the way to
 * supplement (stocks or cash) and the total; its buttons get the page's click listener.
 */
public class RepurchaseBuchangView extends TradeEntrustMainView {

	/** 0 supplements with stocks, 1 with cash. */
	public Spinner modeSpinner;
	/**
	 * Null until a matching reply arrives; getContract hides the null.
	 */
	private Contract contract;
	private final Button submitButton;
	/**
	 * Null means the first row of the reply is taken.
	 */
	private String contractId;

	private final Handler contractHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (!(msg.obj instanceof Packet)) {
				return;
			}
			Packet packet = (Packet) msg.obj;
			// An error reply only shows its message; the contract already shown stays.
			if (packet.getErrorNum() != 0) {
				StringUtils.showToast(getContext(), packet.getErrorInfo());
				return;
			}
			TradeDataPacket rows = new TradeDataPacket(packet.getData());
			// Stops at the first matching row; if no row matches, nothing changes and no message
			// is shown.
			for (int i = 0; i < rows.getRowCount(); i++) {
				rows.moveTo(i);
				if (contractId == null || contractId.equals(rows.getString("contract_id"))) {
					showContract(new Contract(rows));
					return;
				}
			}
		}
	};

	public RepurchaseBuchangView(Context context) {
		super(context);
		addEditRow(TradeDateConstants.allot_no, "合约编号", false);
		addEditRow(TradeDateConstants.code, "股票代码", false);
		addEditRow(TradeDateConstants.name, "股票名称", false);
		modeSpinner = addSpinnerRow(TradeDateConstants.type, "补仓方式", "补股票", "补现金");
		addEditRow(TradeDateConstants.price, "价格", true);
		addEditRow(TradeDateConstants.amount, "数量", true);
		addEditRow(TradeDateConstants.total, "补仓金额", true);
		submitButton = new Button(context);
		submitButton.setText("补仓");
		addView(submitButton);
	}

	/** Asks the open contracts and shows the one of contractId. */
	public void loadContract(String contractId) {
		this.contractId = contractId;
		RepurchaseContractPacket query = new RepurchaseContractPacket();
		// A config value of exactly "1" selects query type "33"; any other value, including none,
		// selects "32".
		query.setQueryType("1".equals(AppCore.getInstance().getConfigManager()
				.getConfig("trade_repurchase_repair_query_type")) ? "33" : "32");
		query.setExchangeType("");
		query.setStockAccount("");
		TradeRequests.sendRequestNoCheck(query, contractHandler);
	}

	private void showContract(Contract c) {
		contract = c;
		setFieldText(TradeDateConstants.allot_no, c.get("contract_id"));
		setFieldText(TradeDateConstants.code, c.get("stock_code"));
		setFieldText(TradeDateConstants.name, c.get("stock_name"));
	}

	public Contract getContract() {
		// Never returns null; an empty Contract returns "" from every getter.
		return contract == null ? new Contract(null) : contract;
	}

	public String getContractNo() {
		// Reads the text now in the contract-number row, not the stored contract.
		return getFieldText(TradeDateConstants.allot_no);
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		submitButton.setOnClickListener(l);
	}

	/** One pledge contract: its fields as the contract query gave them. */
	public static class Contract {
		private final Map<String, String> fields = new HashMap<String, String>();

		/**
		 * A null row gives an empty map; otherwise the thirteen named columns are copied from the
		 * row's current cursor, with null stored as "", so later cursor moves do not change this
		 * contract.
		 */
		Contract(TradeDataPacket row) {
			if (row != null) {
				for (String name : new String[] { "exchange_type", "stock_account", "serial_no", "entrust_date",
						"date_back", "contract_id", "fund_account", "back_balance", "entrust_no", "cash_account",
						"prod_code", "stock_code", "stock_name" }) {
					String value = row.getString(name);
					fields.put(name, value == null ? "" : value);
				}
			}
		}

		/**
		 * An unknown name also returns "".
		 */
		String get(String name) {
			String value = fields.get(name);
			return value == null ? "" : value;
		}

		public String getExchangeType() {
			return get("exchange_type");
		}

		public String getStockAccount() {
			return get("stock_account");
		}

		public String getSerialNo() {
			return get("serial_no");
		}

		public String getEntrustDate() {
			return get("entrust_date");
		}

		public String getDateBack() {
			return get("date_back");
		}

		public String getContractId() {
			return get("contract_id");
		}

		public String getFundAccount() {
			return get("fund_account");
		}

		public String getBackBalance() {
			return get("back_balance");
		}

		public String getEntrustNo() {
			return get("entrust_no");
		}

		public String getCashAccount() {
			return get("cash_account");
		}

		public String getProductCode() {
			return get("prod_code");
		}
	}
}
