/*
 * Routes trade replies for the agreement status screen by function id. A 7470 status reply fills
 * the activity's account fields, the status spinner and the amount widgets. The 7471 and 7476
 * replies only show a success toast. The progress dialog is closed in onFinish and before and
 * after the branches in onSuccess, so it goes away whichever callback runs.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;

import com.wellebex.sdk.comm.biz.trade.fund.cash.AgreementStatusQuery;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 协议状态Handler
 */
class AgreementStatusHandler extends ResultHandler {
    /** 外围组件 */
    final AgreementStatusActivity activity;
    
    /**
     * 构造函数
     * @param activity 协议状态Activity
     */
    AgreementStatusHandler(AgreementStatusActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFinish() {
        activity.dismissProgressDialog();
    }
    
    @Override
    public void onSuccess(Message msg) {
        // 获取返回的包信息封装成Pack
        Packet packet = (Packet) msg.obj;
        // 功能号
        int functionId = packet.getFunctionId();
        // 包数据
        byte[] data = packet.getData();

        activity.dismissProgressDialog();
        if (functionId == 7470) {
            AgreementStatusQuery reply = new AgreementStatusQuery(data);
            // Only the first row of the status reply is read. An empty reply leaves the activity's
            // fields and widgets as they were.
            if (reply.nextRow()) {
                String maxBal = reply.getMaxBalance();
                activity.fundAccount = reply.getFundAccount();
                activity.productId = reply.getProductId();
                String isWarn = reply.getWarnFlag(); // 可赎足额提醒
                activity.mainAccount = reply.getMainAccount();
                activity.transAccount = reply.getTransAccount();
                activity.accountCode = reply.getAccountCode();
                
                // Spinner position 0 stands for NORMAL_STATUS and 1 for PAUSED_STATUS. Any other
                // flag leaves the current selection, and a null flag would throw on equals.
                if (isWarn.equals(AgreementStatusActivity.NORMAL_STATUS)) {
                    activity.statusSpinner.setSelection(0);
                } else if (isWarn.equals(AgreementStatusActivity.PAUSED_STATUS)) {
                    activity.statusSpinner.setSelection(1);
                }
                
                if (!StringUtils.isEmpty((CharSequence) maxBal)) {
                    // A max balance of 0 means no limit, so the long-term box is ticked instead of
                    // showing an amount. For example, "5000" is written into the edit field. Since
                    // parseInt is used, a decimal value such as "5000.00" throws
                    // NumberFormatException.
                    if (Integer.parseInt(maxBal) == 0) {
                        activity.longTermCheckBox.setChecked(true); // 选中不限制
                    } else {
                        activity.expiryDateEdit.setText(maxBal);
                    }
                }
            }
        } else if (functionId == 7471) {
            StringUtils.showToast(activity.getResources().getString(R.string.success));
        } else if (functionId == 7476) {
            StringUtils.showToast(activity.getResources().getString(R.string.success));
        }
        activity.dismissProgressDialog();
    }
}
