package com.wellebex.winner.views.tab;

public class TabViewPager extends android.support.v4.view.ViewPager {
}
