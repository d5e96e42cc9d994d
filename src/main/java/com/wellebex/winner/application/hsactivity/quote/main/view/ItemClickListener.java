package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.titlebar.ViewNavigator;

/** An entry of the more-quotes menu tapped: shows its page, for its market type and name. */
class ItemClickListener implements View.OnClickListener {
	final QuoteMoreView view;
	final int category;
	final int index;

	ItemClickListener(QuoteMoreView view, int category, int index) {
		this.view = view;
		this.category = category;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		QuoteItem item = view.categories.get(category).getItems().get(index);
		Bundle bundle = new Bundle();
		bundle.putInt("market_type", item.getType());
		bundle.putString("market_name", item.getName());
		ViewNavigator.getInstance().showView(item.getCode(), bundle);
	}
}
