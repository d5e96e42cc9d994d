/*
 * A ViewPager whose swiping can be switched off at runtime through setScrollEnabled.
 */
package com.wellebex.winner.userinfo.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollViewPage extends ViewPager {
    // 是否可拖动：true 可以，false 禁止
    private boolean scrollEnabled = true;

    public ScrollViewPage(Context context) {
        super(context);
    }

    public ScrollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 设置其是否能滑动换页
    // false 不能换页， true 可以滑动换页
    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, returning false means the pager never claims the gesture, so children
        // still receive touches but dragging does not change pages.
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onTouchEvent(ev);
        } else {
            // Returning false here also reports the event as not consumed to the parent.
            return false;
        }

    }

}
