/*
 * A horizontally scrolling quote list for options, with two modes chosen by the sort_option_type
 * config. In mode "0" it uses the base class's columns, requests and item clicks with a fixed
 * option request type. In any other mode it loads a second column set and takes the market type
 * and name from the bundle. It sends its own sorted quote request and opens an option detail view
 * on a click. initColumns reloads sortType, so onResume calls it before requestData, and
 * requestData and onItemClicked follow whatever mode it last read.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.viewImpl.AbstractBaseHListView;
import com.wellebex.winner.application.titlebar.TitleBarManager;
import com.wellebex.winner.application.titlebar.ViewNavigator;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;

public class StockOptionView extends AbstractBaseHListView {

    /**
     * Starts as "0" and is replaced by the config value each time initColumns runs.
     */
    private String sortType = "0";

    public StockOptionView(Context context, String title, Bundle bundle) {
        super(context, title, bundle);
        initData();
    }

    @Override
    protected void onItemClicked(ListView listView, View view, int pos,
            long id) {
        // Outside mode "0", the clicked row's id is used as the adapter position. Only a ResultSet
        // item leads to navigation. Any other item, or a null adapter, makes the click do nothing.
        if (sortType.equals("0")) {
            super.onItemClicked(listView, view, pos, id);
        } else {
            StockInfo stockInfo = new StockInfo();
            if (adapter != null && adapter.getItem(Long.valueOf(id).intValue()) instanceof ResultSet) {
                ResultSet rs = (ResultSet) adapter.getItem(Long.valueOf(id).intValue());
                stockInfo.setCodeInfo(rs.getCodeInfo());
                // Field 1 of the result set supplies the name, and the stock is passed under
                // option_object_stock to view 1-35-1.
                stockInfo.setStockName(rs.getString((byte) 1));
                Bundle bundle = new Bundle();
                bundle.putSerializable("option_object_stock", stockInfo);
                ViewNavigator.getInstance().showView("1-35-1", bundle);
            }

        }

    }

    @Override
    protected void initView() {
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void initColumns() {
        // getConfig must return non-null, since the equals call below would otherwise throw. Any
        // value other than "0" selects the second column set.
        sortType = AppCore.getInstance().getConfigManager().getConfig("sort_option_type");
        if (sortType.equals("0")) {
            columnNames = new String[] { "名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "今开",
                    "最高", "最低", "昨结算", "到期时间", "行权价" };

            // columnIds lines up with columnNames by index, with 12 entries each. A -1 entry marks
            // a column that has no field id.
            columnIds = new int[] { -1, 10049, 10050, 10057, 10059, 10051,
                    10048, 10053, 10054, 10180, -1, -1 };

            fieldFlags = new byte[] { 1, 49, 2, 77, 50, 46, 47, 48, 117, 72 };

            displayFlags = new byte[] { 0, 1, 2, 3, 4, 5, 6, 21, 22, 23, 24,
                    46, 47 };

            sortFieldId = 10058;
            sortName = "期权行情";
            sortColumnIndex = 0;
            requestType = 28928;
            enabled = true;
        } else {
            columnNames = new String[] { "名称", "最新", "涨跌", "涨幅", "昨收", "成交量",
                    "成交额", "最高", "最低", "振幅", "量比", "换手" };

            columnIds = new int[] { -1, 10049, 10050, 10057, 10059, -1,
                    10067, 10053, 10054, 10070, 10060, 10122 };

            fieldFlags = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14,
                    12, 3, 93, 72 };

            displayFlags = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13,
                    12 };

            sortFieldId = 10057;
            sortColumnIndex = 3;
            // When the bundle has no market_type, the default comes from decoding the hex literal
            // and narrowing it to a short.
            requestType = bundle.getInt("market_type", Short.decode("0X7100").shortValue());
            sortName = bundle.getString("market_name");
            // A missing market_name falls back to a fixed title.
            if (sortName==null) {
                sortName = "上海期权";
            }
            enabled = false;

        }
    }

    @Override
    protected void requestData() {
        if (sortType.equals("0")) {
            super.requestData();
        } else {
            // Any earlier auto-push registration is dropped before each request, so only the
            // latest request can get pushes.
            NetworkSender.removeAutoPush(sortSpec);
            // no market type and no codes: nothing to request, just clear the list
            if (requestType == -1
                    && (requestList == null || requestList.size() == 0)) {
                if (adapter != null) {
                    adapter.setCount(0);
                    ((HsMainActivity) context).runOnUiThread(new OptionGridRefreshTask(this));

                }
            } else {
                // One row more than pageSize is requested, and the returned id is kept in
                // requestId so replies can be matched to this request.
                requestId = TradeRequests.requestSortedQuote(requestType, startPos, (short) (pageSize + 1), sortFieldId,
                        sortOrder, fieldFlags, requestList, queryHandler);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set from the bundle before initColumns runs. In mode "0" the title
        // therefore stays as the bundle value, even if that value is null.
        sortName = bundle.getString("market_name");
        TitleBarManager.getInstance().setTitle(sortName);
        // Columns and data are reloaded only once the list view exists. This picks up any change
        // to sort_option_type since the last load.
        if (listView != null) {
            listView.requestFocusFromTouch();
            initColumns();
            requestData();
        }
    }
}
