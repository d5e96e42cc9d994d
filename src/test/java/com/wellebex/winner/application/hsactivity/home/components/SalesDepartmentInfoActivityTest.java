/*
 * Covers the branch screen in its two starting states. With no branch saved, it shows the search
 * tab (tab2), filled from the server's branch list. Once a branch has been set as one's own, a new
 * instance opens on tab1 showing that branch. The first test also checks the region spinner and
 * that picking a region narrows the list. Each test closes its server or session in finally,
 * whether or not the assertions pass.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
public class SalesDepartmentInfoActivityTest {

	@Test
	public void withNoBranchSavedTheSearchTabListsTheServersBranchesOfARegion() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			StandinSession.openMain(server);
			final SalesDepartmentInfoActivity branches = Robolectric.buildActivity(SalesDepartmentInfoActivity.class).setup().get();
			// No branch of one's own yet: the search tab shows, and asks the server's branches (20027) and regions (50203).
			assertEquals(View.VISIBLE, branches.findViewById(R.id.tab2).getVisibility());
			assertEquals(View.GONE, branches.findViewById(R.id.tab1).getVisibility());
			final ListView list = (ListView) branches.findViewById(R.id.LV_departments);
			StandinSession.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
			String shown = StandinSession.texts(list, "|");
			// Any listed text containing both 营业部 and 路 passes, so the check does not depend on
			// which branch comes first.
			assertTrue(shown, shown.contains("营业部") && shown.contains("路"));
			// The region spinner names each region once, by its name.
			android.widget.SpinnerAdapter regions = ((android.widget.Spinner) branches.findViewById(R.id.spinner1)).getAdapter();
			// A TreeSet sorts the names and drops repeats, so with the count check below a region
			// listed twice fails even though the set still prints two names.
			java.util.Set<String> names = new java.util.TreeSet<String>();
			for (int i = 0; i < regions.getCount(); i++) {
				names.add(regions.getItem(i).toString());
			}
			assertEquals("[上海, 深圳]", names.toString());
			assertEquals(2, regions.getCount());
			// A region picked lists its offices.
			((android.widget.Spinner) branches.findViewById(R.id.spinner1)).setSelection("深圳".equals(regions.getItem(0)) ? 0 : 1);
			// The spinner's order is not fixed, so the index of 深圳 is worked out from item 0; the
			// wait needs both conditions at once, so a list still showing 上海市 rows keeps it going.
			StandinSession.await(() -> StandinSession.texts(list, "|").contains("深圳市") && !StandinSession.texts(list, "|").contains("上海市"));
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}

	@Test
	public void aBranchSetAsMineOpensTheScreenOnIt() throws Exception {
		StandinSession session = new StandinSession();
		try {
			final SalesDepartmentInfoActivity branches = Robolectric.buildActivity(SalesDepartmentInfoActivity.class).setup().get();
			final ListView list = (ListView) branches.findViewById(R.id.LV_departments);
			StandinSession.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
			// Clicking the first row opens the branch dialog, and checking its set-as-mine box is
			// what the second instance below relies on to open on that branch.
			list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
			((CheckBox) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.TB_set_my_sale_department)).setChecked(true);

			SalesDepartmentInfoActivity again = Robolectric.buildActivity(SalesDepartmentInfoActivity.class).setup().get();
			assertEquals(View.VISIBLE, again.findViewById(R.id.tab1).getVisibility());
			// The expected name is the clicked branch as the first instance holds it in its
			// department field.
			assertEquals(branches.department.name, ((TextView) again.findViewById(R.id.TV_department_name)).getText().toString());
		} finally {
			session.close();
		}
	}
}
