package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.view.View;

import com.wellebex.winner.application.base.viewImpl.TradeView.OnItemActionListener;

/**
 * 综合查询 of the OTC home's grid: its sub menu (委托查询, 成交查询) opens, or closes when open.
 */
class TradeGridItemListener implements OnItemActionListener {
	final OtcHomeActivity activity;

	TradeGridItemListener(OtcHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemAction() {
		activity.subMenuLayout.setVisibility(activity.subMenuLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
