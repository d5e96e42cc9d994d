package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cairh.app.sjkh.MainActivity;
import com.wellebex.protocol.message.request.session.LoginRequestMsg;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.data.user.UserPreferences;
import com.wellebex.winner.model.BannerItem;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.AdvertiseManager;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeNavigator;

import java.util.List;

public class AdvertiseWidget  extends BaseHomeComponent
{
  private Context context = null;
   private LinearLayout container = null;
  private List<BannerItem> products = null;
  /**
   * Banner of the last click, set by AdvertiseClickListener; the web branch of openUrl reads its
   * title, so a click must come before it.
   */
  BannerItem selectedProduct;
  /**
   * Given to NetworkSender with each quote request; AdvertiseHandler reads selectedProduct from
   * this widget when the reply arrives.
   */
  public Handler handler = new AdvertiseHandler(this);

  public AdvertiseWidget(Activity activity, Handler handler)
  {
    super(activity, handler);
    this.context = activity.getBaseContext();
  }

  @Override
  public void load()
  {
  }
  /**
   * encParam is appended only for web links and ignored for native ones. "1-60" and "1-62" open
   * MainActivity for a non-guest whose phone is bound, or when is_forbidden_reg is true, with type
   * 1 for 1-62 and 0 otherwise. For anyone else the same targets go to screen "1-3" with kaihu
   * set. Any other native target is routed as a trade screen.
   */
  final void openUrl(String param,String encParam,Intent intent) {
    if (param.startsWith("native"))
    {
      String target = param.replace("native://", "");
      if ((("1-60".equals(target)) || ("1-62".equals(target))) && (!AppCore.getInstance().getPreferences().isGuest()) && ((AppCore.getInstance().getPreferences().isPhoneBound()) || (AppCore.getInstance().getConfigManager().getBoolean("is_forbidden_reg"))))
      {
        Intent mainIntent = new Intent(activity,MainActivity.class);
        if ("1-62".equals(target))
          mainIntent.putExtra("type", 1);
        else
          mainIntent.putExtra("type", 0);
        UserPreferences preferences = AppCore.getInstance().getPreferences();
        AppCore.getInstance().getPreferences();
        mainIntent.putExtra("mobileNo", preferences.getValue("user_telephone"));
        activity.startActivity(mainIntent);
      } else if (("1-60".equals(target)) || ("1-62".equals(target)))
      {
        intent.putExtra("kaihu", "true");
        ActivityNavigator.navigateWithIntent(activity, "1-3", intent);
      }
      else
      {
        intent.putExtra("tradeType", 1);
        intent.putExtra("isHomeNewStock", true);
        // routeActivity runs before the cast below, which requires the hosting activity to be an
        // HsMainActivity; the pending jump id "trade" is set after routing starts.
        TradeNavigator.routeActivity(activity, target, intent);
        ((HsMainActivity)activity).setPendingJumpId("trade");
      }
    }
    else
    {
      // A link L with encParam "?content=X" becomes "L?content=X"; the direct click path passes an
      // empty encParam, leaving L unchanged.
      param = param + encParam;
      intent.putExtra("url", param);
      intent.putExtra("title_name", selectedProduct.getTitle());
      TradeNavigator.navigateWithIntent(activity, "1-65", intent);

    }
  }


  @Override
  public void attachTo(ViewGroup parent)
  {
    // Inflating with a parent returns the parent, so container is parent and must be a
    // LinearLayout.
    container = (LinearLayout) LayoutInflater.from(this.activity).
        inflate(R.layout.product_information, parent);
   LinearLayout layout = (LinearLayout) container.findViewById(R.id.ll_product_information);
    // The list comes from AdvertiseManager keyed by the login data; null or empty leaves the strip
    // empty and only logs a debug line.
    products = AdvertiseManager.getInstance(LoginRequestMsg.getInstance().getData()).getFinancialProducts();

    if (products != null&&products.size()!=0)
    for (int i = 0; i < products.size(); i++)
    {
      ImageView imageView = new ImageView(this.activity);
      // Each image is 140x60 dp. The first gets a 16 dp left margin, the last 12 dp left and 16 dp
      // right, the others 12 dp left. With a single banner the first case wins, so it has no right
      // margin.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(StringUtils.dpToPx(140.0F), StringUtils.dpToPx(60.0F));
      int j = StringUtils.dpToPx(12.0F);
      int k = StringUtils.dpToPx(16.0F);
      if (i == 0)
        layoutParams.setMargins(k, 0, 0, 0);
      else if (i == products.size() - 1)
        layoutParams.setMargins(j, 0, k, 0);
      else
        layoutParams.setMargins(j, 0, 0, 0);
      imageView.setLayoutParams(layoutParams);
      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
      BannerItem product = products.get(i);
      imageView.setTag(product);
      // The index passed here becomes the event id offset in the listener.
      imageView.setOnClickListener(new AdvertiseClickListener(this, i));
      imageView.setImageBitmap(product.getBitmap());
      layout.addView(imageView);
    }
    else {
      AppLog.debug("advertiseWidget 不应该为null或0 ");
    }
   }

  @Override
  public void onResume() {
  }

  @Override
  public void onPacketReceived(Packet packet) {
  }

  @Override
  public void onDestroy()
  {
  }
}
