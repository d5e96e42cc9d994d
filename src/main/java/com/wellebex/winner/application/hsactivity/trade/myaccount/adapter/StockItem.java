package com.wellebex.winner.application.hsactivity.trade.myaccount.adapter;

/**
 * One holding of the account: its name, amounts, prices, market value and income, as the reply gives them.
 */
public class StockItem extends com.wellebex.sdk.model.StockItem {
}
