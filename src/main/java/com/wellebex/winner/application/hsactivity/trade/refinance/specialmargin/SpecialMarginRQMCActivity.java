/*
 * Sell-entrust screen built on SellEntrustActivity with a market-price entry view.
 * onWellebexCreate sets the layout before base setup. After base setup it sets trade direction
 * "2", entrust function 9019, sell mode, a price that cannot be edited and a one-item price-type
 * spinner. querySellAmount sends a DebitSourceRequest, and a 703 reply fills the enable amount
 * from row 0, or "0" when there are no rows. submitEntrust builds an EntrustRequest with type "7"
 * and bs "2", and takes the entrust prop from the view only when labelSeven is selected.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.common.business.packet.trade.credit.MarginSellQueryRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.trade.request.DebitSourceRequest;
import com.wellebex.sdk.common.biz.base.margin.EntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.cache.constant.TradeConstants;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.List;

public class SpecialMarginRQMCActivity extends SellEntrustActivity {
	/**
	 * The same object as entrustView, cast once in onWellebexCreate, so it is null before that
	 * method runs.
	 */
	TradeMarketEntrustView	marketEntrustView;

	@Override
	public void submitEntrust() {
		// When checkInput fails, nothing is sent.
		if (checkInput()) {

			EntrustRequest entrustRequest = new EntrustRequest();
			entrustRequest.setStockAccount(entrustView.getStockAccount());
			entrustRequest.setStockCode(entrustView.getStockCode());
			entrustRequest.setExchangeType(entrustView.getExchangeType());
			entrustRequest.setEntrustAmount(entrustView.getEntrustAmount());
			entrustRequest.setEntrustType("7");
			entrustRequest.setEntrustBs("2");
			//市价限制
			if (TradeConstants.labelSeven.equals(((TradeMarketEntrustView) entrustView).getSelectedPriceType())) {
				entrustRequest.setEntrustProp(entrustView.getEntrustProp());
			}
			else { 				//默认限制
				entrustRequest.setEntrustProp("1");
			}
			entrustRequest.setEntrustPrice(entrustView.getPrice());
			entrustRequest.setRequestFlag("1");
			submitEntrust(entrustRequest);
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "融券卖出";
	}

	@Override
	protected boolean handleResponse(Packet port) {
		// Only 703 is consumed here. Any other function id returns false and is not passed on to
		// the superclass.
		switch (port.getFunctionId()) {
			case 703:
				handleQueryResponse(new DebitSourceRequest(port.getMessageBody()));
				return true;
		}

		return false;
	}

	@Override
	protected String getEntrustNo(Packet port) {
		return new EntrustRequest(port.getMessageBody()).getEntrustNo();

	}

	private void handleQueryResponse(DebitSourceRequest response) {
		// A null response leaves the enable amount unchanged.
		if (response != null)
			if (response.getRowCount() <= 0) {
				entrustView.setEnableAmount("0");

			}
			else {
				// Row 0 has to be selected before getEnableAmount reads its field.
				response.setIndex(0);
				entrustView.setEnableAmount(response.getEnableAmount());
			}
	}

	/**
	 * The spinner holds only labelSeven, which matches setPriceTypeIndex(0) in onWellebexCreate.
	 */
	private void initSpinner() {
		List<String> spinnerlist = new ArrayList<String>();
		spinnerlist.add(TradeConstants.labelSeven.toString());
		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, R.layout.trade_mktbuy_item, spinnerlist);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		marketEntrustView.setPriceTypeAdapter(spinnerAdapter);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {

		setContentView(R.layout.trade_stock_marketbuy_activity);
		// entrustView is read and cast only after base setup. The cast throws ClassCastException
		// if the view is not a TradeMarketEntrustView.
		super.onWellebexCreate(savedInstanceState);

		setTradeDirection("2");
		entrustFunctionId = 9019;
		sellMode = true;
		marketEntrustView = (TradeMarketEntrustView) entrustView;
		marketEntrustView.setMarketPriceEnabled(true);
		marketEntrustView.setPriceEditable(false);
		// Index 0 is the only entry the spinner built in initSpinner holds.
		marketEntrustView.setPriceTypeIndex(0);
		amountQueryFunctionId = 704;
		initSpinner();
	}

	@Override
	protected void queryStockList() {
		MarginSellQueryRequest request = new MarginSellQueryRequest();
		TradeRequests.sendRequestChecked(request, tradeHandler, true);
	}

	@Override
	protected void querySellAmount(String info) {
		// Empty info clears the enable amount instead of sending a query.
		if (StringUtils.isEmpty(info)) {
			entrustView.setEnableAmount("");
		}
		else {
			DebitSourceRequest request = new DebitSourceRequest();
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustPrice(entrustView.getPrice());
			request.setStockAccount(entrustView.getStockAccount());
			// The entrust prop is set on the request only when it is non-blank. Otherwise the
			// request keeps whatever default it has.
			if (StringUtils.isNotBlank(marketEntrustView.getEntrustProp()))
				request.setEntrustProp(marketEntrustView.getEntrustProp());
			request.setRequestFlag("1");
			// The reply goes to tradeHandler, and handleResponse then routes function 703 to
			// handleQueryResponse.
			TradeRequests.sendRequest(request, tradeHandler);
		}
	}
}
