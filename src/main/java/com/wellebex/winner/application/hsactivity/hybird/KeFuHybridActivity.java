/*
 * Online customer-service screen. A WebView loads the configured "online_service_url" page with
 * KeFuWebViewClient and KeFuChromeClient, and a separate KeFuChromeClient is exposed to scripts as
 * "mobile". Image handling runs through startActivityForResult. Request 0 is the file chooser,
 * whose result goes to the pending ValueCallback. Request 4 starts a square crop of header.jpg on
 * external storage. Request 1 is the crop result: it is PNG-encoded, turned into Base64 and pushed
 * into the page through a script call. The static callbackFlag picks the script function that
 * receives the image.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * 在线客服
 */
public class KeFuHybridActivity extends Activity {
    WebView webView;
    private ValueCallback<Uri> uploadCallback;
    /**
     * Static, so it is shared by every instance. Values "0" and "1" are used once each by
     * handleCropResult and then reset to "null"; any other value sends the image to upImage.
     */
    public static String callbackFlag = "null";

    /**
     * Fixed file header.jpg at the root of external storage; request 4 crops this file.
     */
    final Uri headerImageUri() {
        File imageDir = new File(Environment.getExternalStorageDirectory(), "header.jpg");
        return Uri.fromFile(imageDir);
    }

    private void handleCropResult(Intent resultData) {
        // Reads the bitmap that the crop activity returns inside the intent, because startCrop
        // asks for return-data.
        Bundle extras = resultData.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            if (photo == null) {
                return;
            }
            StringBuffer picString = new StringBuffer();
            ByteArrayOutputStream output = new ByteArrayOutputStream();/// 初始化一个流对象
            try {
                // PNG is lossless, so the quality argument 10 is ignored. NO_WRAP keeps the Base64
                // text on one line so it fits in a single JavaScript string literal.
                photo.compress(Bitmap.CompressFormat.PNG, 10, output);
                output.flush();
                output.close();
                picString.append(Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP));
                Log.e("我这里没崩", callbackFlag);
                // Flags "0" and "1" call picCallbacIdentifyFront and picCallbackIdentifyContrary
                // and then reset the flag, so each gets one image. Any other value calls upImage
                // and leaves the flag as it is.
                if (callbackFlag.equals("0")) {
                    Log.e("0我执行了", callbackFlag);
                    Log.e("给js传的值", picString + "");
                    webView.loadUrl("javascript:picCallbacIdentifyFront('" + picString + "')");
                    callbackFlag = "null";
                } else if (callbackFlag.equals("1")) {
                    Log.e("1我执行了", callbackFlag);
                    webView.loadUrl("javascript:picCallbackIdentifyContrary('" + picString + "')");
                    callbackFlag = "null";
                } else {
                    webView.loadUrl("javascript:upImage('" + picString + "')");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing a ByteArrayOutputStream has no effect, so the second flush and close
                // here change nothing.
                try {
                    output.flush();
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    void openImageChooser(ValueCallback<Uri> uploadMsg) {
        // Keeps the callback until onActivityResult delivers the chosen image, or null on cancel;
        // request code 0 routes the result back here.
        uploadCallback = uploadMsg;
        Intent filePickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        filePickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
        filePickerIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(filePickerIntent, "File Choose"), 0);
    }

    final boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public void startCrop(Uri uri) {
        // Asks a crop activity for a 1:1 crop scaled to 150x150, with the bitmap returned in the
        // result intent; the result arrives as request 1.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // On cancel or failure, a pending file chooser is answered with null so the page's upload
        // request completes; other requests get no reply.
        if (resultCode != RESULT_OK) {
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
            }
        } else {
            Uri result = null;
            switch (requestCode) {
                case 1:
                    if (intent != null) {
                        handleCropResult(intent);
                    }
                    break;
                case 0:
                    // Assumes a successful chooser result always carries a data Uri and that
                    // uploadCallback was set by openImageChooser.
                    result = intent.getData();
                    Log.e("Tag", "Path:" + result.toString());
                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                    break;
                case 4:
                    // Request 4 goes on to the crop only when external storage is mounted, since
                    // header.jpg lives there; otherwise a toast says no storage card was found.
                    if (isSdCardMounted()) {
                        startCrop(headerImageUri());
                    } else {
                        Toast.makeText(KeFuHybridActivity.this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // The superclass sees only successful results.
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to be called before any content is set, so the no-title feature
        // is requested first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hybrid_home_kefu_activity);
        webView = (WebView) findViewById(R.id.webview);
        webView.setWebViewClient(new KeFuWebViewClient(KeFuHybridActivity.this));
        webView.setWebChromeClient(new KeFuChromeClient(KeFuHybridActivity.this));
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);//支持js
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);//开启本地DB
        webSetting.setAppCacheEnabled(true);//开启本地cache
        webSetting.setAllowFileAccess(true);//启用或禁用WebView访问文件数据
        webSetting.setSavePassword(true);
        webSetting.setSupportZoom(true);//支持缩放
        String url = AppCore.getInstance().getConfigManager().getConfig("online_service_url");
        webView.loadUrl(url);//需要加载的url
        // 绑定名为 mobile 的对象，供页面中的js调用
        webView.addJavascriptInterface(new KeFuChromeClient(KeFuHybridActivity.this), "mobile");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //在此进行判断,看是否有历史数据
        if (webView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Back with history steps the WebView back one page. Repeated key events, or no
            // history, fall through to the default handling, which closes the screen.
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
