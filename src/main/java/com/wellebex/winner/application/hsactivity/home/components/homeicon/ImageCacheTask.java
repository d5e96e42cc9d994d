package com.wellebex.winner.application.hsactivity.home.components.homeicon;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps an icon loaded from the network in the icon cache folder, under the last part of its URL,
 * so the next start shows it without loading it again.
 */
class ImageCacheTask implements Runnable {
	final ImageLoadCallback callback;

	ImageCacheTask(ImageLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		Drawable drawable = callback.imageView.getDrawable();
		if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
			return;
		}
		String name = callback.url.substring(callback.url.lastIndexOf('/') + 1);
		File file = new File(callback.host.getCachePath(), name);
		Bitmap.CompressFormat format = name.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG
				: Bitmap.CompressFormat.JPEG;
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			((BitmapDrawable) drawable).getBitmap().compress(format, 100, out);
		} catch (IOException e) {
			file.delete();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
