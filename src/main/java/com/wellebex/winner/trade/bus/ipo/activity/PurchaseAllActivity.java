/*
 * Subscribes to several new stocks at once. onWellebexCreate reads the list passed under
 * "purchase_all", and initViews builds one row per record, keeping purchaseList, amountViews and
 * checkBoxes aligned by index; that index is also the tag of each row's checkbox and amount view.
 * After the rows are built, an order request is sent for each record with its market's first
 * account, and the request id is stored per stock code; if no list was passed, the list is queried
 * instead. updateAmount later fills a row from textByCode, and confirmPurchase checks the selected
 * rows before a batch IpoConfirmDialog, sometimes preceded by a reminder dialog.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.protocol.packet.trade.common.stock.StockOrderRequest;
import com.wellebex.sdk.core.packet.base.trade.entrust.TradeOrderRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.ipo.confirm.IpoConfirmDialog;
import com.wellebex.winner.trade.bus.ipo.model.IpoRecord;
import com.wellebex.winner.trade.bus.ipo.views.PurchaseAmountNumber;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一键申购
 *
 */
public class PurchaseAllActivity extends TradeAbstractActivity {
	/**  新股列表  */
	List<IpoRecord> purchaseList;			
	/**  申购列表的控件  */
	private LinearLayout purchaseContainer;	
	/**  一键申购button  */
	private TextView purchaseButton;		
	/**  context  */
	private Context context;				
	/**  选中的股票list index  */
	List<Integer> selectedIndexes = new ArrayList<Integer>();		
	/**  股东账号 */
	private String accountCode;			
	/**  申购数量控件 */
	private List<PurchaseAmountNumber> amountViews = new ArrayList<PurchaseAmountNumber>();
	/** 勾选控件 list */
	List<CheckBox> checkBoxes = new ArrayList<CheckBox>();			
	/** 各股票对应的请求号 map */
	Map<String, Integer> amountByCode = new HashMap<String, Integer>();		
	/** 各股票证券可申购量 map */
	Map<String, String> textByCode = new HashMap<String, String>();			
	/** 接口id */
	int requestId = -1;			
	/** 是否选中一键申购 控件 */
	CheckBox checkAllBox;	
	
	/** 勾选事件 */
	CompoundButton.OnCheckedChangeListener checkChangeListener = new PurchaseAllCheckChangeListener(this);			
	/** 点击事件 button*/
	View.OnClickListener clickListener = new PurchaseAllClickListener(this);								
	/**
	 * handler 
	 */
	Handler handler = new PurchaseAllResponseHandler(this);	
	

