/*
 * Posted by DetailResponseHandler once the 7413 reply is parsed; fills the quote view with the
 * stored detail result.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

class DetailQueryRunnable implements Runnable {
    
    final DetailResponseHandler handler;
    
    DetailQueryRunnable(DetailResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.quoteView.setQuote(handler.activity.detailResult);
    }
}
