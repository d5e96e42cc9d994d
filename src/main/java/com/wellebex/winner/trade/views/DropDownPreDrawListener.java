/*
 * One-shot pre-draw hook that opens the code input's suggestion drop-down just before the next
 * frame. It unregisters itself first, so it fires only once.
 */
package com.wellebex.winner.trade.views;

import android.view.ViewTreeObserver;

class DropDownPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final HsTradeNormalEntrustView owner;

	DropDownPreDrawListener(HsTradeNormalEntrustView o) {
		super();
		owner = o;
	}

	  @Override
	  public boolean onPreDraw() {
		  owner.codeInput.getViewTreeObserver().removeOnPreDrawListener(this);
		  try {
			  owner.codeInput.showDropDown();
		  } catch (Exception e) {
		  }
		  // Returning true lets the pending frame draw.
		  return true;
	  }
  }
