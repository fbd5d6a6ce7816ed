package com.melvitro.dto.filter;

/**
 * One condition: the field in a slot of the DTO, compared by operator with value.
 */
public class FilterValue {
	/**
	 * index is a slot, matching DTOFieldDef.getIndex. The operator text is kept without any check.
	 */
	private final int index;
	private final String operator;
	private final Object value;

	public FilterValue(int index, String operator, Object value) {
		this.index = index;
		this.operator = operator;
		this.value = value;
	}

	public int getIndex() {
		return index;
	}

	public String getOperator() {
		return operator;
	}

	public Object getValue() {
		return value;
	}
}
