/*
 * Base for the margin pledge screens: it owns the shared form views, resolves a typed stock code
 * to a stock, and routes each request reply to an overridable hook by its function id. initViews
 * wires the code field to a BranchSelectionCallback, and also sets up the holdings list and the OK
 * and reset buttons. Code searches go out through tradeCallback, and dispatchPacket sends their
 * replies to onStockInfoReply. On a single match, onStockInfoReply fills stockModel and calls
 * onStockLoaded; on several matches it shows a drop-down. Subclasses override hooks such as
 * onStockLoaded, onHoldingsReply, onQueryReply, onSubmit, checkInputs and onRefresh.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.sdk.comm.api.packet.search.StockSearchResult;
import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.comm.api.packet.trade.account.UserInfoPacket;
import com.wellebex.sdk.comm.api.packet.trade.query.ClientInfoPacket;
import com.wellebex.sdk.comm.api.packet.trade.srp.ProfitQueryPacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.business.stock.StockCodeQuery;
import com.wellebex.sdk.stock.StockCodeItem;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.StockCodeAdapter;
import com.wellebex.winner.application.hsactivity.base.watcher.BranchSelectionCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeQueryListView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.config.ScreenInfo;
import com.wellebex.stockwinner.dhzq.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 融资融券业务功能基类, 包含控件的公共部分与业务的公共数据.
 * 
 */
public class RZDXTradeBaseActivity extends TradeAbstractActivity {

	
	protected AutoCompleteTextView codeEdit;// 证券代码

	/**
	 * This flag is true only while resetInput is clearing the fields.
	 */
	boolean clearing = false;

	protected TextView nameText;// 证券名称

	protected Spinner optionSpinner;
	/** 资金用途 */
	protected Spinner zijinSpinner;
	/** 融资期限 */
	protected Spinner dateLimitSpinner;
	/** 输入数量 */
	protected EditText numberEdit;
	/** 价格微调按钮 */
	protected ImageView priceSubButton;
	protected ImageView priceAddButton;
	/** 质押数量 */
	protected TextView zhiyaNumberText;
	/** 最大质押数量 */
	protected TextView maxZhiyaText;
	protected TextView gouhuiText;
	/** 最大可融资金额 */
	protected TextView ableLoanText;

	protected TextView feeText;
	protected TextView balanceText;
	protected TextView amountText;

	protected Button okButton;
	protected Button resetButton;
	/** 持仓列表 */
	protected TradeQueryListView holdingsList;
	/**
	 * Holds the security code of the last single-match lookup, the same value that is copied into
	 * secuId.
	 */
	protected String stockCode;

	View.OnClickListener okResetListener = new View.OnClickListener() {

		public void onClick(View v) {
			if (v.getId() == R.id.ok_button) {
				onConfirm();
			} else if (v.getId() == R.id.reset_button) {
				clearInputs();
			}
		}
	};

	View.OnClickListener priceStepListener = new View.OnClickListener() {

		public void onClick(View v) {
		}
	};

	/**
	 * onStockInfoReply sets this on a single match, and resetInput nulls it; null means no stock
	 * is chosen.
	 */
	protected StockInfo stockModel;
	
	/**
	 * 当前盈亏
	 */
	protected double profitLoss;

	protected FundListResponse holdingModel;
	
	/**
	 * Holds the same value as stockCode; the pledge screen sends it as the stock account.
	 */
	protected String secuId;
	/**
	 * 代码输入长度
	 */
	protected int inputThreshold = 6;

	protected String branchNo;

	protected int queryFuncId = 302;

	/**
	 * dispatchPacket compares each reply's function id with this field, so changing it changes
	 * which replies reach onAccountReply.
	 */
	protected int accountFuncId = 403;

	protected List<String> subscribeOptions = new ArrayList<String>();
	protected List<String> sectionItems = new ArrayList<String>();
	/**
	 * Holds the period entries shown in dateLimitSpinner.
	 */
	protected List<String> dateLimitItems = new ArrayList<String>();
	protected List<String> tempItems = new ArrayList<String>();
	protected List<String> historyItems = new ArrayList<String>();
	protected List<String> filterItems = new ArrayList<String>();
	protected List<String> selectedItems = new ArrayList<String>();
	

	/**
	 * Drops the chosen stock and clears the name, and clears the code as well when boo is true.
	 * The typing path passes false so that the code just typed stays in the field.
	 */
	private void resetInput(boolean boo) {
		clearing = true;
		stockModel = null;
		if (boo) {
			clearText(codeEdit);
		}
	
		clearText(nameText);
	
		clearing = false;
	}

