package com.wellebex.winner.views;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Moves a page's loading bar smoothly towards the progress reported, a few points each frame,
 * and hides it once the page has loaded.
 */
public class ProgressBarHelper {

	private final ProgressBar bar;
	private final int width;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int step = 1;
	private int target;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			int p = bar.getProgress();
			if (p < target) {
				bar.setProgress(Math.min(target, p + step));
				handler.postDelayed(this, 16);
			} else if (target >= bar.getMax()) {
				bar.setVisibility(View.GONE);
			}
		}
	};

	public ProgressBarHelper(ProgressBar bar, int width) {
		this.bar = bar;
		this.width = width;
		bar.setMax(100);
	}

	public ProgressBarHelper setStep(int step) {
		this.step = Math.max(1, step);
		return this;
	}

	public int getWidth() {
		return width;
	}

	public void setProgress(int progress) {
		if (progress < target) {
			bar.setProgress(0);
		}
		target = progress;
		bar.setVisibility(View.VISIBLE);
		handler.removeCallbacks(tick);
		handler.post(tick);
	}

	public void destroy() {
		handler.removeCallbacksAndMessages(null);
	}
}
