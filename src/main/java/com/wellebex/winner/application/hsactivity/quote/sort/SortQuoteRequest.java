/*
 * Sends a sort request for an explicit list of codes and an id, without the parent's account-cache
 * lookup or ResultSet path. The constructor only stores the parent fields and starts auto-refresh,
 * so sortKey stays 0 and sortKeys stays null until initExtendedParams supplies them. Each call to
 * sendRequest then sends a CodeSortPacket built from the stored fields, unless a callback is set.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.os.Handler;

import com.wellebex.common.model.MarketHelper;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.factory.PacketFactory;
import com.wellebex.common.net.quote.packet.sort.CodeSortPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.NetworkSender;

import java.util.ArrayList;
import java.util.List;

public class SortQuoteRequest extends BaseSortRequest {

    /**
     * Sent as the packet's account id.
     */
    private long sortKey;

    /**
     * Codes to sort, sent as the packet's code list.
     */
    private List<Short> sortKeys;

    public SortQuoteRequest(int marketType, short sortColumn, short orderType,
                            int sessionId, byte entrustSort, byte[] sTimeByte,
                            ArrayList<StockItem> stockItems, Handler handler, short funcId) {
        super(marketType, sortColumn, orderType, sessionId, entrustSort, sTimeByte, stockItems, handler, funcId);
    }

    @Override
    public void sendRequest() {
        if (callback != null) {
            callback.run();
        } else {
            // The market id is derived from sessionId, as in the parent's account-record path;
            // filterItems and cacheKey are stored but not used here.
            int markId = MarketHelper.getMarketId(sessionId);
            CodeSortPacket reqBean = new CodeSortPacket();
            reqBean.setAccountId(sortKey);
            reqBean.setCodes(sortKeys);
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
        }
    }

    /**
     * Replaces every query field in one call, including sortKey and sortKeys, then rereads the
     * refresh interval and starts auto-refresh with it. The sortKeys list reference is stored as
     * given, not copied.
     */
    public void initExtendedParams(int marketType, short sortColumn, short orderType,
                                   int sessionId, byte entrustSort, byte[] sTimeByte,
                                   ArrayList<StockItem> stockItems, Handler handler, short funcId, String accountKey,
                                   long sortKey, List<Short> sortKeys) {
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
        this.sortKey = sortKey;
        this.sortKeys = sortKeys;
        try {
            refreshTime = AppCore.getInstance().getConfigManager().getInt("refresh_time");
        } catch (Exception e) {
            refreshTime = 5000;
        }
        startAutoRefresh(refreshTime);
    }
}
