package com.wellebex.winner.application.hsactivity.trade.stock;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** The bank transfer screen sends its menu's direction and the typed amount. */
@RunWith(RobolectricTestRunner.class)
public class BankSecuritiesActivityTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	private static String transfer(String menuId, String amount) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankSecuritiesActivity.class).putExtra("activity_id", menuId);
		final BankSecuritiesActivity screen = Robolectric.buildActivity(BankSecuritiesActivity.class, intent).setup().get();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return !screen.bankNos.isEmpty();
			}
		});
		screen.amountEdit.setText(amount);
		screen.bankPasswordEdit.setText("123456");
		screen.fundPasswordEdit.setText("123456");
		screen.submit();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return screen.amountEdit.getText().length() == 0;
			}
		});
		FundListResponse money = new FundListResponse(StandinSession.call(new TradePacket(103, 405)).getData());
		return money.getFieldValue("enable_balance");
	}

	@Test
	public void eachDirectionMovesTheTypedAmount() throws Exception {
		assertEquals("95000.00", transfer("1-21-6-2", "5000"));
		assertEquals("96200.50", transfer("1-21-6-1", "1200.50"));
	}
}
