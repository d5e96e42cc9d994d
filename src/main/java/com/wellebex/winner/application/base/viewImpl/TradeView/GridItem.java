/*
 * Holds the jump target, title and trade type of one extra-grid entry until BaseItemClickListener
 * turns it into a button.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

class GridItem {
    public String jumpId;
    public String title;
    public int tradeType = 0;
    /**
     * The constructor does not set this, so it stays 0.
     */
    public int index;

    final TradeGridBaseView owner;

    public GridItem(TradeGridBaseView aThis, String jumpId, String title, int tradeType) {
        this.owner = aThis;
        this.jumpId = jumpId;
        this.title = title;
        this.tradeType = tradeType;
    }
}
