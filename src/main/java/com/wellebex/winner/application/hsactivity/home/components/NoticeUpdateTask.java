/*
 * Runs on the owner's handler after a fetch and rebuilds the flipper with one inflated TextView
 * per notice; each view is tagged with its item and uses the owner's shared click listener.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;

class NoticeUpdateTask implements Runnable {
	final NoticeFetchCallback callback;
	
	NoticeUpdateTask(NoticeFetchCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		// An empty list, e.g. when every fetched item was filtered out, hides the bar instead.
		if(callback.owner.notices.size() > 0)
		{
			callback.owner.rootView.setVisibility(View.VISIBLE);
			callback.owner.flipper.removeAllViews();
			for(NoticeItem noticeItem : callback.owner.notices)
			{
				TextView notice = (TextView) LayoutInflater.from(
						callback.owner.activity).inflate(R.layout.home_notice_item, null);
				notice.setTag(noticeItem);
				notice.setOnClickListener(callback.owner.itemClickListener);
				notice.setText(noticeItem.getTitle());
				callback.owner.flipper.addView(notice);
			}
			// Flipping starts only with two or more notices; a single notice stays still.
			if(callback.owner.notices.size() > 1){
				callback.owner.flipper.startFlipping();
			}
		}
		else
		{
			callback.owner.rootView.setVisibility(View.GONE);
		}
	}
}
