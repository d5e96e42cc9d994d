/*
 * Opens the screen for a tapped query menu entry. It looks up the entry at the tapped position in
 * the page's list and, when enabled in config, logs an analytics event for some menu keys. It then
 * adds extras chosen by the key, plus the entry's url and name, and hands the key and intent to
 * TradeNavigator.
 */
package com.wellebex.winner.trade.query;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.trade.model.MenuEntry;
import com.tendcloud.tenddata.TCAgent;

class TradeQueryItemClickListener implements AdapterView.OnItemClickListener {

	final TradeQueryListPage page;

	TradeQueryItemClickListener(TradeQueryListPage page){
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes page.items directly, so that list must be the one the adapter
		// shows.
		MenuEntry entry = page.items.get(position);
		String menuId = entry.getKey();
		Intent intent = new Intent();

		// equals is called on the config value itself, so the config must return a non-null string
		// for this key.
		String talkingDataEnable = AppCore.getInstance().getConfigManager().getConfig("talkigdata_enable");
		if(talkingDataEnable.equals("1")){
			// 接入talkingData
			// 当日委托统计
			if(menuId.equals("1-21-4-9")){
				TCAgent.onEvent(page.getContext(), "200033", "当日委托");
			}
			// 当日成交统计
			else if(menuId.equals("1-21-4-10")){
				TCAgent.onEvent(page.getContext(), "200033", "当日成交");
			}
			// 资金流水查询选择
			else if(menuId.equals("1-21-4-8")){
				TCAgent.onEvent(page.getContext(), "200033", "资金流水查询");
			}
			// 历史委托查询选择
			else if(menuId.equals("1-21-4-11")){
				TCAgent.onEvent(page.getContext(), "200033", "历史委托");
			}
			// 历史成交查询选择
			else if(menuId.equals("1-21-4-12")){
				TCAgent.onEvent(page.getContext(), "200033", "历史成交");
			}
			// 市价委托页买入
			else if(menuId.equals("1-21-4-3")){
				TCAgent.onEvent(page.getContext(), "200034", "市价买入");
			}
			// 市价委托页卖出
			else if(menuId.equals("1-21-4-4")){
				TCAgent.onEvent(page.getContext(), "200034", "市价卖出");
			}
		}
		
		// Checked separately from the flag chain below; none of those keys equals this one.
		if("1-21-9-5-4".equals(menuId)){
			intent.putExtra("query_flag", "query_type");
		}
		// PurchaseRedeemFlag is true for 1-21-4-17 and false for 1-21-4-18 and 1-21-4-20;
		// 1-21-4-17-1 gets RengouFlag instead.
		if(menuId.equals("1-21-4-17")){
			intent.putExtra("PurchaseRedeemFlag", true);
		}else if(menuId.equals("1-21-4-18") || menuId.equals("1-21-4-20")){
			intent.putExtra("PurchaseRedeemFlag", false);
		}else if(menuId.equals("1-21-4-17-1")){
			intent.putExtra("RengouFlag", true);
		}

		// The url is sent only when it is present and non-empty; the name is always sent.
		if (entry.getUrl() != null && !entry.getUrl().equals("")) {
			intent.putExtra("url", entry.getUrl());
		}

		intent.putExtra("name", entry.getName());

		TradeNavigator.navigateWithIntent(page.getContext(), menuId, intent);
	}

}
