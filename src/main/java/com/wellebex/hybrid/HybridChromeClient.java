package com.wellebex.hybrid;

import android.webkit.WebChromeClient;

/**
 * The chrome client of a hybrid page.
 */
public class HybridChromeClient extends WebChromeClient {
}