	 /**
	 * 申购列表构建
	 */
	final void buildPurchaseItems(){
		// With a null or empty list no rows are built, and the list is requested from the server
		// instead.
		if(purchaseList != null && purchaseList.size() != 0){
			for(int i = 0; i < purchaseList.size(); i++){
				IpoRecord record = purchaseList.get(i);
				LinearLayout viewItem = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.purcahse_item_layout, null);	
				Spinner account = (Spinner)viewItem.findViewById(R.id.account_sp);
				account.setAdapter(AccountUtils.createAccountAdapter(PurchaseAllActivity.this, record.getMarket()));
				// The account selected by default is stored on the record at once through
				// setIssueVolume, as the part StringUtils.extractValue takes from the spinner text
				// with "-"; the item-selected listener gets the same record for later changes.
				Object obj = account.getSelectedItem();
				String value = "";
				if(obj != null){
					value = obj.toString().trim();
					value =StringUtils.extractValue(value, "-");
				}
				record.setIssueVolume(value);
				account.setOnItemSelectedListener(new PurchaseAllItemSelectedListener(this, record));
				
				CheckBox para = (CheckBox)viewItem.findViewById(R.id.ipo_check);
				para.setOnCheckedChangeListener(checkChangeListener);
				// The tag is the row index as a string, so a checkbox event can be mapped back to
				// purchaseList, amountViews and checkBoxes.
				para.setTag(String.valueOf(i));
				checkBoxes.add(para);
				TextView name = (TextView)viewItem.findViewById(R.id.stock_name);
				name.setText(record.getName());
				TextView stockCode = (TextView)viewItem.findViewById(R.id.stock_code);
				stockCode.setText(record.getCode());
				TextView stockPrice = (TextView)viewItem.findViewById(R.id.stock_price);
				stockPrice.setText(record.getIssuePrice());
				PurchaseAmountNumber purchaseAmountNumber = (PurchaseAmountNumber)viewItem.findViewById(R.id.purchase_amount);
				// softKeyBoard must already exist here; onWellebexCreate creates it before
				// initViews.
				softKeyBoard.registerEditText(purchaseAmountNumber.getAmountEdit());
				amountViews.add(purchaseAmountNumber);
				purchaseAmountNumber.setTag("" + i);
				//市场为1时按1000的倍数申购
				if(record.getMarket().equals("1")){
					purchaseAmountNumber.setStep(1000);
				}
				//市场为2时按500的倍数申购
				else if(record.getMarket().equals("2")){
					purchaseAmountNumber.setStep(500);
				}
				purchaseAmountNumber.setTextSize(12.0F);
				purchaseContainer.addView(viewItem);
				View item_div = new View(context);
				// -1 is MATCH_PARENT, so the divider spans the full width at the list_div_height
				// dimension.
				item_div.setLayoutParams(new ViewGroup.LayoutParams(-1, (int)context.getResources().getDimension(R.dimen.list_div_height)));
				item_div.setBackgroundResource(R.drawable.list_div);
				purchaseContainer.addView(item_div);
			}
			
			//一键申购 发送申购request
			for(int i = 0; i < purchaseList.size(); i++){
				IpoRecord record = purchaseList.get(i);
				//发送购买请求
				loadAccount(record.getMarket());
				// A repeated stock code keeps only the last request id, and 0 means no order was
				// sent.
				amountByCode.put(record.getCode(), sendPurchaseOrder(
						record.getCode(), record.getIssuePrice(),
						record.getMarket(), accountCode));
			}
		}
		else{
			requestPurchaseList();
		}
	}
	
	/**
	 * 请求申购list
	 */
	private void requestPurchaseList(){
		FundListResponse request;
		// Account type 3 uses FundListResponse(112, 107); no session, and every other account
		// type, use (103, 107).
		if(AppCore.getInstance().getStockDataManager().getCurrentSession() == null){
			request = new FundListResponse(103, 107);
		}else{
			if(AppCore.getInstance().getStockDataManager().getCurrentSession().getAccount().getAccountType() == 1){
				request = new FundListResponse(103, 107);
			}else if(AppCore.getInstance().getStockDataManager().getCurrentSession().getAccount().getAccountType() == 3){
				request = new FundListResponse(112, 107);
			}else{
				request = new FundListResponse(103, 107);
			}
		}
		// An empty position_str and the configured quote_init_date as collect_date are sent, and
		// the returned id is kept in requestId.
		request.setValue("position_str",
				"");
		request.setValue("collect_date",
				AppCore.getInstance().getConfigManager().getString("quote_init_date"));
		requestId = TradeRequests.sendRequestChecked(request, handler, true);
	}
	/**
	 * 发送购买请求
	 * @param stockCode
	 * @param issuePrice
	 * @param exchangeType
	 * @param account
	 * @return 请求号
	 */
	public int sendPurchaseOrder(String stockCode, String issuePrice,
			String exchangeType, String account) {
		// The result stays 0 when neither order mode is enabled.
		int requestId = 0;
		// Stock-order mode is checked before trade-order mode; both set the same fields with
		// entrust type "0" and direction "1" and send through sendOrderRequest.
		if(AccountUtils.isStockOrderEnabled())
		{
			StockOrderRequest tradeRequest = new StockOrderRequest();
			tradeRequest.setStockAccount(account);
			tradeRequest.setExchangeType(exchangeType);
			tradeRequest.setStockCode(stockCode);
			tradeRequest.setEntrustPrice(issuePrice);
			tradeRequest.setEntrustType("0");
			tradeRequest.setEntrustDirection("1");
			requestId = TradeRequests.sendOrderRequest(tradeRequest, handler);
		}else if (AccountUtils.isTradeOrderEnabled()){
			TradeOrderRequest tradeRequest = new TradeOrderRequest();
			tradeRequest.setStockAccount(account);

			tradeRequest.setExchangeType(exchangeType);

			tradeRequest.setStockCode(stockCode);

			tradeRequest.setEntrustPrice(issuePrice);

			tradeRequest.setEntrustType("0");
			tradeRequest.setEntrustDirection("1");

			//发送交易请求
			requestId = TradeRequests.sendOrderRequest(tradeRequest, handler);
		}
		
        return requestId;

	}
	
	/**
	 * 新股列表数据解析
	 * @param request
	 * @return 新股列表
	 */
	protected List<IpoRecord> parseStockList(FundListResponse request) {
		List<IpoRecord> items = new ArrayList<IpoRecord>();
		// Each response row becomes one record; moveToRow moves the response's cursor, so the
		// response is left on its last row.
		for (int i = 0; i < request.getRowCount(); i++) {
			request.moveToRow(i);
			IpoRecord item = new IpoRecord();
			item.setName(request.getString("stock_name")); //名称
			item.setCode(request.getString("stock_code")); //代码
			//发行价
			String cellPrice = request.getString("last_price");
			// last_price becomes the issue price with two decimals, and if formatting throws, "--"
			// is stored instead.
			try {
				//发行价保留2位小数
				cellPrice = StringUtils.formatDecimal(cellPrice, 2);
			} catch (Exception e) {
				cellPrice = "--";
			}
			item.setAllotMax(request.getString("high_amount")); //最大申购
			item.setIssuePrice(cellPrice);
			//市场
			item.setMarket(request.getString("exchange_type"));
			items.add(item);
		}
		return items;
	}

	/**
	 * controls initialize
	 */
	public void initViews() {
		purchaseContainer = (LinearLayout)findViewById(R.id.purchase_more);
		purchaseButton = (TextView)findViewById(R.id.purchase_btn);
		purchaseButton.setOnClickListener(clickListener);
		// The check-all box shares checkChangeListener with every row checkbox. buildPurchaseItems
		// runs last, after the container, button and scroll view are in place.
		checkAllBox = (CheckBox)findViewById(R.id.check_all);
		checkAllBox.setOnCheckedChangeListener(checkChangeListener);
		ScrollView sv = (ScrollView)findViewById(R.id.sv);
		softKeyBoard.bindScrollView(sv);
		buildPurchaseItems();
	}
	
	/**
	 * 获得查询结果
	 */
	public void updateAmount(String stockCode){
		// amount is the text stored in textByCode for the code, and only the first row with a
		// matching code is updated. The decimal part is cut for display, while the full text
		// becomes the record's allot max. Example: "1500.00" shows "1500" and checks the box; "0",
		// or text that is not an integer, unchecks it.
		String amount = textByCode.get(stockCode);
		for(int i = 0; i < purchaseList.size(); i++){
			if(purchaseList.get(i).getCode().equals(stockCode)){
				String newText = amount.substring(0, -1 == amount.lastIndexOf(".") ? amount.length() : amount.lastIndexOf("."));
				amountViews.get(i).setText(newText);
				purchaseList.get(i).setAllotMax(amount);
				int max = 0;
				try {
					max = Integer.parseInt(newText);
				} catch (Exception e) {
					checkBoxes.get(i).setChecked(false);
					break;
				}
				if(max > 0){
					checkBoxes.get(i).setChecked(true);
				}else{
					checkBoxes.get(i).setChecked(false);
				}
				
				break;
			}
		}
	}
	/**
	 * 一键申购
	 */
	public void confirmPurchase() {
		// Every selected row needs an amount other than "" or "0". The first row that fails shows
		// a toast and stops, but rows before it already have their amount copied into worthValue.
		if(selectedIndexes.size() != 0){
			for(int i = 0; i < selectedIndexes.size(); i++){
				if(amountViews.get(selectedIndexes.get(i)).getAmountText().equals("") || amountViews.get(selectedIndexes.get(i)).getAmountText().equals("0")){
					StringUtils.showToast("请输入申购数量");
					return;
				}else
					purchaseList.get(selectedIndexes.get(i)).setWorthValue(amountViews.get(selectedIndexes.get(i)).getAmountText());
			}
			// A non-empty newstock_subscribe_remind_content is shown first, and
			// PurchaseAllDialogListener handles the answer; otherwise the confirm dialog opens at
			// once.
			String message = AppCore.getInstance().getConfigManager().getString("newstock_subscribe_remind_content");
			if(message != null && !message.equals("")){
				//消息提示
				StringUtils.showConfirmDialog(context, message, new PurchaseAllDialogListener(this));
			}else{
				showPurchaseDialog();
			}
		}else{
			StringUtils.showToast("请选择要申购的代码");
		}
	}
	
	/**
	 * 取账户
	 */
	public void loadAccount(String exchangeType){
		// The first account for the exchange type goes into accountCode; with none, a toast shows
		// and accountCode keeps its previous value.
		ArrayList<String> accounts = AccountUtils.getAccounts(exchangeType);
		if(accounts != null && accounts.size() != 0){
			accountCode = accounts.get(0);
		}else{
			StringUtils.showToast("股东账号错误");
		}
	}
	
	/**
	 * 显示对话框
	 */
	public void showPurchaseDialog() {
		IpoConfirmDialog dialog = new IpoConfirmDialog(PurchaseAllActivity.this);
		// Records whose worthValue is "" or "0" are left out, so the dialog lists only selected
		// rows that have an amount.
		dialog.setBatchMode(true);
		List<IpoRecord> dialogList = new ArrayList<IpoRecord>();
		for(int i = 0; i < selectedIndexes.size(); i++){
			IpoRecord item = purchaseList.get(selectedIndexes.get(i));
			if(item.getWorthValue().equals("") || item.getWorthValue().equals("0")){
				continue;
			}else{
				dialogList.add(purchaseList.get(selectedIndexes.get(i)));
			}
		}
		dialog.setPurchaseList(dialogList);
		dialog.show();
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ipo_purchase_all);
		// The soft keyboard and context must be set before initViews, since building rows inflates
		// views with context and registers each amount field with the keyboard.
		softKeyBoard = new MySoftKeyBoard(this, 0);
		context = this;
		// getExtras() must not be null here. A missing "purchase_all" entry leaves purchaseList
		// null, which makes buildPurchaseItems query the list instead.
		purchaseList = (List<IpoRecord>)this.getIntent().getExtras().get("purchase_all");
		initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
