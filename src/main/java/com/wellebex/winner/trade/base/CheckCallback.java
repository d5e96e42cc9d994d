/*
 * Two outcomes of an appropriateness check reported to the caller: verified, or no check needed.
 */
package com.wellebex.winner.trade.base;

public interface CheckCallback {
    void onVerified();

    void onNotRequired();
}
