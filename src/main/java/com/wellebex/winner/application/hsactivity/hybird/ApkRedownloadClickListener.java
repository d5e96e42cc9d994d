/*
 * Dialog button handler that downloads an APK again. It deletes the existing file at the target
 * path, then sends the same URL, name, extension-adjusted title and tag through DownloadHelper as
 * the first-time download handler does.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.DialogInterface;

import com.wellebex.winner.navigation.DownloadHelper;

import java.io.File;

class ApkRedownloadClickListener implements DialogInterface.OnClickListener {

    final HtmlActivity activity;
    final File file;
    final DownloadHelper downloader;

    final String apkUrl;
    final String apkName;
    final String apkTitle;

    ApkRedownloadClickListener(HtmlActivity activity, File file, DownloadHelper downloader,
            String apkUrl, String apkName, String apkTitle) {
        this.activity = activity;
        this.file = file;
        this.downloader = downloader;
        this.apkUrl = apkUrl;
        this.apkName = apkName;
        this.apkTitle = apkTitle;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The old copy is removed first. The boolean result is not checked, so a file that is
        // already missing does not stop the download.
        file.delete();
        downloader.setTargetFile(file);
        downloader.execute(apkUrl, apkName, activity.withExtension(apkUrl, apkTitle),
                "general_apk_file_tag");
    }

}
