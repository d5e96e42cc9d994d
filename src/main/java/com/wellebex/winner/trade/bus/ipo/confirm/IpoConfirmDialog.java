/*
 * Confirmation dialog for a list of purchase records. setPurchaseList copies the records. show
 * builds one row per record that has a worth value and displays the dialog at three quarters of
 * SplashActivity.screenWidth. The confirm button calls submitEntrust, which builds either one
 * batch request (function 1731) covering every record or a single-record request chosen by account
 * type. It sends that request with IpoConfirmHandler, which routes 302 replies to onEntrustError
 * and 1731 replies to onEntrustResult. setPurchaseList must run before show or submitEntrust, and
 * setBatchMode must run before confirming to take the batch path.
 */
package com.wellebex.winner.trade.bus.ipo.confirm;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.common.business.packet.entrust.StockEntrustRequest;
import com.wellebex.sdk.common.business.packet.trade.stock.EntrustMessage;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.trade2.TradeNavigator;
import com.wellebex.winner.trade.bus.ipo.model.IpoRecord;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class IpoConfirmDialog extends Dialog {

	private Button confirmButton;

	private Button cancelButton;

	private LinearLayout contentLayout;

	/**
	 * Copy made by setPurchaseList; it is null until then, so show or submitEntrust called earlier
	 * throws NullPointerException.
	 */
	private List<IpoRecord> purchaseList;
	
	/**
	 * While false, submitEntrust sends only the first record.
	 */
	private boolean batchMode = false;
	
	private String stockAccount;

	/**
	 * Package-visible so the listeners and handler can cast it to AbstractTradeActivity for the
	 * progress dialog.
	 */
	Context context;
	
	/**
	 * Set by IpoLoginCallback on the first session-ready call, so that its checkLogin rerun
	 * happens once.
	 */
	boolean loaded = false;

	View.OnClickListener clickListener = new IpoConfirmClickListener(this);

	Handler messageHandler = new IpoConfirmHandler(this);

	public IpoConfirmDialog(Context context) {
		super(context, R.style.centerDialog);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.context = context;
		checkLogin();
	}

	public View createView() {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View viewLayout = layoutInflater.inflate(R.layout.ipo_confirm_purchase, null);
		this.confirmButton = (Button) viewLayout.findViewById(R.id.confirm_btn);
		this.confirmButton.setOnClickListener(clickListener);
		this.cancelButton = (Button) viewLayout.findViewById(R.id.cancle_btn);
		this.cancelButton.setOnClickListener(clickListener);
		contentLayout = (LinearLayout) viewLayout.findViewById(R.id.purchase_content);
		// Records with a null or empty worth value get no row, but each row's tag keeps the
		// record's index in purchaseList. For example, records a, b (empty worth) and c produce
		// rows tagged 0 and 2.
		for (int i = 0; i < purchaseList.size(); i++) {
			IpoRecord record = purchaseList.get(i);
			if (record.getWorthValue() == null || record.getWorthValue().equals("")
					|| record.getWorthValue().equals("")) {
				continue;
			}
			LinearLayout parent = new LinearLayout(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			parent.setLayoutParams(params);
			parent.setOrientation(LinearLayout.HORIZONTAL);
			parent.setTag(i);
			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			LinearLayout ll1 = new LinearLayout(context);
			ll1.setGravity(Gravity.CENTER);
			ll1.setOrientation(LinearLayout.VERTICAL);
			// The left column (name over code) has weight 1 and the right column (worth over issue
			// price) has weight 2, so with zero widths they split the row one third to two thirds.
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
			params2.weight = 1;
			ll1.setLayoutParams(params2);
			TextView nameView = new TextView(context);
			nameView.setText(record.getName());
			nameView.setLayoutParams(params1);
			nameView.setTextColor(QuoteColors.getColor(R.color._454545));
			ll1.addView(nameView);
			TextView codeView = new TextView(context);
			codeView.setText(record.getCode());
			codeView.setLayoutParams(params1);
			ll1.addView(codeView);
			LinearLayout ll = new LinearLayout(context);
			ll.setGravity(Gravity.CENTER);
			ll.setOrientation(LinearLayout.VERTICAL);
			params2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
			params2.weight = 2;
			ll.setLayoutParams(params2);
			TextView worthView = new TextView(context);
			worthView.setText(record.getWorthValue());
			worthView.setTextColor(QuoteColors.getColor(R.color._454545));
			worthView.setLayoutParams(params1);
			ll.addView(worthView);
			TextView priceView = new TextView(context);
			priceView.setText(record.getIssuePrice());
			priceView.setLayoutParams(params1);
			priceView.setTextColor(QuoteColors.getColor(R.color._454545));
			ll.addView(priceView);

			parent.addView(ll1);
			parent.addView(ll);
			contentLayout.addView(parent);
			
			View line = new View(context);
			line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)context.getResources().getDimension(R.dimen.list_div_height)));
			line.setBackgroundResource(R.drawable.list_div);
			contentLayout.addView(line);
		}
		return viewLayout;
	}

	protected void sendRequest(FieldParser request) {
		TradeRequests.sendRequestNoCheck(request, this.messageHandler);
	}

	/**
	 * 显示单笔委托结果.
	 * 
	 * @param responseData
	 *            报文
	 */
	protected void onEntrustError(Packet responseData) {
		// Handles the single-record reply in both outcomes. A non-empty error number other than
		// "0" gives a toast with the error info or a generic failure text. Anything else gives an
		// alert, with the entrust number appended when present.
		EntrustMessage response = new EntrustMessage(responseData.getPayload());
		String errorNo = response.getErrorNo();

		if (!StringUtils.isEmpty(errorNo) && !"0".equals(errorNo)) {
			if (!StringUtils.isEmpty(response.getErrorInfo())) {
				String error = response.getErrorInfo();
				StringUtils.showToast("委托失败. " + (error == null ? "" : error));
			} else {
				String error = "委托失败！";
				StringUtils.showToast("委托失败. " + (error == null ? "" : error));
			}
		} else {
			String message = "委托提交成功！";
			if (!StringUtils.isEmpty(response.getEntrustNo())) {
				message = message + " 委托号：" + response.getEntrustNo() + "";
			}
			StringUtils.showAlert(context, message, new IpoOkListener(this));
		}
	}

	/**
	 * 显示委托结果.
	 * 
	 * @param responseData
	 *            报文
	 */
	final void onEntrustResult(Packet responseData) {
		// Builds one line per reply row: the stock code, then the entrust number, or for
		// entrust_no "-1" a failure text followed by error_result when it is not blank, else by
		// entrust_result. For example, rows (A, 12) and (B, -1, "no quota") give "A 委托号：12" and
		// "B委托提交失败！no quota", each ending in a newline.
		FieldParser response = new FieldParser(responseData.getPayload());
		int count = response.getRowCount();
		String message = "";
		for (int i = 0; i < count; i++) {
			response.setRowIndex(i);
			message = message + response.getString("stock_code");
			if ("-1".equals(response.getString("entrust_no"))) {
				if(!StringUtils.isBlank(response.getString("error_result"))){
					message = message + "委托提交失败！" + response.getString("error_result") + "\n";
				}else{
					message = message + "委托提交失败！" + response.getString("entrust_result") + "\n";
				}
			}else {
				message = message + " 委托号：" + response.getString("entrust_no") + "\n";
			}
		}
		// A reply with zero rows leaves the message empty, and the alert is still shown.
		StringUtils.showAlert(context, message, new IpoCancelListener(this));
	}
	
	final void checkLogin() {
		// Run from the constructor; when no account is current, it registers a callback that
		// reruns this check once the session is ready.
		if (AccountUtils.getCurrentAccount(this.getContext()) == null) {
			AccountUtils.addSessionCallback(new IpoLoginCallback(this));
		}
	}
	
	public void loadAccount(String market) {
		// Always takes the first account. On a null or empty list only a toast is shown, and
		// stockAccount keeps its previous value, possibly null.
		ArrayList<String> accounts = AccountUtils.findStockAccounts(market);
		if (accounts == null || accounts.size() == 0) {
			StringUtils.showToast("股东账号不存在");
		} else {
			stockAccount = accounts.get(0); // 默认使用第一个
		}
	}

	public void setPurchaseList(List<IpoRecord> purchaseList) {
		// The caller's list is copied, so later changes to it do not reach the dialog; a null
		// argument throws from addAll.
		this.purchaseList = new ArrayList<IpoRecord>();
		this.purchaseList.addAll(purchaseList);
		if (!batchMode) {
		}
	}

	public void setBatchMode(boolean batchMode) {
		this.batchMode = batchMode;
	}

	public void submitEntrust() {
		FieldParser request = null;
		// Defaults to 103 and becomes 112 only when a current account exists with type 3; this id
		// is used only by the batch request.
		int function_id = 103;
        if (AppCore.getInstance().getStockDataManager().getCurrentAccount() != null
                && AppCore.getInstance().getStockDataManager().getCurrentAccount().getAccountInfo().getAccountType() != 1
                && AppCore.getInstance().getStockDataManager().getCurrentAccount().getAccountInfo().getAccountType() == 3) {
            function_id = 112;
        }
		if (batchMode) {
			// Each record adds "market,issueVolume,code,1,issuePrice,worthValue,0;" and the final
			// ";" is cut, so two records give "m1,v1,c1,1,p1,w1,0;m2,v2,c2,1,p2,w2,0". Unlike the
			// rows in createView, records with an empty worth value are included.
			request = new FieldParser(function_id, 1731);
			String info = "";
			for (int i = 0; i < purchaseList.size(); i++) {
				IpoRecord record = purchaseList.get(i);
				info = info + record.getMarket() + "," + record.getIssueVolume()
						+ "," + record.getCode() + "," + 1 + ","
						+ record.getIssuePrice() + "," + record.getWorthValue()
						+ "," + 0 + ";";
			}
			if (info.endsWith(";")) {
				info = info.substring(0, info.length() - 1);
			}
			request.putString("batch_entrust_info", info);
		} else {
			// Only the first record is sent. Account type 1 builds an EntrustMessage and type 3 a
			// StockEntrustRequest; any other type leaves request null.
			IpoRecord record = purchaseList.get(0);

            if (AppCore.getInstance().getStockDataManager().getCurrentAccount().getAccountInfo().getAccountType() == 1) {
				EntrustMessage entrustMessage = new EntrustMessage();
				entrustMessage.setMarket(record.getMarket());
                // loadAccount runs before setStockAccount, so stockAccount matches this record's
                // market.
                loadAccount(record.getMarket());
				entrustMessage.setCode(record.getCode());
				entrustMessage.setWorthValue(record.getWorthValue());
				entrustMessage.setIssuePrice(record.getIssuePrice());
				entrustMessage.setBsFlag("1");
				entrustMessage.setFlag("0");
				entrustMessage.setStockAccount(stockAccount);
				request = entrustMessage;
            }
            else if(AppCore.getInstance().getStockDataManager().getCurrentAccount().getAccountInfo().getAccountType() == 3){
            	StockEntrustRequest entrustMessage = new StockEntrustRequest();
            	entrustMessage.setMarket(record.getMarket());
                loadAccount(record.getMarket());
            	entrustMessage.setCode(record.getCode());
            	entrustMessage.setWorthValue(record.getWorthValue());
            	entrustMessage.setIssuePrice(record.getIssuePrice());
            	entrustMessage.setBsFlag("1");
            	entrustMessage.setStockAccount(stockAccount);
            	entrustMessage.setFlag("0");
            	request = entrustMessage;
            }
		}
		sendRequest(request);
	}

	@Override
	public void show() {
		// The content view is rebuilt from purchaseList on every show; for example, a screenWidth
		// of 1080 gives a width of 810.
		setContentView(createView(), new ViewGroup.LayoutParams(
				com.wellebex.winner.application.hsactivity.splash.SplashActivity.screenWidth * 3 / 4,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		super.show();
	}
}
