/*
 * Drives a stock order-entry tab page: it takes a stock or code from one-shot bundle arguments,
 * asks for quote, limit-price and five-level data, and applies the replies to the input view, the
 * five-price panel and the abstract submitPrice and submitOrder hooks. dispatchResponse sorts
 * replies by function id into the quote handler, the holdings list or the interceptResponse hook.
 * An order first goes through a confirm dialog. handleRequest then keeps it in lastRequest and may
 * show a delisting or risk-warning dialog, depending on the plate that loadStockPlateInfo stored.
 * Buy and sell permission checks either resend lastRequest or open an agreement dialog, which is
 * kept in popDialog.
 */
package com.wellebex.winner.trade.bus.stock;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.common.market.MarketTypeUtils;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.protocol.biz.packet.quote.LimitPriceInfo;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.QuoteBase;
import com.wellebex.quote.snapshot.QuoteListPacket;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.sdk.common.packet.business.quote.level.FiveLevelQuote;
import com.wellebex.base.protocol.packet.quote.data.simple.SimpleQuote;
import com.wellebex.sdk.common.business.packets.quote.parser.PacketParser;
import com.wellebex.sdk.net.app.packet.trade.stock.AgreementQueryRequest;
import com.wellebex.sdk.common.packet.data.trade.account.AgreementSignRequest;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.comm.packet.base.trade.stock.AgreementQueryPacket;
import com.wellebex.sdk.comm.packet.base.trade.stock.AgreementSignPacket;
import com.wellebex.sdk.common.business.trade.packets.entrust.EntrustResultPacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.ListProvider;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.trade.a.TradeInputView;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.EntrustCallback;
import com.wellebex.winner.trade.views.listview.ListRow;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;
import com.wellebex.winner.views.tab.TabPage;

import java.util.ArrayList;
import java.util.List;

/**
 * As a ListProvider, the page gives PushManager a list from getStockItems that holds the current
 * stock's item, or nothing when no stock is set.
 */
@SuppressLint("ViewConstructor")
public abstract class AbstractTradeStockEntrustPage extends TabPage implements ListProvider {
    protected Context context;
    protected TradeInputView entrustView;
    /** The page's soft keyboard, which scrolls the page to the field it types into. */
    protected MySoftKeyBoard scrollHelper;
    /**
     * Read by checkAndFillPrice. The constructor also sets it to true.
     */
    protected boolean autoFill = true;
    public StockInfo stock;
    Button submitButton;
    /**
     * Plate, delist date, residual days and warning text come from loadStockPlateInfo. Plate "Z"
     * leads to the delisting dialogs and "S" to the risk warning in handleRequest.
     */
    protected String stockPlate;
    protected String delistDate;
    protected String warningInfo;
    protected String residualDays;
    protected FivePriceInfoView fivePriceView;
    protected boolean priceChanged = false;
    /**
     * A price taken from the bundle, kept until setStock writes it into the input view and clears
     * it.
     */
    protected String price;
    /**
     * Set to "1" by the constructor and changed through setEntrustDirection. handleResponse passes
     * "1" or "2" to the input view with the stock type.
     */
    protected String direction;
    /**
     * The order that handleRequest saw last. Dialog buttons, sendLastRequest and the permission
     * checks send it again.
     */
    protected FieldParser lastRequest;
    /**
     * Stored by updateQuoteInfo and read by checkPriceLimit when the confirm text is built.
     */
    protected LimitPriceInfo limitPrices;
    protected TitleListView titleListView;
    public TitleListAdapter listAdapter;
    public OnRowActionListener listListener;
    /**
     * Rebuilt from each holdings reply in updateHoldList. applyParams moves its cursor to a row.
     */
    public FundListResponse requestParams;
    public TradeQueryDataSource queryParser;
    protected ResultHandler callback;
    private EntrustCallback entrustViewListener;
    private View.OnClickListener submitClickListener;
    /**
     * The last agreement dialog opened by showRiskAgreement or showRiskWarningAgreement.
     */
    private AlertDialog popDialog;
    /**
     * Appended to the confirm text unless empty. Subclasses can clear it to drop the line.
     */
    protected String directionLabel = "委托买入";
    protected int entrustFunctionId = 302;
    /**
     * Replies with this function id are treated as holdings in dispatchResponse.
     */
    protected int stockHoldFuncId = 403;
    
