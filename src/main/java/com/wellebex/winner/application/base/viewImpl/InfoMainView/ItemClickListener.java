/*
 * Forwards list item clicks, with every argument unchanged, to the info view's onListItemClick, so
 * all click handling stays in InfoServiceMainView.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final InfoServiceMainView infoView;

    ItemClickListener(InfoServiceMainView infoView) {
        this.infoView = infoView;
    }

    @Override
    public void onItemClick(AdapterView<?> p, View v, int position, long id) {
        infoView.onListItemClick(p, v, position, id);
    }
}
