/*
 * Takes the reply to the one-item notice request. It copies the newest notice's title and send
 * time into the first NoticeItem of the message center, then refreshes the list on the UI thread.
 * Failures and non-success replies are passed only to the base class.
 */
package com.wellebex.winner.userinfo.message;

import com.wellebex.winner.json.JSONArray;
import com.wellebex.winner.json.JSONException;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JSONUtils;
import com.wellebex.winner.model.NoticeItem;
import com.wellebex.winner.navigation.CheckUtils;
import com.wellebex.winner.navigation.DateUtils;
import com.wellebex.winner.userinfo.UserInfoCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class MessageListCallback extends UserInfoCallback {
    final UserInfoMessageCenterActivity activity;

    MessageListCallback(UserInfoMessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final Call call, IOException e) {
        super.onFailure(call, e);

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if(response.isSuccessful()) {
            try {
                JSONObject jsonTotal= null;
                JSONArray items = null;
                // body().string() reads the whole body and can be called only once on an OkHttp
                // response.
                jsonTotal = new JSONObject(response.body().string());
                items = JSONUtils.getArray(jsonTotal, "items");
                if (items.length() > 0) {
                    JSONObject object = items.getJSONObject(0);
                    // Relies on items already holding at least one entry, which the message
                    // center's initData provides.
                    NoticeItem noticeItem = activity.items.get(0);
                    noticeItem.setContent(JSONUtils.getString(object, "title"));
                    String date = JSONUtils.getString(object, "send_date");
                    // Today's notices show their send time; older ones show their send date.
                    if (CheckUtils.isToday(date)) {
                        noticeItem.setTime(DateUtils.formatTime(JSONUtils.getString(object, "send_time")));
                    } else {
                        noticeItem.setTime(DateUtils.formatDate(date));
                    }
                    // runOnUiThread posts the adapter refresh to the main thread, where view
                    // updates must happen.
                    activity.runOnUiThread(new NotifyDataTask(this));
                }
            }catch (JSONException e) {
                e.printStackTrace();
            }
        }
        super.onResponse(call, response);
    }
}
