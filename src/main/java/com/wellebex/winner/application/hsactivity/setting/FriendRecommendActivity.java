package com.wellebex.winner.application.hsactivity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * Recommend the app to a friend (1-28): the friend's phone number goes into a text message, made
 * in the phone's messaging app, with the download address and the user's own number, which the
 * friend gives as recommender when registering.
 */
public class FriendRecommendActivity extends AbstractActivity {

	private EditText phoneEdit;
	/** The friend last recommended (the number typed), named in the success toast. */
	String friendName;

	@Override
	public CharSequence getCustomeTitle() {
		return "好友推荐";
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		int pad = (int) (16 * getResources().getDisplayMetrics().density);
		root.setPadding(pad, pad, pad, pad);
		phoneEdit = new EditText(this);
		phoneEdit.setHint("好友手机号");
		phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		root.addView(phoneEdit);
		Button send = new Button(this);
		send.setText("发送推荐短信");
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendRecommendation();
			}
		});
		root.addView(send);
		setContentView(root);
	}

	void sendRecommendation() {
		String phone = phoneEdit.getText().toString().trim();
		if (!phone.matches("\\d{11}")) {
			showToast("请输入正确的手机号");
			return;
		}
		friendName = phone;
		String url = AppCore.getInstance().getConfigManager().getString("c_update_url");
		String mine = AppCore.getInstance().getPreferences().getString("user_telephone");
		String text = "我正在使用" + getString(R.string.app_name) + "，下载地址：" + (url == null ? "" : url)
				+ (mine == null || mine.length() == 0 ? "" : "，注册时推荐人请填写" + mine);
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
		intent.putExtra("sms_body", text);
		try {
			startActivity(intent);
		} catch (android.content.ActivityNotFoundException e) {
			showToast("没有可用的短信应用");
		}
	}
}
