/*
 * Handles the HTTP reply for a page of notices: it parses the items array, builds NoticeMessage
 * objects, then hands the list to the UI thread through NoticeAddItemsTask. Parsing runs on the
 * callback thread and touches only the loadingMore flag and local objects. The shared messages
 * list and the adapter change only inside the posted task. Failures and every response still reach
 * the UserInfoCallback base handling.
 */
package com.wellebex.winner.userinfo.message;

import com.wellebex.winner.json.JSONArray;
import com.wellebex.winner.json.JSONException;
import com.wellebex.winner.json.JSONUtils;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.model.NoticeMessage;
import com.wellebex.winner.navigation.CheckUtils;
import com.wellebex.winner.navigation.DateUtils;
import com.wellebex.winner.userinfo.UserInfoCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

class NoticeListCallback extends UserInfoCallback {
    final UserInfoNoticeMessageActivity activity;
    
    NoticeListCallback(UserInfoNoticeMessageActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {        
        if (response.isSuccessful()) {            
            try {
                JSONArray items = JSONUtils.getJSONArray(new JSONObject(response.body().string()), "items");
                int count = items.length();
                // A page of 20 or fewer items sets loadingMore, which NoticeRefreshListener reads
                // to stop requesting more pages. For example, 15 items set it, while 21 leave it
                // unchanged.
                if (count <= 20) {
                    activity.loadingMore = true;
                }
                List<NoticeMessage> tempList = new ArrayList<NoticeMessage>();
                JSONObject tempJson = null;
                for (int i = 0; i < count; i++) {
                    tempJson = items.getJSONObject(i);
                    NoticeMessage temp = new NoticeMessage();
                    temp.setTitle(JSONUtils.getString(tempJson, "title"));
                    temp.setUrl(JSONUtils.getString(tempJson, "forward_page"));
                    temp.setSummary(JSONUtils.getString(tempJson, "summary"));
                    String date = JSONUtils.getString(tempJson, "send_date");
                    // without a send date, fall back to the send time
                    if (CheckUtils.isEmpty(date)) {
                        temp.setTime(DateUtils.formatTime(JSONUtils.getString(tempJson, "send_time")));
                    } else {
                        temp.setTime(DateUtils.formatDate(date));
                    }
                    // Every fetched notice is marked as read, so NoticeAdapter hides the unread
                    // marker on these rows.
                    temp.setRead(true);
                    tempList.add(temp);
                }
                activity.runOnUiThread(
                        new NoticeAddItemsTask(this, tempList));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        super.onResponse(call, response);
    }
}
