/*
 * Holds one lazily created ImageLoader whose init installs a global Picasso built on the
 * application context, with an ImageDownloader wrapping OkHttpUtil's shared client. Any failure is
 * swallowed, including Picasso refusing a second singleton on a repeat call.
 */
package com.wellebex.winner.navigation;

import android.content.Context;

import com.wellebex.winner.network.http.OkHttpUtil;
import com.squareup.picasso.Picasso;

/**
 * ImageLoader.
 */
public class ImageLoader {
	
	private static ImageLoader loader;
	
	private ImageLoader(){
		
	}
	
	public static ImageLoader getInstance(){
		if(loader == null ){
			loader = new ImageLoader();
		}
		return loader;
	}
	
	
	/**
	 * 初始化Picasso单例并设置自定义下载器.
	 * @param context
	 */
	public void init(Context context){
		try{
		    Picasso.Builder builder = new Picasso.Builder(context.getApplicationContext());
	    	builder.downloader(new ImageDownloader(OkHttpUtil.getClient()));
	    	Picasso built = builder.build();
	    	Picasso.setSingletonInstance(built);
	    }catch (Exception ignored) {
	    }
	}
	
}
