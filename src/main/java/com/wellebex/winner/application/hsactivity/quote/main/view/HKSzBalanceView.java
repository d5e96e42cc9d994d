/*
 * Shows balance and limit figures for the two pseudo stocks HK2SZ and SZ2HK. subscribe sends a
 * list request for them and registers for pushes. Each push is unpacked under a lock, and its bid
 * and ask values are posted to the UI thread. The show_shengutong_quote setting decides, in both
 * initItems and initBalanceViews, whether one or both rows are built.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.ListProvider;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;

public class HKSzBalanceView extends LinearLayout implements ListProvider{

	TextView hugBalance;
	TextView hugLimit;
	TextView gangBalance;
	TextView gangLimit;
	
	Context context;
	
	/**
	 * 订阅的item
	 */
	private ArrayList<StockItem> items;
	/**
	 * Zero-length array used only as the monitor in onPushReceived.
	 */
	private byte[] lock = new byte[0];
	/**
	 * Read in initItems, which both constructors call before initBalanceViews, so both methods see
	 * the same value.
	 */
	private String shengutongSetting = "";
	public HKSzBalanceView(Context context) {
		super(context);
		this.context = context;
		initItems();
		initBalanceViews();
	}
	public HKSzBalanceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initItems();
		initBalanceViews();
	}
	
	private Handler handler = new BalanceHandler(this);
	void updateFromQuote(QuoteSnapshot snapshot) {
		// 刷新市场行情
		for (int i = 0; i < items.size(); i++) {
			StockItem item = items.get(i);

			// Only items found in the snapshot are updated. The item's code selects the updater,
			// and bid and ask are turned into strings by concatenation.
			if (snapshot.loadSecurity(item)) {
				String bid = "" + snapshot.getDepthPackedBid();
				String ask = "" + snapshot.getDepthPackedAsk();
				if (item.getCode().equals("HK2SZ")) {
					updateHkToSz(bid, ask);
				} else {
					if (item.getCode().equals("SZ2HK")) {
						updateSzToHk(bid, ask);
					}
				}
			}
			
		}
	}
	
	public void initItems() {
		items = new ArrayList<StockItem>();
		StockItem hkToSz = new StockItem("HK2SZ", 9985);
		StockItem szToHk = new StockItem("SZ2HK", 9985);
		shengutongSetting = AppCore.getInstance().getConfigManager().getString("show_shengutong_quote");
		// Without a '0' in the setting, both items are subscribed, SZ2HK first. With a '0', only
		// HK2SZ is subscribed.
		if (!shengutongSetting.contains("0")) {
			items.add(szToHk);
			items.add(hkToSz);
		} else {
			items.add(hkToSz);
		}
	}
	
	@Override
	public void onPushReceived(PushMessage message) {
		synchronized(lock) {
			// The cast means every message pushed to this provider must be a QuoteSnapshot, or
			// ClassCastException is thrown.
			updateFromQuote((QuoteSnapshot) message);
		}
	}
	
	public void updateSzToHk(final String bid, final String ask) {
		// post queues the updater to run on the view's UI thread. The updater receives ask before
		// bid.
		this.post(new SzToHkBalanceUpdater(this, ask, bid));
	}
	
	
	public void initBalanceViews() {
		// The other layout has no hugu views, so hugBalance and hugLimit stay null in that case.
		if (!shengutongSetting.contains("0")) {
			LayoutInflater inflater = LayoutInflater.from(context);
			inflater.inflate(R.layout.hk_sz_balance_layout, this);
			hugBalance = (TextView)findViewById(R.id.hugu_balance);
			hugLimit = (TextView)findViewById(R.id.hugu_limit);
			gangBalance = (TextView)findViewById(R.id.ganggu_balance);
			gangLimit = (TextView)findViewById(R.id.ganggu_limit);
		} else {
			LayoutInflater inflater = LayoutInflater.from(context);
			inflater.inflate(R.layout.hk_sz_balance_layout_hk, this);
			gangBalance = (TextView)findViewById(R.id.ganggu_balance);
			gangLimit = (TextView)findViewById(R.id.ganggu_limit);
		}
	}
	
	public void updateHkToSz(final String bid, final String ask) {
		this.post(new HkToSzBalanceUpdater(this, ask, bid));
	}
	
	public void unsubscribe() {
		PushManager.unregister(this);
	}
	
	public void subscribe() {
		// Requests the current values once, then registers for pushes. unsubscribe only
		// unregisters.
		TradeRequests.sendListRequest(items, handler);
		PushManager.register(this);
	}
	
	@Override
	public List<StockItem> getSubscribeList() {
		return items;
	}
	
}
