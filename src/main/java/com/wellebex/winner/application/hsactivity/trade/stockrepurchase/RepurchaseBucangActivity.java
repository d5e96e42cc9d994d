/*
 * Lists repurchase contracts in a grouped table with one button per row, and opens a detail dialog
 * when a row is tapped. sendQuery builds the contract query, choosing its type from config.
 * showListResult binds the result into a GroupedTableAdapter, whose group counts onListItemClick
 * later uses to turn a position back into a row index.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.wellebex.sdk.comm.packet.biz.trade.TradeDataPacket;
import com.wellebex.sdk.common.biz.packet.trade.repurchase.RepurchaseContractPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.adapter.SectionListAdapter;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeDetailDialog;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 回购补仓
 * 
 */
public class RepurchaseBucangActivity extends TradeListActivity<SixInfoButtonViewBsName> {

	private com.wellebex.winner.application.hsactivity.base.adapter.GroupedTableAdapter<SixInfoButtonViewBsName> listAdapter;
	
	/**
	 * 按钮监听器
	 */
	private View.OnClickListener clickListener;

	@Override
	protected void onListItemClick(
			ListView listView, View view, int position, long id) {
		// Only enabled DataSetTableView rows open the dialog.
		if (view == null || !view.isEnabled() || !(view instanceof DataSetTableView)) {
			return;
		}
		super.onListItemClick(listView, view, position, id);
		DataSetTableView dataView = (DataSetTableView) view;
		
		if (detailDialog == null) {
			detailDialog = new TradeDetailDialog(this);
		}
		
                // A sectioned adapter maps the tapped position to its real position. Any failure
                // keeps the original position.
                try {
			if (listView.getAdapter() instanceof SectionListAdapter) {
				position = ((SectionListAdapter) listView.getAdapter())
						.getRealPosition(position);
			}
		} catch (Exception e) {
		}
                
		if (StringUtils.isBlank(getCustomeTitle())) {
			detailDialog.setTitle(R.string.trade_query_detail_title);
		} else {
			detailDialog.setTitleText(getCustomeTitle() + "详情");
		}

		// The bounds treat each group as preceded by one extra position, so 1, 2 or 3 is
		// subtracted. With firstCount 4 and secondCount 3, position 2 gives row 1, position 6
		// gives row 4 and position 9 gives row 6.
		if (position < listAdapter.firstCount + 1) {
			detailDialog.setRowData(
					(TradeDataPacket) dataView.getData(), position - 1);
		} else if (position < listAdapter.firstCount + listAdapter.secondCount
				+ 2) {
			detailDialog.setRowData(
					(TradeDataPacket) dataView.getData(), position - 2);
		} else if (position < listAdapter.firstCount + listAdapter.secondCount
				+ listAdapter.thirdCount + 3) {
			detailDialog.setRowData(
					(TradeDataPacket) dataView.getData(), position - 3);
		}

		detailDialog.show();
	}

	@Override
	protected void showListResult(TradeDataPacket result) {
		// Without an item view class, the default result view is used. Otherwise a new grouped
		// adapter is built each time, using either the configured buttons or one button from
		// getButtonListener and getButtonText.
		if (getItemViewClass() == null) {
			super.showDefaultResult(result);
		} else {
			listAdapter = new com.wellebex.winner.application.hsactivity.base.adapter.GroupedTableAdapter<SixInfoButtonViewBsName>(this, getItemViewClass());
			listAdapter.setTableConfig(tableConfig);
			if (getButtonConfig() != null) {
				listAdapter.bindData(result, getButtonConfig());
			} else {
				listAdapter.bindDataWithButton(result, getButtonListener(), getButtonText());
			}
			setGroupAdapter(listAdapter);
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "";
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// queryFunctionId, queryParam and the layout are set before the base create runs.
		queryFunctionId = 7786;
		queryParam = "";
		setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(savedInstanceState);
		nextActivityId = "1-21-4-5";
		refreshOnResume = true;
	}
	
	@Override
	public String getButtonText() {
		return "补仓";
	}

	@Override
	protected boolean sendQuery() {
		showProgressDialog();
		RepurchaseContractPacket query = new RepurchaseContractPacket();
		// Config value 1 selects query type 33 and any other value selects 32. The config must not
		// be null.
		if (AppCore.getInstance().getConfigManager().getConfig("trade_repurchase_repair_query_type").equals("1")) {
			query.setQueryType("33");
		} else {
			query.setQueryType("32");
		}
		query.setExchangeType("");
		query.setStockAccount("");
		TradeRequests.sendTaggedRequest(query, queryHandler, true, "01");
		return true;
	}
	
	@Override
	public View.OnClickListener getButtonListener() {
		// Created once and reused for every row button.
		if (clickListener == null) {
			clickListener = new BucangButtonListener(this);
		}
		return clickListener;
	}

}
