package com.wellebex.winner.application.hsactivity.quote.main.view;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HuShenMainViewTest {

	@Test
	public void theRiseListLeadsWithTheRiserAndTheFallListEndsWithIt() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			HsMainActivity main = StandinSession.openMain(server);
			HuShenMainView view = new HuShenMainView(main);
			main.setContentView(view);
			view.startRefresh();
			// The index row names its indexes with their prices; 贵州茅台 rose 2%, the other A shares are unchanged: first by change down, last by change up.
			await(() -> texts(view, "|").matches("(?s).*上证指数\\|3030.00.*涨幅榜\\|贵州茅台\\|1530.00\\|\\+2.00%.*跌幅榜\\|浦发银行\\|.*\\|贵州茅台\\|1530.00\\|\\+2.00%\\|\\+30.00\\|100.00\\|换手率榜.*"));
			// 上证指数 rose (3030.00 against 3000.00): its tile's price shows in the rise colour.
			TextView price = (TextView) view.indexView.getChildAt(0).findViewById(R.id.zhi_shu_price);
			assertEquals(QuoteColors.compareColor(3030f, 3000f), price.getCurrentTextColor());
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}
}
