package com.melvitro.dto.filter;

import com.melvitro.dto.base.DTOBaseHandle;

import java.util.Vector;

/**
 * A query by example: the elements to fetch, each for the DTO of one handle.
 */
public class Filter {
	private final Vector<FilterElement> elements = new Vector<>();

	public FilterElement createFetchResultAndRelation(DTOBaseHandle handle) {
		// A top-level element has a null parent and is added to the filter's list.
		FilterElement fel = new FilterElement(handle, null);
		elements.add(fel);
		return fel;
	}

	/**
	 * @return a new element joined under parent
	 */
	public FilterElement createFetchResultAndRelationJoin(FilterElement parent, DTOBaseHandle handle) {
		// A joined element is not added to the filter's list; it is reached only through its
		// parent's joins.
		FilterElement fel = new FilterElement(handle, parent);
		parent.getJoins().add(fel);
		return fel;
	}

	/** The top-level elements. */
	public Vector<FilterElement> getElements() {
		return elements;
	}
}
