/*
 * Empty public class with no members or behaviour of its own.
 */
package com.wellebex.winner.trade.base;

public class DialogBase {
}
