/*
 * Sets the dividend method (cash or reinvest) for a fund. Network replies reach onHandleMessage
 * and are dispatched by function id. 7413 shows fund info, 7406 reports the dividend-setting
 * result, 7414 caches the account list and 7411 shows the contract list through
 * FundFenhongRefreshTask. The OK button builds a confirmation text and shows dialog 3.
 * onInfoLoaded then builds a FundDividendRequest, taking the stock account from the cached account
 * list by matching the fund company. When config counter_type is 2, the title list is shown and a
 * contract query is sent at creation.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.common.business.packet.trade.fund.FundDividendRequest;
import com.wellebex.sdk.common.business.packet.trade.fund.FundInfo;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.items.TradeQueryListView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.StringUtils;

public class FundFenhongActivity extends AbstractFundActivity {

	private RadioButton cashRadio;
	private RadioButton stockRadio;
	private FundListResponse accountList;
	protected TradeQueryListView tradeTitleList;

	private void setupSoftKeyBoard() {
		ScrollView scrollView = (ScrollView) findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(scrollView);
		softKeyBoard.bindEditText(fundCode);
	}

	@Override
	protected void onHandleMessage(Message msg) {
		// Only Packet messages are handled, and the progress dialog is dismissed for both
		// successful and failed packets.
		if (msg.obj instanceof Packet) {
			dismissProgressDialog();
			Packet pak = (Packet) msg.obj;
			byte[] data = pak.getData();
			if (NetworkSender.isSuccess(pak)) {
				switch (pak.getFunctionId()) {
				case 7413: {
					final FundInfo info = new FundInfo(data);
					// An empty result set is reported as "no such fund" instead of being shown.
					if (data != null && info.getRowCount() > 0) {
						showFundInfo(info);
					} else {
						showToast(R.string.nullsuchfund);
					}
				}
					break;
				case 7406: {
					FundDividendRequest request = new FundDividendRequest(data);
					String errorNo = request.getErrorNo();
					String message;
					// Failure means errorNo is non-empty and not "0", so an empty or "0" errorNo
					// counts as success and clears the three fund fields. A failure with a blank
					// error text gets a fixed fallback message.
					if (!"0".equals(errorNo) && !StringUtils.isEmpty(errorNo)) {
						message = request.getErrorInfo();
						if (StringUtils.isBlank(message)) {
							message = "基金分红设置失败！";
						}
					} else {
						message = "基金分红设置成功！";
						fundCode.setText("");
						fundName.setText("");
						fundNav.setText("");
					}
					AppLog.log("fid:" + pak.getFunctionId(), message);
					AlertDialog.Builder b = new AlertDialog.Builder(this);
					b.setTitle(R.string.trade_dialog_title).setNegativeButton(
							"确定", null).setIcon(android.R.drawable.ic_menu_agenda)
							.setMessage(message).show();

				}
					break;
				case 7414:
					// The list is only cached here; onInfoLoaded reads it when the dividend
					// request is built.
					accountList = new FundListResponse(data);
					break;
				case 7411:
					showAccountList(pak);
					break;
				default:
					break;
				}

			} else {
				showToast(pak.getErrorInfo());
				AppLog.log("fid:" + pak.getFunctionId(), pak.getErrorInfo());
			}
		}
	}

	@Override
	protected void onFundClick(View view) {
		if (view.getId() == R.id.fund_ok_button) {
			String code = fundCode.getText().toString();
			String name = fundName.getText().toString();
			String nav = fundNav.getText().toString();
			// The reinvest text is the default, and the cash text is used only when the cash radio
			// is checked.
			int resId = R.string.zaitouzi;
			if (code.length() == 0) {
				showToast(R.string.codeisnull);
				return;
			} else {

				if (cashRadio.isChecked()) {
					resId = R.string.xianjin;
				}

			}

			// The summary goes into the inherited warning-message field before dialog 3 is shown.
			WaringDialogMessage = "基金代码：" + code + "\n基金名称：" + name + "\n基金净值：" + nav
					+ "\n分红方式：" + getResources().getString(resId);
			showDialog(3);
		}
	}

	protected void showAccountList(Packet pak) {
		FundListResponse response = new FundListResponse(pak.getData());
		// Parsing happens here, and the list refresh is posted to the UI thread.
		runOnUiThread(new FundFenhongRefreshTask(this, response));
	}

	@Override
	protected void onInfoLoaded() {
		showProgressDialog();
		FundDividendRequest packet = new FundDividendRequest();
		packet.setFundCode(fundCode.getText().toString());
		packet.setFundCompany(fundCompany);
		packet.setChargeType(chargeType);

		// The account lookup runs only when the cached list has rows; otherwise the request is
		// sent without a stock account. The first row whose fund_company equals fundCompany and
		// whose stock_account is non-null wins. trans_account is copied only if it is non-empty.
		// If no row matches, the user is told, the progress dialog is closed and nothing is sent.
		if (accountList != null && accountList.getRowCount() > 0) {
			String stockAcc = null;
			accountList.beforeFirst();
			while (accountList.next()) {
				String fundCode2 = accountList.getString("fund_company");
				String account = accountList.getString("stock_account");
				if (fundCode2 != null && account != null
						&& fundCode2.equals(fundCompany)) {
					String tempBranch = accountList.getString("trans_account");
					if (!StringUtils.isEmpty(tempBranch)) {
						packet.setTransAccount(tempBranch);
					}
					stockAcc = account;
					packet.setStockAccount(stockAcc);
					break;
				}
			}
			if (stockAcc == null) {
				showToast("您没有该基金代码所对应的基金账号");
				dismissProgressDialog();
				return;
			}
		}

		// Reinvest sends "0" and cash sends "1"; the value goes both through the setter and as a
		// raw "dividendmethod" field.
		if (stockRadio.isChecked()) {
			packet.setDividendMethod("0");
			packet.put("dividendmethod", "0");
		} else {
			packet.setDividendMethod("1");
			packet.put("dividendmethod", "1");
		}
		TradeRequests.sendFhRequest(packet, networkHandler);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.ft_fenhong);
	}

	@Override
	public int getWarningDialogTitle() {
		return R.string.ft_fenhong;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_fund_fenhong_activity);
		// The radio buttons are looked up before the base create runs.
		cashRadio = (RadioButton) findViewById(R.id.fenhong_xianjin_rb);
		stockRadio = (RadioButton) findViewById(R.id.fenhong_touzi_rb);
		super.onWellebexCreate(savedInstanceState);
		setupSoftKeyBoard();

		// 增加标题列表
		tradeTitleList = (TradeQueryListView) findViewById(R.id.trade_titlelist);
		// counter_type 2 both shows the title list and triggers the contract query below.
		if (AppCore.getInstance().getConfigManager().getConfigInt("counter_type") == 2) {
			tradeTitleList.setVisibility(View.VISIBLE);

		}

		if (AppCore.getInstance().getConfigManager().getConfigInt("counter_type") == 2) {
			queryContractSign();
		}
	}

	public void queryContractSign() {

		// The request carries function id 7411, which onHandleMessage routes to showAccountList.
		// version and position_str are sent empty.
		FundListResponse request = new FundListResponse(
				103, 7411);
		request.put("version", "");
		request.put("position_str", "");

		TradeRequests.sendRequestChecked(request, networkHandler, true);
	}
}
