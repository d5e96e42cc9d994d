/*
 * Shows the details of one new stock and lets the user subscribe to it. The data comes from a JSON
 * "detail" extra, whose fields are formatted into the text views and copied into a new IpoRecord,
 * or, when that extra is absent or empty, from a serialized IpoRecord under "datas". In both cases
 * the record is added to stockList, and the amount widget gets a step by market and a maximum
 * hint. When "is_purcahse" is "true" and the market has an account, creation also sends a buy
 * order at the issue price, whose response goes to the Handler field.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.protocol.packet.trade.common.stock.StockOrderRequest;
import com.wellebex.sdk.core.packet.base.trade.entrust.TradeOrderRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.json.JSONException;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.ipo.model.IpoRecord;
import com.wellebex.winner.trade.bus.ipo.views.PurchaseAmountNumber;
import com.wellebex.stockwinner.dhzq.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 新股详细信息
 *
 */
public class IPOStockDetailActivity extends TradeAbstractActivity{
	/** 是否申购 */
	private String isPurchase = "false";
	/** 申购列表 */
	List<IpoRecord> stockList = new ArrayList<IpoRecord>();
	/** 申购实体 */
	private IpoRecord stockItem = null;
	/**
	 * Formats with at least one integer digit and exactly two decimals, e.g. 12.5 becomes "12.50"
	 * and 0.456 becomes "0.46".
	 */
	private DecimalFormat priceFormat = new DecimalFormat("#0.00");
	private TextView issuePriceText;
	private TextView napsText;
	private TextView worthValueText;
	private TextView dilutedPeRatioText;
	private TextView allotMaxText;
	private TextView issueVolText; 	//发行数量
	private TextView prospectusDateText; 	//招股说明书日期
	private TextView industryText;
	private TextView briefIntroText;
	private TextView stockCodeText;
	private TextView prodNameText;
	PurchaseAmountNumber purchaseAmount;
	private TextView purchaseButton;
	@Override
	public CharSequence getCustomeTitle() {
		return "申购详情";
	}
	
	/**
	 * handler 
	 */
	protected Handler handler = new IPOStockDetailResponseHandler(this);


	@Override
	protected boolean initTitleView() {
		// Keeps the base class's result and only hides the right title button when the base class
		// created one.
		boolean shown = super.initTitleView();
		if (titleRightButton != null) {
			titleRightButton.setVisibility(View.GONE);
		}
		return shown;
	}

	/** 
	 * 取账户
	 * 
	 * */
	public String getFirstAccount(String exchangeType){
		// Returns the first account AccountUtils lists for the exchange type, or null when that
		// list is null or empty. The creation-time check and sendPurchaseRequest both use it.
		ArrayList<String> list = AccountUtils.getAccounts(exchangeType);
		if(list != null && list.size() != 0){
			return list.get(0);
		}else{
			return null;
		}
	}
	
	

	@SuppressWarnings("deprecation")
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The layout must be set before the findViewById lookups below, or they return null.
		setContentView(R.layout.ipo_stock_detail_activity);
		
