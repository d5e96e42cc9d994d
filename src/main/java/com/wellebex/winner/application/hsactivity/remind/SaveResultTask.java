/*
 * Runs on the UI thread after a save or cancel reply succeeds. It picks the toast text, closes the
 * popup, re-queries the remind list, then clears the form's check boxes and moves focus back to
 * the up-price field.
 */
package com.wellebex.winner.application.hsactivity.remind;

import com.wellebex.winner.navigation.StringUtils;

class SaveResultTask implements Runnable {
	final StockRemindHandler handler;

	SaveResultTask(StockRemindHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		if (handler.activity.isNewRemind)
			StringUtils.showToast("提醒取消成功");
		else {
			// This check runs before requestRemindList below, so it sees the reminds as they stood
			// before this save.
			if (handler.activity.hasRemindFor(handler.activity.currentStock.getCode())) {
				StringUtils.showToast("提醒修改成功");
			} else {
				StringUtils.showToast("提醒设置成功");
			}
		}
		handler.activity.popupWindow2.dismiss();
		handler.activity.remindHelper.clear();
		handler.activity.requestRemindList();
		handler.activity.riseUpCheck.setChecked(false);
		handler.activity.riseDownCheck.setChecked(false);
		handler.activity.percentOpenCheck.setChecked(false);
		handler.activity.switchFocus(handler.activity.riseUpEdit);
	}
}
