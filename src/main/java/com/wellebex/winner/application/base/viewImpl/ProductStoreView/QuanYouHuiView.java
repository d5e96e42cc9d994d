package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.content.Context;
import android.os.Bundle;

/**
 * The members' finance and info page (1-52), with the same two tabs.
 */
public class QuanYouHuiView extends ProductStoreView {

	public QuanYouHuiView(Context context, String id, Bundle bundle) {
		super(context, id, bundle);
	}
}
