package com.melvitro.dto.base;

import java.io.Serializable;

/**
 * A foreign key of a DTO: its own slot, and the parent DTO and slot that the key is taken from.
 */
public class ForeignHolder implements Serializable {
	/**
	 * myIndex is a slot in this DTO's values, and parentIndex is a slot in the parent DTO's
	 * values. areKeysNotNull reads myIndex.
	 */
	private final int myIndex;
	private final String dtoName;
	private final int parentIndex;
	private final int dtoDictIndex;

	/**
	 * @param dtoName the parent DTO's name
	 * @param dtoDictIndex the parent DTO's dict index
	 */
	public ForeignHolder(int myIndex, String dtoName, int parentIndex, int dtoDictIndex) {
		this.myIndex = myIndex;
		this.dtoName = dtoName;
		this.parentIndex = parentIndex;
		this.dtoDictIndex = dtoDictIndex;
	}

	public int getMyIndex() {
		return myIndex;
	}

	public String getDtoName() {
		return dtoName;
	}

	public int getParentIndex() {
		return parentIndex;
	}

	public int getDtoDictIndex() {
		return dtoDictIndex;
	}
}
