/*
 * Callback interface receiving a page-scroll event as an int, a float and a boolean.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

public interface PageScrollListener {
    void onPageScrolled(int i, float f, boolean z);
}
