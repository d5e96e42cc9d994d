package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeStateEnum;

/**
 * The bank OTC product form: the product code (looked up once typed), its name, date, yield,
 * smallest purchase and risk level, the money and units available, and the amount; the product's
 * TA number, contract flag and text are kept unshown.  The available money is asked for at once.
 */
public class FundOTCEntrustView extends TradeEntrustMainView {

	public FundOTCEntrustView(Context context) {
		super(context);
		watchCode(addEditRow(TradeDateConstants.code, "产品代码", true));
		addEditRow(TradeDateConstants.name, "产品名称", false);
		addEditRow(TradeDateConstants.date, "产品期限", false);
		addEditRow(TradeDateConstants.yield, "预期收益率", false);
		addEditRow(TradeDateConstants.purchaseamountlable, "起购金额", false);
		addEditRow(TradeDateConstants.prodrisk_level, "风险等级", false);
		addEditRow(TradeDateConstants.available_funds, "可用资金", false);
		addEditRow(TradeDateConstants.available_shares, "可用份额", false);
		TextView amount = (TextView) addEditRow(TradeDateConstants.amount, "委托金额", true);
		addHiddenField(TradeDateConstants.prodta_no);
		addHiddenField(TradeDateConstants.econtract_flag);
		addHiddenField(TradeDateConstants.econtract_content);
		addHiddenField(TradeDateConstants.allot_no);
		addHiddenField(TradeDateConstants.mAmountLabel, "委托金额");
		// A subscription reads its amount under mAmountLabel, a redemption under amount: both hold it.
		amount.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				getInputView(TradeDateConstants.mAmountLabel).setText(s.toString());
			}
		});
		addSubmitButton("提交");
		post(new Runnable() {
			@Override
			public void run() {
				fireEvent(TradeStateEnum.QUERY_AVAILABLE_FUNDS);
			}
		});
	}

	/** The text field under key. */
	public TextView getInputView(TradeDateConstants key) {
		return (TextView) getFieldView(key);
	}
}
