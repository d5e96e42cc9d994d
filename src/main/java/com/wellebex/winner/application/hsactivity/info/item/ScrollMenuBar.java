/*
 * Builds a vertical layout holding a horizontal scroll view around the radio group, then a thin
 * line under it. setTitles rebuilds the buttons with ids 0 to n-1, so setCurrentTab(index) checks
 * the button at that index. Each check change repaints every button's text colour and, when a
 * button is checked rather than cleared, passes the id on to the one stored listener. The colour
 * setters take colour resource ids, resolve them and repaint at once.
 */
package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.stockwinner.dhzq.R;

import java.util.List;

/**
 * A scrolling row of tab buttons (a radio group, child 0's radioGroup) over a coloured line
 * (index_layout). Each button's id is its index, so the check listener hears the index of the
 * tab picked; the picked tab is drawn in the checked colour.
 */
public class ScrollMenuBar extends LinearLayout {

	private final RadioGroup radioGroup;
	private final LinearLayout line;
	private int itemTextColor = Color.DKGRAY;
	private int checkedColor = Color.RED;
	/**
	 * Only one listener is kept; setOnTabCheckedListener, setOnCheckListener and setMenuListener
	 * all replace it.
	 */
	private RadioGroupCheckListener checkListener;

	public ScrollMenuBar(Context context) {
		this(context, null);
	}

	public ScrollMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(VERTICAL);
		HorizontalScrollView scroll = new HorizontalScrollView(context);
		scroll.setHorizontalScrollBarEnabled(false);
		radioGroup = new RadioGroup(context);
		radioGroup.setId(R.id.radioGroup);
		radioGroup.setOrientation(RadioGroup.HORIZONTAL);
		scroll.addView(radioGroup);
		content.addView(scroll);
		line = new LinearLayout(context);
		line.setId(R.id.index_layout);
		// The line takes the full width and is 2dp high, for example 4 pixels at density 2.
		content.addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (2 * context.getResources().getDisplayMetrics().density)));
		addView(content);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				paintChecked(checkedId);
				// clearCheck reports NO_ID, which repaints every button in the normal colour but
				// is not passed on.
				if (checkListener != null && checkedId != View.NO_ID) {
					checkListener.onCheckedChanged(group, checkedId);
				}
			}
		});
	}

	public void setTitles(String[] titles) {
		// Clearing the check before removing the buttons drops the old choice, so it is not
		// carried over to a new button with the same index.
		radioGroup.clearCheck();
		radioGroup.removeAllViews();
		for (int i = 0; i < titles.length; i++) {
			RadioButton button = new RadioButton(getContext());
			button.setId(i);
			button.setText(titles[i]);
			// No radio circle: the button shows only its text, and its colour marks the choice.
			button.setButtonDrawable(null);
			button.setGravity(Gravity.CENTER);
			// Each title stands apart from the next (without padding they ran together).
			int gap = (int) (12 * getResources().getDisplayMetrics().density);
			button.setPadding(gap, 0, gap, 0);
			button.setTextColor(itemTextColor);
			radioGroup.addView(button);
		}
	}

	public void setMenuItems(List<String> titles) {
		setTitles(titles.toArray(new String[0]));
	}

	public void setCurrentTab(int index) {
		// Button ids equal their indexes, so index 2 checks the third title.
		radioGroup.check(index);
	}

	private void paintChecked(int checkedId) {
		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			RadioButton button = (RadioButton) radioGroup.getChildAt(i);
			button.setTextColor(button.getId() == checkedId ? checkedColor : itemTextColor);
		}
	}

	public void setBarColor(int colorRes) {
		// Takes a colour resource id, not a colour value.
		radioGroup.setBackgroundColor(getResources().getColor(colorRes));
	}

	public void setLineColor(int colorRes) {
		line.setBackgroundColor(getResources().getColor(colorRes));
	}

	public void setItemTextColor(int colorRes) {
		itemTextColor = getResources().getColor(colorRes);
		// Repaints at once with the new colour; with nothing checked the id is NO_ID and every
		// button gets the normal colour.
		paintChecked(radioGroup.getCheckedRadioButtonId());
	}

	public void setCheckedColor(int colorRes) {
		checkedColor = getResources().getColor(colorRes);
		paintChecked(radioGroup.getCheckedRadioButtonId());
	}

	public void setOnTabCheckedListener(RadioGroupCheckListener listener) {
		checkListener = listener;
	}

	public void setOnCheckListener(RadioGroupCheckListener listener) {
		checkListener = listener;
	}

	public void setMenuListener(RadioGroupCheckListener listener) {
		checkListener = listener;
	}

	public void setItems(String[] titles) {
		setTitles(titles);
	}

	public void selectItem(int index) {
		setCurrentTab(index);
	}

	public void setSelection(int index) {
		setCurrentTab(index);
	}

	public void setBackgroundColorRes(int colorRes) {
		setBackgroundColor(getResources().getColor(colorRes));
	}
}
