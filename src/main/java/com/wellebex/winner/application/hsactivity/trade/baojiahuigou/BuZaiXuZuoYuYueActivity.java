/*
 * Entrust query screen that loads its rows with TradeRequests.requestReservationQuery instead of
 * the base request, with row operations turned on.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;

import com.wellebex.winner.network.TradeRequests;

import java.util.HashMap;
import java.util.Map;

public class BuZaiXuZuoYuYueActivity extends TDEntrustQueryActivity {
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        // These are assigned after super.onWellebexCreate, so the base setup does not see them;
        // they affect only later calls.
        functionId = 7727;
        operationEnabled = true;
        activityId = "1-21-11-16";
        // Maps key 3 to getEntrustTypeName(), "预约", for the operation map.
        Map<Integer, String> filter = new HashMap<Integer, String>(4);
        filter.put(3, getEntrustTypeName());
        super.setOperationMap(filter);
    }

    @Override
    protected boolean requestData() {
        TradeRequests.requestReservationQuery(resultHandler);
        return true;
    }

    @Override
    public String getEntrustTypeName() {
        return "预约";
    }
}
