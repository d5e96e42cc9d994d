package com.wellebex.winner.application.hsactivity.home.components;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * The colours, sizes and backgrounds of the home screen's blocks. This base skin is the plain
 * light one; Skin1Style and Skin2Style replace its values.
 */
public class SkinStyle {

	final SkinStyleFactory factory;

	public int indexNameColor = Color.BLACK;
	public int indexMoneyColor;
	public int backgroundRes;
	public int indexFlagRes;
	public int selectedTabLeftRes;
	public int selectedTabCenterRes;
	public int selectedTabRightRes;
	public int tabLeftRes;
	public int tabCenterRes;
	public int tabRightRes;
	public int infoBackgroundRes;
	public Drawable dividerDrawable = new ColorDrawable(Color.LTGRAY);
	/** 0: the news titles are plain text; 1: they sit on tabs. */
	public int newsTitleType;
	public int newsTitleTextColor = Color.BLACK;
	public int newsListTextColor = Color.DKGRAY;
	public int newsBackgroundColor = Color.WHITE;
	public int functionButtonBackgroundRes;
	public int functionTextColor = Color.DKGRAY;
	public int functionTextSize = 12;
	public int functionBackgroundColor = Color.WHITE;
	public int myStockNameColor = Color.BLACK;
	public int myStockCodeColor = Color.GRAY;
	public int myStockPriceColor = Color.BLACK;
	public int myStockChangePercentColor = Color.BLACK;
	public int noticeTextColor = Color.DKGRAY;

	public SkinStyle(SkinStyleFactory factory) {
		this.factory = factory;
	}

	protected int getColor(int resId) {
		return factory.activity.getResources().getColor(resId);
	}

	protected Drawable getDrawable(int resId) {
		return factory.activity.getResources().getDrawable(resId);
	}
}
