/*
 * Turns replies to the general query page's requests into list contents and state on the activity.
 * onSuccess drops failed replies, showing the error text only for function 10414. A successful
 * 7437 reply shows a toast and reloads from the first page. Paged results go to the
 * TradeQueryController. Otherwise the rows are parsed, filtered and shown, the column count and
 * last-page flag are set, and pendingParams is rebuilt from the raw data to match the shown rows.
 */
package com.wellebex.winner.trade;

import android.os.Message;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.trade.views.listview.ListRow;

import java.util.ArrayList;
import java.util.List;

class QueryResultHandler extends ResultHandler {
    final HsTradeGeneralQueryActivity activity;

    QueryResultHandler(HsTradeGeneralQueryActivity a) {
        activity = a;
    }

    @Override
    public void dispatchResponse(Packet message) {
        super.dispatchResponse(message);
    }

    @Override
    public void onSuccess(Message msg) {

        // msg.obj must hold a Packet; the cast fails on anything else.
        Packet message = (Packet) msg.obj;

        // A reply fails if the return code is non-zero or the error number is anything but the
        // string "0", including null.
        if (message.getReturnCode() != 0
                || !"0".equals(message.getErrorNo())) {
            // runOnUiThread hands the error display to the activity's UI thread.
            if (message.getFunctionId() == 10414) {
                activity.runOnUiThread( new ErrorMessageRunnable(this,message));
            }
            activity.titleListView.getListView().onRefreshComplete();
            return;
        }
        // After a successful 7437 reply, the offset and last-page flag reset, so queryPage fetches
        // the list again from its start.
        if (message.getFunctionId() == 7437) {
            activity.showToast("解约成功！");
            activity.pageOffset = 0;
            activity.isLastPage = false;
            activity.queryPage();
            return;
        } else if (activity.isPaged) {
            // In paged mode the controller takes the whole reply, and none of the list building
            // below runs.
            if (activity.queryConfig != null)
                ((TradeQueryController) activity.queryConfig)
                        .handleResponse(message);
        } else {
            if (activity.queryConfig != null) {
                List<ListRow> queryList = activity.queryConfig.parseResponse(message);
                List<ListRow> currencyList = new ArrayList<ListRow>();
                // For function 7410 under app type xsdzq with searchCode fen_type, only rows whose
                // business flag is 29 are kept, both in requestParams and in the shown list.
                if (message.getFunctionId() == 7410 && AppCore.getInstance().getAppType().equals("xsdzq")) {
                    if("xsdzq".equals(AppCore.getInstance().getAppType()))
                    {
                        if(activity.searchCode!=null&&activity.searchCode.equals("fen_type"))
                        {
                            // Walk backwards so that deleting a row keeps the remaining indexes valid
                            for (int i = activity.requestParams.getRowCount() - 1; i >= 0; i--) {
                                activity.requestParams.setIndex(i);

                                if (!activity.requestParams.getInfoByParam("business_flag").equals("29")) {
                                    activity.requestParams.deleteRow(i);
                                }



                            }
                        }

                    }
                    // Without fen_type every parsed row is copied, so currencyList ends up equal
                    // to queryList.
                    for (ListRow item : queryList) {
                        if (activity.searchCode!=null&&activity.searchCode.equals("fen_type")) {
                            if (item.getBusinessFlag().equals("29")) {
                                currencyList.add(item);
                            }
                        } else
                            currencyList.add(item);
                    }
                    activity.listAdapter.setItems(currencyList);
                } else if ("1-21-17-13".equals(activity.getActivityId()))
                {
                    // Page 1-21-17-13 shows only rows with business flag 143; if none match, the
                    // list is empty.
                    for (ListRow item : queryList) {
                        if("143".equals(item.getBusinessFlag())) {
                            currencyList.add(item);
                        }
                    }
                    activity.listAdapter.setItems(currencyList);
                }else {
                    activity.listAdapter.setItems(queryList);
                }
                activity.listAdapter.setConfig(activity.queryConfig.getColumns());
                if(activity.queryConfig.getColumns()!=null)
                {
                    // Columns are laid out two per line, rounding up: 7 columns give (7+1)/2 = 4
                    // adapter columns, and 6 give 3.
                    if(activity.queryConfig.getColumns().getColumnCount()%2==0)
                    {
                        activity.listAdapter
                                .setColumnCount(activity.queryConfig.getColumns().getColumnCount()/2);
                    }
                    else
                    {
                        activity.listAdapter
                                .setColumnCount((activity.queryConfig.getColumns().getColumnCount()+1)/2);
                    }
                }

                activity.listAdapter
                        .setFunctionId(message.getFunctionId());
                activity.titleListView.setTradeType(message
                        .getFunctionId());
                activity.titleListView
                        .setAdapter(activity.listAdapter);
                activity.listAdapter.notifyDataSetChanged();

                // A page with fewer rows than pageSize marks the end of the data. In this class
                // the flag is cleared again only on the 7437 path.
                if (!activity.isLastPage
                        && activity.listAdapter.getCount() < HsTradeGeneralQueryActivity.pageSize) {
                    activity.isLastPage = true;
                }

                activity.titleListView.getListView()
                        .onRefreshComplete();
                // Wraps the same raw data the list was built from, less the rows a filter above left
                // out; in unpaged mode, row taps and menu actions read it by popId.
                activity.pendingParams = new FundListResponse(
                        message.getData());
                // Rows are deleted from the end so earlier indexes stay valid. For example, with 5
                // raw rows where rows 1 and 3 were dropped, index 3 goes first, then 1. When
                // currencyList is empty, the loop starts at -1 and deletes nothing.
                for (int i = currencyList.isEmpty() ? -1 : queryList.size() - 1; i >= 0; i--) {
                    if (!currencyList.contains(queryList.get(i)))
                        activity.pendingParams.deleteRow(i);
                }
            }
        }
    }

    @Override
    public void onFinish() {
        // An error reply (shown by ResultHandler) ends here; the pull indicator closes too.
        activity.titleListView.getListView().onRefreshComplete();
    }
}
