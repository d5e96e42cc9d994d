/*
 * Change-password form that binds the old, new and confirm fields. ModifyPasswordClickListener
 * receives this activity and reads those fields when the finish button is tapped.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

/**
 * 修改密码
 * 
 */
public class ModifyPasswordAcitivity extends UserInfoAbstractActivity {

	private Button finishButton;
	EditText oldPasswordEdit;
	EditText newPasswordEdit, confirmPasswordEdit;

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.user_modify_password_layout);
		finishButton = (Button) findViewById(R.id.BT_finish);
		oldPasswordEdit = (EditText) findViewById(R.id.ET_old_password);
		newPasswordEdit = (EditText) findViewById(R.id.ET_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.ET_again_password);
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		titleText.setText(getResources().getString(R.string.modify_password));
		// The title-bar action is hidden because this screen has no secondary action.
		rightText.setVisibility(View.GONE);
	}
	@Override
	protected void afterInit() {
		finishButton.setOnClickListener(new ModifyPasswordClickListener(this));
	}

}
