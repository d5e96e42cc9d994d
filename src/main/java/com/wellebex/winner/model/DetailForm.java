package com.wellebex.winner.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a detail screen, in order.
 */
public class DetailForm {

	private final List<FormField> fields = new ArrayList<FormField>();

	public List<FormField> getFields() {
		return fields;
	}

	public void addField(FormField field) {
		fields.add(field);
	}
}
