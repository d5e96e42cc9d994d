/*
 * Listener that receives a status update: an index, the last error text and an error flag.
 */
package com.net.connection;

public abstract interface ConnectionListener extends BaseListener {
    public abstract void onStatus(int index, String lastError,
            boolean error);
}
