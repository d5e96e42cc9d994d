package com.wellebex.winner.application.hsactivity.trade.stock;

/**
 * Bond repo (1-21-4-28): borrowing money through a repo code is a buy order of that code.
 */
public class BondRepurchaseActivity extends StockBuyActivity {

    @Override
    public CharSequence getCustomeTitle() {
        return "债券回购";
    }
}
