/*
 * Exercises the quote-repurchase early buy-back screens with a logged-in StandinSession, each test
 * first placing a 205001 order through StandinSession.entrust. One test books an end date two days
 * ahead on the booking screen, finds it on the cancel-booking screen and cancels it until the list
 * is empty. The other goes from the repurchase list through 提前购回 to BjhgEarlyPurchaseActivity,
 * checks the empty-amount guard and submits 1000. It then places a second order, uses 立即购回 on it,
 * and checks the serial numbers sent in 7721 and 7704. Screens are driven by text lookups and the
 * latest dialog's positive button, with await polling for each asynchronous result.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.find;
import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** A quote repurchase bought shows among those not yet due and is bought back early. */
@RunWith(RobolectricTestRunner.class)
public class TiQianGouHuiActivityTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	/** Its end booked on 预约查询 (28351, 7705) is listed on 预约撤销查询 (28352) and taken back there. */
	@Test
	public void endBookedIsListedAndTakenBack() throws Exception {
		// Places one 205001 order at 1.00 for 1000 with exchange_type 1, giving the screens a
		// repurchase to book against.
		StandinSession.entrust("205001", "1", "1.00", "1000", "exchange_type", "1");
		// 86400000 ms is one day, so this is the date two days after the current one, formatted as
		// yyyyMMdd.
		String day = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + 2 * 86400000L));

		final TiQianGouHuiYuYueChaXunActivity book = Robolectric.buildActivity(TiQianGouHuiYuYueChaXunActivity.class).setup().get();
		await(() -> find(book.findViewById(android.R.id.content), "预约") != null);
		find(book.findViewById(android.R.id.content), "预约").performClick();
		// The date goes into the open dialog's field before its positive button confirms the
		// booking.
		book.dateEdit.setText(day);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "预约提交成功！".equals(ShadowToast.getTextOfLatestToast()));

		final TiQianGouHuiYuYueCheXiaoChaXunActivity revoke = Robolectric.buildActivity(TiQianGouHuiYuYueCheXiaoChaXunActivity.class).setup().get();
		// Polls until the screen's texts, joined with a space, contain the booked date, which
		// means the list has loaded it.
		await(() -> texts(revoke.findViewById(android.R.id.content), " ").contains("预约日期 " + day));
		find(revoke.findViewById(android.R.id.content), "撤销").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The cancel's reply (7705) asks the list again, which holds no booking now.
		await(() -> "没有记录！".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void repurchaseBoughtIsBoughtBackEarly() throws Exception {
		StandinSession.entrust("205001", "1", "1.00", "1000", "exchange_type", "1");

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TiQianGouHuiActivity.class);
		intent.putExtra("activity_id", "1-21-11-2");
		final TiQianGouHuiActivity list = Robolectric.buildActivity(TiQianGouHuiActivity.class, intent).setup().get();
		await(() -> texts(list.getWindow().getDecorView(), " ").contains("205001 报价回购7天"));
		find(list.findViewById(android.R.id.content), "提前购回").performClick();
		await(() -> shadowOf(list).peekNextStartedActivity() != null);
		Intent early = shadowOf(list).getNextStartedActivity();
		final BjhgEarlyPurchaseActivity a = Robolectric.buildActivity(BjhgEarlyPurchaseActivity.class, early).setup().get();
		a.findViewById(R.id.comfrim_btn).performClick();
		assertEquals("回购金额不能为空", ShadowToast.getTextOfLatestToast());
		// The first click, made with the amount still empty, only raised the toast; this second
		// one reaches the confirm dialog.
		a.purchaseMoneyInput.setText("1000");
		a.findViewById(R.id.comfrim_btn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "提前购回委托已提交！".equals(ShadowToast.getTextOfLatestToast()));
		FieldParser sent = session.lastSent(7721);
		// Serial number 1 is the first order placed in this session.
		assertEquals("1", sent.getString("serial_no"));

		// 立即购回 (7704) is told and the list asked again, without the repurchase bought back.
		StandinSession.entrust("205001", "1", "1.00", "2000", "exchange_type", "1");
		// A fresh screen built with the same intent loads the list anew, now showing the second
		// order.
		final TiQianGouHuiActivity now = Robolectric.buildActivity(TiQianGouHuiActivity.class, intent).setup().get();
		await(() -> texts(now.getWindow().getDecorView(), " ").contains("数量：2000"));
		find(now.findViewById(android.R.id.content), "立即购回").performClick();
		await(() -> "立即购回".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Both the toast and the row's disappearance are awaited, because the list is asked again
		// only after the reply arrives.
		await(() -> "请求提交成功！".equals(ShadowToast.getTextOfLatestToast()) && !texts(now.getWindow().getDecorView(), " ").contains("数量：2000"));
		assertEquals("2", session.lastSent(7704).getString("serial_no"));
	}
}
