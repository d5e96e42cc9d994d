/*
 * Shows the user's saved stocks as rows on the home screen and keeps their quotes current. load
 * copies the stock store into StockInfo objects, draws the rows at once with whatever is known,
 * then asks for name, previous close and price in one batch; onPacketReceived copies the matching
 * reply into those objects and redraws on the UI thread. attachTo must run before rows appear,
 * since showRows does nothing while the container is null.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's stocks on the home screen (module 4): one row each (HomeMyStockView) with its
 * price and change, asked for each time the home screen shows; a tap opens the stock.
 */
public class Module4Component extends BaseHomeComponent {

	/** Quote fields asked for: name, previous close, price. */
	static final byte[] FIELDS = { 1, 2, 49 };

	private LinearLayout rows;
	private final List<StockInfo> stocks = new ArrayList<StockInfo>();
	/**
	 * Id of the latest batch request; -1 until one is sent, and each load replaces it, so replies
	 * to an older request are ignored.
	 */
	private int requestId = -1;

	public Module4Component(Activity activity, Handler handler) {
		super(activity, handler);
	}

	@Override
	public void attachTo(ViewGroup parent) {
		LinearLayout block = new LinearLayout(activity);
		block.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(activity);
		title.setText("自选股");
		int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
		title.setPadding(pad, pad, pad, pad);
		block.addView(title);
		rows = new LinearLayout(activity);
		rows.setOrientation(LinearLayout.VERTICAL);
		block.addView(rows);
		parent.addView(block);
	}

	@Override
	public void load() {
		List<StockItem> items = AppCore.getInstance().getMyStockStore().getStockItems();
		// The reply handler reads and writes this list under the same lock; the list is rebuilt
		// from scratch on every load, so stocks removed from the store disappear.
		synchronized (stocks) {
			stocks.clear();
			if (items != null) {
				for (StockItem item : items) {
					StockInfo stock = new StockInfo();
					stock.setCodeInfo(item);
					stocks.add(stock);
				}
			}
		}
		showRows();
		// An empty store sends nothing and leaves requestId as it was, so the block shows no rows.
		if (items != null && !items.isEmpty()) {
			requestId = TradeRequests.sendBatchBytesChecked(items, FIELDS, null, handler);
		}
	}

	@Override
	public void onResume() {
		load();
	}

	@Override
	public void onPacketReceived(Packet packet) {
		if (packet.getRequestId() != requestId || packet.getBody() == null) {
			return;
		}
		ResultSet rs = new ResultSet(packet.getBody());
		synchronized (stocks) {
			for (int i = 0; i < rs.getRowCount(); i++) {
				rs.moveTo(i);
				for (StockInfo stock : stocks) {
					if (rs.getCodeInfo() != null && rs.getCodeInfo().getCode().equals(stock.getCode())) {
						stock.setStockName(rs.getString((byte) 1));
						try {
							// Prices arrive as text in thousandths: "12340" becomes 12.34. A value
							// that fails to parse leaves the stock's previous prices; if only the
							// previous close fails, the new price is already set.
							stock.setNewPrice(Float.parseFloat(rs.getString((byte) 49)) / 1000f);
							stock.setPreClosePrice(Float.parseFloat(rs.getString((byte) 2)) / 1000f);
						} catch (Exception e) {
						}
					}
				}
			}
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showRows();
			}
		});
	}

	private void showRows() {
		if (rows == null) {
			return;
		}
		rows.removeAllViews();
		for (final StockInfo stock : stocks) {
			HomeMyStockView row = new HomeMyStockView(activity);
			row.setStock(stock);
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivityNavigator.openStockDetailOrIndex(activity, stock);
				}
			});
			rows.addView(row);
		}
	}
}
