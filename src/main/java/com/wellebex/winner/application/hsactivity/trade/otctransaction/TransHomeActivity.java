/*
 * Home screen of the OTC trade section. On creation it sets the layout, wires the list and builds
 * a six-entry function grid into mainLayout. It then sends a 5003/397 query whose reply goes to
 * HomeHandler, and onRestart sends the same query again. List row taps go to
 * HomeItemClickListener, which is built with this activity when the instance is created.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Bundle;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeTopGridView;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.model.FunctionItem;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.List;

public class TransHomeActivity extends TradeAbstractActivity {

	private LinearLayout mainLayout;
	PullToRefreshListView listView;
	FieldParser request;
	com.wellebex.winner.application.hsactivity.trade.otctransaction.view.OtcHomeView homeView;

	/**
	 * Created at construction, so it already exists when initViews attaches it to the list.
	 */
	AdapterView.OnItemClickListener itemClickListener = new HomeItemClickListener(this);

	public void initViews() {
		mainLayout = (LinearLayout) findViewById(R.id.main_layout);
		listView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_listview);
		listView.setOnItemClickListener(itemClickListener);
		// Pull-to-refresh is off, so the list is filled by requestData during creation and again
		// on coming back (onRestart), as after an order.
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		requestData();
	}

	public void requestData() {
		// Each call builds and sends a new parser with no fields set.
		FieldParser parser = new FieldParser(5003, 397);
		TradeRequests.sendRequestNoCheck(parser, handler);
	}

	/**
	 * A field initializer runs at construction, before onWellebexCreate, so handler is non-null
	 * when requestData sends.
	 */
	Handler handler = new HomeHandler(this);

	public void buildMenu() {
		TradeTopGridView gridView = new TradeTopGridView(this, null);
		// Three times numberOfType gives six items. Indexes 0-2 are the buy entries (intention,
		// priced, deal) and 3-5 are the matching sell entries, so the default branch never runs.
		int numberOfType = 2;
		List<FunctionItem> menuList = new ArrayList<FunctionItem>();
		for (int i = 0; i < 3 * numberOfType; i++) {
			FunctionItem item = new FunctionItem();
			item.setType(1);
			switch (i) {
			case 0:
				item.setIconResId(R.drawable.otc_yxmr);
				item.setName("意向买入");
				item.setFunctionId("1-21-21-5-9-5");// otc意向买入
				break;
			case 1:
				item.setIconResId(R.drawable.otc_djmr);
				item.setFunctionId("1-21-21-5-9-1");// otc定价买入
				item.setName("定价买入");
				break;
			case 2:
				// These function ID strings select the target screen.
				// TransferNavDetailClickListener reuses 1-21-21-5-9-3 and 1-21-21-5-9-6 to jump
				// directly to the deal entries.
				item.setFunctionId("1-21-21-5-9-3");// otc成交买入
				item.setIconResId(R.drawable.hubao_chengjiao_buy);
				item.setName("成交买入");
				break;

			case 3:
				item.setIconResId(R.drawable.otc_yxmc);
				item.setFunctionId("1-21-21-5-9-2");// otc意向卖出
				item.setName("意向卖出");
				break;
			case 4:
				item.setIconResId(R.drawable.otc_djmc);
				item.setFunctionId("1-21-21-5-9-4");// otc定价卖出
				item.setName("定价卖出");
				break;
			case 5:
				item.setIconResId(R.drawable.otc_cjmc);
				item.setFunctionId("1-21-21-5-9-6");// otc成交卖出
				item.setName("成交卖出");
				break;

			default:
				break;
			}
			menuList.add(item);
		}
		gridView.setItems(menuList);
		// mainLayout is assigned only in initViews, so buildMenu has to be called after it.
		gridView.inflate2(mainLayout);
		gridView.getGridView().setBackgroundResource(R.color.white_list_bg);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		// The layout must be set before initViews, because its findViewById lookups need it.
		// requestData runs only after the views and menu are in place.
		setContentView(R.layout.trans_home_activity);
		initViews();
		buildMenu();
		requestData();
	}

}
