/*
 * Handles clicks on the eyes button and the edit-stock text, which TitleBarManager binds to
 * separate instances of this class. It reads the current page from ViewNavigator. While a
 * MyStockView shown in HsMainActivity reports its page as opened or locked, the click is ignored.
 * Otherwise the eyes button toggles whether that page is editable, and the edit text logs an event
 * and navigates.
 */
package com.wellebex.winner.application.titlebar;

import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.tendcloud.tenddata.TCAgent;

class EditStockClickListener implements View.OnClickListener {
  final TitleBarManager titleBar;

  EditStockClickListener(TitleBarManager titleBar) {
    this.titleBar = titleBar;
  }

  @Override
  public void onClick(View v) {

    BaseView view = ViewNavigator.getInstance().getCurrentView();

    if (((titleBar.context instanceof HsMainActivity)) && view instanceof MyStockView) {
      if (((((MyStockView) view).isCurrentPageOpened())) || ((MyStockView) view).isCurrentPageLocked()) {
        return;
      }
    }

    if(v==titleBar.eyesButton){
      if(view instanceof MyStockView){
        // The new state is the inverse of the button's selection, so the button and the page stay
        // in step. An unselected button becomes selected and makes the page editable.
        boolean bool =!titleBar.eyesButton.isSelected();

        ((MyStockView) view).setPageEditable(bool);
        titleBar.eyesButton.setSelected(bool);
      }
    }else if(v==titleBar.editMyStock){
      if (AppCore.getInstance().getConfigManager().getString("talkigdata_enable").equals("1")) {
        TCAgent.onEvent(titleBar.context, "100011");
      }
      ActivityNavigator.navigateTo(titleBar.context, "1-7-1");
    }
  }
}
