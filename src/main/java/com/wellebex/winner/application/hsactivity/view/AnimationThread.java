package com.wellebex.winner.application.hsactivity.view;

import android.view.View;
import android.widget.TextView;

/**
 * Counts a view down for the given number of seconds on its own thread: a text view shows its
 * text followed by the seconds left, and gets its text back at the end. With lock set the view is
 * disabled while the count runs and enabled again when it ends.
 */
public class AnimationThread extends Thread {

	private final View view;
	private final int seconds;
	private final boolean lock;

	public AnimationThread(View view, int seconds, boolean lock) {
		this.view = view;
		this.seconds = seconds;
		this.lock = lock;
	}

	@Override
	public void run() {
		if (view == null) {
			return;
		}
		final CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
		if (lock) {
			view.post(new Runnable() {
				@Override
				public void run() {
					view.setEnabled(false);
				}
			});
		}
		for (int left = seconds; left > 0; left--) {
			final int shown = left;
			if (text != null) {
				view.post(new Runnable() {
					@Override
					public void run() {
						((TextView) view).setText(text + "(" + shown + ")");
					}
				});
			}
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				break;
			}
		}
		view.post(new Runnable() {
			@Override
			public void run() {
				if (text != null) {
					((TextView) view).setText(text);
				}
				if (lock) {
					view.setEnabled(true);
				}
			}
		});
	}
}
