/*
 * Maps patient DTOs to the PXDS table and runs their insert, insert-or-update, update and delete
 * statements. Each persistence method acts only when index 0 is in the shared dtoHandles list and
 * removes it afterwards, so a DTO is written at most once per pass. Before writing, empty primary
 * keys are filled with generated GUIDs. Empty foreign keys are copied from a parent DTO, found
 * first in the shared map by name and then through the DTO's own parent link. The DTO is then put
 * in that map under its name, so later DTOs in the same pass can take its key.
 */
package com.melvitro.dto.xds;

import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.base.DtoKeyHolder;
import com.melvitro.dto.base.FastVecInt;
import com.melvitro.dto.base.ForeignHolder;
import com.melvitro.dto.base.PreferedInsertPkValue;
import com.melvitro.dto.base.Utilities;
import com.melvitro.dto.db.DBConnect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Vector;

public class XdsPatientDtoHandle extends DTOBaseHandle
{
	public DTOBaseHandle getNewHandle() {
		return new XdsPatientDtoHandle();
	}

	public XdsPatientDtoHandle()
	{
		// Each field definition gives the property name, its PXDS column, the Java and SQL types,
		// the length and the index in the DTO. Only the Pk entry differs in two flags, and that
		// same Pk definition is registered as the primary key below.
		super("XdsPatientDto", "com.melvitro.dto.xds", "PXDS", "****** Desc 111 ******", 0, new Object[] {
				new DTOFieldDef("Pk", "PXDS_PK", "java.lang.String", "char", 32, XdsPatientDto.Pk, "", "", true, "", "desc", "", false, 1, "PXDS", -1, 4, 0, null),
				new DTOFieldDef("domain", "PXDS_DO", "java.lang.String", "varchar", 128, XdsPatientDto.Domain, "", "", false, "", "desc", "", true, 1, "PXDS", -1, 4, 0, null),
				new DTOFieldDef("fullID", "PXDS_FID", "java.lang.String", "varchar", 255, XdsPatientDto.FullID, "", "", false, "", "desc", "", true, 1, "PXDS", -1, 4, 0, null),
				new DTOFieldDef("patID", "PXDS_PID", "java.lang.String", "varchar", 64, XdsPatientDto.PatID, "", "", false, "", "desc", "", true, 1, "PXDS", -1, 4, 0, null) },
				new int[] { 0 });

		initDtoKeyHolder();
	}

	public static void initDtoKeyHolder()
	{
		// Registers with a shared singleton, so every new handle repeats this registration.
		DtoKeyHolder.getInstance().addPrimary("XdsPatientDto", new DTOFieldDef("Pk", "PXDS_PK", "java.lang.String", "char", 32, XdsPatientDto.Pk, "", "", true, "", "desc", "", false, 1, "PXDS", -1, 4, 0, null));
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// Restoring a serialized handle does not run this class's constructor, so the primary key
		// is registered here instead; no fields are read from the stream.
		initDtoKeyHolder();
	}

	public static void setDtoDefValues(XdsPatientDto dto) throws Exception
	{
		// The other fields get placeholder values equal to their property names.
		dto.setDtoValueFast(XdsPatientDto.Pk, Utilities.generateGUID(new Object()));  // gen Pk on the fly
		dto.setDtoValueFast(XdsPatientDto.Domain, "domain");
		dto.setDtoValueFast(XdsPatientDto.FullID, "fullID");
		dto.setDtoValueFast(XdsPatientDto.PatID, "patID");
	}

	public DtoBase getNewDto() throws Exception
	{
		this.dto = new XdsPatientDto();
		return this.dto;
	}

	public void insert(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)
			throws Exception
	{
		// Starts with an empty map, so foreign keys can only come from parents reachable through
		// the DTO itself.
		_insert(dbconn, dto, dtoHandles, baseHandles, new HashMap());
	}

