/*
 * Keeps the guide view's title-bar indicator and the page-tracking state in step with the
 * ViewPager. Scroll events move the indicator and record the page index. A selected page is shown
 * after the previously current page is hidden.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.support.v4.view.ViewPager;

import com.wellebex.winner.application.hsactivity.quote.main.view.AbstractQuoteView;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final  QuoteFunctionGuideView view;

    GuidePageChangeListener(QuoteFunctionGuideView quotefunctionguideview) {
        view = quotefunctionguideview;
    }

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int j) {
        view.titleBar.moveIndicator(i, f);
        // The index goes into the bundle when one exists, otherwise into currentIndex. The tab
        // listener uses the same rule.
        if (view.bundle != null) {
            view.bundle.putInt("index", i);
        } else {
            view.currentIndex = i;
        }
    }

    public void onPageSelected(int i) {
        if (view.currentView != null) {
            view.currentView.onHide();
        }
        // The cast requires every entry in pageViews to be an AbstractQuoteView.
        view.currentView = (AbstractQuoteView) view.pageViews.get(i);
        view.currentView.onShow();
    }
}
