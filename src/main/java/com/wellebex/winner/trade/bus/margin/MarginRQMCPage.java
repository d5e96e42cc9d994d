/*
 * Margin entrust page built on the stock sell page. The available amount comes from a
 * DebitSourceRequest sent when the stock code is checked. Only 703 replies are handled, and all
 * others are reported unhandled without reaching the base class. The price type list holds only
 * labelSeven, and the price field cannot be edited. Submitting builds an EntrustRequest with
 * entrust type 7 and direction 2 and shows a confirmation.
 */
package com.wellebex.winner.trade.bus.margin;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.trade.request.DebitSourceRequest;
import com.wellebex.sdk.common.biz.base.margin.EntrustRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.cache.constant.TradeConstants;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * 融券卖出
 */
public class MarginRQMCPage extends TradeStockEntrustSellPage {

	/**
	 * Same object as entrustView, cast in initView; it is null before that.
	 */
	TradeMarketEntrustView entrustView6;

	public MarginRQMCPage(final Context context, final TabOwner owner) {
		super(context, owner);
	}

	/**
	 * An empty result shows 0; otherwise the first row's enable amount is shown. A null request
	 * changes nothing.
	 */
	private void showAvailableStock(final DebitSourceRequest request) {
		if (request != null) {
			if (request.getRowCount() <= 0) {
				entrustView.setAvailableAmount("0");
			} else {
				request.moveTo(0);
				entrustView.setAvailableAmount(request.getEnableAmount());
			}
		}
	}

	/**
	 * Builds a one-entry price type adapter holding labelSeven, the value that setupEntrustView
	 * compares against before sending the typed price.
	 */
	private void requestStockInfo() {
		final List<String> list = new ArrayList<String>();
		list.add(TradeConstants.labelSeven.toString());
		final ArrayAdapter<String> yzdwAdapter = new ArrayAdapter<String>(
				getContext(), R.layout.trade_mktbuy_item, list);
		yzdwAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		entrustView6.setPriceTypeAdapter(yzdwAdapter);
	}

	/***************************************************************************
	 * CONTROL PATERN
	 **************************************************************************/
	@Override
	protected void checkAndFillPrice(final String code) {
		DebitSourceRequest request = null;
		// An empty code clears the available amount to "" instead of sending a query.
		if (StringUtils.isEmpty((CharSequence) code)) {
			entrustView.setAvailableAmount("");
		} else {
			request = new DebitSourceRequest();
			request.setExchangeType(entrustView
					.getExchangeType());
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustProp(entrustView.getEntrustProp());
			request.setStockAccount(entrustView.getStockAccount());
			// The price is attached only when numeric; otherwise the query goes out without a
			// price.
			if (StringUtils.isNumeric(entrustView6.getPrice())) {
				request.setEntrustPrice(entrustView6.getPrice());
			}
			TradeRequests.sendDebitSourceQuery(request, callback);
		}
	}

	@Override
	protected void handleRequest(final FieldParser request) {
		// Every request the base page hands here is sent with sendRequestNoCheck on the page's
		// callback.
		TradeRequests.sendRequestNoCheck(request, callback);
	}

	/***************************************************************************
	 * RESPONSE PATTERN
	 **************************************************************************/
	@Override
	protected boolean interceptResponse(final Packet inPacket) {
		boolean handled = true;
		// Only 703 replies are consumed. Every other reply returns false here without calling
		// super.interceptResponse, unlike the other margin pages.
		if (703 == inPacket.getFunctionId()) {
			showAvailableStock(new DebitSourceRequest(inPacket.getData()));
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	protected String parseEntrustNo(final Packet inPacket) {
		final EntrustRequest request = new EntrustRequest(inPacket.getData());
		return request.getEntrustNo();
	}

	/***************************************************************************
	 * VIEW PATTERN
	 **************************************************************************/
	@Override
	protected void inflateLayout() {
		inflate(getContext(), R.layout.trade_stock_marketbuy_activity, this);
	}

	/***************************************************************************
	 * INTERFACE PATERN
	 **************************************************************************/
	@Override
	protected void setupEntrustView() {
		if (entrustView.isInputValid()) {
			final EntrustRequest request = new EntrustRequest();
			request.setFunctionId(entrustFunctionId);
			request.setStockAccount(entrustView.getStockAccount());
			request.setStockCode(entrustView.getStockCode());
			request.setExchangeType(entrustView
					.getExchangeType());
			request.setEntrustAmount(entrustView.getAmount());
			request.setEntrustType("7");
			request.setEntrustDirection("2");
			// Only the labelSeven price type sends the typed price; any other type sends "1".
			if (TradeConstants.labelSeven
					.equals(((TradeMarketEntrustView) entrustView).getSelectedPriceType())) {
				request.setEntrustPrice(entrustView.getPrice());
			} else {
				request.setEntrustPrice("1");
			}
			// The prop is read through entrustView, which is the same object as entrustView6.
			request.setEntrustProp(entrustView.getEntrustProp());
			showConfirmDialog(request);
		}
	}

	@Override
	protected void initView() {
		super.initView();
		// autoFill is turned on here, unlike the other three margin pages. It is set after the
		// base initView, so it overrides the base setting.
		autoFill = true;
		entrustView6 = (TradeMarketEntrustView) entrustView;
		entrustView6.setMarketEnabled(true);
		// The price cannot be typed, so checkAndFillPrice and setupEntrustView use whatever price
		// the view already holds.
		entrustView6.setPriceEditable(false);
		entrustView6.setPriceTypeSelection(0);
		entrustFunctionId = 704;
		// The one-entry price type list is installed last, after selection 0 is set.
		requestStockInfo();
	}
}
