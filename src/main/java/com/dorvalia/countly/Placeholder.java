/*
 * Empty package-private class declaring no members.
 */
package com.dorvalia.countly;

class Placeholder {
}
