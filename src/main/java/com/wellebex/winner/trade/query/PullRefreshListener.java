/*
 * Pages the query list back and forth on pull gestures, using the controller's page stack, current
 * reply and position marker while holding the controller's lock. Pulling down shows the previous
 * page again from the stack. Pulling up saves the current page and asks the callback for the next
 * one. The other exits end the refresh by posting one of the completion tasks.
 */
package com.wellebex.winner.trade.query;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
	
	final TradeQueryController controller;
	
	PullRefreshListener(TradeQueryController controller){
		this.controller = controller;
	}
	
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		System.out.println("下拉");
		synchronized (controller.lock) {

			// An empty stack means the first page is showing, but the refresh animation still has
			// to be ended.
			if (controller.pageStack.size() <= 0) {
				StringUtils.showToast("已经第一页");

				refreshView.postDelayed(new RefreshCompleteTaskOne(this, refreshView), 100);
				
				return;
			} else {

				// Moving to the popped page's last row and reading position_str there makes the
				// next pull-up continue after that page.
				controller.currentResponse = controller.pageStack.pop();
				int position = controller.currentResponse.getRowCount() -1;
				controller.currentResponse.setIndex(position);
				controller.positionStr = controller.currentResponse.getString("position_str");
				TitleListAdapter adapter = new TitleListAdapter(AppCore.getInstance().getContext());
				adapter.setItems(controller.buildItems(controller.currentResponse));
				adapter.setConfig(controller.getColumns());
				controller.titleListView.setAdapter(adapter);

				// The stacked pages below plus the one shown: one entry left in the stack gives
				// page 2.
				int page = controller.pageStack.size() + 1;
				StringUtils.showToast("第" + page + "页");
			}

		}
		
		// Posted to the view's queue, so the refresh ends after this callback returns.
		refreshView.postDelayed(new RefreshCompleteTaskTwo(this, refreshView), 100);
		
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		System.out.println("上拉");
		synchronized (controller.lock) {
			
			if (controller.currentResponse != null) {
				// Reads position_str from the last shown row so the next request starts after it.
				int position = controller.currentResponse.getRowCount() -1;
				
				controller.currentResponse.setIndex(position);
				controller.positionStr = controller.currentResponse.getString("position_str");
				if (!controller.hasMore) {
					StringUtils.showToast("当前最后一页");
					refreshView.postDelayed(new RefreshCompleteTaskThree(this, refreshView), 500);
					
				} else {
					// Pushed before requesting so a later pull-down can return to this page; no
					// completion task is posted here, and handleResponse and showError call
					// onRefreshComplete.
					controller.pageStack.push(controller.currentResponse);
					controller.callback.request();
				}
			} else {
				// No reply yet means there is nothing to page from, so the refresh is simply
				// ended.
				refreshView.postDelayed(new RefreshCompleteTaskThree(this, refreshView), 500);
			}
		}

	}

}
