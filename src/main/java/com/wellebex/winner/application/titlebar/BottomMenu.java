/*
 * Builds and maintains the app's bottom tab bar. init creates up to six buttons from the tab list
 * that MenuSetFactory returns for the current mode, tags each button with its ActivityEntry, and
 * attaches one shared BottomMenuClickListener. As an Observer, update receives the page id now
 * shown, hides the bar on the configured home page, and re-marks the selected button, grouping
 * quote and trade sub-pages under their tabs. The instance is created on first getInstance call.
 * init must run before update, clickFirst or getContainerHeight, because those read container and
 * buttons set there. The click listener reads activity, menuItems and buttons directly.
 */
package com.wellebex.winner.application.titlebar;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.viewImpl.HomeView.HomeConfigView;
import com.wellebex.winner.application.menu.MenuConstants;
import com.wellebex.winner.application.menu.MenuEntry;
import com.wellebex.winner.application.menu.ViewMenuRegistry;
import com.wellebex.winner.application.menu.MenuSetFactory;
import com.wellebex.winner.model.ActivityEntry;
import com.dorvalia.countly.Countly;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.xmlpull.v1.XmlPullParserException;

public class BottomMenu implements Observer {
	/**
	 * Package-private so the click listener can navigate from this activity.
	 */
	Activity activity = null;
	private static BottomMenu instance;
	/**
	 * Length is min(menuItems.size(), 6), and the array stays null when there are no tabs.
	 */
	protected Button[] buttons;
	private LinearLayout container;
	private View.OnClickListener clickListener = new BottomMenuClickListener(this);
	/**
	 * Can hold more entries than there are buttons, so loops over both must bound by
	 * buttons.length.
	 */
	List<ActivityEntry> menuItems;

	private BottomMenu() {
	}

	public static BottomMenu getInstance() {
		if (instance == null) {
			instance = new BottomMenu();
		}
		return instance;
	}

	/**
	 * Looks up the bottom container in the given activity, sets the info tab title, then builds
	 * and fills the buttons.
	 */
	public void init(Activity activity) {
		this.activity = activity;
		container = (LinearLayout) activity.findViewById(R.id.main_down_layout);
		container.setVisibility(View.VISIBLE);
		menuItems = loadItems();
		String appType = AppCore.getInstance().getConfigManager().getString("app_type");

		// The info tab title goes into MenuConstants.MenuTitles: a per-brand string resource for
		// three app_type values, otherwise the title of the registry's "1-18" entry.
		if (appType != null && appType.equals("fzzq")) {

			MenuConstants.MenuTitles.titleRes = R.string.mt_ZiXun_fzzq;

		} else if (appType != null && appType.equals("xnzq")) {

			MenuConstants.MenuTitles.titleRes = R.string.mt_ZiXun_xnzq;


		} else if (appType != null && appType.equals("gdzq")) {

			MenuConstants.MenuTitles.titleRes = R.string.mt_ZiXun_gdzq;

		} else {

			MenuConstants.MenuTitles.titleText = ViewMenuRegistry.getInstance().getMenuMap().get("1-18")
					.getTitle();
		}
		// The bar shows at most six tabs. With eight items, six buttons are built and items 7 and
		// 8 get none.
		int size = menuItems.size();
		if (size > 6) {
			size = 6;
		}

		// An empty tab list hides the bar and leaves buttons null.
		if (menuItems.size() == 0) {
			container.setVisibility(View.GONE);
		} else {
			buttons = new Button[size];
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins and padding are in pixels, while the text size below is in dip.
			layoutParams.setMargins(1, 1, 1, 1);
			layoutParams.weight = 1;
			for (int i = 0; i < size; i++) {
				buttons[i] = new Button(activity);
				buttons[i].setLayoutParams(layoutParams);
				buttons[i].setPadding(4, 4, 4, 4);
				buttons[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
				// The text color comes from an XML color selector. If loading it fails, the error
				// is printed, the button keeps its default color, and setup continues.
				try {
					buttons[i].setTextColor(
							ColorStateList.createFromXml(activity.getResources(), activity.getResources().getXml(R.drawable.menu_color_selector)));
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				buttons[i].setBackgroundResource(R.drawable.munu_background_states);
				buttons[i].setOnClickListener(clickListener);
				container.addView(buttons[i]);
			}
			for (int i = 0; i < size; i++) {
				ActivityEntry activityEntry = menuItems.get(i);
				if (activityEntry != null) {
					// A non-blank titleText, trimmed, wins over the titleRes string resource.
					if (activityEntry.titleText != null && activityEntry.titleText.trim().length() > 0) {
						buttons[i].setText(activityEntry.titleText.trim());
					} else {
						buttons[i].setText(activityEntry.titleRes);
					}
					// The button id is the title resource id, and the icon is drawn above the
					// text.
					buttons[i].setId(activityEntry.titleRes);
					buttons[i].setCompoundDrawablesWithIntrinsicBounds(0, activityEntry.iconRes, 0, 0);
					// The tag is the link between a button and its page. Both update and the click
					// listener read the ActivityEntry back from it.
					buttons[i].setTag(activityEntry);
				}
			}
			// The first tab starts out shown as selected.
			buttons[0].setSelected(true);
			menuItems.get(0).setSelected(false);
			reset();
		}
	}

	private void reset() {
	}

	/**
	 * Scans every tab, including any beyond the six with buttons, and returns true as soon as one
	 * has page id "1-18".
	 */
	public boolean hasInfoItem() {
		boolean has = false;

		for (int i = 0; i < menuItems.size(); i++) {
			ActivityEntry activityEntry = menuItems.get(i);
			if (activityEntry.getPageId().equals("1-18")) {
				has = true;
				break;
			}
		}
		return has;
	}

	/**
	 * Copies the tab array for MenuSetFactory.mode into a new list. A null array gives an empty
	 * list, and init then hides the bar.
	 */
	protected List<ActivityEntry> loadItems() {
		ActivityEntry[] items = MenuSetFactory.getInstance().buildMenuSet(MenuSetFactory.mode).tabs;
		List<ActivityEntry> menuEntries = new ArrayList<ActivityEntry>();
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				menuEntries.add(items[i]);
			}
		}
		return menuEntries;
	}

