/*
 * Base layout that turns a list of WebParams into item views and keeps a per-subclass image cache
 * in step with them. buildViews scans the cache directory and points each item whose image file
 * name is already cached at the local file. It then asks the subclass for one view per item and
 * deletes every cached image no item used. Subclasses supply the cache subdirectory name and the
 * item view factory.
 */
package com.wellebex.winner.application.hsactivity.home.components.homeicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.winner.model.WebParams;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据平台返回的数据构造视图，并管理对应的图片缓存，子类必须实现getCacheSubdir()和createItemView()
 * 
 */
public abstract class FormatNetData extends LinearLayout {

	public FormatNetData(Context context) {
		super(context);
	}
	
	public FormatNetData(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 获取图片缓存的路径，目录不存在时创建
	 * @return 缓存目录路径
	 */
	String getCachePath() {
		// Creates <cacheDir>/winner and then the subclass subdirectory below it, e.g. subdir
		// "home_icons" gives .../winner/home_icons.
		String cacheDir = getContext().getCacheDir().getAbsolutePath();
		File dir = new File(cacheDir + "/winner");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		dir = new File(cacheDir + "/winner" + "/" + getCacheSubdir());
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return cacheDir + "/winner" + "/" + getCacheSubdir();
	}
	
	/**
	 * 扫描缓存的图片，返回缓存文件路径到是否使用的映射；无法列出目录时返回null
	 * @return 缓存图片路径映射
	 */
	private Map<String, Boolean> scanCachedImages() {
		Map<String, Boolean> ret = null;
		ret = new HashMap<String, Boolean>();
		File[] files = new File(getCachePath()).listFiles();
		if (files!=null) {
			for (int i=0; i<files.length; ++i) {
				File f = files[i];
				if (f.isFile()) {
					// Only the listed image extensions, compared in any letter case, are tracked,
					// and each file starts out marked unused.
					int pos = f.getPath().lastIndexOf(".");
					if (pos > 0) {
						String ext = f.getPath().substring(pos);
						if (ext.toLowerCase().equals(".jpg") 
								|| ext.toLowerCase().equals(".jpeg")
								|| ext.toLowerCase().equals(".bmp")
								|| ext.toLowerCase().equals(".png")
								|| ext.toLowerCase().equals(".gif")) {
							ret.put(f.getPath(), false);
						}
					}
				}
			}
		} else {
			return null;
		}
		if (ret == null) {
			ret = new HashMap<String, Boolean>();
		}
		return ret;
	}
	
	/**
	 * 根据平台返回的数据，构造视图集合，并删除不再使用的缓存图片
	 * @param mAd 平台返回的数据
	 * @return 视图集合
	 */
	public List<View> buildViews(List<WebParams> mAd) {
		List<View> ret = new ArrayList<View>();
		Map<String, Boolean> cachedURLs = scanCachedImages();
		for (int i=0; i<mAd.size(); ++i) {
			WebParams w = mAd.get(i);
			// 如果图片缓存下来了，重新设置
			String url = w.getImageUrl().substring(w.getImageUrl().lastIndexOf("/")+1);
			url = getCachePath() + "/" +url;
			if (cachedURLs.containsKey(url) ) {
				// 已经缓存的URL，标志为已使用
				cachedURLs.put(url, true);
				// The item's image URL is rewritten to the local path before its view is built, so
				// createItemView receives the cached file path.
				w.setImageUrl(url);
			} 
			ret.add(this.createItemView(w));
		}
		// Images that no item referenced in this call are deleted, leaving only files used by the
		// latest list.
		for (Map.Entry<String, Boolean> url: cachedURLs.entrySet()) {
			if (!url.getValue()) {
				File file = new File(url.getKey());
				if(file.exists()){
					// 删除废弃的URL
					file.delete();
				}
			}
		}
		return ret;
	}
	
	/**
	 * 生成缓存子路径
	 * @return 子目录名
	 */
	public abstract String getCacheSubdir();
	
	/**
	 * 根据对应的data，建一个view
	 * @param data
	 * @return 生成的view
	 */
	public abstract View createItemView(WebParams data);

}
