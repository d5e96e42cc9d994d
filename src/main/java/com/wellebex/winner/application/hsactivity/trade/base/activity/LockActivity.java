package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;

/**
 * Trade lock (menu 5-1): asks to lock; on yes the trade session is logged out and the screen
 * closes, on no it only closes.
 */
public class LockActivity extends TradeAbstractActivity {

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        new AlertDialog.Builder(this).setMessage("确定锁定交易？锁定后需重新登录。")
                .setPositiveButton("确定", new LogoutFinishListener(new LogoutHost(this)))
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setCancelable(false).show();
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "交易锁定";
    }
}
