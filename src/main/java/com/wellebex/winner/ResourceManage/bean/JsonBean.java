package com.wellebex.winner.ResourceManage.bean;

/**
 * The web replies of the advertisement and launch picture services, as their JSON names them.
 */
public class JsonBean {

	/** An advertisement: its name, description, page address and picture. */
	public static class AdInfo {
		public String ad_name;
		public String ad_desc;
		public String ad_url;
		public String ad_image_path;
	}

	/** A launch picture: its address and the page it opens. */
	public static class LaunchImg {
		public String image_path;
		public String ad_url;
	}
}
