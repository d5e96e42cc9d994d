/*
 * Acts on one trade reply on the UI thread: an error shows a failure message, and otherwise the
 * function id selects the action. A product lookup fills the name label, an order reply stores the
 * entrust number and shows the result dialog, and an account reply stores secumAccount and can
 * start a product query.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.StringUtils;

class TradeResultRunnable implements Runnable {
    final TradeResultHandler handler;
    final Packet packet;

    TradeResultRunnable(TradeResultHandler tradeResultHandler, Packet packet) {
        this.handler = tradeResultHandler;
        this.packet = packet;
    }

    @Override
    public void run() {
        // Any error text, or an error number other than "0" (including null), shows the failure
        // and ends; for example, number "0" with null info goes on to the id checks.
        if (packet.getErrorInfo() != null || !"0".equals(packet.getErrorNo())) {
            StringUtils.showMessage(handler.activity.context, "委托失败，错误信息：" + packet.getErrorInfo());
        } else if (packet.getFunctionId() == 10400) {
            FieldParser query = new FieldParser(packet.getBody());
            String name = query.getString("prod_name");
            handler.activity.nameLabel.setText(name);
            handler.activity.prefilled = false;
        } else if (packet.getFunctionId() == 10492) {
            FundListResponse response = new FundListResponse(packet.getBody());
            // The body has its own error number, checked apart from the packet's; only "0" stores
            // entrust_no, clears the inputs and shows the result dialog.
            if (!"0".equals(response.getErrorNo())) {
                StringUtils.showMessage(handler.activity.context, "委托失败,错误信息：" + response.getErrorInfo());
            } else {
                handler.activity.orderNo = response.getString("entrust_no");
                handler.activity.clearInputs();
                handler.activity.showResultDialog();
            }
        } else if (packet.getFunctionId() == 10450) {
            FieldParser parser = new FieldParser(packet.getBody());
            handler.activity.secumAccount = parser.getString("secum_account");
            // The account reply starts a product query only while prefilled is set.
            if (handler.activity.prefilled) {
                handler.activity.queryProduct();
            }
        }
    }
}
