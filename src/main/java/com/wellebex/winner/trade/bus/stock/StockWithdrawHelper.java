/*
 * Supplies the data for the stock withdraw list. buildRequest builds the list query through a
 * query helper from TradeFactory and adjusts it for the account type; getResponseStatus keeps a
 * 401 reply as a FundListResponse in request and turns cancel replies into a code and message
 * pair. getStockCode, sendWithdraw and getRowValues all move that stored reply to a row index, so
 * they depend on a 401 reply having arrived first; parseResponse and getColumns go to the query
 * helper.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.core.biz.packet.trade.withdraw.WithdrawRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.model.MenuEntry;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.query.withdraw.WithdrawDataSource;
import com.wellebex.winner.trade.views.listview.ColumnConfig;
import com.wellebex.winner.trade.views.listview.ListRow;

import java.util.List;

public class StockWithdrawHelper implements WithdrawDataSource{
	
	protected TradeQueryDataSource queryHelper;
	/**
	 * Last 401 query reply, replaced on each such response; its row cursor is moved by setIndex in
	 * every per-row method.
	 */
	protected FundListResponse request;
	
	public StockWithdrawHelper(){
		queryHelper = TradeFactory.createQueryPage("");
		   
	}
	
	@Override
	public FundListResponse buildRequest2(){
		return request;
	}
	
	@Override
	public FieldParser buildRequest(){
		FieldParser client = null;
		if(queryHelper != null){
			client = queryHelper.buildRequest();
	    	
			final AccountInfo account = AppCore.getInstance().getStockDataManager().getCurrentAccount();
			// Without a current account no request is built: the absence is logged and null is
			// returned.
			if(account == null){
				AppLog.log("session", "session is null");
				return null;
			}
			int accountType = account.getAccountType().getValue(); //帐户类型
			
			// Account type 1 targets subsystem 103 and type 3 subsystem 112, both with function
			// 401 and action_in 1; other types, and a client that is not a FundListResponse, keep
			// the helper's settings.
			if(client != null && client instanceof FundListResponse){
				FundListResponse cli = (FundListResponse)client;
				if(accountType == 1){
					cli.setSubSystemNo(103);
					cli.setFunctionId(401);//主功能
				    cli.setField("action_in", "1");//查询委托
				}else if(accountType == 3){
					cli.setSubSystemNo(112);
					cli.setFunctionId(401);//主功能
				    cli.setField("action_in", "1");//查询委托
				}
			}
		}
		return client;
	}
	
	/**
	 * Returns null for the 401 query reply and for unknown function ids; only the listed cancel
	 * replies produce an entry.
	 */
	@Override
	public MenuEntry getResponseStatus(Packet resp) {
		/*
		 * 查询返回
		 */
    	if(401 == resp.getFunctionId()){
    		request = new FundListResponse(resp.getMessageBody());
    	}
    	/*
    	 * 交易返回
    	 */
    	else if(304 == resp.getFunctionId()
    			|| resp.getFunctionId() == 7765
    			|| resp.getFunctionId() == 719
    			|| resp.getFunctionId() == 9995
    			|| resp.getFunctionId() == 10314){
			// A packet-level error uses the packet's error number and info; otherwise the body's
			// error_no decides, with empty or "0" meaning success, and entrust_no 123 is appended
			// as "委托编号:123".
			if (resp.getErrorCode() == 0) {
				FieldParser result = new FieldParser(resp.getMessageBody());
				String errorCode = result.getString("error_no");
				if (TextUtils.isEmpty(errorCode) || errorCode.equals("0")) {
	    			String entrust = result.getString("entrust_no");
	    			String message;
	    			if (null != entrust && !entrust.equals("")) {
	    				message = "撤单已提交，委托编号:" + entrust;
	    			} else {
	    				message = "撤单已提交";
	    			}
	    			
	    			return new MenuEntry("0", message);
				} else {
					return new MenuEntry(errorCode, result.getErrorInfo());
				}
			}else{
				String errorCode = String.valueOf(resp.getErrorNo());
				String errorMsg = resp.getErrorInfo();
				return new MenuEntry(errorCode, errorMsg);
			}
    	}
			

		return null;
	}
	
	@Override
	public String getStockCode(int index) {
		request.setIndex(index);
		return request.getString("stock_code");
	}
	
	@Override
	public void sendWithdraw(Context cxt, int index, Handler handler) {
		request.setIndex(index);
		WithdrawRequest send = new WithdrawRequest();
		
		send.setStockAccount(request.getString("stock_account"));
		send.setExchangeType(request.getString("exchange_type"));
		send.setEntrustNo(request.getString("entrust_no"));
		// Margin accounts send the cancel on subsystem 112; other accounts keep the request's
		// default.
		if (AppCore.getInstance().getStockDataManager().getCurrentAccount().isMarginAccount()){
			//融资融券
			send.setSubSystemNo(112);
		}
		
		TradeRequests.sendWithdrawRequest(send, handler);
	}

	@Override
	public List<ListRow> parseResponse(Packet resp) {
		return queryHelper == null ? null : queryHelper.parseResponse(resp);
	}

	@Override
	public String[] getRowValues(int index) {
		request.setIndex(index);
		// Eight slots: a fixed confirm label, then code, name, price, amount and account; slots 3
		// and 4 stay null.
		String[] values =  new  String[8];
		values[0] = "确定撤单";
		values[1] = request.getString("stock_code");
		values[2] = request.getString("stock_name");
		values[5] = request.getString("entrust_price");
		values[6] = request.getString("entrust_amount");
		values[7] = request.getString("stock_account");
		return values;
	}
	
	@Override
	public ColumnConfig getColumns() {
		return queryHelper == null ? null : queryHelper.getColumns();
	}

}
