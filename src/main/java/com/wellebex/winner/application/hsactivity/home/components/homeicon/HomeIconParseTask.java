/*
 * Runs on the UI thread and turns the reply body into the home icon list. Each element of a JSON
 * array goes through JumpRouter.parseMenuItem into a WebParams. A non-empty list is cached under
 * "home_icon_data" and pushed to the owner's icon view.
 */
package com.wellebex.winner.application.hsactivity.home.components.homeicon;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.json.JSONArray;
import com.wellebex.winner.json.JSONException;
import com.wellebex.winner.model.WebParams;
import com.wellebex.winner.navigation.JumpRouter;

import java.util.ArrayList;
import java.util.List;

class HomeIconParseTask implements Runnable {
    final HomeIconCallback callback;
    final String json;

    HomeIconParseTask(HomeIconCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            // Any JSONException skips both the cache write and the view update, so no partial list
            // is ever applied.
            JSONArray array = new JSONArray(json);
            List<WebParams> objects = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                objects.add(JumpRouter.parseMenuItem(array.getJSONObject(i)));
            }
            // An empty list leaves the cached icons as they were, but the view below is still
            // given the empty list.
            if (objects.size() > 0)
                AppCore.getInstance().getPushManager().getCache().put("home_icon_data", objects);
            callback.owner.iconView.setIconData(objects);
        } catch (JSONException e) {
            // ignore
        }
    }
}
