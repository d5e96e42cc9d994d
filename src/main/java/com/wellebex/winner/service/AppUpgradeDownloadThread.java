/*
 * Runs on its own thread to fetch an upgrade package into a folder on external storage, installing
 * a file already there when the service judges it valid and otherwise handing the download to
 * FileDownloader with the service's callback. It reads and writes the service's downloadDir and
 * apkFile fields, reports a failed download start through the service's handler with what = -1,
 * and stops the service at the end of run.
 */
package com.wellebex.winner.service;

import android.os.Environment;
import android.os.Message;

import com.net.codec.ByteEncoder;
import com.wellebex.winner.navigation.FileDownloader;

import java.io.File;

class AppUpgradeDownloadThread extends Thread
{
  final AppUpgradeService service;

  AppUpgradeDownloadThread(AppUpgradeService service)
  {
    this.service = service;
  }

  @Override
  public void run()
  {
    // When storage is not mounted, nothing is fetched or installed; the service is still stopped
    // below.
    if (Environment.getExternalStorageState().equals("mounted"))
    {
      if (this.service.downloadDir == null)
        this.service.downloadDir = new File(Environment.getExternalStorageDirectory().getPath() + "/winner");

      if ((this.service.downloadDir.exists()) || (this.service.downloadDir.mkdirs()))
      {
        // The substring keeps the leading slash found by lastIndexOf, so a URL ending in /app
        // gives the name part /app.
        String namePart = this.service.downloadUrl.substring(this.service.downloadUrl.lastIndexOf("/"), this.service.downloadUrl.length());
        String version = "5.7.1.4";
        String encodedVersion = new String(ByteEncoder.encode(version.getBytes()));
        String fileName = namePart + encodedVersion + ".apk";
        this.service.apkFile = new File(this.service.downloadDir.getPath() + "/" + fileName);

        // 已有可用的安装包时直接安装，否则重新下载
        if ((this.service.apkFile.exists()) && (this.service.apkFile.isFile()) && (this.service.isApkValid(this.service.apkFile.getPath())))
          this.service.installApk(this.service.apkFile);
        else
          try
          {
            FileDownloader.download(this.service.downloadUrl, this.service.apkFile, this.service.downloadCallback);
          }
          catch (Exception e)
          {
            Message message = this.service.handler.obtainMessage();
            message.what = -1;
            this.service.handler.sendMessage(message);
            e.printStackTrace();
          }
      }
    }

    this.service.stopSelf();
  }
}
