package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * 展期调整 (1-21-11-5): the day's repurchase orders, as 当日委托 lists them, offering only the
 * operations that adjust the extension: continue and change continue.
 */
public class ZhanQiTiaoZhengActivity extends TDEntrustQueryActivity {

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        operationEnabled = true;
        activityId = "1-21-11-5";
        Map<Integer, String> filter = new HashMap<Integer, String>(4);
        filter.put(1, "续约");
        filter.put(2, "变更续约");
        super.setOperationMap(filter);
    }
}
