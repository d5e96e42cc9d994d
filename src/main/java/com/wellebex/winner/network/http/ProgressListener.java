/*
 * Receives bytes read so far, total length and a finished flag.
 */
package com.wellebex.winner.network.http;

public interface ProgressListener {
    void onProgress(long currentBytes, long totalBytes, boolean done);
}
