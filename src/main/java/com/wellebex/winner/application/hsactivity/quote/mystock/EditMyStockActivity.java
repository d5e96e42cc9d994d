/*
 * Runs the saved-stock edit screen and keeps row data in step across three places: the stock
 * store, the parallel row lists and the list adapter. loadMyStocks rebuilds codes, markets and the
 * selection map from the stored entries. It then sends a batch request, and the reply, through
 * resultHandler, replaces codes and names and installs a fresh adapter on the UI thread. Deleting,
 * drag reordering and downloading each write back to the store, so the next load shows their
 * effect. The helper listener classes hold this activity and read or change its package-visible
 * fields directly.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.titlebar.ViewNavigator;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.widget.ItemChangeListener;
import com.wellebex.winner.application.widget.ItemEditListener;
import com.wellebex.winner.application.widget.ListViewInterceptor;
import com.wellebex.winner.navigation.ConfigStore;
import com.wellebex.winner.navigation.StockQuoteHelper;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Edit screen for the saved stock list: select and delete, drag to reorder, and upload or download
 * the list. stockCodes, marketCodes and stockNames are parallel lists indexed by row. selectedMap
 * is keyed by the stored entry "market-code" and holds the strings "true" or "false".
 */
public class EditMyStockActivity extends AbstractActivity {

    /**
     * Drag-capable row list; its drag-end and swap callbacks go to dragListener and swapListener,
     * which are set in onWellebexCreate.
     */
    ListViewInterceptor editList;
    Map<String, Boolean> checkedStates = new HashMap();
    /**
     * Compared with each reply's request id in MyStockResultHandler to decide whether that handler
     * dismisses the progress dialog and stops on a nonzero return code.
     */
    int requestId = 0;
    /**
     * Replaced, never updated in place, whenever row data is rebuilt in rebuildAdapter or on a
     * snapshot reply; it stays null until the first rebuild, which is why the drag and swap
     * listeners check it.
     */
    MyStockAdapter adapter = null;
    /**
     * Indexed like stockCodes, but loadMyStocks leaves it untouched, so until the snapshot reply
     * replaces it its length can differ from stockCodes.
     */
    ArrayList<String> stockNames = new ArrayList();
    /**
     * Row codes: the part of each stored entry after the first '-'.
     */
    ArrayList<String> stockCodes = new ArrayList();
    /**
     * Row markets: the part before the first '-', e.g. entry "2-ABC" gives market "2" and code
     * "ABC".
     */
    ArrayList<String> marketCodes = new ArrayList();
    /**
     * Its checked state after a click, read by MyStockClickListener, decides whether every row is
     * marked "true" or "false".
     */
    CheckBox selectAllBox;
    /** The stock search keyboard, made on first use. */
    MySoftKeyBoard softKeyBoard;
    /**
     * Every value is reset to "false" on each loadMyStocks, so selections do not survive a reload;
     * duplicate entries add two rows but share one key.
     */
    HashMap<String, String> selectedMap = new HashMap();
    private ViewGroup deleteLayout;
    private ImageButton backButton;
    /**
     * Replaced in onWellebexCreate from config; only the value "2" shows the upload and download
     * entries.
     */
    private String upDownType = "1";

    /**
     * One listener shared by the back button, the select-all box, the delete bar and, when shown,
     * the upload and download bars; it chooses an action by view id.
     */
    private View.OnClickListener clickListener = new MyStockClickListener(this);

    /**
     * Receives the replies to the batch quote request and to upload and download; as a Handler
     * made during construction, it is bound to the looper of the thread that constructs the
     * activity.
     */
    Handler resultHandler = new MyStockResultHandler(this);

    /**
     * Called when a drag ends, to save the new order in the store.
     */
    private ItemEditListener dragListener = new MyStockDragListener(this);

    /**
     * Called as a dragged row passes another, to swap them in the adapter only.
     */
    private ItemChangeListener swapListener = new MyStockSwapListener(this);

    /**
     * Only the exact string "true" counts as selected; a null value throws here, so every row
     * needs an entry in selectedMap.
     */
    private boolean isTrueValue(String value) {
        return value.equals("true");
    }

