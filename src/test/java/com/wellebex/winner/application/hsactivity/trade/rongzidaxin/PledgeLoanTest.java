package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.cache.menu.MenuConfigItem;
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

/**
 * 快易融 (1-21-34) lists its screens. A pledge loan (质押借款): the typed code loads its stock, the first period is offered and what
 * its free shares may raise and pledge is shown, in the confirm too; the confirmed loan goes out (28762) with the money
 * typed, its number is shown and the form is cleared; the pledge lists show the shares the confirm named.
 */
@RunWith(RobolectricTestRunner.class)
public class PledgeLoanTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(3);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	@Test
	public void loanShowsItsNumberAndClearsTheForm() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RZDXStockZhiyaActivity.class);
		final RZDXStockZhiyaActivity a = Robolectric.buildActivity(RZDXStockZhiyaActivity.class, intent).setup().get();
		((EditText) a.findViewById(R.id.code_et)).setText("600000");
		// 1,000 free shares of 600000 at 10.00 raise half their value; the query names them as the pledge.
		await(() -> "5000.00".equals(((TextView) a.findViewById(R.id.able_jiekuan)).getText().toString()));
		assertEquals("1000", ((TextView) a.findViewById(R.id.max_zhiya_number)).getText().toString());
		assertEquals("1000", ((TextView) a.findViewById(R.id.zhiya_number)).getText().toString());
		((EditText) a.findViewById(R.id.number_et)).setText("4000");
		a.findViewById(R.id.ok_button).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(String.valueOf(shadowOf(confirm).getMessage()).contains("质押数量:1000"));
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "委托成功，委托编号：1。".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", ((TextView) a.findViewById(R.id.code_et)).getText().toString());
		assertEquals("", ((TextView) a.findViewById(R.id.zhiya_number)).getText().toString());
		FieldParser sent = session.lastSent(28762);
		assertEquals("600000", sent.getString("code"));
		assertEquals("4000", sent.getString("amount"));
		assertEquals("7", sent.getString("srp_kind_days"));
		// the query and the loan, nothing sent while typing
		assertEquals(2, session.sent.stream().filter(p -> p.getFunctionId() == 28762).count());
		// 质押委托查询 (新易融) and 未了结交易查询 (快易融, 7757) list the shares the confirm named
		assertTrue(listed(RZDXNewZhiyaQueryActivity.class, "1").contains("质押数量：1000"));
		assertTrue(listed(RZDXStockCurrentActivity.class, "2").contains("借款金额：4000.00"));
	}

	private static String listed(Class<? extends android.app.Activity> screen, String type) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", type);
		final android.app.Activity list = Robolectric.buildActivity(screen, intent).setup().get();
		await(() -> StandinSession.texts(list.getWindow().getDecorView(), "|").contains("委托编号：1"));
		return StandinSession.texts(list.getWindow().getDecorView(), "|");
	}

	@Test
	public void quickLoanMenuListsItsScreens() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RZDXTradeMainActivity.class).putExtra("activity_id", "1-21-34");
		ListAdapter items = Robolectric.buildActivity(RZDXTradeMainActivity.class, intent).setup().get().getListView().getAdapter();
		assertEquals(12, items.getCount());
		assertEquals("1-21-34-1", ((MenuConfigItem) items.getItem(1)).getId());
	}
}
