/*
 * Adds a three-field swap group under the inherited ETF order form. Both constructors build the
 * group after the superclass constructor, the getters hand back whatever is typed, and reset
 * clears the group after the superclass's own reset.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;

/**
 * The ETF share swap (股份换购) form: the ETF order form, with the stock given in swap, its account
 * and amount under it; reset clears both.
 */
public class TradeETFgufenhuangouView extends HsTradeNormalEntrustView {

	private EditText swapCodeEdit;
	private EditText swapAccountEdit;
	private EditText swapAmountEdit;

	public TradeETFgufenhuangouView(Context context) {
		super(context);
		initSwap();
	}

	public TradeETFgufenhuangouView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSwap();
	}

	/**
	 * Builds the code, account and amount fields into one vertical group, which is added to this
	 * view last, after everything the superclass built.
	 */
	private void initSwap() {
		LinearLayout swap = new LinearLayout(getContext());
		swap.setOrientation(LinearLayout.VERTICAL);
		swapCodeEdit = field("换购证券代码", InputType.TYPE_CLASS_NUMBER);
		swapAccountEdit = field("换购股东账号", InputType.TYPE_CLASS_TEXT);
		swapAmountEdit = field("换购数量", InputType.TYPE_CLASS_NUMBER);
		swap.addView(swapCodeEdit);
		swap.addView(swapAccountEdit);
		swap.addView(swapAmountEdit);
		addView(swap, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
	}

	/**
	 * The hint is the field's only label. The code and amount take digits, and the account takes
	 * text.
	 */
	private EditText field(String hint, int inputType) {
		EditText edit = new EditText(getContext());
		edit.setHint(hint);
		edit.setInputType(inputType);
		return edit;
	}

	/**
	 * Returns the raw typed text, untrimmed, and empty when nothing is typed.
	 */
	public String getSwapStockCode() {
		return swapCodeEdit.getText().toString();
	}

	public String getSwapStockAccount() {
		return swapAccountEdit.getText().toString();
	}

	public String getSwapAmount() {
		return swapAmountEdit.getText().toString();
	}

	@Override
	public void reset(boolean fullreset) {
		super.reset(fullreset);
		// The fields exist only once initSwap has run, after the superclass constructor. A reset
		// that comes earlier skips the clearing. Checking one field is enough because initSwap
		// sets all three together.
		if (swapCodeEdit != null) {
			swapCodeEdit.setText("");
			swapAccountEdit.setText("");
			swapAmountEdit.setText("");
		}
	}
}
