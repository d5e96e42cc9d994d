package com.wellebex.winner.application.hsactivity.quote.stockblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StockBlockActivityTest {
	@Test
	public void theRelatedSectorsListTheSectorsHoldingTheStock() throws Exception {
		StandinSession session = new StandinSession(1);
		try {
			// The detail's 更多 → 关联板块 for 浦发银行, a member of 银行板块 and 上海板块.
			Activity from = StandinSession.openMain(session.server);
			ActivityNavigator.openStockBlock(from, new StockInfo("600000", 0x1101, "浦发银行"));
			StockBlockActivity block = Robolectric.buildActivity(StockBlockActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
			assertEquals("关联板块", ((TextView) block.findViewById(R.id.title_text)).getText().toString());
			StandinSession.await(() -> StandinSession.texts(block.findViewById(R.id.base_h_list), "|").contains("上海板块"));
			// Each value under its header: 上海板块 +1.00%, its riser 贵州茅台 +2.0%, its faller 浦发银行.
			String rows = StandinSession.texts(block.findViewById(R.id.base_h_list), "|");
			assertTrue(rows, rows.contains("|银行板块\n|0.00%|") && rows.contains("|上海板块\n|1.00%|贵州茅台\n600519|2.0%|浦发银行\n600000|0.0%|"));
			// A sector tapped lists its members (板块详情), each row through 换手 (of its shares in issue), 市盈 and 市净率 (no per-share figures: --).
			ListView list = block.blockList.getListView();
			int row = list.getPositionForView(StandinSession.find(list, "上海板块\n"));
			list.performItemClick(null, row, list.getItemIdAtPosition(row));
			View members = Robolectric.buildActivity(StockBlockDetailActivity.class, shadowOf(block).getNextStartedActivity()).setup().get().findViewById(R.id.base_h_list);
			StandinSession.await(() -> StandinSession.texts(members, "|").contains("600519|1530.00|30.00|2.00%|1500.00|100.00|152550.00|1535.00|1510.00|1.67%|0.00|0.00%|--|--|"));
		} finally {
			session.close();
		}
	}
}
