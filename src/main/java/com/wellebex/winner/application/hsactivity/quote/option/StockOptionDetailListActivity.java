/*
 * Shows the T-shaped quote board for the options of one underlying stock, which is passed in
 * through the intent. On each resume it requests the underlying's expiry dates. When the list view
 * reports a chosen code, requestDetailData asks for quote fields of the underlying and that code,
 * and OptionDataHandler fills dataModel, sorts it and hands it to the list view. Push updates then
 * patch the call and put sides of matching items in place. Push registration and the header view's
 * refresh run from onResume and are stopped in onPause.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.sdk.comm.packet.body.quote.QuoteFieldsRequest;
import com.wellebex.sdk.comm.packet.factory.PacketFactory;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.quote.option.view.QuoteOptionObjectView;
import com.wellebex.winner.application.hsactivity.quote.option.view.StockOptionDetailListView;
import com.wellebex.winner.application.hsactivity.trade.base.bean.QuoteItem;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.push.ListProvider;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 期权T型报价界面
 */
public class StockOptionDetailListActivity extends AbstractActivity implements
		ListProvider {

	/**
	 * 股票对象
	 */
	StockInfo stockObject;
	
	/**
	 * 市场id
	 * 
	 */
	protected int marketType;

	/**
	 * Header view for the underlying; it gets the stock on each resume and refreshes only between
	 * onResume and onPause.
	 */
	private QuoteOptionObjectView objectView;

	/**
	 * 数据model
	 */
	com.wellebex.winner.application.hsactivity.quote.option.view.OptionLadderData dataModel = new com.wellebex.winner.application.hsactivity.quote.option.view.OptionLadderData();

	/**
	 * 数据处理
	 */
	private Handler handler = new OptionDataHandler(this);

	/**
	 * 列表界面
	 */
	StockOptionDetailListView listView;

	private ImageButton backButton;

	/**
	 * Field ids sent by requestDetailData; they stay null until initFieldCodes runs in
	 * onWellebexCreate.
	 */
	protected byte[] fieldCodes;

	
	View.OnClickListener backClickListener = new BackClickListener(this);

	
	/**
	 * Stock items of the latest 5016 reply, returned by getDataList as this ListProvider's list.
	 */
	List<StockItem> dataList;

	/**
	 * Static, so it is shared by every instance. OptionDataHandler overwrites it row by row, and
	 * 1000 applies until the first reply arrives.
	 */
	static int priceScale = 1000;
	
	/**
	 * Sends a 5017 request with the code under vc_code; OptionDataHandler turns the reply into
	 * expiry dates for the list view.
	 */
	private void requestOptionDates(String optionCode) {
		FieldParser parser = new FieldParser(109, 5017);
		parser.put("vc_code", optionCode);
		Packet packet = PacketFactory.create();
		packet.addBody(parser);
		NetworkSender.send(packet, handler);
	}

	
	/**
	 * Called by OptionDataHandler right after dataList is replaced, so the push request covers the
	 * new items.
	 */
	final void bindQuoteReceiver(){
		PushManager.requestPush(this);
	}
	
	final void requestDetailData(String optionCode){
		// A null or empty code sends nothing, but the title below is still set.
		if (optionCode != null && !TextUtils.isEmpty(optionCode)) {
			QuoteFieldsRequest request = new QuoteFieldsRequest();
			request.setMarketType(marketType);
			request.setBegin((short) 0);
			// Begin 0 with count 999 asks for up to 999 rows in one page, unsorted.
			request.setCount((short) 999);
			request.setSortFieldId(-1);
			request.setSortOrder((byte) 1);
			request.setFieldIds(fieldCodes);
			// The request carries two codes, the underlying and the chosen option code, both in
			// this screen's market.
			ArrayList<StockItem> codes = new ArrayList<StockItem>();
			codes.add(new StockItem(stockObject.getCode(),marketType));
			codes.add(new StockItem(optionCode,marketType));
			if (codes != null) {
				request.setCodes(codes);
			}
			Packet packet = PacketFactory.create();
			packet.addBody(request);
			NetworkSender.send(packet, handler);
		}	
		setCustomeTitle("期权T型报价行情");
	}

	protected void initFieldCodes() {
		// 咱们关注的几个指标
		fieldCodes = new byte[] { (byte) 52, (byte) 62, (byte) 53, (byte) 63, (byte) 117, (byte) 1, (byte) 2, (byte) 77 };
	}
	
	// 实时更新行情
	@Override
	public void onQuoteUpdate(PushMessage message) {
		// Each push is matched against both the call code and the put code of every item, so one
		// message can update either side of any row. Nothing is redrawn while the model is empty.
		if (dataModel.getItems() != null && dataModel.getItems().size() > 0) {
			for (int index = 0; index < dataModel.getItems().size(); index++) {
				QuoteItem item = dataModel.getItems().get(index);
				if (message.matchesCode(item.getCallCode())) {
					item.setCallLastPrice(message.getLastPrice());
					item.setCallRiseRatio(message.getRiseRatio());
					item.setCallRiseValue(message.getRiseValue());
					item.setCallReturnRate(message.getReturnRate());
				}
				if (message.matchesCode(item.getPutCode())) {
					item.setPutLastPrice(message.getLastPrice());
					item.setPutRiseRatio(message.getRiseRatio());
					item.setPutRiseValue(message.getRiseValue());
					item.setPutReturnRate(message.getReturnRate());
				}
			}
			runOnUiThread(new RefreshViewRunnable(this));
		}
	}

	@Override
	protected boolean initTitleBar() {
		boolean created = super.initTitleBar();
		// The back button is made visible and routed to BackClickListener, and the base class's
		// result is passed through unchanged.
		backButton = (ImageButton) findViewById(R.id.left_back_button);
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.home_title_btn_back);
		backButton.setOnClickListener(backClickListener);
		return created;
	}

	@Override
	public List<StockItem> getDataList() {
		return dataList;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.stock_option_detail_list_activity);
		
		listView = (StockOptionDetailListView) findViewById(R.id.quote_treport);
		// The underlying comes from the option_object_stock extra; the market falls back to 28928
		// when the extra is absent.
		stockObject = (StockInfo) getIntent().getSerializableExtra(
				"option_object_stock");

		marketType = getIntent().getIntExtra(
				"option_market_type", 28928);
		
		// A code change loads detail quotes, a stock pick opens the stock detail screen, and an
		// option pick opens the trade screen.
		listView.setOnCodeChangedListener(new CodeSelectCallback(this));
		listView.setOnStockSelectedListener(new StockSelectListener(this));
		listView.setOnOptionSelectedListener(new TradeOrderListener(this));
		
		objectView = (QuoteOptionObjectView) findViewById(R.id.quote_object_view);
		// Field codes are set during create, before any code change from the list view can reach
		// requestDetailData.
		initFieldCodes(); 
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Undoes the push registration and header refresh that onResume starts.
		PushManager.unregister(this);
		objectView.stopRefresh();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Expiry dates are requested on every resume, not only after create; detail quotes wait
		// for a code change from the list view.
		requestOptionDates(stockObject.getCode());		
		objectView.setStock(stockObject);
		PushManager.register(this);
		objectView.startRefresh();
	}
}
