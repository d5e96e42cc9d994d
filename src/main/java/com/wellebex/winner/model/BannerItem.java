package com.wellebex.winner.model;

import android.graphics.Bitmap;

/**
 * An advertisement or banner picture: its image (file, address, decoded bitmap), the page it
 * opens and its texts, and how it opens (openStyle: 1 in the app, 2 in the browser).
 */
public class BannerItem {

	private int openStyle;
	private String fileName;
	private Bitmap bitmap;
	private String url;
	private String title;
	private String description;
	private String pictureUrl;
	private String imagePath;

	public BannerItem() {
	}

	public BannerItem(int openStyle, String fileName, Bitmap bitmap, String url, String title) {
		this.openStyle = openStyle;
		this.fileName = fileName;
		this.bitmap = bitmap;
		this.url = url;
		this.title = title;
	}

	public int getOpenStyle() {
		return openStyle;
	}

	public void setOpenStyle(int openStyle) {
		this.openStyle = openStyle;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** The page the banner opens. */
	public String getUrl() {
		return url;
	}

	public String getJumpUrl() {
		return url;
	}

	public String getLinkUrl() {
		return url;
	}

	public String getActionUrl() {
		return url;
	}

	public String getAdUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setJumpUrl(String url) {
		this.url = url;
	}

	public void setAdUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return title;
	}

	public String getAdName() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setAdName(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public String getAdDesc() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setAdDesc(String description) {
		this.description = description;
	}

	/** Where the picture is fetched from. */
	public String getPictureUrl() {
		return pictureUrl;
	}

	public String getImageUrl() {
		return pictureUrl != null ? pictureUrl : imagePath;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	/** Where the picture is kept on the device. */
	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
}
