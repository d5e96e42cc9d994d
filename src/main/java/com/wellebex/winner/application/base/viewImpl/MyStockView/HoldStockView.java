/*
 * Holdings tab that fills its list from the current trade account through two requests answered by
 * holdHandler. onVisibilityChanged(true) sends a hold query chosen by account type. The reply
 * reaches subscribeHoldQuotes, which collects distinct codes and requests snapshots. The snapshot
 * reply resolves code types before rebuildModels turns quoteList into the StockInfo rows in
 * stockList. lastAccountId records which account was last queried, so loadData reloads only after
 * an account switch, and onResume clears everything when no usable account exists. createView must
 * run before init, which wires the click, refresh and touch listeners to the views createView
 * found.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.net.packet.biz.market.StockSnapshotPacket;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.net.packet.biz.trade.query.HoldQueryPacket;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.titlebar.TitleBarManager;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

/**
 * Holdings tab of the my-stock page. It lists the current account's held stocks. A hold query
 * comes first, then a snapshot request, and holdHandler receives both replies.
 */
public class HoldStockView extends MyStockBaseView {

    /**
     * Account id of the last hold query; null makes the next loadData call reload.
     */
    private String lastAccountId;
    private TextView emptyText;

    /**
     * Handles the hold query reply, the snapshot reply and the delayed refresh-end message.
     */
    public Handler holdHandler = new HoldMessageHandler(this);

    public HoldStockView(Context context, MyStockView parentView) {
        super(context, parentView);
    }

    /**
     * Rebuilds quoteList from a fund list reply, one TaggedStockCode per row with code type 0 and
     * the exchange type as its tag. Rows that quoteList.contains already reports are skipped, and
     * a null reply leaves the list untouched.
     */
    void subscribeHoldQuotes(FundListResponse response) {
        if (response == null)
            return;
        StringBuilder builder = new StringBuilder();
        quoteList.clear();
        for (response.beforeFirst(); response.nextRow(); ) {
            String stockCode = response.getStockCode();
            String exchangeType = response.getDataSet().getString("exchange_type");
            TaggedStockCode stockItem = new TaggedStockCode(stockCode, 0, exchangeType);
            if (!quoteList.contains(stockItem)) {
                quoteList.add(stockItem);
                builder.append(response.getStockCode() + ",");
            }
        }
        // Codes are joined with a trailing comma, so two holds A and B give "A,B,".
        String requestStockCodes = builder.toString();
        // Request snapshots for the collected hold codes
        if (requestStockCodes.length() > 1) {
            // A length above 1 means at least one code was appended, so an empty reply sends no
            // request. The request starts at index 0 and asks for 10 rows.
            StockSnapshotPacket snapPacket = new StockSnapshotPacket();
            snapPacket.setStartIndex(0L);
            snapPacket.setStockCodes(requestStockCodes);
            snapPacket.setRequestCount(10L);
            NetworkSender.send(snapPacket, holdHandler);
        }
    }

    @Override
    void loadData() {

        AppCore core = AppCore.getInstance();
        // Reloads only on first use or when the current account id differs from the one last
        // queried; otherwise the lists already shown are kept.
        if (lastAccountId == null || !lastAccountId.equals(core.getStockDataManager().getCurrentAccount().getAccountId())) {
            stockList.clear();
            quoteList.clear();
            onVisibilityChanged(true);
        }

    }

    @Override
    protected void onViewAttached(View view) {
        // Only a tap on the empty-holdings footer acts. When the preferences require login, it
        // goes to the login screen if user_active_mode is 1 and to route "1-3" otherwise. When no
        // login is needed, it goes straight to route "1-21-1".
        if (view == footerView) {
            Intent i = new Intent();
            i.putExtra("isAccountEnable", true);
            i.putExtra("my_hold_page", true);
            if (AppCore.getInstance().getPreferences().needsLogin()) {
                i.putExtra("next_activity_id", "1-21-1");
                if (AppCore.getInstance().getConfigManager().getInt("user_active_mode") == 1) {
                    i.setClass(view.getContext(), UserLoginActivity.class);
                    TradeNavigator.startActivityIntent(view.getContext(), i);
                } else {
                    ActivityNavigator.navigateWithIntent(view.getContext(), "1-3", i);
                }
            } else {
                TradeNavigator.navigateWithIntent(context, "1-21-1", i);
            }
        }
    }

