/*
 * Shows the rows of one configured trade query. onWellebexCreate reads the query configuration for
 * this screen and builds requestParams. onResume resets the list and either sends the query or,
 * for paged queries, hands the list to a new query controller whose callback calls query. The
 * listeners created in the constructor share this activity's package-private fields:
 * DateSearchListener rewrites the date parameters, replies go to QueryResultHandler, and
 * PullRefreshListener moves pageOffset. When getQueryTitle gives a non-null value, requests are
 * sent tagged with it and parameter filling is skipped.
 */
package com.wellebex.winner.trade;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailDialog;
import com.wellebex.winner.cache.url.UrlConstants;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.DateRangeCallback;
import com.wellebex.winner.trade.views.TradeDateSearchView;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.stockwinner.dhzq.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class HsTradeGeneralQueryActivity extends TradeAbstractActivity {
    /**
     * Rows per page; PullRefreshListener moves pageOffset in steps of this size, giving 0, 20, 40
     * and so on.
     */
    static int pageSize = 20;
    public String queryFlag;
    public String searchCode;
    /**
     * 是否显示日期查询控件
     */
    private boolean hasDateSearch;
    /**
     * Taken from the controller's isAdvanced in onWellebexCreate; when it is set, onResume does
     * not send the query itself.
     */
    boolean isPaged;
    /** The last reply of an unpaged query, whose rows the list shows. */
    FundListResponse pendingParams;

    /**
     * 需要设置市场标志的功能号
     */
    private final int marketCode = 333;
    /**
     * 默认查询市场
     */
    private final String defaultFlag = "1";


    /**
     * Built by the query configuration in onWellebexCreate; when it is null, onResume sends
     * nothing.
     */
    FieldParser requestParams;
    FieldParser secondaryParams;
    TradeQueryDataSource queryConfig;
    private String currentDate;
    TitleListView titleListView;
    TitleListAdapter listAdapter;
    private TradeDateSearchView dateSearchView;
    private DateRangeCallback dateChangeListener;
    private OnRowActionListener refreshListener;
    ResultHandler responseListener;
    /**
     * 如果是第一次初始化datePicker，就屏蔽掉初始化的时间变化事件，后续就不屏蔽
     */
    public boolean skipNextQuery = true;
    /**
     * 页偏移
     */
    int pageOffset = 0;
    /**
     * PullRefreshListener clears it on a pull down and refuses a pull up while it is true.
     */
    boolean isLastPage = false;

    /**
     * 不为空时作为查询标识随请求一起发送。
     */
    private String queryFilter;

    DetailDialog itemHelper;

    /**
     * Listeners are created here so they exist before onWellebexCreate wires the views.
     */
    public HsTradeGeneralQueryActivity() {
        dateChangeListener = new DateSearchListener(this);
        responseListener = new QueryResultHandler(this);
        refreshListener = new ListItemClickListener(this);
    }

    /**
     * The configured econtract_cancel_prompt replaces the default message; when that setting is
     * empty, the title becomes 合同解约 instead of 解约协议.
     */
    final void showCancelConfirm(final int row, final FundListResponse response) {

        String defaultMsg = "确认进行合同解约？";
        String defaultTitle = "解约协议";
        String msg = AppCore.getInstance().getConfigManager().getString("econtract_cancel_prompt");

        if (StringUtils.isEmpty((CharSequence) msg)) {
            msg = defaultMsg;
            defaultTitle = "合同解约";
        }

        DialogInterface.OnClickListener onCancelClick = new DismissClickListener(this);
        DialogInterface.OnClickListener onConfirmClick = new FundConfirmClickListener(this, response);

        new AlertDialog.Builder(this)
                .setTitle(defaultTitle)
                .setMessage(msg)
                .setNegativeButton("取消", onCancelClick)
                .setPositiveButton("确定", onConfirmClick)
                .create()
                .show();
    }

    /**
     *  填充默认值。
     *
     * @param request FieldParser
     */
    private void putDefaultParams(FieldParser request) {
        request.put("serial_no", "");
        request.put("prod_code", "");
        request.put("query_type", "0");
    }

    /**
     * Merges the controller's parsed parameters into requestParams. A start or begin date key
     * whose value is the text end_date pins start, begin and end to today as yyyyMMdd. Any other
     * start key takes the view's begin date, end_date takes the view's end date, and every other
     * key is copied as is. A configuration that is not a controller merges nothing, though
     * currentDate is still refreshed.
     */
    private void fillQueryParams() {
        Date date = new Date();
        SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd");

        currentDate = s.format(date);

        Map<String, String> params = queryConfig instanceof TradeQueryController
                ? ((TradeQueryController)queryConfig).parseParams() : null;

        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey().equals("start_date") || entry.getKey().equals("begin_date")) {
                    if (entry.getValue().equals("end_date")) {
                        requestParams.put("start_date", currentDate);
                        requestParams.put("begin_date", currentDate);
                        requestParams.put("end_date", currentDate);
                    } else {
                        String date_timeStr = dateSearchView.getBeginDate().replace("-", "");
                        requestParams.put("start_date", date_timeStr);
                        requestParams.put("begin_date", date_timeStr);
                    }
                } else if (entry.getKey().equals("end_date")) {
                    requestParams.put("end_date", dateSearchView.getEndDate().replace("-", ""));
                } else {
                    requestParams.put(entry.getKey(), entry.getValue());
                }


            }
        }
    }

    /**
     * With a query title the request is resent tagged and untouched; otherwise the parameters are
     * refilled, and a paged screen also lets the controller append its paging fields before
     * sending.
     */
    public void query() {
        if (queryFilter != null) {
            TradeRequests.sendTaggedRequest(requestParams, responseListener, true, queryFilter);
        } else {
            fillQueryParams();


            if (isPaged) {
                ((TradeQueryController)queryConfig).appendRequestParams(requestParams);
                TradeRequests.sendRequestChecked(requestParams, this.responseListener, true);
            } else {
                TradeRequests.sendRequestChecked(requestParams, this.responseListener, true);
            }

        }
    }

    /**
     * Same as query but never appends controller paging fields; PullRefreshListener calls it after
     * changing pageOffset.
     */
    public void queryPage() {
        if (queryFilter != null) {
            TradeRequests.sendTaggedRequest(requestParams, responseListener, true, queryFilter);
        } else {
            fillQueryParams();

            TradeRequests.sendRequestChecked(requestParams, this.responseListener, true);

        }
    }

    @Override
    public void onWellebexCreate(Bundle savedState) {
        setContentView(R.layout.trade_general_query_activity);

        // 扩展信息
        queryFlag = getIntent().getStringExtra("query_flag");
        searchCode = getIntent().getStringExtra("search_code");
        dateSearchView = (TradeDateSearchView)findViewById(R.id.date_search);
        titleListView = (TitleListView)findViewById(R.id.trade_titlelist);
        titleListView.setActionListener(refreshListener);

        dateSearchView.setDateChangeListener(dateChangeListener);

        queryConfig = TradeFactory.createQueryPage(getActivityId());

        requestParams = queryConfig.buildRequest();

        if (requestParams == null) {
            StringUtils.showToast("功能号未配置或配置有误~");
            return;
        }
        // hasDateSearch comes from isReverse and isPaged from isAdvanced; the date view, the
        // market flag, the stock code and the query title are only set up for a
        // TradeQueryController.
        if ((queryConfig instanceof TradeQueryController)) {
            hasDateSearch = ((TradeQueryController) queryConfig).isReverse();
            isPaged = ((TradeQueryController) queryConfig).isAdvanced();

            if (hasDateSearch) {
                dateSearchView.setVisibility(View.VISIBLE);
                dateSearchView.setFocusable(true);
                dateSearchView.setFocusableInTouchMode(true);
                dateSearchView.requestFocus();
            } else {
                dateSearchView.setVisibility(View.GONE);
            }
            fillQueryParams();

            // Function 333 gets market_flag 1. A stock_code passed in the intent takes precedence;
            // otherwise function 7766 looks up the session's stock account for the configured
            // exchange_type.
            if (requestParams.getFunctionId() == marketCode) {
                requestParams.put("market_flag", defaultFlag);
            }

            if (searchCode != null) {
                requestParams.put("stock_code", searchCode);
            } else {
                if(requestParams.getFunctionId() == 7766) {
                    Map<String, String> params = ((TradeQueryController)queryConfig).parseParams();
                    if(params != null) {
                        if(params.containsKey("exchange_type")) {
                            String stockCode = AppCore.getInstance().getStockDataManager().getCurrentSession().getStockAccount(params.get("exchange_type"), 0);
                            requestParams.put("stock_account", stockCode);
                        }
                    }

                }
            }
            queryFilter = ((TradeQueryController) queryConfig).getQueryTitle();
        }

        titleListView.setRefreshListener(new PullRefreshListener(this));


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Function 10454 has serial_no, prod_code and query_type reset to empty, empty and 0 on
        // every resume.
        if (requestParams != null && requestParams.getFunctionId() == 10454) {
            putDefaultParams(requestParams);
        }
        // Rearmed on each resume, so DateSearchListener treats the next date change event as a
        // parameter update only.
        skipNextQuery = true;
        if (requestParams != null) {
            // A new adapter on each resume drops the rows from the previous visit before any reply
            // arrives.
            listAdapter = new TitleListAdapter(this);
            titleListView.setAdapter(listAdapter);

            // An invalid date range only shows the time error toast and sends nothing.
            if (hasDateSearch && !dateSearchView.checkRange()) {
                StringUtils.showToast(UrlConstants.timeErrorMessage);
            } else {
                if (isPaged) {
                    // A paged screen replaces queryConfig with a page built from an empty id,
                    // binds it to the list, and lets it request through QueryReloadListener, which
                    // calls query.
                    queryConfig = TradeFactory.createQueryPage("");
                    ((TradeQueryController) queryConfig).bindListView(titleListView, refreshListener);
                    ((TradeQueryController) queryConfig).setCallback(new QueryReloadListener(this));
                } else {
                    query();
                }
            }
        }

    }
}
