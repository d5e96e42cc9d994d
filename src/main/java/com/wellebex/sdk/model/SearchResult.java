package com.wellebex.sdk.model;

public class SearchResult {
}
