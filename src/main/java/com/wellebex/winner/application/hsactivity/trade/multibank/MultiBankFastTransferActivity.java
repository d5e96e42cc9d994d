/*
 * Screen for collecting funds from several bank accounts into the master account in one batch. It
 * loads the account list and keeps the row checks and a select-all box in step through a
 * CheckableListAdapter. When the collect button is pressed, it picks the checked rows that have a
 * positive enable_balance. After confirmation, CollectConfirmListener sends one transfer per row,
 * and FastTransferCallback and FastTransferMessageTask count the replies against totalCount.
 * onAllTransfersDone then reports either success or the failed rows, and these helper classes read
 * and write the package-visible fields directly.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.adapter.CheckableListAdapter;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeCheckView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;

public class MultiBankFastTransferActivity extends TradeListActivity<SixTradeCheckView> {
    CheckBox selectAllBox;
    /**
     * completedCount counts the replies in the current batch and totalCount holds its size; the
     * batch is done when the two are equal.
     */
    int completedCount;
    int totalCount;
    private Button collectButton;
    CheckableListAdapter<SixTradeCheckView> adapter;
    FundListResponse accountInfo;
    /**
     * Maps each transfer request's sequence number to the list position of its account; the map is
     * cleared when a batch ends.
     */
    SparseIntArray requestIndexMap;
    /**
     * Positions chosen for the batch; each successful reply removes its own, so the positions left
     * at the end are the failures.
     */
    ArrayList<Integer> selectedPositions;
    /**
     * Error text of failed replies, keyed by list position.
     */
    SparseArray<String> resultMessages;
    private int reserved = 0;
    /**
     * Lets SelectAllRecheckTask check the select-all box only after the first account load.
     */
    boolean firstLoad = true;

    /**
     * One callback serves both the account query and every collect transfer.
     */
    ResultHandler callback = new FastTransferCallback(this);

    CompoundButton.OnCheckedChangeListener itemCheckListener = new ItemCheckedListener(this);

    CompoundButton.OnCheckedChangeListener selectAllListener = new SelectAllCheckedListener(this);

    /**
     * Acts only on rows currently on screen, mapping child i to position firstVisible + i, so
     * hidden rows keep their state; nothing happens before the adapter is set.
     */
    final void deselectAll() {
        int count = this.listView.getChildCount();
        if (adapter != null) {
            for (int i = 0; i < count; i++)
                if (((SixTradeCheckView) this.listView.getChildAt(i)).isCheckable())
                    adapter.deselect(this.listView.getFirstVisiblePosition() + i, (SixTradeCheckView) this.listView.getChildAt(i));
        }
    }

    /**
     * Uses the same visible-row walk as deselectAll, but selects each row instead.
     */
    final void selectAll() {
        int count = this.listView.getChildCount();
        if (adapter != null) {
            for (int i = 0; i < count; i++)
                if (((SixTradeCheckView) this.listView.getChildAt(i)).isCheckable())
                    adapter.select(this.listView.getFirstVisiblePosition() + i, (SixTradeCheckView) this.listView.getChildAt(i));
        }
    }

    /**
     * When there is no current trading account, nothing is sent and no progress dialog is shown.
     */
    final void requestAccounts() {
        if (AppCore.getInstance().getStockDataManager().getCurrentAccount() != null) {
            showProgressDialog();
            TradeRequests.queryCollectAccounts(callback);
        }
    }

    private void addIfEnabled(int index, ArrayList<Integer> checkedList) {
        accountInfo.setIndex(index);
        // A balance of "0.00" is skipped and "12.5" is kept; the shared accountInfo cursor is left
        // on this index.
        if (Double.parseDouble(accountInfo.getString("enable_balance")) > 0.0) {
            checkedList.add(index);
        }
    }

    final void onAllTransfersDone() {
        // Called after every reply but does nothing until the last one arrives. For example, three
        // transfers with one failure leave one position, so the failure dialog lists that row's
        // bank_name(fund_account) followed by its error text.
        if (completedCount == totalCount) {
            dismissProgressDialog();
            if (selectedPositions.size() == 0) {
                WaringDialogMessage = "转账成功";
                showSuccessDialog();
            } else {
                WaringDialogMessage = "以下账号转账失败:\r\n";
                for (Integer idx : selectedPositions) {
                    accountInfo.setIndex(idx.intValue());
                    WaringDialogMessage = WaringDialogMessage + accountInfo.getString("bank_name") + "("
                            + accountInfo.getString("fund_account") + ")" + resultMessages.get(idx.intValue())
                            + "\r\n";
                }
                showFailureDialog();
            }
            // Clearing the map ends the sequence-to-position lookups for this batch.
            requestIndexMap.clear();
        }
    }

    private void showFailureDialog() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setNegativeButton("关闭", new FailureDialogListener(this))
                .setTitle("一键汇集").setMessage(WaringDialogMessage)
                .show();
    }

    private void initViews() {
        this.selectAllBox = (CheckBox) findViewById(R.id.choiceAll);
        collectButton = (Button) findViewById(R.id.huiji);
        this.selectAllBox.setOnCheckedChangeListener(selectAllListener);
        collectButton.setOnClickListener(new CollectClickListener(this));
    }

    final void collectSelected() {
        // New lists are created on each press, which drops the previous batch's positions and
        // messages.
        int totalAccounts = this.listView.getCount();
        selectedPositions = new ArrayList<Integer>();
        resultMessages = new SparseArray<String>();
        // Only checked accounts with a positive available balance are collected
        for (int position = 0; position < totalAccounts; position++) {
            if (adapter.isSelected(position)) {
                addIfEnabled(position, selectedPositions);
            }
        }

        // When no row is eligible, a prompt is shown instead and no transfer starts.
        if (selectedPositions.size() > 0) {
            WaringDialogMessage = "确定要归集选择的账号?";
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton("确定", new CollectConfirmListener(this))
                    .setNegativeButton("取消", null).setTitle("一键汇集")
                    .setMessage(WaringDialogMessage).show();
        } else {
            WaringDialogMessage = "请选择需要归集可用资金大于零的账号";
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setNegativeButton("确定", null).setTitle("一键汇集")
                    .setMessage(WaringDialogMessage).show();
        }

    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Toggles the clicked row's selection in the adapter through its view.
        adapter.toggle(position, (SixTradeCheckView) v);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "一键汇集";
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        // The layout must be set before initViews looks up the select-all box and the collect
        // button.
        setContentView(R.layout.multi_bank_fast_transfer);
        initViews();
        super.onWellebexCreate(bundle);
        // The sequence-to-position map must exist before the first collect confirmation fills it.
        requestIndexMap = new SparseIntArray();
    }

    @Override
    protected boolean requestData() {
        // Each data request reloads the account list through requestAccounts.
        requestAccounts();
        return true;
    }

    public void showSuccessDialog() {
        // Closing this dialog reloads the account list through RetryDialogListener.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setNegativeButton("关闭", new RetryDialogListener(this))
                .setTitle("一键汇集").setMessage(WaringDialogMessage)
                .show();
    }

    @Override
    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        // The base list activity receives ItemCheckedListener as the row checkbox listener.
        return this.itemCheckListener;
    }
}
