/*
 * Routes chart messages to the StockDetailView by what code, using the message's Bundle to fill
 * the intraday or k-line header.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class StockDetailHandler extends Handler {
	StockDetailHandler(StockDetailView view) {
		super();
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 798:
			view.rightTabView.selectTabAt(0);
			break;
		case 987:
			// 展示分时图头部信息
			view.tabView.hideTabBar();
			view.fenshiHead.setVisibility(View.VISIBLE);
			view.updateFenshiHeader(msg.getData());
			break;
		// 988 and 9998 both hide both headers and bring back the tab bar, so whichever header was
		// showing is closed.
		case 988:
		case 9998:
			// 关闭头部信息
			view.tabView.showTabBar();
			view.fenshiHead.setVisibility(View.GONE);
			view.klineHead.setVisibility(View.GONE);
			break;
		case 989:
		case 9993:
			view.openLandscape();
			break;
		case 9997:
			// 展示k线头部信息
			view.tabView.hideTabBar();
			view.klineHead.setVisibility(View.VISIBLE);
			view.updateKlineHeader(msg.getData());
			break;
		default:
			break;
		}
	}

	final StockDetailView view;
}
