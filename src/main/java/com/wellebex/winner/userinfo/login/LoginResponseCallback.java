/*
 * Handles the password login reply. On a success status it reads client_id from the JSON body and
 * saves it with the phone and two flags. It then lets UserLoginActivity.navigateAfterLogin route
 * onward.
 */
package com.wellebex.winner.userinfo.login;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class LoginResponseCallback extends UserInfoCallback {	
	final LoginSubmitClickListener owner;
	final String phone;

	LoginResponseCallback(LoginSubmitClickListener owner, String ph) {
		super();
		this.owner = owner;
		this.phone = ph;
	}
	
	@Override
	public void onResponse(Call call, Response response) throws IOException {
		String body=null;
		if(response.isSuccessful()){
			body = response.body().string();
			UserInfoBean.ClientId clientId= new com.google.gson.Gson().fromJson(body, UserInfoBean.ClientId.class);
			AppCore.getInstance().getPreferences().setClientId(clientId.client_id);
			// initData reads user_telephone back to prefill both phone fields the next time the
			// login screen opens.
			AppCore.getInstance().getPreferences().putString("user_telephone",this.phone);
			AppCore.getInstance().getConfigManager().putString("key_is_register_unsyn_my_stock","true");
			AppCore.getInstance().getPreferences().putString("user_info_web_reload","0");
			this.owner.activity.navigateAfterLogin();
		}
		// Runs for every status, after the preferences are written on success.
		super.onResponse(call, response);
	}	
}
