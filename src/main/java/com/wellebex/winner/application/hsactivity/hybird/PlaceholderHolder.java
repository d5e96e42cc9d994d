/*
 * Declares an empty package-private class with no members.
 */
package com.wellebex.winner.application.hsactivity.hybird;

class PlaceholderHolder {

}
