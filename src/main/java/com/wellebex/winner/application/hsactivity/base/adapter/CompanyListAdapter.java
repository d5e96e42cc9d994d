package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.sdk.comm.packet.base.FieldParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The fund companies of a reply, less those of a filter list when one is set (matched on a column:
 * the companies the client already has an account with), each with an optional action button.
 */
public class CompanyListAdapter extends DataSetAdapter<View> {

	private Set<String> companies;
	private String column;
	private final List<Integer> rows = new ArrayList<Integer>();

	public CompanyListAdapter(Context context, Class<? extends View> viewClass) {
		super(context, viewClass);
	}

	/**
	 * Rows whose column value is one of the list's values of that column are left out.
	 */
	public void setCompanyFilter(FieldParser companyList, String column) {
		this.column = column;
		companies = new HashSet<String>();
		for (int i = 0; i < companyList.getRowCount(); i++) {
			companyList.setIndex(i);
			companies.add(companyList.getString(column));
		}
		filter();
	}

	public void setItems(FieldParser response, Object buttons) {
		setItemsWithButton(response, buttons instanceof View.OnClickListener ? (View.OnClickListener) buttons : null,
				buttons instanceof String ? (String) buttons : null);
	}

	public void setItemsWithButton(FieldParser response, View.OnClickListener listener, String title) {
		this.buttonListener = listener;
		this.buttonText = title;
		this.dataSet = response;
		filter();
	}

	private void filter() {
		rows.clear();
		if (dataSet != null) {
			for (int i = 0; i < dataSet.getRowCount(); i++) {
				dataSet.setIndex(i);
				if (companies == null || !companies.contains(dataSet.getString(column))) {
					rows.add(i);
				}
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return super.getItem(rows.get(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return super.getView(rows.get(position), convertView, parent);
	}
}
