/*
 * Runs the main screen of this trading section. onWellebexCreate fills a list with the menu items
 * configured for the current trade category and activity id, checks the user's preferred-stock
 * right, and then adds a six-entry grid of buy and sell functions. The right check either sends a
 * request whose reply goes to the shared handler, or scans the user's account rights locally and
 * records the result in hasPriorityStock. showNoPriorityDialog builds a dialog once and reshows it
 * on later calls.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.viewImpl.TradeView.NineCaseFunctionGrid;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeItemAdapter;
import com.wellebex.winner.cache.menu.MenuConfigItem;
import com.wellebex.winner.model.FunctionItem;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NeeqStockMainActivity extends TradeAbstractActivity {
	/**
	 * Changed only by the local scan in checkPriorityRight; the counter_type 3 path does not
	 * change it here.
	 */
	public boolean hasPriorityStock = false;
	
	/**
	 * This handler receives the reply to the request sent by checkPriorityRight.
	 */
	public Handler handler = new StockMainHandler(this);
	public void showNoPriorityDialog() {
		// The first call only builds the dialog through StringUtils.createDialogView. Later calls
		// reuse it and show it unless it is already showing.
		if (dialogBuilder == null) {
			dialogBuilder = new AlertDialog.Builder(this);
			dialog = dialogBuilder.create();
			// Touches outside do not close it, and key presses go to DialogKeyListener.
			dialog.setOnKeyListener(new DialogKeyListener(this));
			dialog.setCanceledOnTouchOutside(false);
			View root = StringUtils.createDialogView(this,
					dialog,
					R.layout.alert_dialog_default,
					"对不起， 您还未开通优先股权限",
					null,
					true);
			View okButton = root.findViewById(R.id.btn_only_ok);
			okButton.setOnClickListener(new OnlyOkClickListener(this));
		} else {
			if (!dialog.isShowing()) {
				dialog.show();
			}
		}
	}

	/**
	 * counter_type 3 sends function 103/28544 with busin_type 000010 and returns at once.
	 * counter_type 2 decides locally, and any other value leaves hasPriorityStock unchanged.
	 */
	public void checkPriorityRight() {
			if (AppCore.getInstance()
			.getConfigManager()
			.getConfig("counter_type")
			.equals("3")) {

				FieldParser fp = new FieldParser(103, 28544);
				fp.setField("busin_type", "000010");
				TradeRequests.sendRequestNoCheck(fp, handler);

			} else if (AppCore.getInstance()
			.getConfigManager()
			.getConfig("counter_type")
			.equals("2")) {
				Map<String, String> gdData = AppCore.getInstance().getStockDataManager().getCurrentUser().getAccountRights();

				// A null or empty rights map sets the flag false.
				if (null != gdData && !gdData.isEmpty()) {
					// 只检查以 "9_" 开头的股东账号的权限标志
					String nextCodes = "";
					for (String code : gdData.keySet()) {
						if (code.startsWith("9_")) {
							nextCodes += code + ",";
						}
					}
					// The trailing comma is cut, so keys 9_A and 9_B give "9_A,9_B" and split into
					// [9_A, 9_B]. With no 9_ keys the string is empty, and split yields a single
					// empty entry that is then looked up.
					if (nextCodes.endsWith(",")) {
						nextCodes = nextCodes.substring(0, nextCodes.length() - 1);
					}
					String tempCodes[] = nextCodes.split(",");
					for (int i = 0; i < tempCodes.length; i++) {
						String gdbzFlag = gdData.get(tempCodes[i]);
						if (gdbzFlag != null) {
							// The first flag containing "i" sets the flag true and ends the
							// method. If no flag does, hasPriorityStock keeps its earlier value.
							if (gdbzFlag.contains("i")) {
								hasPriorityStock = true;
								return;
							}
						}

					}
				} else {
					hasPriorityStock = false;
				}
			}
	}
	public void initTradeMenu() {
		final NineCaseFunctionGrid tradeGridFunction = new NineCaseFunctionGrid(
				this, null);
		List<FunctionItem> functionItemList = new ArrayList<FunctionItem>();
		// Six entries in index order: 0 to 2 are the buy functions and 3 to 5 the matching sells.
		for (int i = 0; i < 6; i++) {
			FunctionItem functionItem = new FunctionItem();
			functionItem.setItemType(1);
			switch (i) {
			case 0:
				functionItem.setIconRes(R.drawable.dingjia_buy);
				functionItem.setTitle("定价买入");
				functionItem.setFunctionId("1-21-30-1-2");
				break;
			case 1:
				functionItem.setIconRes(R.drawable.chengjiao_buy);
				// 1-21-30-1-4 here and 1-21-30-1-5 below match the businessCode values of the
				// confirm buy and sell activities.
				functionItem.setFunctionId("1-21-30-1-4");
				functionItem.setTitle("成交确认买入");
				break;
			case 2:
				functionItem.setFunctionId("1-21-30-1-6");
				functionItem.setIconRes(R.drawable.hubao_chengjiao_buy);
				functionItem.setTitle("互报成交确认买入");
				break;
			case 3:
				functionItem.setIconRes(R.drawable.dingjia_sell);
				functionItem.setFunctionId("1-21-30-1-3");
				functionItem.setTitle("定价卖出");
				break;
			case 4:
				functionItem.setIconRes(R.drawable.chengjiao_sell);
				functionItem.setFunctionId("1-21-30-1-5");
				functionItem.setTitle("成交确认卖出");
				break;
			case 5:
				functionItem.setIconRes(R.drawable.hubao_chengjiao_sell);
				functionItem.setFunctionId("1-21-30-1-7");
				functionItem.setTitle("互报成交确认卖出");
				break;
			default:
				break;
			}
			functionItemList.add(functionItem);

		}
		tradeGridFunction.setItems(functionItemList);
		// The grid is inflated into mainLayout, so mainLayout must already be assigned, as
		// onWellebexCreate does before calling this.
		tradeGridFunction.inflate2(this.mainLayout);
		tradeGridFunction.getGridView().setBackgroundResource(R.color.gray);
	}

	/** The current session's trade type (1 general, 3 margin, 4 option): the kind of its menus. */
	protected int getTradeCategory() {
		return AppCore.getInstance().getStockDataManager().getCurrentSession().getTradeType().getTradeType();
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
		this.setContentView(R.layout.neeq_stock_main_layout);
		this.mainLayout = (LinearLayout) this.findViewById(R.id.main_layout);
		tradeList = (ListView) this.findViewById(R.id.trade_list);
		tradeAdapter = new TradeItemAdapter(this);
		// The list items depend on the session's trade category and this activity's id, so they
		// must be read after the session exists.
		tradeItems = getWinnerApplication().getMenuConfigManager().getMenuItems(getTradeCategory(),
				this.getActivityId(), null);
		tradeAdapter.setItems(tradeItems);
		tradeList.setAdapter(tradeAdapter);
		tradeList.setOnItemClickListener(itemClickListener);
		// The right check runs before the grid is built. For counter_type 3 its answer arrives
		// later through handler.
		checkPriorityRight();
		initTradeMenu();
	}
	private TradeItemAdapter tradeAdapter;
	private ListView tradeList;
	AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this); 
	private LinearLayout mainLayout;
	private AlertDialog.Builder dialogBuilder;
	AlertDialog dialog;
	ArrayList<MenuConfigItem> tradeItems;
}
