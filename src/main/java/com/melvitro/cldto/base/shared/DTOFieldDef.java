package com.melvitro.cldto.base.shared;

import java.io.Serializable;

/**
 * Describes one field of a DTO: its name, its column, its Java and SQL type and its slot in the
 * DTO's values. The arguments that this code does not read are kept as given in others.
 */
public class DTOFieldDef implements Serializable {
    private final String fieldName;
    private final String columnName;
    private final String javaType;
    private final String sqlType;
    private final int length;
    private final int index;
    private final boolean primaryKey;
    private final String description;
    private final String table;
    private final Object[] others;

    /**
     * index is the field's slot in the DTO's values; the slot-ordered layouts keep
     * fieldDefs[i].getIndex() equal to i.
     */
    public DTOFieldDef(String fieldName, String columnName, String javaType, String sqlType, int length,
            int index, String arg7, String arg8, boolean primaryKey, String arg10, String description,
            String arg12, boolean arg13, int arg14, String table, int arg16, int arg17, int arg18,
            Object arg19) {
        this.fieldName = fieldName;
        this.columnName = columnName;
        this.javaType = javaType;
        this.sqlType = sqlType;
        this.length = length;
        this.index = index;
        this.primaryKey = primaryKey;
        this.description = description;
        this.table = table;
        // The unread arguments keep their order with the named ones skipped: others[0] is arg7,
        // others[2] is arg10, and others[9] is arg19.
        this.others = new Object[] {arg7, arg8, arg10, arg12, arg13, arg14, arg16, arg17, arg18, arg19};
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getJavaType() {
        return javaType;
    }

    /** The slot of this field in the DTO's values. */
    public int getIndex() {
        return index;
    }
}
