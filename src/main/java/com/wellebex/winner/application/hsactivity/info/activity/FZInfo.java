package com.wellebex.winner.application.hsactivity.info.activity;

/**
 * The broker's own comprehensive news (1-18-4), in the list form of InfoServiceListActivity.
 */
public class FZInfo extends InfoServiceListActivity {
}
