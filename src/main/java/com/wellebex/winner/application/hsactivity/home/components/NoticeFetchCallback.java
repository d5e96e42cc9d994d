/*
 * Handles the HTTP reply for the notice list. On success it refills the owner's notices from a
 * JSON array, keeping an item when getSummary() is "1" or when isDateInRange accepts its getTime()
 * and getCode() values. It then posts a task to the owner's handler that redraws the notice bar,
 * or hides it when the body is empty.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.text.TextUtils;

import com.wellebex.winner.json.JSONArray;
import com.wellebex.winner.json.JSONException;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JSONUtils;
import com.wellebex.winner.userinfo.UserInfoCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class NoticeFetchCallback extends UserInfoCallback {
	final NoticeView owner;
	NoticeFetchCallback(NoticeView owner)
	{
		this.owner = owner;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		super.onFailure(call, e);
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if(response.isSuccessful())
		{
			// If parsing throws, the list keeps whatever was added before the error and no task is
			// posted, so the bar stays as it was.
			try {
				// The shared list is cleared here, on the callback's thread; NoticeUpdateTask
				// later reads the same list on the handler's thread.
				owner.notices.clear();
				final String resp = response.body().string();
				if(!TextUtils.isEmpty(resp))
				{
					JSONArray mArray =new JSONArray(resp);
					for(int index = 0; index < mArray.length(); index++)
					{
						JSONObject object = mArray.getJSONObject(index);
						NoticeItem noticeItem = new NoticeItem(
								owner,
								JSONUtils.getString(object, "end_date"),
								JSONUtils.getString(object, "forced_flag"),
								JSONUtils.getString(object, "begin_date"),
								JSONUtils.getString(object, "title"),
								JSONUtils.getString(object, "forward_page"));
						if("1".equals(noticeItem.getSummary()) || owner.isDateInRange(noticeItem.getTime(), noticeItem.getCode()))
						{
							owner.notices.add(noticeItem);
						}
					}
					owner.handler.post(new NoticeUpdateTask(this));
				}
				else
				{
					// An empty body hides the whole notice view.
					owner.handler.post(new NoticeHideTask(this));
				}
			} catch (JSONException e) {
			}
		}
		// The superclass handler runs for every response, whether or not it was successful.
		super.onResponse(call, response);
	}
}
