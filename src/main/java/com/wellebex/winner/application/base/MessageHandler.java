/*
 * Handles each network packet delivered for the splash presenter, choosing the work by return code
 * and function id. Startup runs through it as a chain. The site list reply (1008) leads to a
 * connection, after which registration, config, network init and my-stock requests go out. Their
 * replies (210 or 831000, 300, 5006, 231, 303) each store results, and several of them call
 * onLoadFinished. Failed packets show a toast and then refresh, report no network, or reset
 * registration, depending on the code. It shares presenter fields such as pendingRequests,
 * pendingKey and connectState with SiteConnectThread.
 */
package com.wellebex.winner.application.base;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.core.model.device.DeviceInfo;
import com.wellebex.sdk.core.model.packet.macs.FileDownloadPacket;
import com.wellebex.sdk.core.model.packet.macs.MyStockQueryPacket;
import com.wellebex.protocol.common.business.packet.register.RegisterPacket;
import com.wellebex.sdk.core.model.packet.macs.StockListPacket;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.winner.model.ServerAddress;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.CheckUtils;
import com.wellebex.winner.navigation.ConfigStore;
import com.wellebex.winner.navigation.EncryptUtils;
import com.wellebex.winner.navigation.SiteManager;
import com.wellebex.winner.navigation.FileDownloader;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.http.packet.NewStockCalendarPacket;
import com.wellebex.winner.network.http.packet.NewStockQuotePacket;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Every branch reads or changes the presenter's context, callback, handler or appManager through
 * this field.
 */
class MessageHandler extends Handler {
    final SplashPresenter manager;