    /**
     * Reads one-shot arguments from the bundle and removes each key after reading it. This runs
     * from onCreate, initViews and onShow. On a later call the price key is gone, so price is
     * reset to null and the stock is not applied again. Every call also adds the push listener.
     */
    private void loadArguments() {
        Bundle bundle = getBundle();
        // getDouble gives 0 for a missing key, and the 0.00001 threshold turns that, or any
        // non-positive value, into a null price. A stored 12.5 becomes the string "12.5".
        float price = (float) bundle.getDouble("stock_price_key");
        if (price > 0.00001) {
            this.price = "" + price;
        } else {
            this.price = null;
        }
        bundle.remove("stock_price_key"); // consume

        // A full stock object wins over a bare code. When "stock_key" is present, "stock_code" is
        // not read.
        if (bundle.containsKey("stock_key")) { // Stock
            StockInfo stock = (StockInfo) bundle.get("stock_key");
            bundle.remove("stock_key"); // consume
            this.stock = stock;
            if (stock != null) {
                // assign stock code
                entrustView.setCodeType("" + stock.getCodeType());
                String code = stock.getStockCode();
                entrustView.setStockCode(code);
            }
        } else if (bundle.containsKey("stock_code")) { // StockCode
            String code = bundle.getString("stock_code");
            bundle.remove("stock_code"); // consume
            entrustView.setStockCode(code);
        }
        PushManager.addListener(this);
    }
    
    private void handleResponse(Packet response) {
        // Replies are ignored until a stock is set, because every branch compares against or
        // writes into it.
        if (stock == null) {
            return;
        }
        PushManager.updateListener(this);
        int fid = response.getFunctionId();

        // A five-level reply is applied only when it is for the current stock and the page layout
        // has a five-price panel.
        if (fid == 554) {
            FiveLevelQuote snapshot = new FiveLevelQuote(response.getData());
            if (snapshot.isSameStock(stock.getStockItem()) && fivePriceView != null) {
                fivePriceView.updateFiveLevels(stock, snapshot);
            }

        } else if (fid == 36862) {
            QuoteListPacket list = new QuoteListPacket(response.getData());
            int count = list.getCount();
            if (count <= 0) {
                return;
            }

            // If several items of a kind arrive, the last snapshot and the last limit item win.
            // Both are used after the loop.
            QuoteSnapshot more = null;
            LimitPriceInfo limit = null;
            for (int i = 0; i < count; i++) {
                QuoteBase quote = PacketParser.parse(list.getItem(i));

                if (quote instanceof SimpleQuote) {
                    SimpleQuote simple = (SimpleQuote) quote;
                    if (simple != null && simple.getCodeInfo() != null) {
                        if (simple.isSameStock(stock.getStockItem())) {
                            // The stock type reaches the input view only for a nonzero type and a
                            // direction of "2" or "1". Any other direction writes nothing.
                            int id = simple.getStockType();
                            if (id != 0 && direction.equals("2")) {
                                entrustView.setFieldValue(id, "2");
                            } else if (id != 0 && direction.equals("1")) {
                                entrustView.setFieldValue(id, "1");
                            }
                        }
                    }
                    // This runs for every simple quote in the list, whether or not it matched the
                    // stock above. Futures and options take the previous settlement price, and
                    // other types take the previous close.
                    if (StringUtils.isFuturesType(stock.getCodeType()) || StringUtils.isOptionType(stock.getCodeType())) {
                        stock.setPrevSettlementPrice(simple.getPrevSettlementPrice());
                    } else {
                        stock.setPrevClosePrice(simple.getPrevClosePrice());
                    }
                    if (fivePriceView != null) {
                        fivePriceView.updateQuote(stock, simple);
                    }

                } else if (quote instanceof QuoteSnapshot) {
                    more = (QuoteSnapshot) quote;

                    if (stock != null) {
                        more.loadSecurity(stock.getStockItem());
                    }
                    if (more != null && more.getCodeInfo() != null) {
                        // Only a snapshot whose loadSecurity returns true updates the new price.
                        // The change percent is then cleared.
                        if (more.loadSecurity(stock.getStockItem())) {
                            stock.setNewPrice(more.getNewPrice());
                            stock.setChangePercent(null);
                        }
                    }

                } else if (quote instanceof LimitPriceInfo) {
                    limit = (LimitPriceInfo) quote;
                }
            }

            // A matching limit item replaces the previous close set from the simple quote. It also
            // stores the limits for the confirm check and gives the up and down limits to the
            // input view.
            if (limit != null && limit.isSameStock(stock.getStockItem())) { // limit
                stock.setPrevClosePrice(limit.getPrevClosePrice());

                updateQuoteInfo(more, limit);

                entrustView.putFieldValue(limit.getUpLimit(), limit.getDownLimit());
            }
            // submitOrder runs only when the list carried a snapshot. Without one, the subclass
            // hook is not called for this reply.
            StockItem item = stock.getStockItem();
            // Arguments are positional: the current, new, open and last prices and the previous
            // close go into parameters named price, currentPrice, startPrice, limitPrice and pe.
            // Each is first formatted for the stock item.
            if (more != null) submitOrder(StringUtils.formatPrice(item, more.getCurrentPrice()),
                    StringUtils.formatPrice(item, more.getNewPrice()),
                    StringUtils.formatPrice(item, more.getOpenPrice()),
                    StringUtils.formatPrice(item, more.getLastPrice()),
                    StringUtils.formatPrice(item, stock.getPrevClosePrice()));

            if (more != null) {
                if (fivePriceView != null) {
                    // For a Hong Kong stock with the multi-level config on, refreshPrice is
                    // skipped. In that same case requestStockInfo asks for a multi-level quote.
                    // The percent is updated either way.
                    boolean isSupportProduct = AppCore.getInstance().getConfigManager().getBoolean("is_support_hk_multi_level");
                    if (!StringUtils.isHkMarket(stock.getStockItem().getMarketType()) || !isSupportProduct) {
                        fivePriceView.refreshPrice(more, stock);
                    }
                    fivePriceView.updatePercent(stock);
                }
            }
        }

    }
    
