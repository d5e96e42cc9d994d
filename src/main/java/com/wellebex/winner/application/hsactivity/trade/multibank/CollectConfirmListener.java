/*
 * Positive-button handler of the collect confirmation dialog. It resolves the master account from
 * the adapter, then sends one collect transfer per selected position into that account. It resets
 * the batch counters and maps each request's sequence number to its list position, so
 * FastTransferCallback and FastTransferMessageTask can credit every reply to the right account.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequests;

class CollectConfirmListener implements DialogInterface.OnClickListener{
        final MultiBankFastTransferActivity activity;

        CollectConfirmListener(MultiBankFastTransferActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // getMasterIndex returns -1 when the list holds no master account, and in that case no
            // transfer is sent.
            int idx = activity.adapter.getMasterIndex();

            if (idx == -1) {
                activity.WaringDialogMessage = "主账号不存在!";
                new AlertDialog.Builder(activity)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setNegativeButton("确定", null).setTitle("一键汇集")
                        .setMessage(activity.WaringDialogMessage).show();
            } else {
                activity.accountInfo.setIndex(idx);
                // The master account number is read before the loop, because the loop moves the
                // shared accountInfo cursor to other rows.
                String masterAccount = activity.accountInfo.getString("fund_account");
                activity.showProgressDialog();
                // Counters start at 0 of N, where N is the number of selected positions;
                // onAllTransfersDone reports only when the two are equal.
                activity.totalCount = activity.selectedPositions.size();
                activity.completedCount = 0;
                // Send one transfer per account into the master account, remembering each request's position
                for (Integer i : activity.selectedPositions) {
                    int account = i.intValue();
                    activity.accountInfo.setIndex(account);
                    String accNo = activity.accountInfo.getString("fund_account");
                    // The amount sent for each account is that row's collect_balance field.
                    String balance = activity.accountInfo.getString("collect_balance");
                    String code = activity.accountInfo.getString("money_type");
                    int seqno = TradeRequests.collectTransfer(
                            accNo, masterAccount,
                            balance, code, activity.callback);
                    activity.requestIndexMap.put(seqno, account);
                }
            }

        }

    }
