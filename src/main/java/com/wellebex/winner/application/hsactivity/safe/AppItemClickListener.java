/*
 * Handles the delete, stop and kill buttons of a row in AppListAdapter. Each button's tag holds
 * the row position set in getView, and that position selects the AppItem. Delete toggles the
 * package name in selectedNames and swaps the row between its stop layout and its kill button,
 * matching what getView draws on the next refresh.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.view.View;
import android.widget.ImageView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.model.AppItem;
import com.wellebex.winner.navigation.StringUtils;
import com.security.scan.engine.ScanEngine;

class AppItemClickListener implements View.OnClickListener {
	final AppListAdapter adapter;

	AppItemClickListener(AppListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The -1 default marks a tag that gives no position, and such clicks are ignored.
		int position = StringUtils.toInt(v.getTag().toString(), -1);

		if (position != -1) {
			AppItem item = adapter.items.get(position);
			if (v.getId() == R.id.safe_app_kill) {

				// Kill stops a running app first, then uninstalls it. It removes the row even if
				// either call throws; each failure only shows a toast.
				if (!item.isStopped()) {
					try {
						ScanEngine.stopApp(adapter.context, item.getPackageName());
					} catch (Exception e) {
						StringUtils.showToast("停止程序失败[" + item.getPackageName() + "]");
					}
				}

				try {
					ScanEngine.uninstallApp(adapter.context, item.getPackageName());
				} catch (Exception e) {
					StringUtils.showToast("卸载程序失败[" + item.getPackageName() + "]");
				}

				adapter.items.remove(position);
				adapter.notifyDataSetChanged();
			} else if (v.getId() == R.id.safe_app_stop) {
				// The item is marked stopped before the engine call, so its stop button is
				// disabled on redraw even if stopping fails.
				item.setStopped(true);

				try {
					ScanEngine.stopApp(adapter.context, item.getPackageName());
				} catch (Exception e) {
					StringUtils.showToast("停止程序失败[" + item.getPackageName() + "]");
				}
				adapter.notifyDataSetChanged();
			} else if (v.getId() == R.id.safe_app_delete) {
				View stopLayout = ((View) v.getParent()).findViewById(R.id.safe_app_stop_layout);
				View killView = ((View) v.getParent()).findViewById(R.id.safe_app_kill);

				if (adapter.selectedNames.indexOf(item.getPackageName()) == -1) {
					adapter.selectedNames.add(item.getPackageName());

					((ImageView) v).setImageResource(R.drawable.delbtn2);

					stopLayout.setVisibility(View.GONE);
					killView.setVisibility(View.VISIBLE);
				} else {
					adapter.selectedNames.remove(item.getPackageName());

					((ImageView) v).setImageResource(R.drawable.delmystock);

					stopLayout.setVisibility(View.VISIBLE);
					killView.setVisibility(View.GONE);
				}
			}
		}
	}

}
