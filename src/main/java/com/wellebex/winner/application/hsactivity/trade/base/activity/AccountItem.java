/*
 * Pairs an account's display name with its code and keeps the owning login activity; toString
 * returns the display name, so an adapter showing these items lists the names.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

public class AccountItem {
    final LoginActivity loginActivity;
    private String displayName;
    private String code;

    public AccountItem(LoginActivity activity, String name, String codeVal) {
        this.loginActivity = activity;
        this.displayName = name;
        this.code = codeVal;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.displayName;
    }
}
