/*
 * Handles the launch-image query, using only the first returned entry, which is stored as the file
 * hs_splash_image.png with matching PictureConfig metadata. An empty result deletes the file and
 * clears the metadata. An image path equal to the cached one skips the download. Otherwise a
 * non-empty path is fetched and saved by LaunchImgSaveCallback.
 */
package com.wellebex.winner.ResourceManage;

import com.wellebex.winner.ResourceManage.bean.JsonBean;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.cache.picture.PictureConfig;
import com.wellebex.winner.model.BannerItem;
import com.wellebex.winner.navigation.CheckUtils;
import com.wellebex.winner.network.http.OkHttpUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

final class LaunchImgCallback extends com.wellebex.winner.userinfo.UserInfoCallback {
    @Override
    public void onResponse(Call call, Response response) throws IOException {

        if (response.isSuccessful()) {
            String ret = response.body().string();
            final List<JsonBean.LaunchImg> launchImgs = SplashAdManager.parseJsonList(ret, JsonBean.LaunchImg.class);
            // The file name doubles as the PictureConfig key for the launch image.
            List<BannerItem> list = PictureConfig.getInstance().getPictures("hs_splash_image.png");
            if (launchImgs == null || launchImgs.size() == 0) { // 如果没数据, 就删除本地记录和缓存.
                File file;
                if ((file = AppCore.getInstance().getContext().getFileStreamPath("hs_splash_image.png")).exists()) {
                    file.delete();
                }
                if (list != null && list.size() > 0) {
                    list.clear();
                    PictureConfig.getInstance().saveToFile();
                }
            }

            // After the empty-result cleanup the list is empty, so this comparison only runs when
            // entries were returned.
            if (list != null && list.size() > 0) {
                BannerItem bannerItem = list.get(0);
                if (bannerItem != null) {
                    String curUrl = bannerItem.getImagePath();
                    if (curUrl != null) {
                        if (launchImgs.size() > 0 && curUrl.equals(launchImgs.get(0).image_path)) { // 如果最新的地址和旧地址一致, 就不用更新
                            return;
                        }
                    }
                }
            }
            // An entry with an empty image path sends no request, so the existing file and
            // metadata stay.
            if (launchImgs != null && launchImgs.size() > 0 && !CheckUtils.isEmpty(launchImgs.get(0).image_path)) {
                OkHttpUtil.getWithParams(launchImgs.get(0).image_path, null, new LaunchImgSaveCallback(this, launchImgs));
            }
        }
        super.onResponse(call, response);
    }
}
