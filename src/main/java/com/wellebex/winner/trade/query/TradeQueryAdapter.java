/*
 * List adapter that draws each MenuEntry as one row showing only its name.
 */
package com.wellebex.winner.trade.query;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.adapter.BaseListAdapter;
import com.wellebex.winner.trade.model.MenuEntry;
import com.wellebex.stockwinner.dhzq.R;

public class TradeQueryAdapter extends BaseListAdapter{

	public TradeQueryAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when one is given and inflates the item layout only otherwise.
		if(convertView==null){
			convertView =  View.inflate(context, R.layout.trade_query_listview_item, null);
		}

		TextView text =  (TextView) convertView.findViewById(R.id.text);
		// Items must be MenuEntry objects; any other type fails this cast.
		text.setText(((MenuEntry)getItem(position)).getName());

		return convertView;
	}

}
