package com.melvitro.cldto.base;

import java.io.Serializable;

/**
 * Base of the DTOs: the field values by slot, a modified flag (1 or 0) per slot, and the DTO's
 * place in the dictionary. childsParents holds the child DTOs before childEndIndex and the parent
 * DTOs from childEndIndex on.
 */
public abstract class ClientDtoBase implements Serializable {
    /**
     * values and modified run in parallel: modified[i] is the flag of values[i], so both must have
     * one entry per slot.
     */
    protected Object[] values;
    protected byte[] modified;
    protected short dtoDictIndex;
    protected short dtoGroupIndex;
    protected Object[] childsParents;
    protected int childEndIndex;

    public Object[] getValues() {
        return values;
    }

    public byte[] getModified() {
        return modified;
    }

    public Object[] getChildsParents() {
        return childsParents;
    }

    public int getChildEndIndex() {
        return childEndIndex;
    }

    public short getDtoDictIndex() {
        return dtoDictIndex;
    }

    /**
     * Setting every flag makes an update write every column, since createUpdateSql writes only
     * flagged slots.
     */
    public void setAllModifiedFields(boolean isModified) {
        java.util.Arrays.fill(modified, (byte) (isModified ? 1 : 0));
    }
}
