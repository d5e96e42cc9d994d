/*
 * Adapts a reserve list query reply to list rows. Each row shows the reserved balance and the
 * reservation date with its dashes removed, and gets its own change and cancel listeners carrying
 * that date. Rows are read by moving the shared reply cursor with setIndex, so each getView call
 * repositions the same response object.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.sdk.comm.biz.trade.fund.cash.ReserveListQuery;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 预约列表数据适配器
 */
class ReserveListAdapter extends BaseAdapter {
    final ReserveWithdrawActivity activity;

    /** 预约列表数据 */
    ReserveListQuery response;

    public ReserveListAdapter(ReserveWithdrawActivity activity, ReserveListQuery response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public int getCount() {
        return response.getRowCount(); // 取返回记录数
    }

    @Override
    public Object getItem(int pos) {
        // Returns null for every position; getView reads row data straight from response instead.
        return null;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.reserve_withdraw_item_view, null);
        }

        TextView dateView = (TextView) view.findViewById(R.id.tv_date);
        TextView balanceView =

        (TextView) view.findViewById(R.id.tv_balance);

        Button changeButton = (Button) view.findViewById(R.id.btn_change);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);

        response.setIndex(pos);
        String balance = response.getBalance(); // 预约金额
        String validDate = response.getValidDate(); // 预约日期(以-分隔)
        // Each drawn row overwrites the activity's account with that row's fund account, so the
        // last row drawn decides the value.
        activity.account = response.getFundAccount(); // 资金帐号

        // 需要去掉-
        String[] items = validDate.split("-");
        String date = "";
        for (int j = 0; j < items.length; j++) {
            date += items[j];
        }

        dateView.setText(date);
        balanceView.setText(balance);

        // Both listeners get the dash-free date. It is shown by the change dialog and sent as
        // valid_date by the cancel request.
        changeButton.setOnClickListener(new ChangeReserveClickListener(activity, date));

        cancelButton.setOnClickListener(new CancelReserveClickListener(activity, date));
        return view;
    }
}
