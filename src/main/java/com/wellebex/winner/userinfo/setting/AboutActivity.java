package com.wellebex.winner.userinfo.setting;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

/**
 * 显示关于信息
 * 
 */
public class AboutActivity extends UserInfoAbstractActivity {

	private TextView aboutText;
	private TextView copyrightText;
	private TextView versionText;
	private TextView phoneText;
	private FrameLayout disclaimerLayout;
	private ImageView aboutImage;

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.about_layout);
		aboutText = (TextView) findViewById(R.id.TV_about);
		// Only the "htzq" app type replaces the image with its own drawable. Every other type
		// keeps whatever image the layout declares.
		if("htzq".equals(AppCore.getInstance().getAppType())){
			aboutImage = (ImageView) findViewById(R.id.image_about);
			aboutImage.setImageResource(R.drawable.ht_about);
		}else {
			aboutImage = (ImageView) findViewById(R.id.image_about);
		}
		copyrightText = (TextView) findViewById(R.id.TV_copyright);
		versionText = (TextView) findViewById(R.id.TV_version);
		phoneText = (TextView) findViewById(R.id.TV_phone);
		disclaimerLayout = (FrameLayout) findViewById(R.id.FL_disclaimer);
	}

	/*
	 * 初始化界面
	 */
	@Override
	protected void initData() {

		titleText.setText("关于");
		versionText.setText("5.7.1.4");
		// 获得电话、关于、版权信息
		phoneText.setText(AppCore.getInstance().getConfigManager()
				.getConfig("sercices_telephone"));
		aboutText.setText(AppCore.getInstance().getConfigManager().getConfig("about"));
		// The prefix is joined to the configured value with string concatenation, so a missing
		// "copy_right" entry would show as "版权所有: null".
		copyrightText.setText("版权所有: "
				+ AppCore.getInstance().getConfigManager().getConfig("copy_right"));

	}

	/**
	 * 设置监听器
	 */
	@Override
	protected void afterInit() {
		disclaimerLayout.setOnClickListener(new AboutDisclaimerListener(this));
	}
}