    /**
     * Does nothing without a stock. Otherwise it sends one list packet holding a simple quote
     * restricted to four field codes, a limit-price item and a full snapshot, all for the same
     * stock item.
     */
    private void requestStockInfo() {
        if (stock != null) {
            boolean isSupportProduct = AppCore.getInstance().getConfigManager().getBoolean("is_support_hk_multi_level");
            if (StringUtils.isHkMarket(stock.getStockItem().getMarketType()) && isSupportProduct) {
                TradeRequests.requestMultiLevelQuote(stock.getStockItem(), callback);
            }

            // quote fields to request
            SimpleQuote simple = new SimpleQuote();
            simple.setStockItem(stock.getStockItem());
            simple.addField((byte) 72);
            simple.addField((byte) 2);
            simple.addField((byte) 77);
            simple.addField((byte) 49);
            QuoteSnapshot more = new QuoteSnapshot();
            more.setStockItem(stock.getStockItem());
            LimitPriceInfo limit = new LimitPriceInfo();
            limit.setStockItem(stock.getStockItem());
            QuoteListPacket request = new QuoteListPacket();
            request.addItem(simple);
            request.addItem(limit);
            request.addItem(more);

            NetworkSender.send(request, callback);
        }
    }

    final void showToast(String string) {
        // Null text shows no toast.
        if (string != null) {
            StringUtils.showToast(getContext(), string);
        }
    }
    
    private boolean isSubmitEnabled() {
        return submitButton.isEnabled();
    }
    
    /**
     * Resends the order that handleRequest stored, skipping the pre-send checks.
     */
    final void sendLastRequest() {
        TradeRequests.sendRequestNoCheck(lastRequest, callback);
    }

    /**
     * Shown for plate "S". It reads stock and warningInfo, so a stock must be set. The dialog
     * cannot be cancelled, so the user must pick one of the two buttons.
     */
    private void showRiskWarning() {
        String stockCode = stock.getStockCode();
        String stockName = entrustView.getStockName();
        String riskWarning = warningInfo;
        new AlertDialog.Builder(context) //
            .setTitle("风险警示股票通知") //
            .setMessage("股票代码：" + stockCode + "\n股票名称：" + stockName + "\n" + riskWarning) //
            .setCancelable(false) //
            .setNegativeButton("取消", new RefreshOnDismissListener(this)) //
            .setPositiveButton(android.R.string.ok, new OnceStepListener(this)) //
            .show();
    }
    
