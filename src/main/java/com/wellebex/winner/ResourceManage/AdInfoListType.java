package com.wellebex.winner.ResourceManage;

import com.google.gson.JsonElement;

import java.util.ArrayList;

/**
 * Captures ArrayList<JsonElement> as a generic supertype, read by parseJsonList.
 */
final class AdInfoListType extends com.google.gson.reflect.TypeToken<ArrayList<JsonElement>> {
}
