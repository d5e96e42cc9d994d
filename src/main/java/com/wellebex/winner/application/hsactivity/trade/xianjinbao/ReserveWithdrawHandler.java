/*
 * Handles replies for the redemption reservation screen by function id. A 513 reply binds the
 * reservation list, 28413 fills the day spinner and 7470 sets the account. The 28412, 511 and 512
 * replies show a success toast and query the list again so it reflects the change. The progress
 * dialog is closed in onFinish and again in onSuccess before any branch runs.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.comm.biz.trade.fund.cash.AgreementStatusQuery;
import com.wellebex.sdk.comm.biz.trade.fund.cash.ReserveListQuery;
import com.wellebex.sdk.comm.biz.trade.fund.cash.WithdrawDaysQuery;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 赎回预约Handler
 */
class ReserveWithdrawHandler extends ResultHandler {
    final ReserveWithdrawActivity activity;
    
    ReserveWithdrawHandler(ReserveWithdrawActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFinish() {
        activity.dismissProgressDialog();
    }
    
    /**
     * 功能含义：处理各功能号的应答
     * @param msg 消息对象
     */
    @Override
    public void onSuccess(Message msg) {
        // 获取返回的包信息封装成Pack
        Packet packet = (Packet) msg.obj;
        int functionId = packet.getFunctionId();
        packet.getReturnCode();
        activity.dismissProgressDialog();

        final byte[] data = packet.getData();
        // The reply becomes the adapter's data source, and its account is taken before any row is
        // drawn.
        if (functionId == 513) {
        	final ReserveListQuery response = new ReserveListQuery(data);
            //查询赎回预约的帐号
            activity.account = response.getFundAccount();
            
            ReserveListAdapter listAdapter = new ReserveListAdapter(activity, response);
            activity.listView.setAdapter(listAdapter);
        } else if (functionId == 28412) {
            StringUtils.showToast(activity.successMessage);
            activity.queryReserveList();
        } else if (functionId == 511) {
            StringUtils.showToast(activity.successMessage);
            activity.queryReserveList();
        } else if (functionId == 512) {
            StringUtils.showToast(activity.successMessage);
            activity.queryReserveList();
        } else if (functionId == 28413) {
            final WithdrawDaysQuery response = new WithdrawDaysQuery(data);
            // The array is sized by getRowCount and filled while nextRow returns true. If nextRow
            // gives fewer rows than the count, the remaining entries stay null.
            String[] text = new String[response.getRowCount()];
            
            int i = 0;
            while (response.nextRow()) {
                text[i++] = response.getDay();
            }
            
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.spinner_item_mktbuy, text);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // The spinner exists only after a withdraw dialog has been built; if a reply arrives
            // before that, its days are dropped.
            if (activity.daySpinner != null) {
                activity.daySpinner.setAdapter(adapter);
            }
        } else if (functionId == 7470) {
            final AgreementStatusQuery response = new AgreementStatusQuery(data);
            // Only the first row is read, and only for its fund account.
            if (response.nextRow()) {
                activity.account = response.getFundAccount(); // 帐号
            }
        }
    }
}
