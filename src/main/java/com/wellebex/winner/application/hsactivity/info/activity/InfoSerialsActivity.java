package com.wellebex.winner.application.hsactivity.info.activity;

/**
 * The titles of one news series (1-18-3), in the list form of InfoServiceListActivity.
 */
public class InfoSerialsActivity extends InfoServiceListActivity {
}
