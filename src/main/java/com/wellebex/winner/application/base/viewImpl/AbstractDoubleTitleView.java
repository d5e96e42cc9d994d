/*
 * Base for a view that switches between two tabs, which subclasses supply. initView inflates the
 * shared layout, keeps its container and creates a LocalActivityManager. startSubActivity then
 * embeds an activity's window as a view.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.BaseView;

public abstract class AbstractDoubleTitleView extends BaseView{

	protected LocalActivityManager localActivityManager;
	public LinearLayout financeContainer;
	
	public AbstractDoubleTitleView(Context context, String activityGroupID,
			Bundle extras) {
		super(context, activityGroupID, extras);
	}
	public View startSubActivity(String id, Intent intent){
		// Returns null until initView has created the manager; otherwise it starts or resumes the
		// activity under id and returns its decor view.
		return localActivityManager == null ? null : this.localActivityManager.startActivity(id, intent).getDecorView();
	}
	public abstract void showFirstTab();
	public abstract void showSecondTab();
	@Override
	public void initView() {
		rootView = (LinearLayout) inflater.inflate(
				R.layout.product_main_activity, null);
		financeContainer = (LinearLayout) findView(R.id.finance_main_linear);
		// The true flag makes the manager keep a single activity running at a time.
		localActivityManager = new LocalActivityManager((Activity) context, true);
	}
}
