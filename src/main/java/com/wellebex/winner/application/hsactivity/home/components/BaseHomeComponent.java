package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.StockItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A block of the configurable home screen. HomeConfigView builds it, attaches its view
 * (attachTo), starts it (load), and passes on the lifecycle and every reply packet that arrives
 * on the shared handler; a block ignores the replies it did not ask for.
 */
public abstract class BaseHomeComponent {

	protected Activity activity;
	protected Activity context;
	protected Handler handler;

	public BaseHomeComponent(Activity activity, Handler handler) {
		this.activity = activity;
		this.context = activity;
		this.handler = handler;
	}

	/**
	 * Builds the block's view into the home screen's layout.
	 */
	public abstract void attachTo(ViewGroup parent);

	/**
	 * Starts the block: its first requests.
	 */
	public void load() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	/**
	 * Loads the block's data again.
	 */
	public void refresh() {
	}

	/**
	 * A reply that arrived on the home screen's handler.
	 */
	public void onPacketReceived(Packet packet) {
	}

	/**
	 * A quote push for one of the block's stocks.
	 */
	public void onQuoteData(PushMessage push) {
	}

	/**
	 * The stocks the block shows now, whose quotes it wants pushed.
	 */
	public List<StockItem> getVisibleItems() {
		return new ArrayList<StockItem>();
	}
}
