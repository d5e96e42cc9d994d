/*
 * Stores the outcome of the phone check started by PhoneTextWatcher in the login activity's
 * phoneValid flag, which LoginSubmitClickListener reads before it allows a password login.
 */
package com.wellebex.winner.userinfo.login;

import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class LoginCheckCallback extends UserInfoCallback {
	final PhoneTextWatcher owner;
	LoginCheckCallback(PhoneTextWatcher owner){
		super();
		this.owner = owner;
	}
	
	@Override
	public void onFailure(Call call, IOException e) {
	       super.onFailure(call, e);
	       // A network failure counts as valid, so it does not block the password login.
	       this.owner.activity.phoneValid = true;
	   }
	
	   @Override
	   public void onResponse(Call call, Response response) throws IOException {
	       String body = null;
	       if (response.isSuccessful()) {
	           body = response.body().string();
	           // Only a result of "0" marks the phone unusable; any other result, or a non-success
	           // status, sets the flag back to true.
	           if ("0".equals(new com.google.gson.Gson().fromJson(body, UserInfoBean.Result.class).result)) {
	               this.owner.activity.phoneValid = false;
	           } else {
	               this.owner.activity.phoneValid = true;
	           }
	       } else {
	           this.owner.activity.phoneValid = true;
	       }
	       response.close();
	   }
}
