/*
 * Drives an order-entry form. initViews binds the widgets and wires the price, quantity and
 * stock-code listeners plus the soft keyboard. Every request method here sends its packet with
 * networkHandler as the reply target, and replies come back through handleResponse. handleResponse
 * dispatches on the function number to fill the stock name, usable money, available quantity or
 * shareholder account, or, after an entrust reply, shows the result and resets the form.
 * entrustMode is read by updateLabels to choose bizType and bsFlag, which later feed the queries
 * and the order packet, so changing the mode needs another updateLabels call. confirmEntrust
 * validates the inputs and hands the built packet to a confirmation dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.protocol.core.packet.business.trade.stock.StockInfoResponse;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.comm.packet.biz.trade.intention.IntentionEntrustPacket;
import com.wellebex.sdk.comm.packet.biz.trade.intention.IntentionQuoteQuery;
import com.wellebex.sdk.comm.packet.biz.trade.query.HoldingQuery;
import com.wellebex.sdk.comm.packet.biz.trade.query.MaxAmountQuery;
import com.wellebex.sdk.comm.packet.biz.trade.query.StockAccountQuery;
import com.wellebex.sdk.model.Stock;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.watcher.BranchSelectionCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;

public class NewthridmarketEntrustBaseActivity extends TradeAbstractActivity{
    protected EditText stockCodeEdit;

    protected BranchSelectionCallback codeWatcher;

    /**
     * Quantity written into the quantity box by fillFromQuery when a quote reply carries a
     * non-blank enable amount and autoFill is on.
     */
    private String defaultNumber = "1000";

    // Net Work Handler
    public Handler networkHandler = new EntrustHandler(this);

    protected EditText priceEdit;

    protected EditText numberEdit;

    protected Spinner stockAccountSpinner;

    protected TextView stockNameView;

    protected TextView usableMoneyView;

    protected TextView availableQuantityView;

    protected Button submitButton;

    protected Button resetButton;

    protected ImageButton priceReduceButton;
    protected ImageButton priceAddButton;

    protected Stock stockData;

    protected TextView priceLabelView;

    protected TextView availableLabelView;

    protected TextView numberLabelView;

    /**
     * 股东账号
     */
    protected String shareholderName;
    /**
     * 股东代码
     */
    protected String shareholderCode;

    protected ImageButton numberReduceButton;
    protected ImageButton numberAddButton;
    protected TextView ratioView;

    private View.OnClickListener numberClickListener = new NumberClickListener(this);
    private View.OnClickListener priceClickListener = new PriceClickListener(this);

    protected boolean tradeFlag;

    /**
     * Market code used by queryStockInfo, queryHolding, queryMaxNumber and onStockCodeChanged;
     * confirmEntrust and requestTransInfo write "9" literally instead of reading this field, so
     * changing it does not affect them.
     */
    protected String exchangeType = "9";

    /**
     * Set only by updateLabels from entrustMode; sent as the business type in the holding and
     * max-amount queries and as the entrust property of the confirmed order.
     */
    protected String bizType;

    /**
     * Buy/sell flag set by updateLabels ("1" for the buy modes, "2" for the sell modes) and sent
     * as the direction of the confirmed order.
     */
    protected String bsFlag;

    /**
     * Defaults to HB, so until a subclass changes it and calls updateLabels again, the form uses
     * bizType "a" and bsFlag "1".
     */
    protected EntrustMode entrustMode = EntrustMode.HB;

    protected int entrustIndex = 0;

    /**
     * Returns false and asks the user to reopen the page when the cached account table is null; a
     * non-null but empty table still passes.
     */
    protected boolean hasAccounts() {
        if (AppCore.getInstance().getStockDataManager().getTradeAccount().getStockAccounts() == null) {
            showToast("请重新进入当前页面，获取股东账号");
            return false;
        }
        return true;
    }

    protected boolean checkEnabled = true;

    protected boolean confirmPending = false;

    /**
     * 初始化界面控件
     */
    protected void initViews() {

        stockAccountSpinner = (Spinner) findViewById(R.id.stockaccount_sp);

        stockCodeEdit = (EditText) findViewById(R.id.stockcode_et);

        stockNameView = (TextView) findViewById(R.id.stockname_tv);
        usableMoneyView = (TextView) findViewById(R.id.usablemoney_tv);
        priceEdit = (EditText) findViewById(R.id.price_et);

        availableQuantityView = (TextView) findViewById(R.id.kemaishuliang_tv);

        numberEdit = (EditText) findViewById(R.id.number_et);

        priceLabelView = (TextView) findViewById(R.id.pricename_tv);
        availableLabelView = (TextView) findViewById(R.id.kemainame_tv);
        numberLabelView = (TextView) findViewById(R.id.numbername_tv);

        priceReduceButton = (ImageButton) findViewById(R.id.price_reduce_bt);
        priceReduceButton.setOnClickListener(priceClickListener);

        priceAddButton = (ImageButton) findViewById(R.id.price_add_bt);
        priceAddButton.setOnClickListener(priceClickListener);

        numberReduceButton = (ImageButton) findViewById(R.id.numberreduce_bt);
        numberReduceButton.setOnClickListener(numberClickListener);

        numberAddButton = (ImageButton) findViewById(R.id.numberadd_bt);
        numberAddButton.setOnClickListener(numberClickListener);
        submitButton = (Button) findViewById(R.id.submit_button);
        submitButton.setOnClickListener(numberClickListener);
        resetButton = (Button) findViewById(R.id.reset);
        ratioView = (TextView) findViewById(R.id.ratio);

        resetButton.setOnClickListener(numberClickListener);

        // Must run after the three label views are found, because it writes into them; it is also
        // the first point at which bizType and bsFlag get values.
        updateLabels();
        priceEdit.addTextChangedListener(new PriceTextWatcher(this));
        numberEdit.addTextChangedListener(new NumberTextWatcher(this));


        softKeyBoard = new MySoftKeyBoard(this, 0);

        ScrollView sv = (ScrollView)this.findViewById(R.id.sv);
        softKeyBoard.setScrollView(sv);
        // 注册软键盘
        softKeyBoard.registerEditText(stockCodeEdit);
        softKeyBoard.registerEditText(priceEdit);
        softKeyBoard.registerEditText(numberEdit);

        // Added after keyboard registration; resetForm detaches and reattaches this same instance,
        // so it must stay in the field.
        codeWatcher = new BranchSelectionCallback(1,6);
        codeWatcher.setCallback(new StockCodeCallback(this));
        stockCodeEdit.addTextChangedListener(codeWatcher);

        stockCodeEdit.requestFocus();
    }

    /**
     * 处理响应
     * 
     * @param fun
     * @param msg
     */
    protected void handleResponse(int fun, byte[] msg) {
        // Replies without a body are dropped before any parsing.
        if (msg == null)
            return;
        // The quote reply fills price and quantity through fillFromQuery, which can chain into
        // onStockCodeChanged and further queries.
        if (fun == 393) {
            IntentionQuoteQuery query = new IntentionQuoteQuery(msg);
            fillFromQuery(query);
            // 资金余额查询信息
        } else if (fun == 405) {
            FundListResponse response = new FundListResponse(msg);
            // A missing dataset or zero rows shows "--" with a toast; otherwise the first row's
            // enable_balance is shown.
            if (response.getDataset() == null || response.getRowCount() == 0) {
                showToast("无资金信息");
                usableMoneyView.setText("--");
                return;
            }
            if (response.getRowCount() > 0) {
                response.setIndex(0);
                usableMoneyView.setText(response.getString("enable_balance"));
            } else {
                usableMoneyView.setText("--");
            }
            // 持仓查询
        } else if (fun == 300) {
            HoldingQuery query = new HoldingQuery(msg);
            if (query.getRowCount() > 0) {
                showAvailableQuantity(query.getEnableAmount());
            } else {
                availableQuantityView.setText("--");
            }
            // 最大委托数量查询
        } else if (fun == 301) {
            MaxAmountQuery query = new MaxAmountQuery(msg);
            if (query.getRowCount() > 0) {
                showAvailableQuantity(query.getEnableAmount());
            } else {
                availableQuantityView.setText("--");
            }
            // 股票基本信息查询
        } else if (fun == 200) {
            handleStockInfo(msg);
            // 获取股东代码
        } else if (fun == 407) {
            StockAccountQuery query = new StockAccountQuery(msg);

            if (query.getRowCount() > 0) {

                shareholderCode = query.getHolderCode();

                // The holder code read above is overwritten: beforeFirst then nextRow puts the
                // cursor on the first row, and both holder code and account come from that row.
                query.beforeFirst();
                query.nextRow();

                shareholderCode = query.getHolderCode();
                shareholderName = query.getStockAccount();

            } else {
                // With no rows, shareholderName and shareholderCode keep their earlier values.
                showToast("无对应股东账号!");
            }
            // 意向委托
        } else if (fun == 332) {
            IntentionEntrustPacket n = new IntentionEntrustPacket(msg);

            // The result dialog appears only for a reply with rows, but the reset, clear and
            // account refresh below run for any non-null reply body.
            if (n != null && n.getRowCount() > 0) {

                StringBuilder sb = new StringBuilder();
                sb.append("委托成功.\n");
                sb.append("委托编号：").append(n.getEntrustNo());
                new AlertDialog.Builder(this).setTitle(R.string.trade_dialog_title)
                .setNegativeButton("确定", null)
                .setIcon(android.R.drawable.ic_menu_agenda)
                .setMessage(sb.toString()).show();
            }

            resetForm();
            clearInputs();
            requestAccountRefresh();
        }
    }

    /**
     * @param reply
     */
    protected void showError(Packet reply) {
        showToast(reply.getErrorInfo());
    }

    /**
     * @param stockCode
     *            证券代码
     * @param transType
     *            转账类型
     */
    public void requestTransInfo(String stockCode, String transType) {
        // Null or blank arguments are left out of the request rather than sent as empty fields;
        // the exchange type is fixed.
        FieldParser req = new FieldParser(103, 387);
        req.setField("exchange_type", "9");
        if (stockCode != null && !stockCode.equals("")) {
            req.setField("stock_code", stockCode);
        }
        if (transType != null && !transType.equals("")) {
            req.setField("trans_type", transType);
        }
        TradeRequests.sendRequestChecked(req, networkHandler, true);
    }

    /**
     * 校验输入的规则
     * @param stockCode
     * @param price
     * @param number
     * @return
     */
    protected boolean validateInput(String stockCode, String price, String number) {
        // Checks run in order and stop at the first failure, each with its own toast.
        if (TextUtils.isEmpty(stockCode)) {
            showToast(R.string.codeisnull);
            return false;
        }
        if (TextUtils.isEmpty(price)) {
            showToast(R.string.priceisnull);
            return false;
        } else if(price.equals("0")){
            showToast("委托价格不能为0");
            return false;
        }
        try {
            // Parsed to reject non-numeric text and any value equal to zero.
            if (Double.parseDouble(price) == 0) {
                showToast("委托价格不能为0");
                return false;
            }
        } catch (NumberFormatException e) {
            // A price like "abc" ends here with the price-error toast.
            e.printStackTrace();
            showToast(R.string.priceiserror);
            return false;
        }
        // Reached only for text that parsed to a non-zero number.
        if (StringUtils.isInvalidNumber(price)) {
            showToast(R.string.priceiserror);
            return false;
        }

        if (TextUtils.isEmpty(number)) {
            showToast(R.string.amountisnull);
            return false;
        } else {
            try {
                // Boxed and then compared with 0, which unboxes; "0.0" and "000" both count as
                // zero.
                Double d = Double.valueOf(Double.parseDouble(number));
                if(d == 0){
                    showToast("委托数量不能为0");
                    return false;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                showToast(R.string.amountiserror);
                return false;
            }
            if (StringUtils.isInvalidNumber(number)) {
                showToast(R.string.amountiserror);
                return false;
            }
        }
        return true;
    }

    protected void confirmEntrust() {
        // The code is trimmed through getStockCode, but price and quantity are read raw, so
        // surrounding spaces reach validateInput and the packet.
        String stockCode = getStockCode();
        String number = numberEdit.getText().toString();
        String price = priceEdit.getText().toString();
        // Nothing is sent here; the packet only leaves through the OK listener of the dialog built
        // below.
        if (validateInput(stockCode, price, number)) {
            IntentionEntrustPacket bo = new IntentionEntrustPacket();
            bo.setEntrustWay("1");
            // 交易市场代码
            bo.setExchangeType("9");
            // 证券代码
            bo.setStockCode(stockCode);
            // 委托数量
            bo.setEntrustAmount(number);
            // 委托价格
            bo.setEntrustPrice(price);
            // 委托属性
            bo.setEntrustProp(bizType);
            // 买卖方向
            bo.setEntrustBs(bsFlag);

            // Selects the first account whose market column equals "9" and moves the spinner to
            // it; can return null or an earlier value when none matches.
            String shreholderInfo = selectAccount("9");
            // 股东代码
            bo.setStockAccount(shreholderInfo);

            // The OK listener holds the built packet, so confirming sends the same values the
            // dialog message lists.
            CancelClickListener cancelListener = new CancelClickListener(
                    this);
            SubmitClickListener okListener = new SubmitClickListener(
                    this, bo);
            String msg = "股东代码：" + shreholderInfo;
            msg += "\n证券代码：" + stockCode + "\n委托价格：" + price + "\n委托数量："
                    + number;
            msg += "\n买卖方向：" + getCustomeTitle() + "\n";
            msg += "\n确定要发出该委托吗?";
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.tradeconfirm_dialog_title);
            builder.setIcon(android.R.drawable.ic_menu_agenda);
            builder.setMessage(msg);
            builder.setPositiveButton(R.string.dialog_ok_btn_text, okListener);
            builder.setNegativeButton(R.string.dialog_cancel_btn_text,
                    cancelListener);
            builder.show();
        }
    }

    /**
     * 委托失败要做些什么
     */
    public void onTradeFailed(Packet p) {

    }

    protected void handleStockInfo(byte[] msg) {
        // 查询成功
        StockInfoResponse stock = new StockInfoResponse(msg);
        stock.beforeFirst();
        // Only the first row is used; an empty reply leaves stockData and the name view unchanged.
        // stockData is created on first use, and only name and type are updated on an existing
        // one.
        if (stock.nextRow()) {
            // 返回成功
            if (stockData == null) {
                stockData = new Stock();
            }
            stockData.setStockName(stock.getStockName());
            stockData.setStockType(stock.getStockType());
            stockNameView.setText(stock.getStockName());
        }
    }

    /**
     * Unlike resetForm, leaves the stock code and its watcher untouched.
     */
    protected void clearInputs() {
        stockNameView.setText("");
        priceEdit.setText("");
        availableQuantityView.setText("");
        numberEdit.setText("");
    }

    /**
     * @param stockCode
     *            查询证券代码
     */
    public void queryStockInfo(String stockCode) {
        // 股东账号查询
        StockAccountQuery req = new StockAccountQuery();
        // 证券编号
        req.setStockCode(stockCode);
        // 交易市场编号
        req.setExchangeType(exchangeType);
        // Sends an account query for the code, not a quote request; its reply is parsed by the
        // StockAccountQuery branch of handleResponse.
        TradeRequests.sendTradeRequest(req, networkHandler);
    }

    /**
     * 股东账号选择
     * 
     * @param exNo
     *            市场号码
     */
    protected String selectAccount(String exNo) {
        // 选择股东代码
        if (stockAccountSpinner.getAdapter() != null) {
            // Loops over the spinner's row count but indexes the account table, so the adapter
            // must be built from this same table in the same order, as fillAccountSpinner does.
            // Example: market column {"1","9"} with exNo "9" selects row 1 and takes the account
            // from arr[1][1].
            int rownum = stockAccountSpinner.getAdapter().getCount();
            CharSequence[][] arr = AppCore.getInstance().getStockDataManager()
                    .getTradeAccount().getStockAccounts();
            for (int i = 0; i < rownum; i++) {
                if (arr[0][i].equals(exNo)) {
                    // 选择 i
                    stockAccountSpinner.setSelection(i);
                    // 将股东账号设置好
                    shareholderName = arr[1][i].toString();
                    break;
                }
            }
        }

        // Returned even when nothing matched, so the caller can get null or the account set by an
        // earlier call or reply.
        return shareholderName;
    }

    /*****************************************************************************************************
     * BEGIN Request Methods
     ****************************************************************************************************
     */

    /**
     * 查询持仓数量
     * 
     * @param exchangeNo
     *            股东代码
     */
    protected void queryHolding(String exchangeNo) {
        // Holding query for the current code under the given account, with bizType from
        // updateLabels; the query mode is fixed at "2".
        HoldingQuery bo = new HoldingQuery();
        // 股东代码
        bo.setStockAccount(exchangeNo);
        // 交易所代码
        bo.setExchangeType(exchangeType);
        // 证券代码
        bo.setStockCode(stockCodeEdit.getText().toString());
        // 业务类型
        bo.setBizType(bizType);
        bo.setQueryMode("2");
        TradeRequests.sendTradeRequest(bo, networkHandler);
    }

    /**
     * 查询最大可委托数量 onStockCodeChanged()调用
     * 
     * @param holder
     *            股东代码
     */
    protected void queryMaxNumber(String holder) {
        // Sends nothing until a price is entered and a stock name is showing, which the stock-info
        // reply fills.
        if (priceEdit.getText().toString() == null
                || priceEdit.getText().toString().length() == 0) {
            return;
        }
        if (stockNameView.getText() == null
                || stockNameView.getText().equals("")) {
            return;
        }

        // 每次都进行获取
        {
            MaxAmountQuery bo = new MaxAmountQuery();
            bo.setStockAccount(holder);
            bo.setExchangeType(exchangeType);
            bo.setStockCode(stockCodeEdit.getText().toString());
            bo.setEntrustPrice(priceEdit.getText().toString());
            bo.setBizType(bizType);
            // Direction is fixed to "1" here regardless of bsFlag.
            bo.setEntrustBs("1");
            TradeRequests.sendTradeRequest(bo, networkHandler);
        }
    }

    /**
     * 根据onStockCodeChanged得到 并通过handler响应
     * 
     * @param availableQuantity
     *            String 可买数量
     */
    protected void showAvailableQuantity(String availableQuantity) {

        // Formatted with StringUtils.formatNumber, using 0 as its first argument, before display.
        CharSequence str = StringUtils.formatNumber(0, availableQuantity);
        availableQuantityView.setText(str);
    }

    /**
     * 查询资金
     */
    public void requestStockBalance(String accounts) {
        ArrayList<StockItem> request = new ArrayList<StockItem>();
        // stockData must already exist, so this only works after handleStockInfo or a subclass has
        // set it.
        StockItem item = new StockItem(stockData.getCodeInfo(), 7000 + 180);
        request.add(item);
        TradeRequests.sendFundListRequest(request, new byte[] { (byte) 0xe3 }, networkHandler, null);
    }

    /*****************************************************************************************************
     * END Request Methods
     ****************************************************************************************************
     */

    protected void requestAccountRefresh() {
        // Called after each entrust reply to refresh account data.
        TradeRequests.sendMoneyTypeQuery(0, networkHandler);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
    }

    /**
     * 重置表单
     */
    protected void resetForm() {
        // The watcher is removed first so clearing the code fires no code-change callback, then
        // added back for later typing.
        stockCodeEdit.removeTextChangedListener(codeWatcher);
        stockCodeEdit.setText("");
        stockNameView.setText("");
        priceEdit.setText("");
        availableQuantityView.setText("");
        numberEdit.setText("");
        stockCodeEdit.addTextChangedListener(codeWatcher);
    }

    public double getPriceStep() {
        // Fixed tick of 0.01; public, so a subclass can return another step.
        return 0.01;
    }

    /**
     * 得到股东账号
     */
    protected void fillAccountSpinner() {
        CharSequence[][] arr = AppCore.getInstance().getStockDataManager()
                .getTradeAccount().getStockAccounts();
        if (arr == null) {
            return;
        }
        // Row count comes from the market column; each entry reads "<market name>-<account>" from
        // the same index of both columns.
        int rownum = arr[0].length;
        CharSequence[] e = new CharSequence[rownum];
        for (int j = 0; j < rownum; j++) {
            e[j] = StringUtils.getMarketName(arr[0][j]) + "-" + arr[1][j];
        }

        ArrayAdapter<CharSequence> aa = new ArrayAdapter<CharSequence>(this,
                R.layout.spinner_item_mktbuy, e);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.stockAccountSpinner.setAdapter(aa);
    }

    protected void updateLabels() {
        // HB/HS use bizType "a", OB/OS "b", IB/IS "c", EB/ES "e"; buy modes set bsFlag "1" and
        // sell modes "2". HB and HS show the intention price and quantity labels, the rest show
        // the entrust labels. Any other mode leaves the labels and both fields unchanged.
        switch (entrustMode) {
        case HB:
            priceLabelView.setText(R.string.xsb_yixiangjiage);
            availableLabelView.setText(R.string.xsb_buy);
            numberLabelView.setText(R.string.xsb_yixiangshuliang);
            bizType = "a";
            bsFlag = "1";
            break;
        case HS:
            priceLabelView.setText(R.string.xsb_yixiangjiage);
            availableLabelView.setText(R.string.xsb_sell);
            numberLabelView.setText(R.string.xsb_yixiangshuliang);
            bizType = "a";
            bsFlag = "2";
            break;
        case OB:
            priceLabelView.setText(R.string.xsb_weituojiage);
            availableLabelView.setText(R.string.xsb_buy);
            numberLabelView.setText(R.string.xsb_weituoshuliang);
            bizType = "b";
            bsFlag = "1";
            break;
        case OS:
            priceLabelView.setText(R.string.xsb_weituojiage);
            availableLabelView.setText(R.string.xsb_sell);
            numberLabelView.setText(R.string.xsb_weituoshuliang);
            bizType = "b";
            bsFlag = "2";
            break;
        case IB:
            priceLabelView.setText(R.string.xsb_weituojiage);
            availableLabelView.setText(R.string.xsb_buy);
            numberLabelView.setText(R.string.xsb_weituoshuliang);
            bizType = "c";
            bsFlag = "1";
            break;
        case IS:
            priceLabelView.setText(R.string.xsb_weituojiage);
            availableLabelView.setText(R.string.xsb_sell);
            numberLabelView.setText(R.string.xsb_weituoshuliang);
            bizType = "c";
            bsFlag = "2";
            break;
        case ES:
            priceLabelView.setText(R.string.xsb_weituojiage);
            availableLabelView.setText(R.string.xsb_sell);
            numberLabelView.setText(R.string.xsb_weituoshuliang);
            bizType = "e";
            bsFlag = "2";
            break;
        case EB:
            priceLabelView.setText(R.string.xsb_weituojiage);
            availableLabelView.setText(R.string.xsb_buy);
            numberLabelView.setText(R.string.xsb_weituoshuliang);
            bizType = "e";
            bsFlag = "1";
            break;
        default:
            break;
        }
    }

    /**
     * Gates fillFromQuery: when false, quote replies clear the quantity and leave the price
     * untouched.
     */
    boolean autoFill = true;

    protected boolean numberAutoFill = true;

    private void fillFromQuery(IntentionQuoteQuery query) {
        // Reads only the first row; a null or empty reply changes nothing.
        if (query != null && query.getRowCount() > 0) {
            query.beforeFirst();
            query.nextRow();
            // 有最大可委托数量时填入默认数量1000
            if (isNotEmpty(query.getEnableAmount()) && autoFill) {
                numberEdit.setText(defaultNumber);
            } else {
                numberEdit.setText("");
            }
            // 最新可委托价格
            String price = query.getEntrustPrice();
            if (autoFill) {
                if (price != null && price.trim().length() > 0) {
                    priceEdit.setText(price);
                } else {
                    priceEdit.setText("");
                }
                // 有价格的情况下, 才请求查询数据
                if (isNotEmpty(priceEdit.getText().toString())) {
                    onStockCodeChanged();
                }
            }
        }
    }

    public static boolean isNotEmpty(String s) {
        // Whitespace-only text counts as empty, e.g. "  " gives false.
        if (s != null && s.trim().length() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 当证券编号改变时->可根据证券类型进入不同的业务过程 查询股东代码
     */
    protected void onStockCodeChanged() {
        String stockCode = stockCodeEdit.getText().toString();
        if (isNotEmpty(stockCode)) {
            String shField = selectAccount(exchangeType);
            // A null account means none matched, so an account query is sent instead of the
            // quantity queries.
            if (shField == null) {
                this.queryStockInfo(stockCode);
            } else {
                // Buy modes HB and OB ask for the maximum amount, sell modes HS and OS for the
                // holding; IB, IS, EB and ES send nothing here.
                if ((entrustMode == EntrustMode.HB)) {
                    queryMaxNumber(shField);
                } else if ((entrustMode == EntrustMode.HS)) {
                    queryHolding(shField);
                } else if (entrustMode == EntrustMode.OB) {
                    queryMaxNumber(shField);
                } else if (entrustMode == EntrustMode.OS) {
                    queryHolding(shField);
                }
            }
        }
    }

    protected boolean isCodeValid() {
        String code = getStockCode();
        // True only for exactly six characters after trimming, e.g. " 123456 " passes.
        return code != null && code.length() == 6;
    }

    protected String getStockCode() {
        return getTrimmedText(stockCodeEdit);
    }

    protected String getPrice() {
        return getTrimmedText(priceEdit);
    }

    protected String getNumberText() {
        return getTrimmedText(numberEdit);
    }

    protected String getTrimmedText(EditText edit) {
        // Null for a null view or empty text; whitespace-only text is trimmed and returned as "",
        // not null.
        String text = null;
        if (edit != null) {
            text = edit.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                text = text.trim();
                return text;
            }
        }
        return null;
    }
}
