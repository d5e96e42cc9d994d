package com.wellebex.winner.navigation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.wellebex.winner.model.BannerItem;

import java.io.File;
import java.util.List;

/**
 * Downloads the product pictures that had no cached file into the app's files, under the name
 * the list uses, and puts each picture into the items that show it.
 */
class ProductImageDownloadTask implements Runnable {

	final AdvertiseManager owner;
	final List<String> urls;
	final List<BannerItem> items;

	ProductImageDownloadTask(AdvertiseManager owner, List<String> urls, List<BannerItem> items) {
		this.owner = owner;
		this.urls = urls;
		this.items = items;
	}

	static String fileNameOf(String url) {
		return url.replace("://", "_").replace(":", "_").replace("/", "_");
	}

	@Override
	public void run() {
		for (String url : urls) {
			String fileName = fileNameOf(url);
			File file = com.wellebex.winner.application.base.AppCore.getInstance().getContext().getFileStreamPath(fileName);
			try {
				FileDownloader.download(url, file, null);
			} catch (Exception e) {
				AppLog.log("ProductImageDownloadTask", "download failed: " + url + " " + e.getMessage());
				continue;
			}
			Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
			if (bitmap == null) {
				continue;
			}
			for (BannerItem item : items) {
				if (fileName.equals(item.getFileName())) {
					item.setBitmap(bitmap);
				}
			}
		}
	}
}
