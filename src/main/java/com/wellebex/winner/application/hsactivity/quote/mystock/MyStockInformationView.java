/*
 * Shows a paged list of news for one stock. loadStockInfo installs a new ItemListAdapter of
 * MyStockInfoItemView rows, shows a loading indicator and requests pageSize + 1 items starting at
 * pageOffset. Replies go to InfoResponseHandler, and postToMainThread passes each response to
 * PostResponseRunnable on the main thread. previousPage and nextPage move pageOffset by pageSize
 * and reload, but only while ready is true. The item click listener and page scroll callback are
 * attached again each time a child view is attached.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.wellebex.sdk.protocol.biz.packet.query.QueryResponse;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemListAdapter;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoDialog;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.application.widget.PageScrollable;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

/**
 * 股票资讯列表
 *
 */
public class MyStockInformationView extends MovePageListView implements PageScrollable
{
    int visibleCount;
    int pageIndex;
    String[] titles;
    String[] values;
    String[] dates;
    String[] sources;
    String[] ids;
    ItemListAdapter<MyStockInfoItemView> itemAdapter;
    boolean isLastPage;
    /**
     * Index of the first item requested; it starts at 0 and moves in steps of pageSize, and as a
     * short it wraps past 32767.
     */
    private short pageOffset;
    private String stockCode;
    private ResultHandler responseListener = new InfoResponseHandler(this);
    boolean ready;
    private InfoDialog infoDialog;
    AdapterView.OnItemClickListener itemClickListener = new InfoItemClickListener(this);
    /**
     * Overwritten by every loadStockInfo call with a nonzero size.
     */
    short pageSize = 20;

    public MyStockInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs the response handling at once when already on the main thread; otherwise it posts it to
     * this view's message queue, so list changes happen on the main thread.
     */
    private void postToMainThread(final QueryResponse response) {
        Runnable runnable = new PostResponseRunnable(this, response);

        if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId())
            post(runnable);
        else
            runnable.run();
    }

    /**
     * Static bridge so code outside this class can reach the private postToMainThread.
     */
    static void access$4000(MyStockInformationView view, QueryResponse response) {
        view.postToMainThread(response);
    }

    /**
     * Static bridge so code outside this class can reach the private showMessage.
     */
    static void access$4100(MyStockInformationView view, String message) {
        view.showMessage(message);
    }

    /**
     * Inside HsMainActivity the toast goes through that activity; any other context uses
     * StringUtils.showToast.
     */
    private void showMessage(String message) {
        if ((getContext() instanceof HsMainActivity))
            ((HsMainActivity) getContext()).showToast(message);
        else
            StringUtils.showToast(message);
    }

    /**
     * Creates the dialog once and reuses it, resetting all its data and paging state before each
     * show.
     */
    final void showInfoDialog(String[] sources, String[] values, String[] dates, int visibleCount, int pageIndex, String[] titles, String[] ids) {
        if (infoDialog == null) {
            infoDialog = new InfoDialog(getContext());
        }
        infoDialog.setDates(dates);
        infoDialog.setSources(sources);
        infoDialog.setValues(values);

        infoDialog.setPageIndex(pageIndex);
        infoDialog.setVisibleCount(visibleCount);
        infoDialog.setPagingEnabled(true);
        infoDialog.setTitles(titles);
        infoDialog.setIds(ids);
        infoDialog.show();
    }

    @Override
    public void onPageMove(int position, int offset)
    {
    }

    public void loadStockInfo(String stockCode2, short pageSize)
    {
        // A zero page size or a null or empty code removes the adapter, so the list is empty, and
        // sends nothing.
        if ((pageSize == 0) || (stockCode2 == null) || (stockCode2.length() == 0))
        {
            setAdapter(null);
            return;
        }
        this.pageSize = pageSize;
        stockCode = stockCode2;
        setAdapter(new ItemListAdapter(getContext(), MyStockInfoItemView.class));
        // The context must be HsMainActivity or an AbstractActivity, since the cast fails for
        // anything else.
        if ((getContext() instanceof HsMainActivity)) {
            ((HsMainActivity) getContext()).showLoading();
        } else
            ((AbstractActivity) getContext()).showProgressDialog();
        // Asks for one item more than the page size, e.g. 21 for a page of 20.
        TradeRequests.sendStringShortRequest(this.stockCode, this.pageOffset, (short) (1 + this.pageSize), this.responseListener);
    }

    /**
     * Reattaches the click listener and the page scroll callback after each child attach.
     */
    @Override
    protected void attachViewToParent(View child, int index, ViewGroup.LayoutParams params)
    {
        super.attachViewToParent(child, index, params);
        setOnItemClickListener(itemClickListener);
        setPageScrollable(this);
    }

    @Override
    public void previousPage() {
        if (ready) {
            // On the first page only a message is shown; otherwise it steps back one page, e.g.
            // offset 40 with size 20 reloads from 20.
            if (pageOffset == 0) {
                showMessage("已经是第一页了");
            } else {
                this.pageOffset = ((short) (this.pageOffset - this.pageSize));
                loadStockInfo(stockCode, this.pageSize);
            }
        }
    }

    @Override
    public void nextPage()
    {
        if (this.ready)
        {
            if (!this.isLastPage)
            {
                showMessage("已经是最后一页了");
                return;
            }
            // Moves forward one page, e.g. offset 0 with size 20 reloads from 20.
            this.pageOffset = ((short) (this.pageOffset + this.pageSize));
            this.loadStockInfo(this.stockCode, this.pageSize);
        }
    }

}
