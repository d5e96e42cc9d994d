/*
 * Shows a centered 300×300 dip popup with a title, three content titles and three contents,
 * dismissed by its confirm button. Each constructor runs initView to inflate and bind the layout.
 * Callers chain setTitle, setContentTitles and setContents, then call show with an activity.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.StringUtils;

public class MyDialog extends PopupWindow {
	private LinearLayout contentGroup;
	private final int innerPaddingLarge = 24;
	private final int innerPaddingSmall = 12;
	private Button confirmButton;
	
	private TextView titleView;
	private TextView contentTitleView1;
	private TextView contentTitleView2;
	private TextView contentTitleView3;
	private TextView contentView1;
	private TextView contentView2;
	private TextView contentView3;
	
	private int textSize;
	
	/**
	 * Only this constructor sets the popup animation style.
	 */
	public MyDialog(Context context) {
		super(context);
		initView(context);
		this.setAnimationStyle(R.style.PopupAnimation);
	}
	
	public MyDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public MyDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
	
	private void initView(Context context) {
		// Applied to the six content views. The title keeps the size from its layout.
		textSize = 18;
		View view = View.inflate(context, R.layout.my_dialog, null);
		titleView = (TextView) view.findViewById(R.id.title);
		contentTitleView1 = (TextView) view.findViewById(R.id.contentTitle1);
		contentTitleView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
		contentTitleView2 = (TextView) view.findViewById(R.id.contentTitle2);
		contentTitleView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
		contentTitleView3 = (TextView) view.findViewById(R.id.contentTitle3);
		contentTitleView3.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
		contentView1 = (TextView) view.findViewById(R.id.content1);
		contentView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
		contentView2 = (TextView) view.findViewById(R.id.content2);
		contentView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
		contentView3 = (TextView) view.findViewById(R.id.content3);
		contentView3.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
		contentGroup = (LinearLayout) view.findViewById(R.id.contentGroup);
		confirmButton = (Button) view.findViewById(R.id.confirm);
		confirmButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				MyDialog.this.dismiss();
			}
		});
		// Size is set in dip converted to pixels, so the popup keeps the same physical size across
		// screen densities.
		this.setContentView(view);
		this.setHeight(StringUtils.dipToPixel(300.0F));
		this.setWidth(StringUtils.dipToPixel(300.0F));
		// A background drawable lets the popup react to touches outside its bounds, which
		// setOutsideTouchable relies on.
		this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent)); 
		this.setOutsideTouchable(true);
		this.setTouchable(true);
	}
	
	/**
	 * Returns this so the setters can be chained before show.
	 */
	public MyDialog setTitle(String title) {
		titleView.setText(title);
		return this;
	}
	
	public MyDialog setContentTitles(String title1, String title2, String title3) {
		contentTitleView1.setText(title1);
		contentTitleView2.setText(title2);
		contentTitleView3.setText(title3);
		return this;
	}
	
	public void show(Activity activity) {
		// The activity's decor view serves as the anchor, with gravity CENTER and zero offsets,
		// which centers the popup over the whole window.
		showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}

	public MyDialog setContents(String content1, String content2, String content3) {
		contentView1.setText(content1);
		contentView2.setText(content2);
		contentView3.setText(content3);
		return this;
	}
}
