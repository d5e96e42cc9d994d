/*
 * Switches between the two product tabs of a double-title page. The clicked button gets the
 * highlighted drawable and red text, and the other gets the plain drawable and white text. The
 * current view is then told which tab to show. TitleBarManager installs one instance on both
 * buttons in showProductTabs.
 */
package com.wellebex.winner.application.titlebar;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.viewImpl.AbstractDoubleTitleView;

class ProductTabClickListener  implements View.OnClickListener {
  final TitleBarManager titleBar;

  ProductTabClickListener(TitleBarManager titleBar) {
    this.titleBar = titleBar;
  }
  @Override
  public void onClick(View v) {
    // The casts below require the page currently on screen to be an AbstractDoubleTitleView.
    BaseView view = ViewNavigator.getInstance().getCurrentView();
    if(v.getId() == R.id.product_finance_btn){
      titleBar.productFinanceBtn.setBackgroundResource(R.drawable.tape_bg_left_h);
      titleBar.productFinanceBtn.setTextColor(titleBar.context.getResources().getColor(R.color.product_store_text_red));
      titleBar.productInfoBtn.setBackgroundResource(R.drawable.tape_bg_right);
      titleBar.productInfoBtn.setTextColor(titleBar.context.getResources().getColor(R.color.white));

      ((AbstractDoubleTitleView) view).showFirstTab();
    }else {
      // Any id other than the finance button selects the second tab, since only the two product
      // buttons use this listener.
      titleBar.productInfoBtn.setBackgroundResource(R.drawable.tape_bg_right_h);
      titleBar.productInfoBtn.setTextColor(titleBar.context.getResources().getColor(R.color.product_store_text_red));
      titleBar.productFinanceBtn.setBackgroundResource(R.drawable.tape_bg_left);
      titleBar.productFinanceBtn.setTextColor(titleBar.context.getResources().getColor(R.color.white));

      ((AbstractDoubleTitleView) view).showSecondTab();
    }
  }
}
