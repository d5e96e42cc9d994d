/*
 * Builds a scrolling text view, shows a progress dialog and asks the server for the content. The
 * reply comes to replyHandler on the main thread, which closes the dialog and fills the text from
 * the first row's "content" field. Subclasses change only which request is sent, by overriding
 * requestContent.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.network.TradeRequests;

/**
 * One piece of news (1-18-2): its title and text, asked for by the intent's "info_id".
 */
public class DisplayContent extends AbstractActivity {

	protected TextView contentView;

	/**
	 * Bound to the main looper so it may touch contentView; a message whose obj is not a Packet
	 * only closes the dialog and leaves the text empty.
	 */
	protected final Handler replyHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			dismissProgressDialog();
			if (msg.obj instanceof Packet) {
				FieldParser reply = new FieldParser(((Packet) msg.obj).getBody());
				if (reply.getRowCount() > 0) {
					reply.setIndex(0);
					String text = reply.getString("content");
					// An empty or missing field and a reply with no rows both show the same
					// placeholder text.
					contentView.setText(text == null || text.length() == 0 ? "暂无内容" : text);
				} else {
					contentView.setText("暂无内容");
				}
			}
		}
	};

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		ScrollView scroll = new ScrollView(this);
		contentView = new TextView(this);
		// 12dp in pixels, for example 24 at density 2.
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		contentView.setPadding(pad, pad, pad, pad);
		scroll.addView(contentView);
		setContentView(scroll);
		showProgressDialog();
		requestContent();
	}

	protected void requestContent() {
		TradeRequests.requestInfoContent(replyHandler, getIntent().getStringExtra("info_id"));
	}
}