    /**
     * Turns stored "market-code" entries into StockItem objects for the batch request. Null
     * entries and entries without a '-' after the first character are skipped, and an entry whose
     * market part is not an integer is logged and skipped. E.g. "2-ABC" gives code "ABC" with
     * market 2 as a short.
     */
    private ArrayList<StockItem> parseStocks(String[] entries) {
        ArrayList stocks = new ArrayList();
        for (String str : entries) {
            if (str != null && str.indexOf('-') > 0) {
                String[] parts = str.split("-");
                try {
                    stocks.add(new StockItem(parts[1], Integer.valueOf(parts[0]).shortValue()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return stocks;
    }

    /**
     * Static bridge so code outside this class can fill a row through the private bindItem.
     */
    static void access$4100(EditMyStockActivity activity, MyStockHolder myStockHolder, int i) {
        activity.bindItem(myStockHolder, i);
    }

    /**
     * Fills one row holder: code and checkbox come from the code and market lists, and the name
     * comes from stockNames; the two bounds checks are separate because the two lists can differ
     * in length.
     */
    private void bindItem(MyStockHolder myStockHolder, int i) {
        if (i < this.stockCodes.size()) {
            myStockHolder.codeView.setText(this.stockCodes.get(i));
            myStockHolder.checkBox.setChecked(isTrueValue(this.selectedMap.get(this.marketCodes.get(i) + "-" + this.stockCodes.get(i))));
        }
        if (i < this.stockNames.size()) {
            String str = this.stockNames.get(i);
            myStockHolder.nameView.setText(this.stockNames.get(i));
            // Unit 2 is scaled pixels (sp); the size comes from StringUtils.getAdaptiveTextSize
            // given 16, 6 and the name.
            myStockHolder.nameView.setTextSize(2, StringUtils.getAdaptiveTextSize(16, 6, str));
        }
    }

    /**
     * Walks rows from last to first, so removing index i never shifts a row still to be visited.
     * Each selected row is removed from the store and from the lists. b stays true when nothing
     * was selected, and then only a prompt to select stocks is shown. After a deletion, a
     * MyStockView that is the navigator's current view leaves edit mode and the adapter is
     * refreshed.
     */
    final void deleteSelectedStocks() {
        boolean b = true;
        for (int i = stockCodes.size() - 1; i >= 0; i--) {
            if (selectedMap.get(marketCodes.get(i) + "-" + stockCodes.get(i)).equals("true")) {
                String str = marketCodes.get(i) + "-" + stockCodes.get(i);
                getWinnerApplication().getMyStockStore().removeStock(str);
                stockCodes.remove(i);
                marketCodes.remove(i);
                // stockNames can be shorter than the code list, so it loses index i only when it
                // has one.
                if (stockNames.size() > i) {
                    stockNames.remove(i);
                }
                b = false;
            }
        }
        if (b) {
            StringUtils.showToast("请选中需删除的股票!");
            return;
        }
        StockQuoteHelper.showEmptyToast();
        ViewNavigator viewNavigator = ViewNavigator.getInstance();
        if (viewNavigator.getCurrentView().getClass() == MyStockView.class)
            ((MyStockView) viewNavigator.getCurrentView()).setPageEditMode(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the same select-stocks prompt when no row is marked "true"; otherwise opens a confirm
     * dialog whose OK button runs deleteSelectedStocks through DeleteConfirmListener.
     */
    final void confirmDelete() {
        boolean b = true;
        for (int i = stockCodes.size() - 1; i >= 0; i--) {
            if (selectedMap.get(marketCodes.get(i) + "-" + stockCodes.get(i)).equals("true")) {
                b = false;
            }
        }
        if (b) {
            StringUtils.showToast("请选中需删除的股票!");
            return;
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View dialogView = StringUtils.showConfirmDialog(this, alertDialog, R.layout.alert_dialog_default, "是否删除选中的自选股？", null, Boolean.valueOf(false));
        dialogView.findViewById(R.id.btn_ok).setOnClickListener(new DeleteConfirmListener(this, alertDialog));
    }

    /**
     * Reloads rows from the store, builds a new adapter over the current code and name lists and
     * hands the rest to RebuildAdapterRunnable on the UI thread; the batch reply sent by
     * loadMyStocks later swaps in another adapter with fresh names.
     */
    final void rebuildAdapter() {
        loadMyStocks();
        adapter = new MyStockAdapter(this, stockCodes, this.stockNames);
        runOnUiThread(new RebuildAdapterRunnable(this));
    }

    /**
     * True when no row is marked "false", which includes an empty list.
     */
    final boolean isAllSelected() {
        for (int i = 0; i < this.stockCodes.size(); i++) {
            if (this.selectedMap.get(this.marketCodes.get(i) + "-" + this.stockCodes.get(i)).equals("false"))
                return false;
        }
        return true;
    }

    /**
     * Chooses the upload confirmation by the config value "mystockdefendtype". With "1" it needs
     * the current user's info id, and when there is none it offers a login prompt through
     * LoginConfirmListener. Any other value confirms through ServerUploadListener without a user.
     * Both confirm paths warn that the server list will be overwritten.
     */
    public void showUploadDialog() {
        ConfigStore cs = ConfigStore.getInstance(getApplicationContext());
        String defendT = cs.getString("mystockdefendtype");
        String infoId = "";

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        if ("1".equals(defendT)) {
            if (null != AppCore.getInstance().getStockDataManager().getCurrentUser()) {
                infoId = AppCore.getInstance().getStockDataManager().getCurrentUser().getInfoId();
            }
            if (!TextUtils.isEmpty(infoId)) {
                StringUtils.showAlertDialog(this, alertDialog, R.layout.alert_dialog_default, "上传自选股至服务器？", "服务器自选股将被覆盖。", Boolean.valueOf(false)).findViewById(R.id.btn_ok).setOnClickListener(new UploadConfirmListener(this, infoId, alertDialog));
            } else {//未登陆时提示登陆
                StringUtils.showAlertDialog(this, alertDialog, R.layout.alert_dialog_default, "登录交易", "您未曾登录过交易！请登录交易后上传我的自选。", Boolean.valueOf(false)).findViewById(R.id.btn_ok).setOnClickListener(new LoginConfirmListener(this, alertDialog));
            }
        } else {
            StringUtils.showAlertDialog(this, alertDialog, R.layout.alert_dialog_default, "上传自选股至服务器？", "服务器自选股将被覆盖。", Boolean.valueOf(false)).findViewById(R.id.btn_ok).setOnClickListener(new ServerUploadListener(this, alertDialog));
        }
    }

    /**
     * Moves the entry at fromIndex to toIndex and shifts the entries in between by one. E.g.
     * [A,B,C,D] moved from 3 to 1 gives [A,D,B,C]. The array is then rejoined with commas and
     * saved. Both indices must lie within the stored entries.
     */
    protected void moveStock(int fromIndex, int toIndex) {
        // The array from getStockEntries is rearranged and then saved, so an index outside it
        // throws before anything is written.
        String[] entries = getWinnerApplication().getMyStockStore().getStockEntries();
        String moved;
        if (fromIndex > toIndex) {
            moved = entries[fromIndex];
            while (fromIndex > toIndex) {
                entries[fromIndex] = entries[(fromIndex - 1)];
                fromIndex--;
            }
            entries[toIndex] = moved;
        } else {
            moved = entries[fromIndex];
            while (fromIndex < toIndex) {
                entries[fromIndex] = entries[(fromIndex + 1)];
                fromIndex++;
            }
            entries[toIndex] = moved;
        }
        // Each entry gets a trailing comma and the last one is cut, e.g. [A,D,B,C] gives
        // "A,D,B,C"; an empty array saves an empty string.
        String joined = "";
        int i = entries.length;
        for (int j = 0; j < i; j++) {
            String entry = entries[j];
            joined = joined + entry + ",";
        }
        if (joined.endsWith(","))
            joined = joined.substring(0, joined.length() - 1);
        getWinnerApplication().getMyStockStore().saveStockEntries(joined);
    }

    /**
     * Works like showUploadDialog, confirming through DownloadConfirmListener or
     * ServerDownloadListener and warning that the local list will be overwritten.
     */
    public void showDownloadDialog() {
        ConfigStore cs = ConfigStore.getInstance(getApplicationContext());
        String defendT = cs.getString("mystockdefendtype");
        String infoId = "";

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        if ("1".equals(defendT)) {
            if (null != AppCore.getInstance().getStockDataManager().getCurrentUser()) {
                infoId = AppCore.getInstance().getStockDataManager().getCurrentUser().getInfoId();
            }
            if (!TextUtils.isEmpty(infoId)) {
                StringUtils.showConfirmDialog(this, alertDialog, R.layout.alert_dialog_default, "下载自选股至本地？", "本地自选股将被覆盖。", Boolean.valueOf(false)).findViewById(R.id.btn_ok).setOnClickListener(new DownloadConfirmListener(this, infoId, alertDialog));
            } else {//未登陆时提示登陆
                StringUtils.showConfirmDialog(this, alertDialog, R.layout.alert_dialog_default, "登录交易", "您未曾登录过交易！请登录交易后下载我的自选。", Boolean.valueOf(false)).findViewById(R.id.btn_ok).setOnClickListener(new LoginConfirmListener(this, alertDialog));
            }
        } else {
            StringUtils.showConfirmDialog(this, alertDialog, R.layout.alert_dialog_default, "下载自选股至本地？", "本地自选股将被覆盖。", Boolean.valueOf(false)).findViewById(R.id.btn_ok).setOnClickListener(new ServerDownloadListener(this, alertDialog));
        }
    }

    /**
     * Clears and refills codes, markets and the selection map from the store, skipping null
     * entries and entries with no '-' after the first character. It then sends one batch request
     * for the items parseStocks accepts, and the reply reaches resultHandler. stockNames is not
     * cleared here; the snapshot reply replaces it.
     */
    public void loadMyStocks() {
        String[] entries = getWinnerApplication().getMyStockStore().getStockEntries();
        this.stockCodes.clear();
        this.selectedMap.clear();
        this.marketCodes.clear();
        int i = entries.length;
        for (int j = 0; j < i; j++) {
            String str = entries[j];
            if ((str != null) && (str.indexOf('-') > 0)) {
                this.selectedMap.put(str, "false");
                this.stockCodes.add(str.substring(1 + str.indexOf('-')));
                this.marketCodes.add(str.substring(0, str.indexOf('-')));
            }
        }
        ArrayList stocks = parseStocks(entries);
        byte[] fields = new byte[1];
        fields[0] = 1;
        TradeRequests.sendBatchBytesChecked(stocks, fields, null, resultHandler);
    }

    @Override
    protected boolean initTitleBar() {
        // Shows the title bar's back button with the back icon; its clicks go to clickListener,
        // which finishes the activity.
        boolean created = super.initTitleBar();
        backButton = ((ImageButton) findViewById(R.id.left_back_button));
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.home_title_btn_back);
        backButton.setOnClickListener(this.clickListener);
        return created;
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "自选编辑";
    }

    /**
     * The first press creates the search keyboard in type 1 and shows it; later presses reset it
     * to type 1 and show it again, and only when it is hidden.
     */
    @Override
    public void handleRightHomeButton() {
        if (softKeyBoard == null) {
            softKeyBoard = new MySoftKeyBoard(this, 1, new MySoftKeyBoardListener(this));
            softKeyBoard.show();
        } else if (!softKeyBoard.isShowing()) {
            softKeyBoard.setKeyboardType(1);
            softKeyBoard.show();
        }
    }

    /**
     * Reloads rows from the store once the keyboard closes.
     */
    @Override
    public void onExitSoftBoard() {
        loadMyStocks();
    }

    /**
     * Wires the drag callbacks and the shared click listener, then builds the first adapter. The
     * upload and download bars appear only when the config value is "2", so a null value leaves
     * them hidden.
     */
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {

        setContentView(R.layout.quote_mystock_edit);
        editList = (ListViewInterceptor) findViewById(R.id.edit_mystock_list);
        editList.setItemEditListener(this.dragListener);
        editList.setItemChangeListener(this.swapListener);
        deleteLayout = ((ViewGroup) findViewById(R.id.delete_layout));
        selectAllBox = ((CheckBox) findViewById(R.id.all_stock_check_box));
        upDownType = AppCore.getInstance().getConfigManager().getConfig("mystock_up_down_type");
        if ("2".equals(upDownType)) {
            View uploadLayout = findViewById(R.id.up_load_layout);
            uploadLayout.setVisibility(View.VISIBLE);
            uploadLayout.setOnClickListener(this.clickListener);
            View downloadLayout = findViewById(R.id.down_load_layout);
            downloadLayout.setVisibility(View.VISIBLE);
            downloadLayout.setOnClickListener(this.clickListener);
        }
        this.deleteLayout.setOnClickListener(this.clickListener);
        this.selectAllBox.setOnClickListener(this.clickListener);
        rebuildAdapter();
    }

    /**
     * Reloads on every resume; the batch reply then rebuilds the adapter, so store changes made
     * while the screen was away appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadMyStocks();
    }
}
