/*
 * Watches the code input of HsTradeNormalEntrustView and drives lookups. A change right after a
 * lone minus sign (resetFlag) is skipped once. Text equal to the chosen stock's name only hides
 * the suggestions. Other text of at most priceScale characters sends a query, or resets the form
 * when empty.
 */
package com.wellebex.winner.trade.views;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.widget.TextChangedListener;

class InputWatcher implements TextChangedListener {

	final HsTradeNormalEntrustView owner;

	InputWatcher(HsTradeNormalEntrustView o) {
		super();
		owner = o;
	}

	/**
	 * 输入框内容发生变化的监听函数，当内容发生变化时，如果输入的单元为合法内容，
	 * 则向服务器发送查询请求，否则不处理
	 */
	@Override
	public void onTextChanged(CharSequence digits) {
		if (owner.resetFlag) {
			owner.resetFlag = false;
		} else {
			if (!owner.updating
					&& (owner.stockInfo == null || !owner.stockInfo.getName().equals(
							digits.toString()))) {
				// Longer text is ignored; at exactly priceScale characters the form is reset and
				// suggestions hidden before querying, while shorter text gets a quarter-screen
				// drop-down.
				if (digits.toString().trim().length() <= owner.priceScale) {
					if (digits.length() == owner.priceScale) {
						owner.queryFlag = true;
						owner.codeInput.setAdapter(null);
						owner.codeInput.setDropDownHeight(0);
						owner.reset(false);
						owner.currentCode = "";
					} else {
						owner.codeInput.setDropDownHeight(AppCore.screenHeight / 4);
					}
					if (digits.length() > 0) {
						owner.sendRequest(digits);
					} else {
						owner.reset(false);
					}
					if (owner.listener != null) {
						owner.listener.onReset();
					}
				}
			} else {
				owner.queryFlag = true;
				owner.codeInput.setAdapter(null);
				owner.codeInput.setDropDownHeight(0);
			}
		}
	}
}
