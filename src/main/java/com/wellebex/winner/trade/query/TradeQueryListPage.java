/*
 * Tab page listing query menu entries, where a tap opens the entry through
 * TradeQueryItemClickListener. initView inflates the layout and wires the click listener. loadData
 * needs the listView from initView and fills the adapter from the data source.
 */
package com.wellebex.winner.trade.query;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.winner.trade.model.MenuEntry;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabPage;

import java.util.List;

public class TradeQueryListPage extends TabPage {

	private QueryPage dataSource;
	private ListView listView;
	/**
	 * Read by position in the click listener, so it must stay the same list that was given to the
	 * adapter.
	 */
	List<MenuEntry> items;
	
	private AdapterView.OnItemClickListener itemClickListener = new TradeQueryItemClickListener(this);

	public TradeQueryListPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TradeQueryListPage(Context context) {
		super(context);
	}

	@Override
	protected void loadData() {
		
		// Without a data source, items keeps its previous value, which is null on the first load.
		if(dataSource!=null){
			items = dataSource.loadQueryItems();
		}
		TradeQueryAdapter adapter = new TradeQueryAdapter(getContext());
		adapter.setItems(items);	
		listView.setAdapter(adapter);
	}

	public void setDataSource(QueryPage dataSource) {
		this.dataSource = dataSource;
	}

	@Override
	public void initView() {
		inflate(getContext(), R.layout.trade_query_listview, this);
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(itemClickListener);
	}
}
