/*
 * Sends splash and ad queries through OkHttpUtil to callbacks that sync BannerItem lists kept in
 * PictureConfig. Helpers parse JSON lists, compare texts, start image downloads and refill missing
 * bitmaps. URL constants are built from AppCore settings when the class loads, so AppCore must be
 * ready before first use.
 */
package com.wellebex.winner.ResourceManage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.wellebex.winner.ResourceManage.bean.JsonBean;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.cache.picture.PictureConfig;
import com.wellebex.winner.model.BannerItem;
import com.wellebex.winner.navigation.CheckUtils;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.http.OkHttpUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SplashAdManager {
    public static final String ucServerUrl = AppCore.getInstance().getQuoteItemsExt().getString("uc_server_url");
    public static final String launchImgUrl = ucServerUrl + "/info/launchimg/query";
    public static final String adQueryUrl = ucServerUrl + "/info/ad/query";
    public final static String appType = AppCore.getInstance().getConfigManager().getValue("app_type");


    /**
     * Returns null when the file is absent from the app's private files directory or cannot be
     * decoded.
     */
    static public Bitmap loadBitmap(String fileName) {
        Context context = AppCore.getInstance().getContext();
        File file = context.getFileStreamPath(fileName);
        Bitmap bitmap = null;
        if (file.exists()) {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        return bitmap;
    }

    /**
     * Parses in two steps: the text into a list of raw JSON elements via AdInfoListType, then each
     * element into clazz, so an array of three objects gives three T.
     */
    static public <T> ArrayList<T> parseJsonList(String json, Class<T> clazz) {

        Type type = new AdInfoListType().getType();
        ArrayList<JsonElement> elements = (ArrayList<JsonElement>) new Gson().fromJson(json, type);
        ArrayList<T> list = new ArrayList<>();
        for (JsonElement e : elements) {
            list.add(new Gson().fromJson(e, clazz));
        }

        return list;
    }

    /**
     * Fills in place the bitmaps missing from the key's cached items. It tries the item's saved
     * file first, then resIds picked by index modulo their count; with three items and two ids,
     * item 2 uses resIds[0]. Returns the cached list itself, or null when the key has none.
     */
    static public List<BannerItem> fillBitmaps(String key, int... resIds) {
        List<BannerItem> list = PictureConfig.getInstance().getPictures(key);
        if (list != null) {
            for (int i = 0; i < list.size(); ++i) {
                Bitmap bitmap = list.get(i).getBitmap();
                if (bitmap == null) {
                    String file;
                    if ((file = list.get(i).getFileName()) != null) {
                        bitmap = loadBitmap(file);
                    }
                    if (bitmap == null) {
                        bitmap = BitmapFactory.decodeResource(AppCore.getInstance().getContext().getResources(), resIds[i % resIds.length]);
                    }
                    list.get(i).setBitmap(bitmap);
                }
            }
        }
        return list;
    }

    static public void requestLaunchImg() {
        OkHttpUtil.getWithQuery(launchImgUrl, "template", appType, new LaunchImgCallback());
    }

    static public void requestAdSite(int siteId, String key) {
        OkHttpUtil.getWithQuery(adQueryUrl, "ad_site_id", "" + siteId, new AdInfoCallback(key));
    }

    /**
     * Sends the same query as requestAdSite, but an empty reply clears the cached list instead of
     * keeping it.
     */
    static public void requestAdSiteCached(int siteId, String key) {
        OkHttpUtil.getWithQuery(adQueryUrl, "ad_site_id", "" + siteId, new AdInfoListCallback(key));
    }

    /** After a product list is shown: syncs its cached items with the ad site, emptied when none. */
    static public void finishLoading(int siteId, String key) {
        requestAdSiteCached(siteId, key);
    }

    /**
     * True when both texts are empty as StringUtils.isEmpty judges, or when text1 is non-empty and
     * equals text2; (a, b) and (empty, b) give false.
     */
    static public boolean isSameText(String text1, String text2) {
        boolean ret = true;
        if (!StringUtils.isEmpty(text1) || !StringUtils.isEmpty(text2)) {
            if (StringUtils.isEmpty(text1)) {
                ret = false;
            } else if (!text1.equals(text2)) {
                ret = false;
            }
        }

        return ret;
    }


    /**
     * bannerItem is updated only when the image arrives; without an image path nothing is
     * requested.
     */
    static void downloadAdImage(String key, String fileName, JsonBean.AdInfo info, BannerItem bannerItem) {
        if (!CheckUtils.isEmpty(info.ad_image_path)) {
            OkHttpUtil.getWithParams(info.ad_image_path, null, new AdImageCallback(fileName, bannerItem, info, key));
        }
    }

    /**
     * Bumped after a key's list is trimmed or cleared and after each saved ad image.
     */
    static void bumpCacheCounter(String key) {
        PictureConfig.getInstance().getCounter(key).incrementAndGet();
    }

}
