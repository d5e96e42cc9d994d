/*
 * Shows network traffic: the current session's total from NetworkSender, a cumulative total, and
 * the time of the last reset. The reset button is handled by FlowResetClickListener.
 */
package com.wellebex.winner.userinfo.setting;

import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

/**
 * 流量查询界面
 * 
 */
public class QueryFlowActivity extends UserInfoAbstractActivity {

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.query_flow_layout);
	}

	/*
	 * 初始化流量查询界面
	 */
	@Override
	protected void initData() {
		titleText.setText("流量查询");

		// Integer division truncates to whole kilobytes, so 5000 bytes shows as "4KB".
		String flow_current = (NetworkSender.getTotalFlow() / 1024) + "KB";

		// 流量历史，获得累计值
		AppCore app = AppCore.getInstance();
		// The cumulative figure is the stored "flow_history" plus the live session total. For
		// example, 10240 stored plus 2048 live gives "12KB".
		long flow_long_history = app.getPreferences().getLong(
				"flow_history")
				+ NetworkSender.getTotalFlow();
		String flow_history = (flow_long_history / 1024) + "KB";

		// 上次重置时间
		String pre_time = app.getPreferences().getString("flow_reset_time")
				.trim();

		((TextView) findViewById(R.id.TV_current_flow)).setText(flow_current);
		((TextView) findViewById(R.id.TV_history_flow)).setText(flow_history);
		((TextView) findViewById(R.id.TV_pre_time)).setText(pre_time);
	}

	/*
	 * 为界面控件添加监听器
	 */
	@Override
	protected void afterInit() {
		findViewById(R.id.BT_finish).setOnClickListener(
				new FlowResetClickListener(this));
	}

}
