/*
 * Fund order cancel screen built on TradeListActivity. It lists cancellable entries using a query
 * chosen by app type and activity id, and supplies the dialog and row listeners for acting on
 * them. handleResponse reports the cancel outcome in a dialog for two reply function ids. A static
 * needsRefresh flag, set on creation, makes the next onResume reload the list once and then clears
 * it.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.common.business.trade.packets.fund.FundWithdrawPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class FundWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {

    /**
     * Static, so it is shared by every instance and can be set from the package or from
     * subclasses. onResume refreshes the list and then resets it.
     */
    protected static boolean needsRefresh = false;

    private View.OnClickListener cancelClickListener;
    int withdrawType;

    @Override
    protected void handleResponse(byte[] data, int fid) {
        // Both reply ids are handled the same way and differ only in the listener attached to the
        // close button.
        switch (fid) {
        case 28902:
            FundWithdrawPacket cancelResponse4 = new FundWithdrawPacket(
                    data);
            String cancelResult4 = "";
            // A missing or empty dataset means the cancel failed, so only the error info is shown
            // with a plain confirm button. For example, a reply with one row and empty error info
            // shows just the success text.
            if (cancelResponse4.getDataset() == null || cancelResponse4.getRowCount() == 0) {
                cancelResult4 = cancelResponse4.getErrorInfo();
                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_menu_agenda)
                        .setMessage(cancelResult4).setTitle("撤单结果")
                        .setPositiveButton("确认", null).show();
            } else {
                // On success, any non-empty error info is appended to the success text as extra
                // detail.
                if (cancelResponse4.getErrorInfo() != null
                        && !cancelResponse4.getErrorInfo().equals("")) {
                    cancelResult4 = "基金撤单成功！" + cancelResponse4.getErrorInfo();
                } else {
                    cancelResult4 = "基金撤单成功！";
                }

                new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_menu_agenda)
                        .setMessage(cancelResult4)
                        .setTitle("撤单结果")
                        .setPositiveButton("关闭",
                                new FundWithdrawDoneAltListener(this)).show();

            }

            break;
        case 7404:
            FundWithdrawPacket cancelResponse = new FundWithdrawPacket(
                    data);
            String cancelResult = "";
            if (cancelResponse.getDataset() == null || cancelResponse.getRowCount() == 0) {
                cancelResult = cancelResponse.getErrorInfo();
                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_menu_agenda)
                        .setMessage(cancelResult).setTitle("撤单结果")
                        .setPositiveButton("确认", null).show();
            } else {
                if (cancelResponse.getErrorInfo() != null
                        && !cancelResponse.getErrorInfo().equals("")) {
                    cancelResult = "基金撤单成功！" + cancelResponse.getErrorInfo();
                } else {
                    cancelResult = "基金撤单成功！";
                }

                new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_menu_agenda)
                        .setMessage(cancelResult)
                        .setTitle("撤单结果")
                        .setPositiveButton("关闭",
                                new FundWithdrawDoneListener(this)).show();

            }
            break;

        default:
            break;
        }
    }

    @Override
    public CharSequence getCustomeTitle() {
        // Uses the title cached for this activity id, falling back to the superclass title when
        // none is cached.
        CharSequence activityTitle = AppCore.getInstance().getCacheStore().getTitle(this.getActivityId());
        if (activityTitle == null) {
            return super.getCustomeTitle();
        }

        return activityTitle;
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        // A new listener is created on each call.
        return new FundWithdrawNegativeListener(this);
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new FundWithdrawPositiveListener(this);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_withdraw_activity);
        emptyMessage = "没有可撤单！";
        // Must be set before super.onWellebexCreate so the base list is configured with this query
        // id and empty message.
        queryFunctionId = 7410;
        super.onWellebexCreate(savedInstanceState);
        // needsRefresh is set after the superclass setup, so the first onResume loads the list.
        // showButton and menuId are also assigned only after that setup.
        needsRefresh = true;
        showButton = true;
        menuId = "1-21-5-5";

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads only when flagged, and the flag is then cleared, so later resumes do
        // not query again unless something sets it.
        if (needsRefresh) {
            refreshList();
            needsRefresh = false;
        }
    }

    @Override
    public String getActionName() {
        return "撤单";
    }

    @Override
    protected boolean refreshList() {
        // Shows the progress dialog and sends the list query to queryHandler; this method always
        // returns true. The explicit 28903 request is built only for the xsdzq app type on an
        // activity other than 1-21-5-5. Every other case uses sendWithdrawQuery.
        showProgressDialog();
        if ("xsdzq".equals(AppCore.getInstance().getAppType())) {
            if (this.getActivityId().equals("1-21-5-5")) {
                TradeRequests.sendWithdrawQuery(queryHandler, true);
            } else {
                // other withdraw screens query the cancellable entries with an explicit request
                FundListResponse shcancelQuery = new FundListResponse(103,
                        28903);
                shcancelQuery.setValue("query_direction", "1");
                shcancelQuery.setValue("request_num", "1000");
                shcancelQuery.setValue("action_in", "1");
                shcancelQuery.setValue("cancel_flag", "1");

                TradeRequests.sendRequestChecked(shcancelQuery,
                        queryHandler, true);
            }
        } else {
            TradeRequests.sendWithdrawQuery(queryHandler,
                    true);
        }

        return true;
    }

    @Override
    public View.OnClickListener getCancelClickListener() {
        // The listener is created on the first call and reused after that, so every caller gets
        // the same FundWithdrawActionListener.
        if(cancelClickListener == null){
            cancelClickListener = new FundWithdrawActionListener(this);
        }
        return cancelClickListener;
    }
}
