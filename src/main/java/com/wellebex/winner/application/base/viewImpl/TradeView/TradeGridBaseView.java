/*
 * Builds a nine-case grid of function buttons inside a given container, plus a hidden extra grid
 * below it. Callers set the list with setFunctions and then call attachTo, which inflates the
 * layout, builds one button per item and installs a ButtonGridAdapter. Each button carries a
 * Bundle tag and shares one listener wrapping BaseItemClickListener. That listener reads the tag
 * and can fill and show the extra grid through the moreGridView, moreRootView and moreExpanded
 * fields kept here. Subclasses can change the button layout through getLayoutId, or replace
 * setFunctions and attachTo.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.GridView;

import com.wellebex.winner.application.base.MenuClickListener;
import com.wellebex.winner.application.hsactivity.home.components.NineCaseGridView;
import com.wellebex.winner.model.FunctionItem;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.List;

public class TradeGridBaseView {
	protected NineCaseGridView gridView;
	protected List<FunctionItem> items;
	protected ArrayList<Button> buttons;

	public Activity activity;
	protected Handler handler;

    ViewStub moreStub;
    /**
     * BaseItemClickListener sets this when it shows or hides the extra grid; it starts false.
     */
    Boolean moreExpanded = false;
    NineCaseGridView moreGridView;
    View moreRootView;

	/**
	 * One listener serves every button; what it does depends only on the tag of the clicked
	 * button.
	 */
	MenuClickListener clickListener = new MenuClickListener(new BaseItemClickListener(this));

	public TradeGridBaseView(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	private Button createButton(FunctionItem item) {
		// A null item gives a null button, which attachTo skips; the item's selected tab is stored
		// as the button's index.
		return item != null ? createConfiguredButton(item.getName(), item.getIcon(), item.getJumpId(), item.getTradeType(), item.getSelectedTab()) : null;
	}

	final Button createTextButton(String jumpId, String text, int tradeType, int index) {
		// Inflated with no parent; the grid adapter places it in the grid later.
		Button button = (Button) activity.getLayoutInflater().inflate(getLayoutId(), null);
		// long labels are wrapped onto a second line after 7 characters
		if (text.length() > 7) {
			// Example: a 10-character label becomes its first 7 characters, a newline, and then
			// the last 3; text must be non-null.
			text = text.substring(0, 7) + "\n" + text.substring(7, text.length());
		}
		button.setText(text);
		button.setBackgroundResource(R.drawable.show_widget_btn_selector);
		button.setGravity(Gravity.CENTER);
		button.setLines(2);
		button.setTextColor(activity.getResources().getColor(R.color.tab_line_no_select));
		Bundle bundle = new Bundle();
		bundle.putString("jumpId", jumpId);
		bundle.putInt("tradeType", tradeType);
		bundle.putInt("index", index);
		// Unlike createConfiguredButton, no btn_name is stored, so these buttons never act as the
		// more button.
		button.setTag(bundle);
		button.setOnClickListener(clickListener);
		return button;
	}
	
	public GridView getGridView() {
		return gridView;
	}

	/**
	 * setFunctions must be called first, since the loop walks items directly.
	 */
	public void attachTo(ViewGroup container) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With container as root the layout is attached to it and the container itself is
		// returned, so the lookups below search the whole container.
		ViewGroup homeLayout = (ViewGroup) inflater.inflate(R.layout.home_ninecase_layout, container);
        moreRootView = homeLayout.findViewById(R.id.root_layout);
		gridView = (NineCaseGridView) moreRootView.findViewById(R.id.ninecase);
        moreStub = (ViewStub)moreRootView.findViewById(R.id.ninecase_viewstub_more);
		// The stub is inflated at once and hidden; BaseItemClickListener fills and shows it later.
		moreGridView = (NineCaseGridView)moreStub.inflate();
		moreGridView.setVisibility(View.GONE);
		buttons = new ArrayList<Button>();
		// A null items list throws here, which is why setFunctions must come first.
		for (FunctionItem item : items) {
			Button button = createButton(item);
			if (button != null) {
				buttons.add(button);
			}
		}
		ButtonGridAdapter adapter = new ButtonGridAdapter(this, activity, buttons);
		gridView.setAdapter(adapter);
	}

	public void setFunctions(List<FunctionItem> items) {
		this.items = items;
	}

	/**
	 * Other name of setFunctions, used by the trade home screens; subclasses override setFunctions.
	 */
	public void setItems(List<FunctionItem> items) {
		setFunctions(items);
	}

	/**
	 * Other name of attachTo, used by the trade home screens; subclasses override attachTo.
	 */
	public void inflate2(ViewGroup container) {
		attachTo(container);
	}

	protected int getLayoutId() {
		return R.layout.home_ninecase_button_item;
	}

	/**
	 * A drawableResId of 0 means no icon; otherwise the icon sits above the text with 10px
	 * padding.
	 */
	protected Button createConfiguredButton(String text, int drawableResId, String jumpId, int tradeType, int index) {
		Button button = (Button) activity.getLayoutInflater().inflate(getLayoutId(), null);
		button.setText(text);
		if (drawableResId != 0) {
			button.setCompoundDrawablesWithIntrinsicBounds(0, drawableResId, 0, 0);
			button.setCompoundDrawablePadding(10);
		}
		Bundle bundle = new Bundle();
		bundle.putString("jumpId", jumpId);
		bundle.putInt("index", index);
		bundle.putInt("tradeType", tradeType);
		// BaseItemClickListener compares btn_name against the more label to spot the more button.
		bundle.putString("btn_name", text);
		button.setTag(bundle);
		button.setOnClickListener(clickListener);
		return button;
	}
	
}
