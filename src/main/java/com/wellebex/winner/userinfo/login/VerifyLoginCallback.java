/*
 * Handles the code login reply. On a success status it saves client_id, the phone and the same
 * flags as the password login. Then, while the activity's animate flag is true, it sends a GET to
 * the login sync address with client_id and mobile_tel and leaves the next step to
 * LoginSyncCallback. Unlike the password path, it does not call navigateAfterLogin here.
 */
package com.wellebex.winner.userinfo.login;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.http.OkHttpUtil;
import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean;
import com.wellebex.winner.userinfo.support.UserInfoUrls;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

class VerifyLoginCallback extends UserInfoCallback {	
	
	final VerifyLoginClickListener owner;
	final String phone;
	
	VerifyLoginCallback(VerifyLoginClickListener owner, String phone){
		super();
		this.owner = owner;
		this.phone = phone;
	}
	
	@Override
	public void onResponse(Call call, Response response) throws IOException {
		String body= null;
		if(response.isSuccessful()){
			body = response.body().string();
			UserInfoBean.ClientId clientId= new com.google.gson.Gson().fromJson(body,UserInfoBean.ClientId.class);
			AppCore.getInstance().getPreferences().setClientId(clientId.client_id);
			AppCore.getInstance().getPreferences().putString("user_telephone",this.phone);
			AppCore.getInstance().getConfigManager().putString("key_is_register_unsyn_my_stock","true");
			AppCore.getInstance().getPreferences().putString("user_info_web_reload","0");
    		if(this.owner.activity.animate == true){
    			Map<String, String> paramMap = new HashMap<String, String>();
				paramMap.put("client_id",clientId.client_id);
				paramMap.put("mobile_tel",this.phone);
				OkHttpUtil.getWithParams(UserInfoUrls.loginSyncUrl, paramMap, new LoginSyncCallback(this.owner.activity));
    		}
		}
		// Runs for every status, after the saves on success.
		super.onResponse(call, response);
	}
}
