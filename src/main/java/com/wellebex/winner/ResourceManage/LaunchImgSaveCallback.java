/*
 * Saves a downloaded launch image and records it. The body is streamed into
 * hs_splash_image.png.tmp and renamed over hs_splash_image.png. Only after that is a one-item list
 * with the image path, link and file name stored in PictureConfig and saved. Any failure deletes
 * the temporary file, so the previous image and metadata remain.
 */
package com.wellebex.winner.ResourceManage;

import android.content.Context;

import com.wellebex.winner.ResourceManage.bean.JsonBean;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.cache.picture.PictureConfig;
import com.wellebex.winner.model.BannerItem;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

class LaunchImgSaveCallback extends com.wellebex.winner.userinfo.UserInfoCallback {
    private LaunchImgCallback parentCallback;
    private List<JsonBean.LaunchImg> launchImgs;

    LaunchImgSaveCallback(LaunchImgCallback pcb, List<JsonBean.LaunchImg> ls) {
        parentCallback = pcb;
        launchImgs = ls;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        if (response.isSuccessful()) {
            Context context = AppCore.getInstance().getContext();
            FileOutputStream out = null;
            InputStream in = null;
            try {
                out = context.openFileOutput("hs_splash_image.png.tmp", Context.MODE_PRIVATE);
                in = response.body().byteStream();
                // Copies in 8096-byte chunks, so the image is never held whole in memory.
                byte[] buf = new byte[8096];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                // The stream is closed before the rename and set to null, so finally does not
                // close it a second time.
                out.close();
                out = null;
                // Renaming only a complete temp file means a broken download never overwrites the
                // current launch image.
                if (!context.getFileStreamPath("hs_splash_image.png.tmp")
                        .renameTo(context.getFileStreamPath("hs_splash_image.png"))) {
                    throw new IOException("rename failed");
                }

                BannerItem item = new BannerItem();
                ArrayList<BannerItem> list = new ArrayList<>(1);
                item.setImagePath(launchImgs.get(0).image_path);
                item.setAdUrl(launchImgs.get(0).ad_url);
                item.setFileName("hs_splash_image.png");

                list.add(item);
                // The new list replaces any earlier entry, so at most one launch image is cached.
                PictureConfig.getInstance().putPictures("hs_splash_image.png", list);
                PictureConfig.getInstance().saveToFile();

            } catch (Exception e) {
                // 下载失败时保留原有缓存
                context.getFileStreamPath("hs_splash_image.png.tmp").delete();
            } finally {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            }

        }
    }
}
