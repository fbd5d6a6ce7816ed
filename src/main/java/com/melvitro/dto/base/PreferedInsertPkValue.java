package com.melvitro.dto.base;

import java.io.Serializable;

/**
 * Stands in a primary-key slot to ask insertOrUpdate for an insert under the key it carries.
 */
public class PreferedInsertPkValue implements Serializable {
	private final Object pkFor;

	/**
	 * The object fills the slot, so areKeysNotNull counts that slot as holding a value.
	 */
	public PreferedInsertPkValue(Object pkFor) {
		this.pkFor = pkFor;
	}

	public Object getPkFor() {
		return pkFor;
	}
}
