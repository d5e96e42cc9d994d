package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * The margin repay form: the market-price order form with the repay mode (自动还款, or the chosen
 * contracts: 指定合约还款), the contracts of the stock (28501, credit
 * type rz or rq) to choose from, the amount due and the amount to return.
 */
public class TradeMarginEntrustView extends TradeMarketEntrustView {

	private LinearLayout panel;
	private RadioGroup modeGroup;
	private Spinner compactSpinner;
	private TextView dueLabel;
	private TextView dueAmount;
	private TextView returnAmount;
	private TextView requiredLabel;
	private EntrustModeListener modeListener;
	private String creditType = "rz";
	private final List<String> compactIds = new ArrayList<String>();

	private final RadioGroup.OnCheckedChangeListener modeChanged = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			if (modeListener == null || checkedId < 0) {
				return;
			}
			// The pages add 自动还款 then 指定合约还款; their listeners take the chosen contracts as the first mode
			// (its contracts load) and the automatic repay as the second, which shows no contracts.
			if (checkedId == 1) {
				modeListener.onFirstModeChecked();
			} else {
				compactSpinner.setVisibility(GONE);
				modeListener.onSecondModeChecked();
			}
		}
	};

	private final Handler compactHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.obj instanceof Packet) {
				showCompacts(new FieldParser(((Packet) msg.obj).getData()));
			}
		}
	};

	public TradeMarginEntrustView(Context context) {
		super(context);
		initRepay();
	}

	public TradeMarginEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initRepay();
	}

	private void initRepay() {
		panel = new LinearLayout(getContext());
		panel.setOrientation(LinearLayout.VERTICAL);
		modeGroup = new RadioGroup(getContext());
		modeGroup.setOrientation(RadioGroup.HORIZONTAL);
		modeGroup.setOnCheckedChangeListener(modeChanged);
		compactSpinner = new Spinner(getContext());
		compactSpinner.setVisibility(GONE);
		LinearLayout dueRow = new LinearLayout(getContext());
		dueLabel = new TextView(getContext());
		dueAmount = new TextView(getContext());
		dueRow.addView(dueLabel);
		dueRow.addView(dueAmount);
		LinearLayout returnRow = new LinearLayout(getContext());
		requiredLabel = new TextView(getContext());
		returnAmount = new TextView(getContext());
		returnRow.addView(requiredLabel);
		returnRow.addView(returnAmount);
		panel.addView(modeGroup);
		panel.addView(compactSpinner);
		panel.addView(dueRow);
		panel.addView(returnRow);
		// Below the form's rows, not over them.
		((ViewGroup) getChildAt(0)).addView(panel);
		setDueVisible(false);
		setReturnAmountVisible(false);
		setRequiredAmountVisible(false);
	}

	// Repay modes, as the pages add them: 自动还款 (the first button), then 指定合约还款.

	public void addRepayMode(String label) {
		RadioButton mode = new RadioButton(getContext());
		mode.setText(label);
		mode.setId(modeGroup.getChildCount());
		modeGroup.addView(mode);
		if (modeGroup.getChildCount() == 1) {
			modeGroup.check(0);
		}
	}

	public void addMode(String label) {
		addRepayMode(label);
	}

	public void clearRepayModes() {
		modeGroup.setOnCheckedChangeListener(null);
		modeGroup.clearCheck();
		modeGroup.removeAllViews();
		modeGroup.setOnCheckedChangeListener(modeChanged);
	}

	public void clearModes() {
		clearRepayModes();
	}

	public void setRepayModeVisible(boolean visible) {
		modeGroup.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setModeGroupVisible(boolean visible) {
		setRepayModeVisible(visible);
	}

	public void setRepayModeListener(EntrustModeListener listener) {
		this.modeListener = listener;
	}

	public void setModeListener(EntrustModeListener listener) {
		setRepayModeListener(listener);
	}

	/** The listeners' second mode, the automatic repay: the first button added. */
	public boolean isSecondModeChecked() {
		return modeGroup.getCheckedRadioButtonId() == 0;
	}

	/** The automatic repay: the counter chooses the contracts. */
	public boolean isAutoRepay() {
		return isSecondModeChecked();
	}

	/** The kind of credit repaid: rz (financing) or rq (securities lending). */
	public void setCreditType(String creditType) {
		this.creditType = creditType;
	}

	public void setTradeType(String tradeType) {
		setCreditType(tradeType);
	}

	// The contracts of the stock.

	/** Asks for the stock's open contracts. */
	public void loadCompactList() {
		TradePacket query = new TradePacket(112, 28501);
		query.putParam("stock_code", getStockCode());
		query.putParam("compact_type", "rq".equals(creditType) ? "1" : "0");
		TradeRequests.sendTradeRequest(query, compactHandler, false);
	}

	public void showRepayList() {
		compactSpinner.setVisibility(VISIBLE);
		loadCompactList();
	}

	private void showCompacts(FieldParser compacts) {
		compactIds.clear();
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < compacts.getRowCount(); i++) {
			compacts.setIndex(i);
			compactIds.add(compacts.getString("compact_id"));
			labels.add(compacts.getString("compact_id") + "  " + compacts.getString("open_date") + "  "
					+ compacts.getString("real_compact_amount"));
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, labels);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		compactSpinner.setAdapter(adapter);
		compactSpinner.setVisibility(isAutoRepay() ? GONE : VISIBLE);
	}

	public String getSelectedCompactId() {
		int i = compactSpinner.getSelectedItemPosition();
		return i >= 0 && i < compactIds.size() ? compactIds.get(i) : null;
	}

	/** The chosen contract as the order's repay detail ("compact_id,amount"). */
	public String getRepayDetail() {
		String id = getSelectedCompactId();
		return id == null ? "" : id + "," + getAmount();
	}

	// The amounts.

	public void setDueVisible(boolean visible) {
		((View) dueLabel.getParent()).setVisibility(visible ? VISIBLE : GONE);
	}

	public void setDueLabel(String label) {
		dueLabel.setText(label);
	}

	public void setDueAmount(String amount) {
		dueAmount.setText(amount);
	}

	public void setReturnAmountVisible(boolean visible) {
		returnAmount.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setReturnAmount(String amount) {
		returnAmount.setText(amount);
	}

	public void setRequiredAmountVisible(boolean visible) {
		((View) requiredLabel.getParent()).setVisibility(visible ? VISIBLE : GONE);
	}

	public void setRequiredAmountLabel(String label) {
		requiredLabel.setText(label);
	}

	public void setEnableAmountLabel(String label) {
		setEnableLabel(label);
	}

	/** The quick amount buttons (a quarter, a third, a half, all) show or hide. */
	public void setQuickAmountVisible(boolean visible) {
		for (int id : new int[] { com.wellebex.stockwinner.dhzq.R.id.trade_one_four_btn, com.wellebex.stockwinner.dhzq.R.id.trade_one_third_btn,
				com.wellebex.stockwinner.dhzq.R.id.trade_half_btn, com.wellebex.stockwinner.dhzq.R.id.trade_all_btn }) {
			View button = findViewById(id);
			if (button != null) {
				button.setVisibility(visible ? VISIBLE : GONE);
			}
		}
	}
}
