/*
 * Picks the skin style for a numeric type. 1 and 2 give the two custom skins, and 0 or any other
 * value gives the base SkinStyle. Each style reads its resources through the activity held here.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;

public class SkinStyleFactory {

	Activity activity;

	public SkinStyleFactory(Activity activity) {
		this.activity = activity;
	}

	public SkinStyle createStyle(final int type) {
		SkinStyle skinStyle = null;
		switch (type) {
		case 1:
			skinStyle = new Skin1Style(this);
			break;
		case 2:
			skinStyle = new Skin2Style(this);
			break;
		case 0:
		default:
			skinStyle = new SkinStyle(this);
			break;
		}
		return skinStyle;
	}
}
