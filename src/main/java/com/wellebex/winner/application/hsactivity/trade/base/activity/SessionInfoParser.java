/*
 * Splits an "&"-separated string into six public fields in a fixed order: account, account type,
 * trade type, market code, branch code and session token.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

public class SessionInfoParser {
    final LoginActivity loginActivity;

    public SessionInfoParser(LoginActivity activity) {
        this.loginActivity = activity;
    }

    public String account;
    public String accountType;
    public String tradeType;
    public String marketCode;
    public String branchCode;
    public String sessionToken;

    public void parse(String input) {
        if (input != null) {
            String[] parts = input.split("&");
            // Null input or fewer than six parts leaves every field as it was, and parts past the
            // sixth are ignored. Since split drops trailing empty strings, "a&b&c&d&e&" yields
            // five parts and changes nothing.
            if (parts.length >= 6) {
                this.account = parts[0];
                this.accountType = parts[1];
                this.tradeType = parts[2];
                this.marketCode = parts[3];
                this.branchCode = parts[4];
                this.sessionToken = parts[5];
            }
        }
    }
}
