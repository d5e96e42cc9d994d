/*
 * Keeps the activity's view animator in step with the tab bar: each page change displays the
 * animator child at the same index.
 */
package com.wellebex.winner.application.hsactivity.register;

import com.wellebex.winner.application.widget.PageChangeListener;

class PageSwitchListener implements PageChangeListener {
    final PhoneNumLoginActivity activity;

    PageSwitchListener(PhoneNumLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageChanged(int currentPageId) {
        activity.viewAnimator.setDisplayedChild(currentPageId);

    }
}
