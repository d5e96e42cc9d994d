package com.wellebex.winner.application.hsactivity.timer;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The get-verify-code countdown: the button shows its text followed by the seconds left, and gets
 * its text back when the time runs out, after which the listener is told. With lock set the button
 * is disabled while the count runs and enabled again when it ends.
 */
public class VerifyCountDownTimer extends CountDownTimer {

	private final TextView button;
	private final boolean lock;
	private final CountDownListener listener;
	private final CharSequence text;

	public VerifyCountDownTimer(TextView button, boolean lock, long millisInFuture,
			long countDownInterval, CountDownListener listener) {
		super(millisInFuture, countDownInterval);
		this.button = button;
		this.lock = lock;
		this.listener = listener;
		this.text = button.getText();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (lock) {
			button.setEnabled(false);
		}
		button.setText(text + "(" + ((millisUntilFinished + 999L) / 1000L) + ")");
	}

	@Override
	public void onFinish() {
		button.setText(text);
		if (lock) {
			button.setEnabled(true);
		}
		if (listener != null) {
			listener.onCountDownFinish();
		}
	}
}
