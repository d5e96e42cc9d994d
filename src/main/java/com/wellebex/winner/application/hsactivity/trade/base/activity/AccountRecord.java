package com.wellebex.winner.application.hsactivity.trade.base.activity;

/**
 * A saved account (account, type code, type name, ticked, and the extra saved with it), or a
 * cached board of codes (its id, codes and record count) that the quote lists sort by.
 */
public class AccountRecord {
    private String account;
    private String type;
    private String typeName;
    private boolean checked;
    private String extra;
    private int accountId;
    private java.util.List<Short> codes;
    private int status;

    public AccountRecord(String account, String type, String typeName, boolean checked) {
        this.account = account;
        this.type = type;
        this.typeName = typeName;
        this.checked = checked;
    }

    public AccountRecord(int accountId, java.util.List<Short> codes, int status) {
        this.accountId = accountId;
        this.codes = codes;
        this.status = status;
    }

    public String getAccount() {
        return this.account;
    }

    public String getType() {
        return this.type;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getAccountId() {
        return this.accountId;
    }

    public java.util.List<Short> getCodes() {
        return this.codes;
    }

    /** The board's record count. */
    public int getStatus() {
        return this.status;
    }
}
