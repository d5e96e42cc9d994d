/*
 * Lists the user's signed off-exchange fund contracts and lets the user cancel one. requestData
 * sends a flag request. onDataReceived keeps only rows whose fund type is empty or "m" and whose
 * status is empty or "0", then shows the list. showUnsignDialog asks for confirmation. A result
 * with function id 7437 removes the row at selectedIndex, so selectedIndex must hold a valid row
 * index before that result arrives.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.StringUtils;

public class FundEtcContractUnSignActivity extends
		TradeListActivity<SixTradeButtonView> {


	private View.OnClickListener unsignClickListener;
	int selectedIndex;

	 
	final void showUnsignDialog() {
		// The configured prompt replaces the default text; when it is empty, both the title and
		// the message fall back to fixed strings.
		String prompt = AppCore.getInstance().getConfigManager().getConfig("econtract_cancel_prompt");
		String title = "解约协议";
		if (StringUtils.isEmpty(prompt)) {
			title = "合同解约";
			prompt = "确认进行合同解约？";
		}
		new AlertDialog.Builder(this)
				.setTitle(title)
				.setMessage(prompt)
				.setNegativeButton("取消",
						new FundEtcUnSignDismissListener(this))
				.setPositiveButton("确定", new UnSignConfirmListener(this)).create()
				.show();
	}

	@Override
	protected void onDataReceived(byte[] data, int fid) {
		fundList = new FundListResponse(data);
		fundList.setFunctionId(fid);

		//处理已签署基金列表
		for(int i = fundList.getRowCount() - 1; i >=0; i--) {
			fundList.setIndex(i);
			String fundType = fundList.getString("ofund_type");
			if(TextUtils.isEmpty(fundType) || fundType.equals("m")){
				//是场外基金
				//状态为签署中的屏蔽掉
				String status = fundList.getString("ofcash_status");
				// An off-exchange row survives only when its status is empty or "0"; every other
				// status is dropped.
				if(!TextUtils.isEmpty(status) && !status.equals("0")){
					fundList.deleteRow(i);	
				}
			} else {
				//是场内基金，不用处理
				fundList.deleteRow(i);
			}
		}
	
		showResponse(fundList);
		
	}

	
	@Override
	protected void onResultReceived(byte[] data, int fid) {
		if (fid == 7437) {
			showToast("解约成功！");
			// The confirmed row is removed locally instead of reloading the list, and the index is
			// then reset to -1.
			fundList.deleteRow(selectedIndex);
			showResponse(fundList);
			selectedIndex = -1;
		}
	}

	@Override
	public void onWellebexCreate(final Bundle savedInstanceState) {
		// These fields are assigned before the base create runs; pageId and fixedList are set
		// after it.
		functionId = 7439;
		emptyMessage = "当前您没有已签署基金！";
		setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(savedInstanceState);
		pageId = "1-21-15-6";
		fixedList = true;
	}

	@Override
	public String getTitleText() {
		return "解约";
	}



	@Override
	protected boolean requestData() {
		showProgressDialog();
		TradeRequests.sendSimpleFlagRequest(true, callback);
		return true;
	}
	
	@Override
	public View.OnClickListener getButtonClickListener() {
		// One listener is created lazily and shared by every row button.
		if(null == unsignClickListener){
			unsignClickListener = new UnSignClickListener(this);
		}
		return unsignClickListener;
	}
}
