package com.wellebex.winner.application.hsactivity.trade.base.activity;

/**
 * A login safety method (picture code, communication password, dynamic token, SMS code): its name
 * for the spinner and the code the login request sends.
 */
public class SafetyTypeItem extends AccountItem {
    public SafetyTypeItem(LoginActivity activity, String name, String codeVal) {
        super(activity, name, codeVal);
    }
}
