/*
 * Request kinds the engine branches on; only POST gets a written body.
 */
package com.wellebex.winner.network.http;

public enum HttpMethod {
    POST, GET
}
