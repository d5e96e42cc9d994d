/*
 * Pages through collateral stocks with function 714, or looks up one stock code when one is typed.
 * The layout and titleId are set before the base create and functionId after it. A config value
 * turns on the code search box, and its button reruns requestData.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.sdk.common.packet.trade.margin.CollateralStockQuery;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class DanBWBiaoDiChaXunActivity extends TradePagingListActivity {

	private EditText startDateEdit;
	private Button searchButton;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_stocklist_activity);
		titleId = "1-21-9-4-4";
		super.onWellebexCreate(bundle);
		functionId = 714;
		String str = AppCore.getInstance().getConfigManager().getConfig("trade_margin_debt_code_query");
		startDateEdit = (EditText) findViewById(R.id.startdateET);
		searchButton = (Button) findViewById(R.id.search_btn);
		searchButton.setOnClickListener(searchClickListener);
		// Only config values "1" and "4" reveal the search input and bind the soft keyboard to it;
		// any other value leaves the input as the layout defines it.
		if (str.equals("1") || str.equals("4")) {
			findViewById(R.id.search_input).setVisibility(View.VISIBLE);
			if (inputKeyBoard == null)
				inputKeyBoard = new MySoftKeyBoard(this, 0);
			inputKeyBoard.bindEditText(startDateEdit);
		}
	}

	@Override
	protected boolean requestData() {
		this.showProgressDialog();
		// Despite its name, startDateEdit holds a stock code here.
		String startCode = startDateEdit.getText().toString();
		CollateralStockQuery request = new CollateralStockQuery();
		// A non-blank code queries that stock alone without paging parameters; a blank one falls
		// back to a paged listing.
		if (!StringUtils.isBlank(startCode))
			request.setStockCode(startCode);
		else
			addPagingParams(request);
		TradeRequests.sendRequestChecked(request, queryHandler, true);
		return true;
	}

	private View.OnClickListener searchClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			requestData();
		}
	};

}
