package com.wellebex.winner.application.hsactivity.message;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.winner.application.hsactivity.hybird.HtmlActivity;

/**
 * A tapped push notification of message type 100: the message ("msg") shows with its title as
 * the page title and its body as the page.
 */
public class JpushMessageCenterActivity extends HtmlActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		Object extra = intent.getSerializableExtra("msg");
		PushMessage message = extra instanceof PushMessage ? (PushMessage) extra : null;
		String body = message == null ? null : message.getText();
		String title = message == null ? null : message.getTitle();
		intent.putExtra("key_url", body == null ? "" : body);
		intent.putExtra("activity_title_key", title == null || title.length() == 0 ? "消息中心" : title);
		super.onWellebexCreate(savedInstanceState);
	}
}
