/*
 * StockItem that also carries a string tag. Two instances are equal only when StockItem equality
 * holds and their tags are equal.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import com.wellebex.sdk.model.StockItem;

public class TaggedStockCode extends StockItem {

    private String tag;

    public TaggedStockCode(String Code, int Type, String tag) {
        super(Code, Type);
        this.tag = tag;
    }

    @Override
    public boolean equals(Object obj) {
        if (super.equals(obj)) {
            TaggedStockCode other = (TaggedStockCode) obj;
            return tag.equals(other.tag);
        } else {
            return false;
        }
    }

    public String getTag() {
        return tag;
    }

}