    @Override
    protected void onCreate() {
        super.onCreate();
        // The account query goes out before the arguments are applied. loadArguments needs the
        // input view from initViews.
        requestAccountInfo();
        loadArguments();
    }

    /**
     * A page made before its stock came (a list row's 买入/卖出 shows the tab with it) reads it
     * when shown.
     */
    @Override
    protected void onShow() {
        super.onShow();
        loadArguments();
    }
    
    protected void applyParams(int position) {
        // The input view is cleared before the row's code, account and exchange type are written,
        // so the clear cannot wipe them.
        requestParams.moveTo(position);
        String stockCode = requestParams.getString("stock_code");
        String stockAccount = requestParams.getString("stock_account");
        entrustView.clear(true);
        entrustView.setStockCode(stockCode);
        entrustView.setStockAccount(stockAccount);
        entrustView.setExchangeType(requestParams.getString("exchange_type"));
    }
    
    protected final void updateButton(int flag, String name) {
        // Flag 0 gives the red button. Any other flag gives the green one.
        int btnImg = (flag == 0) ? R.drawable.t_trade_red_btn : R.drawable.t_trade_green_btn;
        submitButton.setBackgroundResource(btnImg);
        submitButton.setText(name);
        submitButton.setTextColor(getResources().getColor(R.color.white));
    }
    
    protected void handleRequest(FieldParser request) {
        // Stored before any dialog opens, so the dialog buttons and permission checks can resend
        // this exact order.
        lastRequest = request;

        // The plate checks apply only when function "1-27" is enabled. For plate "Z" with
        // trade_enable_delist false, the forbidden notice shows and the order is not sent. With no
        // special plate, the order is sent at once.
        if (AppCore.getInstance().getStorageManager().hasFunction("1-27")
            && "Z".equals(stockPlate)) {

            if (AppCore.getInstance().getConfigManager().getBoolean("trade_enable_delist")) {
                showDelistDialog();
            } else {
                showDelistForbidden();
            }

        } else if (AppCore.getInstance().getStorageManager().hasFunction("1-27")
                && "S".equals(stockPlate)) {
            showRiskWarning();
        } else {
            TradeRequests.sendRequestNoCheck(request, callback);
        }
    }
    
    protected void updateQuoteInfo(QuoteSnapshot more, LimitPriceInfo limit) {
        // The snapshot argument is left for overriding subclasses. The limit must be non-null,
        // which handleResponse ensures before calling.
        limitPrices = limit;
        if (fivePriceView != null) {
            fivePriceView.postPriceText(limit.getUpLimit(), limit.getDownLimit());
        }
    }
    
    @Override
    public void onPushMessage(PushMessage message) {
        // Messages without code info, or arriving while no stock is set, are dropped. The rest are
        // handled through a task posted to the page's result handler.
        if (message == null || message.getCodeInfo() == null || stock == null) {
            return;
        }
        callback.post(new EntrustResultTask(this, message));
    }
    
    protected void setStock(StockInfo stock) {
        this.stock = stock;
        // A pending bundle price is applied only once, because it is nulled here.
        if (!StringUtils.isEmpty((CharSequence) price)) {
            entrustView.setPrice(price);
            price = null;
        }
        // A new stock triggers quote requests. A null stock clears the input without a full clear.
        if (stock != null) {
            requestStockInfo();
        } else {
            clearStock(false);
        }
    }
    
    /**
     * checkAndFillPrice calls submitPrice with the typed price, or with "1" when there is no valid
     * stock or price mode is off.
     */
    protected abstract void submitPrice(String price);
    protected abstract void submitOrder(String price, String currentPrice, String startPrice, String limitPrice, String pe);
    
    protected void clearStock(boolean clearAll) {
        // The five-price panel is reset only if a stock was set. The input view is cleared in
        // every case.
        if (stock != null) {
            stock = null;
            if (fivePriceView != null) {
                fivePriceView.resetPrices();
            }
        }
        entrustView.clear(clearAll);
    }
    
    protected boolean interceptResponse(Packet response) {
        // Default for replies that dispatchResponse does not handle. Its result becomes
        // dispatchResponse's return value.
        return false;
    }

