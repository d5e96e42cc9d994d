/*
 * Lists option quotes in a sortable grid on top of AbstractBaseHListActivity, in one of two modes
 * chosen by the sort_option_type config value. Mode "0" uses a fixed column set and market, and
 * leaves item clicks and data requests to the base class. Any other value takes the market and
 * title from the intent, sends its own paged request, and opens the T-quote detail screen for the
 * clicked underlying. The mode field holds "0" until initColumnConfig reads the config.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;

public class StockOptionActivity extends AbstractBaseHListActivity {
	// 列表模式，取自配置项 sort_option_type
	private String sortOptionType = "0";

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		if (sortOptionType.equals("0")) {
			super.onListItemClick(l, v, position, id);
		} else {
			StockInfo info = new StockInfo();
			// The click is dropped when there is no adapter or the item at this id is not a
			// ResultSet, which keeps the cast below from failing.
			if (adapter == null || !(adapter.getItem((int) id) instanceof ResultSet)) {
				return;
			}
			ResultSet resultSet = (ResultSet) (adapter.getItem((int) id));
			info.setCodeInfo(resultSet.getStockItem());
			info.setName(resultSet.getFieldValue((byte) 1));
			Intent intent = new Intent();
			intent.putExtra("option_object_stock",info);
			// The market type travels with the stock so the detail screen requests quotes in the
			// same market.
			intent.putExtra("option_market_type", marketType);
			// The underlying is passed under "option_object_stock", the key
			// StockOptionDetailListActivity reads in onWellebexCreate.
			ActivityNavigator.navigateWithIntent(this, "1-35-1", intent);
		}
	}
	
	@Override
	protected void initColumnConfig() {
		sortOptionType = AppCore.getInstance().getConfig().getString("sort_option_type");	
		if (sortOptionType.equals("0")) {
			// columnTitles and columnSortIds each hold twelve entries, one per column in the same
			// order.
			columnTitles = new String[] { "名称", "最新", "涨跌", "涨幅", "昨收", "成交量",
					"今开", "最高", "最低", "昨结算", "到期时间", "行权价" };
			
			columnSortIds = new int[] { -1, 10049, 10050,
					10057, 10059,
					10051, 10048, 10053,
					10054, 10180, -1, -1 };
			
			requestFields = new byte[] { (byte) 1, (byte) 49, (byte) 2, (byte) 77, (byte) 50, (byte) 46,
					(byte) 47, (byte) 48, (byte) 117, (byte) 72 };
		
			displayFields = new byte[] { 0, 1, 2, 3, 4, 5, 6, 21, 22, 23, 24, 46, 47 };
			
			sortFieldId = 10058;
			listTitle = "期权行情";
			sortColumnIndex = 0;
			marketType = 28928;
			disableRefresh = true;
		} else {
			columnTitles = new String[] { "名称", "最新", "涨跌", "涨幅", "昨收", "成交量",
					"成交额", "最高", "最低", "振幅", "量比", "换手" };
			
			columnSortIds = new int[] { -1, 10049, 10050,
					10057, 10059, -1, 10067,
					10053, 10054, 10070,
					10060, 10122 };
			
			requestFields = new byte[] { (byte) 1, (byte) 49, (byte) 2, (byte) 50, (byte) 51, (byte) 47,
					(byte) 48, (byte) 7, (byte) 40, (byte) 41, (byte) 14,
					(byte) 12, (byte) 3, (byte) 93, (byte) 72 };
		
			displayFields = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12 };
			
			sortFieldId = 10057;
			
			sortColumnIndex = 3;
			
			Intent intent = super.getIntent();
			// The fallback 0X7100 decodes to 28928, the same value mode "0" hard-codes and the
			// detail screen uses when no market extra is given.
			marketType = intent.getIntExtra("market_type", Short
					.decode("0X7100").shortValue());
			listTitle = intent.getStringExtra("market_name");
			if (listTitle == null) {
				listTitle = "上海期权";
			}
			disableRefresh = false;
		}
		
	}
	
	@Override
	protected void requestData() {
		if (sortOptionType.equals("0")) {
			super.requestData();
		} else {
			// Any pending earlier request is cancelled before a new one goes out.
			NetworkSender.cancel(previousRequestId);
			// With market -1 and no code list there is nothing to request, so the adapter is
			// emptied and redrawn on the UI thread instead.
			if (marketType == -1
					&& (codeList == null || codeList.size() == 0)) {
				if (adapter != null) {
					adapter.setItemCount(0);
					runOnUiThread(new DataSetChangedRunnable(this));
				}
			} else {
				// Asks for pageSize + 1 rows from startIndex, sorted by sortFieldId and sortOrder,
				// and limited to codeList where one applies; the reply goes to the base class
				// handler.
				requestId = TradeRequests.sendBytesWithOptionalFundList(marketType, startIndex,
						(short) (pageSize + 1), sortFieldId, sortOrder, requestFields, codeList, handler);
			}
			
		}
	}
}
