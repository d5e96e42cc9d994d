package com.wellebex.winner.views;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Moves a page's loading bar (a view whose width shows the progress, of the given full width)
 * smoothly towards the progress reported, a few points each frame, and hides it once the page
 * has loaded.
 */
public class ProgressBarHelper {

	private final View bar;
	private final int width;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int step = 1;
	private int target;
	private int progress;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (progress < target) {
				show(Math.min(target, progress + step));
				handler.postDelayed(this, 16);
			} else if (target >= 100) {
				bar.setVisibility(View.GONE);
			}
		}
	};

	public ProgressBarHelper(View bar, int width) {
		this.bar = bar;
		this.width = width;
	}

	private void show(int p) {
		progress = p;
		ViewGroup.LayoutParams params = bar.getLayoutParams();
		if (params != null) {
			params.width = width * p / 100;
			bar.setLayoutParams(params);
		}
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
			show(0);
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
