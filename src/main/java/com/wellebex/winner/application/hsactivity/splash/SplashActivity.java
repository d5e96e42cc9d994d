/*
 * Start-up screen. onCreate sets up analytics with the build's channel, closes a duplicate
 * launcher start, builds a full-screen view and lets SplashController start the trade start-up.
 * The controller later calls startSplash, which shows a splash or ad image and runs a three-second
 * countdown, or routes home at once when no image is shown. One main-thread handler carries the
 * timeout runnable and queued dialogs, and it is cleared whenever the screen moves on.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.ResourceManage.SplashAdManager;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.cache.picture.PictureConfig;
import com.wellebex.winner.model.BannerItem;
import com.wellebex.winner.model.WebParams;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.service.ProtectService;

import java.io.File;
import java.util.List;

public class SplashActivity extends Activity {
    /**
     * Set from the display in onCreate and used to scale the splash bitmap; static, so other code
     * can read the last measured size.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    SplashController controller;
    Handler handler = new Handler();
    View skipLayout;
    TextView timeText;
    private ImageView splashImage;
    /**
     * Posted by scheduleTimeout; when it runs, the controller is told that the splash is finished.
     */
    private Runnable timeoutRunnable = new SplashTimeoutRunnable(this);

    /**
     * Decodes the app-private file, first reading only its bounds to pick a sample size. A missing
     * file or a failed decode gives null.
     */
    private Bitmap loadSplashBitmap(String fileName) {
        File file = getFileStreamPath(fileName);
        Bitmap bitmap = null;

        if (file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // Integer ratio of image to screen size: 2160x3840 on a 1080x1920 screen gives max(2,
            // 2) = 2.
            options.inSampleSize = Math.max(options.outWidth / screenWidth, options.outHeight / screenHeight);
            // A ratio of exactly 1 is raised to 2, so a screen-sized image is decoded at half
            // size.
            if (options.inSampleSize == 1) {
                options.inSampleSize = 2;
            }
            options.inJustDecodeBounds = false;
            try {
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            } catch (Exception e) {
            }
        }

        return bitmap;
    }

    /**
     * Returns true when an image is on screen. In the type 2 data mode, a configured picture with
     * a file on disk gets a WebParams tag holding the first item's URL, so a click on it opens
     * that ad.
     */
    private boolean showSplashImage() {
        Bitmap bitmap = null;

        if (2 == AppCore.getInstance().getConfigManager().getInt("platform_data_fetch_type")) {
            try {
                List<BannerItem> list = PictureConfig.getInstance().getPictures("hs_splash_image.png");
                if (list != null && list.size() > 0) {
                    bitmap = loadSplashBitmap("hs_splash_image.png");
                    if (bitmap != null) {
                        WebParams webParams = new WebParams();
                        webParams.setUrl(list.get(0).getUrl());
                        splashImage.setTag(webParams);
                    } else {
                        // No file on disk: the built-in image is shown without a tag, so a click
                        // on it does nothing.
                        splashImage.setImageResource(R.drawable.hs_splash_image);
                        return true;
                    }
                }
            } catch (Exception e) {
            } finally {
                // Requests a launch image on every pass in this mode, even after an exception.
                SplashAdManager.requestLaunchImg();
            }
        } else {
            // 开机画面
            bitmap = loadSplashBitmap("hs_splash_image.png");
        }

        if (bitmap != null) {
            splashImage.setImageBitmap(bitmap);
            return true;
        }

        return false;
    }

    /**
     * The same task goes to both click listeners so that either can cancel it before routing home.
     */
    public void startSplash() {
        CountdownTask task = new CountdownTask(this);
        if (showSplashImage()) {
            splashImage.setOnClickListener(new AdClickListener(this, task));
            skipLayout.setOnClickListener(new SkipClickListener(this, task));
            task.execute();
        } else {
            controller.routeToHome();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String channel = null;
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("CHANNEL_NAME");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Falls back to "main" when the manifest gives no channel or the metadata bundle is
        // missing.
        if (channel == null || channel.equals("")) {
            channel = "main"; //这里需要设置默认的渠道标识
        }
        com.dorvalia.countly.CountlyFacade.getInstance().init(this, "YOUR_APP_KEY", null, 10, channel, false);
        String clientId = AppCore.getInstance().getPreferences().getString(
                "client_id");
        if (clientId != null && !clientId.equals("")) {
            com.dorvalia.countly.CountlyFacade.getInstance().sendUserInfo(clientId, null, null, null,
                    null);
        }

        // A launcher start into a task that already exists closes this copy at once, before any
        // view is built.
        if (!isTaskRoot()) {
            final String intentAction = getIntent().getAction();
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                    && intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        AppLog.log("SplashActivity", "***START***");

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash_activity);

        Display display = getWindowManager().getDefaultDisplay();
        // Must be set before startSplash runs, since loadSplashBitmap divides by these sizes.
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        splashImage = (ImageView) findViewById(R.id.fl_splash_default);

        // 跳过按钮
        skipLayout = findViewById(R.id.LL_immediate);
        // Hidden until CountdownTask starts.
        skipLayout.setVisibility(View.GONE);
        timeText = (TextView) findViewById(R.id.TV_time);

        controller = new SplashController(this);

        // Starts the trade start-up; navigation comes later from the controller or its callbacks.
        controller.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back during start-up stops networking, drops queued work, stops the protect service and
        // exits the app; the key still goes on to the superclass.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            controller.handleBack();
            handler.removeCallbacksAndMessages(null);
            stopService(new Intent(this, ProtectService.class));
            AppCore.getInstance().exitApp();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Zero or less clears every queued runnable, dialogs included; a positive delay queues the
     * timeout.
     */
    public void scheduleTimeout(long timeMS) {
        if (timeMS <= 0) {
            handler.removeCallbacksAndMessages(null);
        } else {
            handler.postDelayed(timeoutRunnable, timeMS);
        }
    }

    /**
     * A start-up request has begun: a timeout or dialog left from an earlier try is dropped.
     */
    public void onRequestStart() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Waits delayMS for the start-up to finish before the splash goes on by itself; a negative
     * delay cancels the wait.
     */
    public void startCountdown(long delayMS) {
        scheduleTimeout(delayMS);
    }

    public void navigateTo(String path) {
        navigateTo(path, null);
    }

    public void navigateTo(String path, Intent intent) {
        handler.removeCallbacksAndMessages(null);
        // Forwards ad data stored by AdClickListener to the next screen, creating an intent when
        // the caller gave none.
        if (getIntent().getSerializableExtra("splash_ad_data") != null) {
            if (intent == null) {
                intent = new Intent();
            }
            intent.putExtra("splash_ad_data", getIntent().getSerializableExtra("splash_ad_data"));
        }

        ActivityNavigator.navigateWithIntent(this, path, intent);
        finish();
    }

    public void showDialog(String title, String message, String ok, String cancel, DialogInterface.OnClickListener listener, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert);

        builder.setTitle(title).setMessage(message);
        builder.setCancelable(cancelable);
        builder.setPositiveButton(ok, listener);

        if (cancel != null) {
            builder.setNegativeButton(cancel, listener);
        }

        // The dialog goes through the handler, so a later clear drops it if it has not run yet.
        if (!isFinishing()) {
            handler.post(new DialogShowRunnable(this, builder));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.dorvalia.countly.CountlyFacade.getInstance().endSession(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.dorvalia.countly.CountlyFacade.getInstance().startSession(this);
    }
}
