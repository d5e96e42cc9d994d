package com.wellebex.winner.trade.views.listview;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * A title list row built from a reply record: its cells in column order (addCell fills column 1
 * left, column 1 right, column 2 left, ...; setFirstItem .. setFourthItem set the columns' upper
 * cells), its date, the redeem and withdraw stamps, the record's keys (business flag, exchange,
 * account, order number) and the row's menu.
 */
public class ListRow implements TradeItem {

	protected final ItemText[] cells = new ItemText[8];
	private int cellCount;
	private String date;
	private Drawable[] stamps = new Drawable[3];
	private String[] multiTexts = new String[3];
	private List<MenuItem> menuItems;
	private String businessFlag;
	private String exchangeType;
	private String stockAccount;
	private String entrustNo;

	/** Puts a cell in the next free place; past eight cells it is dropped. */
	public void addCell(ItemText cell) {
		if (cellCount < cells.length) {
			cells[cellCount++] = cell;
		}
	}

	public void setFirstItem(ItemText cell) {
		cells[0] = cell;
	}

	public void setSecondItem(ItemText cell) {
		cells[2] = cell;
	}

	public void setThirdItem(ItemText cell) {
		cells[4] = cell;
	}

	public void setFourthItem(ItemText cell) {
		cells[6] = cell;
	}

	@Override
	public ItemText getCell1Left() {
		return cells[0];
	}

	@Override
	public ItemText getCell1Right() {
		return cells[1];
	}

	@Override
	public ItemText getCell2Left() {
		return cells[2];
	}

	@Override
	public ItemText getCell2Right() {
		return cells[3];
	}

	@Override
	public ItemText getCell3Left() {
		return cells[4];
	}

	@Override
	public ItemText getCell3Right() {
		return cells[5];
	}

	@Override
	public ItemText getCell4Left() {
		return cells[6];
	}

	@Override
	public ItemText getCell4Right() {
		return cells[7];
	}

	@Override
	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	/** The redeem action: the second stamp (multi_tv1, a sub click's field 0). */
	public void setRedeemIcon(Drawable icon) {
		stamps[1] = icon;
	}

	public void setRedeemLabel(String label) {
		multiTexts[1] = label;
	}

	/** The cancel action: the third stamp (withdrawals, a sub click's field 1). */
	public void setWithdrawIcon(Drawable icon) {
		stamps[2] = icon;
	}

	public void setWithdrawLabel(String label) {
		multiTexts[2] = label;
	}

	@Override
	public Drawable getStamp1() {
		return stamps[0];
	}

	@Override
	public Drawable getStamp2() {
		return stamps[1];
	}

	@Override
	public Drawable getStamp3() {
		return stamps[2];
	}

	@Override
	public String getMultiText1() {
		return multiTexts[0];
	}

	@Override
	public String getMultiText2() {
		return multiTexts[1];
	}

	@Override
	public String getMultiText3() {
		return multiTexts[2];
	}

	@Override
	public List<MenuItem> getMenuItems() {
		return menuItems;
	}

	public void setMenuItems(List<MenuItem> menuItems) {
		this.menuItems = menuItems;
	}

	public String getBusinessFlag() {
		return businessFlag;
	}

	public void setBusinessFlag(String businessFlag) {
		this.businessFlag = businessFlag;
	}

	public String getExchangeType() {
		return exchangeType;
	}

	public void setExchangeType(String exchangeType) {
		this.exchangeType = exchangeType;
	}

	public String getStockAccount() {
		return stockAccount;
	}

	public void setStockAccount(String stockAccount) {
		this.stockAccount = stockAccount;
	}

	public String getEntrustNo() {
		return entrustNo;
	}

	public void setEntrustNo(String entrustNo) {
		this.entrustNo = entrustNo;
	}
}
