/*
 * Runnable that sets the page's submit button to the enabled state fixed at construction, so the
 * change can be applied later through a handler or view post.
 */
package com.wellebex.winner.trade.bus.stock;

class EnableButtonRunnable implements Runnable {
    final AbstractTradeStockEntrustPage page;
    final boolean enabled;
    
    EnableButtonRunnable(AbstractTradeStockEntrustPage page, boolean enabled) {
        this.page = page;
        this.enabled = enabled;
    }
    
    @Override
    public void run() {
        page.submitButton.setEnabled(enabled);
    }
};
