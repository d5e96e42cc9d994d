/*
 * Handles a successful packet for the master/slave transfer screen on the UI thread, dismissing
 * the progress dialog first. An account-list response refills the shared account spinner adapter
 * and the balance and money-type views, or shows a no-accounts dialog when the list is empty. A
 * transfer response shows its outcome, clears the amount field and queries the accounts again so
 * the balances refresh.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.core.model.packet.trade.multibank.MultiBankAccountPacket;
import com.wellebex.sdk.core.model.packet.trade.multibank.MultiBankTransferPacket;
import com.wellebex.winner.navigation.StringUtils;

class MasterSlaveMessageTask implements Runnable {

    final MasterSlaveCallback owner;
    final Message message;

    MasterSlaveMessageTask(MasterSlaveCallback callback, Message message) {
        this.owner = callback;
        this.message = message;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
        Packet packet = (Packet) message.obj;
        switch (packet.getFunctionId()) {
            case 0x2582:
                owner.activity.accountInfo = new MultiBankAccountPacket(packet.getData());
                // Both account spinners share this adapter, so clearing it empties both lists
                // before they are refilled.
                owner.activity.accountAdapter.clear();
                if (owner.activity.accountInfo.getRowCount() == 0) {
                    owner.activity.WaringDialogMessage = "您没有账号信息！请确认";
                    new AlertDialog.Builder(owner.activity)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setNegativeButton("关闭",
                                    new EmptyAccountDialogListener(this))
                            .setTitle("主辅资金划转")
                            .setMessage(owner.activity.WaringDialogMessage)
                            .show();
                } else {
                    // beforeFirst positions the cursor so the first nextRow lands on row 0, and
                    // one label is added per row: three rows give three entries.
                    owner.activity.accountInfo.beforeFirst();
                    while (owner.activity.accountInfo.nextRow()) {
                        owner.activity.accountAdapter
                                .add(owner.activity
                                        .buildAccountLabel(owner.activity.accountInfo));
                    }
                    owner.activity.accountAdapter.notifyDataSetChanged();
                    // fillOutMoneyTypes reads row 0, and refreshBalances then moves the cursor to
                    // outAccountIndex and inAccountIndex in turn.
                    owner.activity.accountInfo.setIndex(0);
                    owner.activity
                            .fillOutMoneyTypes(owner.activity.accountInfo);
                    owner.activity
                            .refreshBalances(owner.activity.accountInfo);
                }
                break;
            case 0x2583:
                MultiBankTransferPacket transferResult = new MultiBankTransferPacket(packet.getData());
                // The server's result text is used when it is non-empty; otherwise a success text
                // with the serial number appended is shown. This local message hides the Message
                // field for the rest of the switch.
                String message = !StringUtils.isEmpty((CharSequence) transferResult.getResultInfo())
                        ? transferResult.getResultInfo()
                        : "转账成功！" + transferResult.getSerialNo();
                new AlertDialog.Builder(owner.activity)
                        .setIcon(android.R.drawable.ic_menu_agenda)
                        .setNegativeButton("关闭", null).setTitle("主辅资金划转")
                        .setMessage(message).show();
                owner.activity.amountInput.setText("");
                // Re-querying the accounts lets the account-list branch redraw the balances after
                // the transfer.
                owner.activity.requestAccounts();
                break;
            default:
        }
    }
}
