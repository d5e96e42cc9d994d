/*
 * Performs the same position-by-position sync as the other ad query callback. The PictureConfig
 * list for the site key is trimmed to the result size, entries with an unchanged image path only
 * get text updates, and new or changed entries download their image via
 * SplashAdManager.downloadAdImage. Unlike that variant, an empty result clears the cached list,
 * bumps the key's counter and saves, so a site with no ads ends with no cached items.
 */
package com.wellebex.winner.ResourceManage;

import com.wellebex.winner.ResourceManage.bean.JsonBean;
import com.wellebex.winner.cache.picture.PictureConfig;
import com.wellebex.winner.model.BannerItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

final class AdInfoListCallback extends com.wellebex.winner.userinfo.UserInfoCallback {
    private final String siteId;

    AdInfoListCallback(String key) {
        siteId = key;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            String ret = response.body().string();
            List<JsonBean.AdInfo> list = SplashAdManager.parseJsonList(ret, JsonBean.AdInfo.class);
            List<BannerItem> bannerItems = PictureConfig.getInstance().getPictures(siteId);
            // Clearing only happens when a list already exists; with no cached list there is
            // nothing to persist.
            if (list == null || list.size() == 0) { // 如果没有数据, 那么清空所有的缓存.
                if (bannerItems != null) {
                    bannerItems.clear();
                    SplashAdManager.bumpCacheCounter(siteId);
                    PictureConfig.getInstance().saveToFile();
                }

                return;
            }

            // From here the result has at least one entry, so a missing list is created empty and
            // registered under the key.
            if (bannerItems == null) {
                bannerItems = new ArrayList<>();
                PictureConfig.getInstance().putPictures(siteId, bannerItems);
            }

            boolean bSaveToFile = false;
            int curSize = bannerItems.size();
            int retSize = list.size();
            // Trims from the end so the indexes of kept entries still line up with the result;
            // e.g. 4 cached and 1 returned removes indexes 3, 2 and 1.
            while (curSize > retSize) { // 删除多余的.
                bannerItems.remove(--curSize);
                bSaveToFile = true;
            }
            if (bSaveToFile) {
                SplashAdManager.bumpCacheCounter(siteId);
                PictureConfig.getInstance().saveToFile();
            }

            curSize = bannerItems.size();
            retSize = list.size();
            for (int i = 0; i < retSize; ++i) {
                JsonBean.AdInfo item = list.get(i);
                BannerItem value;

                // An index reaching the cached size means the result is longer. For example, 2
                // cached and 4 returned appends items at i = 2 and 3, and each downloads to the
                // file siteId + i.
                if (curSize <= i) { // 新添加
                    value = new BannerItem();
                    bannerItems.add(value);
                } else {
                    value = bannerItems.get(i);
                    // 如果图片相同, 就不用下载图片, 只需要更新文字并保存.
                    if (value.getImagePath() != null && value.getImagePath().equals(item.ad_image_path)) {
                        // Text-only edits save the config but do not bump the counter; only
                        // trimming, clearing and saved images do.
                        bSaveToFile = false;
                        if (!SplashAdManager.isSameText(value.getAdUrl(), item.ad_url)) {
                            value.setAdUrl(item.ad_url);
                            bSaveToFile = true;
                        }
                        if (!SplashAdManager.isSameText(value.getAdDesc(), item.ad_desc)) {
                            value.setAdDesc(item.ad_desc);
                            bSaveToFile = true;
                        }
                        if (!SplashAdManager.isSameText(value.getAdName(), item.ad_name)) {
                            value.setAdName(item.ad_name);
                            bSaveToFile = true;
                        }

                        if (bSaveToFile) {
                            PictureConfig.getInstance().saveToFile();
                        }
                        continue;
                    }
                }
                // 新添加的或图片不相同的, 需要下载图片.
                SplashAdManager.downloadAdImage(siteId, siteId + i, item, value);
            }
        }
        super.onResponse(call, response);
    }
}
