/*
 * Opens the sector view (1-10) through ViewNavigator, as the home's button would. It waits for the
 * sectors sorted by 加权涨跌, with 上海板块 and its leading stock above 广东板块, and checks that the page
 * adds no 账号 button. It then taps the column title to reverse the order. Last it taps the row
 * holding the leader's cell and waits for that sector's stock list, with 贵州茅台 and 浦发银行.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.find;
import static com.wellebex.winner.network.StandinSession.texts;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.titlebar.ViewNavigator;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class RegionViewTest {

	@Test
	public void theSectorsShowTheirLeadersTurnRoundOnTheChangeTitleAndARowListsItsStocks() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			HsMainActivity main = StandinSession.openMain(server);
			final View screen = main.getWindow().getDecorView();
			// As the home's 板块行情 button opens it: the regional sectors, by weighted change, highest first.
			Bundle bundle = new Bundle();
			bundle.putString("market_name", "板块行情");
			bundle.putInt("market_type", 42244);
			ViewNavigator.getInstance().showView("1-10", bundle);
			// A row reads sector name, its change 1.00%, its leading stock with code, and that
			// stock's change 2.0%; 广东板块 at 0.00% must come after it.
			await(() -> texts(screen, "|").matches("(?s).*加权涨跌↓.*上海板块\\s*\\|1.00%\\|贵州茅台\n600519\\|2.0%.*广东板块\\s*\\|0.00%.*"));
			// The page shows no title-bar buttons of its own (账号, the product tabs).
			org.junit.Assert.assertNull(find(ViewNavigator.getInstance().getCurrentView().getView(), "账号"));
			find(screen, "加权涨跌↓").performClick();
			await(() -> texts(screen, "|").matches("(?s).*加权涨跌↑.*广东板块\\s*\\|0.00%.*上海板块\\s*\\|1.00%.*"));
			// A sector's row lists its stocks in place.
			View row = find(screen, "贵州茅台\n600519");
			while (!(row.getParent() instanceof AdapterView)) {
				row = (View) row.getParent();
			}
			AdapterView<?> list = (AdapterView<?>) row.getParent();
			int position = list.getPositionForView(row);
			// Unlike the futures test, the adapter's real item id is passed along with the
			// position.
			list.performItemClick(row, position, list.getItemIdAtPosition(position));
			await(() -> texts(screen, "|").matches("(?s).*证券名称.*\\|贵州茅台\n600519\\|1530.00.*\\|浦发银行\n600000\\|10.00.*"));
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}
}
