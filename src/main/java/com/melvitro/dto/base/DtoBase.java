package com.melvitro.dto.base;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Base of the server DTOs. It holds the same fields as a client DTO and writes its values and
 * modified flags when it is externalized; the subclass's constructor sets the rest.
 */
public abstract class DtoBase extends ClientDtoBase implements Externalizable {

	public Object getDtoValue(int index) {
		return values[index];
	}

	/**
	 * Stores the value without flagging the slot modified.
	 */
	public void setDtoValueFast(int index, Object value) {
		// The modified flag stays as it was, so an update writes this slot only if it was flagged
		// some other way.
		values[index] = value;
	}

	/**
	 * Returns the same array as getModified.
	 */
	public byte[] getAllModifiedFields() {
		return modified;
	}

	public boolean isDtoModified() {
		for (byte flag : modified) {
			if (flag != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return the parent DTO with that dict index among childsParents from childEndIndex on, or null
	 */
	public DtoBase getParentDto(int dtoDictIndex) {
		// Only entries from childEndIndex on are searched, and the first match wins. A null
		// childsParents gives null.
		for (int i = childEndIndex; childsParents != null && i < childsParents.length; i++) {
			if (childsParents[i] instanceof DtoBase && ((DtoBase) childsParents[i]).getDtoDictIndex() == dtoDictIndex) {
				return (DtoBase) childsParents[i];
			}
		}
		return null;
	}

	/**
	 * Only values and modified are written. The dict indexes and childsParents come from the
	 * subclass's constructor on reading.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeObject(values);
		out.writeObject(modified);
	}

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// The read order must match the write order: values first, then modified.
		values = (Object[]) in.readObject();
		modified = (byte[]) in.readObject();
	}
}
