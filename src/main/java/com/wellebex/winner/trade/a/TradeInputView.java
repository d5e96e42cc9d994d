package com.wellebex.winner.trade.a;

import com.wellebex.winner.application.hsactivity.trade.base.view.BaseInputView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.trade.views.EntrustCallback;

/**
 * Contract for trade entry forms. It restates the BaseInputView members and adds access to single
 * fields.
 */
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
     * Sets a field by name; setFieldValue below addresses a field by int index instead.
     */
    public void putFieldValue(String field, String value);

    public void setFieldValue(int field, String value);

    /**
     * The callback is told when a field's value changes.
     */
    public void setOnFieldChangeListener(EntrustCallback fieldChangeListener);
    
    /**
     * Takes the same int field index as setFieldValue.
     */
    public void setSelection(int fieldInd);
    
    @Override
    public void setSoftKeyBoard(MySoftKeyBoard boardController);

    public void setHint(String hint);
    
    public void setDefaultValue(String defaultValue);
    
    public String getContent();
}
