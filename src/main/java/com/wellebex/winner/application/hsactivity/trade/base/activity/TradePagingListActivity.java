/*
 * Base for list screens that page through query results. addPagingParams adds page-size and
 * position fields to a request, and onMessageReceived turns a matching reply into the current
 * page. onPageForward requests the next page, while onPageBack restores an earlier one from a
 * stack without a new request. A page counts as having more data when it holds more records than
 * requestNum. The three handlers synchronize on one lock, so they run one at a time.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.navigation.StringUtils;

import java.util.Stack;

public abstract class TradePagingListActivity extends TradeAbstractListActivity {
    public FundListResponse currentPage;
    private boolean firstPage = true;
    /**
     * Empty array used only as the monitor object.
     */
    private byte[] lock = new byte[0];
    /**
     * Pages already left behind, most recent on top; null while paging is unsupported.
     */
    protected Stack<FundListResponse> pageStack;
    protected boolean pagingEnabled;
    protected String positionString;

    /**
     * Runs at create and again after the first reply. With paging supported it creates an empty
     * stack and attaches the scroll, key and touch listeners from the getters. Otherwise it drops
     * the stack and detaches all three.
     */
    private void configurePaging() {
        if (isPagingSupported()) {
            this.pagingEnabled = true;
            this.pageStack = new Stack<>();
            getListView().setOnScrollListener(getScrollListener());
            getListView().setOnKeyListener(getKeyListener());
            getListView().setOnTouchListener(getTouchListener());
            return;
        }
        this.pagingEnabled = false;
        this.pageStack = null;
        getListView().setOnScrollListener(null);
        getListView().setOnKeyListener(null);
        getListView().setOnTouchListener(null);
    }

    protected void addPagingParams(FieldParser parser) {
        if (isPagingSupported()) {
            // Asks for one record more than the page size, so requestNum 20 sends "21" and a full
            // reply shows whether another page follows. position_str is empty until a page has
            // been left.
            parser.putField("request_num", String.valueOf(this.requestNum + 1));
            if (this.positionString != null) {
                parser.putField("position_str", this.positionString);
            } else {
                parser.putField("position_str", "");
            }
        }
    }

    @Override
    protected void onPageForward(short keyCode, int totalItems) {
        synchronized (this.lock) {
            // Ignored unless paging is on. The shown page is pushed first, and the position string
            // of its last record becomes the anchor for the next request.
            if (this.pagingEnabled) {
                this.pageStack.push(this.currentPage);
                this.currentPage.setPosition(this.currentPage.getRecordCount() - 1);
                this.positionString = this.currentPage.getField("position_str");
                requestPage();
            }
        }
    }

    @Override
    protected void onMessageReceived(Message msg) {
        synchronized (this.lock) {
            Packet packet = (Packet) msg.obj;
            // A non-zero error code dismisses the dialog and shows the message; the page and flags
            // stay unchanged.
            if (packet.getErrorCode() != 0) {
                dismissProgressDialog();
                StringUtils.showErrorMessage(packet.getErrorMsg());
            } else {
                int functionId = packet.getFunctionId();
                byte[] data = packet.getData();
                dismissProgressDialog();
                // Replies with no data or another function id are dropped once the dialog is
                // dismissed.
                if (data != null && functionId == this.functionId) {
                    this.currentPage = new FundListResponse(data);
                    this.currentPage.setFunctionId(functionId);
                    if (this.currentPage != null && this.currentPage.getRecords() != null) {
                        if (this.currentPage.getRecordCount() == 0) {
                            // An empty page only shows the no-records toast and leaves
                            // pagingEnabled as it was.
                            showToast("没有记录!");
                        } else {
                            // one record beyond the page size means there is a further page
                            if (this.currentPage.getRecordCount() <= this.requestNum || !isPagingSupported()) {
                                // With requestNum 20: 21 records turn paging on and put the
                                // current index on record 20, while 20 or fewer turn it off.
                                this.pagingEnabled = false;
                            } else {
                                this.currentPage.setCurrentIndex(this.currentPage.getRecordCount() - 1);
                                this.pagingEnabled = true;
                            }
                            showRecords(this.currentPage);
                            renderPage(this.currentPage);
                        }
                        // Only the first reply with records data reconfigures paging; later
                        // replies skip it.
                        if (this.firstPage) {
                            configurePaging();
                        }
                        this.firstPage = false;
                    }
                }
            }
        }
    }

    @Override
    protected void onPageBack(short keyCode, int totalItems) {
        synchronized (this.lock) {
            // An empty stack changes nothing. Otherwise the popped page is re-rendered from memory
            // and its last record's position string is restored, so a following forward request
            // continues from that page.
            if (this.pageStack.size() > 0) {
                this.currentPage = this.pageStack.pop();
                this.currentPage.setPosition(this.currentPage.getRecordCount() - 1);
                this.positionString = this.currentPage.getField("position_str");
                renderPage(this.currentPage);
                this.pagingEnabled = true;
            }
        }
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // Paging setup comes before super.onWellebexCreate.
        configurePaging();
        super.onWellebexCreate(savedInstanceState);
    }
}
