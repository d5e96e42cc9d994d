/*
 * Main-thread step of GenericToast: builds the toast on the first run and sets its text, then
 * shows it and re-posts itself, or hides it once the duration is used up.
 */
package com.wellebex.winner.userinfo.support;

import android.util.Log;

class ToastRunnable implements Runnable {

    final GenericToast genericToast;

    ToastRunnable(GenericToast genericToast) {
        this.genericToast = genericToast;
    }

    @Override
    public void run() {
        // Double-checked locking.
        if (genericToast.toast == null) {
            synchronized (GenericToast.class) {
                if (genericToast.toast == null) {
                    genericToast.createToast();
                }
            }
        }
        genericToast.textView.setText(genericToast.text);
        if (genericToast.duration != 0) {
            genericToast.toast.show();
            // The duration is spent in slices of at most 3500 ms. Example: 5000 shows and re-posts
            // after 3500, leaving 1500, then shows again, leaving 0, and the third run hides.
            if (genericToast.duration > 3500) {
                genericToast.handler.postDelayed(genericToast.runnable, 3500);
                genericToast.duration = genericToast.duration - 3500;
            } else {
                genericToast.handler.postDelayed(genericToast.runnable,
                        genericToast.duration);
                genericToast.duration = 0;
            }
        } else {
            Log.d("GenericToast", "Hide custom toast in runnable");
            genericToast.hide();
        }
    }

}
