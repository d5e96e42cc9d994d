/*
 * Supplies the panel's stockList rows to a list view and wires every row's buttons. getView reuses
 * a row's StockItemHolder through the view tag and rebinds all click and swipe listeners with the
 * current position each time. Only for stocks with a non-blank name does it call bindItem, which
 * refreshes the sort header, records the holder-stock pairing in the panel's two maps and lets the
 * panel fill the row. openTrade is the shared buy/sell entry: it picks the stored trade type and,
 * when needed, switches the current account before calling TradeEntry.openTrade.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.titlebar.TitleBarManager;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StockTypeUtils;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.trade2.TradeEntry;

import java.util.HashMap;
import java.util.List;

/**
 * 自选表格行适配器。
 */
class MyStockAdapter extends BaseAdapter {

    /**
     * The owning panel holds the shared state this adapter and its listeners read and change:
     * stockList, the two holder maps, sortOrder, sortColumn, priceType and the header views.
     */
    final MyStockBaseView panel;

    MyStockAdapter(MyStockBaseView parent) {
        this.panel = parent;
    }

    // ── 行布局膨胀 ──

    private View createItemView(StockItemHolder holder) {
        // The inflated root is later cast to HorizontalSwipeView in bindClickListeners, so the
        // layout's root element must be that view type.
        View itemView = LayoutInflater.from(panel.context)
                .inflate(R.layout.quote_mystock_list_item, null);

        // Holder field names do not match the ids they load. For example, closeText comes from
        // tv_buy and gets the buy listener, turnoverText comes from tv_sell and gets the sell
        // listener, and badgeIcon is the delete icon.
        holder.rootView = itemView.findViewById(R.id.ll_mystock_list_item_content);

        holder.nameText = (TextView) itemView.findViewById(R.id.name);
        holder.priceText = (TextView) itemView.findViewById(R.id.code);
        holder.changeText = (TextView) itemView.findViewById(R.id.newPrice);
        holder.percentText = (TextView) itemView.findViewById(R.id.list_change);
        holder.container = (FrameLayout) itemView.findViewById(R.id.fl_list_change);

        holder.titleText = (TextView) itemView.findViewById(R.id.stock_market);
        holder.subtitleText = (TextView) itemView.findViewById(R.id.stock_market2);
        holder.timeText = (TextView) itemView.findViewById(R.id.stock_market3);

        holder.highText = (TextView) itemView.findViewById(R.id.tv_swipe_stock_market);
        holder.lowText = (TextView) itemView.findViewById(R.id.tv_swipe_stock_market2);
        holder.openText = (TextView) itemView.findViewById(R.id.tv_swipe_stock_market3);

        holder.divider = itemView.findViewById(R.id.RL_right_root);

        holder.countText = (TextView) itemView.findViewById(R.id.tv_swipe_name);
        holder.volumeText = (TextView) itemView.findViewById(R.id.tv_swipe_new_price);
        holder.amountText = (TextView) itemView.findViewById(R.id.tv_swipe_change);

        holder.closeText = (TextView) itemView.findViewById(R.id.tv_buy);
        holder.turnoverText = (TextView) itemView.findViewById(R.id.tv_sell);

        holder.arrowIcon = (ImageView) itemView.findViewById(R.id.iv_first_top);
        holder.badgeIcon = (ImageView) itemView.findViewById(R.id.iv_delete_my_stock);

        // In HoldStockView rows the delete icon is hidden, though bindClickListeners still
        // attaches its DeleteClickListener.
        if (panel instanceof HoldStockView) {
            holder.badgeIcon.setVisibility(View.GONE);
        }

        // getView reads this tag back when the row is recycled, which keeps the holder and view
        // paired.
        itemView.setTag(holder);
        return itemView;
    }

    // ── 表头排序状态 ──

