/*
 * Screen for redemption reservations. On create it queries the reservation list and the agreement
 * status, and its withdraw button opens the reservation dialog. Every request replies to one
 * ReserveWithdrawHandler, which binds the list, fills the day spinner, sets the account and
 * reloads the list after a successful submit. The listeners, the adapter and the handler share
 * state through this class's package fields, such as account, daySpinner and changeDayView.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.comm.biz.trade.fund.cash.AgreementStatusQuery;
import com.wellebex.sdk.comm.biz.trade.fund.cash.ReserveListQuery;
import com.wellebex.sdk.comm.biz.trade.fund.cash.WithdrawDaysQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 赎回预约
 */
public class ReserveWithdrawActivity extends TradeAbstractActivity{
    /** 请求id */
    protected int requestId;
    
    /**
     * Set by WithdrawClickListener when it builds its dialog and filled by the handler when the
     * days reply comes in. It is null until the first withdraw dialog opens.
     */
    Spinner daySpinner; // 选择第几天
    
    /**
     * Points at the date view of the last change dialog built, which the change confirm listener
     * reads.
     */
    TextView changeDayView; // 预约变更的对话框中的预约日期
    
    ListView listView;

    /**
     * Fund account sent with each reservation request. It is written by the status reply, the list
     * reply and every list row as it is drawn, so whichever writes last decides it.
     */
    public String account; // 帐号
    
    String successMessage = "提交成功";

    //生成Handler对象
    Handler handler = new ReserveWithdrawHandler(this);

    /**
     * 查询预约状态
     */
    private void queryReserveStatus() {
        showProgressDialog();
        final AgreementStatusQuery request = new AgreementStatusQuery();
        // The 7470 reply to this query only sets account, and requestId is not updated for it.
        TradeRequests.sendRequestChecked(request, handler, false);
    }
    
    /**
     * 查询预约期限
     */
    final void queryWithdrawDays() {
        showProgressDialog();
        final WithdrawDaysQuery request = new WithdrawDaysQuery();
        request.setFundAccount(account);
        requestId = TradeRequests.sendRequestChecked(request, handler, false);
    }
    
    /**
     * 查询预约列表
     */
    final void queryReserveList() {
        showProgressDialog();
        final ReserveListQuery request = new ReserveListQuery();
        requestId = TradeRequests.sendRequestChecked(request, handler, false);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_cash_reserve_withdraw);
        Button withdraw_btn = (Button) findViewById(R.id.btn_reservew_withdraw);
        listView = (ListView) findViewById(R.id.listView1);

        // Both queries are sent one after the other without waiting for each other, so their
        // replies may arrive in either order; both set account.
        queryReserveList();
        queryReserveStatus();
        
        withdraw_btn.setOnClickListener(new WithdrawClickListener(this));
    }
}