    protected String parseEntrustNo(Packet response) {
        EntrustResultPacket sp = new EntrustResultPacket(response.getData());
        return sp.getEntrustNo();
    }
    
    /** An order ready to go: its confirm comes first, then handleRequest sends it. */
    protected void sendEntrust(FieldParser request) {
        showConfirmDialog(request);
    }

    protected void showConfirmDialog(FieldParser request) {
        // The progress state is switched off before the dialog, so the page is not left busy while
        // the user decides.
        setProgressVisible(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setTitle(R.string.tradeconfirm_dialog_title)
                .setPositiveButton("确定", new OnceConfirmListener(this, request))
                .setNegativeButton("取消", new RefreshClickListener(this))
                .setIcon(android.R.drawable.ic_menu_agenda);

        String msg = buildConfirmMessage();

        // For code types where checksPriceLimit is true, the limit check text is appended. When
        // the price is inside the limits, that text is empty.
        if (stock != null && StringUtils.checksPriceLimit(stock.getCodeType())) {
            msg += "\n" + checkPriceLimit(entrustView.getPrice());
        }

        // The message goes in a custom vertical layout: one TextView at 18sp with light text and
        // padding.
        LinearLayout ll = new LinearLayout(getContext());
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT, 1.0f);
        param.setMargins(5, 5, 5, 5);
        ll.setLayoutParams(param);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView txtMessage = new TextView(getContext());
        txtMessage.setText(msg);
        txtMessage.setPadding(20, 10, 10, 0);
        txtMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        txtMessage.setTextColor(0xffF8F8F8);

        ll.addView(txtMessage);

        builder.setView(ll);
        builder.show();
    }

    
    protected void checkAndFillPrice(String price) {
        // With a valid stock in price mode, an empty price clears the available amount. Values
        // under 0.00001, or text that does not parse, stop here. Any other price goes to
        // submitPrice, so "10.5" calls submitPrice("10.5") and "0" does nothing.
        if (entrustView.isStockValid() && entrustView.isPriceMode()) {
            if (StringUtils.isEmpty((CharSequence) price)) {
                entrustView.setEnableAmount("");
            } else if (autoFill || entrustView.isStockValid()) {
                try {
                    if (0.00001 > Float.parseFloat(price)) {
                        return;
                    }
                } catch (Exception ex) {
                    return;
                }
                submitPrice(price);
            }
        } else {
            submitPrice("1");
        }
    }
    
    /** True while an agreement dialog of the page shows: its buttons then restore the page. */
    protected boolean usePopDialog() {
        return popDialog != null && popDialog.isShowing();
    }

    protected void setProgressVisible(boolean visible) {
        // Posted through the result handler rather than applied directly.
        callback.post(new EnableButtonRunnable(this, visible));
    }
    
    protected void loadStockPlateInfo(FieldParser fieldParser) {
        // A null parser or one with no rows keeps the earlier plate values. Otherwise the current
        // row's four fields replace them.
        if (fieldParser != null && fieldParser.getRowCount() > 0) {
            stockPlate = fieldParser.getString("stock_plate");
            delistDate = fieldParser.getString("delist_date");
            residualDays = fieldParser.getString("residual_days");
            warningInfo = fieldParser.getString("warning_info");
        }
    }

    protected void handleEntrustResult(Packet response) {
        EntrustResultPacket sp = new EntrustResultPacket(response.getData());
        String errorNo = sp.getErrorNo();
        String errorInfo = sp.getErrorInfo();

        // An empty or "0" error number counts as success. The stock is fully cleared, and the
        // alert shows the entrust number when the reply has one.
        if (StringUtils.isEmpty((CharSequence) errorNo) || "0".equals(errorNo)) {
            // 成功
            clearStock(true);

            String title;
            if (!StringUtils.isEmpty((CharSequence)parseEntrustNo(response))) {
                title = "委托提交成功！ 委托号：" + parseEntrustNo(response);
            } else {
                title = "委托提交成功！";
            }
            
            StringUtils.showAlert(getContext(), title, new ConfirmSubmitListener(this));

        } else {
            // On failure, the server's error text is shown after a fixed prefix when there is any.
            if (!StringUtils.isEmpty((CharSequence) errorInfo)) {
                StringUtils.showMessage("委托失败. " + (errorInfo == null ? "" : errorInfo));
            } else {
                StringUtils.showMessage("委托失败. ");
            }
        }
    }

