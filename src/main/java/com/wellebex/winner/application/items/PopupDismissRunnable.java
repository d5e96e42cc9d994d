package com.wellebex.winner.application.items;

/**
 * Closes the extra popup (the site info or hint shown over the keyboard) after its time.
 */
class PopupDismissRunnable implements Runnable {
	final MySoftKeyBoard keyboard;

	PopupDismissRunnable(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void run() {
		if (keyboard.extraPopup != null && keyboard.extraPopup.isShowing()) {
			keyboard.extraPopup.dismiss();
		}
	}
}
