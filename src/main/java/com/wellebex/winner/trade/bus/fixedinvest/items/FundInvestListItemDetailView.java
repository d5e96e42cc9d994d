/*
 * Detail view that lists the fields of one row of a fund list reply. setData moves the reply's
 * cursor to the given index and hands the whole reply to DetailViewBuilder, whose adapter is shown
 * in the inflated list. A null reply or a negative index leaves the view unchanged.
 */
package com.wellebex.winner.trade.bus.fixedinvest.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.adapter.DetailListAdapter;
import com.wellebex.winner.navigation.DetailViewBuilder;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 详情显示
 */
public class FundInvestListItemDetailView extends LinearLayout {
	private FieldParser data;
	private Context context;
	private ListView listView;

	public FundInvestListItemDetailView(Context context) {
		this(context, null);
	}

	public FundInvestListItemDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(context);
	}

	private void initView(Context context) {
		View v = inflate(context, R.layout.fund_invest_listitem_detail, this);
		listView = (ListView) v.findViewById(R.id.fund_invest_list);
	}

	public void setData(FundListResponse fundResponse, int index) {
		if (fundResponse != null && index >= 0) {
			// The index is not checked against the row count, so the caller must pass an existing
			// row.
			fundResponse.setIndex(index);
			this.data = fundResponse;
			DetailListAdapter adapter = DetailViewBuilder
					.buildFundDetailList(context, fundResponse);
			listView.setAdapter(adapter);
		}
	}
}