	/**
	 * Goes through the click listener, so the first tab opens by the same path as a user tap.
	 */
	public void clickFirst() {
		buttons[0].performClick();
	}

	/**
	 * Returns 0 until the container has been laid out.
	 */
	public int getContainerHeight() {
		return container.getHeight();
	}

	/**
	 * data is the page id just shown. Every call sends a "switch_bottom_menu" tracking event.
	 */
	@Override
	public void update(Observable observable, Object data) {
		Countly.getInstance().trackEvent("switch_bottom_menu");
		Object pageId = data;
		MenuEntry entry = ViewMenuRegistry.getInstance().getMenuMap().get(pageId);

		// The bar is hidden only when show_type_home is 0 and the page is either null or a
		// HomeConfigView. The null test comes first, so entry is not dereferenced for a null id.
		if ((null == pageId || entry.getViewClass() == HomeConfigView.class) && AppCore.getInstance().getConfigManager().getInt("show_type_home") == 0) {
			container.setVisibility(View.GONE);
		} else {
			container.setVisibility(View.VISIBLE);
		}

		// only as many buttons as were created (at most 6)
		for (int i = 0; i < menuItems.size() && i < buttons.length; i++) {
			// Each button is cleared, then re-selected if one of the rules below matches.
			buttons[i].setSelected(false);
			ActivityEntry activityEntry = (ActivityEntry) buttons[i].getTag();
			// Stops at the first button without a tagged page id, leaving all later buttons
			// unselected.
			if (null == activityEntry || null == activityEntry.getPageId()) {
				break;
			}
			// The quote tab also lights up for any page id in ViewNavigator's root page ids.
			if (activityEntry.getPageId().equals(ViewMenuRegistry.quoteMenuId)) {
				if (ViewNavigator.getInstance().getRootPageIds().contains(pageId) || ViewMenuRegistry.quoteMenuId.equals(pageId)) {
					buttons[i].setSelected(true);
				}
			} else if (activityEntry.getPageId().equals("trade")) {
				// The trade tab also lights up for any page id in ViewNavigator's trade page ids.
				if (ViewNavigator.getInstance().getTradePageIds().contains(pageId) || "trade".equals(pageId)) {
					buttons[i].setSelected(true);
				}
			} else if (activityEntry.getPageId().equals(pageId)) {
				buttons[i].setSelected(true);
			} else if (activityEntry.getPageId().equals("1-4") && "1-18".equals(pageId) && !hasInfoItem()) {
				buttons[i].setSelected(true);
			}

			// Outside the else-if chain, page "1-7-1" also selects the "1-7" tab.
			if ("1-7-1".equals(pageId) && activityEntry.getPageId().equals("1-7")) {
				buttons[i].setSelected(true);
			}
		}
	}

}
