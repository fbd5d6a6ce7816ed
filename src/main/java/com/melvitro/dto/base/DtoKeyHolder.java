package com.melvitro.dto.base;

import com.melvitro.cldto.base.shared.DTOFieldDef;

import java.util.HashMap;
import java.util.Vector;

/**
 * Registers the primary-key fields of each DTO by DTO name.
 */
public class DtoKeyHolder {
	private static final DtoKeyHolder instance = new DtoKeyHolder();
	private final HashMap<String, Vector<DTOFieldDef>> primaries = new HashMap<>();

	private DtoKeyHolder() {
	}

	public static DtoKeyHolder getInstance() {
		return instance;
	}

	/**
	 * Adds the key field unless a field of the same slot is registered for dtoName already.
	 */
	public synchronized void addPrimary(String dtoName, DTOFieldDef fieldDef) {
		// getPrimary creates the entry, so the first key added for a name starts its list.
		Vector<DTOFieldDef> defs = getPrimary(dtoName);
		for (DTOFieldDef def : defs) {
			// A duplicate is judged by slot alone, so the first definition registered for a slot
			// stays.
			if (def.getIndex() == fieldDef.getIndex()) {
				return;
			}
		}
		defs.add(fieldDef);
	}

	/**
	 * @return the live list of the key fields registered for dtoName, empty when there are none
	 */
	public synchronized Vector<DTOFieldDef> getPrimary(String dtoName) {
		return primaries.computeIfAbsent(dtoName, name -> new Vector<>());
	}
}
