/*
 * Lists the fund companies where the user can still open an account. requestData clears both lists
 * and sends two queries. Their replies can arrive in either order: onDataReceived fills fundList,
 * and onResultReceived with fid 7414 fills companyList. Whichever reply arrives second removes the
 * matching companies from fundList and posts a UI refresh. fid 7418 shows a no-account notice and
 * clears pendingPosition, then posts ClearPendingTask one second later.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.base.adapter.CompanyListAdapter;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonFliterView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.StringUtils;

public class FundMoreAccountActivity extends
		TradeListActivity<SixTradeButtonFliterView> {



	private View.OnClickListener okClickListener;
	private FieldParser companyList;
	int pendingPosition;
	AlertDialog dialog;

	@Override
	protected void onAccountListLoaded(FundListResponse response) {
		// Nothing is shown until both lists exist, since the adapter filters by companyList.
		if(response == null || companyList == null){
			return;
		}

		// Without an item view class, the base list display is used instead of CompanyListAdapter.
		if (getItemViewClass() == null) {
			super.showResponse(response);
		} else {
			CompanyListAdapter adapter = new CompanyListAdapter(
					getApplicationContext(), getItemViewClass());
			adapter.setCompanyFilter(companyList,"fund_company");
			if(getItemButtons() != null){
				adapter.setItems(response, getItemButtons());
			}else{
				adapter.setItemsWithButton(response, getButtonClickListener(), getTitleText());
			}
			applyListAdapter(adapter);
		}
	}

	@Override
	protected void onDataReceived(byte[] data, int fid) {
		fundList = new FundListResponse(data);
		fundList.setFunctionId(fid);

		// For each company, only the first fundList row with the same fund_company is deleted, and
		// the break avoids walking shifted indices. With companies {A} and rows [A, B, A], only
		// row 0 goes, leaving [B, A].
		if (companyList != null) {
			for(int i = 0; i < companyList.getRowCount(); i++){
				companyList.setIndex(i);
				String company = companyList.getString("fund_company");
				for(int j = 0; j < fundList.getRowCount(); j++){
					fundList.setIndex(j);
					String fundCompany = fundList.getString("fund_company");
					if(!StringUtils.isEmpty(fundCompany) && company.equals(fundCompany)){
						//屏蔽
						fundList.deleteRow(j);
						break;
					}
				}
			}
			
			// Filtering ends with a company-list refresh here, but with an account-list refresh in
			// the 7414 branch.
			runOnUiThread(new RefreshCompanyListTask(this));
		}	
	}

	@Override
	protected void onResultReceived(byte[] data, int fid) {
		if (fid == 7414) {
			companyList = new FieldParser(data);
			
			if (fundList != null) {
				for(int i = 0; i < companyList.getRowCount(); i++){
					companyList.setIndex(i);
					String company = companyList.getString("fund_company");
					for(int j = 0; j < fundList.getRowCount(); j++){
						fundList.setIndex(j);
						String fundCompany = fundList.getString("fund_company");
						if(!StringUtils.isEmpty(fundCompany) && company.equals(fundCompany)){
							//屏蔽
							fundList.deleteRow(j);
							break;
						}
					}
				}
				runOnUiThread(new RefreshAccountListTask(this));
			}
		}else if(fid == 7418){
			runOnUiThread(new ShowNoAccountTask(this));
			pendingPosition = -1;
			// ClearPendingTask runs on the callback handler after 1000 ms.
			callback.postDelayed(new ClearPendingTask(this), 1000);
		}
	}

	@Override
	public void onWellebexCreate(final Bundle savedInstanceState) {
		functionId = 7417;
		emptyMessage = "当前您没有可开户的基金公司！";
		setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(savedInstanceState);
		pageId = "1-21-5-15";
		fixedList = true;
	}

	@Override
	public String getTitleText() {
		return "开户";
	}


	@Override
	protected boolean requestData() {
		showProgressDialog();
		// Both lists are reset so that a reply left over from an earlier load cannot start
		// filtering before the new pair arrives.
		companyList = null;
		fundList = null;
		TradeRequests.sendStockPoolQuery(callback);
		TradeRequests.sendFlagRequest(true, callback);
		return true;
	}
	
	@Override
	public View.OnClickListener getButtonClickListener() {
		if(okClickListener == null){
			// One listener is created lazily and reused for every row.
			okClickListener = new AccountClickListener(this);
		}
		return okClickListener;
	}
}