	public void insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)
			throws Exception
	{
		_insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, new HashMap());
	}

	public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map)
			throws Exception
	{
		XdsPatientDto dto = (XdsPatientDto)dtoB;
		if (dtoHandles.contains(0))
		{
			// Despite its name, this holds the start time, which the final log line subtracts.
			long stop = System.currentTimeMillis();
			fine("Start SQL-_insert at:XdsPatientDto");
			for (int i = 0; i < this.pKIndexes.length; i++)
			{
				if (dto.getDtoValue(this.pKIndexes[i]) == null)
				{
					fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
					// A GUID is generated only for a key that is null; a key that is already set
					// is kept.
					dto.setDtoValueFast(this.pKIndexes[i], Utilities.generateGUID(new Object()));
				}
			}
			for (int i = 0; i < this.vecForeign.size(); i++)
			{
				ForeignHolder foreignHolder = (ForeignHolder)this.vecForeign.elementAt(i);
				if (dto.getDtoValue(foreignHolder.getMyIndex()) == null)
				{
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
					fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
					// The map holds DTOs written earlier in the same pass, keyed by DTO name.
					DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
					if (parent == null)
					{
						fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
						parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
					}
					if (parent == null) {
						// A missing parent or an empty parent key aborts before any SQL runs,
						// leaving index 0 in dtoHandles.
						throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
					}
					Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
					if (objForeign == null) {
						throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
					}
					dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
				}
			}
			// Flags are cleared before the insert, because the insert uses every value rather than
			// only the changed ones.
			dto.setAllModifiedFields(false);

			map.put("XdsPatientDto", dto);

			PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
			dbconn.executeInsertUpdate(sql);
			// The entry is removed only after the statement has run, so if the statement throws,
			// the entry remains.
			dtoHandles.remove(0);
			fine("SQL-Execute: XdsPatientDto._insert in > " + (System.currentTimeMillis() - stop));
		}
	}

	public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map)
			throws Exception
	{
		XdsPatientDto dto = (XdsPatientDto)dtoB;
		if (dtoHandles.contains(0))
		{
			long stop = System.currentTimeMillis();
			// This stays true only when every primary key already holds a real value.
			boolean isUpdate = true;
			fine("Start SQL-_insertOrUpdate at:XdsPatientDto");
			for (int i = 0; i < this.pKIndexes.length; i++)
			{
				Object pkObj = dto.getDtoValue(this.pKIndexes[i]);
				// A PreferedInsertPkValue forces an insert with the key it supplies, which lets
				// the caller choose the key of a new row.
				if (pkObj == null || pkObj instanceof PreferedInsertPkValue)
				{
					if (pkObj == null)
					{
						fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
						dto.setDtoValueFast(this.pKIndexes[i], Utilities.generateGUID(new Object()));
					}
					else
					{
						fine("PreferedInsertPkValue found for (DTO.index >" + i + ")");
						dto.setDtoValueFast(this.pKIndexes[i], ((PreferedInsertPkValue)pkObj).getPkFor());
					}
					// For example, a null Pk becomes a new GUID and the row is inserted, while a
					// Pk of "abc" keeps isUpdate true and leads to an update.
					isUpdate = false;
				}
			}

			for (int i = 0; i < this.vecForeign.size(); i++)
			{
				ForeignHolder foreignHolder = (ForeignHolder)this.vecForeign.elementAt(i);
				if (dto.getDtoValue(foreignHolder.getMyIndex()) == null)
				{
					fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + foreignHolder.getMyIndex() + ")");
					fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex());
					DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
					if (parent == null)
					{
						fine("Parent from refMap is null ! ParentDTO: >" + foreignHolder.getDtoName() + " with index >" + foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
						parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
					}
					if (parent == null) {
						throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") not found. ");
					}
					Object objForeign = parent.getValues()[foreignHolder.getParentIndex()];
					if (objForeign == null) {
						throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + ") found but PrimaryKey (index:" + foreignHolder.getParentIndex() + " for this ForeignKey is empty");
					}
					dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
				}
			}

			// The DTO is stored before either branch, so children can read its key whether it is
			// inserted or updated.
			map.put("XdsPatientDto", dto);

			if (!isUpdate) {
				dto.setAllModifiedFields(false);
				PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
				dbconn.executeInsertUpdate(sql);
				dtoHandles.remove(0);
			} else if (areKeysNotNull(dto.getValues(), "XdsPatientDto") && dto.isDtoModified())
			{
				// The modified flags choose which columns are updated, so they are cleared only
				// after the statement has been built and run.
				PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
				dbconn.executeInsertUpdate(sql);
				dto.setAllModifiedFields(false);
				dtoHandles.remove(0);
			}
			else
			{
				// When areKeysNotNull fails or nothing was modified, the entry is dropped from the
				// list without running any SQL.
				fine("No XdsPatientDto.update   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
				dtoHandles.remove(0);
			}

			fine("SQL-Execute: XdsPatientDto._insertOrUpdate in > " + (System.currentTimeMillis() - stop));
		}
	}

	public void updateWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)
			throws Exception
	{
		XdsPatientDto dto = (XdsPatientDto)dtoB;
		if (dtoHandles.contains(0))
		{
			long stop = System.currentTimeMillis();
			fine("Start SQL-updateWithPk at:XdsPatientDto");
			// Requires all primary keys to be set and at least one field to be modified; otherwise
			// the entry is removed and no statement runs.
			if (arePrimaryKeysNotNull(dto.getValues(), "XdsPatientDto") && dto.isDtoModified())
			{
				PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
				dbconn.executeInsertUpdate(sql);
				dto.setAllModifiedFields(false);
				dtoHandles.remove(0);
				fine("SQL-Execute: XdsPatientDto.updateWithPk in > " + (System.currentTimeMillis() - stop));
			}
			else
			{
				fine("No XdsPatientDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified.  and remove Dto from vecDtoHandles !!!! ");
				dtoHandles.remove(0);
			}
		}
	}

	public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)
			throws Exception
	{
		XdsPatientDto dto = (XdsPatientDto)dtoB;
		if (dtoHandles.contains(0))
		{
			long stop = System.currentTimeMillis();
			fine("Start SQL-deleteWithPk at:XdsPatientDto");
			// A null primary key skips the delete but still removes the entry.
			if (!arePrimaryKeysNotNull(dto.getValues(), "XdsPatientDto"))
			{
				fine("No XdsPatientDto.deleteWithPk Dto Primary null  and remove Dto from vecDtoHandles !!!! ");
				dtoHandles.remove(0);
			}
			else
			{
				PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());
				dbconn.executeInsertUpdate(sql);
				dtoHandles.remove(0);
				fine("SQL-Execute: XdsPatientDto.deleteWithPk in > " + (System.currentTimeMillis() - stop));
			}
		}
	}

	public void fillAllDefault(XdsPatientDto dto, Vector vec) throws Exception
	{
		setDtoDefValues(dto);
		// Records the DTO name so the caller knows which types were filled.
		vec.add("XdsPatientDto");
	}
} // end of XdsPatientDtoHandle
