package com.wellebex.winner.application.hsactivity.hybird;

/**
 * The screen a hybrid page's script answers go back to.
 */
public interface JsCallback {
}
