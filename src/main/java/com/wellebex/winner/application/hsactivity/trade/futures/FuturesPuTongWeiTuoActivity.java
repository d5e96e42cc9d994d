/*
 * Futures ordinary-order screen. onWellebexCreate reads the intent's contract, preset price and
 * amount, builds the views through initViews, and queries the fund list when the shared holder has
 * none. loadContract resolves the typed code, clears the quote views and sends a quote request
 * plus several trade queries, all answered through orderHandler. updateQuote fills the quote area,
 * and pushes reach it through onQuotePush only between onResume and onPause. submitOrder validates
 * the input, picks an account from the shared fund list keyed by contractKey, and shows a
 * confirmation dialog whose positive button hands the built OrderRequest to OrderConfirmListener.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.model.SearchResult;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.QuoteListPacket;
import com.wellebex.sdk.protocol.packet.business.quote.QuoteRequestPacket;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.protocol.packet.business.trade.futures.ContractRequest;
import com.wellebex.sdk.protocol.packet.business.trade.futures.FlagRequest;
import com.wellebex.sdk.protocol.packet.business.trade.futures.FundListMessage;
import com.wellebex.sdk.protocol.packet.trade.fund.order.OrderRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.adapter.AutoCompleteAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.ChoiceDialog;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.config.ScreenInfo;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.ListProvider;
import com.wellebex.winner.push.PushManager;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 期货普通委托
 */
public class FuturesPuTongWeiTuoActivity extends TradeAbstractActivity implements ListProvider{

	/**
	 * Quote and position views, filled by updateQuote and updateHoldings and emptied by
	 * clearQuoteViews. Every one of them also gets the shared click listener.
	 */
	TextView holdBuyView,holdSellView,buyAmount1View,sellAmount1View,buyPrice1View,sellPrice1View;
	TextView latestPriceView,dailyLimitView,lastCloseView,limitDownView;//最新价,涨停价,昨结算,跌停价
	
	EditText priceEdit;
	EditText amountEdit;
	TextView availableAmountView,riskAmountView;//仓位,风险度
	AutoCompleteTextView codeInput;
	
	private Button buyOpenButton,buyCloseButton,saleOpenButton,saleCloseButton;
	private ImageButton imageButton01,imageButton02,imageButton03,imageButton04;
	private CheckBox hedgeCheckBox;
	private CheckBox pinyinCheckBox;
	
	private View.OnClickListener clickListener;
	
	/**
	 * Current contract. It comes from the intent or from loadContract, and is null until one is
	 * chosen. loadContract sets it back to null when the code has no adapter match or is not a
	 * futures contract.
	 */
	StockInfo stockModel;
	/**
	 * Key into the shared fund-list map. loadContract resets it to null for every new contract,
	 * and submitOrder stops with a toast while it is null.
	 */
	String contractKey = null;
	
	int pendingState;
	
	double unusedPrice = 0;
	
	/**
	 * Cleared by loadContract after the first load keeps the intent value, so later contract
	 * changes empty the amount field.
	 */
	private boolean amountAutoFilled;//交易数量是否是来自Intent传递
	/**
	 * Once set, it stays true in this class, so updateQuote never overwrites the price and
	 * loadContract never clears it.
	 */
	private boolean priceAutoFilled;//交易价格是否是来自Intent传递
	
	
	/**
	 * Receives the responses to the quote request and trade queries sent by loadContract, and to
	 * the fund-list query sent by onWellebexCreate.
	 */
	Handler orderHandler;
	
	
	/**
	 * Both objects are built in the constructor because initViews and onWellebexCreate use them at
	 * once. The Handler binds to the looper of the thread that constructs the activity.
	 */
	public FuturesPuTongWeiTuoActivity() 
	{
		clickListener = new ButtonClickListener(this);
		orderHandler = new OrderResultHandler(this);
	}
	
	boolean fromStockIntent;
	boolean quoteReady;
	/**
	 * onWellebexCreate overwrites this with a default of 0. Only a value above 0 counts as a preset
	 * price.
	 */
	double presetPrice = -1;
	private String amountFromIntent;
	
	
	
