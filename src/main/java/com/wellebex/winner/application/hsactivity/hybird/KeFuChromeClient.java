/*
 * Chrome client for KeFuHybridActivity that also acts as its JavaScript bridge, named "mobile" by
 * toString. Pages can start the camera or go back through it. Every file-chooser entry point, old
 * and new, is routed into the activity's openImageChooser.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

class KeFuChromeClient extends WebChromeClient {

    final KeFuHybridActivity activity;

    KeFuChromeClient(KeFuHybridActivity activity) {
        this.activity = activity;
    }

    /**
     * Called from JavaScript. It launches image capture writing to the activity's header image URI
     * with request code 4, or shows a toast when no SD card is mounted.
     */
    @JavascriptInterface
    public void getCamera() {
        Log.e("调用摄像头","我运行了");
        if (activity.isSdCardMounted()) {
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.headerImageUri());
            // A value of 0 asks for the low-quality setting.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
            activity.startActivityForResult(intent, 4);
        } else {
            Toast.makeText(activity, "请插入sd卡", Toast.LENGTH_LONG).show();
        }
    }

    @JavascriptInterface
    public void goToMain() {
        // JavaScript bridge calls arrive off the UI thread, so the WebView work is posted through
        // runOnUiThread.
        activity.runOnUiThread(new BackNavigationTask(this));
    }

    @Override
    @JavascriptInterface
    public String toString() {
        return "mobile";
    }

    /**
     * These openFileChooser overloads are not overrides. Older WebViews look them up by name,
     * which is why they are marked unused.
     */
    @SuppressWarnings("unused")
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        activity.openImageChooser(uploadMsg);

    }

    @SuppressWarnings("unused")
    public void openFileChooser(ValueCallback uploadMsg,
            String acceptType) {
        activity.openImageChooser(uploadMsg);

    }

    @SuppressWarnings("unused")
    public void openFileChooser(ValueCallback<Uri> uploadMsg,
            String acceptType, String capture) {
        activity.openImageChooser(uploadMsg);

    }

    @Override
    public boolean onShowFileChooser(WebView webView,
            final ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        // Adapts the single-Uri callback to the array form WebView expects. A null choice is
        // passed on as null rather than as an array holding null.
        activity.openImageChooser(new ValueCallback<Uri>() {
            @Override
            public void onReceiveValue(Uri value) {
                filePathCallback.onReceiveValue(value == null ? null : new Uri[]{value});
            }
        });
        return true;
    }

}
