/*
 * Draws a row of page-indicator images centred in a LinearLayout, with one image marked as
 * current. initPoints rebuilds the row whenever setPointCount runs, and setCurrentPoint moves the
 * mark between existing images. With one point or fewer, the whole view is hidden.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.StringUtils;

/**
 * 页面指示小圆点view
 */
public class NoticeNum extends LinearLayout {
	private int pointCount = 3; // 点个数
	private int selectedPointRes; // 选中的图片资源
	private int normalPointRes;// 没选中的图片资源
	private int currentIndex = 0; // 当前选中的
	private Context context;
	private boolean useWideIndicator;

	public NoticeNum(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Only this constructor sets the two images. The other leaves both at 0, which shows no
		// background.
		this.selectedPointRes = R.drawable.gray_point;
		this.normalPointRes = R.drawable.red_point;
		initPoints();
	}

	public NoticeNum(Context context) {
		super(context);
		this.context = context;
		initPoints();
	}

	/**
	 * 初始化点
	 */
	private void initPoints() {
		removeAllViews();
		this.setGravity(Gravity.CENTER);
		this.currentIndex = 0;
		// A String tag names the starting index and must be below pointCount, because getChildAt
		// below needs that child. Tags of other types are ignored.
		Object tag = this.getTag();
		if (tag != null) {
			try {
				this.currentIndex = Integer.parseInt((String) tag);
			} catch (ClassCastException e) {
				e.printStackTrace();
			}
		}
		LayoutParams layoutParams = null;
		if (pointCount > 1) {
			this.setVisibility(VISIBLE);
			if (useWideIndicator)
				layoutParams = wideLayoutParams();
			else
				layoutParams = narrowLayoutParams();
			// Every image shares the same LayoutParams object, so all points are the same size.
			for (int i = 0; i < pointCount; i++) {
				ImageView pointView = new ImageView(context);
				pointView.setLayoutParams(layoutParams);
				pointView.setBackgroundResource(normalPointRes);
				addView(pointView);
			}
			// 图片选中 背景切换焦点圆点
			getChildAt(currentIndex).setBackgroundResource(selectedPointRes);
		} else {
			this.setVisibility(GONE);
		}
	}

	private LayoutParams wideLayoutParams() {
		// 24 dp is split across the points, each 1 dp high. Example: 3 points are 8 dp wide each.
		int width = StringUtils.dpToPx(24);
		LayoutParams layoutParams = new LayoutParams(width / pointCount,
				StringUtils.dpToPx(1));
		return layoutParams;
	}

	private LayoutParams narrowLayoutParams() {
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = 5;
		layoutParams.rightMargin = 5;
		return layoutParams;
	}

	public void setPointCount(int pointCount) {
		this.pointCount = pointCount;
		initPoints();
	}

	public void setCurrentPoint(int currentIndex) {
		// Does nothing when the view is hidden for a single point. currentIndex must be within the
		// existing images.
		if (pointCount > 1) {
			getChildAt(this.currentIndex).setBackgroundResource(normalPointRes);
			getChildAt(currentIndex).setBackgroundResource(selectedPointRes);
			this.currentIndex = currentIndex;
		}
	}

	public void setNormalPointRes(int normalPointRes) {
		// Only images made by a later initPoints use the new resource. Images already shown keep
		// the old one.
		this.normalPointRes = normalPointRes;
	}

	public void setSelectedPointRes(int selectedPointRes) {
		this.selectedPointRes = selectedPointRes;
	}
}
