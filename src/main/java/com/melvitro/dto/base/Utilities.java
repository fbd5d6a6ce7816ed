package com.melvitro.dto.base;

import java.util.UUID;

public class Utilities {
	public static final Boolean TRUE = Boolean.TRUE;

	/**
	 * @param o not used
	 * @return a new unique key of 32 hexadecimal characters, the length of the char(32) key columns
	 */
	public static String generateGUID(Object o) {
		// UUID text is 36 characters with four hyphens; removing them leaves 32 lowercase hex
		// digits.
		return UUID.randomUUID().toString().replace("-", "");
	}
}
