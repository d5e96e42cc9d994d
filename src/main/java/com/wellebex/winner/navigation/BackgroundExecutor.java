/*
 * Hands out one lazily created, process-wide single-thread executor, so submitted tasks run one at
 * a time in submission order; nothing here shuts it down.
 */
package com.wellebex.winner.navigation;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {

    private static ExecutorService executor;

    public static ExecutorService getExecutor() {

        if (executor == null) {
            synchronized (BackgroundExecutor.class) {
                if (executor == null) {
                    executor = Executors.newSingleThreadExecutor();
                }
            }
        }

        return executor;
    }
}
