package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

/**
 * Once the client agrees to the agency rules (1-21-11-12, 1-21-11-13), that screen opens with its title; without the agreement it stays closed.
 */
class RepurchaseResultCallback extends RepurchaseCallback {

	RepurchaseResultCallback(QuoteRepurchaseActivity activity, String title, String id) {
		super(activity, title, id);
	}
}
