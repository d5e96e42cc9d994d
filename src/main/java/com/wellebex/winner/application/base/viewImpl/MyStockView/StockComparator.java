/*
 * Orders StockInfo rows by the live sort state of its MyStockBaseView, so one instance serves
 * every sort. With sortOrder 0 it compares sort indexes in ascending order. Otherwise rows with
 * stop flag 1 go last, and the other rows are compared by new price (column 1) or by the metric
 * priceType selects, with the result multiplied by sortOrder.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;

import java.util.Comparator;

class StockComparator implements Comparator {
    final MyStockBaseView baseView;

    StockComparator(MyStockBaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public int compare(Object lhs, Object rhs) {

        StockInfo stock1 = (StockInfo) lhs;
        StockInfo stock2 = (StockInfo) rhs;
        // 按照我的自选股顺序排序

        if (baseView.sortOrder == 0) {
            return new Integer(stock1.getSortIndex()).compareTo(new Integer(stock2.getSortIndex()));
        } else {
            // Change ratio in percent against the previous close, or against the previous settle
            // price for futures and forwards; a new price of 10.5 over 10 gives 5. It is used only
            // when priceType is 0.
            float currRatio1 = !StringUtils.isFuturesType(stock1.getStockType()) && !StringUtils.isForwardType(stock1.getStockType()) ? (stock1.getNewPrice() - stock1.getPreClosePrice()) * 100 / stock1.getPreClosePrice()
                    : (stock1.getNewPrice() - stock1.getPreSettlePrice()) * 100 / stock1.getPreSettlePrice();
            float currRatio2 = !StringUtils.isFuturesType(stock2.getStockType()) && !StringUtils.isForwardType(stock2.getStockType()) ? (stock2.getNewPrice() - stock2.getPreClosePrice()) * 100 / stock2.getPreClosePrice()
                    : (stock2.getNewPrice() - stock2.getPreSettlePrice()) * 100 / stock2.getPreSettlePrice();
            int field1 = stock1.getStopFlag();
            int field2 = stock2.getStopFlag();

            // Rows with stop flag 1 ignore sortOrder, so they go to the end whichever direction is
            // chosen.
            if (field1 == 1 && field2 == 1) {
                return 0;
            } else if (field1 == 1) {
                return 1;
            } else if (field2 == 1) {
                return -1;
            }

            if (baseView.sortColumn == 1) {
                return baseView.sortOrder * new Float(stock1.getNewPrice()).compareTo(stock2.getNewPrice());
            } else {
                if (baseView.priceType == 0) {
                    return baseView.sortOrder * new Float(currRatio1).compareTo(currRatio2);
                } else if (baseView.priceType == 1) {
                    return baseView.sortOrder * new Float(stock1.getChangeValue()).compareTo(stock2.getChangeValue());
                } else {
                    return baseView.sortOrder * new Float(stock1.getMarketValue()).compareTo(stock2.getMarketValue());
                }
            }
        }
    }
}
