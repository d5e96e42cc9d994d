/*
 * Base OkHttp callback for shared error cases: connection and unknown-host failures show a
 * connection-failed toast, and an HTTP 400 body is read as an error bean whose error_info is
 * toasted.
 */
package com.wellebex.winner.userinfo;

import com.google.gson.Gson;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.userinfo.support.LoginToasts;
import com.wellebex.winner.userinfo.bean.UserInfoBean;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class UserInfoCallback implements Callback{
    @Override
    public void onFailure(Call call, IOException e) {
        // Other IOExceptions, such as timeouts, pass without a message.
        if(e instanceof ConnectException || e instanceof UnknownHostException){
            LoginToasts.showConnectionFailed();
        }
    }
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if(response.code() == 400){
            UserInfoBean.Error bean = new Gson().fromJson(response.body().string(),UserInfoBean.Error.class);
            StringUtils.showToast(bean.error_info);
        }
        // Subclasses that override onResponse skip this close unless they call super.
        response.close();
    }
}
