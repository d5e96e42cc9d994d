/*
 * Builds its layout in code, a ScrollView holding one TextView, and writes the current contract
 * into it as five labelled lines. The first show and every refresh go through showStock, which
 * stores the stock as currentStock before drawing; canSwitchStock returns true to report that
 * switching contracts is allowed.
 */
package com.wellebex.winner.application.hsactivity.quote.contract;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;

/**
 * A contract's page (合约): the name, code, latest price, previous close and previous settlement of
 * the contract the intent carries; switching contracts shows the new one's.
 */
public class ContractActivity extends AbstractStockActivity {
	private TextView contractText;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
		ScrollView scroll = new ScrollView(this);
		contractText = new TextView(this);
		contractText.setPadding(24, 24, 24, 24);
		contractText.setTextColor(QuoteColors.blackColor);
		scroll.addView(contractText);
		setContentView(scroll);
		showStock(currentStock);
	}

	@Override
	protected void showStock(StockInfo stock) {
		// The stock is stored before the null checks, so a call made before the text view exists
		// still records it, and onWellebexCreate later shows it.
		currentStock = stock;
		if (contractText == null || stock == null) {
			return;
		}
		contractText.setText("合约名称  " + stock.getStockName() + "\n合约代码  " + stock.getCode()
				+ "\n最新价  " + StringUtils.formatPrice(stock.getStockItem(), stock.getNewPrice())
				+ "\n昨收  " + StringUtils.formatPrice(stock.getStockItem(), stock.getPrevClosePrice())
				+ "\n昨结算  " + StringUtils.formatPrice(stock.getStockItem(), stock.getPreSettlePrice()));
		// The title is refreshed only after the text is set, not on the early return.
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
