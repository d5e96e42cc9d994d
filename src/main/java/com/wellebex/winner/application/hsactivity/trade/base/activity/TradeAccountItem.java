package com.wellebex.winner.application.hsactivity.trade.base.activity;

/**
 * A trade account of the switch list: its account, account type code and type name, whether its
 * session is logged in, the name it was saved with and whether it is ticked.  toString is the row's
 * text.
 */
public class TradeAccountItem {
    private String account;
    private String accountType;
    private String typeName;
    private boolean loggedIn;
    private String accountName;
    private boolean checked;

    public TradeAccountItem(String account, String accountType, String typeName, boolean loggedIn) {
        this.account = account;
        this.accountType = accountType;
        this.typeName = typeName;
        this.loggedIn = loggedIn;
    }

    public String getAccount() {
        return this.account;
    }

    /** The account type code, which is the trade type of its session. */
    public String getAccountType() {
        return this.accountType;
    }

    public String getTradeType() {
        return this.accountType;
    }

    /** The type's name, as the account list shows it. */
    public String getType() {
        return this.typeName;
    }

    public String getContent() {
        return this.account;
    }

    /** A session is open for it: a session's own row, or a saved account's row ticked as logged in. */
    public boolean isLoggedIn() {
        return this.loggedIn || this.checked;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public String toString() {
        return this.typeName + "  " + this.account + (isLoggedIn() ? "  (已登录)" : "");
    }
}
