package com.wellebex.winner.navigation;

import android.content.Context;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The app's own config file, shipped as the asset "config.properties" (UTF-8 properties), and
 * the app's private folders for downloaded files. The parsed properties are cached until reset.
 */
public class AssetConfigLoader {

	public static final String CONFIG_ASSET = "config.properties";

	private static AssetConfigLoader instance;
	private Properties properties;

	public static synchronized AssetConfigLoader getInstance() {
		if (instance == null) {
			instance = new AssetConfigLoader();
		}
		return instance;
	}

	/** Opens the shipped config; the caller closes it. */
	public static InputStream open(Context context) throws IOException {
		return context.getAssets().open(CONFIG_ASSET);
	}

	public static InputStream openConfigStream(Context context) throws IOException {
		return open(context);
	}

	/** The shipped config's values, read once. */
	public synchronized Properties getProperties(Context context) {
		if (properties == null) {
			Properties p = new Properties();
			InputStream in = null;
			try {
				in = open(context);
				p.load(new InputStreamReader(in, "UTF-8"));
			} catch (IOException e) {
				AppLog.log("AssetConfigLoader", "no config asset: " + e.getMessage());
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			properties = p;
		}
		return properties;
	}

	public String getProperty(Context context, String key) {
		return getProperties(context).getProperty(key);
	}

	/** Forgets the cached values; the next read loads the file again. */
	public synchronized void reset() {
		properties = null;
	}

	public void reload() {
		reset();
		Context context = AppEnvironment.getContext();
		if (context != null) {
			getProperties(context);
		}
	}

	/** Appends a line to a text file of the app's files folder. */
	public void appendText(String fileName, String text) {
		Context context = AppEnvironment.getContext();
		if (context == null) {
			return;
		}
		FileOutputStream out = null;
		try {
			out = context.openFileOutput(fileName, Context.MODE_APPEND);
			out.write((text + "\n").getBytes("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		out.flush();
	}

	/** The app's folder of that name, made when missing. */
	public static String getDirectory(String name) {
		Context context = AppEnvironment.getContext();
		File base = context.getExternalFilesDir(null);
		if (base == null) {
			base = context.getFilesDir();
		}
		File dir = new File(base, name);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}

	/** A downloaded file of that folder, null when it is not there. */
	public static File findFile(String dirName, String fileName) {
		File file = new File(getDirectory(dirName), fileName);
		return file.exists() ? file : null;
	}
}
