/*
 * Runnable that passes the lucky data to the activity and then sums occur_amount times
 * business_price over every row into payableAmount. It writes the formatted total after the last
 * '：' of the fee hint and asks the activity to refresh. For example, rows of 500 at 10.0 and 1000
 * at 5.5 give 5000 plus 5500, which is 10500.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import com.wellebex.winner.navigation.AmountFormatter;

/**
 * 计算总参考费用
 */
class LuckyAmountCalculator implements Runnable {
    final IPOLuckyQueryGDZQActivity activity;

    LuckyAmountCalculator(IPOLuckyQueryGDZQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handleQueryResult(activity.luckyData);
        // Reset first so that a rerun does not add onto the previous total.
        activity.payableAmount = 0;
        for (int i = 0; i < activity.luckyData.getRowCount(); i++) {
            // setIndex moves the row cursor, so getValue reads from row i.
            activity.luckyData.setIndex(i);
            activity.payableAmount += Double.valueOf(activity.luckyData
                    .getValue("occur_amount"))
                    * Double.valueOf(activity.luckyData.getValue("business_price"));
        }
        // The hint's amount is replaced, as the total is: the list is asked again each time it comes back.
        activity.referenceFeeHint = activity.referenceFeeHint.substring(0, activity.referenceFeeHint.lastIndexOf('：') + 1)
                + AmountFormatter.formatAmount(String.valueOf(activity.payableAmount));
        activity.refreshLuckyData();
    }
}
