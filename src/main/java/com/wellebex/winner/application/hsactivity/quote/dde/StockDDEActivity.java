package com.wellebex.winner.application.hsactivity.quote.dde;

import android.os.Bundle;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.fundflow.FundFlowCircularView;
import com.wellebex.winner.model.StockInfo;

/**
 * A stock's fund flow (资金流, "1-23-1"): the fund-flow chart of the stock detail page's fund tab,
 * for the stock the intent carries; switching stocks redraws it for the new one.
 */
public class StockDDEActivity extends AbstractStockActivity {
	private FundFlowCircularView fundFlowView;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
		setContentView(R.layout.colligate_fundflow_layout);
		fundFlowView = (FundFlowCircularView) findViewById(R.id.circularview);
		showStock(currentStock);
	}

	@Override
	protected void showStock(StockInfo stock) {
		currentStock = stock;
		if (fundFlowView != null && stock != null) {
			fundFlowView.setTag(stock);
			fundFlowView.refresh();
		}
		refreshTitle();
	}

	@Override
	protected void refreshStock(StockInfo stock) {
		showStock(stock);
	}

	@Override
	protected boolean canSwitchStock() {
		return true;
	}
}
