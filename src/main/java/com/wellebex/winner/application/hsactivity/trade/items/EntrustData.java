/*
 * An empty class with no fields or methods to hold order data.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

public class EntrustData {
}
