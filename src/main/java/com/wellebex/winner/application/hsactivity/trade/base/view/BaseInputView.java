/*
 * Declares the calls a trade screen makes on its order form. Getters return field text as strings,
 * the check methods and validateInput return a pass or fail, and setters push values in. Some
 * methods are async or callback counterparts of others, such as setPriceAsync and onPriceReceived,
 * or onEntrustDataLoaded.
 */
package com.wellebex.winner.application.hsactivity.trade.base.view;

import com.wellebex.winner.application.hsactivity.trade.items.EntrustData;
import com.wellebex.winner.application.items.MySoftKeyBoard;

/**
 * An order form: the stock (code, name, exchange, account), the price and the amount, their
 * checks, and what the form shows beside them (the amount available, the order summary).
 */
public interface BaseInputView {
    String getCode();

    void setCode(String code);

    void setCodeFocus(boolean focusCode);

    boolean checkCode();

    void setStockCode(String stockCode);

    boolean checkPrice();

    void setDirection(String direction);

    String getPrice();

    void setPrice(String price);

    String getVolume();

    void setVolume(String volume);

    boolean checkVolume();

    void setBalance(String balance);

    String getKey();

    void setKey(String key);

    String getStockName();

    String getExchangeType();

    String getStockAccount();

    String getEntrustProp();

    void setSoftKeyBoard(MySoftKeyBoard boardController);

    void onEntrustDataLoaded(EntrustData data);

    String getCurrentCode();

    void setEntrustMode(int mode);

    /**
     * Takes the lot size as a number together with a label to show with it.
     */
    void setLotSize(int lotSize, String label);

    void registerSoftKeyBoard(MySoftKeyBoard softKeyboard);

    /**
     * The flag picks between a full reset and a lighter one.
     */
    void reset(boolean fullreset);

    String buildSummary();

    void setEnableAmount(String amount);

    void setPendingCode(String pendingCode);

    /**
     * Whether the price field is shown and whether it is enabled are asked separately.
     */
    boolean isPriceShown();

    boolean isPriceEnabled();

    void setPriceAsync(String price);

    void onPriceReceived(String text);

    String getExtraInfo();

    void setEnableLabel(String label);

    String getAccount();

    boolean validateInput();

    void setPendingAccountNo(String accountNo);

    String getAmount();
}
