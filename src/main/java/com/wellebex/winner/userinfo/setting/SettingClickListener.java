/*
 * One click handler serves every row of the system settings screen and picks its action by the
 * clicked view's id. Some rows call back into the activity for the update check, the text size
 * dialog or the reset warning. Others start another screen. The trade lock row opens a picker
 * built from the activity's interval labels.
 */
package com.wellebex.winner.userinfo.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.StringUtils;

class SettingClickListener implements View.OnClickListener {
	final SettingSystemActivity activity;

	SettingClickListener(SettingSystemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.TV_update:
			activity.checkUpdate();
			break;
		case R.id.SIV_trade_lock_time:
			new AlertDialog.Builder(activity).setItems(activity.timeIntervalLabels, new TradeIntervalClickListener(this)).show();
			break;

		case R.id.TV_text_size:
			activity.showTextSizeDialog();
			break;
		case R.id.FL_notice:
			// The visible toggle is flipped first. The stored flag is then flipped from its own
			// stored value and saved as the string true or false. The toast tells the user that
			// the change only takes effect after restarting the app.
			activity.noticeToggle.setChecked(!activity.noticeToggle.isChecked());
			if (AppCore.getInstance().getPreferences().getBoolean("is_common_notice_switch_open")) {
				AppCore.getInstance().getPreferences().put("is_common_notice_switch_open", "false");
			} else {
				AppCore.getInstance().getPreferences().put("is_common_notice_switch_open", "true");
			}
			StringUtils.showToast("修改成功，请退出程序，重新进入！");
			break;
		case R.id.SIV_address: // 修改服务器地址
			intent = new Intent(activity, AddressSelectActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.SIV_query_flow:
			intent = new Intent(activity, QueryFlowActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.SIV_about:
			intent = new Intent(activity, AboutActivity.class);
			activity.startActivity(intent);
			break;

		case R.id.TV_reset_data:
			activity.resetData();
			break;
		}
	}
}