	/**
	 * 用于刷新期货的行情和五档买卖的行情,推送的行情不刷新委托价格
	 * @param snapshot
	 */
	void updateQuote(QuoteSnapshot snapshot) 
	{
		// A push only refreshes the displayed quote. Only a full snapshot may write into the price
		// field below.
		boolean isPush = snapshot instanceof PushMessage;
		
		// The scale picks the limit-price format. For example, scale 3 gives "0.000", so 1234.5
		// shows as "1234.500". Scales other than 0 to 3 keep the "0.00" default.
		int scale = NumberFormats.getPriceScale(stockModel.getStockItem());// 获取小数点位数
		DecimalFormat df = new DecimalFormat("0.00");
		if (scale == 2) {
			df = new DecimalFormat("0.00");
		} 
		else if (scale == 3) {
			df = new DecimalFormat("0.000");
		} 
		else if (scale == 0) {
			df = new DecimalFormat("0");
		} 
		else if (scale == 1) {
			df = new DecimalFormat("0.0");
		}
		
		// 买一手数
		buyAmount1View.setText(String.valueOf(snapshot.getTurnoverLots()));
		
		// 卖一手数
		sellAmount1View.setText(String.valueOf(snapshot.getTotalOrderLots()));
		
		// 买价
		buyPrice1View.setText(snapshot.getCurrentPriceText());
		
		// Both prices must be non-zero before coloring, because a missing price or last close
		// would give a meaningless comparison. When either is zero, the view keeps its previous
		// color.
		if (snapshot.getCurrentPrice() != 0 && stockModel.getLastClose() != 0) {
			buyPrice1View.setTextColor(QuoteColors.compareColor(snapshot.getCurrentPrice(),stockModel.getLastClose()));
		}
		
		// 卖价
		sellPrice1View.setText(snapshot.getOpenPriceText());
		if (snapshot.getOpenPrice() != 0 && stockModel.getLastClose() != 0) {
			sellPrice1View.setTextColor(QuoteColors.compareColor(snapshot.getOpenPrice(),stockModel.getLastClose()));
		}
		
		// 最新价
		latestPriceView.setText(snapshot.getLowPriceText());
		
		// The price field follows the quote only when the user did not arrive with a preset price
		// and this is not a push.
		if(!this.priceAutoFilled && !isPush) priceEdit.setText(snapshot.getLowPriceText());
		
		// 跌停
		if (snapshot.getDepthRatioC() == 0) {
			limitDownView.setText("--");
		} 
		else {
			limitDownView.setText(df.format(snapshot.getDepthRatioC()));
		}
		
		// 涨停
		if (snapshot.getDepthRatioB() == 0) {
			dailyLimitView.setText("--");
		} 
		else {
			dailyLimitView.setText(df.format(snapshot.getDepthRatioB()));
		}
		
	}
	
	@Override
	protected void onPause() 
	{
		// Unregistering here and registering in onResume means pushes arrive only while the screen
		// is in the foreground.
		PushManager.unregisterListener(this);
		super.onPause();
	}

	
	@Override
	protected void onResume() 
	{
		super.onResume();
		PushManager.registerListener(this);
		// The previous contract's figures are wiped on every resume. This needs the views that
		// initViews created.
		clearQuoteViews();
	}
	
