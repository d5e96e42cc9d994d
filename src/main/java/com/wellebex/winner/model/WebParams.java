package com.wellebex.winner.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A web page to open from a menu, an icon or a notice: its address (forward page), the menu's
 * name and id, its icon and the extra parameters the page gets.
 */
public class WebParams implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String forwardPage;
	private String menuName;
	private String menuId;
	private String imagePath;
	private String imageUrl;
	private String target;
	private final Map<String, String> extraParams = new LinkedHashMap<String, String>();

	public String getForwardPage() {
		return forwardPage;
	}

	public void setForwardPage(String forwardPage) {
		this.forwardPage = forwardPage;
	}

	public void setUrl(String url) {
		this.forwardPage = url;
	}

	public String getUrl() {
		return forwardPage;
	}

	/** Where a menu icon leads: the forward page, or the target set for it. */
	public String getTarget() {
		return target != null ? target : forwardPage;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getMenuName() {
		return menuName;
	}

	public String getTitle() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	/** The icon's address: the one set, else the image path. */
	public String getImageUrl() {
		return imageUrl != null ? imageUrl : imagePath;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setParam(String key, String value) {
		extraParams.put(key, value);
	}

	public Map<String, String> getExtraParams() {
		return extraParams;
	}
}
