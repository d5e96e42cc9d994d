/*
 * Shows a two-tab screen: the user's saved sales department, and a search tab listing departments
 * by region. Tab changes arrive in onTabSelected, which shows one container, hides the other and
 * fills the one shown. The saved-department tab reads from preferences, and when nothing is saved
 * it warns and switches to the search tab. The search tab inflates its views once and sends the
 * department search. Replies go to networkCallback, and fillRegionSpinner turns
 * departmentsByRegion's keys into the region choices.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.trade.info.DepartmentListRequest;
import com.wellebex.sdk.comm.packet.trade.info.DepartmentSearchRequest;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.widget.HsTabView;
import com.wellebex.winner.application.widget.TabSelectListener;
import com.wellebex.winner.model.HospitalDepartment;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.network.NetworkSender;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SalesDepartmentInfoActivity extends AbstractActivity implements
		TabSelectListener {

	/**
	 * Keyed by region, and fillRegionSpinner lists these keys as the spinner entries.
	 */
	HashMap<String, List<HospitalDepartment>> departmentsByRegion;
	HashMap<String, List<HospitalDepartment>> allDepartments;

	Spinner regionSpinner;
	List<HospitalDepartment> departments;
	ListView departmentList;

	HospitalDepartment department;

	private HsTabView tabView;

	private LinearLayout myDepartmentTab, searchTab;
	private View searchView;

	private View departmentView;

	/**
	 * Regions come out in HashMap iteration order, which is unspecified, so the spinner order need
	 * not match between loads. The adapter goes to networkCallback as a posted task instead of
	 * being set here, so it is applied when that handler runs the task.
	 */
	final void fillRegionSpinner() {
		dismissProgressDialog();
		Set<String> regions = departmentsByRegion.keySet();
		Iterator<String> it = regions.iterator();
		CharSequence[] regionList = new CharSequence[regions.size()];
		int i = 0;
		for (; it.hasNext();) {
			regionList[i++] = it.next();
		}
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
				this, R.layout.spinner_item_mktbuy, regionList);
		networkCallback.post(new SpinnerAdapterUpdater(this, adapter));
	}

	final void requestDepartmentList() {
		DepartmentListRequest departmentListRequest = new DepartmentListRequest();
		departmentListRequest.setQueryCode("");
		departmentListRequest.setQueryCount(0L);
		NetworkSender.send(departmentListRequest, networkCallback);
	}

	private void requestDepartmentSearch() {
		// The dialog opened here is dismissed by fillRegionSpinner.
		showProgressDialog();
		DepartmentSearchRequest searchRequest = new DepartmentSearchRequest();
		searchRequest.setQueryCode("8888");
		searchRequest.setQueryCount(10000L);
		NetworkSender.send(searchRequest, networkCallback);
	}

	private void showMyDepartment() {
		HospitalDepartment department = AppCore.getInstance().getPreferences()
				.getSalesDepartment();
		// Returning early skips the field setup below, which needs both a department and the
		// inflated view.
		if (department == null) {
			new AlertDialog.Builder(SalesDepartmentInfoActivity.this)
					.setTitle(R.string.dialog_title_waring_defalut)
					.setMessage(R.string.alert_dialog_message)
					.setPositiveButton(R.string.dialog_ok_btn_text,
							null).create().show();
			tabView.selectTab(1);
			return;
		}
		// Inflated once into myDepartmentTab; later visits reuse it and only refresh the texts and
		// tags.
		if (departmentView == null) {
			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			departmentView = inflater.inflate(R.layout.my_sale_department_view,
					myDepartmentTab,
					true);
		}

		TextView departmentNameView = (TextView) myDepartmentTab
				.findViewById(R.id.TV_department_name);
		TextView telView = (TextView) myDepartmentTab
				.findViewById(R.id.TV_tel_no);
		TextView addressView = (TextView) myDepartmentTab
				.findViewById(R.id.TV_address);
		TextView urlView = (TextView) myDepartmentTab.findViewById(R.id.TV_url);

		departmentNameView.setText(department.name);
		telView.setText(department.tel);
		addressView.setText(department.address);
		urlView.setText(department.url);

		// The click listener is given the phone number through the view's tag, and the address
		// view carries the map location in its tag.
		telView.setOnClickListener(new DepartmentInfoClickListener(this));
		telView.setTag(department.tel);
		addressView.setTag(department.mapLocation);
	}

	private void showSearchTab() {
		// Only the first visit to this tab wires the list and spinner and sends the search, so
		// switching tabs back and forth does not send it again.
		if (searchView == null) {
			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			searchView = inflater.inflate(R.layout.sales_department_info,
					searchTab, true);

			regionSpinner = (Spinner) searchTab.findViewById(R.id.spinner1);
			departmentList = (ListView) searchTab.findViewById(R.id.LV_departments);
			departmentList.setOnItemClickListener(new DepartmentItemClickListener(
					this));
			regionSpinner.setOnItemSelectedListener(new DepartmentSelectedListener(
					this));

			requestDepartmentSearch();
		}
	}

	@Override
	public void onTabSelected(CharSequence title, int id) {
		// The id compared here is the string resource given as the first addTab argument. Those
		// calls and these branches must change together.
		if (id == R.string.sales_deparment_search) {
			myDepartmentTab.setVisibility(View.GONE);
			searchTab.setVisibility(View.VISIBLE);
			showSearchTab();
		} else if (id == R.string.my_sales_deparment) {
			myDepartmentTab.setVisibility(View.VISIBLE);
			searchTab.setVisibility(View.GONE);
			showMyDepartment();
		}
	}

	/**
	 * A field initializer, so the handler exists before onWellebexCreate sends any request.
	 */
	private ResultHandler networkCallback = new SalesDepartmentHandler(this);

	@Override
	public CharSequence getCustomeTitle() {
		return this.getResources().getString(R.string.title_sales_departmenttitle);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		
		allDepartments = new HashMap<String, List<HospitalDepartment>>();
		departmentsByRegion = new HashMap<String, List<HospitalDepartment>>();

		setContentView(R.layout.sales_departmentinfo_activity);
		tabView = (HsTabView) this.findViewById(R.id.tab_view);
		tabView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		myDepartmentTab = (LinearLayout) findViewById(R.id.tab1);
		searchTab = (LinearLayout) findViewById(R.id.tab2);

		tabView.setTabSelectListener(this);
		tabView.addTab(R.string.my_sales_deparment, R.id.tab1);
		tabView.addTab(R.string.sales_deparment_search, R.id.tab2);

		tabView.setTabHeight(40);

		
		// Opens on the first tab, the saved department.
		tabView.selectTab(0);
		
		
	}

	
	@Override
	protected void onResume() {
		super.onResume();
	}

}
