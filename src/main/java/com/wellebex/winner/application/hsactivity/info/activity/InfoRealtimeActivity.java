package com.wellebex.winner.application.hsactivity.info.activity;

/**
 * The real-time news (1-44), in the list form of InfoServiceListActivity.
 */
public class InfoRealtimeActivity extends InfoServiceListActivity {
}
