/*
 * Reports whether an asset named cpsc.zip can be opened from the app's assets, treating any
 * exception from opening or closing as absent.
 */
package com.wellebex.winner.navigation;

import android.content.res.AssetManager;

import com.wellebex.winner.application.base.AppCore;

import java.io.InputStream;

public class CpscAssetChecker {

	public static boolean hasCpscAsset() {
		try {
			AssetManager assetManager = AppCore.getInstance().getContext().getResources().getAssets();
			InputStream in = assetManager.open("cpsc.zip");
			in.close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
