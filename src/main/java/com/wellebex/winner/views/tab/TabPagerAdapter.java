package com.wellebex.winner.views.tab;

public class TabPagerAdapter {
}
