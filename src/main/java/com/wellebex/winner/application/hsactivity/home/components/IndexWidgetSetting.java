/*
 * Lets the user edit the stocks shown as home indexes, kept as the comma-separated "home_indexs"
 * config entry. When the list is empty, onResume fills stocks and codes from that entry, then
 * sends one batch quote request whose replies go to resultHandler. A new intent carrying
 * "stock_key" replaces the row at selectedIndex. onPause writes the list back to the config, so
 * edits last across visits. stocks and codes are parallel lists and must stay aligned by index.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.widget.ItemChangeListener;
import com.wellebex.winner.application.widget.ItemEditListener;
import com.wellebex.winner.application.widget.ListViewInterceptor;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade2.TradeNoOpListener;

import java.util.ArrayList;
import java.util.List;

public class IndexWidgetSetting extends AbstractActivity {

	/**
	 * Passed unchanged with every batch quote request sent from this screen.
	 */
	public static byte[] requestFlags = new byte[] {
		1
	};

	int selectedIndex;

	ListViewInterceptor stockList;
	IndexStockAdapter stockAdapter = null;

	List<StockInfo> stocks;
	int requestId;

	private List<StockItem> codes;

	/** The stock search keyboard of the title bar's search button: the stock chosen replaces the selected row. */
	MySoftKeyBoard softKeyBoard;

	private Handler resultHandler = new QuoteResultHandler(this);
	private ItemEditListener editListener = new EditListener(this);
	private ItemChangeListener itemChangeListener = new IndexItemChangeListener(
			this);

	private void loadStocks() {
		// Only an empty list is loaded, so later resumes keep the edited rows instead of appending
		// a second copy.
		if (stocks.size() == 0) {
			String st = AppCore.getInstance().getConfigManager()
					.getConfig("home_indexs");
			String[] stArray = st.split(",");
			for (String aStArray: stArray) {
                StockItem item = StringUtils.parseStockItem(aStArray);
                StockInfo stock = new StockInfo();
                stock.setCodeInfo(item);
                // An entry that fails to parse is left out of both lists together, which keeps
                // stocks and codes aligned by index.
                if (item != null) {
                    stocks.add(stock);
                    codes.add(item);
                }
            }
		}
	}
	
	private void requestQuotes() {
		try {
			// The progress dialog appears only when there are codes, but the request is sent
			// either way. Any exception is printed and swallowed.
			if (codes.size()!=0) {
				showProgressDialog();
			}
			requestId = TradeRequests.sendBatchBytesChecked(codes, requestFlags,
					null, resultHandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "首页设置";
	}

	@Override
	protected boolean initTitleBar() {
		boolean created = super.initTitleBar();
		if (searchButton != null) {
			searchButton.setImageResource(R.drawable.home_title_search);
			searchButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					handleRightHomeButton();
				}
			});
		}
		return created;
	}

	@Override
	public void handleRightHomeButton() {
		// The keyboard is built once and reused on later presses. Picking a stock there opens its
		// detail or index screen.
		if (softKeyBoard == null) {
			softKeyBoard = new MySoftKeyBoard(this, 1, new TradeNoOpListener() {
				@Override
				public void onPrepare(Activity activity, StockInfo stock) {
					ActivityNavigator.openStockDetailOrIndex(activity, stock);
				}
			});
		}
		if (!softKeyBoard.isShowing()) {
			softKeyBoard.show();
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.index_widget_setting);
		stockList = (ListViewInterceptor) findViewById(R.id.edit_mystock_list);
		stockAdapter = new IndexStockAdapter(this);
		stocks = new ArrayList<StockInfo>();
		codes = new ArrayList<StockItem>();
		stockList.setItemEditListener(editListener);
		stockList.setItemChangeListener(itemChangeListener);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.d("onNewIntent", "onNewIntent");
		StockInfo stock = (StockInfo) intent.getSerializableExtra("stock_key");
		if (stock != null) {
			// The range check leaves both lists untouched when selectedIndex points past the end,
			// as with an empty list.
			if (selectedIndex >= 0 && stocks.size()>0 && stocks.size() > selectedIndex) {
				stocks.set(selectedIndex, stock);
				codes.set(selectedIndex, StringUtils.parseStockItem(stock.getCodeType() + "-" + stock.getCode()));
				stockAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < stocks.size(); i++) {
			StockInfo stock = stocks.get(i);
			if (stock != null) {
				String code = stock.getCode();
				sb.append(stock.getCodeType()).append("-").append(code);
				// Inside the loop i is always below the size, so every entry, the last included,
				// gets a comma: two stocks give "1-600000,2-000001,". split drops the trailing
				// empty piece when loadStocks reads the entry back.
				if (i < stocks.size()) {
					sb.append(",");
				}
			}
		}
		getWinnerApplication().getConfigManager().setConfig("home_indexs",
				sb.toString());
	}
	


	@Override
	protected void onResume() {
		super.onResume();
		headerView.setVisibility(View.GONE);
		loadStocks();
		requestQuotes();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

}