    private void updateHeaderState() {
        // The arrow image follows sortOrder: -1 shows mystock_down, 1 shows mystock_up, and 0 or
        // any other value keeps mystock_normal.
        int arrowResource = R.drawable.mystock_normal;
        // bindItem calls this for every bound row. So a zero sortOrder calls panel.onDataChanged
        // once per row bind, and a non-zero one sets the title bar text to 取消排序 each time.
        if (panel.sortOrder != 0) {
            TitleBarManager.getInstance().setTitleWithEyes("取消排序", false);
        } else {
            panel.onDataChanged();
        }
        if (panel.sortOrder == -1) {
            arrowResource = R.drawable.mystock_down;
        } else if (panel.sortOrder == 1) {
            arrowResource = R.drawable.mystock_up;
        }
        // sortColumn 0 puts the arrow on both tab images and uses the unselected colour. A value
        // of 1 updates only tab one's image and 2 or more only tab two's, both with the red
        // colour. autoRefresh decides which tab's text gets the colour.
        if (panel.sortColumn == 0) {
            panel.tabOneText.setText("最新价");
            panel.tabOneImage.setImageResource(arrowResource);
            panel.tabTwoImage.setImageResource(arrowResource);
            // sortLabels is indexed by priceType, which SortClickListener cycles through 0 to 2,
            // so it needs at least three entries.
            panel.tabTwoText.setText(panel.sortLabels[panel.priceType]);
            if (panel.autoRefresh) {
                panel.tabOneText.setTextColor(panel.context.getResources().getColor(R.color.tab_line_no_select));
            } else {
                panel.tabTwoText.setTextColor(panel.context.getResources().getColor(R.color.tab_line_no_select));
            }
        } else if (panel.sortColumn == 1) {
            panel.tabOneText.setText("最新价");
            panel.tabOneImage.setImageResource(arrowResource);
            panel.tabTwoText.setText(panel.sortLabels[panel.priceType]);
            if (panel.autoRefresh) {
                panel.tabOneText.setTextColor(panel.context.getResources().getColor(R.color.tab_line_red));
            } else {
                panel.tabTwoText.setTextColor(panel.context.getResources().getColor(R.color.tab_line_red));
            }
        } else {
            panel.tabOneText.setText("最新价");
            panel.tabTwoText.setText(panel.sortLabels[panel.priceType]);
            panel.tabTwoImage.setImageResource(arrowResource);
            if (panel.autoRefresh) {
                panel.tabOneText.setTextColor(panel.context.getResources().getColor(R.color.tab_line_red));
            } else {
                panel.tabTwoText.setTextColor(panel.context.getResources().getColor(R.color.tab_line_red));
            }
        }
    }

    // ── 点击监听器绑定 ──

    private void bindClickListeners(View view, final int index) {
        // The tag must be the holder set in createItemView.
        StockItemHolder holder = (StockItemHolder) view.getTag();

        // New listeners are built on every getView, so a recycled row always acts on the position
        // it now shows rather than one captured earlier.
        holder.closeText.setOnClickListener(new BuyClickListener(this, index));
        holder.turnoverText.setOnClickListener(new SellClickListener(this, index));
        holder.arrowIcon.setOnClickListener(new TopClickListener(this, index));
        holder.badgeIcon.setOnClickListener(new DeleteClickListener(this, index));
        // The column and right-area listeners take no position; they act on the panel as a whole.
        holder.container.setOnClickListener(new SortClickListener(this));
        holder.divider.setOnClickListener(new ReloadClickListener(this));
        holder.rootView.setOnClickListener(new StockItemClickListener(this, index));

        HorizontalSwipeView swipeView = (HorizontalSwipeView) view;
        swipeView.setListener(new SwipeStateListener(this));
        swipeView.setInterceptor(new SwipeCloseInterceptor(this));
    }

    // ── 视图-数据映射 ──

    private void mapHolder(StockItemHolder holder, StockInfo stock) {
        // viewItemMap and itemViewMap are kept as inverse maps. When a holder H that showed stock
        // A is rebound to B, H to A is dropped, and A to H is dropped only if A still points at H
        // rather than at another holder bound since. Then B to H and H to B are added.
        StockInfo existing = panel.viewItemMap.remove(holder);
        if (existing != null) {
            if (panel.itemViewMap.get(existing) == holder) {
                panel.itemViewMap.remove(existing);
            }
        }
        panel.itemViewMap.put(stock, holder);
        panel.viewItemMap.put(holder, stock);
    }

    public StockInfo getStock(int i) {
        return panel.stockList.get(i);
    }

    /**
     * Order matters: the header is refreshed first, then the maps, then panel.fillItemView draws
     * the row from the mapped stock.
     */
    public void bindItem(int position, StockItemHolder holder) {
        updateHeaderState();

        StockInfo stock = panel.stockList.get(position);
        mapHolder(holder, stock);
        panel.fillItemView(holder, stock);
    }

    // ── 交易跳转 ──

