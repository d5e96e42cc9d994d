/*
 * Contract for the order-entry form views of the trade pages, building on BaseInputView. It
 * repeats the base getters, setters and checks for code, price, volume, balance, key and account
 * fields. It adds field access by name or by index, hints, a default value, a change callback and
 * a soft keyboard. It also covers stock and fund codes, entrust price and amount, market,
 * shareholder account, seat, available amounts and their labels, validation and clearing.
 */
package com.wellebex.winner.trade.a;

import com.wellebex.winner.application.hsactivity.trade.base.view.BaseInputView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.trade.views.EntrustCallback;

public interface TradeInputView extends BaseInputView {
    @Override
    public String getCode();

    @Override
    public void setCode(String code);

    @Override
    public void setCodeFocus(boolean focusCode);

    @Override
    public boolean checkCode();

    @Override
    public void setStockCode(String stockCode);

    @Override
    public boolean checkPrice();

    @Override
    public void setDirection(String direction);

    @Override
    public String getPrice();

    @Override
    public void setPrice(String price);

    @Override
    public String getVolume();

    @Override
    public void setVolume(String volume);

    @Override
    public boolean checkVolume();

    @Override
    public void setBalance(String balance);

    @Override
    public String getKey();

    @Override
    public void setKey(String key);

    @Override
    public String getStockName();

    @Override
    public String getExchangeType();

    @Override
    public String getStockAccount();

    @Override
    public String getEntrustProp();

    /**
     * Sets a field by its name, while setFieldValue addresses a field by an int; both take the
     * value as a string.
     */
    public void putFieldValue(String field, String value);

    public void setFieldValue(int field, String value);

    /**
     * Takes the same EntrustCallback type as setEntrustCallback, through a separate registration
     * method.
     */
    public void setOnFieldChangeListener(EntrustCallback fieldChangeListener);
    
    public void setSelection(int fieldInd);
    
    @Override
    public void setSoftKeyBoard(MySoftKeyBoard boardController);

    public void setHint(String hint);
    
    public void setDefaultValue(String defaultValue);
    
    public String getContent();

    // The same fields under the names the order pages use.

    public String getStockCode();

    /** The code of a fund form. */
    public String getFundCode();

    public String getEntrustPrice();

    /** The business type of the order: its entrust property. */
    public String getBizType();

    public String getEntrustAmount();

    public String getPriceType();

    public boolean isPriceMode();

    public String getMarket();

    public String getShareholderCode();

    public void setShareholderCode(String account);

    public String getAccountNo();

    public void setStockAccount(String account);

    public void setExchangeType(String exchangeType);

    public String getSeat();

    public String getSeatNo();

    public void setEntrustCallback(EntrustCallback callback);

    public void setAvailableAmount(String amount);

    public String getEnableAmount();

    public void setAvailableText(String text);

    public void setAmountLabel(String label);

    public void setLatestPrice(String price);

    public void setUsedDays(String days);

    /**
     * Takes an int visibility value rather than a boolean.
     */
    public void setUsedDaysVisibility(int visibility);

    public String getConfirmInfo();

    public boolean hasStock();

    public boolean isReady();

    public boolean isAvailable();

    public boolean isStockValid();

    public boolean isInputValid();

    public boolean isValid();

    public boolean validate();

    /**
     * clear and clearStock both take fullreset; how much a partial reset keeps is left to the
     * implementing view.
     */
    public void clear(boolean fullreset);

    public void clearStock(boolean fullreset);

    /** The code type of the stock the form is opened with (its market). */
    public void setCodeType(String codeType);

    /** The soft keyboard that types into the form and scrolls to its fields. */
    public void setScrollHelper(MySoftKeyBoard scrollHelper);
}
