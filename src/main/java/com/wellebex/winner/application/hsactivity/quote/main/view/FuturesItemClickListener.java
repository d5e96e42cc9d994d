/*
 * Opens the futures quotes screen for the tapped row. The row's position picks the market code
 * from the activity's codes, and the tapped view's text becomes the market name.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.winner.navigation.ActivityNavigator;

/** A futures market picked: opens the futures quotes (1-13) of its market code, under its label. */
class FuturesItemClickListener implements AdapterView.OnItemClickListener {
	final FuturesList activity;

	FuturesItemClickListener(FuturesList activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// Integer.decode reads decimal, "0x" hex or leading-zero octal. The narrowing to short
		// wraps any code above 32767.
		intent.putExtra("market_type", Integer.decode(activity.codes[position]).shortValue());
		// The cast requires each row view to be a TextView.
		intent.putExtra("market_name", ((TextView) view).getText().toString());
		ActivityNavigator.navigateWithIntent(activity, "1-13", intent);
	}
}
