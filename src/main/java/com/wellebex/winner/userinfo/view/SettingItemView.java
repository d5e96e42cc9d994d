/*
 * Builds a settings row from the setting_item_view layout, with a left title and an optional right
 * description. Only the two-argument constructor, the one used for XML inflation, reads the title
 * and description from custom attributes.
 */
package com.wellebex.winner.userinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;

public class SettingItemView extends RelativeLayout {

	private TextView titleView;
	private TextView descView;
	private ImageView arrowView;
	

	public SettingItemView(Context context) {
		super(context);
		initView();
	}
	
	public SettingItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		// Attributes are looked up by raw name in the res-auto namespace; a missing left_title
		// gives null, which setText shows as empty text.
		String firstName = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto",
				"left_title");
		titleView.setText(firstName);
		String desc = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "right_desc");
		// The description view is made visible only when right_desc is present; setDesc later
		// changes only the text, not the visibility.
		if (desc != null) {
			descView.setVisibility(View.VISIBLE);
			descView.setText(desc);
		}
	}
	
	public SettingItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	private void initView()
	{
		View settingItemView = View.inflate(getContext(), R.layout.setting_item_view, null);
		titleView = (TextView) settingItemView.findViewById(R.id.TV_left_Title);
		descView = (TextView) settingItemView.findViewById(R.id.TV_right_desc);
		arrowView = (ImageView) settingItemView.findViewById(R.id.IV_right_more);
		addView(settingItemView);
	}

	public void setDesc(String desc)
	{
		descView.setText(desc);
	}
	
}