	@Override
	public void onQuotePush(PushMessage push)
	{
		// Pushes are dropped when they have no body or when no contract has been chosen yet.
		if(push==null || push.getBody()==null || stockModel==null) {
			return;
		}
		
		// runOnUiThread moves the view update onto the UI thread, whatever thread delivers the
		// push.
		runOnUiThread(new QuotePushRunnable(FuturesPuTongWeiTuoActivity.this, push));
	}



	
	/**
	 * 点击买入/卖出委托
	 * @param bsString
	 * @param ocString
	 */
	final void submitOrder(String bsString, String ocString)
	{
		// The checks run in a fixed order: code, then price, then amount, then account. The first
		// failure shows its toast and returns before any request is sent.
		String key = contractKey;
		String amountString, priceString, contractCode;
		contractCode = codeInput.getText().toString();
		
		if (TextUtils.isEmpty(contractCode)) {
			showToast(R.string.codeisnull);
			return;
		}

		priceString = priceEdit.getText().toString();
		if (TextUtils.isEmpty(priceString)) {
			showToast(R.string.priceisnull);
			return;
		} else {
			try {
				double price=Double.parseDouble(priceString);
				// 如果价格为零或者为负数，提示不能委托
				if(price<=0){
					showToast("委托价格输入错误！");
					return;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				showToast(R.string.priceiserror);
				return;
			}
		}
		
		// A price that parses as a positive double is still put through
		// StringUtils.isInvalidNumber.
		if(StringUtils.isInvalidNumber(priceString))
		{
			showToast(R.string.priceiserror);
			return;
		}

		amountString = amountEdit.getText().toString();
		if (TextUtils.isEmpty(amountString)) {
			showToast(R.string.amountisnull);
			return;
		} else {
			try {
				// The amount must parse as an int and must not be 0. For example, "12.5" throws
				// NumberFormatException and shows amountiserror.
				if (Integer.parseInt(amountString) == 0) {
					showToast(R.string.amountiszero);
					return;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				showToast(R.string.amountiserror);
				return;
			}
		}
		
		if(StringUtils.isInvalidNumber(amountString))
		{
			showToast(R.string.priceiserror);
			return;
		}

		
		OrderRequest orderRequest = new OrderRequest();
		
		
		orderRequest.setCode(contractCode);
		orderRequest.setBsFlag(getBuySellFlag(bsString));
		orderRequest.setOffsetFlag(getOffsetFlag(ocString));
		orderRequest.setHedgeFlag(getHedgeFlag());
		orderRequest.setAmount(amountString);
		orderRequest.setPrice(priceString);
		orderRequest.setKey(key);

		//如果有多个账户,让客户选择
		if (key == null || AppCore.getInstance().getStockDataManager().getFundHolder().getFundList() == null) {
			showToast("账户信息尚未加载，请稍后再试！");
			return;
		}
		List<String> accounts = AppCore.getInstance().getStockDataManager().getFundHolder().getFundList().get(key);
		if (accounts == null || accounts.isEmpty()) {
			showToast("账户信息尚未加载，请稍后再试！");
			return;
		}
		
		String selectedAccount=null;
		
		// With several accounts for this key, the user chooses one through ChoiceDialog, and a
		// null choice leaves the account null on the request. With exactly one account, that
		// account is used without asking.
		if(accounts.size()>1)
		{
			ChoiceDialog choiceDialog=new ChoiceDialog(this,accounts);
			Object result=choiceDialog.select();
			selectedAccount=result!=null?result.toString():null;
		}
		else
			selectedAccount=accounts.get(0);
		
		orderRequest.setAccount(selectedAccount);
		
		
		
		
		// 生成对话框信息
		AlertDialog.Builder dlg = new AlertDialog.Builder(this)
				.setTitle(R.string.tradeconfirm_dialog_title)
				.setPositiveButton("确定", new OrderConfirmListener(this, orderRequest))
				.setNegativeButton("取消", null)
				.setIcon(android.R.drawable.ic_menu_agenda);

		String itemMessage = "";
		// The name line is added only when a contract with a name is known. Without one, the
		// message starts with a newline.
		if (stockModel != null) {
			String name = stockModel.getStockName();
			if (name != null) {
				itemMessage = "合约名称：" + name;
			}
		}
		itemMessage += "\n合约代码：" + contractCode;
		itemMessage += "\n委托价格：" + priceString;
		itemMessage += "\n委托数量：" + amountString;

		itemMessage += "\n买卖方向：" + bsString;
		itemMessage += "\n开平方向：" + ocString;

		// The hedge text in the dialog comes from the same checkbox that getHedgeFlag reads, so
		// the confirmation matches the flag that gets sent.
		if (hedgeCheckBox.isChecked()) {
			itemMessage += "\n投机套保：套保";
		} else {
			itemMessage += "\n投机套保：投机";
		}

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1f);
		layoutParams.setMargins(5, 5, 5, 5);

		LinearLayout mainLayout = new LinearLayout(this);
		mainLayout.setLayoutParams(layoutParams);
		mainLayout.setOrientation(LinearLayout.VERTICAL);

		TextView test = new TextView(this);
		test.setText(itemMessage);
		test.setPadding(20, 10, 10, 0);
		test.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		test.setTextColor(Color.rgb(248, 248, 248));

		mainLayout.addView(test);

		dlg.setView(mainLayout);
		dlg.show();
	}
	
	
	
	/**
	 * Reads stockModel, presetPrice and amountFromIntent, so onWellebexCreate must set these before
	 * calling it.
	 */
	private void initViews()
	{
		holdBuyView = (TextView) findViewById(R.id.chicang_buy_tv);
		holdSellView = (TextView) findViewById(R.id.chicang_sell_tv);
		
		limitDownView = (TextView) findViewById(R.id.limitdown_tv);
		dailyLimitView = (TextView) findViewById(R.id.dailylimit_tv);
		lastCloseView = (TextView) findViewById(R.id.last_close_tv);
		buyPrice1View = (TextView) findViewById(R.id.ftt_buy1_price_tv);
		sellPrice1View = (TextView) findViewById(R.id.ftt_sell1_price_tv);
		buyAmount1View = (TextView) findViewById(R.id.ftt_buy1_amount_tv);
		sellAmount1View = (TextView) findViewById(R.id.ftt_sell1_amount_tv);
		latestPriceView = (TextView) findViewById(R.id.zuixin_tv);
		
		
		riskAmountView = (TextView) findViewById(R.id.fengxian_amount_tv);//风险准备金
		availableAmountView = (TextView) findViewById(R.id.keyong_amount_tv);//可用金额
		
		
		// All quote labels, order buttons and image buttons share one listener, which tells them
		// apart by view.
		limitDownView.setOnClickListener(clickListener);
		dailyLimitView.setOnClickListener(clickListener);
		lastCloseView.setOnClickListener(clickListener);
		
		buyPrice1View.setOnClickListener(clickListener);
		sellPrice1View.setOnClickListener(clickListener);
		buyAmount1View.setOnClickListener(clickListener);
		sellAmount1View.setOnClickListener(clickListener);
		latestPriceView.setOnClickListener(clickListener);
		holdBuyView.setOnClickListener(clickListener);
		holdSellView.setOnClickListener(clickListener);

		
		buyOpenButton = (Button) findViewById(R.id.buy_open);
		buyCloseButton = (Button) findViewById(R.id.buy_close);
		saleOpenButton = (Button) findViewById(R.id.sale_open);
		saleCloseButton = (Button) findViewById(R.id.sale_close);
		
		buyOpenButton.setOnClickListener(clickListener);
		buyCloseButton.setOnClickListener(clickListener);
		saleOpenButton.setOnClickListener(clickListener);
		saleCloseButton.setOnClickListener(clickListener);

		codeInput = (AutoCompleteTextView) findViewById(R.id.heyue_code_name_et);//合约代码
		amountEdit = (EditText) findViewById(R.id.weituo_amount_et);//委托数量
		amountEdit.setSingleLine();
		amountEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});//限制最大长度为10
		
