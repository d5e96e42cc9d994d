package com.wellebex.winner.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.quote.colligate.WinnersListData;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.network.http.OkHttpUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.WebServer;

@RunWith(RobolectricTestRunner.class)
public class CloudTokenTest {

	@Test
	public void theCloudTokenOpensAStocksDragonTigerList() throws Exception {
		WebServer web = WebServer.start(0);
		try {
			AppCore.getInstance().getConfigManager().setConfig("cloud_server_url", web.getBaseUrl() + "/cloud");
			final CacheManager cache = AppCore.getInstance().getPushManager().getCacheManager();
			cache.requestCloudToken();
			StandinSession.await(() -> cache.getString("cloud_server_token", null) != null);

			Map<String, String> params = new HashMap<String, String>();
			params.put("access_token", cache.getString("cloud_server_token", null));
			params.put("secu_code", "600519.SS");
			final String[] body = new String[1];
			OkHttpUtil.getWithParams(web.getBaseUrl() + "/cloud/info/v3/stock_hero_info", params, new Callback() {
				public void onFailure(Call call, IOException e) {
					body[0] = "";
				}

				public void onResponse(Call call, Response response) throws IOException {
					body[0] = response.body().string();
				}
			});
			StandinSession.await(() -> body[0] != null);
			WinnersListData data = new Gson().fromJson(body[0], WinnersListData.class);
			// Bought 55,000,000 and sold 19,000,000 of a 300,000,000 day.
			assertEquals(36000000, data.data.get(0).net_balance, 0.01);
			assertEquals("12.00%", data.data.get(0).net_rate);
			assertTrue(data.data.get(0).buys.get(0).sales_department_name.equals("机构专用"));
		} finally {
			web.close();
		}
	}
}
