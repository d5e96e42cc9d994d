/*
 * Two multi-bank transfer tests. In the first, the master/slave screen (1-21-7-4) loads two
 * accounts, labelled 主 and 辅. The test picks the slave as the out account, moves 100 and confirms.
 * It then checks function 9603's out and in accounts and the two balances shown afterwards. In the
 * second, the fast-transfer screen (1-21-7-5) lists two rows and ticks only the slave's row after
 * a short delay. The test presses 汇集 and confirms, then expects 转账成功 and the slave's account as
 * out_account.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.view.ViewGroup;
import android.widget.TextView;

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

/** Money moved from the slave account to the main one: the accounts as the spinners name them, and both balances after. */
@RunWith(RobolectricTestRunner.class)
public class MultiBankMasterSlaveActivityTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	@Test
	public void slaveMoneyGoesToTheMainAccount() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiBankMasterSlaveActivity.class);
		intent.putExtra("activity_id", "1-21-7-4");
		final MultiBankMasterSlaveActivity a = Robolectric.buildActivity(MultiBankMasterSlaveActivity.class, intent).setup().get();
		// The spinner's adapter fills only after the account query answers; selecting before that
		// would have no row 1.
		await(() -> a.accountAdapter.getCount() == 2);
		assertEquals("[测试银行100000001 主]", a.accountAdapter.getItem(0));
		assertEquals("[测试银行100000002 辅]", a.accountAdapter.getItem(1));
		((Spinner) a.findViewById(R.id.outAccountSpinner)).setSelection(1);
		// The selection reaches outAccountIndex through the spinner's listener, which can lag
		// behind setSelection.
		await(() -> a.outAccountIndex == 1);
		((EditText) a.findViewById(R.id.balance)).setText("100");
		a.findViewById(R.id.submit_ok_button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The balances refresh after the transfer's reply; 19900.00 = 20000.00 − 100, so the slave
		// shows 20000.00 beforehand.
		await(() -> "19900.00".equals(((TextView) a.findViewById(R.id.out_current_balance)).getText().toString()));
		FieldParser sent = session.lastSent(9603);
		assertEquals("100000002", sent.getString("out_account"));
		assertEquals("100000001", sent.getString("in_account"));
		// 100100.00 = 100000.00 + 100 on the main account, already shown once the out balance has
		// changed.
		assertEquals("100100.00", ((TextView) a.findViewById(R.id.in_current_balance)).getText().toString());
		// each balance under its caption
		assertEquals("转入余额：", ((TextView) ((ViewGroup) a.findViewById(R.id.in_current_balance).getParent()).getChildAt(0)).getText().toString());
	}

	/** 一键汇集 (1-21-7-5): 全部, ticked as it opens, takes the slave's row, not the master's, and collects its money. */
	@Test
	public void collectAllMovesTheSlavesMoney() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiBankFastTransferActivity.class).putExtra("activity_id", "1-21-7-5");
		final MultiBankFastTransferActivity a = Robolectric.buildActivity(MultiBankFastTransferActivity.class, intent).setup().get();
		// adapter is set only when the list arrives, and two laid-out rows are needed before their
		// selection is read.
		await(() -> a.adapter != null && a.listView.getChildCount() == 2);
		// 全部 is ticked a moment after the list comes.
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
		assertEquals(true, a.adapter.isSelected(1));
		assertEquals(false, a.adapter.isSelected(0));
		// The collect button acts on the ticked rows, here only row 1.
		a.findViewById(R.id.huiji).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "转账成功".equals(String.valueOf(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		// The collection moves money out of the slave account 100000002.
		assertEquals("100000002", session.lastSent(9603).getString("out_account"));
	}
}
