package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Context;

/**
 * A login safety method (picture code, communication password, dynamic token, SMS code): its name
 * for the spinner and the code the login request sends.
 */
public class SafetyTypeItem {
    final Context context;
    private String displayName;
    private String code;

    public SafetyTypeItem(Context context, String name, String codeVal) {
        this.context = context;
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
