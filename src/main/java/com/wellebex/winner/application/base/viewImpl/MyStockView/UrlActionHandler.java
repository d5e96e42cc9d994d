/*
 * Handles replies to the banner click. A Packet with function id 2306 carries a quote id, which is
 * joined with the current client id and a phone number, encrypted into a content query and used to
 * open the banner's action. Actions that start with "native" are routed inside the app, where 1-60
 * and 1-62 choose between a separate activity and navigation to 1-3. Any other action string is
 * treated as a URL and opened with the banner title through 1-65.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.content.Intent;
import android.os.Message;

import com.cairh.app.sjkh.MainActivity;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.quote.snapshot.QuoteRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.ParamEncryptor;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.TradeNavigator;

class UrlActionHandler extends ResultHandler {
    final MyStockBaseView baseView;

    UrlActionHandler(MyStockBaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onSuccess(Message msg) {
        // Anything that is not a Packet is ignored, and so is every function id other than 2306.
        if (msg.obj == null || !(msg.obj instanceof Packet)) {
            return;
        }
        Packet result = (Packet) msg.obj;
        if (result.getFunctionId() == 2306) {
            QuoteRequest quotePacket = new QuoteRequest(
                    result.getData());
            int quoteId = quotePacket.getQuoteId();
            String bizType = this.baseView.bannerInfo.getActionUrl();
            String oldClrz = AppCore.getInstance().getStockDataManager()
                    .getCurrentAccount() == null ? null : AppCore.getInstance()
                    .getStockDataManager().getCurrentAccount().getClientId();
            // The phone number is included only when it differs from the login account; otherwise
            // string joining writes the text "null", as it also does for a missing account.
            String mobileNumber = !AppCore.getInstance()
                    .getPreferences()
                    .getLoginAccount()
                    .equals(
                            AppCore.getInstance().getPreferences()
                                    .getString("user_telephone")) ? AppCore
                    .getInstance().getPreferences()
                    .getString("user_telephone")
                    : null;
            // The fields are joined with commas; client C1, no separate phone and quote 7 give a
            // tail of ",101,C1,null,7".
            String jumpId = "YOUR_APP_ID,101," + oldClrz + "," + mobileNumber
                    + "," + quoteId;
            try {
                ParamEncryptor crypt = new ParamEncryptor("YOUR_16_CHAR_KEY");
                String queryString = crypt.encrypt(jumpId);
                queryString = queryString.trim();
                // Only the URL branch appends this query; native actions do not use it.
                queryString = "?content=" + queryString;
                if (bizType.startsWith("native")) {// 纯本地化
                    Intent intent = new Intent();
                    String actionId = bizType.replace("native://", "");
                    if ("1-60".equals(actionId) || "1-62".equals(actionId)) {
                        // The separate activity opens only for users who are not registered and
                        // either have a verified phone or have registration blocked by config; its
                        // type extra is 1 for 1-62 and 0 for 1-60.
                        if (!AppCore.getInstance().getPreferences().isRegistered()
                                && (AppCore.getInstance().getPreferences().isPhoneVerified() || AppCore.getInstance().getConfigManager().getConfigBoolean("is_forbidden_reg"))) {
                            Intent mainIntent = new Intent(this.baseView.context, MainActivity.class);
                            if ("1-62".equals(actionId)) {
                                mainIntent.putExtra("type", 1);
                            } else {
                                mainIntent.putExtra("type", 0);
                            }
                            mainIntent.putExtra("mobileNo", AppCore.getInstance().getPreferences().getString("user_telephone"));
                            this.baseView.context.startActivity(mainIntent);
                        } else {
                            intent.putExtra("kaihu", "true");
                            ActivityNavigator.navigateWithIntent(this.baseView.context, "1-3", intent);
                        }
                    } else {


                        // Other native ids go through TradeNavigator, and the context is then cast
                        // to HsMainActivity to record a pending trade jump, so this path needs
                        // that activity.
                        TradeNavigator.routeActivity(this.baseView.context, actionId, intent);
                        ((HsMainActivity) this.baseView.context).setPendingJumpId("trade");

                    }
                } else {// url的形式
                    String url = bizType + queryString;
                    this.baseView.intent.putExtra("url", url);
                    this.baseView.intent.putExtra("title_name", this.baseView.bannerInfo.getTitle());
                    TradeNavigator.navigateWithIntent(this.baseView.context, "1-65", this.baseView.intent);

                }
            } catch (Exception e) {
                // A failure in encryption or navigation is printed, and the click has no further
                // effect.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFinish() {
    }

}
