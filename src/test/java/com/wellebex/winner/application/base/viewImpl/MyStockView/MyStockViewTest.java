/*
 * Tests the my-stock list against a local quote server: quotes in each row, the index bar, the
 * price-sort cycle, pinning, deleting, dragging on the edit screen, cloud sync and opening the
 * trade page. Each test stores a code list in preferences and builds a MyStockView through show,
 * which waits until every row has a nonzero price. The session opened in open and closed in stop
 * spans each test, and the bare main activity with the main layout gives the view a title bar to
 * write to.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import static com.wellebex.winner.network.StandinSession.find;
import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.quote.mystock.EditMyStockActivity;
import com.wellebex.winner.application.titlebar.TitleBarManager;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.trade.HsTradeMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
public class MyStockViewTest {
	/**
	 * Each code is a market number followed by "-" and the stock code; int plus String
	 * concatenation gives the decimal form, e.g. 0x1101 becomes "4353-600519".
	 */
	private static final String MOUTAI = 0x1101 + "-600519";
	private static final String VANKE = 0x1201 + "-000002";
	private static final String PUFA = 0x1101 + "-600000";

	private StandinSession session;
	private Activity main;

	@Before
	public void open() throws Exception {
		session = new StandinSession();
		// The main screen's frame, whose title bar the list sets.
		main = Robolectric.buildActivity(Activity.class).setup().get();
		// The title bar only updates once bindViews has found its views in this layout, which is
		// what the holdings test reads through tv_title_name.
		main.setContentView(R.layout.hs_main_activity_layout);
		TitleBarManager.getInstance().bindViews(main);
	}

	@After
	public void stop() throws Exception {
		session.close();
	}

	/** The list of these stored stocks, shown with their quotes. */
	private MyStockView show(String codes) throws Exception {
		AppCore.getInstance().getPreferences().setMyStockCodes(codes);
		final MyStockView view = new MyStockView(main, "1-7", null);
		view.onResume();
		// The number of comma-separated codes, e.g. three for MOUTAI,VANKE,PUFA; the wait then
		// checks rows 0 to 2.
		final int count = codes.split(",").length;
		StandinSession.await(() -> {
			for (int i = 0; i < count; i++) {
				// A price of 0 means the quote has not arrived yet, so polling continues.
				if (view.currentPage.stockList.get(i).getNewPrice() == 0) {
					return false;
				}
			}
			return true;
		});
		return view;
	}

	/**
	 * Reads codes in the order they are displayed, which the sort and pin tests compare as strings
	 * such as "[600519, 600000, 000002]".
	 */
	private static List<String> codes(MyStockView view) {
		List<String> codes = new ArrayList<String>();
		for (int i = 0; i < view.currentPage.stockList.size(); i++) {
			codes.add(view.currentPage.stockList.get(i).getStockItem().getCode());
		}
		return codes;
	}

	/** A finger's tap on a header label: the header cell holding it takes it. */
	private static void tap(MyStockView view, String label) {
		((View) find(view.getView(), label).getParent()).performClick();
	}

	/**
	 * Builds a fresh row view for position i with a throwaway parent, so its buttons can be
	 * clicked without the list being laid out.
	 */
	private static View row(MyStockView view, int i) {
		return view.currentPage.adapter.getView(i, null, new ListView(view.currentPage.context));
	}

	@Test
	public void myStocksShowTheirAndTheIndexesQuotesFromTheServer() throws Exception {
		MyStockView view = show(MOUTAI);
		ListView list = new ListView(main);
		View item = view.currentPage.adapter.getView(0, null, list);
		// The change and percent against the previous close the quote names, and the margin tag
		// once however often the row is drawn.
		view.currentPage.adapter.getView(0, item, list);
		String row = texts(item, "|");
		assertTrue(row, row.contains("贵州茅台| 融|沪||1530.00|+2.00%|30.00|"));
		assertFalse(row, row.contains("融 融"));
		// The index bar lies outside the rows, so the whole view's text is searched.
		assertTrue(texts(view.getView(), "|").contains("上证指数|3030.00"));
	}

	@Test
	public void withAllCodesShownARowShowsItsCodeAndMarket() throws Exception {
		AppCore.getInstance().getConfigManager().setConfig("show_all_hkcode", "1");
		View item = row(show(MOUTAI), 0);
		assertEquals("600519 SH", ((TextView) item.findViewById(R.id.stock_market)).getText().toString());
		assertEquals(View.VISIBLE, item.findViewById(R.id.stock_market).getVisibility());
		assertEquals(View.VISIBLE, item.findViewById(R.id.tv_swipe_stock_market).getVisibility());
	}

	@Test
	public void aTapOnTheIndexBarOpensTheIndexes() throws Exception {
		MyStockView view = show(MOUTAI);
		// A finger's tap on the index's name: the nearest clickable view holding it takes it.
		View v = find(view.getView(), "上证指数");
		while (!v.isClickable()) {
			v = (View) v.getParent();
		}
		v.performClick();
		assertTrue(view.indexPopup.isShowing());
		android.widget.GridView grid = (android.widget.GridView) view.indexPopup.getContentView();
		assertTrue(texts(grid.getAdapter().getView(1, null, grid), "|").contains("深证成指"));
	}

	@Test
	public void sortingByPriceGoesDownThenUpThenBackToTheUsersOrder() throws Exception {
		final MyStockView view = show(MOUTAI + "," + VANKE + "," + PUFA);
		tap(view, "最新价");
		// The first tap sorts by price descending, so the assumed highest price, 600519, comes
		// first.
		StandinSession.await(() -> codes(view).toString().equals("[600519, 600000, 000002]"));
		tap(view, "最新价");
		// The second tap reverses the order to ascending.
		StandinSession.await(() -> codes(view).toString().equals("[000002, 600000, 600519]"));
		tap(view, "最新价");
		// The third tap returns to the stored order, MOUTAI, VANKE, PUFA.
		StandinSession.await(() -> codes(view).toString().equals("[600519, 000002, 600000]"));
	}

	@Test
	public void aListReorderedElsewhereSortsBackToItsNewOrder() throws Exception {
		final MyStockView view = show(MOUTAI + "," + VANKE + "," + PUFA);
		// As the edit screen's drag stores it; the list shows again on return.
		AppCore.getInstance().getPreferences().setMyStockCodes(VANKE + "," + PUFA + "," + MOUTAI);
		view.onResume();
		for (int i = 0; i < 3; i++) {
			tap(view, "最新价");
			shadowOf(Looper.getMainLooper()).idle();
		}
		// After the third tap the list must match the stored order as it is now, VANKE, PUFA,
		// MOUTAI, not the one shown when the list was first built.
		StandinSession.await(() -> codes(view).toString().equals("[000002, 600000, 600519]"));
	}

	@Test
	public void tappingTheListsNameShowsTheHoldings() throws Exception {
		MyStockView view = show(MOUTAI);
		tap(view, "全部");
		assertTrue(view.currentPage instanceof HoldStockView);
		assertEquals("持仓", ((TextView) view.getView().findViewById(R.id.tv_title_name)).getText().toString());
	}

	@Test
	public void aPinnedStockStaysFirstAndADeletedOneLeavesTheEditScreen() throws Exception {
		MyStockView view = show(MOUTAI + "," + VANKE + "," + PUFA);
		// Row 1 is VANKE; pinning it moves it to the front, which show confirms by rebuilding from
		// the stored string.
		row(view, 1).findViewById(R.id.iv_first_top).performClick();
		assertEquals("[000002, 600519, 600000]", codes(show(AppCore.getInstance().getPreferences().getMyStockCodeString())).toString());

		// After the pin the order is VANKE, MOUTAI, PUFA, so row 1 is now MOUTAI, the stock
		// deleted and checked below.
		row(view, 1).findViewById(R.id.iv_delete_my_stock).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.btn_ok).performClick();
		assertFalse(AppCore.getInstance().getMyStockStore().isMyStock(new StockItem("600519", 0x1101)));
		assertFalse(AppCore.getInstance().getMyStockStore().getStockItems().toString().contains("600519"));
		final EditMyStockActivity edit = Robolectric.buildActivity(EditMyStockActivity.class).setup().get();
		final ListView list = (ListView) edit.findViewById(R.id.edit_mystock_list);
		// The edit screen must list the two stocks that remain, with PUFA second.
		StandinSession.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2
				&& texts(list.getAdapter().getView(1, null, list), "|").contains("浦发银行"));
	}

	@Test
	public void aRowDraggedOnTheEditScreenKeepsItsNewPlace() throws Exception {
		AppCore.getInstance().getPreferences().setMyStockCodes(MOUTAI + "," + VANKE + "," + PUFA);
		EditMyStockActivity edit = Robolectric.buildActivity(EditMyStockActivity.class).setup().get();
		final ListView list = (ListView) edit.findViewById(R.id.edit_mystock_list);
		StandinSession.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3 && list.getChildCount() == 3);
		// A long press picks the first row up; moved over the last row and let go there.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		View last = list.getChildAt(2);
		// The vertical midpoint of the last row, so that the drop lands on it rather than on a
		// boundary between rows.
		float y = last.getTop() + last.getHeight() / 2f;
		for (int action : new int[] { MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			list.onTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
		}
		// Moving the first row to the end stores VANKE, PUFA, MOUTAI.
		assertEquals(VANKE + "," + PUFA + "," + MOUTAI, AppCore.getInstance().getPreferences().getMyStockCodeString());
		assertTrue(texts(list.getAdapter().getView(2, null, list), "|").contains("600519"));
	}

	@Test
	public void aDeleteUploadsTheListAndAPullDownloadsItBack() throws Exception {
		MyStockView view = show(MOUTAI + "," + VANKE + "," + PUFA);
		// Deletes row 0 (MOUTAI); the resulting upload leaves the cloud holding VANKE and PUFA.
		row(view, 0).findViewById(R.id.iv_delete_my_stock).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.btn_ok).performClick();

		// A phone still listing the three, on screen and laid out: the pull shows the cloud's shorter list, a
		// frame drawn after each message the screen takes (the shortening reply among them) where no layout
		// is pending, as a phone lays out before it draws.
		MyStockView shown = show(MOUTAI + "," + VANKE + "," + PUFA);
		main.setContentView(shown.getView());
		shadowOf(Looper.getMainLooper()).idle();
		Canvas frame = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		// Passing null triggers the pull directly, as a pull-down gesture would.
		new MyStockRefreshListener((MyStockPanel) shown.currentPage).onRefresh(null);
		// Waits at most 1500 rounds of 10 ms, about 15 seconds, for the downloaded list to replace
		// the three shown.
		for (int i = 0; i < 1500 && !codes(shown).toString().equals("[000002, 600000]"); i++) {
			Thread.sleep(10);
			while (!shadowOf(Looper.getMainLooper()).isIdle()) {
				shadowOf(Looper.getMainLooper()).runOneTask();
				// Drawing only when no layout is pending follows the phone's order of layout
				// before draw.
				if (!shown.getView().isLayoutRequested()) {
					shown.getView().draw(frame);
				}
			}
		}
		assertEquals("[000002, 600000]", codes(shown).toString());
	}

	@Test
	public void aRowsBuyOpensTheTradePageWithItsCode() throws Exception {
		session.login(TradeQuoteServer.PASSWORD);
		// The account must exist before the buy button can open trading.
		StandinSession.await(() -> AppCore.getInstance().getStockDataManager().getCurrentAccount() != null);
		MyStockView view = show(PUFA);
		// The login opened the trade screen; the buy opens it again once the navigator's 500 ms guard
		// against opening one screen twice is past, as a finger's tap would be.
		while (shadowOf(main).getNextStartedActivity() != null) {
		}
		// 600 ms exceeds the 500 ms guard, so the second opening of the trade screen is not
		// suppressed.
		Thread.sleep(600);
		row(view, 0).findViewById(R.id.tv_buy).performClick();
		Intent trade = shadowOf(main).getNextStartedActivity();
		assertEquals(HsTradeMainActivity.class.getName(), trade.getComponent().getClassName());
		HsTradeMainActivity page = Robolectric.buildActivity(HsTradeMainActivity.class, trade).setup().get();
		// The trade page, built from the recorded intent, must show the row's code.
		assertTrue(texts(page.getWindow().getDecorView(), "|").contains("600000"));
	}
}
