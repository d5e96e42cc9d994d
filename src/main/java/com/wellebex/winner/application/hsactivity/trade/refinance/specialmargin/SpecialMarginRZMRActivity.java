/*
 * Buy-entrust screen built on BuyEntrustActivity with a market-price entry view. After base setup
 * it sets entrust function 715, buy mode, default entrust prop "1" and price type index 0.
 * queryBuyAmount sends a MarginBuyRequest with type "6". A 702 reply shows the enable amount when
 * the error number is empty or "0", and otherwise shows the error info as a toast. Every other
 * reply goes to the superclass. submitEntrust sends type "6" and bs "1" with the view's entrust
 * price.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import android.os.Bundle;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.common.biz.base.margin.EntrustRequest;
import com.wellebex.sdk.common.business.packet.margin.MarginBuyQueryRequest;
import com.wellebex.sdk.common.business.packet.margin.MarginBuyRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.cache.constant.TradeConstants;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class SpecialMarginRZMRActivity extends BuyEntrustActivity {
	TradeMarketEntrustView	marketEntrustView;

	/**
	 * 函数功能：融资买入可买数量应答处理
	 * 
	 */
	private void handleBuyResponse(MarginBuyRequest response) {
		// An empty error number counts as success, the same as "0".
		if (StringUtils.isEmpty(response.getErrorNo())
				|| "0".equals(response.getErrorNo())) {
			entrustView.setEnableAmount(response.getEnableAmount());
		}
		else {
			// When the error info is empty, a failed reply shows nothing.
			if (!StringUtils.isEmpty(response.getErrorInfo())) {
				showToast(response.getErrorInfo());
			}
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "融资买入";
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stock_marketbuy_activity);
		super.onWellebexCreate(savedInstanceState);

		entrustFunctionId = 715;
		sellMode = false;
		// The cast happens after base setup and throws if the layout's entry view is not a
		// TradeMarketEntrustView.
		marketEntrustView = (TradeMarketEntrustView) entrustView;
		marketEntrustView.setMarketPriceEnabled(true);
		marketEntrustView.setDefaultEntrustProp("1");
		marketEntrustView.setPriceTypeIndex(0);
		amountQueryFunctionId = 704;
	}

	@Override
	public void submitEntrust() {
		if (checkInput()) {

			EntrustRequest entrustRequest = new EntrustRequest();
			entrustRequest.setStockAccount(entrustView.getStockAccount());
			entrustRequest.setStockCode(entrustView.getStockCode());
			entrustRequest.setExchangeType(entrustView.getExchangeType());
			entrustRequest.setEntrustAmount(entrustView.getEntrustAmount());
			entrustRequest.setEntrustType("6");
			entrustRequest.setEntrustBs("1");
			//市价限制
			if (TradeConstants.labelSeven.equals(((TradeMarketEntrustView) entrustView).getSelectedPriceType())) {
				entrustRequest.setEntrustProp(entrustView.getEntrustProp());
			}
			else { // 默认
				entrustRequest.setEntrustProp("1");
			}
			// The price comes from getEntrustPrice, unlike the sell screen, which uses getPrice.
			entrustRequest.setEntrustPrice(((TradeMarketEntrustView) entrustView).getEntrustPrice());
			entrustRequest.setRequestFlag("1");
			submitEntrust(entrustRequest);
		}
	}

	@Override
	protected boolean handleResponse(Packet port) {
		// A null packet returns false before its function id is read.
		if (port == null)
			return false;
		switch (port.getFunctionId()) {
			case 702:
				handleBuyResponse(new MarginBuyRequest(port.getMessageBody()));
				return true;
		}
		return super.handleResponse(port);
	}

	@Override
	protected String getEntrustNo(Packet port) {
		return new EntrustRequest(port.getMessageBody()).getEntrustNo();

	}

	@Override
	protected void queryBuyAmount(String priceDrop) {

		// With no stock selected, the method returns quietly with no request and no toast.
		if (stock != null) {
            String stockCodeText = entrustView.getStockAccount();
			// 股东代码
			if (stockCodeText != null && stockCodeText.length() > 0) {
                String priceDropFlag = entrustView.getPrice();
				// 是否输入了价格
				if (StringUtils.isEmpty(priceDropFlag) || TradeConstants.zeroCode.equals(priceDropFlag)) {
					if (StringUtils.isEmpty(priceDrop) || !StringUtils.isNotBlank(priceDrop)) {
						return;
					}
                    priceDropFlag = TradeConstants.zeroCode.toString();
				}
				else {
					priceDrop="1";
				}
                MarginBuyRequest request=new MarginBuyRequest();
                request.setStockAccount(stockCodeText);
				request.setExchangeType(entrustView.getExchangeType());
				// The stock code comes from the stock field rather than from the entry view.
				request.setStockCode(stock.getCode());
				request.setPriceDrop(priceDrop);
				request.setEntrustPrice(priceDropFlag);
				request.setEntrustType("6");
				request.setRequestFlag("1");
				TradeRequests.sendRequest(request, tradeHandler);
			}
			else {
				showToast("股东代码不存在!");
			}
		}
	}

	@Override
	protected void queryStockList() {
		MarginBuyQueryRequest request = new MarginBuyQueryRequest();
		TradeRequests.sendRequestChecked(request, tradeHandler, true);
	}
}
