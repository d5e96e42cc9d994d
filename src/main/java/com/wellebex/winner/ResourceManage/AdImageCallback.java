/*
 * Handles the HTTP reply for one ad image. On success it writes the body to a private app file,
 * then copies the ad's image path, link, description and name onto the cached BannerItem. It
 * decodes the same bytes into the item's bitmap, bumps the key's cache counter and saves
 * PictureConfig. A failed status or any exception leaves the item's fields and the saved config as
 * they were.
 */
package com.wellebex.winner.ResourceManage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.wellebex.winner.ResourceManage.bean.JsonBean;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.cache.picture.PictureConfig;
import com.wellebex.winner.model.BannerItem;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;

final class AdImageCallback extends com.wellebex.winner.userinfo.UserInfoCallback {
    private final String fileName;
    private final String siteKey;
    private final BannerItem resourceItem;
    private final JsonBean.AdInfo adInfo;

    AdImageCallback(String file, BannerItem item, JsonBean.AdInfo info, String key) {
        fileName = file;
        resourceItem = item;
        adInfo = info;
        siteKey = key;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            Context context = AppCore.getInstance().getContext();
            FileOutputStream out = null;
            try {
                // The body is read into memory once, so the same bytes serve both the file write
                // and the bitmap decode below.
                byte[] buf = response.body().bytes();
                out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                out.write(buf);

                // Item fields change only after the write has completed, so a failed write leaves
                // the item with its old image data.
                resourceItem.setImagePath(adInfo.ad_image_path);
                resourceItem.setAdUrl(adInfo.ad_url);
                resourceItem.setAdDesc(adInfo.ad_desc);
                resourceItem.setAdName(adInfo.ad_name);
                resourceItem.setFileName(fileName);
                final Bitmap bitmap = BitmapFactory.decodeByteArray(buf, 0, buf.length);
                resourceItem.setBitmap(bitmap);

                SplashAdManager.bumpCacheCounter(siteKey);
                PictureConfig.getInstance().saveToFile();
            } catch (Exception e) {
                // 下载失败时保留原有缓存
            } finally {
                response.close();
                if (out != null) {
                    out.close();
                }
                if (null != null) {
                    ((InputStream) null).close();
                }
            }
        } else {
            // Non-success replies are just closed, and the item keeps its previous image and text.
            response.close();
        }
    }
}
