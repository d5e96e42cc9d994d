package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.model.AccountBranch;
import com.wellebex.winner.navigation.StringUtils;

/**
 * A saved account (account, type code, type name, ticked, and the extra saved with it), or a
 * cached board of codes (its id, codes and record count) that the quote lists sort by. It is an
 * TradeAccountItem, as the saved-accounts list's adapter takes its rows; getType here is the code.
 */
public class AccountRecord extends TradeAccountItem {
    private String type;
    private String typeName;
    private String extra;
    private int accountId;
    private java.util.List<Short> codes;
    private int status;

    public AccountRecord(String account, String type, String typeName, boolean checked) {
        super(account, type, typeName, false);
        this.type = type;
        // A saved account's trade type by its label (普通交易), as 账号管理 shows it; a blank record stays blank.
        this.typeName = StringUtils.isEmpty(type) ? typeName : AccountBranch.getTypeLabel(StringUtils.parseInt(type, 0));
        setChecked(checked);
    }

    public AccountRecord(int accountId, java.util.List<Short> codes, int status) {
        super(null, null, null, false);
        this.accountId = accountId;
        this.codes = codes;
        this.status = status;
    }

    public String getType() {
        return this.type;
    }

    public String getTypeName() {
        return this.typeName;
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
