/*
 * Entrust form for new-issue subscriptions, built on TradeNormalEntrustView with its own layout.
 * The normal price row is hidden, and the issue price field (fxPriceView) stands in for the price
 * in getPrice, checkPrice and the summary. Requests go out through TradeRequests with
 * queryCallback, a NewStockRationHandler. QueryResultRunnable and EntrustPriceRunnable hand the
 * replies to handleStockResult and handleQueryResult.
 */
package com.wellebex.winner.trade.views;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.protocol.packet.biz.ext.newstock.NewStockRationQuery;
import com.wellebex.sdk.protocol.packet.biz.trade.NewStockEntrustQuery;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeInputValidator;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;

public class TradeNewStockRationEntrustView extends TradeNormalEntrustView {
	TextView marketQuotaView, fxPriceView;

	public TradeNewStockRationEntrustView(Context context) {
		super(context);
	}

	public TradeNewStockRationEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TradeNewStockRationEntrustView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void initLayout(Context context) {
		// customLayout is set before inflating, and initPriceViews must follow the inflate because
		// it looks up the issue price row and fields in this layout.
		customLayout = true;
		inflate(context, R.layout.trade_newstock_buy_activity, this);
		initPriceViews();
	}

	/**
	 * A non-empty status other than "0" only applies a non-empty price from the reply; an empty or
	 * "0" status applies the reply's enable amount instead.
	 */
	protected void handleStockResult(
			NewStockRationQuery stockResult) {
		if (!StringUtils.isEmpty((CharSequence) stockResult.getStatusCode())
				&& !"0".equals(stockResult.getStatusCode())) {
			if (!StringUtils.isEmpty((CharSequence) stockResult.getPrice())) {
				setPrice(stockResult.getPrice());
			}
		} else {
			setEnableAmount(stockResult.getEnableAmount());
		}
	}
	/**
	 * Same rule as handleStockResult, for the NewStockEntrustQuery reply type.
	 */
	void handleQueryResult(NewStockEntrustQuery queryResult) {
		if (!StringUtils.isEmpty((CharSequence) queryResult.getStatusCode())
				&& !"0".equals(queryResult.getStatusCode())) {
			if (!StringUtils.isEmpty((CharSequence) queryResult.getPrice())) {
				setPrice(queryResult.getPrice());
			}
		} else {
			setEnableAmount(queryResult.getEnableAmount());
		}
	}

	/**
	 * Shared by every request this view sends, so all replies arrive at one NewStockRationHandler.
	 */
	ResultHandler queryCallback = new NewStockRationHandler(this);

	@Override
	public void updateState(boolean init) {
		// After the parent's update, also blanks the market quota, the issue price and, when the
		// layout has one, the name field.
		super.updateState(init);
		clearText(marketQuotaView);
		clearText(fxPriceView);
		TextView nameText = (TextView) findViewById(R.id.name_et);
		if (nameText != null) {
			clearText(nameText);
		}
	}
	
	@Override
	public String getSummary(){
		StringBuilder builder = new StringBuilder();
		builder.append("股东账户：");
		builder.append(getAccount());
		builder.append("\n证券名称：");
		if(!StringUtils.isEmpty((CharSequence) getStockName()))
			builder.append(getStockName());
		builder.append("\n申购代码：").append(getCodeText());
		builder.append("\n发行价格：").append(getIssuePrice());
		builder.append("\n申购数量：").append(getAmount());
		return builder.toString();
	}

	@Override
	public void setStockName(String stockName) {
		// Empty names never reach the parent's setStockName.
		if (!TextUtils.isEmpty(stockName)) {
			super.setStockName(stockName);
		}
	}

	@Override
	public String getPrice() {
		return getFxPrice();
	}
	
	/**
	 * Returns the first item AccountUtils.splitItems yields for code, or null when it yields null
	 * or an empty list.
	 */
	public String getFirstItem(String code){
		ArrayList<String> items = AccountUtils.splitItems(code);
		if(items == null||items.size()==0){
			return null;
		}else{
			return items.get(0);
		}
	}

	 @Override
	 protected void initPriceViews() {
		 super.initPriceViews();
		 findViewById(R.id.priceRow).setVisibility(View.GONE);
		 findViewById(R.id.fx_price_tablerow).setVisibility(View.VISIBLE);
		 marketQuotaView = (TextView) findViewById(R.id.market_quota_et);
		 fxPriceView = (TextView) findViewById(R.id.fxpriceTV);
	 }
	 
	 /**
	  * Sends nothing for an empty or non-positive-number code, or when accountCode yields no first
	  * item. The packet type follows the account kind: NewStockRationQuery via sendTyRequest for
	  * new accounts, NewStockEntrustQuery via sendNewStockRequest for legacy ones, and nothing
	  * otherwise. Both packets use query type "0" and request number "1".
	  */
	 protected void requestStockInfo(String code){
		 if (StringUtils.isEmpty((CharSequence) code)) {
			 return;
		 }
		 if (!StringUtils.isPositiveNumber(code)) {
			 return;
		 }
		 String enterpriseCode = getFirstItem(accountCode);
		 if (enterpriseCode == null||enterpriseCode.length()<=0) {
			 return;
		 }
		 if (AccountUtils.isNewAccount()) {
			NewStockRationQuery param = new NewStockRationQuery();
			param.setEnterpriseCode(enterpriseCode);
			param.setCurrentCode(getCurrentCode());
			param.setStockCode(getCodeText());
			param.setCode(code);
			param.setQueryType("0");
			param.setRequestNum("1");

			TradeRequests.sendTyRequest(param, queryCallback);
		} else if (AccountUtils.isLegacyAccount()) {
			NewStockEntrustQuery param = new NewStockEntrustQuery();
			param.setEnterpriseCode(enterpriseCode);
			param.setCurrentCode(getCurrentCode());
			param.setStockCode(getCodeText());
			param.setCode(code);
			param.setQueryType("0");
			param.setRequestNum("1");

			TradeRequests.sendNewStockRequest(param, queryCallback);
		}
	}

	//验证价格输入，如果错误，给用户错误提示
	@Override
	public boolean checkPrice() {
		// Validates the issue price text; a non-zero code from priceError is passed to
		// showErrorResource and fails the check.
		String input = fxPriceView.getText().toString();
		int error = TradeInputValidator.priceError(input);
		if (error != 0) {
			showErrorResource(error);
			return false;
		} else {
			return true;
		}
	}

	@Override
	protected void requestPriceRefresh() {
		// Besides the parent's refresh, queries stock account info for the first item of
		// accountCode, replying to queryCallback.
		super.requestPriceRefresh();
		TradeRequests.queryStockAccountInfo(getFirstItem(accountCode), accountCode, (Handler) queryCallback);
	}
	
	@Override
	public void requestQuote() {
		// Queries the stock holding for the code text, with the reply going to queryCallback.
		TradeRequests.queryStockHolding(getCodeText(), queryCallback);
	}

	@Override
	public String getFxPrice() {
		// Trimmed text of the issue price field.
		return fxPriceView.getText().toString().trim();
	}
}
