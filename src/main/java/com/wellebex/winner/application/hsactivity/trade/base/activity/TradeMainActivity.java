/*
 * Trade main menu screen. It builds tabs and menu items from the cache store for the current
 * account's type and this activity's id, and shows the selected tab's items through
 * TradeItemAdapter. It can also open the previous or next screen in the menu-icon order for that
 * account type. Create checks for a current account and sets up the adapter before loadTabs, so
 * showItems has an adapter to fill. Back and home take the exit path when the storage manager
 * reports a login.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeTabListActivity;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeTabCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeItemAdapter;
import com.wellebex.winner.cache.menu.MenuConfigItem;
import com.wellebex.winner.model.ActivityEntry;
import com.wellebex.winner.navigation.AppExitHelper;
import com.wellebex.winner.navigation.TradeMenuIcons;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TradeMainActivity extends AbstractTradeTabListActivity implements TradeTabCallback {
    static long lastExitTime;
    /**
     * Items per tab key, filled lazily and kept for the life of the activity.
     */
    private HashMap<String, ArrayList<MenuConfigItem>> cachedItemsByType;
    GestureDetector.OnGestureListener gestureListener = new GestureListener(this);
    protected boolean flingEnabled = false;
    private TradeItemAdapter itemAdapter;
    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

    @Override
    protected void onTabSelected(Object tag) {
        // A null tag is ignored. A type seen before is served from the map without asking the
        // cache store again, even when its stored list is null, since containsKey is still true.
        // Selecting tabs "a", "b", then "a" again queries the cache store twice.
        if (tag != null) {
            String type = tag.toString();
            if (this.cachedItemsByType == null) {
                this.cachedItemsByType = new HashMap<>(2);
            }
            ArrayList<MenuConfigItem> items = null;
            if (this.cachedItemsByType.containsKey(type)) {
                items = this.cachedItemsByType.get(type);
            } else {
                items = getWinnerApplication().getCacheStore().getMenuItems(accountType(), getActivityId(), type);
                this.cachedItemsByType.put(type, items);
            }
            showItems(items);
        }
    }

    protected void startActivityWithTitle(String activityId, String title) {
        // Sends the title as the "title" extra of a new intent to the navigator for the given
        // activity id.
        Intent intent = new Intent();
        intent.putExtra("title", title);
        TradeNavigator.navigateWithIntent(this, activityId, intent);
    }

    /**
     * Hook that gets the tab list before any tab is added; empty here.
     */
    protected void onItemsLoaded(ArrayList<MenuConfigItem> arrayList) {
    }

    /**
     * Hook that gets each list just before it reaches the adapter; empty here.
     */
    protected void onItemsChanged(ArrayList<MenuConfigItem> arrayList) {
    }

    protected void loadTabs() {
        // With one or more tabs, each tab is added with its config key as tag, and the first is
        // clicked programmatically as if tapped. A null or empty tab list clears the tabs and
        // shows the items stored for a null tab type instead.
        boolean tabsAdded;
        ArrayList<MenuConfigItem> items = getWinnerApplication().getCacheStore().getMenuTabs(accountType(), getActivityId());
        if (items == null || items.size() == 0) {
            tabsAdded = false;
        } else {
            onItemsLoaded(items);
            for (int i = 0; i < items.size(); i++) {
                MenuConfigItem item = items.get(i);
                View tab = addTab(item.getTitle(), (Object) item.getKey());
                if (i == 0) {
                    tab.performClick();
                }
            }
            tabsAdded = true;
        }
        if (!tabsAdded) {
            clearTabs();
            showItems(getWinnerApplication().getCacheStore().getMenuItems(accountType(), getActivityId(), null));
        }
    }

    /**
     * itemAdapter must exist first; onWellebexCreate creates it before loadTabs.
     */
    protected void showItems(ArrayList<MenuConfigItem> items) {
        onItemsChanged(items);
        this.itemAdapter.setItems(items);
        this.itemAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    protected final String accountType() {
        // The checks run in a fixed order: an account reporting futures and margin maps to
        // "futures", and one reporting margin and option maps to "margin". None of the three gives
        // "general". The result keys the cache store and menu-icon lookups.
        boolean isFutures = getWinnerApplication().getStockDataManager().getCurrentAccount().isFuturesAccount();
        boolean isCredit = getWinnerApplication().getStockDataManager().getCurrentAccount().isMarginAccount();
        boolean isOption = getWinnerApplication().getStockDataManager().getCurrentAccount().isOptionAccount();
        if (isFutures) {
            return "futures";
        }
        if (isCredit) {
            return "margin";
        }
        if (isOption) {
            return "option";
        }
        return "general";
    }

    @Override
    public CharSequence getCustomeTitle() {
        return AppCore.getInstance().getCacheStore().getActivityTitle(getActivityId());
    }

    /**
     * With the custom-exit switch on, home closes any open side menu and then exits the app. Off,
     * the base behaviour (going back) applies.
     */
    @Override
    public void handleLeftHomeButton() {
        // Unlike onKeyDown, the exit still follows after menus are closed, so one press both
        // closes menus and exits.
        if (AppCore.getInstance().getStorageManager().isLoggedIn()) {
            if ((this.leftMenu != null && this.leftMenu.isOpen()) || (this.rightMenu != null && this.rightMenu.isOpen())) {
                closeMenus();
            }
            AppExitHelper.exitApp(this);
            return;
        }
        super.handleLeftHomeButton();
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // Without a current account the activity finishes before super runs, so nothing is set up;
        // accountType would otherwise call methods on a null account.
        if (getWinnerApplication().getStockDataManager().getCurrentAccount() == null) {
            finish();
            return;
        }
        super.onWellebexCreate(savedInstanceState);
        this.itemAdapter = new TradeItemAdapter(this);
        // super runs first, then the adapter is set, then loadTabs, which may reach showItems
        // through the first tab click or the no-tab path.
        setListAdapter(this.itemAdapter);
        setOnItemClickListener(this.itemClickListener);
        loadTabs();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyCode 4 is KEYCODE_BACK. With the custom-exit switch on, back first closes an open side
        // menu and only exits once both menus are closed.
        if (AppCore.getInstance().getStorageManager().isLoggedIn() && keyCode == 4) {
            if ((this.leftMenu != null && this.leftMenu.isOpen()) || (this.rightMenu != null && this.rightMenu.isOpen())) {
                closeMenus();
                return true;
            }
            AppExitHelper.exitApp(this);
            // Returning true in both branches keeps the base class from handling this back press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Ignores the requested layout and always inflates winner_trade_main_activity, so any
        // layout id a base class passes is replaced.
        super.setContentView(R.layout.winner_trade_main_activity);
    }

    /**
     * Finds the first entry whose activity id matches this activity and targets the entry before
     * it. No match, or a match at index 0, leaves the target below zero and opens 1-21-32. With
     * entries A, B, C: current B opens A, current A opens 1-21-32. Always returns true.
     */
    final boolean openPreviousActivity() {
        ArrayList<ActivityEntry> entries = TradeMenuIcons.getInstance().loadMenuItems(accountType());
        int targetIndex = -1;
        int i = 0;
        while (true) {
            if (i >= entries.size()) {
                break;
            } else if (entries.get(i).getActivityId().equals(getActivityId())) {
                targetIndex = i - 1;
                break;
            } else {
                i++;
            }
        }
        if (targetIndex < 0) {
            TradeNavigator.navigate(this, "1-21-32");
        } else {
            TradeNavigator.navigate(this, entries.get(targetIndex).getActivityId());
        }
        return true;
    }

    /**
     * Scans from the end, so with duplicates the last match counts, and targets the entry after
     * it. With entries A, B, C: current B opens C. Current C gives index 3, equal to the size, so
     * 1-21-32 opens, as it does when nothing matches. Always returns true.
     */
    final boolean openNextActivity() {
        ArrayList<ActivityEntry> entries = TradeMenuIcons.getInstance().loadMenuItems(accountType());
        int targetIndex = -1;
        int i = entries.size() - 1;
        while (true) {
            if (i < 0) {
                break;
            } else if (entries.get(i).getActivityId().equals(getActivityId())) {
                targetIndex = i + 1;
                break;
            } else {
                i--;
            }
        }
        if (targetIndex < 0 || targetIndex >= entries.size()) {
            TradeNavigator.navigate(this, "1-21-32");
        } else {
            TradeNavigator.navigate(this, entries.get(targetIndex).getActivityId());
        }
        return true;
    }
}
