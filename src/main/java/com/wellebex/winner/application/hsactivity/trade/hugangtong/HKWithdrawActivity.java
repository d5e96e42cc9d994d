package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHWithdrawActivity;

/** 沪港通撤单 (menu 1-21-39-3): the cancellable orders of exchange "G". */
public class HKWithdrawActivity extends SHWithdrawActivity {
}