		priceEdit=((EditText) findViewById(R.id.price_et));//委托价格
		priceEdit.setSingleLine();
		priceEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});//限制最大长度为10
		
		priceEdit = (EditText) findViewById(R.id.price_et);
		amountEdit = (EditText) findViewById(R.id.weituo_amount_et);
		
		imageButton01 = (ImageButton) findViewById(R.id.ImageButton01);
		imageButton02 = (ImageButton) findViewById(R.id.ImageButton02);
		imageButton03 = (ImageButton) findViewById(R.id.ImageButton03);
		imageButton04 = (ImageButton) findViewById(R.id.ImageButton04);
		
		imageButton01.setOnClickListener(clickListener);
		imageButton03.setOnClickListener(clickListener);
		
		imageButton02.setOnClickListener(clickListener);
		imageButton04.setOnClickListener(clickListener);
		
		hedgeCheckBox = (CheckBox) findViewById(R.id.taobao_box);//投机套保
		pinyinCheckBox = (CheckBox) findViewById(R.id.pinjin_box);//是否是平今
		
		//合约代码输入框的监听器，根据输入的字符数自动弹出匹配下拉框。
		CodeTextWatcher codeTextWatcher = new CodeTextWatcher(this, 3, 6);
		codeInput.addTextChangedListener(codeTextWatcher);
		codeInput.setOnItemClickListener(new CodeItemClickListener(this)); 
		
		ScrollView scrollView = (ScrollView) findViewById(R.id.qhsv);
		softKeyBoard = new MySoftKeyBoard(this, 3);
		softKeyBoard.setScrollView(scrollView);
		softKeyBoard.addEditText(codeInput);
		softKeyBoard.addEditText(amountEdit);
		softKeyBoard.addEditText(priceEdit);
		
		////////////////////设置默认值//////////////////////
		//设置委托数量
		if(amountFromIntent!=null && amountFromIntent.trim().length()>0)
		{
			amountEdit.setText(amountFromIntent);
			amountAutoFilled=true;
		}
		
		//设置委托价格
		if(presetPrice>0)
		{
			// The double is formatted by Java's default conversion. For example, 12.5 shows as
			// "12.5" and 3000 shows as "3000.0".
			priceEdit.setText(""+presetPrice);
			priceAutoFilled=true;
			
			amountEdit.requestFocus();
		}
		//设置合约代码
		if(stockModel!=null)
		{
			String tempName=stockModel.getStockCode();
			codeInput.setText(tempName);
		}
		
	}


	/**
	 * 根据合约代码,委托价格,委托数量等参数到后台查询可用资金,保证金等数据
	 */
	final void loadContract() 
	{
		// The typed text is resolved through the autocomplete adapter. Without an adapter, the
		// existing stockModel, such as one from the intent, is kept as it is.
		if (codeInput.getAdapter() != null) 
		{
			AutoCompleteAdapter adpater = (AutoCompleteAdapter) codeInput.getAdapter();
			SearchResult item = adpater.findEntry(codeInput.getText().toString());
			if (item != null) {
				stockModel = new StockInfo();
				stockModel.setStockItem(new StockItem(item.getCode(), StringUtils.MARKET_FUTURES, item.getName()));
				stockModel.setDisplayName(item.getDisplayName());

			} else {
				// With no match, stockModel becomes null and the block below does nothing.
				stockModel = null;
			}
		}
		
		// 如果stockModel存在1.到后台查询初始数据(一次性)2.注册市场推拉结合行情
		if (stockModel != null) 
		{
			// Non-futures items get a toast and are discarded, so only futures contracts trigger
			// requests.
			if(stockModel.getStockItem().getMarketType() == StringUtils.MARKET_FUTURES)
			{
				// The key is reset so that an order cannot be placed under the previous contract's
				// accounts.
				contractKey = null;
				
				//清除所有显示数据
				clearQuoteViews();
				
				//显示菊花
				showProgressDialog();
				
				// 注册行情推拉结合
				QuoteListPacket listRequest = new QuoteListPacket();
				QuoteRequestPacket packet = new QuoteRequestPacket();
				packet.setStockItem(stockModel.getStockItem());
				
				QuoteSnapshot snapshot = new QuoteSnapshot();
				snapshot.updateSecurity(stockModel.getStockItem());
				listRequest.addRequest(packet);
				// The request and an empty snapshot for the same item travel together in one list
				// packet. The reply comes back to orderHandler.
				listRequest.addSnapshot(snapshot);
				NetworkSender.send(listRequest, null, null, orderHandler);
				
				
				// 相关资金、风险度等信息请求
				TradeRequests.queryFuturesOrders(orderHandler);
				TradeRequests.sendMoneyTypeBalance(orderHandler);

				ContractRequest contractRequest = new ContractRequest();
				// 查询配置里用的代码
				contractRequest.setCode(stockModel.getStockCode());
				contractRequest.setFilter("");
				TradeRequests.sendContractQuery(contractRequest, orderHandler);

				FlagRequest futurestatusRequest = new FlagRequest();
				futurestatusRequest.setValue("0");
				
				// 期货状态监视
				TradeRequests.sendFlagQuery(futurestatusRequest, orderHandler);

				// 如果不是默认值，则清空委托价格或者委托数量
				if(!this.priceAutoFilled) priceEdit.setText("");
				if(!this.amountAutoFilled) amountEdit.setText("");
				else this.amountAutoFilled = false;//如果是来自Intent的值被清除,那么就将其置为false
			}
			else
			{
				// Rejected codes leave stockModel null, so push updates and getStockList ignore
				// them.
				showToast("非期货代码,请重新输入!");
				stockModel = null;
			}

		}
	}
	
	
	/**
	 * 清除所有行情显示数据相关
	 */
	private void clearQuoteViews()
	{
		//风险准备金<==>可用资金
		availableAmountView.setText("");//可用资金
		// Only the display labels are emptied. The code, price and amount inputs keep their text.
		riskAmountView.setText("");//风险准备金
		holdBuyView.setText("");//买持仓
		holdSellView.setText("");//卖持仓
		
		sellPrice1View.setText("");
		buyPrice1View.setText("");
		sellAmount1View.setText("");
		buyAmount1View.setText("");
		latestPriceView.setText("");
		dailyLimitView.setText("");
		lastCloseView.setText("");
		limitDownView.setText("");
	}

	public String getHedgeFlag() 
	{
		return hedgeCheckBox.isChecked() ? "1" : "0";// 是否套保，则选1，投机选0
	}


	public String getBuySellFlag(String buySell)
	{
		// A blank direction defaults to "1". Otherwise any text containing 买 gives "1" and
		// everything else gives "2", so "卖出" gives "2".
		if(buySell==null||buySell.trim().length()==0)
			return "1";
		else
			return buySell.contains("买")?"1":"2";
	}

	public String getOffsetFlag(String offsetString)
	{
		if(offsetString==null||offsetString.trim().length()==0)
			return "1";
		else
		{
			// Opening is tested first, so text containing both words gives "1". A close gives "4"
			// when the pinyinCheckBox is ticked and "2" otherwise. Unknown or blank text falls
			// back to "1".
			if(offsetString.contains("开仓"))
				return "1";
			else if(offsetString.contains("平仓"))
				return pinyinCheckBox.isChecked()?"4":"2";
			else
				return "1";
		}
	}

	public void updateHoldings(FundListResponse result)
	{
		// "--" marks a side with no matching row. When several rows match, the last one for each
		// side wins. A value that fails to parse leaves "--", which becomes "0" below.
		holdBuyView.setText("--");
		holdSellView.setText("--");
		
		// An empty result, or no current contract, leaves both sides at "--".
		if (result.getCount() > 0 && stockModel != null)
		{
			// The cursor is rewound first so that the loop's count moveNext calls visit every row
			// from the start.
			result.rewind();
			
			for (int i = 0; i < result.getCount(); i++) 
			{
				result.moveNext();
				String contractID = result.getString("contract_code");

				// Rows match the current contract's code ignoring case.
				if (contractID != null && contractID.equalsIgnoreCase(stockModel.getStockCode())) 
				{
					String bsValue = result.getString("entrust_bs");
					try {
						// The direction is accepted either as a code ("1" or "2") or as text.
						if("1".equals(bsValue) ||"买入".equals(bsValue)){
							double amount=Double.parseDouble(result.getString("enable_amount"));
							// Casting to long drops the fraction, so "12.9" shows as "12".
							holdBuyView.setText(String.valueOf((long) amount));
						}else if("2".equals(bsValue) ||"卖出".equals(bsValue)){
							double amount=Double.parseDouble(result.getString("enable_amount"));
							holdSellView.setText(String.valueOf((long) amount));
						}
							
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			
		}
		
		if("--".equals(holdBuyView.getText()))
			holdBuyView.setText("0");
		
		if("--".equals(holdSellView.getText()))
			holdSellView.setText("0");
	}



	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.ftt_putongweituo);
		
	}

	

	/**
	 * Returns an empty list when no contract is chosen, otherwise a list holding just that
	 * contract.
	 */
	@Override
	public List<StockItem> getStockList() 
	{
		List<StockItem> stocks=new ArrayList<StockItem>();
		// The current contract, once one is chosen.
		if (stockModel != null)
			stocks.add(stockModel.getStockItem());
		return stocks;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.trade_futures_putongweituo_activity);
		
		Intent i=getIntent();
		// A contract passed under "stock_key" preselects the screen's contract.
		stockModel=(StockInfo)i.getSerializableExtra("stock_key");
		if(stockModel!=null)
			fromStockIntent=true;
		
		//如果是来自价格预警，并且是第一次启动
		presetPrice=i.getDoubleExtra("stock_price_key", 0);
		amountFromIntent=i.getStringExtra("amount");
		
		// initViews must run after these extras are read, because it uses them to fill the default
		// field values.
		initViews();
		
		// The fund list lives in an app-wide holder, so it is requested only if no earlier screen
		// has already loaded it.
		if(AppCore.getInstance().getStockDataManager().getFundHolder().getFundList()==null)
		{
			FundListMessage fundListRequest = new FundListMessage();
			fundListRequest.setFilter("");
			TradeRequests.sendFundListQuery(fundListRequest, orderHandler);
		}
		
		// Suggestions open after one typed character, in a dropdown a quarter of the screen height
		// tall.
		codeInput.setThreshold(1);
		codeInput.setDropDownHeight(ScreenInfo.screenHeight/4);
	}
			
}
