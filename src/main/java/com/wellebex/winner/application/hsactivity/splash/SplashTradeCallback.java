/*
 * Handles the trade centre's callbacks while the splash screen runs: the start of a request, a
 * downloaded file bundle, loss of the network, the version check, a failed server connection and
 * expiry. Every handler reads config through splash and shows its dialogs through splash.activity.
 * Each dialog gets a listener built around this callback.
 */
package com.wellebex.winner.application.hsactivity.splash;

import com.wellebex.sdk.common.model.base.packet.ResponsePacket;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.CheckUtils;
import com.wellebex.winner.navigation.FileUtils;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.trade2.TradeCallback;
import com.wellebex.winner.trade2.TradeFacade;

/**
 * 功能描述:交易中心的回调（网络状态、升级、服务器连接及证书失效等回调处理）
 */
class SplashTradeCallback implements TradeCallback {

    final TradeFacade view;
    final SplashController splash;

    SplashTradeCallback(SplashController splash, TradeFacade view) {
        this.splash = splash;
        this.view = view;
    }

    /**
     * 数据请求开始
     */
    @Override
    public void onStart() {
        splash.activity.onRequestStart();
    }

    /**
     * 将返回的文件内容保存为 cpsc.zip，并解压到 src 目录
     *
     * @param data 返回的数据
     */
    @Override
    public void onResult(ResponsePacket data) {
       // The body's file bytes are written to cpsc.zip in the app's files directory before
       // anything is unzipped. The unzip into src then works on the file just written.
       byte[] fileBytes = data.getBody().getBytes("vc_file_content");
       String path = splash.activity.getFilesDir().getPath();
       String targetPath = path + "/src";
       String fileName = path + "/cpsc.zip";
       FileUtils.getInstance().saveBytesToFile(fileBytes, fileName, path);
       FileUtils.getInstance().unzip(fileName, targetPath);
    }


    /**
     * 网络通信是否可用的状态提示
     *
     * @param visible 是否可用
     */
    @Override
    public void setVisible(boolean visible) {
        // Only a lost connection shows a dialog, and a WAP connection gets its own message. An
        // exception thrown while showing the dialog is printed, not rethrown.
        if (!visible) {
            String message = "网络连接不可用,请到系统设置中打开网络连接!";
            if (CheckUtils.isWapConnection(splash.activity)) {
                message = "当前连接为WAP连接，请到系统设置中打开移动网络设置，进入接入点名称，设置接入点为NET。";
            }
            try {
                NetworkSettingsListener listener = new NetworkSettingsListener(this);
                splash.activity.showDialog("网络不可用", message, "设置", splash.activity.getResources().getString(R.string.cancel), listener, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开始倒计时，超时时间转换为毫秒值；flag 为 false 时传 -1
     *
     * @param flag 是否使用配置的超时时间
     */
    @Override
    public void setEnabled(boolean flag) {
        // 超时时间单位为毫秒
        long delay = flag ? splash.config.getConfigManager().getInt("splash_out_time") * 1000 : -1;
        // 开始倒计时操作
        splash.activity.startCountdown(delay);
    }

    /**
     * 检查升级(根据后台提供的版本信息判断是否需要升级)
     */
    @Override
    public void onStop() {
        // 建议升级版本号
        String sug_ver = splash.config.getConfigManager().getString("c_update_sug_ver");
        // 最低可用版本号
        String min_v = splash.config.getConfigManager().getString("c_update_force_ver");
        // 升级语
        String update_str = splash.config.getConfigManager().getString("c_update_str");
        // 如果当前版本大于或等于最低可用版本号
        if (CheckUtils.compareVersion("5.7.1.4", min_v) >= 0) {
            // 当前版本低于建议升级版本号
            if (CheckUtils.compareVersion("5.7.1.4", sug_ver) < 0) {
                UpgradeConfirmListener listener = new UpgradeConfirmListener(this);
                splash.activity.showDialog("版本升级", update_str, "确认升级", "继续使用", listener, false);
            } else {
                splash.config.onVersionChecked();
                view.pause();
            }
            // 当前版本低于最低可用版本号，强制升级
        } else {
            // The client is below the minimum, so all network sending stops before the dialog is
            // shown. The dialog gets no second button.
            NetworkSender.stopAll();
            ForcedUpgradeListener listener = new ForcedUpgradeListener(this);
            splash.activity.showDialog("版本升级", update_str, "确认升级", null, listener, false);
        }

    }

    /**
     * 提示重新连接服务器信息
     */
    @Override
    public void onRefresh() {
        ConnectErrorListener listener = new ConnectErrorListener(this);
        splash.activity.showDialog("信息提示", "连接服务器失败，再次尝试连接？", "连接", "退出", listener, true);
    }

    /**
     * 过期提醒：要么登录过期，要么证书失效
     *
     */
    @Override
    public void onDestroy() {
        String reg_support = AppCore.getInstance().getConfigManager().getString("reg_support");
        CertExpiredListener listener;
        String message;
        // A missing reg_support does not equal "7", so it gets the certificate message. Only "7"
        // reports a failed login.
        if ("7".equals(reg_support)) {
            message = "登录失败，请重新登录！";
        } else {
            message = "证书失效，请重新注册！";
        }
        listener = new CertExpiredListener(this);
        splash.activity.showDialog("信息提示", message, "确定", null, listener, true);
    }


}
