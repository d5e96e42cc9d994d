/*
 * Maps trade entry id strings to the objects behind each trade screen: trade tabs, query data
 * sources and withdraw data sources. Each method checks exact ids in a fixed order and falls back
 * to a default, except createWithdraw, which returns null for an unknown id. Several ids, such as
 * "1-21-58-31", appear in both createQueryPage and createWithdraw, pairing a query source with its
 * withdraw source.
 */
package com.wellebex.winner.navigation;

import android.text.TextUtils;

import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankFundQuery;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankOrderCancel;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcTradePage;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.view.OtcTradeView;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginQueryPage;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginWithdrawPage;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.ShHkQueryPage;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.ShHkWithdrawPage;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHEntrustCancelBus;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHEntrustQueryBus;
import com.wellebex.winner.trade.page.TradePage;
import com.wellebex.winner.trade.bus.hugangtong.HKCancelEntrustPage;
import com.wellebex.winner.trade.bus.hugangtong.HKQueryRequestBuilder;
import com.wellebex.winner.trade.bus.hugangtong.HKTabPageFactory;
import com.wellebex.winner.trade.bus.shengangtong.SHQueryRequest;
import com.wellebex.winner.trade.bus.shengangtong.SHTradeTabFactory;
import com.wellebex.winner.trade.bus.shengangtong.SHWithdrawBusiness;
import com.wellebex.winner.trade.bus.stock.StockQueryItemLoader;
import com.wellebex.winner.trade.bus.stock.StockWithdrawHelper;
import com.wellebex.winner.trade.bus.stock.TradeStockTabProvider;
import com.wellebex.winner.trade.query.QueryPage;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.query.withdraw.WithdrawDataSource;

/**
 * 交易模块工厂 仅仅根据不同的交易id 创建交易模块的入口对象
 */
public class TradeFactory {

	/**
	 * 创建查询模块
	 */
	public static QueryPage createQuery(String entryID) {
		// The id only decides between null and a loader; any non-null id builds a
		// StockQueryItemLoader with it.
		return (null == entryID) ? null : new StockQueryItemLoader(entryID);
	}

	/**
	 * 创建交易模块
	 */
	public static TradePage createTrade(String entryID) {
		// entryID must not be null, because equals is called on it and null throws
		// NullPointerException; unknown ids get TradeStockTabProvider.
		if (entryID.equals("1-21-39")) {
			return new HKTabPageFactory();
		} else if (entryID.equals("1-21-58")) {
			return new SHTradeTabFactory();
		} else if (entryID.equals("1-21-21-5")) {
			// "1-21-21-5" and "1-21-21-5-7" differ only by a suffix, but equals is exact, so the
			// order of these checks doesn't matter.
			return new OtcTradeView();
		} else if (entryID.equals("1-21-21-5-7")) {
			return new OtcTradePage();
		} else {
			return new TradeStockTabProvider();
		}
	}

	/**
	 * 创建交易查询模块
	 */
	public static TradeQueryDataSource createQueryPage(String entryId) {

		// Null or empty ids take the no-argument controller; an unknown id is passed to the
		// controller's constructor at the end.
		if (TextUtils.isEmpty(entryId)) {
			return new TradeQueryController();
		}
		if (entryId.equals("1-21-39-3")) {
			return new HKQueryRequestBuilder();
		} else if (entryId.equals("1-21-58-3")) {
			return new SHQueryRequest();
		} else if (entryId.equals("1-21-58-31")) {
			return new ShHkQueryPage();
		} else if (entryId.equals("1-21-58-32")) {
			return new SHEntrustQueryBus();
		} else if (entryId.equals("1-21-9-4-3")) {
			return new MarginQueryPage();
		} else if (entryId.equals("1-21-21-3-9")) {
			return new BankFundQuery();
		}
		return new TradeQueryController(entryId);

	}

	/**
	 * 创建交易撤单模块
	 */
	public static WithdrawDataSource createWithdraw(String entryId) {
		// The same null rule as createTrade applies. Callers must handle null for unlisted ids,
		// e.g. "1-21-4-5" gives StockWithdrawHelper but "1-21-4-6" gives null.
		if (entryId.equals("1-21-4-5")) {
			return new StockWithdrawHelper();
		} else if (entryId.equals("1-21-39-3")) {
			return new HKCancelEntrustPage();
		} else if (entryId.equals("1-21-58-3")) {
			return new SHWithdrawBusiness();
		} else if (entryId.equals("1-21-58-31")) {
			return new ShHkWithdrawPage();
		} else if (entryId.equals("1-21-58-32")) {
			return new SHEntrustCancelBus();
		} else if (entryId.equals("1-21-9-4-3")) {
			return new MarginWithdrawPage();
		} else if (entryId.equals("1-21-21-3-9")) {
			return new BankOrderCancel();
		} 
		return null;

	}

}
