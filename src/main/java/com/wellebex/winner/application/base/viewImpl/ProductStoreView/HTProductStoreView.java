package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.content.Context;
import android.os.Bundle;

/**
 * The finance page as the 金玉管家 variant names it (1-50), with the same two tabs.
 */
public class HTProductStoreView extends ProductStoreView {

	public HTProductStoreView(Context context, String id, Bundle bundle) {
		super(context, id, bundle);
	}
}