    @Override
    public void onStateChanged(Boolean hide) {
        // Stores the hide flag the adapter reads and redraws the list, so amounts are shown or
        // hidden at once.
        hideAmount = hide;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            AccountInfo account = AppCore.getInstance().getStockDataManager().getCurrentAccount();
            if (account != null) {
                // Credit and stock accounts use queryHolds with the credit flag, and a simulated
                // account sends a plain HoldQueryPacket. Other account types send nothing.
                if (account.isCreditAccount() || account.isStockAccount()) {
                    TradeRequests.queryHolds(holdHandler, null, account.isCreditAccount());
                } else if (account.isSimulatedAccount()) {
                    HoldQueryPacket query = new HoldQueryPacket();
                    TradeRequests.sendQuery(query, holdHandler, true);
                }
                // Recorded for any non-null account, even one of no known type, so loadData will
                // not query that account again.
                lastAccountId = account.getAccountId();
            }
        }
    }

    @Override
    public boolean isSwipeEnabled(int position) {
        // Moves the entry at position to the front of quoteList and always answers true.
        StockItem item = quoteList.remove(position);
        quoteList.add(0, item);
        return true;
    }

    @Override
    public View createView() {
        rootView = View.inflate(context, R.layout.quote_my_stock_hold_list, null);
        listView = (PullToRefreshListView) findViewById(R.id.myhold_listView);

        // An empty full-width footer row is added below the list items.
        View footer = new View(context); // Footer
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footer.setLayoutParams(params);
        listView.getRefreshableView().addFooterView(footer);

        hintText = (TextView) findViewById(R.id.tv_title_name);
        emptyView = findViewById(R.id.ll_title_name);
        hintText.setText("持仓");
        tabOneText = (TextView) findViewById(R.id.title_newPrice);
        contentView = findViewById(R.id.ll_title_newPrice);
        tabTwoText = (TextView) findViewById(R.id.title_change);
        loadingView = findViewById(R.id.ll_title_change);
        tabTwoImage = (ImageView) findViewById(R.id.iv_change_state);
        tabOneImage = (ImageView) findViewById(R.id.iv_newPrice_state);
        footerView = findViewById(R.id.ll_hold_empty);
        ivBanner = (ImageView) findViewById(R.id.iv_my_stock_financial_product);
        emptyText = (TextView) findViewById(R.id.tv_empty);

        // footerView, the empty-holdings block, is shown when the list has no rows.
        listView.setEmptyView(footerView);
        adapter = new MyStockAdapter(this);
        listView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the tab index to 0 each time the page resumes.
        tabIndex = 0;
        // With no usable account, the lists and lastAccountId are cleared so the next loadData
        // queries again, and the empty block becomes a clickable prompt to add holdings. Otherwise
        // the empty text reads empty or loading depending on whether stockList has rows, and the
        // block is not clickable.
        if (isRefreshing()) {
            stockList.clear();
            quoteList.clear();
            lastAccountId = null;
            emptyText.setText(context.getString(R.string.click_add_hold_stock));
            footerView.setOnClickListener(clickListener);
        } else {
            loadData();
            if (stockList.size() == 0)
                emptyText.setText(context.getString(R.string.empty_hold_stock));
            else
                emptyText.setText(context.getString(R.string.is_loading));
            footerView.setOnClickListener(null);
        }
        TitleBarManager.getInstance().setEyesVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean isRefreshing() {
        AccountInfo account = AppCore.getInstance().getStockDataManager().getCurrentAccount();
        // True when there is no account or it is neither credit, stock nor simulated, the only
        // types onVisibilityChanged can query.
        return (account == null || (!account.isCreditAccount() && !account.isStockAccount() && !account.isSimulatedAccount()));
    }

    @Override
    public void onDataChanged() {
        TitleBarManager.getInstance().setEyesVisible(true);
    }

    @Override
    public Handler getHandler() {
        return holdHandler;
    }

    @Override
    public void init() {
        super.init();

        // The listener must exist before it is assigned to the title and footer views below.
        clickListener = new TabClickListener(this);

        listView.setOnRefreshListener(new HoldRefreshListener(this));

        loadFinancialList();

        emptyView.setOnClickListener(clickListener);
        contentView.setOnClickListener(clickListener);
        loadingView.setOnClickListener(clickListener);
        footerView.setOnClickListener(clickListener);

        // Any touch on the list first offers to close an open swipe row.
        listView.getRefreshableView().setOnTouchListener(new HoldTouchListener(this));
    }

    public void rebuildModels() {
        stockList.clear();
        for (int i = 0; i < quoteList.size(); ++i) {
            StockItem item = quoteList.get(i);
            // Each model gets a fresh StockItem with the resolved code type and takes its position
            // in quoteList as index, so the third entry gets index 2.
            StockInfo model = new StockInfo(new StockItem(item.getCode(), item.getCodeType()));
            model.setIndex(i);
            stockList.add(model);
        }
    }

}