		// 控件初始化
		issuePriceText = (TextView) this.findViewById(R.id.issue_price);
		purchaseAmount = (PurchaseAmountNumber) this.findViewById(R.id.purchase_amoount);
		napsText = (TextView) this.findViewById(R.id.naps);
		worthValueText = (TextView) this.findViewById(R.id.worth_value);
		dilutedPeRatioText = (TextView) this.findViewById(R.id.diluted_pe_ratio);
		allotMaxText = (TextView) this.findViewById(R.id.allot_max);
		issueVolText = (TextView) this.findViewById(R.id.issue_vol);
		prospectusDateText = (TextView) this.findViewById(R.id.prospectus_date);
		industryText = (TextView) this.findViewById(R.id.indurstry);
		briefIntroText = (TextView) this.findViewById(R.id.brief_introduction);
		stockCodeText = (TextView) this.findViewById(R.id.stock_code);
		prodNameText = (TextView) this.findViewById(R.id.prod_name);
		purchaseButton = (TextView) this.findViewById(R.id.purchase_btn);
		
		
		//传入的值
		JSONObject detail = getIntent().getParcelableExtra("detail");
		// stockItem is read even when detail is used, but only the else branch applies it.
		stockItem = (IpoRecord) getIntent().getSerializableExtra("datas"); 
		// A JSON detail with at least one key takes priority over the serialized record.
		if (detail!=null&&detail.length()>0) {
			isPurchase = this.getIntent().getStringExtra("is_purcahse");
			if (isPurchase == null || !isPurchase.equals("true")) {
				purchaseButton.setVisibility(View.GONE);
			}
			try {
				IpoRecord item = new IpoRecord();
				isPurchase = this.getIntent().getStringExtra("is_purcahse");
				// Without "true", both the button and the amount input are hidden; the check above
				// hides only the button.
				if(isPurchase == null || !isPurchase.equals("true")){
					purchaseButton.setVisibility(View.GONE);
					purchaseAmount.setVisibility(View.GONE);
				}
				prodNameText.setText(detail.getString("prod_name")+"("+detail.getString("prod_code")+")");
				item.setCode(detail.getString("prod_code"));  //代码
				item.setName(detail.getString("prod_name"));  //名称
				// The market is stored as the exchange type converted from secu_market; the same
				// conversion picks the step and the order's account below.
				item.setMarket(StringUtils.toExchangeType(detail.getString("secu_market"))); //市场

				//股票代码   
				stockCodeText.setText("股票代码:  " + detail.getString("stock_code"));

				//发行价
				String issue_price = detail.getString("issue_price");
				// A null or empty price shows "--" and also stores "--" in the record. Otherwise
				// both get the two-decimal text, or the raw text when it is not a number.
				if(issue_price==null||issue_price.equals("")){
					issue_price = "--";
					item.setIssuePrice("--");
				}else{
					//发行价保留2位小数
					try {
						issue_price = priceFormat.format(Double.valueOf(issue_price));
					} catch (Exception e) {
					}
					item.setIssuePrice(issue_price);
				}
				issuePriceText.setText(issue_price);
				
				//每股净资
				String naps = detail.getString("naps");
				// Net assets, face value and P/E each keep their raw text when formatting throws.
				try {
					naps = priceFormat.format(Double.valueOf(naps));
				} catch (Exception e) {
				}
				napsText.setText(naps);
				
				//每股面值
				String worth_value = detail.getString("worth_value");
				try {
					worth_value = StringUtils.formatDecimal(worth_value, 2);
				} catch (Exception e) {
				}
				worthValueText.setText(worth_value);

				//市盈率
				String pe =detail.getString("diluted_pe_ratio");
				try {
					pe = priceFormat.format(Double.valueOf(pe));
				} catch (Exception e) {
				}
				dilutedPeRatioText.setText(pe);
				
				//最大申购
				String allotMax = detail.getString("allot_max");
				item.setAllotMax(allotMax);
				allotMaxText.setText(allotMax);
				
				//发行数量;
				String issue_vol = detail.getString("issue_vol");
				try {
					// App type xsdzq shows the issue volume with no decimals; every other type
					// uses two.
					if ("xsdzq".equals(AppCore.getInstance().getAppType())) {
						issue_vol = StringUtils.formatDecimal(issue_vol, 0);
					} else {
						issue_vol = StringUtils.formatDecimal(issue_vol, 2);
					}
				} catch (Exception e) {
				}
				issueVolText.setText(issue_vol);
					
				//市场为1时按1000的倍数申购
				if(StringUtils.toExchangeType(detail.getString("secu_market")).equals("1")){
					purchaseAmount.setStep(1000);
				}
				//市场为2时按500的倍数申购
				else if(StringUtils.toExchangeType(detail.getString("secu_market")).equals("2")){
					purchaseAmount.setStep(500);
				}
				purchaseAmount.setHint("最大" + allotMax);

				//招股说明书日期
				if (detail.getString("prospectus_date").equals("")) {
					prospectusDateText.setText("--");
				} else {
					prospectusDateText.setText(StringUtils.convertDateFormat(
							detail.getString("prospectus_date"),
							"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
				}

				//所属行业
				industryText.setText(detail.getString("indurstry"));

				//公司简介
				briefIntroText.setText(detail.getString("brief_introduction"));

				// The record is added only if every field read above succeeds; a JSONException
				// skips both this and the order below.
				stockList.add(item);
				
				//可申购时发送申购请求
				if(isPurchase != null && isPurchase.equals("true")){
					// An empty account shows a toast and sends nothing. The order uses the raw
					// issue_price text from the JSON, not the two-decimal display text.
					String account = getFirstAccount(StringUtils.toExchangeType(detail.getString("secu_market")));
					if(StringUtils.isEmpty(account)){
					
						StringUtils.showToast("股东账号不存在");
					}else{
						sendPurchaseRequest(detail.getString("issue_price"), StringUtils.toExchangeType(detail.getString("secu_market")), detail.getString("prod_code"));
					}
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}else if(stockItem != null){
			// The serialized record's price is shown exactly as stored, with no formatting.
			prodNameText.setText(stockItem.getName());
			stockCodeText.setText("股票代码:  " + stockItem.getCode());
			issuePriceText.setText(stockItem.getIssuePrice());
			// An empty allot max leaves the step and the hint untouched.
			if (!stockItem.getAllotMax().equals("")) {
				//市场为1时按1000的倍数申购
				if(stockItem.getMarket().equals("1")){
					purchaseAmount.setStep(1000);
				}
				//市场为2时按500的倍数申购
				else if(stockItem.getMarket().equals("2")){
					purchaseAmount.setStep(500);
				}
				purchaseAmount.setHint("最大" + stockItem.getAllotMax());
			}				
			stockList.add(stockItem);
		}
		
		//申购
		purchaseButton.setOnClickListener(new IPOStockDetailBuyClickListener(this));
	}
	
	/**
	 * 申购
	 */
	protected void sendPurchaseRequest(String price,String marketNo,String stockCode) {
		// Stock-order mode is checked before trade-order mode, and with neither enabled nothing is
		// sent. Both build the same order: the market's first account, entrust type "0" and
		// direction "1", sent with this activity's handler so the response reaches
		// IPOStockDetailResponseHandler.
		if(AccountUtils.isStockOrderEnabled())
        {
            StockOrderRequest tradeRequest = new StockOrderRequest();
            tradeRequest.setStockAccount(getFirstAccount(marketNo));
            tradeRequest.setExchangeType(marketNo);
            tradeRequest.setStockCode(stockCode);
            tradeRequest.setEntrustPrice(price);
            tradeRequest.setEntrustType("0");
            tradeRequest.setEntrustDirection("1");
            TradeRequests.sendTyRequest(tradeRequest, handler);

        }else if (AccountUtils.isTradeOrderEnabled()){
            TradeOrderRequest tradeRequest = new TradeOrderRequest();
            tradeRequest.setStockAccount(getFirstAccount(marketNo));

            tradeRequest.setExchangeType(marketNo);

            tradeRequest.setStockCode(stockCode);

            tradeRequest.setEntrustPrice(price);

            tradeRequest.setEntrustType("0");
            tradeRequest.setEntrustDirection("1");

            //发送交易请求
            TradeRequests.sendOrderRequest(tradeRequest, handler);
        }
	}
}
