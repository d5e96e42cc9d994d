package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.winner.application.menu.MenuItem;
import com.wellebex.winner.application.menu.MenuRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * The home function buttons (module 7) that the config's desktop_function names, in its order:
 * entries "jumpId" or "jumpId:title" separated by commas; an entry without a title takes the
 * title of its registry item, and one the registry does not know is left out.
 */
public class DesktopFunctionComponent extends HomeFunctionButtons {

	private final List<String[]> functions = new ArrayList<String[]>();

	public DesktopFunctionComponent(Activity activity, Handler handler) {
		super(activity, handler);
	}

	public void setDesktopFunctions(String config) {
		functions.clear();
		if (config == null) {
			return;
		}
		for (String entry : config.split(",")) {
			String[] parts = entry.trim().split(":", 2);
			String jumpId = parts[0].trim();
			if (jumpId.length() == 0) {
				continue;
			}
			String title = parts.length > 1 ? parts[1].trim() : null;
			if (title == null || title.length() == 0) {
				MenuItem item = MenuRegistry.getInstance().findItem(jumpId);
				if (item == null) {
					continue;
				}
				title = item.getTitle();
			}
			functions.add(new String[] { jumpId, title });
		}
	}

	@Override
	protected void populateButtons(LinearLayout layout) {
		for (String[] function : functions) {
			Button button = createFunctionButton(function[0], function[1], null);
			if (button != null) {
				layout.addView(button);
			}
		}
	}
}
