/*
 * Builds a dialog in the full-screen style from a DialogParams holder. It applies the cancel
 * settings, the content, the window width and height, gravity and the window animation.
 */
package com.wellebex.winner.trade.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.wellebex.stockwinner.dhzq.R;

public class DialogFactory {

    public static Dialog createDialog(Context context, DialogParams params) {
        Dialog dialog = new Dialog(context,
                R.style.FullScreenDialog);
        dialog.setCancelable(params.cancelable);
        dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside);
        // A custom view takes precedence over layoutResId; with neither set, the default layout id
        // 0 is passed.
        if (params.customView != null)
            dialog.setContentView(params.customView);
        else
            dialog.setContentView(params.layoutResId);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        winParams.width = params.width;
        winParams.height = params.height;
        winParams.gravity = params.gravity;
        win.setWindowAnimations(params.animationResId);
        return dialog;
    }
}
