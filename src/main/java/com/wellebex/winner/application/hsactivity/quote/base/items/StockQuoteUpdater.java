/*
 * Turns a code-query reply into the stock to trade and starts the trade call that matches the
 * view's isShenHkTong channel. Only function id 217 replies are read: one row replaces the view's
 * stock outright, while several rows are scanned for ShHk and SzHk listings. owner is the handler
 * holding the reply, and owner.owner is the view whose stock it rewrites.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.protocol.body.data.query.ResponseReader;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;

class StockQuoteUpdater implements Runnable {
	@Override
	public void run() {
		int type = owner.response.getFunctionId();
		if (type == 217) {
			ResponseReader reader = new ResponseReader(owner.response.getBody());
			// With one row the channel alone picks openHkMainTrade or openShenHkTrade, and that
			// method then checks the code type.
			if (reader.getRowCount() == 1) {
				owner.owner.stock = new StockInfo();
				owner.owner.stock.setStockItem(new StockItem(reader.getCode(), reader.getCodeType()));
				owner.owner.stock.setName(reader.getName());
				if (!owner.owner.isShenHkTong) {
					owner.owner.openHkMainTrade();
					return;
				}
				if (owner.owner.isShenHkTong) {
					owner.owner.openShenHkTrade();
					return;
				}
			} else {
				StockInfo stockSZ = null;
				StockInfo stockSH = null;
				boolean isShow = false;
				boolean isShowSH = false;
				boolean otherShow = false;
				// The last row of each connect type wins; for example, rows ShHk, SzHk, ShHk leave
				// stockSH from the third row. Any non-SzHk row sets otherShow.
				while (reader.next()) {
					if (StringUtils.isShHkConnect(reader.getCodeType())) {
						stockSH = new StockInfo();
						stockSH.setStockItem(new StockItem(reader.getCode(), reader.getCodeType()));
						stockSH.setName(reader.getName());
						isShowSH = true;
					}
					if (StringUtils.isSzHkConnect(reader.getCodeType())) {
						stockSZ = new StockInfo();
						stockSZ.setStockItem(new StockItem(reader.getCode(), reader.getCodeType()));
						stockSZ.setName(reader.getName());
						isShow = true;
					} else {
						otherShow = true;
					}
				}
				// Without a row for the chosen channel, the stock is left unchanged and only a
				// toast shows.
				if (!owner.owner.isShenHkTong) {
					if (isShowSH) {
						owner.owner.stock = stockSH;
						owner.owner.openHkMainTrade();
					} else {
						StringUtils.showToast("\u6b64\u4ee3\u7801\u4e0d\u5141\u8bb8\u505a\u6caa\u6e2f\u901a\u4e1a\u52a1");
					}
				} else if (owner.owner.isShenHkTong) {
					if (isShow) {
						owner.owner.stock = stockSZ;
						owner.owner.openShenHkTrade();
					} else {
						StringUtils.showToast("\u6b64\u4ee3\u7801\u4e0d\u5141\u8bb8\u505a\u6df1\u6e2f\u901a\u4e1a\u52a1");
					}
				} else {
					if (otherShow) {
						StringUtils.showToast("\u4e0d\u652f\u6301\u6e2f\u80a1\u4e3b\u677f\u4ea4\u6613");
					}
				}
			}
		}
	}

	final BottomMenuHandler owner;

	StockQuoteUpdater(BottomMenuHandler owner) {
		this.owner = owner;
	}
}
