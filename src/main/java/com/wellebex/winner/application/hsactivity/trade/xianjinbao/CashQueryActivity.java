/*
 * Lists cash-management records from a 7470 query and lets the user modify or cancel the picked
 * one. onWellebexCreate sets the query id and installs a SelectableListAdapter whose rows each get
 * an operation button. It also shows the 修改 and 取消 buttons disabled, and selectRecord moves the
 * shared dataSet cursor to a row and enables them. cancel and showModifyDialog open dialogs whose
 * listeners act on the user's choice, and handleResponse reports the 7476 and 7471 replies and
 * then runs the query again.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.protocol.biz.trade.fund.cash.CashAgreementPacket;
import com.wellebex.sdk.protocol.biz.trade.fund.cash.CashCancelPacket;
import com.wellebex.sdk.protocol.biz.trade.fund.cash.CashQueryPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.SelectableListAdapter;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonWithMenuName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.RequestSender;
import com.wellebex.stockwinner.dhzq.R;

public class CashQueryActivity extends TradeListActivity<SixTradeButtonWithMenuName> {
	/**
	 * One listener shared by the row operation buttons and by 修改 and 取消; it is created at
	 * construction, so getItemClickListener never returns null.
	 */
	private final View.OnClickListener itemClickListener = new CashQueryItemClickListener(this);
	PopupWindow popupWindow;// 悬罩层
	private int screenHeight = 0;
	private final int requestCode = 101;
	private final View.OnClickListener operationListener = new CashQueryOperationListener(this);
	/** The record the modify and cancel dialogs act on: the row last clicked. */
	FundListResponse selectedRecord;

	final void selectRecord(int index) {
		// selectedRecord refers to the dataSet object itself, not a copy, so a later setIndex on
		// dataSet also moves the row the dialogs read.
		dataSet.setIndex(index);
		selectedRecord = dataSet;
		// 修改 and 取消 act on the row last clicked.
		for (int id : new int[] { R.id.BT_modify, R.id.BT_cancel }) {
			View button = findViewById(id);
			// Both buttons carry the row index as their tag, so clicking row 2 tags 修改 and 取消 with
			// 2 for itemClickListener to read.
			button.setTag(index);
			button.setEnabled(true);
			button.setOnClickListener(itemClickListener);
		}
	}

	@Override
	protected void showResponse(FundListResponse result) {
		((SelectableListAdapter<?>) listAdapter).setDataSet(result);
		super.showResponse(result);
	}


	/**
	 * Nothing is sent here; the user's choice goes to CashQueryConfirmListener for 确定 or
	 * CashQueryCancelListener for 取消.
	 */
	final void cancel() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("是否进行注销？");
		builder.setMessage("分红日前解约当季只能享受活期利率，请谨慎操作。");
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setPositiveButton("确定", new CashQueryConfirmListener(this));
		builder.setNegativeButton("取消", new CashQueryCancelListener(this));
		builder.show();
	}

	/**
	 * Reads selectedRecord, so selectRecord must have run first. The form's own OK button is
	 * hidden because the dialog's buttons take its place, and the account, balance and date fields
	 * are disabled, leaving only the new amount and the status editable.
	 */
	final void showModifyDialog() {
		View dialogView = LayoutInflater.from(this).inflate(R.layout.cash_query_activity, null);
		EditText moneyEdit = (EditText) dialogView.findViewById(R.id.cash_register_money);
		EditText codeEdit = (EditText) dialogView.findViewById(R.id.cash_register_code);
		EditText newMoneyEdit = (EditText) dialogView.findViewById(R.id.cash_register_new_money);
		TextView dateView = (TextView) dialogView.findViewById(R.id.cash_register_date);
		Spinner statusSpinner = (Spinner) dialogView.findViewById(R.id.cash_register_status);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,
				new String[] { "正常", "停止" });
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statusSpinner.setAdapter(adapter);
		dialogView.findViewById(R.id.ok_btn).setVisibility(View.GONE);
		codeEdit.setEnabled(false);
		moneyEdit.setEnabled(false);
		dateView.setEnabled(false);

		codeEdit.setText(selectedRecord.getString("fund_account"));
		moneyEdit.setText(selectedRecord.getString("ofcash_balance"));
		dateView.setText(selectedRecord.getString("open_date"));
		// The fund name row is hidden when the record has no fund_name.
		if (StringUtils.isEmpty(selectedRecord.getString("fund_name"))) {
			dialogView.findViewById(R.id.fund_name_row).setVisibility(View.GONE);
		}
		// The status may come as a label or as a code: 正常 or "0" selects position 0, 停止 or "1"
		// selects position 1, and any other value leaves the spinner on its first entry.
		String status = selectedRecord.getString("ofcash_status");
		if ("正常".equals(status) || "0".equals(status)) {
			statusSpinner.setSelection(0);
		} else if ("停止".equals(status) || "1".equals(status)) {
			statusSpinner.setSelection(1);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("                      正在进行修改");
		builder.setView(dialogView);
		// The listener gets the new-amount field and the spinner themselves, so it reads their
		// values at the moment 确定 is pressed.
		builder.setPositiveButton("确定", new CashQueryDialogListener(this, newMoneyEdit, statusSpinner));
		builder.setNegativeButton("取消", new CashQueryNoOpListener(this));
		builder.show();
	}


	@Override
	protected void handleResponse(byte[] data, int functionId) {
		// The progress dialog closes for every reply, including function ids this method otherwise
		// ignores.
		this.dismissProgressDialog();
		if (functionId == 7476) {
			CashCancelPacket response = new CashCancelPacket(data);
			String errorNo = response.getErrorNo();
			// An error number of "0" or an empty one counts as success; any other value, for
			// example "-1", shows the failure text with the server's error info.
			if (!"0".equals(errorNo) && !"".equals(errorNo)) {
				StringUtils.showMessage(this, "注销失败,错误信息：" + response.getErrorInfo());
			} else {
				StringUtils.showMessage(this, "注销成功");
			}
			// The list is queried again whether the cancel succeeded or not, so it shows the
			// records as they now stand.
			requestData();
		} else if (functionId == 7471) {
			CashAgreementPacket response = new CashAgreementPacket(data);
			String errorNo = response.getErrorNo();
			if (!"0".equals(errorNo) && !"".equals(errorNo)) {
				StringUtils.showMessage(this, "修改失败,错误信息：" + response.getErrorInfo());
			} else {
				StringUtils.showMessage(this, "修改成功");
			}
			requestData();
		}
	}

	@Override
	public View.OnClickListener getItemClickListener() {
		return itemClickListener;
	}

	@Override
	public String getOperationTitle() {
		return "操作";
	}

	@Override
	protected boolean requestData() {
		// Sends an empty CashQueryPacket whose reply goes to queryHandler, and always returns
		// true.
		CashQueryPacket request = new CashQueryPacket();
		RequestSender.send(request, queryHandler, true);
		return true;
	}


	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// These are set before super.onWellebexCreate, so they are in place when the base setup
		// runs.
		this.queryFunctionId = 7470;
		this.autoQuery = false;
		this.setContentView(R.layout.trade_withdraw_activity);
		this.findViewById(R.id.operate).setVisibility(View.GONE);
		// Rows are picked (SelectableListAdapter); 修改 and 取消 wait for a picked row.
		this.listAdapter = new SelectableListAdapter<SixTradeButtonWithMenuName>(this, SixTradeButtonWithMenuName.class) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Each row the base adapter builds gets an operation button titled 操作 that is
				// wired to itemClickListener with its position; the cast expects the base adapter
				// to build SixTradeButtonWithMenuName rows.
				View row = super.getView(position, convertView, parent);
				((SixTradeButtonWithMenuName) row).setButton(getOperationTitle(), itemClickListener, position);
				return row;
			}
		};
		// The buttons are made visible here but stay disabled until selectRecord enables them.
		for (int id : new int[] { R.id.BT_modify, R.id.BT_cancel }) {
			this.findViewById(id).setVisibility(View.VISIBLE);
			this.findViewById(id).setEnabled(false);
		}
		super.onWellebexCreate(savedInstanceState);
		screenHeight = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getHeight();
	}


}
