package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.content.Context;
import android.os.Bundle;

/**
 * The info products page (info mode 2 with an info data mode set): the info list of
 * InfoServiceMainView.
 */
public class InfoExpandMainView extends InfoServiceMainView {

	public InfoExpandMainView(Context context, String id, Bundle bundle) {
		super(context, id, bundle);
	}
}
