package com.wellebex.winner.model;

import java.util.List;
import java.util.Map;

/**
 * A row of a detail form: its label, the field it reads, other field names tried first (tags)
 * and a map from raw values to the text shown.
 */
public class FormField {

	private final String key;
	private final String label;
	private final List<String> tags;
	private final Map<String, String> valueMap;

	public FormField(String key, String label, List<String> tags, Map<String, String> valueMap) {
		this.key = key;
		this.label = label;
		this.tags = tags;
		this.valueMap = valueMap;
	}

	public String getKey() {
		return key;
	}

	public String getLabel() {
		return label;
	}

	public List<String> getTags() {
		return tags;
	}

	public boolean hasValueMap() {
		return valueMap != null && !valueMap.isEmpty();
	}

	public Map<String, String> getValueMap() {
		return valueMap;
	}
}
