/*
 * Holds what one grid button needs: target jumpId, label, trade type, an index used by the fixed
 * six-entry sections, and an optional title. CheckedToggleListener reads these fields to build the
 * button.
 */
package com.wellebex.winner.application.hsactivity.home.components;

class WidgetEntry {
    public String jumpId;
    public String label;
    public String titleName;
    public int tradeType;
    public int index;
    public String name;
    final ShowWidgetPanel owner;

    /**
     * Leaves index at 0 and titleName null; ShowWidgetPanel sets titleName afterwards where
     * needed.
     */
    public WidgetEntry(ShowWidgetPanel owner, String jumpId, String label, int tradetype){

    	this.owner = owner;
        this.tradeType = 0;
        this.jumpId = jumpId;
        this.label = label;
        this.tradeType = tradetype;
    }

    public WidgetEntry(ShowWidgetPanel owner, String jumpId, String label, int tradetype, int index){

    	this.owner = owner;
        this.tradeType = 0;
        this.jumpId = jumpId;
        this.label = label;
        this.tradeType = tradetype;
        this.index = index;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
    
    public String getName(){
    	return name;
    }
    
}
