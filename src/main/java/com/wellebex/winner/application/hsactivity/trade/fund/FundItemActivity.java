/*
 * Shows one fund record as a detail list. onWellebexCreate reads the withdrawable flag and a title
 * resource id from the Intent, takes the FundListResponse handed over through
 * TradeNavigator.takeTradeCallback(-1), and builds the list adapter from it. Both dialog buttons
 * get a new FundItemCancelListener.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.DetailViewBuilder;
import com.wellebex.winner.navigation.TradeNavigator;

public class FundItemActivity extends TradeAbstractListActivity {

	private int titleResId;
	FundListResponse detailData = null;
	Handler handler = new FundItemHandler(this);

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(titleResId);
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		// The negative button delegates to the positive one, so both buttons act the same.
		return getPositiveButtonOnClickListener();
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new FundItemCancelListener(this);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.winner_detail_activity);

		Intent i = getIntent();
		withdrawable = i.getBooleanExtra("withdrawable", false);
		detailData = (FundListResponse) TradeNavigator
				.takeTradeCallback(-1);

		// The title falls back to app_name when the Intent has no "tid" extra.
		titleResId = i.getIntExtra("tid", R.string.app_name);
		setListAdapter(DetailViewBuilder.buildDetailList(
				getApplicationContext(), detailData));

	}

}
