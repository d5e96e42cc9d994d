/*
 * Home component that places a HomeIconView and handles its taps. attachTo builds the view with
 * this component as its item click listener. onClick opens, through JumpRouter, the WebParams
 * stored under home_event_data on the tapped view. Every onResume sends an HTTP request for icon
 * data, and HomeIconCallback receives the reply.
 */
package com.wellebex.winner.application.hsactivity.home.components.homeicon;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.home.components.HomeFunctionButtons;
import com.wellebex.winner.model.WebParams;
import com.wellebex.winner.navigation.JumpRouter;
import com.wellebex.winner.network.http.OkHttpUtil;
import com.wellebex.winner.userinfo.support.UserInfoUrls;

import java.util.HashMap;
import java.util.Map;

public class HomeIconComponent extends HomeFunctionButtons {
	HomeIconView iconView;
	
	public HomeIconComponent(Activity c, Handler handler) {
		super(c, handler);
	}

	@Override
	public void onPause() {

	}

	@Override
	public void attachTo(ViewGroup parent) {
		iconView = new HomeIconView(activity);
		iconView.setOnItemClickListener(this);
		iconView.setupViews();
		parent.addView(iconView);
	}



	@Override
	public void onPacketReceived(Packet data) {

	}

	@Override
	public void onResume() {
		// Refetches icon data on every resume.
		saveDefaultTradeType();
	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onClick(View v) {
		// The listener is only attached to views that createItemView tagged, so the tag is present
		// whenever this runs.
		JumpRouter.openMenuItem((WebParams)v.getTag(R.id.home_event_data), activity);
	}
	/**
	 * 通过HTTP请求首页图标数据，带上本地缓存的数据标志
	 */
	private void saveDefaultTradeType() {
		// Sends template "tzyj" and a data_flag header built from the cached home_icon_data_flag,
		// e.g. "app_menu_tzyj=0" when nothing is cached.
		Map<String, String> param = new HashMap<String, String>();
		param.put("template", "tzyj");
		Map<String, String> header = new HashMap<String, String>();
		header.put("data_flag", "app_menu_" + "tzyj" + "=" + AppCore.getInstance().getPushManager().getCache().getValue("home_icon_data_flag", "0"));
		OkHttpUtil.getWithHeaders(UserInfoUrls.HOME_ICON_URL, param, header, new HomeIconCallback(this));
	}
}
