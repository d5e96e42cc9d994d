package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.winner.application.hsactivity.trade.base.activity.EntrustActivity;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.HashMap;

public abstract class ETFMainActivity extends EntrustActivity {

	/**
	 * Maps the launch activity_id to the state value sent with orders; an id not listed here gives
	 * null.
	 */
	private static HashMap<String, String> stateMap = new HashMap<String, String>();
	static {
		stateMap.put("1-21-13-1-2", "1");
		stateMap.put("1-21-13-1-3", "1");
		stateMap.put("1-21-13-1-4", "1");

		stateMap.put("1-21-13-3-2", "2");
		stateMap.put("1-21-13-3-1", "2");

		stateMap.put("1-21-13-2-5", "3");
		stateMap.put("1-21-13-2-6", "3");
		stateMap.put("1-21-13-2-3", "3");
		stateMap.put("1-21-13-2-1", "3");
		stateMap.put("1-21-13-2-2", "3");

	}

	/**
	 * Read from the activity_id extra in onCreate; null when the extra is absent.
	 */
	protected String activityId;

	/** Off where the order's holdings list shows one page, and where the order has no price. */
	protected boolean pagingEnabled = true;
	protected boolean priceEnabled = true;

	public abstract FieldParser buildRequest();

	@Override
	protected void requestData() {
		TradeRequests.sendTwoStringRequest(handler, null,
				AccountUtils.getCurrentAccount());
	}

	@Override
	protected void sendRequest() {
		// buildRequest is only called once isReady() is true.
		if (isReady()) {

			dispatchRequest(buildRequest());
		}
	}

	/** The order's reply goes to the screen's handleResponse; the account query's (requestData) to the base's. */
	@Override
	protected void onTradeReply(Packet packet) {
		if (packet.getFunctionId() == entrustFunctionId) {
			super.onTradeReply(packet);
		} else {
			super.handleResponse(packet);
		}
	}

	/** The fund's quote fills the form's empty price, where the order has one. */
	@Override
	protected void onQuoteReceived(QuoteSnapshot snapshot) {
		super.onQuoteReceived(snapshot);
		if (priceEnabled && snapshot.getCurrentPrice() != 0) {
			entrustView.setLatestPrice(snapshot.getCurrentPriceText());
		}
	}

	protected String getState() {
		return stateMap.get(activityId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityId = getIntent().getStringExtra("activity_id");
		// An order without a price (赎回) shows no price row, so the form asks for none.
		View price = findViewById(R.id.price_et);
		if (!priceEnabled && price != null) {
			((View) price.getParent()).setVisibility(View.GONE);
		}
	}
}
