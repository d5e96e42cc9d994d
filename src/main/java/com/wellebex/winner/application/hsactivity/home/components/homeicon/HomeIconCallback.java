/*
 * Handles the home icon request's HTTP reply. A successful reply stores the value after the first
 * "=" of the "data_flag" header in the push manager cache. A non-empty body is handed to a
 * HomeIconParseTask on the owner activity's UI thread. The parent callback's onResponse runs last
 * in every case.
 */
package com.wellebex.winner.application.hsactivity.home.components.homeicon;

import android.text.TextUtils;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.userinfo.UserInfoCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页iconCallback
 */

class HomeIconCallback extends UserInfoCallback {

    /**
     * Component whose activity runs the parse task and whose icon view receives the result.
     */
    final HomeIconComponent owner;

    HomeIconCallback(HomeIconComponent component) {
        super();
        owner = component;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {

            // The header must contain "=". Only the segment between the first and second "=" is
            // kept, so "v=abc" stores "abc" and "a=b=c" stores "b".
            String dataFlag = response.header("data_flag");
            if (!TextUtils.isEmpty(dataFlag) && dataFlag.contains("=")) {
                String flag = dataFlag.split("=", -1)[1];
                AppCore.getInstance().getPushManager().getCache().put("home_icon_data_flag", (Object) flag);
            }

            // The body can be read only once, so it is read here before the parent onResponse
            // runs. An empty body schedules no parsing and leaves the icons unchanged.
            String s = response.body().string();
            if (!TextUtils.isEmpty(s))
                owner.activity.runOnUiThread(new HomeIconParseTask(this, s));
        }
        super.onResponse(call, response);
    }
}
