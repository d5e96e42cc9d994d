/*
 * Callback for scroll position changes that receives the new and old left and top offsets.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

public interface OnScrollChangedListener{
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
