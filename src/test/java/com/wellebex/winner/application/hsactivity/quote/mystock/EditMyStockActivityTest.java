/*
 * Robolectric tests drive the my-stock edit screen, with a StandinSession opened before each test
 * and closed after it. The first test adds a stock through the bottom menu and waits for the edit
 * list to load its name. It then deletes the stock through the confirm dialog, first cancelling
 * once. The second saves one code under two market prefixes and ticks only the first row. The
 * third uploads a saved list, overwrites it locally and downloads the uploaded one back. The tests
 * share state through AppCore's singleton managers and store, so the order of saves and clicks
 * within each test matters.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.quote.base.items.BottomMenuView;
import com.wellebex.winner.application.titlebar.TitleBarManager;
import com.wellebex.winner.application.titlebar.ViewNavigator;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditMyStockActivityTest {
	/**
	 * Created fresh in connect and closed in stop, so no session carries over from one test to the
	 * next.
	 */
	private StandinSession session;

	@Before
	public void connect() throws Exception {
		session = new StandinSession();
	}

	@After
	public void stop() throws Exception {
		session.close();
	}

	@Test
	public void aStockAddedFromItsDetailIsListedWithItsNameAndDeletedFromTheEditScreen() throws Exception {
		// The main screen's frame (its title bar and page area) shows my stocks, as when the detail is
		// opened from there.
		Activity main = Robolectric.buildActivity(Activity.class).setup().get();
		main.setContentView(R.layout.hs_main_activity_layout);
		// The navigator needs its container and the title bar needs its views before showView,
		// which places the page inside main_up_layout.
		ViewNavigator.getInstance().setContainer((LinearLayout) main.findViewById(R.id.main_up_layout));
		TitleBarManager.getInstance().bindViews(main);
		ViewNavigator.getInstance().showView("1-7", null);

		// Same code and type as the StockInfo given to the menu, so isMyStock checks the very
		// entry the click adds.
		StockItem moutai = new StockItem("600519", 0x1101);
		BottomMenuView menu = new BottomMenuView(main, Robolectric.buildAttributeSet().build());
		menu.setStock(new StockInfo("600519", 0x1101, "贵州茅台"));
		// Checking absence first proves that the click adds the entry, not some earlier state.
		assertFalse(AppCore.getInstance().getMyStockManager().isMyStock(moutai));
		menu.findViewById(R.id.bmenu_addordel).performClick();
		assertTrue(AppCore.getInstance().getMyStockManager().isMyStock(moutai));

		EditMyStockActivity edit = Robolectric.buildActivity(EditMyStockActivity.class).setup().get();
		// Codes are listed as soon as the screen is set up, but names arrive later. The loop below
		// polls up to 300 times with a 10 ms sleep, about three seconds, and idles the main looper
		// so posted replies run, until stockNames has an entry at this row.
		int row = edit.stockCodes.indexOf("600519");
		assertTrue(edit.stockCodes.toString(), row >= 0);
		for (int i = 0; i < 300 && edit.stockNames.size() <= row; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A null convertView makes the adapter build a fresh row, whose texts joined by "|" must
		// include the name.
		View item = edit.adapter.getView(row, null, edit.editList);
		assertTrue(texts(item, "|"), texts(item, "|").contains("贵州茅台"));

		((MyStockHolder) item.getTag()).checkBox.performClick();
		// The row's box is ticked just above, so this delete asks about this one stock.
		edit.findViewById(R.id.delete_layout).performClick();
		// Cancel closes the question and keeps the stock; OK removes it.
		AlertDialog question = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		question.findViewById(R.id.btn_cancel).performClick();
		assertFalse(question.isShowing());
		assertTrue(AppCore.getInstance().getMyStockManager().isMyStock(moutai));
		edit.findViewById(R.id.delete_layout).performClick();
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		confirm.findViewById(R.id.btn_ok).performClick();
		// Idling runs the deletion work posted by OK before the checks read its result.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(AppCore.getInstance().getMyStockManager().isMyStock(moutai));
		// Removal is checked in the manager, in the screen's code list and in the stored entries
		// joined by commas.
		assertEquals(-1, edit.stockCodes.indexOf("600519"));
		assertFalse(String.join(",", AppCore.getInstance().getMyStockManager().getStockEntries()).contains("600519"));
	}

	@Test
	public void aCodeSavedUnderTwoMarketsIsTickedOnlyInTheRowTapped() throws Exception {
		// One code, 000001, is saved under two prefixes, and the test reads them as rows 0 and 1.
		AppCore.getInstance().getMyStockStore().saveStockEntries("4353-000001,4609-000001");
		EditMyStockActivity edit = Robolectric.buildActivity(EditMyStockActivity.class).setup().get();
		((MyStockHolder) edit.adapter.getView(0, null, edit.editList).getTag()).checkBox.performClick();
		// Row 1 stays unticked, so ticking follows the row tapped, not every row that shares its
		// code.
		assertFalse(((MyStockHolder) edit.adapter.getView(1, null, edit.editList).getTag()).checkBox.isChecked());
	}

	@Test
	public void myStocksUploadedComeBackOnDownload() throws Exception {
		// The mode whose edit screen offers upload and download (the shipped 1 syncs the list instead).
		AppCore.getInstance().getConfigManager().setConfig("mystock_up_down_type", "2");
		final EditMyStockActivity edit = Robolectric.buildActivity(EditMyStockActivity.class).setup().get();
		// Saved after the screen opens, this is the list that upload sends.
		edit.getWinnerApplication().getMyStockStore().saveStockEntries("1-600000,2-000001");
		edit.findViewById(R.id.up_load_layout).performClick();
		ShadowAlertDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		// Upload must finish, as its success toast shows, before the local list is overwritten
		// below.
		StandinSession.await(() -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));

		// A different local list makes it visible whether download really replaces it.
		edit.getWinnerApplication().getMyStockStore().saveStockEntries("1-600519");
		edit.findViewById(R.id.down_load_layout).performClick();
		ShadowAlertDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		// After download the screen's codes carry no prefixes: "1-600000" is listed as "600000".
		StandinSession.await(() -> "下载自选完成!".equals(ShadowToast.getTextOfLatestToast()));
		// The list shows the stocks uploaded again.
		assertEquals("[600000, 000001]", edit.stockCodes.toString());
	}
}
