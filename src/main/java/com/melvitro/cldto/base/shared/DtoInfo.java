package com.melvitro.cldto.base.shared;

/**
 * The layout of one DTO: its place in the dictionary, its name and package, and its field
 * definitions in slot order.
 */
public class DtoInfo {
    private final short dtoDictIndex;
    private final short dtoGroup;
    private final String dtoName;
    private final String packageName;
    private final DTOFieldDef[] fieldDefs;
    private final int fieldCount;
    private final Object other;
    private final short otherIndex;

    /**
     * fieldDefs is kept as given, and getFieldDefs returns that same array, so a change to it
     * shows through. fieldCount is stored separately and is not checked against fieldDefs.length.
     */
    public DtoInfo(short dtoDictIndex, short dtoGroup, String dtoName, String packageName,
            DTOFieldDef[] fieldDefs, int fieldCount, Object other, short otherIndex) {
        this.dtoDictIndex = dtoDictIndex;
        this.dtoGroup = dtoGroup;
        this.dtoName = dtoName;
        this.packageName = packageName;
        this.fieldDefs = fieldDefs;
        this.fieldCount = fieldCount;
        this.other = other;
        this.otherIndex = otherIndex;
    }

    public String getDtoName() {
        return dtoName;
    }

    public DTOFieldDef[] getFieldDefs() {
        return fieldDefs;
    }
}
