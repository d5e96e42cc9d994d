/*
 * Dialog button handler that starts an APK download. On click it points the DownloadHelper at the
 * target file, then runs it with the URL, the name, a title built by HtmlActivity.withExtension
 * and a fixed tag.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.DialogInterface;

import com.wellebex.winner.navigation.DownloadHelper;

import java.io.File;

class ApkDownloadClickListener implements DialogInterface.OnClickListener {

    final HtmlActivity activity;
    final DownloadHelper downloader;
    final File apkFile;
    final String apkUrl;
    final String apkName;
    final String apkTitle;

    ApkDownloadClickListener(HtmlActivity activity, DownloadHelper downloader, File apkFile,
            String apkUrl, String apkName, String apkTitle) {
        this.activity = activity;
        this.downloader = downloader;
        this.apkFile = apkFile;
        this.apkUrl = apkUrl;
        this.apkName = apkName;
        this.apkTitle = apkTitle;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // execute takes no file argument, so the target file has to be set on the helper before
        // the call.
        downloader.setTargetFile(apkFile);
        downloader.execute(apkUrl, apkName, activity.withExtension(apkUrl, apkTitle),
                "general_apk_file_tag");
    }

}
