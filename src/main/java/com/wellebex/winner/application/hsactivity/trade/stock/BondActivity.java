package com.wellebex.winner.application.hsactivity.trade.stock;

/**
 * Bond reverse repo (1-21-4-26): lending money through a repo code is a sell order of that code.
 */
public class BondActivity extends StockSellActivity {

    @Override
    public CharSequence getCustomeTitle() {
        return "债券逆回购";
    }
}
