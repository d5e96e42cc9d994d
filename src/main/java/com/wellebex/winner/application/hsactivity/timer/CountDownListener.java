package com.wellebex.winner.application.hsactivity.timer;

/**
 * Told when a VerifyCountDownTimer has run out.
 */
public interface CountDownListener {
	void onCountDownFinish();
}
