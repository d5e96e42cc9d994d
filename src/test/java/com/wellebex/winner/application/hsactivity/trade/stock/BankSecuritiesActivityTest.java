package com.wellebex.winner.application.hsactivity.trade.stock;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

/** The bank transfer screen sends its menu's direction and the typed amount; the balance screen asks the bank's money. */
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
				// The bank list must be loaded before submit is called.
				return !screen.bankNos.isEmpty();
			}
		});
		screen.amountEdit.setText(amount);
		screen.bankPasswordEdit.setText("123456");
		screen.fundPasswordEdit.setText("123456");
		screen.submit();
		await(new Callable<Boolean>() {
			public Boolean call() {
				// A cleared amount field marks that the reply was handled.
				return screen.amountEdit.getText().length() == 0;
			}
		});
		FundListResponse money = new FundListResponse(StandinSession.call(new TradePacket(103, 405)).getData());
		// The balance comes from a fresh 405 reply, not from the screen.
		return money.getFieldValue("enable_balance");
	}

	@Test
	public void eachDirectionMovesTheTypedAmount() throws Exception {
		// From a starting 100000.00, 1-21-6-2 takes 5000 out, leaving 95000.00; 1-21-6-1 then
		// brings 1200.50 in on the same session, giving 96200.50.
		assertEquals("95000.00", transfer("1-21-6-2", "5000"));
		assertEquals("96200.50", transfer("1-21-6-1", "1200.50"));
	}

	@Test
	public void bankBalanceShowsTheBanksMoney() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankPostBalanceActivity.class).putExtra("activity_id", "1-21-6-4");
		final BankPostBalanceActivity screen = Robolectric.buildActivity(BankPostBalanceActivity.class, intent).setup().get();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return !screen.bankNos.isEmpty();
			}
		});
		screen.bankPasswordEdit.setText("123456");
		screen.fundPasswordEdit.setText("123456");
		screen.submit();
		await(new Callable<Boolean>() {
			// Waits for a dialog whose message begins with 银行余额; any other dialog does not end the
			// wait.
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null
						&& String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("银行余额");
			}
		});
		assertEquals("银行余额：50000.00", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
