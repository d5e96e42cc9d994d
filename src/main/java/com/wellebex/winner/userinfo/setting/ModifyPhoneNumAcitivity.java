/*
 * Change-phone-number form with phone, verification-code and password fields plus a send-code
 * link. Listeners constructed with this activity share its fields, including the isCounting flag,
 * the verifyTask and the handler. verifyTask is cancelled in onDestroy so that a pending request
 * stops once the screen is gone.
 */
package com.wellebex.winner.userinfo.setting;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;
import com.wellebex.winner.userinfo.support.VerifyCodeTask;

/**
 * 修改号码
 * 
 */
public class ModifyPhoneNumAcitivity extends UserInfoAbstractActivity {

	private Button finishButton;
	EditText phoneEdit;
	EditText verifyEdit;
	TextView getVerifyText;
	EditText passwordEdit;
	/**
	 * Shared with the send-code and text-watcher listeners through this activity.
	 */
	boolean isCounting;
	VerifyCodeTask verifyTask;
	Handler handler = new Handler();

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.user_modify_phone_layout);
		finishButton = (Button) findViewById(R.id.BT_finish);
		phoneEdit = (EditText) findViewById(R.id.ET_phone_num);
		verifyEdit = (EditText) findViewById(R.id.ET_verify_num);
		getVerifyText = (TextView) findViewById(R.id.TV_get_verify_num);
		passwordEdit = (EditText) findViewById(R.id.ET_password);
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		titleText.setText(getResources().getString(R.string.modify_phone_num));
		rightText.setVisibility(View.GONE);
	}

	@Override
	protected void afterInit() {
		finishButton.setOnClickListener(new ModifyPhoneSubmitListener(this));
		phoneEdit.addTextChangedListener(new ModifyPhoneTextWatcher(this));
		getVerifyText.setOnClickListener(new SendPhoneCodeClickListener(this));
		finishButton.setOnClickListener(new ModifyPhoneNumClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// The task is cancelled before super.onDestroy, so it cannot keep running after the
		// activity is destroyed. It is null if no code was ever requested.
		if (verifyTask != null) {
			verifyTask.cancel(true);
		}
		super.onDestroy();
	}

}
