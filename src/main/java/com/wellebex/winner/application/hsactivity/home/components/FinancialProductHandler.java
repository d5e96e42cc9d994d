/*
 * Handles the quote reply for a clicked financial product. For function id 2306 it builds a
 * content string from the account id, the phone (unless it equals the default) and the quote
 * value, then encrypts it. It then routes the selected product's link: native links go to an
 * account screen or a trade screen, and other links open in the web page screen with the encrypted
 * content appended.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.os.Message;

import com.cairh.app.sjkh.MainActivity;
import com.wellebex.quote.snapshot.QuoteRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.data.user.UserPreferences;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.ParamEncryptor;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.TradeNavigator;

class FinancialProductHandler extends ResultHandler
{
  final FinancialProductWidget widget;

  FinancialProductHandler(FinancialProductWidget widget)
  {
    this.widget = widget;
  }

  @Override
  public void onFinish()
  {
  }

  @Override
  public void onSuccess(Message msg)
  {
    if ((msg.obj instanceof Packet))
    {
      Packet packet = (Packet)msg.obj;
      // Only 2306 has a case; any other function id leaves the switch with no action.
      switch (packet.getFunctionId())
      {
    // answer to the quote request sent when a product is clicked
    case 2306:
      QuoteRequest quote = new QuoteRequest(packet.getBody());
      String quoteValue = String.valueOf(quote.getResultValue());
      String linkUrl = this.widget.selectedProduct.getUrl();
      // A missing account and a phone equal to the default phone are both written as the text
      // "null".
      String content = "YOUR_APP_ID,101," + (AppCore.getInstance().getStockDataManager().getCurrentAccount() == null ? null : AppCore.getInstance().getStockDataManager().getCurrentAccount().getAccountId())
         + "," + (AppCore.getInstance().getPreferences().getDefaultPhone().equals(AppCore.getInstance().getPreferences().getValue("user_telephone")) ? null : AppCore.getInstance().getPreferences().getValue("user_telephone"))
         + "," + quoteValue;
      try
      {
        // Encryption runs before the native check, so a failure here skips navigation even for
        // native links, which never use contentParam.
        String contentParam = "?content=" + new ParamEncryptor("YOUR_16_CHAR_KEY").encrypt(content).trim();
        if (linkUrl.startsWith("native"))
        {
          String target = linkUrl.replace("native://", "");
          // Same rule as AdvertiseWidget.openUrl: 1-60 and 1-62 open MainActivity only for a
          // non-guest whose phone is bound or when is_forbidden_reg is on; type is 1 for 1-62, 0
          // for 1-60.
          if ((("1-60".equals(target)) || ("1-62".equals(target))) && (!AppCore.getInstance().getPreferences().isGuest()) && ((AppCore.getInstance().getPreferences().isPhoneBound()) || (AppCore.getInstance().getConfigManager().getBoolean("is_forbidden_reg"))))
          {
            // A fresh intent is used here, so the url and title the click listener placed on
            // widget.intent are not carried along.
            Intent intent = new Intent(widget.activity,MainActivity.class);
            if ("1-62".equals(target))
              intent.putExtra("type", 1);
            else
              intent.putExtra("type", 0);
            UserPreferences preferences = AppCore.getInstance().getPreferences();
            AppCore.getInstance().getPreferences();
            intent.putExtra("mobileNo", preferences.getValue("user_telephone"));
            widget.activity.startActivity(intent);
          }  else if (("1-60".equals(target)) || ("1-62".equals(target)))
          {
            // widget.intent is one instance reused across clicks; extras put on it stay for later
            // navigations unless overwritten.
            widget.intent.putExtra("kaihu", "true");
            ActivityNavigator.navigateWithIntent(this.widget.activity, "1-3", this.widget.intent);
          }
          else
          {
            this.widget.intent.putExtra("tradeType", 1);
            this.widget.intent.putExtra("isHomeNewStock", true);
            TradeNavigator.routeActivity(this.widget.activity, target, this.widget.intent);
            ((HsMainActivity)this.widget.activity).setPendingJumpId("trade");
          }
        }
        else
        {
          // url and title are written again, replacing the plain link set on click with the one
          // carrying the content parameter.
          linkUrl = linkUrl + contentParam;
          this.widget.intent.putExtra("url", linkUrl);
          this.widget.intent.putExtra("title_name", this.widget.selectedProduct.getTitle());
          TradeNavigator.navigateWithIntent(this.widget.activity, "1-65", this.widget.intent);
        }
      }catch(Exception e){
        e.printStackTrace();
      }
      break;

      }

    }

  }
}
