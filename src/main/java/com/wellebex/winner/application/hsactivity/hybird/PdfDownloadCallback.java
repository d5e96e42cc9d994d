/*
 * HTTP callback for a PDF download started from WebViewGeneralActivity. On success it reads the
 * body into memory and opens it in PDFViewActivity. It also saves a copy under the pdf directory
 * when storage is available and records the result in the progress bar's DownloadTag. Every path
 * ends with resetDownloadState.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.navigation.AssetConfigLoader;
import com.wellebex.winner.navigation.CheckUtils;
import com.wellebex.winner.userinfo.UserInfoCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class PdfDownloadCallback extends UserInfoCallback {

    final WebViewGeneralActivity activity;
    final String fileName;

    PdfDownloadCallback(WebViewGeneralActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        activity.resetDownloadState();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            if (response.isSuccessful()) {
                // The whole body is read into one array, which is used by both the viewer and the
                // saved file.
                byte[] bytes = response.body().bytes();
                // No viewer is opened when the activity is finishing or the progress bar is no
                // longer visible. The file is still saved in that case.
                if (activity.isFinishing()
                        || activity.downloadProgressBar.getVisibility() != View.VISIBLE) {

                } else {
                    Intent intent = new Intent(activity, PDFViewActivity.class);
                    intent.putExtra("byte_data", true);
                    // The bytes are handed over through PDFViewActivity's static field, and the
                    // extra only tells the viewer to look there. PdfLoadTask clears the field
                    // after reading it.
                    PDFViewActivity.setPendingBytes(bytes);
                    activity.startActivity(intent);
                }
                if (CheckUtils.isSdCardAvailable()) {
                    try {
                        String dir = AssetConfigLoader.getDirectory("pdf");
                        try (FileOutputStream fos = new FileOutputStream(dir + File.separator + fileName)) {
                            fos.write(bytes, 0, bytes.length);
                            fos.flush();
                            fos.close();
                        }
                        // success and filePath are set only after the write returns. Any exception
                        // skips them, leaving the tag's success as it was.
                        DownloadTag tag = (DownloadTag) activity.downloadProgressBar.getTag();
                        tag.success = true;
                        tag.filePath = dir + File.separator + fileName;
                    } catch (Exception ignored) {
                    }
                }
            }
            activity.resetDownloadState();
            super.onResponse(call, response);
        } else {
            response.close();
            activity.resetDownloadState();
        }
    }
}
