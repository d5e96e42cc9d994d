package com.wellebex.winner.ResourceManage;

import com.b.a.w;

import java.util.ArrayList;

/**
 * Captures ArrayList<w> as a generic supertype, read by parseJsonList.
 */
final class AdInfoListType extends com.b.a.c.a_2<ArrayList<w>> {
}
