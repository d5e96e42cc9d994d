package com.d.a.a;

import com.security.scan.engine.UpdateCheckListener;

/**
 * Stand-in for the security-scan engine SDK under its obfuscated names (com.d.a.a, an engine not
 * rebuilt): the listener of a signature version check.
 */
public interface q extends UpdateCheckListener {
}
