/*
 * One shared toast with a custom centred layout that can stay up longer than a single toast.
 * makeText cancels anything pending and stores the text and duration. show posts ToastRunnable to
 * the main looper, which builds the toast on first use and re-shows it until the duration is
 * spent. hide zeroes the duration and cancels the toast.
 */
package com.wellebex.winner.userinfo.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.stockwinner.dhzq.R;

public class GenericToast {

    Toast toast = null;

    TextView textView = null;

    int duration = 0;

    CharSequence text = "";

    /**
     * Bound to the main looper, so show can be called from any thread and the toast is still built
     * and shown on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    Runnable runnable = new ToastRunnable(this);

    private static GenericToast instance = null;

    private GenericToast() {}

    public static GenericToast makeText(CharSequence text, int duration) {
        ensureInstance();
        // Removing the queued runnable stops an earlier countdown from running on with the new
        // text.
        instance.cancelPending();
        instance.setTextAndDuration(text, duration);
        return instance;
    }

    private void setTextAndDuration(CharSequence text, int duration) {
        this.text = text;
        this.duration = duration;
    }

    private static void ensureInstance() {
        // Double-checked locking.
        if (instance == null) {
            synchronized (GenericToast.class) {
                if (instance == null) {
                    instance = new GenericToast();
                }
            }
        }
    }

    void createToast() {
        Context context = AppCore.getInstance().getContext();
        View v = View.inflate(context, R.layout.generic_toast, null);
        textView = (TextView) v.findViewById(R.id.TV_toast_text);
        toast = new Toast(context);
        toast.setView(v);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
    }

    private void cancelPending() {
        handler.removeCallbacks(runnable);
        if (toast != null) {
            toast.cancel();
        }
    }

    public void show() {
        Log.d("GenericToast", "Show custom toast");
        handler.post(runnable);
    }

    public void hide() {
        Log.d("GenericToast", "Hide custom toast");
        // With duration at zero, a runnable still queued hides the toast instead of showing it
        // again.
        duration = 0;
        if (toast != null) {
            toast.cancel();
        }
    }

}
