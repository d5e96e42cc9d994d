/*
 * Applies one pushed quote packet to the BaseHList adapter, using the list's current sort
 * direction, column format and sort field, then notifies the adapter so the rows redraw.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import com.wellebex.quote.snapshot.PushMessage;

class ItemUpdateTask implements Runnable {
    final BaseHList hList;
    final PushMessage packet;

    ItemUpdateTask(BaseHList baseHList, PushMessage pushMessage) {
        this.hList = baseHList;
        this.packet = pushMessage;
    }

    @Override
    public void run() {
        // columnFormats is read at sortColumn + 1, while columnIds is read at sortColumn.
        this.hList.adapter.updateData(this.packet, this.hList.sortDirection, this.hList.columnFormats[this.hList.sortColumn + 1], Integer.valueOf(this.hList.columnIds[this.hList.sortColumn]));
        this.hList.adapter.notifyDataSetChanged();
    }
}
