/*
 * Changes one of the account's passwords. The set of password types offered depends on the
 * session's account type and on which menu entries the cache holds. Parallel name and code lists
 * are built first, and the names feed the spinner. Submitting validates the three fields, then a
 * confirmation dialog validates again and sends the change request with the code at the spinner's
 * position. The reply on uiHandler shows a success dialog that closes the screen, or shows the
 * error text.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.cache.menu.MenuConfigItem;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;

public class PasswordActivity extends TradeAbstractActivity {

	private ArrayList<String> pwdTypeNames;
	private ArrayList<String> pwdTypeCodes;
	EditText oldPwdEdit;
	EditText newPwdEdit;
	EditText checkPwdEdit;
	Spinner pwdTypeSpinner;
	private Button submitButton;
	CharSequence[] pwdTypeLabels = null;
	int pwdType = 1;
	CharSequence defaultPwdType = null;

	/**
	 * pwdTypeNames and pwdTypeCodes are filled in step, so a spinner position indexes both lists.
	 * When no menu entry matches, both lists stay empty.
	 */
	private void loadPwdTypes() {
		pwdTypeNames = new ArrayList<String>();
		pwdTypeCodes = new ArrayList<String>();
		// Account type 3 offers trading, fund and communication passwords, each gated by its own
		// menu id under "1-21-9-6".
		if (pwdType == 3) {
			if (AppCore.getInstance().getCacheStore()
					.hasMenu("1-21-9-6-1")) {
				pwdTypeNames.add("交易密码");
				pwdTypeCodes.add("1");
			}
			if (AppCore.getInstance().getCacheStore()
					.hasMenu("1-21-9-6-2")) {
				pwdTypeNames.add("资金密码");
				pwdTypeCodes.add("2");
			}
			if (AppCore.getInstance().getCacheStore()
					.hasMenu("1-21-9-6-3")) {
				pwdTypeNames.add("通讯密码");
				pwdTypeCodes.add("3");
			}
		} else if (pwdType == 4) {
			// Account type 4 takes its titles from the option menu items under "1-21-2" and
			// numbers them from 1 in list order. For example, three items get the codes "1", "2"
			// and "3".
			int code = 1;
			for (MenuConfigItem item : AppCore.getInstance().getCacheStore().getMenuItems("option",
					"1-21-2", null)) {
				pwdTypeNames.add(item.getTitle());
				pwdTypeCodes.add(String.valueOf(code++));
			}
		} else {
			if (AppCore.getInstance().getCacheStore()
					.hasMenu("1-21-2")) {
				pwdTypeNames.add("交易密码");
				pwdTypeCodes.add("1");
			}
			if (AppCore.getInstance().getCacheStore()
					.hasMenu("1-21-12")) {
				pwdTypeNames.add("资金密码");
				pwdTypeCodes.add("2");
			}
			if (AppCore.getInstance().getCacheStore()
					.hasMenu("1-21-16")) {
				pwdTypeNames.add("通讯密码");
				pwdTypeCodes.add("3");
			}
		}

	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_password_activity);
		// Defaults to 1 when there is no current session, which selects the last branch of
		// loadPwdTypes.
		pwdType = 1;
		if (AppCore.getInstance().getStockDataManager().getCurrentSession() != null) {
			pwdType = AppCore.getInstance().getStockDataManager().getCurrentSession()
					.getAccountType().getAccountType();
		}

		// loadPwdTypes must run before initViews, because initViews builds the spinner from
		// pwdTypeNames.
		loadPwdTypes();
		initViews();
		initSoftKeyboard();
	}

	private void initSoftKeyboard() {
		ScrollView scrollView = (ScrollView) this.findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(scrollView);
		softKeyBoard.addEditText(oldPwdEdit);
		softKeyBoard.addEditText(newPwdEdit);
		softKeyBoard.addEditText(checkPwdEdit);
	}

	private void initViews() {
		oldPwdEdit = (EditText) findViewById(R.id.oldpwd);

		newPwdEdit = (EditText) findViewById(R.id.newpwd);

		checkPwdEdit = (EditText) findViewById(R.id.checkpwd);

		pwdTypeSpinner = (Spinner) findViewById(R.id.pwdTypeSpinner);

		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, pwdTypeNames
						.toArray(new String[pwdTypeNames.size()]));
		spinnerAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		pwdTypeSpinner.setAdapter(spinnerAdapter);

		submitButton = (Button) findViewById(R.id.submit_ok_button);

		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				String oldpwd = oldPwdEdit.getText().toString();
				String newpwd = newPwdEdit.getText().toString();
				String checkpwd = checkPwdEdit.getText().toString();

				// Checks the fields in order: all three present, the new password at least 6
				// characters, and the confirmation equal to the new one. Only the first failure is
				// shown.
				if (oldpwd == null || oldpwd.equals("")) {
					showToast("旧密码不能为空！");
				} else if (newpwd == null || newpwd.equals("")) {
					showToast("新密码不能为空！");
				} else if (checkpwd == null || checkpwd.equals("")) {
					showToast("验证码不能为空！");
				} else if (newpwd.length() < 6) {
					showToast("为了您的交易安全，密码不可小于6位");
				} else if (!newpwd.equals(checkpwd)) {
					showToast("确认密码输入有误，请重新输入!");
				} else {
					// The request is not sent here. The positive listener sends it after the user
					// confirms.
					new AlertDialog.Builder(PasswordActivity.this)
							.setTitle("修改密码")
							.setMessage("确定要修改密码吗?")
							.setPositiveButton(android.R.string.ok,
									getPositiveButtonOnClickListener())
							.setNegativeButton(android.R.string.cancel,
									getNegativeButtonOnClickListener()).show();

				}

			}

		});

	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener()
	{
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String oldpwd = oldPwdEdit.getText().toString();
				String newpwd = newPwdEdit.getText().toString();
				String checkpwd = checkPwdEdit.getText().toString();

				if (oldpwd == null || oldpwd.equals("")) {
					Toast toast = Toast.makeText(PasswordActivity.this, "旧密码不能为空",
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else if (newpwd == null || newpwd.equals("")) {
					Toast toast = Toast.makeText(PasswordActivity.this, "新密码不能为空",
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else if (checkpwd == null || checkpwd.equals("")) {
					Toast toast = Toast.makeText(PasswordActivity.this, "验证码不能为空",
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else if (newpwd.length() < 6) {
					Toast toast = Toast.makeText(PasswordActivity.this,
							"为了您的交易安全，密码不可小于6位", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else if (!newpwd.equals(checkpwd)) {
					Toast toast = Toast.makeText(PasswordActivity.this, "验证码输入有误，请重新输入!!!", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else if (pwdTypeSpinner.getSelectedItemPosition() < 0) {
					Toast toast = Toast.makeText(PasswordActivity.this, "没有可修改的密码类型",
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else {
					// Sends the code for the chosen type together with the old and new passwords
					// and the account type. The reply comes back on uiHandler.
					TradeRequests.changePassword(pwdTypeCodes.get(pwdTypeSpinner.getSelectedItemPosition()), oldpwd, newpwd,
							pwdType, null, uiHandler);
				}
			}
		};

	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener()
	{
		return new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();

			}
		};
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(
				R.string.menu_mima);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Marks a QWERTY keyboard as present before the base class handles the configuration
		// change.
		newConfig.keyboard = Configuration.KEYBOARD_QWERTY;
		super.onConfigurationChanged(newConfig);
	}

	Handler uiHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (!(msg.obj instanceof Packet)) {
				return;
			}
			Packet packet = (Packet) msg.obj;
			// On success the confirmation's OK button closes the activity. On failure a toast
			// shows the server's error text and the screen stays open.
			if (packet.getErrorNum() == 0) {
				AlertDialog alert = new AlertDialog.Builder(PasswordActivity.this)
						.setTitle("温馨提示")
						.setMessage("密码修改成功")
						.setPositiveButton(android.R.string.ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
														int whichButton) {
										finish();
									}
								}).create();
				alert.show();
			} else {
				showToast(packet.getErrorInfo());
			}
		}
	};

}
