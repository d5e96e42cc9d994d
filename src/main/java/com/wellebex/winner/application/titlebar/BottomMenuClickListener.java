/*
 * Handles taps on bottom tab buttons. It reads the page id from the tapped button's ActivityEntry
 * tag, may report a TalkingData event, and shows that page through ViewNavigator unless it is
 * already the current view. For the quote, trade and home tabs it reopens the page last on top of
 * that tab's stack, or resets the stack to the tab's root when tapped from a page already in that
 * stack. Button selection is set here directly, and the final page is logged through AppLog.
 */
package com.wellebex.winner.application.titlebar;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.menu.ViewMenuRegistry;
import com.wellebex.winner.model.ActivityEntry;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.AppLog;
import com.tendcloud.tenddata.TCAgent;

import java.util.Stack;

class BottomMenuClickListener implements View.OnClickListener {
	final BottomMenu owner;

	BottomMenuClickListener(BottomMenu owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Relies on BottomMenu.init having tagged every button with its ActivityEntry.
		String pageId = ((ActivityEntry) v.getTag()).getPageId();
		Class<? extends BaseView> viewClass;
		String currentPageId = ViewNavigator.getInstance().getCurrentView().getId();
		// Events are sent only when talkigdata_enable is "1". Each of five tab ids has its own
		// event code, and other ids send none.
		if (AppCore.getInstance().getConfigManager().getString("talkigdata_enable").equals("1")) {
			if (pageId.equals("1-4")) {
				TCAgent.onEvent(v.getContext(), "000000");
			} else if (pageId.equals("1-7")) {
				TCAgent.onEvent(v.getContext(), "000001");
			} else if (pageId.equals("1-21-31")) {
				TCAgent.onEvent(v.getContext(), "000002");
			} else if (pageId.equals("trade")) {
				TCAgent.onEvent(v.getContext(), "000003");
			} else if (pageId.equals("1-18")) {
				TCAgent.onEvent(v.getContext(), "000004");
			}
		}
		// Tapping the tab of the page already shown does nothing.
		if (!pageId.equals(currentPageId)) {
			// Without an account, page "1-53" is not shown. Activity "1-21-1" is opened instead,
			// with "1-53" passed as next_activity_id.
			if (null != pageId && pageId.equals("1-53") && AppCore.getInstance().getStockDataManager().getAccount() == null) {
				Intent intent = new Intent();
				intent.putExtra("next_activity_id", "1-53");
				ActivityNavigator.navigateWithIntent(owner.activity, "1-21-1", intent);
			} else {

				for (int j = 0; j < owner.menuItems.size() && j < owner.buttons.length; j++) {
					owner.buttons[j].setSelected(false);
				}
				v.setSelected(true);

				// Reuses the top of the root stack if its view still exists in the navigator.
				// Otherwise it pops that page and falls back to the quote root. For example, stack
				// [1-21-31, 1-10] with RegionView present shows "1-10".
				if (pageId.equals(ViewMenuRegistry.quoteMenuId)) {
					Stack<String> rootViewPages = ViewNavigator.getInstance().getRootStack();
					if (!rootViewPages.isEmpty()) {
						pageId = rootViewPages.peek();
						viewClass = ViewMenuRegistry.getInstance().getMenuMap().get(pageId)
								.getViewClass();
						if (!ViewNavigator.getInstance().hasView(viewClass.getSimpleName())) {
							pageId = ViewMenuRegistry.quoteMenuId;
							rootViewPages.pop();
						}
					}
					// Tapping the quote tab from a page inside its stack resets the stack to
					// [1-21-31] and shows the quote root.
					if (rootViewPages.contains(currentPageId)) {
						pageId = ViewMenuRegistry.quoteMenuId;

						rootViewPages.clear();
						rootViewPages.push(pageId);
					}

				}

				else if (pageId.equals("trade")) {
					// Same restore and reset as the quote tab, but without checking whether the
					// top view still exists.
					Stack<String> tradeViewPages = ViewNavigator.getInstance().getTradeStack();
					if (!tradeViewPages.isEmpty()) {
						pageId = tradeViewPages.peek();
					}
					if (tradeViewPages.contains(currentPageId)) {
						pageId = "trade";
						tradeViewPages.clear();
						tradeViewPages.push("trade");
					}
				}

				else if (pageId.equals("1-4")) {
					Stack<String> mainViewPages = ViewNavigator.getInstance().getMainStack();
					if (!mainViewPages.isEmpty()) {
						pageId = mainViewPages.peek();
					}
					if (mainViewPages.contains(currentPageId)) {
						pageId = "1-4";
						mainViewPages.clear();
						mainViewPages.push("1-4");
					}
				}

				// The final pageId must be a key in the registry, because its view class is looked
				// up for logging.
				if (pageId != null) {
					ViewNavigator.getInstance().showView(pageId, null);
					viewClass = ViewMenuRegistry.getInstance().getMenuMap().get(pageId)
							.getViewClass();
					AppLog.logPageView(viewClass, pageId);
				}
			}
		}
	}

}
