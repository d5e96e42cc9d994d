/*
 * Builds and sends a periodically refreshed sort request for a market, a session, and a sort
 * column and order, with results delivered to a Handler. Each constructor and initParams store the
 * query fields, read the refresh interval from the config and start auto-refresh. sendRequest
 * turns the stored fields into a packet by one of three paths. A set callback replaces the send.
 * An account record found under cacheKey yields a code-list sort packet. Otherwise a ResultSet
 * body carries the market, the filters and functionId.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.os.Handler;

import com.wellebex.common.model.MarketHelper;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.factory.PacketFactory;
import com.wellebex.common.net.quote.packet.account.AccountRecordCache;
import com.wellebex.winner.application.hsactivity.trade.base.activity.AccountRecord;
import com.wellebex.common.net.quote.packet.sort.CodeSortPacket;
import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.common.net.quote.request.AutoRefreshRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.NetworkSender;

import java.util.ArrayList;
import java.util.Map;

public class BaseSortRequest extends AutoRefreshRequest {
	protected int marketType;
	protected short sortColumn;
	protected short sortOrder;
	protected byte[] extraParams;
	protected int sessionId;
	protected byte sortMode;
	protected Handler  resultHandler; 	//结果接受hanlder
	protected short  requestCode;
	/**
	 * Several items to filter on, set by the list constructor and initParams; the single-item
	 * constructor sets filterItem instead, and sendRequest adds whichever is non-null.
	 */
	protected ArrayList<StockItem> filterItems;
	/**
	 * Key into AccountRecordCache; only initParams sets it, so an object built by a constructor
	 * alone looks up null.
	 */
	protected String cacheKey;
    /**
     * When non-null, sendRequest runs it instead of sending anything; nothing in this class
     * assigns it.
     */
    protected  Runnable  callback;          //回调
    protected StockItem filterItem;
    /**
     * Sent as the ResultSet function id; the keyFunctionId constructor overrides this default.
     */
    protected int functionId = 5009;
	/**
	 * Interval handed to startAutoRefresh; it is replaced by the "refresh_time" config value when
	 * that read succeeds.
	 */
	protected int refreshTime = 5000;
	
	public BaseSortRequest(int marketType, short sortColumn, short orderType,
			int sessionId, byte entrustSort, byte[] sTimeByte,
			StockItem stockItem, Handler handler, short funcId) {
		super();
		this.marketType = marketType;
		this.sortColumn = sortColumn;
		this.sortOrder = orderType;
		this.sessionId = sessionId;
		this.sortMode = entrustSort;
		this.extraParams = sTimeByte;
		this.resultHandler = handler;
		this.requestCode = funcId;
		this.filterItem   = stockItem;
		// Any exception thrown while reading the setting falls back to 5000, the same as the field
		// default.
		try {
			refreshTime = AppCore
					.getInstance().getConfigManager().getInt("refresh_time");
		} catch (Exception e) {
			refreshTime = 5 * 1000;
		}
		startAutoRefresh(refreshTime);
	}

    public BaseSortRequest(int marketType, short sortColumn, short orderType,
                           int sessionId, byte entrustSort, byte[] sTimeByte,
                           StockItem stockItem, Handler handler, short funcId, int keyFunctionId) {
        this(marketType, sortColumn, orderType, sessionId, entrustSort, sTimeByte,
                stockItem, handler, funcId);
        // Runs after the delegated constructor has already started auto-refresh, replacing the
        // default 5009 used on the ResultSet path.
        functionId = keyFunctionId;

    }
	public BaseSortRequest(int marketType, short sortColumn, short orderType,
			int sessionId, byte entrustSort, byte[] sTimeByte,
			ArrayList<StockItem> stockItems, Handler handler, short funcId) {
		super();
		this.marketType = marketType;
		this.sortColumn = sortColumn;
		this.sortOrder = orderType;
		this.extraParams = sTimeByte;
		this.sessionId = sessionId;
		this.sortMode = entrustSort;
		this.resultHandler = handler;
		this.requestCode = funcId;
		this.filterItems = stockItems;
		try {
			refreshTime = AppCore
					.getInstance().getConfigManager().getInt("refresh_time");
		} catch (Exception e) {
			refreshTime = 5 * 1000;
		}
		startAutoRefresh(refreshTime);
	}


	@Override
	public void sendRequest() {
        // A set callback takes over completely, so no packet is built on this call.
        if (callback!=null) {
            callback.run();
        }else {

            // 缓存中有对应账户记录时按其代码列表请求排序
            Map<String, AccountRecord> map = AccountRecordCache.getRecords();
            if (map != null) {
                AccountRecord accountRecord = map.get(cacheKey);
                if (accountRecord != null) {
                    // The code-list packet takes a market id derived from sessionId rather than
                    // marketType.
                    int markId = MarketHelper.getMarketId(sessionId);
                    CodeSortPacket reqBean = new CodeSortPacket();
                    reqBean.setAccountId(accountRecord.getAccountId());
                    reqBean.setCodes(accountRecord.getCodes());
                    reqBean.setSortColumn(sortColumn);
                    reqBean.setSortOrder(sortOrder);
                    reqBean.setMarketId(markId);
                    reqBean.setSortMode(sortMode);
                    reqBean.setPushType((byte) 1);
                    if (extraParams != null) {
                        reqBean.setExtraParams(extraParams);
                    }
                    Packet packet = PacketFactory.create();
                    packet.setBody(reqBean);
                    packet.setRequestCode(requestCode);
                    NetworkSender.send(packet, resultHandler);
                    // Returning here skips the ResultSet request, so only one packet goes out per
                    // call.
                    return;
                }
            }

            ResultSet sortBean = new ResultSet();
            sortBean.setMarketType(marketType);
            sortBean.setSortColumn(sortColumn);
            sortBean.setSortOrder(sortOrder);
            sortBean.setSessionId(sessionId);
            sortBean.setSortMode(sortMode);
            if (extraParams != null) {
                sortBean.setExtraParams(extraParams);
            }
            if (filterItems != null) {
                sortBean.setFilterItems(filterItems);
                sortBean.setSortOrder(sortOrder);
            }
            if (filterItem != null) {
                sortBean.setFilterItem(filterItem);
            }
            // functionId is only part of the ResultSet body; the account-record packet above does
            // not carry it.
            sortBean.setFunctionId(functionId);
            Packet packet = PacketFactory.create();
            packet.setBody(sortBean);
            packet.setRequestCode(requestCode);
            NetworkSender.send(packet, resultHandler);
        }
	}

	/**
	 * Changes only the column and the request code; the new values take effect on the next
	 * sendRequest, and refresh is not restarted.
	 */
	public void setSortParams(int sortColumn, int functionid) {
		this.sortColumn = (short) sortColumn;
		this.requestCode = (short) functionid;
	}

    /**
     * Reuses an existing object for a new query. It also sets cacheKey, so that sendRequest can
     * try the account-record path, then starts auto-refresh again with a freshly read interval.
     * Fields not passed, such as filterItem and functionId, keep their old values.
     */
    public void initParams(int marketType, short sortColumn, short orderType,
                                int sessionId, byte entrustSort, byte[] sTimeByte,
                                ArrayList<StockItem> stockItems, Handler handler, short funcId , String accountKey) {
        this.marketType = marketType;
        this.sortColumn = sortColumn;
        this.sortOrder = orderType;
        this.extraParams = sTimeByte;
        this.sessionId = sessionId;
        this.sortMode = entrustSort;
        this.resultHandler = handler;
        this.requestCode = funcId;
        this.filterItems = stockItems;
        this.cacheKey = accountKey;
        try {
            refreshTime = AppCore
                    .getInstance().getConfigManager().getInt("refresh_time");
        } catch (Exception e) {
            refreshTime = 5 * 1000;
        }
        startAutoRefresh(refreshTime);

    }
}