    public void openTrade(StockInfo stock, boolean isBuy) {
        // Branches are tried in order: a normal-only case, then a margin account, then any other
        // account type, where another account in the list may become current.
        AccountInfo account = AppCore.getInstance().getStockDataManager().getCurrentAccount();

        // A null account, a normal account or a market that allows only normal trading stores
        // trade type 1 and opens with the flag true and no params.
        if (account == null || account.isNormalAccount()
                || StringUtils.isNormalTradeOnly(stock.getMarketType())) {
            AppCore.getInstance().getConfigManager().setValue(
                    "hs_setting_default_trade_type",
                    String.valueOf(1));
            TradeEntry.getInstance().openTrade(panel.context,
                    stock.getStockCode(), "" + stock.getMarketType(), true, isBuy, null);
        } else if (account.isMarginAccount()) {
            // For a margin account, the "rong" flag is sent only for margin-eligible stocks; trade
            // type 3 is stored and the flag passed is false.
            HashMap<String, String> params = null;
            if (StockTypeUtils.isMarginStock(stock.getCodeType())) {
                params = new HashMap<String, String>();
                params.put("rong", "true");
            }
            AppCore.getInstance().getConfigManager().setValue(
                    "hs_setting_default_trade_type",
                    String.valueOf(3));
            TradeEntry.getInstance().openTrade(panel.context,
                    stock.getStockCode(), "" + stock.getMarketType(), false, isBuy, params);
        } else {
            List<AccountInfo> accounts = AppCore.getInstance().getStockDataManager().getAccountList();
            // With a single account, the trade opens with the flag true, and neither the stored
            // trade type nor the current account changes.
            if (accounts.size() == 1) {
                TradeEntry.getInstance().openTrade(panel.context, stock.getStockCode(),
                        "" + stock.getMarketType(), true, isBuy, null);
            } else {
                // Scans accounts other than the current one. The first normal account found wins
                // at once and becomes current, while margin accounts only record their index,
                // keeping the last one seen. Example with [current X, margin M, normal N]: M sets
                // rzrqIndex to 1, then N is chosen and the method returns.
                int rzrqIndex = -1;
                for (int i = 0; i < accounts.size(); i++) {
                    if (account != accounts.get(i)) {
                        if (accounts.get(i).isNormalAccount()) {
                            AppCore.getInstance().getConfigManager().setValue(
                                    "hs_setting_default_trade_type",
                                    String.valueOf(1));
                            AppCore.getInstance().getStockDataManager().setCurrentAccount(
                                    accounts.get(i));
                            TradeEntry.getInstance().openTrade(panel.context,
                                    stock.getStockCode(), "" + stock.getMarketType(), true, isBuy, null);
                            return;
                        }
                        if (accounts.get(i).isMarginAccount()) {
                            rzrqIndex = i;
                        }
                    }
                }
                // With no other normal account, a recorded margin account becomes current with
                // trade type 3, as in the margin branch.
                if (rzrqIndex != -1) {
                    HashMap<String, String> params = null;
                    if (StockTypeUtils.isMarginStock(stock.getCodeType())) {
                        params = new HashMap<String, String>();
                        params.put("rong", "true");
                    }
                    AppCore.getInstance().getConfigManager().setValue(
                            "hs_setting_default_trade_type",
                            String.valueOf(3));
                    AppCore.getInstance().getStockDataManager().setCurrentAccount(
                            accounts.get(rzrqIndex));
                    TradeEntry.getInstance().openTrade(panel.context,
                            stock.getStockCode(), "" + stock.getMarketType(), false, isBuy, params);
                } else {
                    // When there is no other normal or margin account, the trade opens with the
                    // flag false and leaves the stored trade type and current account as they
                    // were.
                    TradeEntry.getInstance().openTrade(panel.context, stock.getStockCode(),
                            "" + stock.getMarketType(), false, isBuy, null);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return panel.stockList.size();
    }

    @Override
    public Object getItem(int position) {
        return getStock(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when rows are removed or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StockItemHolder holder;
        View view;

        // A null convertView means a fresh row: a new holder is created and tagged onto a newly
        // inflated view.
        if (convertView == null) {
            holder = new StockItemHolder(panel);
            view = createItemView(holder);
        } else {
            view = convertView;
            holder = (StockItemHolder) view.getTag();
        }

        // Listeners are bound before the name check, so even rows with blank names respond to
        // clicks.
        bindClickListeners(view, position);

        StockInfo stock = panel.stockList.get(position);
        // A blank-name stock skips bindItem. A recycled view then keeps its previous content, and
        // the maps still pair its holder with the earlier stock.
        if (!StringUtils.isBlank(stock.getStockName())) {
            bindItem(position, holder);
        }

        return view;
    }
}
