/*
 * Sets up the TextView to scroll its single line as a marquee. init sends an asynchronous OkHttp
 * GET, parses the body as a JSON array of notice objects and joins their titles. The text is then
 * set on the UI thread through the given activity.
 */
package com.wellebex.winner.application.hsactivity.base.items;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.winner.network.http.OkHttpUtil;
import com.wellebex.winner.userinfo.support.UserInfoUrls;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * A line of the user centre's notices (the marquee query) that scrolls across the screen.
 */
public class MarqueeView extends TextView {

	public MarqueeView(Context context) {
		this(context, null);
	}

	public MarqueeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// -1 repeats the marquee without end.
		setMarqueeRepeatLimit(-1);
		// A TextView scrolls its marquee only while it is selected or focused.
		setSelected(true);
	}

	/**
	 * Fetches the notices and shows their titles, one after another.
	 */
	public void init(final Activity activity) {
		// The callback runs on OkHttp's thread, so the view is only touched inside runOnUiThread.
		// On failure the text stays as it was.
		OkHttpUtil.getWithQuery(UserInfoUrls.NOTICE_URL, "site_id", "10", new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (!response.isSuccessful()) {
					response.close();
					return;
				}
				final StringBuilder line = new StringBuilder();
				try {
					JSONArray notices = new JSONArray(response.body().string());
					for (int i = 0; i < notices.length(); i++) {
						// The separator goes only between titles, giving for example "A    B". An
						// empty array sets empty text.
						if (line.length() > 0) {
							line.append("    ");
						}
						// optString gives "" for a notice with no title.
						line.append(notices.getJSONObject(i).optString("title"));
					}
				} catch (JSONException e) {
					// A body that is not an array of objects leaves the text unchanged.
					return;
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						setText(line);
						// The view is selected again so that the new text keeps scrolling.
						setSelected(true);
					}
				});
			}
		});
	}
}
