/*
 * Settings holder read by DialogFactory; the defaults give a cancelable, centred, wrap-content
 * dialog that does not cancel on an outside touch.
 */
package com.wellebex.winner.trade.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

public class DialogParams {

    public boolean cancelable = true;

    public boolean canceledOnTouchOutside;

    public int layoutResId;

    public View customView;

    public int gravity = Gravity.CENTER;

    public int width = LayoutParams.WRAP_CONTENT;

    public int height = LayoutParams.WRAP_CONTENT;

    public int animationResId;

}
