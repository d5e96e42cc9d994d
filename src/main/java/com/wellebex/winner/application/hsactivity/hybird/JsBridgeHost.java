package com.wellebex.winner.application.hsactivity.hybird;

/**
 * The screen behind a page's script bridge (EgosJsInterface), which the bridge hands the page's
 * calls to.
 */
public interface JsBridgeHost {
}
