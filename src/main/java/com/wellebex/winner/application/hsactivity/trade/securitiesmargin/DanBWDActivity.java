/*
 * Runs a margin-trading screen that moves collateral stock between a shareholder account and the
 * guaranty account, in a submit direction or a return direction. onWellebexCreate picks the
 * direction from the intent. It may hand over to a login screen, reads bizType from configuration,
 * binds the views and sends the first holdings query. Typing a stock code starts a code lookup
 * whose reply goes through handleStockList into onStockSelected. That method fills the account and
 * seat fields and sends follow-up queries chosen by bizType. submitOrder then validates the input
 * and sends a GuarantyEntrustPacket. Every reply arrives on responseHandler, so marketCode,
 * stockInfo, accountInfo and stockAccountList are state shared by all the callbacks.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.sdk.packet.biz.trade.margin.EnableQueryPacket;
import com.wellebex.sdk.packet.biz.trade.margin.GuarantyEntrustPacket;
import com.wellebex.sdk.packet.biz.trade.margin.GuarantyQueryPacket;
import com.wellebex.sdk.packet.biz.trade.margin.StockAccountQueryPacket;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.packet.biz.trade.query.transfer.ContractTransferPacket;
import com.wellebex.sdk.packet.biz.trade.query.transfer.GuarantyTransferPacket;
import com.wellebex.sdk.packet.biz.trade.query.transfer.SecuAccountListPacket;
import com.wellebex.sdk.packet.biz.trade.quote.CodeQueryPacket;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.adapter.StockCodeAdapter;
import com.wellebex.winner.application.hsactivity.base.watcher.BranchSelectionCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeQueryListView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.config.ScreenInfo;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.navigation.TradeInputValidator;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DanBWDActivity extends TradeAbstractActivity {

	/**
	 * Stock currently chosen. Null means no usable stock, and validateInput refuses to submit
	 * while it is null. applyStock turns an unknown code into a placeholder that holds only the
	 * code, and turns an index into null.
	 */
	StockInfo stockInfo;
	/**
	 * Market of the current stock, taken from the code lookup row in onStockSelected. The values
	 * "1" and "D" hide the counterpart account and seat rows and allow an empty counterpart
	 * account in submitOrder.
	 */
	String marketCode;
	CodeQueryPacket stockListResult;
	AutoCompleteTextView stockCodeEdit;
	EditText quantityEdit, seatNoEdit, ptStockAccountEdit;
	EditText comStockAccountEdit;
	TextView stockNameView, counterpartAccountView, buySellAmountView;
	Button okButton;
	private ImageView ptStockAccountButton;
	/**
	 * contractNo is only read: submitOrder sends it when it is not blank. shareholderAccount
	 * receives accountInfo.getSeatNo for the first account of the stock's market, and the same
	 * value is written into seatNoEdit.
	 */
	String contractNo, shareholderAccount;
	/**
	 * Guaranty account from the current session, set in onWellebexCreate before initViews. It
	 * supplies the fund account, password, branch number, session parameters and the
	 * market-to-stock-accounts map.
	 */
	AccountInfo accountInfo;

	/**
	 * Replaced on the UI thread by every reply that reaches onAccountDataReceived, so it only ever
	 * holds the latest one.
	 */
	FundListResponse queryResult;

	/**
	 * Set to false in onWellebexCreate whenever bizType is not 0; isAllowBack returns it.
	 */
	boolean allowBack = true;
	private boolean loginRequired;
	int retryCount;

	private String queryParam;
	TableRow comSeatNoRow; // 席位号行
	private TableRow comStockAccountRow;
	private TableRow comNumRow;
	private Spinner stockAccountSpinner;
	private LinearLayout stockAccountLayout;

	/**
	 * Value of the "margin_guarantee_submit" configuration, read for both directions. It decides
	 * which branch requestStockInfo and onStockSelected take (0 and 4 together, then 1, 2 and 3).
	 */
	int bizType;

	/**
	 * Labels of the form "market name-account", offered by the chooser behind
	 * ptStockAccountButton. Whenever the list is replaced, its first entry is copied into
	 * ptStockAccountEdit.
	 */
	ArrayList<String> stockAccountList = new ArrayList<String>();
	private Map<String, String> paramMap = null;
	/**
	 * Stock code to account, filled from holdings reply rows. Every matching row writes the same
	 * key, so the account from the last such row is kept. The map is created in onWellebexCreate
	 * before the first request is sent.
	 */
	private HashMap<String, String> stockCodeMap;
	/**
	 * Id returned by the TradeRequests query started in requestStockInfo; it stays -1 until one is
	 * sent.
	 */
	int requestId = -1;
	private boolean pendingLoad = false;
	boolean pendingFlag;
	protected TradeQueryListView positionListView;

	/**
	 * The OK button sends a collateral order through submitOrder, which does its own validation
	 * first.
	 */
	private View.OnClickListener submitClickListener = new View.OnClickListener() {

		public void onClick(View arg0) {
			submitOrder();
		}
	};
	/**
	 * Every request in this activity answers here. A null packet only closes the progress dialog;
	 * a code lookup (217) applies the stock typed, and every reply is stored as the latest queryResult.
	 */
	Handler responseHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The dialog is closed before any check, so failed and null replies close it too.
			dismissProgressDialog();
			Packet packet = (Packet) msg.obj;
			if (packet == null) {
				return;
			}
			// Only an error-free code lookup is parsed as a stock list. A failed lookup falls
			// through and is stored like any other reply.
			if (packet.getFunctionId() == 217 && packet.getErrorNum() == 0) {
				handleStockList(new CodeQueryPacket(packet.getMessageBody()));
			}
			// Every non-null packet is stored, including code lookups and order answers.
			onAccountDataReceived(packet);
			// The transfer's answer (724): its number, or why it was refused.
			if (packet.getFunctionId() == 724) {
				if (packet.getErrorNum() != 0) {
					showToast(packet.getErrorInfo());
				} else {
					StringUtils.showAlert(DanBWDActivity.this, "委托提交成功！ 委托号："
							+ new FieldParser(packet.getMessageBody()).getString("entrust_no"));
				}
			}
		}

	};

	protected void onAccountDataReceived(Packet packet) {
		// The response data is parsed on the handler's thread. Only the assignment and the dialog
		// dismissal are posted to the UI thread, so queryResult is written on one thread only.
		final FundListResponse result = new FundListResponse(packet.getResponseData());

		DanBWDActivity.this.runOnUiThread(new Runnable() {
			public void run() {
				dismissProgressDialog();
				queryResult = result;
			}

		});
	}

	/**
	 * Builds a ContractTransferPacket from contractNo, the typed quantity, the session's
	 * "init_date" parameter, the counterpart fund account and the guaranty account's credentials.
	 * The reply goes to responseHandler.
	 */
	final void sendQueryRequest() {
		ContractTransferPacket req;
		req = new ContractTransferPacket();
		req.setContractNo(contractNo);
		req.setAmount(quantityEdit.getText().toString());
		req.setInitDate(AppCore.getInstance().getStockDataManager().getCurrentSession().getParams().get(
				"init_date"));
		req.setCounterpartAccount(counterpartAccountView.getText().toString());
		req.setFundAccount(accountInfo.getFundAccount());
		req.setPassword(accountInfo.getPassword());
		req.setBranchNo(accountInfo.getBranchNo());

		req.setSessionNo(accountInfo.getParams().get("SessionNo"));
		req.addParam("UserCode", accountInfo.getParams().get("UserCode"));
		req.addParam("op_entrust_way", AppCore.getInstance().getConfigManager().getConfig("entrust_way_secu"));
		req.addParam("op_station", AppCore.getInstance().getPreferences().getOpStation());
		NetworkSender.send(req, responseHandler, false);
	}

	boolean queryDone = false;
	boolean isSubmitMode = false;

	/**
	 * In the return direction the guaranty holdings are always queried, whatever bizType is. In
	 * the submit direction, bizType 0 or 4 queries the account's stock, 3 queries stock holdings,
	 * and 1 or 2 send nothing and show no progress dialog. positionListView also calls this for
	 * paging, without passing its record range.
	 */
	final void requestStockInfo() {
		if (!isSubmitMode) {
			showProgressDialog();
			requestId = TradeRequests.queryGuarantyStock(responseHandler, null, true);
		} else if (bizType == 4 || bizType == 0) {
			showProgressDialog();
			requestId = TradeRequests.queryAccountStock(responseHandler, null, queryParam, accountInfo, true);
		} else if (bizType == 3) {
			showProgressDialog();
			requestId = TradeRequests.queryStockHolding(responseHandler, (String) null, (String) null, (String) null,
					true);
		} else if (bizType == 1) {

		} else if (bizType == 2) {

		}
	}

	protected void selectShareholderSpinner(String marketCode) {
		// Row 0 of the session's stock accounts holds market codes and row 1 holds the matching
		// accounts. The spinner was filled in the same order by fillSpinnerFromPairs, so index i
		// in one is index i in the other.
		CharSequence[][] shareholders = AppCore.getInstance().getStockDataManager().getCurrentSession()
				.getStockAccounts();
		if (shareholders == null)
			return;
		// The comparison reads the field this.marketCode; the argument is not used. The first
		// matching row is selected, and a null table leaves the selection unchanged.
		for (int i = 0; i < shareholders[0].length; i++) {
			if (shareholders[0][i].equals(this.marketCode)) {
				stockAccountSpinner.setSelection(i);
				break;
			}
		}
	}

	private String getSelectedAccountCode(Spinner spinner) {
		// Spinner items are "market name-account" labels, so the account part is pulled back out
		// with AccountUtils.parseAccount.
		String item = (String) spinner.getSelectedItem();
		return AccountUtils.parseAccount(item);
	}

	public static void showWarningDialog(Activity context, String message) {
		// A modal notice with one OK button that cannot be cancelled, so the user must tap OK to
		// close it.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("温馨提示");
		builder.setPositiveButton(R.string.dialog_ok_btn_text, null);
		builder.setCancelable(false);
		builder.setMessage(message);
		builder.show();
	}

	private void applyStock(StockInfo stock) {
		String stockCode;
		stockInfo = stock;
		// The code is taken from the text field rather than from the StockInfo, because the
		// argument may be null.
		stockCode = stockCodeEdit.getText().toString();
		selectShareholderSpinner(stockCode);

		quantityEdit.setText("");
		clearQuantity();
		// For an unknown code a placeholder StockInfo holding only the typed code is kept, so
		// validateInput still lets the order through.
		if (stockInfo == null) {
			stockNameView.setText("");

			showToast("股票代码在行情服务器中不存在,请确认!");
			stockInfo = new StockInfo();
			stockInfo.setCode(stockCode);

		} else {
			stockNameView.setText(stockInfo.getName());

			// Type 0 is refused as an index: stockInfo becomes null, so validateInput blocks
			// submission until another code is entered.
			if (stockInfo.getType() == 0) {
				showToast("指数不能进行买卖,请重新输入!");
				stockInfo = null;
				clearQuantity();
			}
		}
	}

	private void handleStockList(CodeQueryPacket stockList) {
		// Rows are visited by index until one has the typed code. Example: the text is "600000"
		// and the reply has 3 rows, one of them matching, so the list is kept and a drop-down a
		// quarter of the screen high is shown. If the reply had 1 matching row, onStockSelected
		// would run instead.
		int count = stockList.getRowCount();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				stockList.setIndex(i);
				if (stockCodeEdit.getText().toString().equals(stockList.getCode())) {
					if (count > 1) {
						this.stockListResult = stockList;
						this.stockCodeEdit.setDropDownHeight(ScreenInfo.screenHeight / 4);
						showStockDropDown(stockList);
						// Returning here skips queryCreditDetail until a single match is chosen.
						return;
					}

					onStockSelected(stockList);
					break;
				}
			}
			// Runs after any loop outcome, including when no row matched the typed code.
			queryCreditDetail();
		} else {
			// An empty reply only shows a toast; stockInfo and the other fields keep their
			// previous values.
			showToast("查找股票代码失败");
		}
	}

	private void queryCreditDetail() {
		// Only the return direction with bizType 4 asks for the credit detail. Market, code and
		// shareholder account are added only when they are non-empty, and the query type is always
		// "R1".
		if (!isSubmitMode && bizType == 4) {
			EnableQueryPacket req = new EnableQueryPacket();
			// 市场类型
			if (!TextUtils.isEmpty(marketCode))
				req.setMarket(marketCode);
			// 证券代码
			String code = stockCodeEdit.getText().toString();
			if (!TextUtils.isEmpty(code))
				req.setStockCode(code);
			// 股东账户
			String account = getSelectedAccountCode(stockAccountSpinner);
			if (!TextUtils.isEmpty(account))
				req.setStockAccount(account);
			req.setQueryType("R1");
			TradeRequests.sendEnableQuery(req, responseHandler);
		}
	}

	private void handleShareholderList(GuarantyQueryPacket slist) {
		String stockCode;
		String stockName;
		// Rows are kept only when their stock code equals the text currently in the field, read at
		// the time the reply arrives.
		stockCode = stockCodeEdit.getText().toString();
		stockName = stockNameView.getText().toString();
		if (slist != null) {
			int count = slist.getRowCount();
			if (count > 0) {
				ArrayList<String> newStockAccountList = new ArrayList<String>();
				for (int i = 0; i < count; i++) {
					slist.setIndex(i);
					if (slist.getStockCode().equals(stockCode)) {
						String account = slist.getAccount();
						String key = slist.getStockAccount();
						// In the submit direction the label shows the market name of the account's
						// market, found through findMarketByCode. In the return direction it is
						// the formatted account alone.
						newStockAccountList.add(isSubmitMode ? StringUtils.getMarketName(findMarketByCode(key)) + "-" + key
								: AccountUtils.formatAccount(key));
						stockCodeMap.put(stockCode, account);
					}
				}

				// With matches, the submit direction replaces the chooser list, while the return
				// direction selects the matching spinner entries. A null reply, an empty reply or
				// a reply with no matching row all end in the no-position dialog.
				if (newStockAccountList.size() > 0) {
					if (isSubmitMode) {
						stockAccountList = newStockAccountList;
						ptStockAccountEdit.setText(stockAccountList.get(0));
					} else {
						selectSpinnerItems(newStockAccountList, stockAccountSpinner);
					}
				} else {
					showNoPositionDialog(false, stockCode, stockName);
				}
			} else {
				showNoPositionDialog(false, stockCode, stockName);
			}
		} else {
			showNoPositionDialog(false, stockCode, stockName);
		}

	}

	private void handleSecuAccountList(SecuAccountListPacket slist) {
		// Same filtering and outcomes as handleShareholderList, applied to a SecuAccountListPacket
		// reply.
		String stockCode;
		String stockName;
		stockCode = stockCodeEdit.getText().toString();
		stockName = stockNameView.getText().toString();

		if (slist != null) {
			int count = slist.getRowCount();
			if (count > 0) {
				ArrayList<String> newStockAccountList = new ArrayList<String>();
				for (int i = 0; i < count; i++) {
					slist.setIndex(i);
					if (slist.getStockCode().equals(stockCode)) {
						String account = slist.getAccount();
						String key = slist.getStockAccount();
						newStockAccountList.add(isSubmitMode ? StringUtils.getMarketName(findMarketByCode(key)) + "-" + key
								: AccountUtils.formatAccount(key));
						stockCodeMap.put(stockCode, account);
					}

				}

				if (newStockAccountList.size() > 0) {
					if (isSubmitMode) {
						stockAccountList = newStockAccountList;
						ptStockAccountEdit.setText(stockAccountList.get(0));
					} else {
						selectSpinnerItems(newStockAccountList, stockAccountSpinner);
					}
				} else {
					showNoPositionDialog(false, stockCode, stockName);
				}
			} else {
				showNoPositionDialog(false, stockCode, stockName);
			}
		} else {
			showNoPositionDialog(false, stockCode, stockName);
		}
	}

	private void fillSpinner(ArrayList<String> items, Spinner spinner) {
		fillSpinnerWithItems(items, spinner, true);
	}

	/**
	 * When replaceBranchName is true, each item is passed through AccountUtils.formatAccount
	 * before it becomes a spinner label. The new adapter replaces any earlier one, together with
	 * its selection.
	 */
	private void fillSpinnerWithItems(ArrayList<String> items, Spinner spinner, boolean replaceBranchName) {
		ArrayAdapter<CharSequence> adapter;
		CharSequence[] selections = new CharSequence[items.size()];
		for (int i = 0; i < items.size(); i++) {
			if (replaceBranchName) {
				selections[i] = AccountUtils.formatAccount(items.get(i));
			} else {
				selections[i] = items.get(i);
			}
		}
		adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, selections);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}

	private void loadAccountSpinner(boolean ignoreHugu) {
		// The argument is not read. The spinner is rebuilt from the session's stock accounts, and
		// a null table leaves it as it was.
		CharSequence shareholders[][] = AppCore.getInstance().getStockDataManager().getCurrentSession()
				.getStockAccounts();
		fillSpinnerFromPairs(shareholders, stockAccountSpinner);
	}

	private void showNoPositionDialog(boolean missingStock, String stockCode, String stockName) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		// The text differs only by direction, ending with the submit or return wording. The
		// missingStock argument is not used.
		String message = isSubmitMode ? "代码为:" + stockCode + "的股票 " + stockName + " 当前没有持仓,不能做担保提交!" : "代码为:"
				+ stockCode + "的股票 " + stockName + " 当前没有持仓,不能做担保返还!";
		message += "是否继续委托?";
		dialog.setTitle("温馨提示");
		dialog.setIcon(android.R.drawable.ic_dialog_info);

		dialog.setMessage(message);
		// "Reset" clears the whole form through resetAll. "Continue" only closes the dialog and
		// keeps the current input. Because the dialog cannot be cancelled, one of the two must be
		// tapped.
		DialogInterface.OnClickListener resetListener = new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				resetAll();
			}
		};
		DialogInterface.OnClickListener submitListener = new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		};
		dialog.setNegativeButton("重置", resetListener);
		dialog.setPositiveButton("继续", submitListener);

		dialog.setCancelable(false);

		dialog.show();
	}

	// 股东账号选择
	private void showShareholderChooser(final String[] shareholders) {
		String title = "选择股东账号";
		// The list is shown with the light theme. Checked index -1 means no row is preselected,
		// and an empty array gives an empty list.
		ContextThemeWrapper dialogContext = new ContextThemeWrapper(DanBWDActivity.this, android.R.style.Theme_Light);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(dialogContext, android.R.layout.simple_list_item_1,
				shareholders);
		AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
		builder.setTitle(title);
		builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int pos) {
				// The chosen label is written as is, so later reads go through
				// AccountUtils.parseAccount to get the account back.
				ptStockAccountEdit.setText(shareholders[pos]);

				dialog.dismiss();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				arg0.dismiss();

			}
		});
		builder.create().show();
	}

	private void fillSpinnerFromPairs(CharSequence[][] pairs, Spinner spinner) {
		if (pairs == null)
			return;
		// Row 0 and row 1 are read with the same index, so the code needs row 1 to be at least as
		// long as row 0. For index i with market m and account a, the label is getMarketName(m) +
		// "-" + a.
		CharSequence[] items = new CharSequence[pairs[0].length];
		for (int i = 0; i < items.length; i++) {
			items[i] = StringUtils.getMarketName(pairs[0][i]).toString() + "-" + pairs[1][i];
		}

		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item,
				items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}

	private void onStockSelected(CodeQueryPacket stockInfo) {

		StockInfo stock = new StockInfo(stockInfo.getCode(), (short) stockInfo
				.getCodeType());
		stock.setName(stockInfo.getName());
		stockNameView.setText(stockInfo.getName());
		String newMarket = stockInfo.getMarket();
		// changeLis is true when the new market is non-empty and the same as the previous one. In
		// that case the chooser list and its first entry are not replaced further down.
		boolean changeLis = newMarket.length() > 0 && newMarket.equals(marketCode);
		marketCode = newMarket;
		// A blank name or blank market from the lookup is handled like an unknown code through
		// applyStock(null).
		if (stockInfo.getName().trim().length() > 0 && marketCode.trim().length() > 0) {
			applyStock(stock);
			// 根据市场找到对应股东列表
			Map<String, List<String>> stockHolders = accountInfo.getStockAccountMap();
			AppCore.getInstance().getStockDataManager().getCurrentSession().getGuarantyAccount().getStockAccountTable();
			if (bizType == 1) {
				// When the one-stock-account setting is "0" and the market is "1" or "D", the
				// counterpart rows are hidden; submitOrder then sends empty counterpart values for
				// bizType 1.
				if (AppCore.getInstance().getConfigManager().getConfig("trade_dbw_one_stockaccount").equals("0") &&
						(marketCode.equals("1") || marketCode.equals("D"))) {
					comStockAccountRow.setVisibility(View.GONE);
					comSeatNoRow.setVisibility(View.GONE);
				} else {
					comStockAccountRow.setVisibility(View.VISIBLE);
					comSeatNoRow.setVisibility(View.VISIBLE);
				}

				CharSequence shareholders[][] = AppCore.getInstance().getStockDataManager().getCurrentSession()
						.getStockAccounts();
				// The account is read from row 1 at the spinner's position. This holds because the
				// spinner was built from the same table in fillSpinnerFromPairs.
				if (shareholders != null)
					TradeRequests.queryShareholderStock(responseHandler, AppCore.getInstance().
							getStockDataManager().getCurrentSession(), marketCode, shareholders[1][stockAccountSpinner
							.getSelectedItemPosition()].toString());
			} else if (bizType == 3) {
				CharSequence shareholders[][] = AppCore.getInstance().getStockDataManager().getCurrentSession()
						.getStockAccounts();
				if (shareholders != null) {
					TradeRequests.queryShareholderStock(responseHandler, AppCore.getInstance().
							getStockDataManager().getCurrentSession(),
							marketCode, shareholders[1][stockAccountSpinner
							.getSelectedItemPosition()].toString());
				}

			} else {
				// bizType 2 only sets which counterpart rows are shown and sends no query.
				if (bizType == 2) {
					if (marketCode.equals("1") || marketCode.equals("D")) {
						comStockAccountRow.setVisibility(View.GONE);
						comSeatNoRow.setVisibility(View.GONE);
					} else {
						comStockAccountRow.setVisibility(View.VISIBLE);
						comSeatNoRow.setVisibility(View.VISIBLE);
					}
					return;
				} else if ((bizType == 0 || bizType == 4) && (stockHolders == null || stockHolders.size() == 0)) {
					TradeRequests.queryStockAccounts(responseHandler, accountInfo);
					return;
				}
				Iterator<String> iterator = stockHolders.keySet().iterator();
				ArrayList<String> newStockAccountList = new ArrayList<String>();
				boolean marketOK = false;
				// Keys are markets. Only the first matching key fills the seat, counterpart stock
				// account and counterpart fund account, using its first account. Every account of
				// each matching key is added as a "market name-account" label.
				while (iterator.hasNext()) {
					String key = iterator.next();
					List<String> stockAccountList = stockHolders.get(key);
					if (key.equals(marketCode)) {
						// 找到相同市场

						if (!marketOK) {
							// 默认取第一个
							shareholderAccount = accountInfo.getSeatNo(marketCode, stockAccountList.get(0));

							seatNoEdit.setText(shareholderAccount);
							comStockAccountEdit.setText(stockAccountList.get(0));
							counterpartAccountView.setText(accountInfo.getCounterpartAccount());
							marketOK = true;
						}
						for (String account : stockAccountList) {
							// 拼接市场名与股东账号
							newStockAccountList.add(StringUtils.getMarketName(key) + "-" + account);
						}

					}

				}

				if (!marketOK) {
					showToast("该股票找不到对应股东账号！");
				} else {
					if (!changeLis) {
						// 如果不是同一市场
						stockAccountList = newStockAccountList;
						// 默认选择第一个
						ptStockAccountEdit.setText(stockAccountList.get(0));
					}

					// For bizType 0 or 4, the shareholder account for the typed code is requested
					// next.
					if (bizType == 0 || bizType == 4) {
						requestShareholderAccount(stockCodeEdit.getText().toString());
					} else if (bizType == 1) {
						showProgressDialog();
						if (this.isSubmitMode) {
							TradeRequests.queryEnableAmount(responseHandler,
									marketCode, AccountUtils.parseAccount(ptStockAccountEdit
											.getText().toString()), this.stockInfo.getTypeCode());
						} else {
							TradeRequests.queryGuarantyEnable(responseHandler, newMarket, this.stockInfo.getTypeCode());
						}
					}

				}

			}
		} else {
			applyStock((StockInfo) null);
		}

	}

	private void requestShareholderAccount(String stockCode) {
		// The market comes from the marketCode field, so this has to run after onStockSelected has
		// stored the stock's market.
		StockAccountQueryPacket req = new StockAccountQueryPacket();
		req.setStockCode(stockCode);
		req.setMarket(marketCode);
		TradeRequests.sendStockAccountQuery(req, responseHandler);

	}

	private void selectSpinnerItems(ArrayList<String> itemsToSelect, Spinner spinner) {

		if (spinner == null) {
			return;
		}
		if (spinner.getAdapter() == null) {
			if (this.isSubmitMode) {
				fillSpinner(itemsToSelect, spinner);
			} else {
				fillSpinner(itemsToSelect, spinner);
			}
		} else {
			// Otherwise, for each item the first entry whose extracted account is equal gets
			// selected. A later item overrides an earlier selection, so the last item that matches
			// decides what is shown.
			for (String item : itemsToSelect) {
				if (spinner.getAdapter() != null) {
					for (int i = 0, count = spinner.getAdapter().getCount(); i < count; i++) {
						if (item.equals(StringUtils.extractAccount(((String) spinner.getAdapter().getItem(i))))) {
							spinner.setSelection(i);
							break;
						}
					}
				}
			}
		}

	}

	/**
	 * 根据股东账号查找所属市场
	 * 
	 * @param code
	 * @return
	 */
	private String findMarketByCode(String code) {
		// The map is searched linearly. The result is the first market key, in the map's iteration
		// order, whose list contains the account, or null when there is no match or the map is
		// empty.
		Map<String, List<String>> stockHolders = accountInfo.getStockAccountMap();
		if (stockHolders.size() > 0) {
			for (String key : stockHolders.keySet()) {
				List<String> accountList = stockHolders.get(key);
				if (accountList != null && accountList.size() > 0) {
					for (String account : accountList) {
						if (code.equals(account)) {
							return key;
						}
					}
				}
			}
		}
		return null;
	}

	private void showStockDropDown(CodeQueryPacket stockInfos) {
		// Entries are keyed by code, so a repeated code keeps its last row, while every row still
		// gets a "code-name" label.
		HashMap<String, StockInfo> map = new HashMap<String, StockInfo>(stockInfos.getRowCount());
		String[] data = new String[stockInfos.getRowCount()];
		int i = 0;
		for (stockInfos.beforeFirst(); stockInfos.nextRow(); i++) {
			StockInfo info = new StockInfo(stockInfos
					.getCode(), (short) stockInfos.getCodeType());
			info.setName(stockInfos.getName());
			map.put(info.getCode(), info);
			data[i] = stockInfos.getCode() + "-" + StringUtils.formatName(stockInfos.getName().trim());
		}
		StockCodeAdapter adapter = new StockCodeAdapter(this, map, data);
		// The filter is applied with the text already typed, so the drop-down opens narrowed to
		// it.
		adapter.getFilter().filter(stockCodeEdit.getText());
		stockCodeEdit.setAdapter(adapter);
		// An exception from showDropDown is swallowed, which leaves the adapter in place without a
		// visible list.
		try {
			stockCodeEdit.showDropDown();
		} catch (Exception e) {
		}
	}

	private int getMarginSubmitType() {
		// The value 2 makes the counterpart stock account and seat typed fields: initViews shows
		// them and hides the chooser, and submitOrder reads them directly.
		return AppCore.getInstance().getConfigManager().getConfigInt("margin_guarantee_submit");
	}

	private void initViews() {
		stockAccountSpinner = (Spinner) findViewById(R.id.myStockAccountSp);
		stockNameView = (TextView) findViewById(R.id.name_tv);
		stockCodeEdit = (AutoCompleteTextView) findViewById(R.id.code_et);
		stockCodeEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String selectedStock = ((String) parent.getItemAtPosition(position));
				// The first six characters of the "code-name" label become the code. This treats
				// every code as six characters long and starts a new lookup through the text
				// watcher.
				stockCodeEdit.setText(selectedStock.substring(0, 6));
			}
		});
		counterpartAccountView = (TextView) findViewById(R.id.duiFangZiJinAccount);
		comNumRow = (TableRow) findViewById(R.id.com_num_no);
		// buySellAmountView is bound only in the return direction. resetAll touches it only in
		// that direction for the same reason, so isSubmitMode must be set before this method runs.
		if (!isSubmitMode) {
			buySellAmountView = (TextView) findViewById(R.id.buy_sell_amount);
		} else {
			comNumRow.setVisibility(View.GONE);
		}
		stockAccountLayout = (LinearLayout) findViewById(R.id.ptstockaccountline);
		ptStockAccountEdit = (EditText) findViewById(R.id.pt_sa_editText);
		ptStockAccountButton = (ImageView) findViewById(R.id.pt_sa_btn);

		quantityEdit = (EditText) findViewById(R.id.shuLiang);
		okButton = (Button) findViewById(R.id.ok_button);
		comStockAccountEdit = (EditText) findViewById(R.id.com_stockaccoutn_et);
		comSeatNoRow = (TableRow) findViewById(R.id.input_com_seat_no_row);
		comStockAccountRow = (TableRow) findViewById(R.id.com_stock_account);
		seatNoEdit = (EditText) findViewById(R.id.com_seat_no_et);

		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		// Only the edits registered here get the custom keyboard, and which ones are added depends
		// on the submit type.
		softKeyBoard = new MySoftKeyBoard(this, 0);

		softKeyBoard.setScrollView(sv);
		softKeyBoard.addEditText(stockCodeEdit);
		softKeyBoard.addEditText(quantityEdit);

		if (getMarginSubmitType() == 2) {
			stockAccountLayout.setVisibility(View.GONE);
			comStockAccountEdit.setVisibility(View.VISIBLE);
			comSeatNoRow.setVisibility(View.VISIBLE);

			softKeyBoard.addEditText(comStockAccountEdit);
			softKeyBoard.addEditText(seatNoEdit);

		} else {
			stockAccountLayout.setVisibility(View.VISIBLE);
			comStockAccountEdit.setVisibility(View.GONE);

			comSeatNoRow.setVisibility(View.VISIBLE);
			softKeyBoard.addEditText(seatNoEdit);
			softKeyBoard.addEditText(ptStockAccountEdit);

		}

		ptStockAccountButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showShareholderChooser(stockAccountList.toArray(new String[stockAccountList.size()]));
			}
		});

		stockAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// With bizType 1, choosing another shareholder account requests the holdings for
				// that account in the current market.
				if (bizType == 1) {
					showProgressDialog();
					CharSequence shareholders[][] = AppCore.getInstance().getStockDataManager().getCurrentSession()
							.getStockAccounts();
					if (shareholders != null)
						TradeRequests.queryShareholderStock(responseHandler, AppCore.getInstance().
								getStockDataManager().getCurrentSession(), marketCode, shareholders[1][stockAccountSpinner
								.getSelectedItemPosition()].toString());
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		positionListView = (TradeQueryListView) findViewById(R.id.chicang_view);
		positionListView.init();
		positionListView.setQueryHandler(new TradeQueryListView.TradeQueryHandler() {
			// Paging arguments are ignored, so each request for more data repeats the full query.
			public void askQueryData(int firstRecord, int requestRecordCount) {
				requestStockInfo();
			}
		});
	}

	private void initListeners() {
		// The spinner is filled before the listeners are attached, so the text watcher and queries
		// can read the accounts.
		loadAccountSpinner(true);
		BranchSelectionCallback callback = new BranchSelectionCallback(1, 6);
		callback.setStockCodeChangedListener(new BranchSelectionCallback.StockCodeChangedListener() {
			// Editing the code clears the name and quantity and reloads the accounts, so nothing
			// from the previous stock is left.
			public void onStockCodeChanged() {
				resetStockInput();
			}
		});
		callback.setNeedUpdateMarketCallback(new BranchSelectionCallback.NeedUpdateMarketCallback() {

			@Override
			public void needUpdateMarket(String marketCode) {
				// When the watcher asks for a market update, a limited query of type 4 for that
				// market is sent; its reply goes to responseHandler.
				TradeRequests.sendLimitedQuery(responseHandler, 4, marketCode);
			}
		});
		stockCodeEdit.addTextChangedListener(callback);
		okButton.setOnClickListener(submitClickListener);
	}

	final void submitWithdrawal() {
		// Uses the same validation as submitOrder. Sends a GuarantyTransferPacket built from the
		// chooser account, the marketCode field, the typed code and quantity, and the guaranty
		// account's credentials.
		if (!validateInput()) {
			return;
		}
		showProgressDialog();
		GuarantyTransferPacket req = new GuarantyTransferPacket();
		req.setCounterpartAccount(counterpartAccountView.getText().toString());

		req.setFundAccount(accountInfo.getFundAccount());

		req.setPassword(accountInfo.getPassword());

		req.setBranchNo(accountInfo.getBranchNo());

		req.setStockAccount(AccountUtils.parseAccount(ptStockAccountEdit.getText().toString()));
		req.setMarket(marketCode);

		req.setStockCode(stockCodeEdit.getText().toString());

		req.setAmount(quantityEdit.getText().toString());
		req.setSessionNo(accountInfo.getParams().get("SessionNo"));
		req.setInitDate(AppCore.getInstance().getStockDataManager().getCurrentSession().getParams().get(
				"init_date"));
		req.addParam("UserCode", accountInfo.getParams().get("UserCode"));
		req.addParam("op_entrust_way", AppCore.getInstance().getConfigManager().getConfig("entrust_way_secu"));
		req.addParam("op_station", AppCore.getInstance().getPreferences().getOpStation());
		NetworkSender.send(req, responseHandler, false);

	}

	private void clearQuantity() {
		quantityEdit.setText("");
	}

	final void resetStockInput() {
		stockNameView.setText("");
		quantityEdit.setText("");
		loadAccountSpinner(true);

	}

	/**
	 * Clears the code, name, quantity, counterpart account and seat, and drops stockInfo so a new
	 * lookup is needed before submitting again.
	 */
	final void resetAll() {
		stockNameView.setText("");
		stockCodeEdit.setText("");
		quantityEdit.setText("");

		stockInfo = null;
		stockInfo = null;
		if (!isSubmitMode)
			buySellAmountView.setText("");
		stockCodeEdit.requestFocus();
		comStockAccountEdit.setText("");
		seatNoEdit.setText("");
		queryDone = false;
	}

	final boolean validateInput() {
		// Checks run in order: empty code, then missing stockInfo, then the quantity. Only the
		// first failure is reported. TradeInputValidator.amountError returns 0 for a valid amount
		// and otherwise a string resource id that is shown as the toast.
		boolean result = true;
		if (TextUtils.isEmpty(stockCodeEdit.getText())) {
			showToast(R.string.codeisnull);
			result = false;
		} else if (stockInfo == null) {
			showToast("无此证券代码！");
			result = false;
		} else {
			int errorId = TradeInputValidator.amountError(quantityEdit.getText().toString());
			if (errorId != 0) {
				showToast(errorId);
				result = false;
			}
		}
		return result;
	}

	final void submitOrder() {
		if (!validateInput()) {
			return;
		}
		CharSequence shareholders[][] = AppCore.getInstance().getStockDataManager().getCurrentSession()
				.getStockAccounts();
		showProgressDialog();
		GuarantyEntrustPacket req = new GuarantyEntrustPacket();
		TradeRequests.fillEntrustDefaults(req);
		// The client id, branch number, seat number and password come from the current session.
		// The counterpart branch number and password come from the guaranty account.
		req.setClientId(AppCore.getInstance().getStockDataManager().getCurrentSession().getClientId());

		req.setTypeCode(stockInfo.getTypeCode());
		req.setStockCode(stockInfo.getCode());
		req.setMarket(marketCode);
		req.setStockAccount(getSelectedAccountCode(stockAccountSpinner));
		req.setAmount(quantityEdit.getText().toString());
		if (contractNo != null && contractNo.trim().length() > 0) {
			req.setContractNo(contractNo);
		}

		req.setBranchNo(AppCore.getInstance().getStockDataManager().getCurrentSession().getBranchNo());
		req.setSeatNo(AppCore.getInstance().getStockDataManager().getCurrentSession().getSeatNo(marketCode,
				getSelectedAccountCode(stockAccountSpinner)));

		req.setPassword(AppCore.getInstance().getStockDataManager().getCurrentSession().getPassword());
		req.setCounterpartAccount(counterpartAccountView.getText().toString());
		// With submit type 2, an empty typed counterpart account is accepted only for markets "1"
		// and "D". Otherwise the dialog is closed, an alert is shown and nothing is sent.
		if (getMarginSubmitType() == 2) {
			if (comStockAccountEdit.getText().toString().trim().length() > 0 || marketCode.equals("1")
					|| marketCode.equals("D")) {
				req.setCounterpartStockAccount(comStockAccountEdit.getText().toString());
				req.setCounterpartSeatNo(seatNoEdit.getText().toString());
			} else {
				dismissProgressDialog();
				StringUtils.showAlert(this, "普通股东账号不能为空!");
				return;
			}

		} else {

			// Otherwise the counterpart account is parsed from the chooser label. bizType 1 sends
			// empty counterpart values under the one-stock-account setting for markets "1" and
			// "D".
			if (bizType == 1) {
				if (AppCore.getInstance().getConfigManager().getConfig("trade_dbw_one_stockaccount").equals("0") &&
						(marketCode.equals("1") || marketCode.equals("D"))) {
					req.setCounterpartSeatNo("");
					req.setCounterpartStockAccount("");
				} else {
					req.setCounterpartSeatNo(seatNoEdit.getText().toString());
					req.setCounterpartStockAccount(AccountUtils.parseAccount(ptStockAccountEdit
							.getText().toString()));
				}
			} else {
				req.setCounterpartSeatNo(seatNoEdit.getText().toString());
				req.setCounterpartStockAccount(AccountUtils.parseAccount(ptStockAccountEdit
						.getText().toString()));
			}

		}

		req.setCounterpartBranchNo(accountInfo.getBranchNo());
		req.setCounterpartPassword(accountInfo.getPassword());
		req.setOpStation(AppCore.getInstance().getPreferences().getOpStation());
		// 提交为1,返还为2
		if (isSubmitMode) {
			req.setEntrustType("1");
		} else
			req.setEntrustType("2");
		showProgressDialog();
		NetworkSender.send(req, responseHandler, false);

	}

	/**
	 * 提交担保品前是否需要先登录担保账户
	 * 
	 * @return
	 */
	public boolean canSubmitGuarantee() {
		// Returns true only when the submit setting is 0 or 4 and the session has no guaranty
		// account. onWellebexCreate then forwards the user to screen "1-21-9-4-6".
		int type = AppCore.getInstance().getConfigManager().getConfigInt("margin_guarantee_submit");
		if ((type == 0 || type == 4)
				&& AppCore.getInstance().getStockDataManager().getCurrentSession().getGuarantyAccount() == null)
			return true;
		else
			return false;

	}

	/**
	 * 返还担保品前是否需要先登录担保账户
	 * 
	 * @return
	 */
	public boolean canReturnGuarantee() {
		// Same rule as canSubmitGuarantee, but for the "margin_guarantee_back" setting, which is
		// used when the screen opens in the return direction.
		int type = AppCore.getInstance().getConfigManager().getConfigInt("margin_guarantee_back");
		if ((type == 0 || type == 4)
				&& AppCore.getInstance().getStockDataManager().getCurrentSession().getGuarantyAccount() == null)
			return true;
		else
			return false;

	}

	protected boolean isAllowBack() {
		return allowBack;
	}

	@Override
	public CharSequence getCustomeTitle() {
		// The title is chosen by direction.
		return isSubmitMode ? getResources().getString(R.string.rr_dbwdtj) : getResources().getString(
				R.string.rr_dbwdfh);
	}

	protected void resetStockCode(String stockCode, String shanghai, String shenzhen,
								  String check) {
		// stockInfo is cleared first, so submitting stays blocked until the lookup started by
		// setText resolves the new code.
		stockInfo = null;
		stockCodeEdit.setText(stockCode);
	}

	/**
	 * The order of steps matters here. The direction and accountInfo must be set before initViews,
	 * the views must exist before super.onWellebexCreate and initListeners, and stockCodeMap must
	 * be created before requestStockInfo sends the first query.
	 */
	@Override
	public void onWellebexCreate(Bundle bundle) {

		Intent intent = getIntent();
		String nextId = intent.getStringExtra("next_activity_id");
		// Opened from the margin menu, the screen's own id (activity_id) names the direction.
		if (nextId == null) {
			nextId = intent.getStringExtra("activity_id");
		}
		// "1-21-9-4-1" opens the submit direction and "1-21-9-4-2" the return direction. Any other
		// id leaves isSubmitMode false, which means return. When a login is needed, the intent
		// carries dbw_login (true for submit, false for return) to "1-21-9-4-6" and this screen
		// finishes.
		if (nextId.equals("1-21-9-4-1")) {
			// 担保品提交
			if (canSubmitGuarantee()) {
				intent.putExtra("dbw_login", true);
				TradeNavigator.openActivity(this, "1-21-9-4-6", intent);
				finish();
				return;
			} else {
				isSubmitMode = true;
			}
		} else if (nextId.equals("1-21-9-4-2")) {
			// 担保品返还
			if (canReturnGuarantee()) {
				intent.putExtra("dbw_login", false);
				TradeNavigator.openActivity(this, "1-21-9-4-6", intent);
				finish();
				return;
			} else {
				isSubmitMode = false;
			}
		}

		// The submit setting is read for both directions, so a return screen also follows the
		// "margin_guarantee_submit" branches.
		bizType = AppCore.getInstance().getConfigManager().getConfigInt("margin_guarantee_submit");
		if (bizType != 0) {
			allowBack = false;
		}

		accountInfo = AppCore.getInstance().getStockDataManager()
				.getCurrentSession().getGuarantyAccount();
		setContentView(R.layout.trade_securitiesmargin_dbw_activity);
		initViews();
		super.onWellebexCreate(bundle);

		stockCodeMap = new HashMap<String, String>();
		initListeners();
		requestStockInfo();

	}

}
