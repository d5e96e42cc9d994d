/*
 * Main watchlist screen. It inflates the layout, builds an index header row, and creates two
 * pages, MyStockPanel and HoldStockView, inside a frame; switchPage cycles between them.
 * refreshPage resumes the current page and sends one batched quote request covering the page's
 * stocks and the configured index stocks, with replies going to the page's handler. It also
 * re-registers this view for push updates, which arrive in onDataChanged and are applied on the UI
 * thread. onResume and onPause start and stop this cycle and mark page time with TCAgent.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.sdk.comm.packet.model.quote.RealtimeQuote;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.ListProvider;
import com.wellebex.winner.push.PushManager;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class MyStockView extends BaseView implements ListProvider {

    /**
     * One StockInfo per configured index, built alongside indexStocks in config order; only entry
     * 0 feeds the header row.
     */
    List<StockInfo> indexQuotes;
    GridView indexGrid;
    View indexView;
    private ArrayList<StockItem> indexStocks;
    PopupWindow indexPopup;
    Button newsButton;
    Button noticeButton;
    Button reportButton;
    /**
     * The list from the last non-empty quote request; push matching and getValidStocks read it.
     */
    private List<StockItem> stocks;
    private FrameLayout contentFrame;
    MyStockBaseView currentPage;
    private List<MyStockBaseView> pages;
    /**
     * Position of currentPage in pages; it wraps to 0 in switchPage.
     */
    private int pageIndex;
    String talkingDataEnable;

    private IndexClickListener clickListener;

    private MySoftKeyBoard keyBoard;

    /**
     * The constructor's context; several methods cast it to Activity, so this view expects an
     * Activity.
     */
    Context context2;

    public MyStockView(Context context, String id, Bundle param) {
        super(context, id, param);
        context2 = context;
        // initData inflates the layout and builds the pages, so the view is usable as soon as
        // construction returns.
        initData();
    }

    /**
     * Fills the header row from a StockInfo. A positive change prefixes both change texts with "+"
     * and uses one color, a negative change uses a second color, and zero keeps the default. For
     * example, a change text of 1.5 and percent text of 0.3% become "+1.5" and "+0.3%".
     */
    void bindIndexView(StockInfo info, IndexViewHolder holder) {
        holder.nameView.setText(info.getStockName());
        holder.changePercentView.setText(info.getChangePercentText());
        String change = info.getChangeText();
        String precent = info.getChangePercentText();
        int color = -6579300;
        float changeValue = info.getChangeValue();
        if (changeValue > 0) {
            change = "+" + change;
            precent = "+" + precent;
            color = -898729;
        } else if (changeValue < 0) {
            color = -16275622;
        }
        holder.priceView.setText(info.getPriceText());
        holder.priceView.setTextColor(color);
        holder.changeView.setText(change);
        holder.changePercentView.setText(precent);
    }

    /**
     * True when the push message contains any stock from the last quote request; false when none
     * has been sent or it was empty.
     */
    final boolean matchesAnyStock(PushMessage ai) {
        if (stocks == null || stocks.size() <= 0) {
            return false;
        }

        for (int i = 0; i < stocks.size(); i++) {
            if (ai.containsStock(stocks.get(i))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reads my_stock_indexs as comma-separated entries in the form type-code: "7-XYZ" becomes
     * StockItem("XYZ", 7). An entry with no dash or a non-numeric type throws inside the try and
     * is printed and skipped.
     */
    private void loadIndexes() {
        indexStocks = new ArrayList<StockItem>();
        indexQuotes = new ArrayList<StockInfo>();
        String[] indexList = AppCore.getInstance().getConfigManager()
                .getConfig("my_stock_indexs").split(",");
        for (int i = 0; i < indexList.length; i++) {
            String[] marketInfo = indexList[i].split("-");
            try {
                StockItem item = new StockItem(marketInfo[1],
                        (short) Integer.valueOf(marketInfo[0]).intValue());
                indexStocks.add(item);
                StockInfo info = new StockInfo(item);
                indexQuotes.add(info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The panel is attached and current first; the holdings page is built now but is added to the
     * frame only by switchPage.
     */
    private void setupPages() {
        pages = new ArrayList<MyStockBaseView>();
        currentPage = new MyStockPanel(context2, this);
        pages.add(currentPage);
        pages.add(new HoldStockView(context2, this));
        contentFrame.addView(currentPage.getRootView());
    }

    /**
     * A single IndexClickListener serves the three buttons and the index header.
     */
    private void bindClickListeners() {
        clickListener = new IndexClickListener(this);
        newsButton.setOnClickListener(clickListener);
        noticeButton.setOnClickListener(clickListener);
        reportButton.setOnClickListener(clickListener);
        indexView.setOnClickListener(clickListener);
    }

    /**
     * Puts the current page's stocks first, then each index stock not already present, relying on
     * StockItem equality: page [A, B] plus indexes [B, X] requests [A, B, X].
     */
    private void requestQuotes() {
        List<StockItem> sl = new ArrayList<StockItem>();
        sl.addAll(currentPage.getQuoteList());
        for (StockItem item : indexStocks) {
            if (!sl.contains(item)) {
                sl.add(item);
            }
        }
        // An empty combined list sends nothing and leaves stocks unchanged.
        if (sl.size() != 0) {
            stocks = sl;
            TradeRequests
            .sendBatchOrderRequest(
                    sl,
                    (short) sl.size(),
                    currentPage.getHandler());
        }
    }

    /**
     * Shows a full-screen guide popup that closes when tapped. It is first shown at the top, then
     * resized to start at the status bar's bottom (the visible frame's top) and fill the rest of
     * the screen height.
     */
    private void showGuide() {
        View contentView = View.inflate(context2, R.layout.my_stock_guide, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        contentView.setOnClickListener(new DismissClickListener(this, popupWindow));
        Activity activity = (Activity) context2;
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // Display.getSize needs API 13; older devices fall back to the deprecated width and height
        // getters.
        if (Build.VERSION.SDK_INT >= 13) {
            display.getSize(size);
        } else {
            size.set(display.getWidth(), display.getHeight());
        }
        Rect frame = new Rect();
        activity.getWindow().getDecorView()
        .getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        int popWindowHeight = size.y - statusBarHeight;
        popupWindow.showAtLocation(activity.getWindow().getDecorView(),
                Gravity.TOP, 0, 0);
        if (StringUtils.hasSoftButtons()) {
            // With soft buttons, 5/3 of the status bar height is also removed: a 60 px bar takes
            // off 60*2/3+60 = 100 px more.
            int buttonHeight = statusBarHeight * 2 / 3 + statusBarHeight;
            popWindowHeight = popWindowHeight - buttonHeight;
        }
        popupWindow.update(0, statusBarHeight, size.x, popWindowHeight);
    }

    /**
     * Builds the index grid popup only when popup is null and otherwise reuses the one passed in;
     * it returns the popup so the caller can keep it. Before showing, the window is set to half
     * alpha, and the popup is placed at the header's position on screen.
     */
    public PopupWindow showIndexPopup(Activity context, PopupWindow popup) {
        if (popup == null) {
            indexGrid = (GridView) View.inflate(context, R.layout.my_stock_indexs, null);
            IndexAdapter adapter = new IndexAdapter(this);
            indexGrid.setAdapter(adapter);
            popup = new PopupWindow(indexGrid, ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(new ColorDrawable());
            popup.setFocusable(true);
            popup.setOutsideTouchable(true);
            popup.setOnDismissListener(new PopupDismissListener(this));
            indexGrid.setOnItemClickListener(new IndexItemClickListener(this));
        }
        int[] offsets = new int[2];
        indexView.getLocationOnScreen(offsets);
        setWindowAlpha(0.5f);
        popup.showAtLocation(indexView, Gravity.NO_GRAVITY, offsets[0],
                offsets[1]);
        return popup;
    }

    /**
     * The guide flag is cleared before the guide is shown, so it appears once. Views must be found
     * before loadIndexes, setupPages and bindClickListeners, because these use contentFrame,
     * indexView and the buttons.
     */
    @Override
    protected void initData() {
        if (AppCore.getInstance().getConfigManager()
                .getBoolean("is_show_my_stock_guide")) {
            AppCore.getInstance().getConfigManager()
            .setConfig("is_show_my_stock_guide", "false");
            showGuide();
        }
        talkingDataEnable = AppCore.getInstance().getConfigManager().getConfig("talkigdata_enable");
        rootView = (ViewGroup) inflater.inflate(R.layout.quote_my_stock_main, null);
        newsButton = (Button) findView(R.id.btn_my_stock_news);
        noticeButton = (Button) findView(R.id.btn_my_stock_notice);
        reportButton = (Button) findView(R.id.btn_my_stock_report);
        contentFrame = (FrameLayout) findView(R.id.fl_content_page);
        indexView = findView(R.id.rl_my_stock_index);
        IndexViewHolder holder = new IndexViewHolder(this);
        holder.nameView = (TextView) findView(R.id.tv_my_stock_index_name);
        holder.priceView = (TextView) findView(R.id.tv_my_stock_index_price);
        holder.changeView = (TextView) findView(R.id.tv_my_stock_index_updown);
        holder.changePercentView = (TextView) findView(R.id.tv_my_stock_index_updownprecent);
        indexView.setTag(holder);
        loadIndexes();
        setupPages();
        bindClickListeners();
    }

    /**
     * Changes the alpha of the whole activity window and turns on dim-behind; showIndexPopup
     * passes 0.5.
     */
    public void setWindowAlpha(float alpha) {
        Activity activity = (Activity) context2;
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    /**
     * Hands the push message to UpdateItemRunnable on the UI thread, so views are changed there.
     */
    @Override
    public void onDataChanged(PushMessage ai) {
        ((Activity) context2).runOnUiThread(new UpdateItemRunnable(this, ai));
    }

    /**
     * Updates only the first index entry matching the stock, then stops. If setting the prices
     * throws, the exception is printed and the new name is kept.
     */
    public void updateIndexQuote(RealtimeQuote quote, StockItem stock) {
        for (int i = 0; i < indexQuotes.size(); i++) {
            StockInfo info = indexQuotes.get(i);
            if (info.getStock().isSameStock(stock)) {
                info.setStockName(quote.getStockName());
                try {
                    // Special and extended code types take the alternative new-price field; every
                    // other type takes the ordinary new price.
                    if (StringUtils.isSpecialCodeType(info.getCodeType())
                            || StringUtils.isExtendedCodeType(info.getCodeType())) {
                        info.setAltNewPrice(quote.getAltNewPrice());
                    } else {
                        info.setNewPrice(quote.getNewPrice());
                    }
                    info.setPreClosePrice(quote.getPreClosePrice());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the first configured index redraws the header row; other matches just
                // update their StockInfo.
                if (i == 0) {
                    bindIndexView(
                            info,
                            (IndexViewHolder) indexView.getTag());
                }
                break;
            }
        }
    }

    public void setPageEditable(Boolean bEdit) {
        currentPage.onStateChanged(bEdit);
    }

    public void setPageEditMode(boolean editMode) {
        currentPage.onVisibilityChanged(editMode);
    }

    @Override
    protected void initView() {

    }

    public boolean isCurrentPageOpened() {
        return currentPage.dismissSwipeView();
    }

    public boolean isCurrentPageLocked() {
        return currentPage.sortAndRefresh();
    }

    /**
     * Unregistering first means registration starts from nothing each time, whether this runs from
     * onResume or switchPage.
     */
    public void refreshPage() {
        currentPage.onResume();
        requestQuotes();
        PushManager.unregister(this);
        PushManager.register(this);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * The soft keyboard is created on first use and reused after that.
     */
    public void showKeyBoard() {
        if (keyBoard == null) {
            keyBoard = new MySoftKeyBoard((Activity) context2,
                    1, new HoldStockCallback(this));
        }
        keyBoard.show();
    }

    /**
     * Cycles through pages, so with two pages the order is 0, 1, 0. The old page is paused before
     * its view is removed, and refreshPage then resumes the new page and requests its quotes.
     */
    public void switchPage() {
        pageIndex++;
        if (pageIndex >= pages.size()) {
            pageIndex = 0;
        }
        currentPage.onPause();
        currentPage = pages.get(pageIndex);
        contentFrame.removeAllViews();
        contentFrame.addView(currentPage.getRootView());
        refreshPage();
    }

    /**
     * Returns the holdings page's stock list, or null when no HoldStockView page exists.
     */
    public List<StockItem> getSecondPageStocks() {
        for (MyStockBaseView page : pages) {
            if (page instanceof HoldStockView) {
                return page.getQuoteList();
            }
        }
        return null;
    }

    /**
     * Null until a quote request has been sent; after that, a new list of the requested stocks
     * with those StringUtils marks invalid left out.
     */
    @Override
    public List<StockItem> getValidStocks() {
        List<StockItem> validStockList = null;
        if (stocks != null) {
            validStockList = new ArrayList<StockItem>();
            for (StockItem stockItem : stocks) {
                if (!StringUtils.isInvalidStock(stockItem)) {
                    validStockList.add(stockItem);
                }
            }
        }
        return validStockList;
    }

    /**
     * Stops push updates, dismisses the index popup if it is showing, pauses the page and clears
     * the popup reference.
     */
    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(context2, "自选");
        PushManager.unregister(this);
        if (indexPopup != null && indexPopup.isShowing()) {
            indexPopup.dismiss();
        }
        currentPage.onPause();
        indexPopup = null;
    }

    @Override
    public void onResume() {
        // refreshPage restores the quote request and push registration that onPause removed.
        TCAgent.onPageStart(context2, "自选");
        super.onResume();
        refreshPage();
    }
}
