/*
 * Base of a watchlist page: it keeps stockList, the two maps between rows and StockItemHolder
 * views, the sort state and the banner, and writes StockInfo values into row holders. Pushed
 * quotes enter through updateQuotes, which changes matching stockList entries and passes every
 * quote on to parentView. Single-stock changes go through onStockChanged, which posts
 * UpdateItemTask to the UI thread so that only the mapped row is redrawn. Tab presses go through
 * onTabSelected, which updates sortColumn and sortOrder and then calls sortInBackground; its
 * SortTask sorts on getHandler()'s thread with the shared StockComparator, and sortAndRefresh
 * clears the sort through SortRefreshTask. Subclasses build the view in createView, which the
 * constructor calls before init, and they supply loadData, onDataChanged and getHandler.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wellebex.sdk.comm.packet.biz.quote.realtime.RealtimePacket;
import com.wellebex.sdk.comm.packet.session.NetworkContext;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.ResourceManage.SplashAdManager;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.cache.picture.PictureConfig;
import com.wellebex.winner.model.BannerItem;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.AdvertiseManager;
import com.wellebex.winner.navigation.BackgroundExecutor;
import com.wellebex.winner.navigation.StockTypeUtils;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MyStockBaseView {

    /**
     * stockItem对应的itemView
     */
    protected Map<StockInfo, StockItemHolder> itemViewMap = new HashMap<StockInfo, StockItemHolder>();
    /**
     * itemView对应的stockItem
     */
    protected Map<StockItemHolder, StockInfo> viewItemMap = new HashMap<StockItemHolder, StockInfo>();
    /**
     * Holds this view, so every compare reads the current sortOrder, sortColumn and priceType;
     * changing those fields changes the next sort without a new comparator.
     */
    protected StockComparator stockComparator = new StockComparator(this);

    /**
     * Receives every pushed quote through updateIndexQuote, including quotes for stocks that are
     * not in stockList.
     */
    protected MyStockView parentView;
    /** The swipe row now open, closed when another is touched. */
    HorizontalSwipeView openedSwipeView;
    /** The financial products banner of the page. */
    ImageView bannerImage;
    /** The page's action button (the holdings page's add button). */
    View button;
    /**
     * onStockChanged casts it to Activity, and one banner action path casts it to HsMainActivity,
     * so those paths need an activity here.
     */
    protected Context context;
    /**
     * Assigned only after createView returns, so findViewById cannot be used from inside
     * createView.
     */
    protected View rootView;

    // 涨跌幅/涨跌值/总市值
    String[] sortLabels = {"涨跌幅", "涨跌值", "总市值"};

    /**
     * -1 is descending, 1 is ascending and 0 is the user's own order by sort index;
     * StockComparator multiplies its result by this value.
     */
    byte sortOrder;
    /**
     * 0 means no column and 1 sorts by new price; StockComparator sorts any other value by the
     * metric that priceType selects, and onTabSelected treats 2 specially when the user is not
     * logged in.
     */
    int sortColumn;

    String talkingDataEnable;

    /**
     * 显示行情的类型
     */
    int priceType;


    /**
     * 财经广告栏
     */
    ImageView ivBanner;
    /**
     * UrlActionHandler dereferences it for the action URL and the title when it handles function
     * 2306, so it must be non-null by then.
     */
    BannerItem bannerInfo;

    /**
     * 缓存最新版本号
     */
    private int productVersion = -1;

    View contentView;
    View loadingView, emptyView;

    Button actionButton;
    TextView hintText;

    int tabIndex = 0;
    /**
     * Sorted in place on getHandler()'s thread by SortTask and SortRefreshTask, which then notify
     * the adapter.
     */
    List<StockInfo> stockList = new ArrayList<StockInfo>();

    /**
     * updateBanner sets it as the banner's click listener and stores the BannerItem in the view
     * tag for it.
     */
    protected TabClickListener clickListener;

    View footerView;

    /**
     * listview使用的Adapter
     */
    protected BaseAdapter adapter;

    // ======交易行情====用来传行情请求=====
    byte[] subscribeBytes = {1, 49, 2, 8};
    /**
     * getQuoteList returns this list itself, so callers share later changes to it.
     */
    List<StockItem> quoteList = new ArrayList<StockItem>();
    /**
     * 是否需要设置自动刷新任务
     */
    boolean autoRefresh = true;

    /**
     * 用于侧滑的listView
     */
    PullToRefreshListView listView;
    /**
     * 左右侧滑打开的View
     */
    HorizontalSwipeView swipeView;

    /**
     * One Intent for the whole view; UrlActionHandler's URL branch puts extras on it for each
     * click, so extras from an earlier click stay on it.
     */
    Intent intent = new Intent();

    /**
     * Created during field initialization, before the constructor body runs; UrlActionHandler
     * reads context and bannerInfo only when a reply arrives.
     */
    public Handler handler = new UrlActionHandler(this);

    /**
     * The order matters: context and parentView are set first because createView and init may use
     * them, and rootView is set before init so findViewById works inside init.
     */
    public MyStockBaseView(Context context, MyStockView parentView) {
        this.context = context;
        this.parentView = parentView;
        this.talkingDataEnable = AppCore.getInstance().getConfigManager().getConfig("talkigdata_enable");
        rootView = createView();
        init();
    }

    /**
     * Runs from the base constructor, so it runs before the subclass's own field initializers and
     * constructor body.
     */
    public abstract View createView();

    /**
     * 初始化数据
     */
    public void init() {

    }

    /*
     * 监听stock数据有更新的情况
     */
    public void onStockChanged(StockInfo stock) {
        ((Activity) context).runOnUiThread(new UpdateItemTask(this, stock));
    }

    public void onStateChanged(Boolean flag) {

    }

    public void onVisibilityChanged(boolean visible) {
    }

    public boolean isSwipeEnabled(int position) {
        return true;
    }

    /**
     * Searches only the tree returned by createView.
     */
    protected View findViewById(int id) {
        return rootView.findViewById(id);
    }

    /**
     * 用行情推送的数据更新列表中对应的股票
     *
     * @param quotes 行情推送包
     * @param count  包中的股票个数
     */
    protected void updateQuotes(RealtimePacket quotes, int count) {
        // An empty push changes nothing and does not reach parentView.updateIndexQuote either.
        if (count == 0) {
            return;
        }

        StockItem quotePacket;
        // setIndex selects entry i in the packet, so every getter on quotes below reads that
        // entry.
        for (int i = 0; i < count; i++) {
            quotes.setIndex(i);
            quotePacket = quotes.getStockItem();
            quotes.setStockItem(quotePacket);
            // The list is searched in a straight line with isSameStock, so N quotes over M rows
            // take up to N×M checks; -1 means the stock was not found.
            int index = -1;
            // 查找该股票在列表中的位置
            for (int j = 0; j < stockList.size(); j++) {
                if (stockList.get(j).getStockItem().isSameStock(quotePacket)) {
                    index = j;
                    break;
                }
            }
            // The parent gets the quote before the not-found check, so index quotes reach it even
            // when the stock is not in this list.
            parentView.updateIndexQuote(quotes, quotePacket);

            // A quote for a stock that is not in stockList stops here.
            if (index == -1)
                continue;

            stockList.get(index).setStockName(quotes.getStockName());
            stockList.get(index).setStatusText(quotes.getStatusText());
            stockList.get(index).setStockStatus(quotes.getStockStatus());
            // A failure in one quote's price fields is printed and the loop goes on with the next
            // quote; the name and status set above stay in place.
            try {
                // Futures and forward types take the settle price, all other types take the new
                // price, and every type gets the last price.
                if (StringUtils.isFuturesType(stockList.get(index).getStockType()) || StringUtils.isForwardType(stockList.get(index).getStockType())) {
                    float xspj = quotes.getSettlePrice();
                    stockList.get(index).setSettlePrice(xspj);
                } else {
                    float zxj = quotes.getNewPrice();
                    stockList.get(index).setNewPrice(zxj);
                }

                float zs = quotes.getLastPrice();
                stockList.get(index).setLastPrice(zs);

                // The packet amount is scaled by 10000, so 12.5 becomes 125000.
                float amount = quotes.getAmount() * 10000.0F;

                // Code type 8192 gets a further ×100, so 12.5 ends up as 12500000.
                if (stockList.get(index).getStockItem().getCodeType() == 8192) {
                    amount = amount * 100;
                }
                stockList.get(index).setAmount(amount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When logged in, tab 0 clears sorting, a new column starts descending (-1), and pressing the
     * same column again goes -1 → 1 → 0, where 0 also resets the column to 0. Example: sortColumn
     * 1 and sortOrder -1, then tab 1 gives sortOrder 1, and a second press gives order 0 and
     * column 0.
     */
    protected void onTabSelected(int tabId, boolean currLogin) {
        if (currLogin) {
            if (tabId == 0) {
                sortColumn = tabId;
                sortOrder = 0;
            } else if (sortColumn == 0) {
                sortColumn = tabId;
                sortOrder = -1;
            } else if (sortColumn == tabId) {
                // 降序 -> 升序 -> 取消排序
                if (sortOrder == -1) {
                    sortOrder = 1;
                } else if (sortOrder == 1) {
                    sortOrder = 0;
                    sortColumn = 0;
                } else {
                    sortOrder = -1;
                }
            } else {
                sortColumn = tabId;
                sortOrder = -1;
            }
        } else if (sortColumn != 2) {
            // When the user is not logged in and column 2 is not the active sort, the list is only
            // redrawn and the sort state stays as it is; with column 2 active, the code goes on to
            // re-sort with the same state.
            adapter.notifyDataSetChanged();
            return;
        }
        // The sort runs later on getHandler()'s thread, so stockList is not yet ordered when this
        // method returns.
        sortInBackground();
    }

    ;

    protected void onViewAttached(View contentView) {
    }

    ;

    /**
     * Fills a whole row and writes each value into a pair of views: nameText and countText,
     * changeText and volumeText, percentText and amountText, titleText and highText, subtitleText
     * and lowText. Colours are set last through updateItemBackground.
     */
    void fillItemView(StockItemHolder obj, StockInfo stockInfo) {

        String name = stockInfo.getStockName().trim();
        String newPrice = stockInfo.getNewPriceText();

        // With hideAmount set, all but the last character are masked: name "Alpha" becomes "****a"
        // and price "12.34" becomes "****4"; both strings must be non-empty here, because
        // substring(length - 1) on an empty string throws.
        if (hideAmount) {
            int length = name.length();

            String tmpName = name.substring(length - 1, length);
            String tmpPrice = newPrice.substring(newPrice.length() - 1, newPrice.length());

            name = "****" + tmpName;
            newPrice = "****" + tmpPrice;
        }

        obj.nameText.setText(name);
        // The size comes from StringUtils.getNameTextSize with base 16 and length 6, and it uses
        // the name after any masking.
        obj.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.getNameTextSize(16, 6, name));
        obj.countText.setText(name);
        obj.countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.getNameTextSize(16, 6, name));
        obj.priceText.setText(newPrice);

        String changePrice = stockInfo.getChangePriceText();

        obj.changeText.setText(changePrice);
        obj.volumeText.setText(changePrice);
        int len = 8;
        // Only changeText is resized; volumeText keeps its layout size.
        float size = StringUtils.getPriceTextSize(18, len, changePrice);
        obj.changeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

        // Starts as the suspended label; it stays so when the stop flag is 1 or 2, and otherwise
        // one of the branches replaces it.
        String uppercent = "停牌";

        // priceType 0 shows the change percent, 1 shows the change value and any other value shows
        // the market value; only a positive change value gets the "+" prefix, so zero and negative
        // values show as formatted.
        if (priceType == 0) { // 涨跌幅
            if (stockInfo.getStopFlag() == 1 || stockInfo.getStopFlag() == 2) {
                obj.percentText.setText(uppercent);
                obj.amountText.setText(uppercent);
            } else {
                uppercent = stockInfo.getChangePercentText();
                if (stockInfo.getChangeValue() > 0) {
                    uppercent = "+" + uppercent;
                    obj.percentText.setText(uppercent);
                    obj.amountText.setText(uppercent);
                } else {
                    obj.percentText.setText(uppercent);
                    obj.amountText.setText(uppercent);
                }
            }
            // For priceType 0 and 1 the size is set with base 18 and length 7, also when the
            // suspended label is shown.
            obj.percentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.getPriceTextSize(18, 7, uppercent));
        } else if (priceType == 1) { // 涨跌值
            if (stockInfo.getStopFlag() == 1 || stockInfo.getStopFlag() == 2) {
                obj.percentText.setText(uppercent);
                obj.amountText.setText(uppercent);
            } else {
                uppercent = stockInfo.getChangeValueText();
                if (stockInfo.getChangeValue() > 0) {
                    uppercent = "+" + uppercent;
                    obj.percentText.setText(uppercent);
                    obj.amountText.setText(uppercent);
                } else {
                    obj.percentText.setText(uppercent);
                    obj.amountText.setText(uppercent);
                }
            }
            obj.percentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.getPriceTextSize(18, 7, uppercent));
        } else {
            if (stockInfo.getStopFlag() == 1 || stockInfo.getStopFlag() == 2) {
                obj.percentText.setText(uppercent);
                obj.amountText.setText(uppercent);
            } else {
                uppercent = stockInfo.getMarketValueText();
                obj.percentText.setText(uppercent);
                obj.amountText.setText(uppercent);
                // In the market-value branch the size is set only when the row is not suspended,
                // and with length 6.
                obj.percentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.getPriceTextSize(18, 6, uppercent));
            }
        }
        StockItem stockItem = stockInfo.getStockItem();
        long marketType = stockInfo.getMarketType();

        // 隐藏所有信息
        obj.titleText.setVisibility(View.GONE);
        // These resets, together with titleText above, stop a reused holder from keeping tags from
        // an earlier stock; the branches below turn on only the tags that apply.
        obj.highText.setVisibility(View.GONE);
        obj.subtitleText.setVisibility(View.GONE);
        obj.lowText.setVisibility(View.GONE);
        obj.timeText.setVisibility(View.GONE);
        obj.openText.setVisibility(View.GONE);

        // timeText and openText show a mark when either tag is present; isStock chooses the
        // primary-tag style.
        if (StockTypeUtils.hasSecondaryTag(marketType) || StockTypeUtils.hasPrimaryTag(marketType)) {
            boolean isStock = StockTypeUtils.hasPrimaryTag(marketType);
            StringUtils.setMarkStyle(isStock, obj.timeText);
            StringUtils.setMarkStyle(isStock, obj.openText);
            obj.timeText.setVisibility(View.VISIBLE);
            obj.openText.setVisibility(View.VISIBLE);
        } else {
            obj.timeText.setVisibility(View.GONE);
            obj.openText.setVisibility(View.GONE);
        }

        // When config show_all_hkcode is "1", a separate labelling path runs and returns early, so
        // the HK-connect labels and the turnoverText and badgeIcon settings below are not applied
        // on that path.
        int showAllHK = 0;
        if (AppCore.getInstance().getConfigManager()
                .getConfig("show_all_hkcode")
                .equals("1")) {
            showAllHK = 1;
        }
        if (showAllHK == 1) {
            if (StockTypeUtils.isDualLabelType(marketType)) {
                StringUtils.setDualLabel(stockItem, obj.titleText);
                StringUtils.setDualLabel(stockItem, obj.highText);
            } else {
                StringUtils.setStockLabel(stockItem, obj.titleText);
                StringUtils.setStockLabel(stockItem, obj.highText);
            }
            obj.titleText.setVisibility(View.VISIBLE);
            obj.highText.setVisibility(View.VISIBLE);

            // If the first label came out empty, the extra label takes the main slot; otherwise it
            // goes to the second slot (subtitleText and lowText).
            if (StockTypeUtils.hasExtraLabel(marketType)) {
                if (TextUtils.isEmpty(obj.titleText.getText())) {
                    obj.subtitleText.setVisibility(View.GONE);
                    obj.lowText.setVisibility(View.GONE);
                    StringUtils.setExtraLabel(stockItem, obj.titleText);
                    StringUtils.setExtraLabel(stockItem, obj.highText);
                } else {
                    obj.subtitleText.setVisibility(View.VISIBLE);
                    obj.lowText.setVisibility(View.VISIBLE);
                    StringUtils.setExtraLabel(stockItem, obj.subtitleText);
                    StringUtils.setExtraLabel(stockItem, obj.lowText);
                }


            } else {
                obj.subtitleText.setVisibility(View.GONE);
                obj.lowText.setVisibility(View.GONE);
            }
            updateItemBackground(obj, stockInfo);
            return;
        }

        // Records whether the main slot (titleText and highText) is in use, so the next label
        // falls to subtitleText and lowText.
        boolean isShowed = false;
        if (StockTypeUtils.isDualLabelType(marketType)) {
            isShowed = true;
            StringUtils.setDualLabel(stockItem, obj.titleText);
            StringUtils.setDualLabel(stockItem, obj.highText);
            obj.titleText.setVisibility(View.VISIBLE);
            obj.highText.setVisibility(View.VISIBLE);
        }

        if (StockTypeUtils.hasExtraLabel(marketType)) {
            if (!isShowed) {
                StringUtils.setExtraLabel(stockItem, obj.titleText);
                StringUtils.setExtraLabel(stockItem, obj.highText);
                obj.titleText.setVisibility(View.VISIBLE);
                obj.highText.setVisibility(View.VISIBLE);
                isShowed = true;
            } else {
                StringUtils.setExtraLabel(stockItem, obj.subtitleText);
                StringUtils.setExtraLabel(stockItem, obj.lowText);
                obj.subtitleText.setVisibility(View.VISIBLE);
                obj.lowText.setVisibility(View.VISIBLE);
            }
        }

        // HK-connect stocks that are not of dual-label type get both fixed labels in all four
        // views, which replaces any extra label set just above.
        if (!StockTypeUtils.isDualLabelType(marketType)) {
            if (StockTypeUtils.isHkConnect(marketType)) {
                obj.titleText.getBackground();
                obj.titleText.setText("沪港");
                obj.subtitleText.setText("深港");
                obj.highText.setText("沪港");
                obj.lowText.setText("深港");
                obj.titleText.setBackgroundResource(R.color.stock_hk);
                obj.subtitleText.setBackgroundResource(R.color.stock_hk);
                obj.highText.setBackgroundResource(R.color.stock_hk);
                obj.lowText.setBackgroundResource(R.color.stock_hk);
                obj.titleText.setVisibility(View.VISIBLE);
                obj.highText.setVisibility(View.VISIBLE);
                obj.subtitleText.setVisibility(View.VISIBLE);
                obj.lowText.setVisibility(View.VISIBLE);
            } else {
                // The market label goes into whichever slot is still free.
                if (!isShowed) {
                    StockTypeUtils.setMarketLabel(stockInfo, obj.titleText);
                    StockTypeUtils.setMarketLabel(stockInfo, obj.highText);
                    obj.titleText.setVisibility(View.VISIBLE);
                    obj.highText.setVisibility(View.VISIBLE);
                } else {
                    StockTypeUtils.setMarketLabel(stockInfo, obj.subtitleText);
                    StockTypeUtils.setMarketLabel(stockInfo, obj.lowText);
                    obj.subtitleText.setVisibility(View.VISIBLE);
                    obj.lowText.setVisibility(View.VISIBLE);
                }
            }
        }
        // Index codes hide turnoverText and badgeIcon; every other code shows them.
        if (StringUtils.isIndexCode(stockItem.getCode())) {
            obj.turnoverText.setVisibility(View.GONE);
            obj.badgeIcon.setVisibility(View.GONE);
        } else {
            obj.turnoverText.setVisibility(View.VISIBLE);
            obj.badgeIcon.setVisibility(View.VISIBLE);
        }

        updateItemBackground(obj, stockInfo);
    }

    /**
     * The price-only refresh that UpdateItemTask uses for a visible row: its change and percent
     * branches match fillItemView's, and it does not touch nameText, priceText or the tags.
     */
    final void fillItemPrice(StockItemHolder holder, StockInfo stockInfo) {
        String changePrice = stockInfo.getChangePriceText();
        holder.changeText.setText(changePrice);
        holder.volumeText.setText(changePrice);
        int len = 8;
        float size = StringUtils.getPriceTextSize(18, len, changePrice);
        holder.changeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        String uppercent = "停牌";
        if (priceType == 0) { // 涨跌幅
            if (stockInfo.getStopFlag() == 1 || stockInfo.getStopFlag() == 2) {
                holder.percentText.setText(uppercent);
                holder.amountText.setText(uppercent);
            } else {
                uppercent = stockInfo.getChangePercentText();
                if (stockInfo.getChangeValue() > 0) {
                    uppercent = "+" + uppercent;
                    holder.percentText.setText(uppercent);
                    holder.amountText.setText(uppercent);
                } else {
                    holder.percentText.setText(uppercent);
                    holder.amountText.setText(uppercent);
                }
            }
            holder.percentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.getPriceTextSize(18, 7, uppercent));
        } else if (priceType == 1) { // 涨跌值
            if (stockInfo.getStopFlag() == 1 || stockInfo.getStopFlag() == 2) {
                holder.percentText.setText(uppercent);
                holder.amountText.setText(uppercent);
            } else {
                uppercent = stockInfo.getChangeValueText();
                if (stockInfo.getChangeValue() > 0) {
                    uppercent = "+" + uppercent;
                    holder.percentText.setText(uppercent);
                    holder.amountText.setText(uppercent);
                } else {
                    holder.percentText.setText(uppercent);
                    holder.amountText.setText(uppercent);
                }
            }
            holder.percentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.getPriceTextSize(18, 7, uppercent));
        } else {
            if (stockInfo.getStopFlag() == 1 || stockInfo.getStopFlag() == 2) {
                holder.percentText.setText(uppercent);
                holder.amountText.setText(uppercent);
            } else {
                uppercent = stockInfo.getMarketValueText();
                holder.percentText.setText(uppercent);
                holder.amountText.setText(uppercent);
                holder.percentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.getPriceTextSize(18, 6, uppercent));
            }
        }
        updateItemBackground(holder, stockInfo);
    }


    /**
     * 根据stockInfo,设置item的背景色和文本颜色
     */
    private void updateItemBackground(StockItemHolder obj, StockInfo stockInfo) {
        // The neutral drawable and colour are kept when either the new price or the change value
        // is exactly 0.
        int backgroundResId = R.drawable.btn_mystock_balance;
        int textColor = -6579300;
        if (!(stockInfo.getNewPrice() == 0 || stockInfo.getChangeValue() == 0)) {

            // A positive change takes the up drawable and colour, and a negative change takes the
            // down ones.
            if (stockInfo.getChangeValue() > 0) {
                backgroundResId = R.drawable.btn_mystock_up;
                textColor = -898729;
            } else {
                backgroundResId = R.drawable.btn_mystock_down;
                textColor = -16275622;
            }
        }

        // Only percentText gets the background and only amountText gets the text colour.
        obj.percentText.setBackgroundResource(backgroundResId);
        obj.amountText.setTextColor(textColor);
    }

    abstract void loadData();

    /**
     * SortTask only posts the sort to getHandler(), so the comparator reads the sort fields as
     * they are when the posted sort runs, not as they are when this method is called.
     */
    protected void sortInBackground() {
        BackgroundExecutor.getExecutor().execute(new SortTask(this));
    }

    /**
     * 数据刷新后的回调，子类实现
     */
    public abstract void onDataChanged();

    /**
     * 子类返回自己的handler
     */
    public abstract Handler getHandler();

    public View getRootView() {
        return rootView;
    }

    /**
     * 刷新财经广告栏
     */
    public void onResume() {
        // Has an effect only when platform_data_fetch_type is 2; see refreshFinancialProduct.
        refreshFinancialProduct();
    }

    /**
     * 关闭侧滑
     */
    public void onPause() {
        closeSwipeView();
    }

    /**
     * 关闭侧滑
     */
    public void closeSwipeView() {
        // swipeView is cleared only when it was open; a closed row keeps the reference.
        if (swipeView != null && swipeView.isOpened()) {
            swipeView.close();
            swipeView = null;
        }
    }

    /**
     * 关闭侧滑，返回是否有侧滑被关闭
     */
    public boolean dismissSwipeView() {
        // Works like closeSwipeView, but returns true only when an open row was actually closed.
        boolean hasChanged = false;
        if (swipeView != null && swipeView.isOpened()) {
            swipeView.close();
            swipeView = null;
            hasChanged = true;
        }
        return hasChanged;
    }

    /**
     * Clears any active sort back to the user's order and returns true, or returns false when no
     * sort was active. With an empty list only the tab indicator is reset (tab two when the old
     * column was 2, otherwise tab one); with rows, SortRefreshTask re-sorts them by sort index and
     * then calls onDataChanged.
     */
    public boolean sortAndRefresh() {
        boolean hasSorted = false;
        if (sortOrder != 0) {
            int oldColumn = sortColumn;
            // The state is cleared before the task runs, so the comparator sees sortOrder 0 and
            // orders the rows by sort index.
            sortOrder = 0;
            sortColumn = 0;
            hasSorted = true;
            if (stockList.size() == 0) {
                if (oldColumn == 2) {
                    tabTwoText.setTextColor(context.getResources().getColor(R.color.tab_line_no_select));
                    tabTwoImage.setImageResource(R.drawable.mystock_normal);
                } else {
                    tabOneText.setTextColor(context.getResources().getColor(R.color.tab_line_no_select));
                    tabOneImage.setImageResource(R.drawable.mystock_normal);
                }
            } else {
                BackgroundExecutor.getExecutor().execute(new SortRefreshTask(this));
            }
        }
        return hasSorted;
    }

    /**
     * Assigned outside this class; sortAndRefresh uses them when the list is empty, so they must
     * be set before then.
     */
    TextView tabOneText, tabTwoText;
    ImageView tabOneImage, tabTwoImage;

    public boolean isRefreshing() {
        return false;
    }

    public List<StockItem> getQuoteList() {
        return quoteList;
    }

    /**
     * 加载财经广告栏
     */
    protected void loadFinancialList() {
        // With config value 2 the banners come from SplashAdManager and the counter is stored in
        // productVersion, so refreshFinancialProduct can skip unchanged banners; any other value
        // takes them from AdvertiseManager and leaves productVersion as it is.
        List<BannerItem> bannerItems = null;

        if (2 == AppCore.getInstance().getConfigManager().getConfigInt("platform_data_fetch_type")) {
            productVersion = PictureConfig.getInstance().getCounter("my_stock_financial_product").get();
            bannerItems = SplashAdManager.fillBitmaps("my_stock_financial_product", new int[]{R.drawable.my_stock_financial_product});
        } else {
            bannerItems = AdvertiseManager.getInstance(NetworkContext.getInstance().getContext()).getMyStockProducts();
        }
        updateBanner(bannerItems);
    }

    /**
     * 刷新财经广告栏
     */
    protected void refreshFinancialProduct() {
        // The banner is rebuilt only when the counter differs from productVersion; with the
        // starting value -1, the first call rebuilds unless the counter is also -1.
        if (2 == AppCore.getInstance().getConfigManager().getConfigInt("platform_data_fetch_type")) {
            try {
                int newVersion = PictureConfig.getInstance().getCounter("my_stock_financial_product").get();
                if (newVersion != productVersion) {
                    productVersion = newVersion;
                    List<BannerItem> bannerItems = SplashAdManager.fillBitmaps("my_stock_financial_product", new int[]{R.drawable.my_stock_financial_product});
                    updateBanner(bannerItems);
                }
            } catch (Exception e) {
                // Any exception ends this refresh without a banner update.
                return;
            } finally {//finally代码块不会影响catch返回的参数
                // Runs on every call with config 2, whether or not the version changed and whether
                // or not an exception occurred; site id 23 is passed as it is.
                SplashAdManager.requestAdSiteCached(23, "my_stock_financial_product");
            }
        }
    }

    /**
     * Shows only the first item, loaded with sizes 375 and 75, and stores the item in the view tag
     * for the click listener; a null or empty list hides the banner.
     */
    private void updateBanner(List<BannerItem> bannerItems) {
        if (bannerItems != null && bannerItems.size() > 0) {
            ivBanner.setVisibility(View.VISIBLE);
            BannerItem bannerItem = bannerItems.get(0);
            StringUtils.loadImage(context, ivBanner, 375, 75, bannerItem.getImageUrl());
            ivBanner.setTag(bannerItem);
            ivBanner.setOnClickListener(clickListener);
        } else {
            ivBanner.setVisibility(View.GONE);
        }
    }

    /**
     * fillItemView reads it on every fill, so a change shows after the next redraw.
     */
    protected boolean hideAmount;

}
