/*
 * Handles both buttons of the reserved message screen and tells them apart by view id. The OK
 * button checks the typed text and stores it and the account branch on the activity. It then sends
 * the change request, and the reply reaches ReservedInfoEditHandler through the activity's
 * handler. The info button opens a dialog that shows the page from buildSafetyHtml.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

class ReservedInfoClickListener implements View.OnClickListener {
	final ReservedInfoEditActivity activity;

	ReservedInfoClickListener(ReservedInfoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.ok_button) {
			// The account is fetched again if the activity has none, so the branch lookup below
			// has an account to read.
			if (activity.accountInfo == null) {
				activity.accountInfo = AppCore.getInstance()
						.getStockDataManager().getCurrentAccount();
			}
			// pendingInfo must be set before sending, because the success path saves and shows
			// exactly this text.
			activity.pendingInfo = activity.messageEdit.getText().toString();
			activity.clientAccount = activity.accountInfo.getAccountBranch();
			// Empty input stops here with a toast; no progress dialog is opened and no request is
			// sent.
			if (TextUtils.isEmpty(activity.pendingInfo)) {
				StringUtils.showToast(activity, "预留信息不能为空!");
			} else {
				// The progress dialog is shown before the request and is closed by
				// ReservedInfoEditHandler.
				activity.showProgressDialog();

				// 账户类型为3时使用另一功能号
				if (3 == activity.clientAccount.getAccountType()) {
					activity.requestType = 112;
				} else {
					activity.requestType = 103;
				}
				TradeRequests.sendReserveMessageRequest(activity.pendingInfo,
						activity.handler, activity.requestType);
			}
		} else if (id == R.id.info) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View content = inflater.inflate(R.layout.webview_only, null);
			WebView web = (WebView) content.findViewById(R.id.container);
			// A null encoding means the data is not base64 and is read with the charset named in
			// the MIME type.
			web.loadData(activity.buildSafetyHtml(), "text/html; charset=utf-8",
					null);

			builder.setTitle("提示说明");
			builder.setView(content);
			builder.setPositiveButton("确定", new DismissDialogListener(this));

			AlertDialog alert = builder.create();
			alert.show();
		}
	}

}
