/*
 * Click handler for one financial product image. It records the tapped BannerItem as the widget's
 * selectedProduct and puts its URL and title on the widget's shared intent. It then either sends a
 * quote request answered by FinancialProductHandler or opens its own product through JumpRouter.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;

import com.wellebex.quote.snapshot.QuoteRequest;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.BannerItem;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.navigation.JumpRouter;

class FinancialProductClickListener
  implements View.OnClickListener
{
  final FinancialProductWidget widget;
  final BannerItem product;

  FinancialProductClickListener(FinancialProductWidget widget, BannerItem product)
  {
    this.widget = widget;
    this.product = product;
  }

  @Override
  public void onClick(View view)
  {
    // The view tag feeds the widget state and intent, while the else branch uses the product
    // passed at construction; the widget sets both to the same item.
    this.widget.selectedProduct = ((BannerItem)view.getTag());
    this.widget.intent.putExtra("url", this.widget.selectedProduct.getUrl());
    this.widget.intent.putExtra("title_name", this.widget.selectedProduct.getTitle());
    if ("sxzq".equals(AppCore.getInstance().getConfigManager().getString("app_type")))
    {
      QuoteRequest request = new QuoteRequest();
      request.setStock(new StockItem("4352-1A0001"));
      NetworkSender.send(request, this.widget.handler);
    }
    else
    {
      JumpRouter.openMessage(this.product, this.widget.activity);
    }
  }
}
