/*
 * Builds three banner lists (advertisements, financial products and my-stock products) once, from
 * config strings read through AppCore's config manager, and keeps them in a process-wide
 * singleton. Each configured image URL is mapped to a file in the app's private files directory. A
 * cached file is decoded at once; otherwise a built-in drawable is shown and the URL goes to a
 * background download task. downloadImage and copyAssetToFile write the file and then call
 * updateAdvertiseBitmap, which puts the decoded bitmap into the matching advertisement in place.
 * Readers of getAdvertisements therefore see the new image without reloading, since the getters
 * return the lists themselves.
 */
package com.wellebex.winner.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.BannerItem;
import com.wellebex.winner.network.TradeRequests;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdvertiseManager {
    /**
     * Advertisement banners. Assigned only by loadAdvertisements; updateAdvertiseBitmap searches
     * them by file name.
     */
    List<BannerItem> advertisements;
    /**
     * Maps an integer order key to banner items still waiting for a downloaded image. It is
     * created only when some image was missing from the cache, and updatePendingBitmap consumes a
     * key by removing it.
     */
    Map<Integer, List<BannerItem>> pendingBitmaps;

    /**
     * Built-in advertisement images. The '1'/'2' config modes show all three; the other modes use
     * them in turn as fallbacks, so a fifth URL without a cached file gets scene2 in either mode.
     */
    private final int sceneImages[] = { R.drawable.scene1, R.drawable.scene2, R.drawable.scene3, };

    private final int financialProductImages[] = { R.drawable.financial_product1, R.drawable.financial_product2,
            R.drawable.financial_product3, };

    /**
     * Only one entry, so every my-stock product without a cached image falls back to this drawable
     * (i % 1 is always 0).
     */
    private final int[] myStockProductImages = new int[] { R.drawable.my_stock_financial_product };

    private static AdvertiseManager instance;

    private Context context;

    private List<BannerItem> financialProducts;

    private List<BannerItem> myStockProducts;

    private Object lock = new Object();

    Handler handler = new DownloadHandler(this);

    /**
     * Lazily creates the singleton using double-checked locking. Only the context from the first
     * call is kept; later calls ignore theirs.
     */
    public static AdvertiseManager getInstance(Context context) {

        if (instance == null) {
            synchronized (AdvertiseManager.class) {
                if (instance == null) {
                    instance = new AdvertiseManager(context);
                }
            }
        }

        return instance;
    }

    private AdvertiseManager(Context context) {

        this.context = context;

        loadAdvertisements();

        financialProducts = new ArrayList<BannerItem>();
        loadProductList(financialProducts, financialProductImages, "financial_products");

        myStockProducts = new ArrayList<BannerItem>();
        loadProductList(myStockProducts, myStockProductImages, "my_stock_financial_products");

    }

    int queryNetworkStatus(String uri, Handler handler) {

        return (TradeRequests.sendDataRequest(uri, handler));
    }

    /**
     * Resolves fileName in the private files directory and creates the file if it is absent. An
     * existing file is kept, and the FileOutputStream opened on it later truncates it.
     */
    final File createCacheFile(String fileName) throws IOException {
        File file = context.getFileStreamPath(fileName);
        file.createNewFile();

        return file;
    }

    private void copyStream(InputStream in, FileOutputStream out) throws IOException {

        byte buffer[] = new byte[1024];

        while (true) {
            int n = in.read(buffer);

            if (n == -1) {
                break;
            }

            if (n != 0) {
                out.write(buffer, 0, n);
            } else {
                // 读到0字节时逐字节读取，判断是否已到流末尾
                n = in.read();

                if (n < 0) {
                    break;
                }

                out.write(n);
            }
        }
    }

    /**
     * Copies an asset into a flattened file name and then refreshes the matching advertisement.
     * For example, 'ads/a.png' becomes 'res_ads_a.png'.
     */
    final void copyAssetToFile(String fileName) throws IOException {

        String targetFileName = "res_" + fileName.replace("/", "_");
        File file = createCacheFile(targetFileName);

        InputStream in = context.getAssets().open(fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                copyStream(in, out);
                out.flush();
            } finally {
                // Output closes before input. If the copy throws, both streams still close, but
                // updateAdvertiseBitmap is not reached.
                out.close();
            }
        } finally {
            in.close();
        }

        updateAdvertiseBitmap(targetFileName);
    }

    final void downloadImage(String uri) throws IOException {

        URL url = new URL(uri);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        InputStream in = null;
        FileOutputStream out = null;
        String targetFileName = uri.replace("://", "_").replace(":", "_").replace("/", "_");

        try {
            conn.connect();

            int code = conn.getResponseCode();

            // Any status other than 200 returns after logging. No file is written and no bitmap is
            // updated, but the finally blocks still disconnect.
            if (code != 200) {
                AppLog.log("AdvertiseHelper", "download http failed " + uri);
                return;
            }

            in = conn.getInputStream();
            File file = createCacheFile(targetFileName);
            out = new FileOutputStream(file);

            copyStream(in, out);

            out.flush();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } finally {
                    conn.disconnect();
                }
            }
        }

        updateAdvertiseBitmap(targetFileName);
    }

    /**
     * Returns null when the file is missing. BitmapFactory.decodeFile also returns null for
     * undecodable data, and callers treat both cases as a cache miss.
     */
    private Bitmap loadBitmapFromFile(String fileName) {

        File file = context.getFileStreamPath(fileName);

        if (file.exists()) {

            return BitmapFactory.decodeFile(file.getAbsolutePath());

        } else {

            return null;
        }
    }

    /**
     * Fills adsList from the config value stored under expression; a blank value leaves the list
     * empty. The first character selects the format. '2' applies one ';'-separated setting (style,
     * then two text fields) to every built-in image. '0' skips the marker field and reads
     * 'style|url|x|y' entries. Anything else reads 'url|x|y' entries and passes x through
     * UrlBuilder.replaceCommonPlaceholders.
     */
    private void loadProductList(List<BannerItem> adsList, int[] adsImages, String expression) {

        List<String> pendingImages = new ArrayList<String>();

        String condition = AppCore.getInstance().getConfigManager().getConfig(expression);

        if (StringUtils.isBlank(condition)) {
            return;
        }

        if (condition.startsWith("2")) {
            // 全部使用内置图片
            String thisConfig[] = condition.split(";");

            for (int i = 0; i < adsImages.length; i++) {

                int openStyle = StringUtils.parseInt(thisConfig[0], 2);
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), adsImages[i]);
                adsList.add(new BannerItem(openStyle, "", bitmap, thisConfig[1], thisConfig[2]));
            }
        } else if (condition.startsWith("0")) {
            String thisConfig[] = condition.split(";");

            // Field 0 holds only the mode marker, so entries start at 1. The fallback index is
            // shifted back by one so the first entry gets the first image.
            for (int i = 1; i < thisConfig.length; i++) {

                String blocks[] = thisConfig[i].split("\\|");

                int openStyle = StringUtils.parseInt(blocks[0], 1);
                String fileName = blocks[1].replace("://", "_").replace(":", "_").replace("/", "_");

                Bitmap bitmap = loadBitmapFromFile(fileName);

                // 本地没有缓存时先用内置图片代替，稍后再下载
                if (bitmap == null) {
                    // The full URL is queued for download, while the banner keeps the flattened
                    // name so it can be matched later.
                    pendingImages.add(blocks[1]);
                    bitmap = BitmapFactory.decodeResource(context.getResources(), adsImages[(i - 1) % adsImages.length]);
                }

                adsList.add(new BannerItem(openStyle, fileName, bitmap, blocks[2], blocks[3]));
            }
        } else {
            String thisConfig[] = condition.split(";");

            // In this format every field is an entry, including the first, so fallbacks start at
            // index 0.
            for (int i = 0; i < thisConfig.length; i++) {
                String blocks[] = thisConfig[i].split("\\|");

                int openStyle = StringUtils.parseInt(blocks[0], 2);
                String fileName = blocks[0].replace("://", "_").replace(":", "_").replace("/", "_");

                Bitmap bitmap = loadBitmapFromFile(fileName);

                if (bitmap == null) {
                    pendingImages.add(blocks[0]);
                    bitmap = BitmapFactory.decodeResource(context.getResources(), adsImages[i % adsImages.length]);
                }

                adsList.add(new BannerItem(openStyle, fileName, bitmap, UrlBuilder.replaceCommonPlaceholders(context,
                        blocks[1]), blocks[2]));
            }
        }

        // The map is reused if the advertisement load already created it. Each product list starts
        // its own download thread with its own pending URLs.
        if (pendingImages.size() > 0) {
            if (pendingBitmaps == null) {
                pendingBitmaps = new ConcurrentHashMap<Integer, List<BannerItem>>();
            }

            new Thread(new ProductImageDownloadTask(this, pendingImages, adsList)).start();
        }
    }

    /**
     * Removes the items queued under order, so a second call with the same order does nothing.
     * Then gives the first item whose file name equals path the newly decoded bitmap. If decoding
     * fails, the fallback image stays.
     */
    public void updatePendingBitmap(String path, int order) {

        List<BannerItem> items = pendingBitmaps.remove(order);

        if (items == null) {

            return;
        }

        for (BannerItem item : items) {
            if (item.getFileName().equals(path)) {
                Bitmap bitmap = loadBitmapFromFile(path);

                if (bitmap != null) {
                    item.setBitmap(bitmap);
                }

                break;
            }
        }
    }

    /**
     * Only the first advertisement with this file name is updated. Built-in items have an empty
     * file name, so they do not match the names made by downloadImage or copyAssetToFile.
     */
    public void updateAdvertiseBitmap(String path) {

        for (BannerItem item : advertisements) {
            if (item.getFileName().equals(path)) {
                Bitmap bitmap = loadBitmapFromFile(path);

                if (bitmap != null) {
                    item.setBitmap(bitmap);
                }

                break;
            }
        }
    }

    public void downloadImages(List<String> imageUrls) {

        new Thread(new AdvertDownloadTask(this, imageUrls)).start();
    }

    /**
     * Uses the same three formats as loadProductList, but entries are separated by ','. A leading
     * '1' also selects the built-in mode, showing the scene images.
     */
    private void loadAdvertisements() {

        List<String> pendingImages = new ArrayList<String>();

        String condition = AppCore.getInstance().getConfigManager().getConfig("advertisement");

        if (condition.startsWith("1") || condition.startsWith("2")) {

            String thisConfig[] = condition.split(",");

            advertisements = new ArrayList<BannerItem>(sceneImages.length);

            for (int i = 0; i < sceneImages.length; i++) {
                int openStyle = StringUtils.parseInt(thisConfig[0], 1);
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), sceneImages[i]);
                advertisements.add(new BannerItem(openStyle, "", bitmap, thisConfig[1], thisConfig[2]));
            }
        } else if (condition.startsWith("0")) {

            String thisConfig[] = condition.split(",");

            advertisements = new ArrayList<BannerItem>(thisConfig.length - 1);

            for (int i = 1; i < thisConfig.length; i++) {

                String blocks[] = thisConfig[i].split("\\|");

                int openStyle = StringUtils.parseInt(blocks[0], 1);
                String fileName = blocks[1].replace("://", "_").replace(":", "_").replace("/", "_");
                Bitmap bitmap = loadBitmapFromFile(fileName);

                if (bitmap == null) {
                    pendingImages.add(blocks[1]);
                    bitmap = BitmapFactory.decodeResource(context.getResources(), sceneImages[(i - 1)
                            % sceneImages.length]);
                }

                advertisements.add(new BannerItem(openStyle, fileName, bitmap, blocks[2], blocks[3]));
            }
        } else {

            String thisConfig[] = condition.split(",");

            advertisements = new ArrayList<BannerItem>(thisConfig.length - 1);

            for (int i = 0; i < thisConfig.length; i++) {

                // Items are added only when the config has more than two comma-separated fields.
                // For example, 'u|x|y,v|x|y' leaves the list empty.
                if (thisConfig.length > 2) {

                    String blocks[] = thisConfig[i].split("\\|");

                    int openStyle = StringUtils.parseInt(blocks[0], 1);
                    String fileName = blocks[0].replace("://", "_").replace(":", "_").replace("/", "_");
                    Bitmap bitmap = loadBitmapFromFile(fileName);

                    if (bitmap == null) {
                        pendingImages.add(blocks[0]);
                        bitmap = BitmapFactory.decodeResource(context.getResources(), sceneImages[i % sceneImages.length]);
                    }

                    advertisements.add(new BannerItem(openStyle, fileName, bitmap, UrlBuilder.replaceCommonPlaceholders(context, blocks[1]),
                            blocks[2]));
                }
            }
        }

        if (pendingImages.size() > 0) {
            // A new map replaces any earlier one before the download thread starts.
            pendingBitmaps = new ConcurrentHashMap<Integer, List<BannerItem>>();

            downloadImages(pendingImages);
        }
    }

    public List<BannerItem> getAdvertisements() {

        return advertisements;
    }


    public List<BannerItem> getFinancialProducts() {

        return financialProducts;
    }

    public List<BannerItem> getMyStockProducts() {

        return myStockProducts;
    }
}
