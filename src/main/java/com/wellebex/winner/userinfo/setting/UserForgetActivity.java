/*
 * Forgotten-password screen. It looks up the phone, code and two password fields, and prefills the
 * phone from preferences when the stored number has 11 characters after trimming. Submit,
 * send-code and phone-typing events go to separate listeners that receive this activity, and the
 * package-visible fields are the state they share. A verification-code task that is still running
 * is cancelled when the screen is destroyed.
 */
package com.wellebex.winner.userinfo.setting;

import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;
import com.wellebex.winner.userinfo.support.VerifyCodeTask;

public class UserForgetActivity extends UserInfoAbstractActivity {

	private Button submitButton;
	TextView verifyCodeButton;
	EditText phoneEdit;
	EditText verifyEdit;
	EditText passwordEdit;
	EditText confirmPasswordEdit;
	boolean phoneFilled;
	boolean isCounting;
	VerifyCodeTask verifyTask;
	Handler handler = new Handler();

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.user_forget_layout);
		submitButton = (Button) findViewById(R.id.BT_finish);
		verifyCodeButton = (TextView) findViewById(R.id.TV_get_verify_num);
		phoneEdit = (EditText) findViewById(R.id.ET_phone_num);
		verifyEdit = (EditText) findViewById(R.id.ET_verify_num);
		passwordEdit = (EditText) findViewById(R.id.ET_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.ET_again_password);
	}

	@Override
	protected void initData() {
		String telephone = AppCore.getInstance().getPreferences().getString("user_telephone");
		// Only a number of 11 characters after trimming counts as filled; anything else leaves the
		// field empty and phoneFilled false.
		if (telephone != null && telephone.trim().length() == 11) {
			phoneEdit.setText(telephone);
			phoneFilled = true;
		}
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		titleText.setText(getResources().getString(R.string.forget_password));
	}

	@Override
	protected void afterInit() {
		submitButton.setOnClickListener(new UserForgetSubmitListener(this));
		verifyCodeButton.setOnClickListener(new SendCodeClickListener(this));
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
	}

	@Override
	protected void onDestroy() {
		// verifyTask is assigned elsewhere and stays null if no code was ever requested, hence the
		// check.
		if (verifyTask != null) {
			verifyTask.cancel(true);
		}
		super.onDestroy();
	}
}
