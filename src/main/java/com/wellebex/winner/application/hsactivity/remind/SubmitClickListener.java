/*
 * Checks the reminder form and sends it through sendRemind. It first marks the request m when the
 * list has a row with the same code and market, else a; then each ticked box needs non-empty text
 * that passes its check, and a failure shows a toast and stops. Nothing is sent unless a box is
 * ticked.
 */
package com.wellebex.winner.application.hsactivity.remind;

import android.text.TextUtils;
import android.view.View;

import com.wellebex.winner.navigation.NumberParser;
import com.wellebex.winner.navigation.StringUtils;

/**
 * 提交提醒设置
 * 
 */
class SubmitClickListener implements View.OnClickListener {

	final StockRemindActivity activity;

	SubmitClickListener(StockRemindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final StockRemindActivity act = this.activity;
		act.popupWindow2.dismiss();
		String optType = "a";
		if (act.resultSet != null) {
			act.resultSet.beforeFirst();
			while (act.resultSet.next()) {
				if (act.currentStock.getStockCode().equals(
						act.resultSet.getStockCode())
						&& String.valueOf(
								act.currentStock.getMarketType()).equals(
								act.resultSet.getMarketType())) {
					optType = "m";
					break;
				}
			}
		}
		boolean upAlarm = act.riseUpCheck.isChecked();
		String upPrice = "";
		if (upAlarm) {
			upPrice = act.riseUpEdit.getText().toString();
			if (TextUtils.isEmpty(upPrice)) {
				StringUtils.showToast("涨到价格输入为空, 若不需要请关闭");
				return;
			}
			// The rise-to price must exceed the new price: at 10.00, 10 is refused and 10.01
			// accepted; unparseable text reads as 0 and is refused too.
			if (act.currentStock.getNewPrice() >= NumberParser.parseFloat(upPrice, 0)) {
				StringUtils.showToast("涨到价格必须大于当前最新价");
				return;
			}
		}
		boolean downAlarm = act.riseDownCheck.isChecked();
		String downPrice = "";
		if (downAlarm) {
			downPrice = act.riseDownEdit.getText().toString();
			if (TextUtils.isEmpty(downPrice)) {
				StringUtils.showToast("跌到价格输入为空, 若不需要请关闭");
				return;
			}
			// Zero, or unparseable text read as 0, is refused before the price check.
			if (NumberParser.parseFloat(downPrice, 0) == 0) {
				StringUtils.showToast("下跌价不能填0");
				return;
			}
			if (act.currentStock.getNewPrice() <= NumberParser
							.parseFloat(downPrice, 0)) {
				StringUtils.showToast("跌到价格必须小于当前最新价");
				return;
			}
		}
		boolean percentAlarm = act.percentOpenCheck
				.isChecked();
		String percent = "";
		if (percentAlarm) {
			percent = act.risePercentEdit.getText()
					.toString();
			if (TextUtils.isEmpty(percent)) {
				StringUtils.showToast("日涨跌幅输入为空, 若不需要请关闭");
				return;
			}
			// Only zero is refused, so -3 is accepted.
			if (Math.abs(NumberParser.parseFloat(
					percent, 0)) == 0) {
				StringUtils.showToast("日涨跌幅不能为0");
				return;
			}
		}

		if (!upAlarm && !downAlarm && !percentAlarm) {
			act.showToast("请勾选设置项");
		} else {
			// Cleared so sendRemind picks the function id from whether the list holds this code.
			act.isNewRemind = false;
			act.sendRemind(act.currentStock
					.getStockCode(), String
					.valueOf(act.currentStock.getMarketType()),
					act.currentStock.getStockName(), optType,
					upAlarm ? "1" : "0", upPrice,
					downAlarm ? "1" : "0", downPrice,
					percentAlarm ? "1" : "0",
					percent);
		}
	}
}
