package com.melvitro.dto.base;

import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.dto.db.DBConnect;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringJoiner;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Maps one DTO to its table: the field definitions in slot order, the primary-key slots and the
 * foreign keys, and the SQL that writes a DTO's values. Every value is bound as a parameter.
 */
public abstract class DTOBaseHandle implements Serializable {
	private static final Logger logger = Logger.getLogger(DTOBaseHandle.class.getName());

	protected String dtoName;
	protected String packageName;
	protected String table;
	protected String description;
	protected int dtoDictIndex;
	protected Object[] fields;
	protected int[] pKIndexes;
	/**
	 * Holds ForeignHolder entries only; areKeysNotNull casts each one.
	 */
	protected Vector vecForeign = new Vector();
	protected DtoBase dto;

	/**
	 * @param table the table's name; when it is empty, the DTO's name is the table
	 * @param fields the DTOFieldDef of each field, in slot order
	 * @param pKIndexes the slots of the primary key
	 */
	public DTOBaseHandle(String dtoName, String packageName, String table, String description,
			int dtoDictIndex, Object[] fields, int[] pKIndexes) {
		this.dtoName = dtoName;
		this.packageName = packageName;
		// table must not be null. An empty name falls back to dtoName.
		this.table = table.isEmpty() ? dtoName : table;
		this.description = description;
		this.dtoDictIndex = dtoDictIndex;
		this.fields = fields;
		this.pKIndexes = pKIndexes;
	}

	public Object[] getFields() {
		return fields;
	}

	protected void fine(String msg) {
		logger.fine(msg);
	}

	/**
	 * Columns follow the order of the given fields, and each value is taken from the field's slot.
	 * For fields with slots 0 and 2, the SQL is INSERT INTO T (A, C) VALUES (?, ?).
	 */
	public PreparedStatement createInsertSql(DBConnect dbconn, Object[] values, Object[] fields) throws SQLException {
		StringJoiner columns = new StringJoiner(", ");
		StringJoiner marks = new StringJoiner(", ");
		List<Object> params = new ArrayList<>();
		for (Object field : fields) {
			DTOFieldDef def = (DTOFieldDef) field;
			columns.add(def.getColumnName());
			marks.add("?");
			params.add(values[def.getIndex()]);
		}
		return prepare(dbconn, "INSERT INTO " + table + " (" + columns + ") VALUES (" + marks + ")", params);
	}

	/**
	 * Sets the columns whose slots are flagged in modified, in the row of the DTO's keys.
	 */
	public PreparedStatement createUpdateSql(DBConnect dbconn, Object[] values, Object[] fields, byte[] modified)
			throws SQLException {
		StringJoiner set = new StringJoiner(", ");
		List<Object> params = new ArrayList<>();
		for (Object field : fields) {
			DTOFieldDef def = (DTOFieldDef) field;
			// modified is indexed by slot, so it must cover every slot that a field names.
			if (modified[def.getIndex()] != 0) {
				set.add(def.getColumnName() + " = ?");
				params.add(values[def.getIndex()]);
			}
		}
		// The SET values are added before whereKeys appends the key values, which matches the
		// order of the ? marks.
		return prepare(dbconn, "UPDATE " + table + " SET " + set + whereKeys(values, fields, params), params);
	}

	public PreparedStatement createDeleteSql(DBConnect dbconn, Object[] values, Object[] fields) throws SQLException {
		List<Object> params = new ArrayList<>();
		return prepare(dbconn, "DELETE FROM " + table + whereKeys(values, fields, params), params);
	}

	private String whereKeys(Object[] values, Object[] fields, List<Object> params) {
		StringJoiner where = new StringJoiner(" AND ", " WHERE ", "");
		for (int pk : pKIndexes) {
			where.add(((DTOFieldDef) fields[pk]).getColumnName() + " = ?");
			params.add(values[pk]);
		}
		return where.toString();
	}

	private PreparedStatement prepare(DBConnect dbconn, String sql, List<Object> params) throws SQLException {
		// Logs only the SQL text at FINE, never the bound values.
		fine(sql);
		// The caller owns the returned statement and must close it. executeInsertUpdate does that.
		PreparedStatement ps = dbconn.getConnection().prepareStatement(sql);
		for (int i = 0; i < params.size(); i++) {
			Object value = params.get(i);
			// Any java.util.Date, including java.sql.Date, is bound as a Timestamp with the same
			// milliseconds.
			ps.setObject(i + 1, value instanceof Date ? new Timestamp(((Date) value).getTime()) : value);
		}
		return ps;
	}

	/**
	 * @return whether every primary-key and foreign-key slot holds a value
	 */
	public boolean areKeysNotNull(Object[] values, String dtoName) {
		for (int pk : pKIndexes) {
			if (values[pk] == null) {
				return false;
			}
		}
		for (Object foreign : vecForeign) {
			if (values[((ForeignHolder) foreign).getMyIndex()] == null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @return whether every primary-key field that DtoKeyHolder holds for dtoName has a value
	 */
	public boolean arePrimaryKeysNotNull(Object[] values, String dtoName) {
		// Checks the DtoKeyHolder registry, not pKIndexes. A name with no registered keys passes,
		// and the lookup leaves an empty entry for it.
		for (DTOFieldDef def : DtoKeyHolder.getInstance().getPrimary(dtoName)) {
			if (values[def.getIndex()] == null) {
				return false;
			}
		}
		return true;
	}
}
