/*
 * Applies one pushed quote message to the page's five-price view. It does nothing without a
 * message or a current stock; type 205 messages and messages for another stock are posted as
 * detail, while a message for the current stock first renames the stock and clears its quote data.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.StringUtils;

class EntrustResultTask implements Runnable {
    final AbstractTradeStockEntrustPage page;
    final PushMessage result;

    EntrustResultTask(AbstractTradeStockEntrustPage page, PushMessage result) {
        this.page = page;
        this.result = result;
    }

    @Override
    public void run() {
        if (result == null || page.stock == null) {
            return;
        }
        if (result.getType() == 205) {
            page.fivePriceView.postDetail(page.stock, result);
        } else if (result.isSameStock(page.stock.getCodeInfo()) == true) {
            page.stock.setStockName(result.getStockName());
            page.stock.setQuoteData(null);

            boolean isSupporHkMultiLevel = AppCore.getInstance().getConfigManager().getBoolean("is_support_hk_multi_level");
            // Hong Kong stocks with the multi-level config flag on are left alone here; every
            // other case passes the message as a QuoteSnapshot to the view and then refreshes it.
            if (StringUtils.isHkStockType(page.stock.getCodeInfo().getCodeType()) && isSupporHkMultiLevel) {
                // 多档行情
            } else {
                if (page.fivePriceView != null) {
                    page.fivePriceView.updateQuote(page.stock, (QuoteSnapshot) result);
                }
                page.fivePriceView.refresh();
            }
        } else {
            page.fivePriceView.postDetail(page.stock, result);
            page.fivePriceView.refresh();
        }
    }
}
