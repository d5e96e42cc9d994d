package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A screen built around one list (the layout's android.R.id.list): the subclass sets its rows with
 * setListData and hears taps in onListItemClick.
 */
public abstract class AbstractListActivity extends AbstractActivity {

	protected ListView listView;

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		listView = (ListView) findViewById(android.R.id.list);
		if (listView != null) {
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					onListItemClick(listView, view, position, id);
				}
			});
		}
	}

	public ListView getListView() {
		return listView;
	}

	public void setListData(ListAdapter adapter) {
		if (listView != null) {
			listView.setAdapter(adapter);
		}
	}

	protected void onListItemClick(ListView l, View v, int position, long id) {
	}
}
