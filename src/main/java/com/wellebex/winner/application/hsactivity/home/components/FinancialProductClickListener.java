package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;

import com.wellebex.quote.snapshot.QuoteRequest;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.BannerItem;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.navigation.JumpRouter;

/**
 * Stores the tapped product on the widget and puts its url and title on the shared intent.
 */
class FinancialProductClickListener
  implements View.OnClickListener
{
  final FinancialProductWidget widget;
  final BannerItem product;

  FinancialProductClickListener(FinancialProductWidget paramFinancialProductWidget, BannerItem paramBannerItem)
  {
    this.widget = paramFinancialProductWidget;
    this.product = paramBannerItem;
  }

  @Override
  public void onClick(View paramView)
  {
    // The product is read from the view tag. addProductViews sets it to the same item the
    // constructor receives.
    this.widget.selectedProduct = ((BannerItem)paramView.getTag());
    this.widget.intent.putExtra("url", this.widget.selectedProduct.getUrl());
    this.widget.intent.putExtra("title_name", this.widget.selectedProduct.getTitle());
    // For app_type "sxzq" the jump waits for the quote reply in FinancialProductHandler. Otherwise
    // JumpRouter opens the product at once.
    if ("sxzq".equals(AppCore.getInstance().getConfigManager().getString("app_type")))
    {
      QuoteRequest localQuoteRequest = new QuoteRequest();
      localQuoteRequest.setStock(new StockItem("4352-1A0001"));
      NetworkSender.send(localQuoteRequest, this.widget.handler);
    }
    else
    {
      JumpRouter.openMessage(this.product, this.widget.activity);
    }
  }
}