    public void onPriceChanged(String price) {}
    
    protected void inflateLayout() {
        // Subclasses may swap the layout. The result must contain the view ids that initViews
        // looks up, and the submit button above all.
        inflate(getContext(), R.layout.trade_stock_buystock_page, this);
    }
    
    public void setEntrustDirection(String entrustDirection) {
        // Null or empty input keeps the current direction.
        if (!TextUtils.isEmpty(entrustDirection)) {
            direction = entrustDirection;
        }
    }
    
    protected boolean dispatchResponse(Packet response) {
        AppLog.log("请求fid:" + response.getFunctionId(), "mStockHoldFuncId:" + stockHoldFuncId);
        // Quote and holdings replies are consumed here and return false. Other function ids are
        // passed to interceptResponse.
        if (response.getFunctionId() == 36862 || response.getFunctionId() == 554) {
            handleResponse(response);

        } else if (response.getFunctionId() == this.stockHoldFuncId) {  // 股东持仓返回
            updateHoldList(response);
        } else {
            return interceptResponse(response);
        }
        return false;
    }
    
    protected void updateHoldList(Packet response) {
        // Rows and column config come from queryParser. requestParams is rebuilt only when the
        // layout has a title list.
        List<ListRow> data = queryParser.parseResponse(response);
        listAdapter.setItems(data);
        listAdapter.setConfig(queryParser.getColumns());

        if (titleListView != null) {
            titleListView.bindTitles(listAdapter);
            listAdapter.notifyDataSetChanged();
            requestParams = new FundListResponse(response.getData());
        }
    }
    
    protected void onEntrustPriceFilled(String price) { }
    
    protected String checkPriceLimit(String price) {
        String msg = "";
        if (limitPrices != null) {
            // The check is skipped when either limit is zero. With an up limit of 11.00 and a down
            // limit of 9.00, a price of "11.5" gives the above-limit text, and "10" gives an empty
            // string.
            if (limitPrices.getUpLimitPrice() != 0f && limitPrices.getDownLimitPrice() != 0f) {
                float f = Float.valueOf(price);
                if (f > limitPrices.getUpLimitPrice()) {
                    msg = "委托价格高于涨停价，交易可能不会成功";
                } else if (f < limitPrices.getDownLimitPrice()) {
                    msg = "委托价格低于跌停价，交易可能不会成功";
                }
            }
        }
        return msg;
    }
    
    public void onPageShown() {}
    
    protected void showRiskAgreement(String message) {
        AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(context) //
            .setTitle("风险协议签署") //
            .setCancelable(false) //
            .setNegativeButton("取消", new ReloadOnClickListener(this)) //
            .setPositiveButton("确定", new ActionOnceListener(this));

        dialog = builder.create();

        // Text starting with "http" is loaded in a WebView, with the page's own client. Any other
        // text is shown as the dialog message.
        if (message.startsWith("http")) {
            WebView webView = new WebView(context);
            webView.setWebViewClient(new InPageWebViewClient(this));
            webView.loadUrl(message);
            dialog.setView(webView);
        } else {
            dialog.setMessage(message);
        }
        dialog.show();
        // Kept after show so usePopDialog can tell that the dialog is still up.
        popDialog = dialog;
    }
    
    protected void showRiskWarningAgreement(String message) {
        AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("风险警示协议签署") //
            .setCancelable(false) //
            .setNegativeButton("取消", new DialogRefreshListener(this)) //
            .setPositiveButton("确定", new OnceCallbackListener(this));

        dialog = builder.create();

        // Same layout as showRiskAgreement, but with its own title, listeners and WebView client.
        if (message.startsWith("http")) {
            WebView webView = new WebView(context);
            webView.setWebViewClient(new UrlLoadingWebViewClient(this));
            webView.loadUrl(message);

            dialog.setView(webView);
        } else {
            dialog.setMessage(message);
        }
        dialog.show();
        popDialog = dialog;
    }
    
    protected void requestAccountInfo() {
        AccountInfo account = AppCore.getInstance().getStockDataManager().getCurrentAccount();
        // Without a current account, no query is sent.
        if (account != null) {
            TradeRequests.queryAccount(callback, null, account.getAccountId());
        }
    }
    
