/*
 * List adapter for apps found by a scan. items is created lazily on the first add, and
 * selectedNames holds the package names the user marked with the delete button. One shared
 * AppItemClickListener serves the delete, stop and kill buttons of every row, and finds the row
 * again through the position stored in each button's tag.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.model.AppItem;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends BaseAdapter {
	/**
	 * Null until the first addItem or setItems; getCount then reports 0, so the list asks getView
	 * for no rows.
	 */
	List<AppItem> items;
	List<String> selectedNames;
	Context context;
	public View.OnClickListener itemClickListener = new AppItemClickListener(this);

	public AppListAdapter(Context context) {
		this.context = context;
		selectedNames = new ArrayList<String>();
	}

	public void addItem(AppItem item) {
		if (items == null) {
			items = new ArrayList<AppItem>();
		}
		items.add(item);
	}

	/** Adds the apps of a batch that the list does not hold yet. */
	public void addItems(List<AppItem> batch) {
		for (AppItem item : batch) {
			// Duplicates are detected through AppItem's equals, so an item already listed is
			// skipped.
			if (items == null || !items.contains(item)) {
				addItem(item);
			}
		}
	}

	public void setItems(List<AppItem> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int location) {
		return items == null ? null : items.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps the state set for its previous item, so each image, visibility, tag
		// and listener is reassigned below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.safe_scanner_list_item, null);
		}
		ImageButton delete = (ImageButton) convertView.findViewById(R.id.safe_app_delete);
		TextView name = (TextView) convertView.findViewById(R.id.safe_app_name);
		TextView status = (TextView) convertView.findViewById(R.id.safe_app_status);
		Button stop = (Button) convertView.findViewById(R.id.safe_app_stop);
		Button kill = (Button) convertView.findViewById(R.id.safe_app_kill);

		AppItem item = items.get(position);
		if (item != null) {
			// A package not in selectedNames shows the stop layout. A selected one shows only the
			// kill button, with the other delete image.
			if (selectedNames.indexOf(item.getPackageName()) == -1) {
				delete.setImageResource(R.drawable.delmystock);

				convertView.findViewById(R.id.safe_app_stop_layout).setVisibility(View.VISIBLE);
				kill.setVisibility(View.GONE);
			} else {
				delete.setImageResource(R.drawable.delbtn2);

				convertView.findViewById(R.id.safe_app_stop_layout).setVisibility(View.GONE);
				kill.setVisibility(View.VISIBLE);
			}
			delete.setTag(position);
			delete.setOnClickListener(itemClickListener);
			name.setText(item.getName());
			status.setText(item.getPackageName());

			stop.setTag(position);
			// A stopped app's stop button is disabled and loses its listener, so it cannot be
			// clicked again.
			if (item.isStopped()) {
				stop.setEnabled(false);
				stop.setOnClickListener(null);
			} else {
				stop.setEnabled(true);
				stop.setOnClickListener(itemClickListener);
			}

			kill.setTag(position);
			kill.setOnClickListener(itemClickListener);
		}
		return convertView;
	}

}
