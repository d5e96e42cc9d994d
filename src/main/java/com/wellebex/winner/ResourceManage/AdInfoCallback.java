/*
 * Applies an ad-site query result to the BannerItem list that PictureConfig holds under the site
 * key, matching entries by position. Extra cached entries are trimmed from the end. Entries whose
 * image path is unchanged only get their link, description and name refreshed. New or changed
 * entries have their image fetched through SplashAdManager.downloadAdImage, which fills the item
 * in AdImageCallback. An empty result leaves the cache as it is.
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

final class AdInfoCallback extends com.wellebex.winner.userinfo.UserInfoCallback {
    private final String siteId;

    AdInfoCallback(String key) {
        siteId = key;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            String ret = response.body().string();
            List<JsonBean.AdInfo> list = SplashAdManager.parseJsonList(ret, JsonBean.AdInfo.class);
            if (list == null || list.size() == 0) { // 如果没有数据, 就不再更新.
                return;
            }
            List<BannerItem> bannerItems = PictureConfig.getInstance().getPictures(siteId);
            // A site seen for the first time gets an empty list registered under its key, and the
            // code below fills that list.
            if (bannerItems == null) {
                bannerItems = new ArrayList<>();
                PictureConfig.getInstance().putPictures(siteId, bannerItems);
            }

            boolean bSaveToFile = false;
            int curSize = bannerItems.size();
            int retSize = list.size();
            // Example: 5 cached entries and 3 returned removes indexes 4 and 3, then bumps the
            // counter and saves once.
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
            // Each position i downloads to the file named siteId + i, e.g. key home at index 2
            // writes home2, so a replaced image overwrites the same file.
            for (int i = 0; i < retSize; ++i) {

                JsonBean.AdInfo item = list.get(i);
                BannerItem value;

                // Positions past the cached size get a blank item appended. It stays blank if the
                // ad has no image path, since the download is then skipped.
                if (curSize <= i) { // 新添加
                    value = new BannerItem();
                    bannerItems.add(value);
                } else {
                    value = bannerItems.get(i);
                    // 如果图片相同, 就不用下载图片, 只需要更新文字并保存.
                    if (value.getImagePath() != null && value.getImagePath().equals(item.ad_image_path)) {
                        // The flag is reset for each entry, so only a real text change on this
                        // entry triggers a save.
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
