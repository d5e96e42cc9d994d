/*
 * Home-screen strip of financial product images loaded through SplashAdManager. attachTo inflates
 * the layout, stores the "home_financial_product" picture counter as lastVersion and builds one
 * image per product. onResume checks the counter again and, if it moved, reloads the products and
 * either swaps them into the existing images or rebuilds the strip. Quote replies go to
 * FinancialProductHandler, which reads selectedProduct and the shared intent from here.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.ResourceManage.SplashAdManager;
import com.wellebex.winner.cache.picture.PictureConfig;
import com.wellebex.winner.model.BannerItem;
import com.wellebex.winner.navigation.StringUtils;

import java.util.List;

public class FinancialProductWidget extends BaseHomeComponent
{
  /**
   * Drawable ids passed to SplashAdManager.fillBitmaps on every load.
   */
  private final int[] imageResIds = { R.drawable.financial_product1, R.drawable.financial_product2, R.drawable.financial_product3 };
  LinearLayout container;
  /**
   * -1 until attachTo stores the counter; any different counter value seen in refreshProducts
   * triggers a reload.
   */
  private int lastVersion = -1;
  private Context context = null;
  private List<BannerItem> products = null;
  BannerItem selectedProduct;
  /**
   * Shared by the click listener and the handler across all clicks, so extras build up on it.
   */
  Intent intent = new Intent();
  public Handler handler = new FinancialProductHandler(this);

  public FinancialProductWidget(Activity activity, Handler handler)
  {
    super(activity, handler);
    this.context = activity.getBaseContext();
  }

  private void addProductViews()
  {
    // Requires products to be non-null and container to be set by attachTo.
    for (int i = 0; i < this.products.size(); i++)
    {
      ImageView imageView = new ImageView(this.activity);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(StringUtils.dpToPx(140.0F), StringUtils.dpToPx(60.0F));
      // Three products give left margins of 15, 5 and 5 dp and a 15 dp right margin on the last.
      int j = StringUtils.dpToPx(5.0F);
      int k = StringUtils.dpToPx(15.0F);
      if (i == 0)
        layoutParams.setMargins(k, 0, 0, 0);
      else if (i == this.products.size() - 1)
        layoutParams.setMargins(j, 0, k, 0);
      else
        layoutParams.setMargins(j, 0, 0, 0);
      imageView.setLayoutParams(layoutParams);
      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
      BannerItem product = this.products.get(i);
      imageView.setTag(product);
      imageView.setOnClickListener(new FinancialProductClickListener(this, product));
      imageView.setImageBitmap(product.getBitmap());
      this.container.addView(imageView);
    }
  }

  private void refreshProducts()
  {
    try
    {
      int i = PictureConfig.getInstance().getCounter("home_financial_product").get();
      // lastVersion is updated before reloading, so a null or failed load is not retried until the
      // counter changes again.
      if (i != this.lastVersion)
      {
        this.lastVersion = i;
        this.products = SplashAdManager.fillBitmaps("home_financial_product", this.imageResIds);
        if (this.products != null)
        {
          // With the same count, products are swapped in place in child order. Otherwise the strip
          // is rebuilt.
          if (this.products.size() == this.container.getChildCount())
          {
            for (int j = 0; j < this.container.getChildCount(); j++)
            {
              ImageView imageView = (ImageView)this.container.getChildAt(j);
              BannerItem product = this.products.get(j);
              imageView.setTag(product);
              imageView.setOnClickListener(new FinancialProductClickListener(this, product));
              imageView.setImageBitmap(product.getBitmap());
            }
          }
          else
          {
            this.container.removeAllViews();
            addProductViews();
          }
        }
      }
    }
    catch (Exception e)
    {
      return;
    }
    finally
    {
      // The finally block requests ad site 22 on every refresh, even when nothing changed or an
      // exception was swallowed.
      SplashAdManager.requestAdSite(22, "home_financial_product");
    }

  }

  @Override
  public void load()
  {
  }

  @Override
  public void attachTo(ViewGroup parent)
  {
    LayoutInflater inflater = LayoutInflater.from(this.activity);
    // Inflating with a parent attaches to it and returns the parent, so parent must be a
    // LinearLayout.
    LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.product_information, parent);
    this.container = ((LinearLayout)layout.findViewById(R.id.ll_product_information));
    // The counter is stored before loading, so the first onResume reloads only if the counter
    // moved after attach.
    this.lastVersion = PictureConfig.getInstance().getCounter("home_financial_product").get();
    this.products = SplashAdManager.fillBitmaps("home_financial_product", this.imageResIds);
    if (this.products != null)
      addProductViews();
  }

  @Override
  public void onPacketReceived(Packet packet)
  {
  }

  @Override
  public void onResume()
  {
    this.refreshProducts();
  }

  @Override
  public void onDestroy()
  {
  }
}
