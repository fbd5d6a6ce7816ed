package com.melvitro.dto.filter;

import com.melvitro.dto.base.DTOBaseHandle;

import java.util.Vector;

/**
 * The DTO of one handle in a filter, with its groups of values and the elements joined under it.
 */
public class FilterElement {
	private final DTOBaseHandle handle;
	private final FilterElement parent;
	private final Vector<FilterElement> joins = new Vector<>();
	private final Vector<FilterGroup> groups = new Vector<>();

	/**
	 * Package-private, so elements are made only through Filter.
	 */
	FilterElement(DTOBaseHandle handle, FilterElement parent) {
		this.handle = handle;
		this.parent = parent;
	}

	/**
	 * Opens a group that is ORed with the element's other groups.
	 */
	public FilterGroup createORFilterGroup(FilterValue value) {
		// The given value starts the group. Values added later with setANDValue are ANDed with it.
		return addGroup(true, value);
	}

	/**
	 * Opens a group that is ANDed with the element's other groups.
	 */
	public FilterGroup createANDFilterGroup(FilterValue value) {
		return addGroup(false, value);
	}

	private FilterGroup addGroup(boolean isORRelation, FilterValue value) {
		FilterGroup group = new FilterGroup(isORRelation);
		// The value is added as given, even when it is null.
		group.setANDValue(value);
		groups.add(group);
		return group;
	}

	public DTOBaseHandle getHandle() {
		return handle;
	}

	public FilterElement getParent() {
		return parent;
	}

	public Vector<FilterElement> getJoins() {
		return joins;
	}

	public Vector<FilterGroup> getGroups() {
		return groups;
	}
}
