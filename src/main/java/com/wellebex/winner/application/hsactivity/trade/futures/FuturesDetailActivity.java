/*
 * Shows one record set as a detail list. The caller passes an index in the "dataset_index" extra
 * and a title string resource in "tid". The index is used to take the stored FundListResponse from
 * TradeNavigator, and DetailViewBuilder turns that record set into the list adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.navigation.DetailViewBuilder;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.stockwinner.dhzq.R;

public class FuturesDetailActivity extends TradeAbstractListActivity {	
	
	private int titleResId;
	private int dataIndex;
	FundListResponse dataset;
		
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.winner_detail_activity);
		Intent intent = getIntent();
		// When the extras are absent, the index defaults to 0 and the title to the app name
		// resource.
		dataIndex = intent.getIntExtra("dataset_index", 0);
		titleResId = intent.getIntExtra("tid", R.string.app_name);
		dataset = (FundListResponse) TradeNavigator.takeTradeCallback(dataIndex);
		setListAdapter(DetailViewBuilder.buildDetailList(getApplicationContext(), dataset));
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(titleResId);
	}

	Handler handler = new FuturesDetailHandler(this);

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		// The negative button delegates to the positive one, so both buttons get a
		// FundsDetailDialogListener of the same kind and act alike.
		return getPositiveButtonOnClickListener();
	}
	
	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new FuturesDetailDialogListener(this);
	}
}
