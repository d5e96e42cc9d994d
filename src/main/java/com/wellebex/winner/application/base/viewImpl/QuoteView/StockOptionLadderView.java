/*
 * Shows an option ladder for an underlying stock passed in the bundle, with a call and a put in
 * each row. onResume reads the stock and market type, sends a 109/5017 request for the stock's
 * code, starts the object view and registers with PushManager. Replies go to quoteHandler, a
 * LadderMessageHandler that is given this view, as are the list's three click listeners.
 * sendOptionQuoteRequest asks for a snapshot of the underlying plus one other code, and
 * subscribeQuote refreshes this provider's push registration. onPushData writes pushed prices into
 * the matching rows of optionData and posts a LadderRefreshTask to the UI thread.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.comm.packet.factory.PacketFactory;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.sdk.protocol.biz.packet.quote.QuoteSortPacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.titlebar.TitleBarManager;
import com.wellebex.winner.application.hsactivity.quote.option.view.OptionLadderData;
import com.wellebex.winner.application.hsactivity.quote.option.view.QuoteOptionObjectView;
import com.wellebex.winner.application.hsactivity.quote.option.view.StockOptionDetailListView;
import com.wellebex.winner.application.hsactivity.trade.base.bean.QuoteItem;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.push.ListProvider;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;

public class StockOptionLadderView extends BaseView implements ListProvider {

	StockInfo stockObject;
	List<StockItem> requestList;
	static int defaultLimit = 1000;
	StockOptionDetailListView detailListView;
	/**
	 * onPushData updates these rows in place, and pushes are ignored while there are no items.
	 */
	OptionLadderData optionData = new OptionLadderData();
	protected int marketType;
	private QuoteOptionObjectView objectView;
	/**
	 * initFieldIds sets this during initData, and a subclass can override initFieldIds to request
	 * other fields.
	 */
	protected byte[] fieldIds;
	private Handler quoteHandler = new LadderMessageHandler(this);

	public StockOptionLadderView(Context context, String name, Bundle bundle) {
		super(context, name, bundle);
		initData();
	}

	private void sendCodeRequest(String code) {
		FieldParser fieldParser = new FieldParser(109, 5017);
		fieldParser.setField("vc_code", code);
		Packet packet = PacketFactory.create();
		packet.add(fieldParser);
		NetworkSender.send(packet, quoteHandler);
	}

	final void sendOptionQuoteRequest(String code) {
		// An empty code sends nothing, but the title is still set.
		if (!TextUtils.isEmpty(code)) {
			QuoteSortPacket simpleQuoteSnapshotReg = new QuoteSortPacket();
			simpleQuoteSnapshotReg.setMarketType(marketType);
			// Starts from index 0 with at most 999 rows, sort id -1 and order 1.
			simpleQuoteSnapshotReg.setStartIndex((short) 0);
			simpleQuoteSnapshotReg.setCount((short) 999);
			simpleQuoteSnapshotReg.setSortId(-1);
			simpleQuoteSnapshotReg.setSortOrder((byte) 1);
			simpleQuoteSnapshotReg.setFields(fieldIds);
			// Always two items, the underlying first and then the given code, both in marketType.
			// stockObject must already be set, which onResume does.
			List<StockItem> stockItems = new ArrayList<StockItem>();
			stockItems.add(new StockItem(stockObject.getCode(),
					marketType));
			stockItems.add(new StockItem(code, marketType));

			if (stockItems != null)
				simpleQuoteSnapshotReg.setStocks(stockItems);

			Packet packet = PacketFactory.create();
			packet.add(simpleQuoteSnapshotReg);
			NetworkSender.send(packet, quoteHandler);
		}
		TitleBarManager.getInstance().setTitle("期权T型报价行情");
	}

	final void subscribeQuote() {
		PushManager.refresh(this);
	}

	@Override
	protected void initData() {
		// The list and object view below are looked up after rootView is inflated, and the three
		// listeners are each given this view.
		rootView = (LinearLayout) inflater.inflate(
				R.layout.stock_option_detail_list_activity, null);

		detailListView = (StockOptionDetailListView) findView(R.id.quote_treport);

		detailListView
				.setOnStockClickListener(new LadderStockListener(StockOptionLadderView.this));
		detailListView
				.setOnOptionClickListener(new LadderOptionListener(StockOptionLadderView.this));
		detailListView
				.setOnTradeClickListener(new LadderTradeListener(StockOptionLadderView.this));

		objectView = (QuoteOptionObjectView) findView(R.id.quote_object_view);

		initFieldIds();
	}

	@Override
	protected void initView() {

	}

	protected void initFieldIds() {
		fieldIds = new byte[] { 52, 62, 53, 63,
				117, 1, 2, 77 };
	}

	@Override
	public List<StockItem> getRequestList() {
		return requestList;
	}

	@Override
	public void onPause() {
		super.onPause();
		PushManager.unregister(this);
		objectView.stop();
	}

	@Override
	public void onResume() {
		super.onResume();
		// option_object_stock must be in the bundle, since its code is read at once.
		// option_market_type defaults to 0x7100.
		stockObject = (StockInfo) bundle
				.getSerializable("option_object_stock");
		marketType = bundle.getInt("option_market_type", 0x7100);
		sendCodeRequest(stockObject.getCode());
		objectView.setStock(stockObject);
		// Registration comes after setStock and the code request. onPause undoes it with
		// unregister and stops the object view.
		PushManager.register(this);
		objectView.start();
		detailListView.requestFocusFromTouch();
	}

	@Override
	public void onPushData(PushMessage push) {
		// Each row is checked on both sides, so one push can update a call, a put or both. After
		// the loop the refresh is posted with runOnUiThread, which needs context to be an
		// Activity, whether or not any row matched.
		if (optionData.getItems() != null && optionData.getItems().size() > 0) {
			for (int i = 0; i < optionData.getItems().size(); i++) {
				QuoteItem nowItem = optionData.getItems()
						.get(i);
				// call side of the ladder row
				if (push.matchesCode(nowItem.getCallCode())) {
					nowItem.setCallNewPrice(push.getNewPrice());
					nowItem.setCallRise(push.getRiseValue());
					nowItem.setCallBuyPrice(push.getBuyPrice());
					nowItem.setCallSellPrice(push.getSellPrice());
				}
				// put side of the ladder row
				if (push.matchesCode(nowItem.getPutCode())) {
					nowItem.setPutNewPrice(push.getNewPrice());
					nowItem.setPutRise(push.getRiseValue());
					nowItem.setPutBuyPrice(push.getBuyPrice());
					nowItem.setPutSellPrice(push.getSellPrice());
				}
			}
			((Activity) context)
					.runOnUiThread(new LadderRefreshTask(this));
		}
	}
}
