package com.wellebex.winner.application.hsactivity.hybird;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.navigation.DownloadHelper;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

import java.io.File;

public class HtmlActivity extends AbstractTradeActivity {

	private WebView webView;

	private String title = null;
	private String url;

	@SuppressLint("JavascriptInterface")
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.html_activity);
		webView = (WebView) findViewById(R.id.help_contents);
		webView.setWebViewClient(new HtmlWebViewClient(this));
		url = getIntent().getStringExtra("key_url");
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		title = getIntent().getStringExtra("activity_title_key");
		if (url != null) {
			if (url.startsWith("http://") || url.startsWith("https://")) {
				webView.loadUrl(url);
			} else {
				// Non-URL text is rendered as HTML, so newlines become line breaks; "a\nb" shows
				// on two lines.
				url = url.replace("\n", "<br/>");
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setDefaultTextEncodingName("utf-8");
				// Only the inline-HTML path gets the "myObject" bridge, which exposes this
				// activity to scripts in that content.
				webView.addJavascriptInterface(HtmlActivity.this, "myObject");
				webView.loadDataWithBaseURL(null, url, "text/html", "utf-8",
						null);
			}
		} else {
			url = "http://www.baidu.com";
			webView.loadUrl(url);
		}
		showProgressDialog();
		webView.setDownloadListener(new HtmlDownloadListener(this));

	}

	@Override
	public CharSequence getCustomeTitle() {
		return title == null ? getResources().getString(R.string.app_name)
				: title;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (tradeProgressView != null) {
			tradeProgressView.setVisibility(View.GONE);
		}

	}

	final void downloadAndInstall(String apkUrl, String apkName, String appName) {
		if (StringUtils.isSdCardAvailable()) {
			DownloadHelper downloadHelper = new DownloadHelper(
					HtmlActivity.this);
			String packageName = getPackageName();
			// The target path is external storage, then the package name, then the APK file name;
			// withExtension adds the URL's extension when apkName has none.
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/" + packageName + "/" + withExtension(apkUrl, apkName));
			// A missing file leads to a confirm dialog, and its OK listener gets the helper, path,
			// URL and names it needs to download into this file.
			if (!file.exists()) {

				new AlertDialog.Builder(HtmlActivity.this).setTitle(appName)
						.setMessage("是否下载" + appName + "客户端?")
						.setPositiveButton(android.R.string.ok,
								new ApkDownloadClickListener(HtmlActivity.this,
										downloadHelper, file, apkUrl,
										packageName, apkName))
						.setNegativeButton(android.R.string.cancel, null)
						.show();
			} else {

				// 不走下载逻辑
				if (StringUtils.isApkInstallable(HtmlActivity.this,
						file.getPath())) {

					StringUtils.installApk(file, HtmlActivity.this);
				} else {
					// An existing file that cannot be installed leads to a choice: download it
					// again, or try opening it anyway.
					new AlertDialog.Builder(HtmlActivity.this)
							.setTitle(appName)
							.setMessage("检测到已存在客户端不能安装，是否重新下载客户端")
							.setPositiveButton("重新下载",
									new ApkRedownloadClickListener(
											HtmlActivity.this, file,
											downloadHelper, apkUrl, packageName,
											apkName))
							.setNegativeButton("仍然直接安装",
									new OpenFileClickListener(
											HtmlActivity.this, file)).show();

				}
			}

		} else {
			Toast.makeText(HtmlActivity.this, "未检测到SD卡", Toast.LENGTH_SHORT)
					.show();
		}
	}

	// 文件名没有扩展名时，取url最后一个点之后的部分作为扩展名
	final String withExtension(String url, String fileName) {
		// A name with no dot, or whose only dot is at index 0, gets the URL's suffix from its last
		// dot: a URL ending in "/app.apk" with name "setup" gives "setup.apk". A URL with no dot
		// makes substring(-1) throw.
		return fileName.lastIndexOf(".") <= 0 ? fileName
				+ url.substring(url.lastIndexOf(".")) : fileName;
	}


}