    MessageHandler(SplashPresenter presenter) {
        this.manager = presenter;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        // Index for the site loop in the 1008 branch; it starts at 0 for every message.
        int listIdx = 0;
        // A message whose obj is missing or is not a Packet is ignored.
        if (message.obj == null || !(message.obj instanceof Packet)) {
            return;
        }
        Packet packet = (Packet) message.obj;
        // Any non-zero return code is treated as a failure, and none of the success branches below
        // run.
        if (packet.getReturnCode() != 0) {
            int errorCode = Integer.parseInt(packet.getErrorNo());
            // The error info and function id are joined with no separator, e.g. "timeout" and 300
            // give "timeout300".
            String toastMessage = packet.getErrorInfo() + packet.getFunctionId();
            Toast.makeText(this.manager.context, toastMessage, Toast.LENGTH_LONG).show();
            switch (errorCode) {
                // These three codes hand over to callback.onRefresh and stop handling.
                case -10500:
                case -10300:
                case -10200:
                    Log.e("Error Message", "ErrorConstant.other " + errorCode);
                    this.manager.callback.onRefresh();
                    return;
                // These two codes report the connection as unavailable through
                // notifyCallback(false).
                case -10400:
                case -101:
                    Log.e("Error Message", "ErrorConstant.MOBILE_NETWORK_DISABLE");
                    this.manager.notifyCallback(false);
                    return;
                default:
                    // For any other code the function id decides: a failed 210 reply is parsed to
                    // check its error number, a failed 5006 uses loadQuoteInitData, and a failed
                    // 831000 resets registration.
                    if (packet.getFunctionId() == 210) {
                        RegisterPacket responsePacket = new RegisterPacket(packet.getData());
                        if (this.manager.isCertVerifyError(responsePacket.getErrorNum())) {
                            this.manager.resetRegistration();
                        }
                        if (responsePacket.getErrorNum() != 0) {
                            this.manager.resetRegistration();
                            return;
                        }
                        return;
                    } else if (packet.getFunctionId() == 5006) {
                        // This failure does not block startup, because onLoadFinished is still
                        // reached.
                        this.manager.loadQuoteInitData();
                        this.manager.onLoadFinished();
                        return;
                    } else if (packet.getFunctionId() == 831000) {
                        this.manager.resetRegistration();
                        return;
                    } else {
                        return;
                    }
            }
        } else if (packet.getFunctionId() == 5006) {
            NumberFormats initBean = null;
            byte[] quoteInitData = packet.getData();
            // Missing or empty data skips both parsing and markConfigReady and leaves initBean
            // null, so the fallback below runs.
            if (quoteInitData != null && quoteInitData.length > 0) {
                try {
                    initBean = new NumberFormats(quoteInitData);
                    String encoded = CheckUtils.encode(initBean.getRawData());
                    this.manager.appManager.getConfigManager().putString("quote_init_data", encoded);
                    String value;
                    if (initBean.getMarketList() != null) {
                        value = initBean.getMarketList().size() + "";
                    } else {
                        value = "null";
                    }
                    AppLog.debug("初始化 市场数量", value);
                } catch (Exception e) {
                    e.printStackTrace();
                    this.manager.loadQuoteInitData();
                }
                this.manager.appManager.markConfigReady();
            }
            // This covers both empty data and a constructor failure; onLoadFinished runs in every
            // case.
            if (initBean == null) {
                this.manager.loadQuoteInitData();
            }
            this.manager.onLoadFinished();
        } else if (packet.getFunctionId() == 300) {
            // Config reply (300): it is parsed into the config manager first, then come the home
            // file download, the new-stock URLs and the push start.
            this.manager.appManager.getConfigManager().parseConfig(packet);
            this.manager.callback.setEnabled(false);
            ConfigStore preferenceUtils = ConfigStore.getInstance(this.manager.context);
            String cpscFileUrl = preferenceUtils.getString("url_cpsc_home_file");
            // The stored home file URL is downloaded with this handler as receiver; the 303 branch
            // later matches the reply against the same key.
            if (!TextUtils.isEmpty(cpscFileUrl)) {
                FileDownloader.download(cpscFileUrl, this.manager.handler);
            }
            // The setting holds comma-separated URLs, calendar first and quote second, e.g. "a,b"
            // sets calendar a and quote b; fewer than two parts clears both.
            String calendarUrls = AppCore.getInstance().getConfigManager().getString("new_stock_calendar_quote_url");
            if (calendarUrls.split(",").length < 2) {
                NewStockCalendarPacket.setUrl("");
                NewStockQuotePacket.setUrl("");
            } else if (AppCore.getInstance().getConfigManager().getString("app_type").equals("xsdzq")) {
                try {
                    String encryptString = EncryptUtils.encrypt("channel=htm5xsd&prod=newstock&uid=" + DeviceInfo.getInstance().getDeviceId() + "&uidtype=imei&os=android", "YOUR_AES_KEY_16B");
                    String encryptString1 = calendarUrls.split(",")[0] + "&_jm=" + URLEncoder.encode(encryptString, "utf-8");
                    AppLog.debug("HS", "encryptString:" + encryptString1);
                    NewStockCalendarPacket.setUrl(encryptString1);
                    NewStockQuotePacket.setUrl(calendarUrls.split(",")[1]);
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            } else {
                NewStockCalendarPacket.setUrl(calendarUrls.split(",")[0]);
                NewStockQuotePacket.setUrl(calendarUrls.split(",")[1]);
            }
            AppCore.getInstance().getPushManager().start();
            this.manager.callback.onStop();
        } else if (packet.getFunctionId() == 1008) {
            // Site list reply (1008): a list that loads leads to a connection and the startup
            // requests; empty data shows a toast and requests the list again.
            AppLog.info("MacsBalanceAddressPacket=====>", "MacsBalanceAddressPacket download=====> " + packet.getFunctionId());
            byte[] serverBytes = packet.getData();
            if (serverBytes != null && serverBytes.length > 0) {
                // If the list fails to load, only a toast is shown and no new request is made.
                if (!SiteManager.getInstance().loadSiteList(serverBytes)) {
                    post(new ToastTipRunnable(this));
                    return;
                }
                this.manager.pendingRequests = SiteManager.getInstance().getTcpSites();
                // The loop runs only when the first TCP site is not marked preferred and more than
                // one site exists; otherwise the current connection stays as it is and the
                // requests below go out.
                if (this.manager.pendingRequests != null && !((ServerAddress) this.manager.pendingRequests.get(0)).isPreferred()
                        && this.manager.pendingRequests.size() > 1) {
                    // try each address until one connects
                    for (; listIdx < this.manager.pendingRequests.size(); listIdx++) {
                        // The connect key puts host and port between fixed digit groups and is
                        // passed to connect together with connectState.
                        this.manager.pendingKey = ((ServerAddress) this.manager.pendingRequests.get(listIdx)).getHost() + "7001"
                                + ((ServerAddress) this.manager.pendingRequests.get(listIdx)).getPort() + "70037004";
                        // The previous connection is dropped before each attempt.
                        NetworkSender.disconnect();
                        if (NetworkSender.connect(this.manager.pendingKey, this.manager.connectState)) {
                            // The first site that connects gets the startup requests and ends the
                            // handling, so later sites are not tried.
                            this.manager.registerOrLogin();
                            this.manager.appManager.getConfigManager().requestConfig(this.manager.handler);
                            this.manager.startNetworkInit();
                            this.manager.requestMyStock();
                            this.manager.callback.setEnabled(true);
                            return;
                        }
                    }
                }
                // These steps run when the loop above did not run or no site in it connected.
                this.manager.registerOrLogin();
                this.manager.appManager.getConfigManager().requestConfig(this.manager.handler);
                this.manager.startNetworkInit();
                this.manager.requestMyStock();
                this.manager.callback.setEnabled(true);
            } else {
                // post queues the toast on this handler's looper thread; the list is then
                // requested again, and the reply comes back to this branch.
                post(new ToastErrorRunnable(this));
                NetworkSender.requestServerAddress(this.manager.handler);
            }
        } else if (packet.getFunctionId() == 210) {
            // Registration reply (210): market readiness is marked whatever the error number is,
            // but only a zero error number stores is_registed and finishes this step.
            RegisterPacket responsePacket2 = new RegisterPacket(packet.getData());
            this.manager.appManager.markMarketReady();
            if (responsePacket2.getErrorNum() != 0) {
                this.manager.resetRegistration();
                return;
            }
            this.manager.appManager.getPreferences().putString("is_registed", "true");
            this.manager.onLoadFinished();
        } else if (packet.getFunctionId() == 831000) {
            this.manager.appManager.markMarketReady();
            this.manager.appManager.getPreferences().putString("is_registed", "true");
            this.manager.onLoadFinished();
        } else if (packet.getFunctionId() == 231) {
            // My-stock reply (231): rows become "code-type" pairs joined by commas, e.g. rows
            // 600000/1 and 000001/2 give "600000-1,000001-2"; zero rows store an empty string.
            byte[] myStockData = packet.getData();
            MyStockQueryPacket queryMyStockPacket = new MyStockQueryPacket(myStockData);
            if (queryMyStockPacket != null && queryMyStockPacket.getDataSet() != null) {
                String stocks = "";
                for (int i = 0; i < queryMyStockPacket.getRowCount(); i++) {
                    queryMyStockPacket.setIndex(i);
                    stocks = stocks + queryMyStockPacket.getStockCode() + "-" + queryMyStockPacket.getCodeType() + ",";
                }
                // Drops the comma left after the last pair.
                if (stocks.length() > 0 && stocks.endsWith(",")) {
                    stocks = stocks.substring(0, stocks.length() - 1);
                }
                this.manager.appManager.getPreferences().saveMyStocks(stocks);
                // After saving, use_macs_mystocks is set to false and my_stock_key is cleared in
                // the private pre_my_stock_key preferences; commit writes synchronously.
                this.manager.appManager.getPreferences().putString("use_macs_mystocks", "false");
                SharedPreferences.Editor macs = this.manager.context.getSharedPreferences("pre_my_stock_key", 0).edit();
                macs.putString("my_stock_key", "");
                macs.commit();
            }
        } else if (packet.getFunctionId() == 303) {
            FileDownloadPacket responsePacket3 = new FileDownloadPacket(packet.getData());
            ConfigStore preferenceUtils2 = ConfigStore.getInstance(this.manager.context);
            // The file is passed on only if its URL matches the one stored after the config reply;
            // that URL is then removed so a later reply cannot match it again.
            if (responsePacket3.getFileUrl().equals(preferenceUtils2.getString("url_cpsc_home_file"))) {
                this.manager.callback.onResult(responsePacket3);
                preferenceUtils2.remove("url_cpsc_home_file");
            }
            // Init is marked ready and loading finishes even when the URL does not match.
            this.manager.appManager.setInitReady(true);
            this.manager.onLoadFinished();
        } else if (packet.getSystemNo() == 104 && packet.getFunctionId() == 203) {
            StockListPacket stockListPacket = new StockListPacket(packet.getData());
            SimpleDateFormat transFormat = new SimpleDateFormat("yyyyMMdd");
            // The init time is read as epoch milliseconds and formatted yyyyMMdd in the default
            // time zone. NewStockPopup compares this quote_init_date with new_stock_date to decide
            // whether to show.
            Long quoteInitDate = Long.parseLong(stockListPacket.getInitTime());
            String initDate = transFormat.format(new Date(quoteInitDate.longValue()));
            this.manager.appManager.getConfigManager().putString("quote_init_date", initDate);
            AppLog.print("splash新股申购持仓时间--------->" + AppCore.getInstance().getConfigManager().getString("quote_init_date"));
        }
    }
}
