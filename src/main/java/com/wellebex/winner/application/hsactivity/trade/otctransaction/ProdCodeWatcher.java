/*
 * Watches the product code input: a code long enough triggers a product query, and anything
 * shorter wipes the fields that an earlier query may have filled.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import com.wellebex.winner.application.hsactivity.base.callback.InputWatcher;

class ProdCodeWatcher implements InputWatcher {
    final TranOTCBaseSellActivity activity;

    ProdCodeWatcher(TranOTCBaseSellActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s) {
        // The threshold is six characters: "abcde" clears the name, price, quantity, account name
        // and phone fields and resets prefilled, while "abcdef" calls queryProduct.
        if (s.toString().length() >= 6) {
            activity.queryProduct();
        } else {
            activity.prefilled = false;
            activity.nameLabel.setText("");
            activity.priceInput.setText("");
            activity.quantityInput.setText("");
            activity.accountNameInput.setText("");
            activity.phoneInput.setText("");
        }
    }
}
