/*
 * Reflects the upgrade download in the service's notification, posting it under id 111 with a
 * progress bar whose maximum is 100. On completion it switches the notification to a finished
 * state and tells the service's handler with what = 0, but only when the service judges the file
 * valid. It then cancels the notification.
 */
package com.wellebex.winner.service;

import android.os.Message;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.DownloadCallback;

class AppUpgradeListener
  implements DownloadCallback
{
  final AppUpgradeService service;

  AppUpgradeListener(AppUpgradeService service)
  {
    this.service = service;
  }

  @Override
  public void onDownloadComplete()
  {
    // The value 8 is View.GONE, which hides the bar; defaults 1 is Notification.DEFAULT_SOUND, and
    // tapping the notification now fires the service's install intent.
    this.service.notification.contentView.setViewVisibility(R.id.app_upgrade_progressbar, 8);
    this.service.notification.defaults = 1;
    this.service.notification.contentIntent = this.service.installIntent;
    this.service.notification.contentView.setTextViewText(R.id.app_upgrade_title, "下载完成");
    this.service.notificationManager.notify(111, this.service.notification);

    if ((this.service.apkFile.exists()) && (this.service.apkFile.isFile()) && (this.service.isApkValid(this.service.apkFile.getPath())))
    {
      Message message = this.service.handler.obtainMessage();
      message.what = 0;
      this.service.handler.sendMessage(message);
    }

    this.service.notificationManager.cancel(111);
  }

  @Override
  public void onDownloadProgress(int percent)
  {
    // percent is treated as a percentage against a fixed maximum of 100.
    this.service.notification.contentView.setProgressBar(R.id.app_upgrade_progressbar, 100, percent, false);
    this.service.notification.contentView.setTextViewText(R.id.app_upgrade_text, "当前进度：" + percent + "%");
    this.service.notificationManager.notify(111, this.service.notification);
  }
}
