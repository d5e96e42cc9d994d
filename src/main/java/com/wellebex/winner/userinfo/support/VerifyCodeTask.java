/*
 * Countdown for a get-code button. setTextView must be called before execute, because onPreExecute
 * writes to the view at once. onPreExecute disables the view and shows 59 s. The background loop
 * then publishes 58 down to 0, one second apart, and onPostExecute restores the label, colour and
 * enabled state.
 */
package com.wellebex.winner.userinfo.support;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.widget.TextView;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.stockwinner.dhzq.R;

public class VerifyCodeTask extends AsyncTask {
    private TextView textView;

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Starts at 58 because onPreExecute already shows 59; 59 one-second steps end at 0.
        int i = 58;
        for (; i >= 0; i--) {
            SystemClock.sleep(1000);
            publishProgress(i);
        }
        return null;
    }

    @Override
    protected void onCancelled() {
        // AsyncTask skips onPostExecute after a cancel, so the view is not re-enabled here.
        textView = null;
    }

    @Override
    protected void onPostExecute(Object result) {
        this.textView.setText("获取验证码");
        textView.setTextColor(AppCore.getInstance().getContext().getResources().getColor(R.color._328deb));
        textView.setFocusable(true);
        textView.setEnabled(true);
    }

    @Override
    protected void onPreExecute() {
        this.textView.setText("重新获取59s");
        textView.setTextColor(AppCore.getInstance().getContext().getResources().getColor(R.color.secondary_info));
        textView.setFocusable(false);
        textView.setEnabled(false);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        String msg = "重新获取" + values[0] + "s";
        this.textView.setText(msg);
    }
}