	/**
	 * Called from onWellebexCreate after super. Subclasses must set their layout first.
	 */
	protected void initViews(){
		codeEdit = (AutoCompleteTextView) findViewById(R.id.code_et);
		nameText = (TextView) findViewById(R.id.name_tv);
		codeEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Picking a drop-down entry marks the next search reply as a real lookup, so a
				// single match loads that stock instead of only listing candidates.
				firstCodeInput = true;
				requestStockSearch(codeEdit.getText());
			}
		});
	
		okButton = (Button) findViewById(R.id.ok_button);
		resetButton = (Button) findViewById(R.id.reset_button);
	
		codeEdit.setThreshold(1);
		// The drop-down is limited to a quarter of the screen height.
		codeEdit.setDropDownHeight(ScreenInfo.screenHeight / 4);
	
		holdingsList = (TradeQueryListView) findViewById(R.id.chicang_view);
		holdingsList.init();
		holdingsList.setCallback(new TradeQueryListView.QueryListViewCallback() {
	
			@Override
			public void onItemClick(String code) {
				// An empty code from the holdings list is ignored. Otherwise the code goes into
				// the field with the cursor at the end, and setText also notifies the text watcher
				// added in initBranchCallback.
				if (TextUtils.isEmpty(code)) {
					return;
				}
				codeEdit.setText(code);
				codeEdit.setSelection(code.length());
			}
		});
		initBranchCallback();
		okButton.setOnClickListener(okResetListener);
		resetButton.setOnClickListener(okResetListener);
	
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		sv.setOnTouchListener(new View.OnTouchListener() {
	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
	
		// The soft keyboard is created here, so subclasses must call super.initViews before
		// registering their own fields with it.
		softKeyboard = new MySoftKeyBoard(this, 0);
		softKeyboard.setScrollView(sv);
		softKeyboard.registerEditText(codeEdit);
	}

	/**
	 * A single callback serves every request sent from these screens. On success it clears
	 * queryLocked and hands the packet to dispatchPacket, and onFinish clears the lock too.
	 */
	protected ResultHandler tradeCallback = new ResultHandler() {

		@Override
		public void onSuccess(android.os.Message msg) {
			Packet message = (Packet) msg.obj;
			onNoticeEvent("", "", "");
			queryLocked = false;
			dispatchPacket(message);

		}

		@Override
		public void onFinish() {
			queryLocked = false;
		}
	};

	protected void onNoticeEvent(String accno, String account_content,
			String message_type) {

	}

	/**
	 * Builds a new adapter over the list on each call, so it must be called again after the list
	 * changes, and the first entry is then selected. A null list or spinner leaves the spinner
	 * unchanged.
	 */
	protected void fillSpinner(List<String> dataList, Spinner spinner) {
		if (dataList != null && spinner != null) {
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, dataList);
			dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(dataAdapter);
			spinner.setSelection(0);
		}
	}

	protected void onStockLoaded() {
	}

	protected void onQueryReply(Packet packet) {}

	protected String buildConfirmText() {
		return null;
	}

	protected void onHoldingsReply(Packet packet) {
	}

	protected void clearInputs() {
		codeEdit.setText("");
		nameText.setText("");
	}

	protected void onEntrustReply(Packet packet) {
		AuthProductResponse response = new AuthProductResponse(packet.getData());
		String error_code = response.getErrorNo();
		if (StringUtils.isEmpty((CharSequence) error_code) || "0".equals(error_code)) {
			StringUtils.showMessage(this, "委托成功，委托编号："
					+ response.getString("entrust_no") + "。");
			clearInputs();
		} else {
			StringUtils.showMessage(this, "委托失败。" + response.getErrorInfo());
		}
	}

	/**
	 * 获取价格的涨跌比例
	 * 
	 * @param packet
	 */
	protected void onPriceRatioReply(Packet packet) {
		QuoteSnapshot quoteSnapshot = new QuoteSnapshot(packet.getData());
	
		// Replaces the default divisor of 10 that onProfitReply uses to compute the maximum pledge
		// quantity.
		priceRatio = quoteSnapshot.getPriceRatio();
	}

	/**
	 * 当前盈亏的返回结果
	 * 
	 * @param packet
	 */
	protected void onProfitReply(Packet packet) {
		ProfitQueryPacket fundaccountQuery = new ProfitQueryPacket(
				packet.getData());
	
		fundaccountQuery.beforeFirst();
		// Each row recomputes profitLoss from scratch, so with several rows the last row's figures
		// stay on screen. Open profit counts only above 0.000001, and close profit is subtracted
		// only above that value; for example, open 500.5 and close 100 give 400.50.
		while (fundaccountQuery.next()) {
			String openProfit = fundaccountQuery.getOpenProfit();
			String closeProfit = fundaccountQuery.getCloseProfit();
			if (openProfit.length() > 0
					&& Double.parseDouble(openProfit) > 0.000001) {
				profitLoss = Double.parseDouble(openProfit);
			} else {
				profitLoss = 0;
			}
			if (closeProfit.length() > 0
					&& Double.parseDouble(closeProfit) > 0.000001) {
				profitLoss -= Double.parseDouble(closeProfit);
			} else {
				profitLoss -= 0;
			}
	
			// 最大可融资 = 当前盈亏
			if (ableLoanText != null) {
				DecimalFormat df = new DecimalFormat("0.00");
				ableLoanText.setText(df.format(profitLoss));
			}
	
			if (maxZhiyaText != null && priceRatio != 0) {
				// 最大质押数量 = 当前盈亏 / 当前价格的涨跌比例
				int number = (int) (profitLoss / priceRatio);
				maxZhiyaText.setText(number + "");
			}
	
		}
	}

	protected void onUnusedReply(Packet packet) {
		
	}

	protected void onHoldingModelReply(Packet message) {
		holdingModel = new FundListResponse(message.getData());
	
		// Positions the holdings response on its first row.
		holdingModel.moveTo(0);
	}

	protected void onIgnoredReply(Packet packet) {
	
	}

	protected boolean handleOtherReply(Packet packet) {
		return false;
	}

	private void initBranchCallback() {
		inputThreshold = getInputThreshold();
		BranchSelectionCallback callback = new BranchSelectionCallback(
				3, inputThreshold);
		callback.setOnBranchListener(new BranchSelectionCallback.OnBranchListener() {
			@Override
			public void onSucceed(int function, CharSequence seq) {
				if (function == 3) {
					firstCodeInput = true;
					requestStockSearch(seq);
				}
			}
		});
		callback.setOnCodeInputListener(new BranchSelectionCallback.OnCodeInputListener() {

			@Override
			public void onInput(CharSequence seq) {
				// A typed code drops the previous stock but keeps the text, then searches without
				// setting firstCodeInput, so the reply only offers candidates.
				resetInput(false);
				requestStockSearch(seq);
			}
		});
		codeEdit.addTextChangedListener(callback);
	}

	private int getInputThreshold() {
		return 6;
	}

	// 发送联想的请求
	private void requestStockSearch(CharSequence seq) {
		// The search goes out through tradeCallback, so its reply passes through dispatchPacket.
		TradeRequests.sendLimitedQuery(tradeCallback, 4, seq.toString());
	}

	/**
	 * Candidates are keyed by name in the map, so of two results with the same name only the later
	 * one is kept. Each drop-down label is the code, a dash, then the formatted name.
	 */
	private void showStockCandidates(StockSearchResult stocklist) {
		HashMap<String, StockCodeItem> items = new HashMap<String, StockCodeItem>(
				stocklist.getRowCount());
		String[] listItem = new String[stocklist.getRowCount()];
		int i = 0;
		stocklist.beforeFirst();
		while (stocklist.next()) {
			StockCodeItem stock = new StockCodeItem(
					stocklist.getCode(), (short) stocklist.getMarketType());
			stock.setName(stocklist.getName()); // set stock name
			items.put(stock.getName(), stock);
			listItem[i++] = stocklist.getCode()
					+ "-"
					+ StringUtils.formatName(stocklist
							.getName().trim());
		}

		StockCodeAdapter adapter = new StockCodeAdapter(this, items,
				listItem);
		// The new adapter is filtered by the current text before the drop-down is shown; an
		// exception from showing it is ignored.
		adapter.getFilter().filter(codeEdit.getText());
		codeEdit.setAdapter(adapter);
		try {
			codeEdit.showDropDown();
		} catch (Exception e) {
		}
	}

	StockSearchResult lastQueryResult = null;

	/**
	 * True when the next search reply should load a stock rather than just list candidates;
	 * onStockInfoReply resets it after handling that reply.
	 */
	boolean firstCodeInput = false;

	/**
	 * Routes a reply by function id. Unmatched ids go to handleOtherReply, whose result is
	 * returned, while every matched case returns false.
	 */
	final boolean dispatchPacket(Packet packet) {
		if (packet.getFunctionId() == 36862) {
			onNoOpReply(packet);
		} else if (packet.getFunctionId() == 513) {
			onPriceRatioReply(packet);
		} else if (packet.getFunctionId() == accountFuncId) {
			onAccountReply(packet);
		} else if (packet.getFunctionId() == 105) {
			onNoOpReply(packet);
		} else if (packet.getFunctionId() == StockCodeQuery.FUNCTION_ID) {
			// The code lookup that requestStockSearch sends.
			onStockInfoReply(packet);
		} else if (packet.getFunctionId() == 7785) {
			onHoldingsReply(packet);
		} else if (packet.getFunctionId() == 7782) {
			onProfitReply(packet);
		} else if (packet.getFunctionId() == 7786) {
			onIgnoredReply(packet);
		} else if (packet.getFunctionId() == 7797) {
			onUnusedReply(packet);
		} else if (packet.getFunctionId() == 28762) {
			// The same function asks what a stock raises and places the loan; a loan placed comes
			// back numbered, and a reply carrying an error is handled as an entrust reply.
			AuthProductResponse reply = new AuthProductResponse(packet.getData());
			String replyError = reply.getErrorNo();
			if (StringUtils.isEmpty((CharSequence) reply.getString("entrust_no"))
					&& (StringUtils.isEmpty((CharSequence) replyError) || "0".equals(replyError))) {
				onQueryReply(packet);
			} else {
				onEntrustReply(packet);
			}
		} else if (packet.getFunctionId() == 405) {
			onHoldingModelReply(packet);
		} else {
			return handleOtherReply(packet);
		}
	
		return false;
	}

	final void handleUserInfo(Packet message) {
		UserInfoPacket info = new UserInfoPacket(
				message.getData());

		WinnerApplication.getInstance().getStockDataManager().getTradeSession()
				.setUserInfo(info);

		// The client id is set on a new packet that is not kept.
		new ClientInfoPacket().setClientId(info.getClientId());

	}

	private void onNoOpReply(Packet pkt) {

	}

	private void onAccountReply(Packet pkt) {
		FundListResponse fund = new FundListResponse(pkt.getData());
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	final void onStockInfoReply(Packet message) {
		lastQueryResult = new StockSearchResult(
				message.getData());
		if (lastQueryResult != null && lastQueryResult.getDataset() != null) {
			int count = lastQueryResult.getRowCount();
			if (firstCodeInput) {
				// One match loads the stock, several matches show candidates, and no rows show the
				// not-found message.
				if (count == 1) {
	
					// 获取到股票的基本信息
					stockModel = new StockInfo();
					stockModel
							.setStockItem(new StockItem(lastQueryResult.getCode(),
									(short) lastQueryResult.getMarketType()));
					stockModel.setName(lastQueryResult.getName());
					stockCode = lastQueryResult.getSecuCode();
					nameText.setText(lastQueryResult.getName());
					secuId = lastQueryResult.getSecuCode();
					// onStockLoaded runs before the empty-name check, so subclasses reset even
					// when the code is then reported missing. onStockReady runs only for a
					// non-empty name and code.
					onStockLoaded();
					if (lastQueryResult.getName().trim().length() <= 0
							|| stockCode.trim().length() <= 0) {
						showToast("无此证券代码");
					} else {
						onStockReady();
					}
				} else if (count > 1) {
					codeEdit.setDropDownHeight(ScreenInfo.screenHeight / 4);
					showStockCandidates(lastQueryResult);
				} else {
					if (lastQueryResult.getRowCount() > 0) {
						return;
					}
					showToast("输入的代码不存在！");
				}
				
				//重置
				firstCodeInput = false;
			} else {
				// Without firstCodeInput, a search reply only refreshes the drop-down.
				if (count > 0) {
					showStockCandidates(lastQueryResult);
				}
			}
	
		}
	}

	/**
	 * 清空Textview
	 * 
	 * @param tv
	 *            需要清空的Textview
	 */
	public void clearText(TextView tv) {
		// Calls setText only when the field has text, so the field's watchers are not notified for
		// a field that is already empty.
		if (!TextUtils.isEmpty(tv.getText())) {
			tv.setText("");
		}
	}

	protected double priceRatio = 10;
	/**
	 * tradeCallback clears this flag on success and on finish.
	 */
	boolean queryLocked = false;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		// initViews runs after super, so the layout a subclass sets before calling this method is
		// in place when views are looked up.
		initViews();
		// loadBranchNo takes the second element of the session's branch info, as a string.
		loadBranchNo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onRefresh runs on every resume, including the first after creation.
		onRefresh();
	}

	protected void onConfirm() {
	}

	protected void onSubmit() {

	}

	protected boolean checkInputs() {
		if (codeEdit == null || codeEdit.getText().toString().length() == 0) {
			StringUtils.showToast("股票代码不能为空");
			return false;
		}
		// The name is filled only by a successful lookup, so this check also requires the code to
		// have resolved.
		if ((nameText == null || nameText.getText().toString().length() == 0)) {

			StringUtils.showToast("股票名称不能为空");
			return false;
		}

		return true;
	}

	protected void onRefresh() {

	}

	protected void loadBranchNo() {
		branchNo = WinnerApplication.getInstance().getStockDataManager()
				.getTradeSession().getBranchInfo()[1] + "";
	}

	protected void onStockReady() {
	}
}