    protected abstract void setupEntrustView();
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener that loadArguments registers with PushManager.
        PushManager.removeListener(this);
    }
    
    protected String buildConfirmMessage() {
        String stockMsg = entrustView.getConfirmInfo();
        // An empty label leaves only the input view's confirm text.
        if (!StringUtils.isEmpty((CharSequence) directionLabel)) {
            stockMsg += "\n买卖方向：" + directionLabel;
        }
        return stockMsg;
    }
    
    /**
     * Shown for plate "Z" when delisted trading is enabled. The dialog cannot be cancelled, and
     * either button is handled by its listener.
     */
    protected void showDelistDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("退市股票通知") //
            .setMessage(buildDelistMessage()) //
            .setNegativeButton("取消", new ReloadAfterDismissListener(this)) //
            .setPositiveButton(android.R.string.ok, new SpecialAccessConfirmListener(this));
        builder.setCancelable(false);
        builder.show();
    }
    
    protected void checkBuyPermission() {
        // A permitted account sends lastRequest at once. Otherwise, when the config has no
        // trade_forbidden_sign text, an agreement text is chosen by the stock's market: only the
        // two market values tested give a text, and any other leaves it empty. Otherwise the
        // config text is shown in a plain notice after the progress state is set.
        boolean canBuy = AccountUtils.canBuy(entrustView.getExchangeType(), entrustView.getStockAccount());
        if (canBuy) {
            TradeRequests.sendRequestNoCheck(lastRequest, callback);
        } else {
            String allowPerInfo = AppCore.getInstance().getConfigManager().getString("trade_forbidden_sign");
            if (StringUtils.isEmpty((CharSequence) allowPerInfo)) {
                String forbiddenSign = "";
                int market = MarketTypeUtils.getMarket(stock.getCodeType());
                if (market == 4352) {
                    forbiddenSign = AppCore.getInstance().getConfigManager().getString("special_block_sh_z");
                } else if (market == 4608) {
                    forbiddenSign = AppCore.getInstance().getConfigManager().getString("special_block_sz_z");
                }
                showRiskAgreement(forbiddenSign);
            } else {
                setProgressVisible(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("协议签署提示") //
                    .setMessage(allowPerInfo) //
                    .setPositiveButton("确定", new DismissDialogListener(this));

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
    }
    
    @Override
    public List<StockItem> getStockItems() {
        // Holds at most one item, and is empty when no stock or stock item is set.
        ArrayList<StockItem> data = new ArrayList<StockItem>();
        if (stock != null && stock.getStockItem() != null) {
            data.add(stock.getStockItem());
        }
        return data;
    }
    
    protected void showDelistForbidden() {
        // Reads stock and delistDate. It ends the order path with only a dismiss button, so
        // nothing is sent.
        String stockCode = stock.getStockCode();
        String stockName = entrustView.getStockName();
        String delistTime = delistDate;
        new AlertDialog.Builder(context) //
            .setTitle("退市股票通知") //
            .setMessage("股票代码：" + stockCode + "\n股票名称：" + stockName + "\n最后交易日：" + delistTime + "\n不允许进行委托！") //
            .setCancelable(false) //
            .setPositiveButton(android.R.string.ok, new RefreshAndDismissListener(this)) //
            .show();
    }
    
    protected String buildDelistMessage() {
        String stockCode = stock.getStockCode();
        String stockName = entrustView.getStockName();
        String delistTime = delistDate;
        // The warning text from the plate info goes after the last trading day.
        String sigInfo = warningInfo;
        return "股票代码：" + stockCode + "\n股票名称：" + stockName + "\n最后交易日：" + delistTime + "\n" + sigInfo;
    }
    
    protected void querySignStatus() {
        // AccountUtils.useTradeRequest picks between two request classes. Both get the account
        // info as exchange type and stock account joined by a comma, so exchange type 1 and
        // account A1 give "1,A1".
        if (AccountUtils.useTradeRequest()) {
            AgreementQueryRequest trade = new AgreementQueryRequest();
            trade.setAccountInfo(entrustView.getExchangeType() + "," + entrustView.getStockAccount());
            TradeRequests.fillAccountInfo(trade);
            TradeRequests.sendRequestNoCheck(trade, callback);
        } else {
            AgreementQueryPacket packet = new AgreementQueryPacket();
            packet.setAccountInfo(entrustView.getExchangeType() + "," + entrustView.getStockAccount());
            TradeRequests.fillAccountInfo(packet);
            TradeRequests.sendRequestNoCheck(packet, callback);
        }
    }
    
    protected void checkSellPermission() {
        // Mirrors checkBuyPermission with the sell-side config keys, and opens
        // showRiskWarningAgreement instead.
        boolean canSell = AccountUtils.canSell(entrustView.getExchangeType(), entrustView.getStockAccount());
        if (canSell) {
            TradeRequests.sendRequestNoCheck(lastRequest, callback);
        } else {
            String notAllowSellInfo = AppCore.getInstance().getConfigManager().getString("trade_forbidden_sign");
            if (StringUtils.isEmpty((CharSequence) notAllowSellInfo)) {
                String forbiddenSign = "";
                int market = MarketTypeUtils.getMarket(stock.getCodeType());
                if (market == 4352) {
                    forbiddenSign = AppCore.getInstance().getConfigManager().getString("special_block_sh_s");
                } else if (market == 4608) {
                    forbiddenSign = AppCore.getInstance().getConfigManager().getString("special_block_sz_s");
                }
                showRiskWarningAgreement(forbiddenSign);
            } else {
                setProgressVisible(true);

                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setTitle("协议签署提示") //
                    .setMessage(notAllowSellInfo) //
                    .setPositiveButton("确定", new CloseDialogListener(this));

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
    }
    
    protected void requestSellAgreement() {
        // The request class is picked as in querySignStatus, with the same comma-joined account
        // info.
        if (AccountUtils.useTradeRequest()) {
            AgreementSignRequest trade = new AgreementSignRequest();
            trade.setAccountInfo(entrustView.getExchangeType() + "," + entrustView.getStockAccount());
            TradeRequests.sendRequestNoCheck(trade, callback);
        } else {
            AgreementSignPacket packet = new AgreementSignPacket();
            packet.setAccountInfo(entrustView.getExchangeType() + "," + entrustView.getStockAccount());
            TradeRequests.sendRequestNoCheck(packet, callback);
        }
    }
    
    
    public AbstractTradeStockEntrustPage(Context context, TabOwner owner) {
        super(context, owner);
        // All listeners and the result handler are made once here and hold this page. The context
        // is kept for the dialogs.
        this.autoFill = true;
        this.direction = "1";
        this.listListener = new EntrustListListener(this);
        this.submitClickListener = new OkButtonClickListener(this);
        this.entrustViewListener = new EntrustViewCallback(this);
        this.callback = new EntrustResponseHandler(this);
        this.context = context;
    }
    
    @Override
    protected void initViews() {
        // The query parser is made before the layout, and loadArguments runs after entrustView is
        // found, because it writes into that view.
        queryParser = TradeFactory.createQueryPage("");
        inflateLayout();
        
        entrustView = (TradeInputView) findViewById(R.id.tradenormalentrustview);
        entrustView.setEntrustCallback(entrustViewListener);
        
        // The page's context is cast to an Activity for the keyboard, so the page must be built
        // with an Activity context.
        scrollHelper = new MySoftKeyBoard((android.app.Activity) getContext(), 0);
        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        if (sv != null) {
            scrollHelper.setScrollView(sv);
        }
        entrustView.setScrollHelper(scrollHelper);
        
        fivePriceView = (FivePriceInfoView) findViewById(R.id.fiveprice_view);
        if (fivePriceView != null) {
            fivePriceView.setPriceListener(new PriceInputListener(this));
        }

        // The submit button is used without a null check, unlike the optional scroll view,
        // five-price panel and title list.
        submitButton = (Button) findViewById(R.id.trade_ok_btn);
        submitButton.setOnClickListener(submitClickListener);

        if (fivePriceView != null) {
            fivePriceView.setLimitVisible(true);
        }

        loadArguments();

        titleListView = (TitleListView) findViewById(R.id.trade_titlelist);
        listAdapter = new TitleListAdapter(getContext());
        if (titleListView != null) {
            titleListView.setAdapter(listAdapter);
            titleListView.setActionListener(listListener);
        }
    }
}
