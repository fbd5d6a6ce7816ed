package com.melvitro.dto.filter;

import java.util.Vector;

/**
 * Values ANDed with each other; the group itself is ORed or ANDed with the other groups of its
 * element.
 */
public class FilterGroup {
	private final boolean isORRelation;
	private final Vector<FilterValue> values = new Vector<>();

	FilterGroup(boolean isORRelation) {
		this.isORRelation = isORRelation;
	}

	/**
	 * Appends without checking for null or duplicates.
	 */
	public void setANDValue(FilterValue value) {
		values.add(value);
	}

	public boolean isORRelation() {
		return isORRelation;
	}

	public Vector<FilterValue> getValues() {
		return values;
	}
}
