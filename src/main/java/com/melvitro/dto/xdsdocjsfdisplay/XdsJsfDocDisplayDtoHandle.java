/*
 * Describes the XdsJsfDocDisplayDto record to the shared DTOBaseHandle machinery and writes such
 * records to the database. The constructor passes thirteen field definitions, one per slot of the
 * DTO's values array, and registers Pk with the DtoKeyHolder singleton as the primary key. Each
 * write method acts only while handle id 1 is still in the caller's dtoHandles set, and removes
 * that id when it finishes, so a second call in the same pass does nothing. Insert paths first
 * fill empty keys: primary keys get a generated GUID, and foreign keys are copied from a parent
 * DTO. SQL is built by base-class helpers and run through DBConnect.executeInsertUpdate.
 */
package com.melvitro.dto.xdsdocjsfdisplay;

import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.base.DtoKeyHolder;
import com.melvitro.dto.base.FastVecInt;
import com.melvitro.dto.base.ForeignHolder;
import com.melvitro.dto.base.PreferedInsertPkValue;
import com.melvitro.dto.base.Utilities;
import com.melvitro.dto.db.DBConnect;

import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Vector;

public class XdsJsfDocDisplayDtoHandle extends DTOBaseHandle {

  /**
   * Returns a fresh handle rather than this one, because getNewDto stores the DTO it creates in
   * the inherited dto field and callers must not share that state.
   */
  public DTOBaseHandle getNewHandle() {
    return new XdsJsfDocDisplayDtoHandle();
  }

  /**
   * The number 1 passed here is the same id the write methods look for in dtoHandles and the same
   * dtoDictIndex the DTO constructor sets. In each DTOFieldDef the sixth argument is the DTO's
   * index constant, which ties the definition to its slot in the values array. Pk is the only
   * definition with the ninth argument true. DocChecked holds a java.lang.Boolean but is declared
   * as varchar of length 5.
   */
  public XdsJsfDocDisplayDtoHandle() {
    super("XdsJsfDocDisplayDto", "com.melvitro.dto.xdsdocjsfdisplay", "", "****** Desc 111 ******",
          1,
          new Object[] {
          new DTOFieldDef("Pk",
                "_PK",
                "java.lang.String",
                "char",
                32 ,
                XdsJsfDocDisplayDto.Pk,
                    "",
                    "",
                true,
                "",
                "desc",
                "",
                false ,
                1,
                "",
                -1,
                4,
                0,               
                null 
                 ), 
          new DTOFieldDef("DocDate",
                "_D1",
                "java.util.Date",
                "Time",
                0 ,
                XdsJsfDocDisplayDto.DocDate,
                    "",
                    "",
                false,
                "",
                "desc",
                "",
                false ,
                6,
                "",
                -1,
                4,
                0,               
                null 
                 ), 
          new DTOFieldDef("DocType",
                "_D2",
                "java.lang.String",
                "varchar",
                255 ,
                XdsJsfDocDisplayDto.DocType,
                    "",
                    "",
                false,
                "",
                "desc",
                "",
                false ,
                1,
                "",
                -1,
                4,
                0,               
                null 
                 ), 
          new DTOFieldDef("DocParticipant",
                "_D3",
                "java.lang.String",
                "varchar",
                255 ,
                XdsJsfDocDisplayDto.DocParticipant,
                    "",
                    "",
                false,
                "",
                "desc",
                "",
                false ,
                1,
                "",
                -1,
                4,
                0,               
                null 
                 ), 
          new DTOFieldDef("DocClass",
                "_D4",
                "java.lang.String",
                "varchar",
                255 ,
                XdsJsfDocDisplayDto.DocClass,
                    "",
                    "",
                false,
                "",
                "desc",
                "",
                false ,
                1,
                "",
                -1,
                4,
                0,               
                null 
                 ), 
          new DTOFieldDef("DocField",
                "_D5",
                "java.lang.String",
                "varchar",
                255 ,
                XdsJsfDocDisplayDto.DocField,
                    "",
                    "",
                false,
                "",
                "desc",
                "",
                false ,
                1,
                "",
                -1,
                4,
                0,               
                null 
                 ), 
          new DTOFieldDef("DocTtitle",
                "_D6",
                "java.lang.String",
                "varchar",
                255 ,
                XdsJsfDocDisplayDto.DocTtitle,
                    "",
                    "",
                false,
                "",
                "desc",
                "",
                false ,
                1,
                "",
                -1,
                4,
                0,               
                null 
                 ), 
          new DTOFieldDef("DocURI",
                "_D7",
                "java.lang.String",
                "varchar",
                255 ,
                XdsJsfDocDisplayDto.DocURI,
                    "",
                    "",
                false,
                "",
                "desc",
                "",
                false ,
                1,
                "",
                -1,
                4,
                0,               
                null 
                 ), 
          new DTOFieldDef("DocStatus",
                "_D8",
                "java.lang.String",
                "varchar",
                255 ,
                XdsJsfDocDisplayDto.DocStatus,
                    "",
                    "",
                false,
                "",
                "desc",
                "",
                false ,
                1,
                "",
                -1,
                4,
                0,               
                null 
                 ), 
          new DTOFieldDef("DocParent",
                "_D9",
                "java.lang.String",
                "varchar",
                255 ,
                XdsJsfDocDisplayDto.DocParent,
                    "",
                    "",
                false,
                "",
                "desc",
                "",
                false ,
                1,
                "",
                -1,
                4,
                0,               
                null 
                 ), 
          new DTOFieldDef("DocConfCode",
                "_D10",
                "java.lang.String",
                "varchar",
                255 ,
                XdsJsfDocDisplayDto.DocConfCode,
                    "",
                    "",
                false,
                "",
                "desc",
                "",
                false ,
                1,
                "",
                -1,
                4,
                0,               
                null 
                 ), 
          new DTOFieldDef("DocFolder",
                "_D11",
                "java.lang.String",
                "varchar",
                255 ,
                XdsJsfDocDisplayDto.DocFolder,
                    "",
                    "",
                false,
                "",
                "desc",
                "",
                false ,
                1,
                "",
                -1,
                4,
                0,               
                null 
                 ), 
          new DTOFieldDef("DocChecked",
                "_D12",
                "java.lang.Boolean",
                "varchar",
                5 ,
                XdsJsfDocDisplayDto.DocChecked,
                    "",
                    "",
                false,
                "",
                "desc",
                "",
                false ,
                3,
                "",
                -1,
                4,
                0,               
                null 
                 )}, 
          new int[] {0});
    // Runs on every construction, so the primary-key registration is present once any handle of
    // this type has been built.
    initDtoKeyHolder();
  }
  
  /**
   * Repeats the Pk definition from the constructor. If the key column changes, both copies must be
   * changed together or the registry and the field list will disagree.
   */
  public static void initDtoKeyHolder() {
    DtoKeyHolder.getInstance().addPrimary( 
      "XdsJsfDocDisplayDto", 
      new DTOFieldDef("Pk",
                "_PK",
                "java.lang.String",
                "char",
                32 ,
                XdsJsfDocDisplayDto.Pk,
                    "",
                    "",
                true,
                "",
                "desc",
                "",
                false ,
                1,
                "",
                -1,
                4,
                0,               
                null 
                 )); 
  }
  
  /**
   * Java serialization calls this hook when a handle is deserialized. It repeats the static key
   * registration, because the receiving JVM may never have run the constructor.
   */
  private void readObject(java.io.ObjectInputStream in) 
  throws java.io.IOException, ClassNotFoundException {
    initDtoKeyHolder();
  }
  
  /**
   * Writes default values straight into slots through setDtoValueFast, bypassing the DTO's typed
   * setters. Each call gives Pk a new GUID and DocDate the current time. Every string field gets a
   * fixed literal, and DocChecked gets Utilities.TRUE. Calling it on a DTO that has already been
   * saved replaces that DTO's key.
   */
  public static void setDtoDefValues(XdsJsfDocDisplayDto dto) throws Exception {

    dto.setDtoValueFast(XdsJsfDocDisplayDto.Pk, Utilities.generateGUID(new Object()));
    dto.setDtoValueFast(XdsJsfDocDisplayDto.DocDate, new java.util.Date());
    dto.setDtoValueFast(XdsJsfDocDisplayDto.DocType, "docType");
    dto.setDtoValueFast(XdsJsfDocDisplayDto.DocParticipant, "docParticipant");
    dto.setDtoValueFast(XdsJsfDocDisplayDto.DocClass, "docClass");
    dto.setDtoValueFast(XdsJsfDocDisplayDto.DocField, "docField");
    dto.setDtoValueFast(XdsJsfDocDisplayDto.DocTtitle, "docTtitle");
    dto.setDtoValueFast(XdsJsfDocDisplayDto.DocURI, "docURI");
    dto.setDtoValueFast(XdsJsfDocDisplayDto.DocStatus, "docStatus");
    dto.setDtoValueFast(XdsJsfDocDisplayDto.DocParent, "docParent");
    dto.setDtoValueFast(XdsJsfDocDisplayDto.DocConfCode, "docConfCode");
    dto.setDtoValueFast(XdsJsfDocDisplayDto.DocFolder, "docFolder");
    dto.setDtoValueFast(XdsJsfDocDisplayDto.DocChecked, Utilities.TRUE);
  } // setDtoDefValues


  /**
   * Replaces whatever DTO the handle held before; the object returned is the one kept in the dto
   * field.
   */
  public DtoBase getNewDto() throws Exception {
    dto = new XdsJsfDocDisplayDto();
    return (dto);
  }

  /**
   * Starts with an empty map. When this insert begins, a foreign key can only be resolved through
   * the DTO's own parent link, not from a DTO written earlier in the same call.
   */
  public void insert(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) 
    throws Exception {
    _insert(dbconn, dto, dtoHandles, baseHandles, new HashMap());
  } // insert


  /**
   * Same entry pattern as insert: a fresh map, so parent lookup first falls back to getParentDto.
   */
  public void insertOrUpdate(DBConnect dbconn, DtoBase dto, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles) 
    throws Exception {
    _insertOrUpdate(dbconn, dto, dtoHandles, baseHandles, new HashMap());
  } // insertOrUpdate
  
  /**
   * The cast fails with ClassCastException if a DTO of another type is passed. Nothing else runs
   * unless id 1 is pending in dtoHandles.
   */
  public void _insert(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, DTOBaseHandle[] baseHandles, HashMap map) 
    throws Exception {
    XdsJsfDocDisplayDto dto = (XdsJsfDocDisplayDto)dtoB;
    // Guards against writing the same DTO twice, because id 1 is removed once the insert has run.
    if ((dtoHandles.contains(1))) {
      // Holds the start time; the closing log line subtracts it to report elapsed milliseconds.
      long stop = System.currentTimeMillis();
      fine("Start SQL-_insert at:XdsJsfDocDisplayDto");
      // Set Primary and PrimaryForeign Automatically when empty
      for (int i = 0; i < pKIndexes.length; i++) {
        // An existing key is kept and only a null one is generated. For example, a new DTO with Pk
        // null gets a GUID here, before the insert SQL reads the values array.
        if (dto.getDtoValue(pKIndexes[i]) == null) {
          fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
          dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
        } // if primary
      }

      // Set Foreign Key Automatically when it is empty, taking it from the parent DTO
      for (int i = 0; i < vecForeign.size(); i++) {
        // vecForeign comes from the base class. For this handle a foreign key is filled only if it
        // is null.
        ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
        if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
          fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + 
               foreignHolder.getMyIndex() + ")");
          fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + 
               " with index >" + foreignHolder.getParentIndex());
          // Checks the shared name-to-DTO map first. A parent written earlier in the same call
          // will have put itself there under its DTO name.
          DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
          if (parent == null) {
            fine("Parent from refMap is null ! ParentDTO: >" + 
                 foreignHolder.getDtoName() + " with index >" + 
                 foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
            // Falls back to the parent linked to this DTO under the holder's dictionary index.
            parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
          }
          if (parent == null) {
            // Throws before any SQL is built, so a missing parent leaves the database untouched
            // for this DTO.
            throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + 
                                ") not found. ");
          } else {
            Object objForeign = 
                parent.getValues()[foreignHolder.getParentIndex()];
            if (objForeign == null) {
              // A parent whose key slot is still null cannot supply the foreign key, so this also
              // aborts before SQL.
              throw new Exception("ParentDTO (" + 
                                  foreignHolder.getDtoName() + 
                                  ") found but PrimaryKey (index:" + 
                                  foreignHolder.getParentIndex() + 
                                  " for this ForeignKey is empty");
            } // if Foreign is null exception
            // Copies the parent's key object into this DTO's foreign-key slot.
            dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
          } // if Foreign is null
        } // if one of the Foreign Key(s) is empty set the value
      }

      // reset modified Field:
      dto.setAllModifiedFields(false);
      // Put the current DTO into the HashMap:
      map.put("XdsJsfDocDisplayDto", dto);

      // Before this point the modified flags were cleared and the DTO was put in the map, so DTOs
      // written later in the same call can take their foreign key from it. The insert SQL uses
      // every field, not only modified ones.
      PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
      // setValues + execute
      dbconn.executeInsertUpdate(sql);

      // remove the DTO handle from vecDtoHandle
      dtoHandles.remove(1);

      // Debug log of elapsed time for this insert.
      fine("SQL-Execute: XdsJsfDocDisplayDto._insert in > " + 
           (System.currentTimeMillis() - stop));

    } 
  }
    
  /** Inserts when a primary key was missing or preferred, otherwise updates. */
  public void _insertOrUpdate(DBConnect dbconn, DtoBase dtoB, FastVecInt dtoHandles, 
                              DTOBaseHandle[] baseHandles, HashMap map) 
    throws Exception {
    // Chooses between insert and update from the primary key. For example, Pk null gets a GUID and
    // is inserted. Pk "abc" leads to an update. Pk holding a PreferedInsertPkValue is inserted
    // with the key that wrapper supplies.
    XdsJsfDocDisplayDto dto = (XdsJsfDocDisplayDto)dtoB;
    if ((dtoHandles.contains(1))) {
        long stop = System.currentTimeMillis();
        // Stays true only if every primary key already holds a plain value.
        boolean isUpdate = true;
        fine("Start SQL-_insertOrUpdate at:XdsJsfDocDisplayDto");
        // Set Primary and PrimaryForeign Automatically when empty
        for (int i = 0; i < pKIndexes.length; i++) {
          Object pkObj = dto.getDtoValue(pKIndexes[i]);
          // A PreferedInsertPkValue in a key slot marks a row that must be inserted with a chosen
          // key rather than a generated one.
          if ( (pkObj == null) || pkObj instanceof PreferedInsertPkValue ) {
            if (pkObj == null) {
              fine("One of the PrimaryKey(s) is empty -> generate it for (DTO.index >" + i + ")");
              dto.setDtoValueFast(pKIndexes[i], Utilities.generateGUID(new Object()));
            } else { // pkObj is a PreferedInsertPkValue
                fine("PreferedInsertPkValue found for (DTO.index >" + i + ")");
                // Replaces the wrapper with the key it carries, so the insert SQL sees the real
                // value and not the wrapper object.
                dto.setDtoValueFast(pKIndexes[i], ((PreferedInsertPkValue)pkObj).getPkFor());
            }
            // One missing or preferred key is enough to make the whole DTO an insert.
            isUpdate = false;
          } // if primary
        }

        // Set Foreign Key Automatically when it is empty, taking it from the parent DTO
        for (int i = 0; i < vecForeign.size(); i++) {
          // Foreign-key filling works the same way as in _insert, on both the update and the
          // insert path.
          ForeignHolder foreignHolder = (ForeignHolder)vecForeign.elementAt(i);
          if (dto.getDtoValue(foreignHolder.getMyIndex()) == null) {
            fine("One of the ForeignKey(s) is empty -> generate it for (DTO.index >" + 
                 foreignHolder.getMyIndex() + ")");
            fine("Try to get ForeignKey from refMap: >" + foreignHolder.getDtoName() + 
                 " with index >" + foreignHolder.getParentIndex());
            // Map lookup first, then the DTO's parent link, exactly as in _insert.
            DtoBase parent = (DtoBase)map.get(foreignHolder.getDtoName());
            if (parent == null) {
              fine("Parent from refMap is null ! ParentDTO: >" + 
                   foreignHolder.getDtoName() + " with index >" + 
                   foreignHolder.getParentIndex() + " try to get it from ParentDTO ...");
              parent = dto.getParentDto(foreignHolder.getDtoDictIndex());
            }
            if (parent == null) {
              throw new Exception("ParentDTO (" + foreignHolder.getDtoName() + 
                                  ") not found. ");
            } else {
              Object objForeign = 
                  parent.getValues()[foreignHolder.getParentIndex()];
              if (objForeign == null) {
                throw new Exception("ParentDTO (" + 
                                    foreignHolder.getDtoName() + 
                                    ") found but PrimaryKey (index:" + 
                                    foreignHolder.getParentIndex() + 
                                    " for this ForeignKey is empty");
              } // if Foreign is null exception
              // Stores the parent's key so the update or insert below includes it.
              dto.setDtoValueFast(foreignHolder.getMyIndex(), objForeign);
            } // if Foreign is null
          } // if one of the Foreign Key(s) is empty set the value
        }

        // Put the current DTO into the HashMap:
        map.put("XdsJsfDocDisplayDto", dto);

        // isUpdate && some values o.k. ? -> SQL Update
        if (isUpdate) {
          // An update runs only if the key check passes and at least one field is marked modified.
          // Otherwise no SQL is sent, but the handle is still removed.
          if ( areKeysNotNull(dto.getValues(), "XdsJsfDocDisplayDto")
                 && dto.isDtoModified()) {
            // The modified flags are cleared once the update has run, so a later update writes only
            // the fields changed since.
            PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
            // setValues + execute
            dbconn.executeInsertUpdate(sql);
            // Cleared after the update, unlike the insert path below, which clears before.
            dto.setAllModifiedFields(false);
            // remove the DTO handle from vecDtoHandle
            dtoHandles.remove(1);
          } else {
            // Reached both for unmodified DTOs and for null keys. Either way this DTO is treated
            // as done for the pass.
            fine("No XdsJsfDocDisplayDto.update   Dto Primary or Foreign null or DTO has not been modified. " + 
                 " and remove Dto from vecDtoHandles !!!! ");
            dtoHandles.remove(1);
          }
        } 
        else {
          // reset modified Field:
          dto.setAllModifiedFields(false);
          // The modified flags were cleared just before this, so a later update on this DTO sends
          // only changes made after the insert.
          PreparedStatement sql = createInsertSql(dbconn, dto.getValues(), getFields());
          // setValues + execute
          dbconn.executeInsertUpdate(sql);
          // remove the DTO handle from vecDtoHandle
          dtoHandles.remove(1);
        }
          
      // Debug log of elapsed time, covering update, insert and skipped cases alike.
      fine("SQL-Execute: XdsJsfDocDisplayDto._insertOrUpdate in > " + 
           (System.currentTimeMillis() - stop));
      
    } 
  }
    

  /**
   * Unlike _insertOrUpdate, this method never generates keys or fills foreign keys. The DTO must
   * already carry its primary key.
   */
  public void updateWithPk(DBConnect dbconn, DtoBase dtoB, 
                           FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)
    throws Exception {
    // Cast and handle-id guard as in the insert methods.
    XdsJsfDocDisplayDto dto = (XdsJsfDocDisplayDto)dtoB;
    if ((dtoHandles.contains(1))) {
      long stop = System.currentTimeMillis();
      fine("Start SQL-updateWithPk at:XdsJsfDocDisplayDto");
      // Checks only the primary keys, through arePrimaryKeysNotNull, whereas _insertOrUpdate calls
      // areKeysNotNull. An unmodified DTO sends no SQL.
      if ( arePrimaryKeysNotNull(dto.getValues(), "XdsJsfDocDisplayDto") 
           && dto.isDtoModified() ) {
        // Passes the modified flags so the update SQL can be limited to changed fields.
        PreparedStatement sql = createUpdateSql(dbconn, dto.getValues(), getFields(), dto.getAllModifiedFields());
        // setValues + execute
        dbconn.executeInsertUpdate(sql);
        // Cleared after execution, so repeating the call without new changes is skipped at the
        // check above.
        dto.setAllModifiedFields(false);
        // remove the DTO handle from vecDtoHandle
        dtoHandles.remove(1);
        fine("SQL-Execute: XdsJsfDocDisplayDto.updateWithPk in > " + 
             (System.currentTimeMillis() - stop));
      } else {        
        // The handle is removed even when nothing was written, so this DTO is not retried in the
        // same pass.
        fine("No XdsJsfDocDisplayDto.updateWithPk   Dto Primary or Foreign null or DTO has not been modified. " + 
             " and remove Dto from vecDtoHandles !!!! ");
        dtoHandles.remove(1);
      }
    } // Handles Contains 
  } // updateWithPk

  
  /**
   * Deletes by primary key. There is no modified check, so an unchanged DTO is still deleted.
   */
  public void deleteWithPk(DBConnect dbconn, DtoBase dtoB, 
                           FastVecInt dtoHandles, DTOBaseHandle[] baseHandles)
    throws Exception {
    // Cast and handle-id guard as in the other write methods.
    XdsJsfDocDisplayDto dto = (XdsJsfDocDisplayDto)dtoB;
    if ((dtoHandles.contains(1))) {
      long stop = System.currentTimeMillis();
      fine("Start SQL-deleteWithPk at:XdsJsfDocDisplayDto");
      // A null primary key means no delete SQL is sent; the handle is removed all the same.
      if (!arePrimaryKeysNotNull(dto.getValues(), "XdsJsfDocDisplayDto")) {
        fine("No XdsJsfDocDisplayDto.deleteWithPk Dto Primary null " + 
             " and remove Dto from vecDtoHandles !!!! ");
        dtoHandles.remove(1);
      } else {
        // Builds the delete from the current values and field definitions.
        PreparedStatement sql = createDeleteSql(dbconn, dto.getValues(), getFields());
        // setValues + execute
        dbconn.executeInsertUpdate(sql);
        // remove the DTO handle from vecDtoHandle
        dtoHandles.remove(1);
        // Logged only when a delete actually ran.
        fine("SQL-Execute: XdsJsfDocDisplayDto.deleteWithPk in > " + 
             (System.currentTimeMillis() - stop));
      }
    } // Handles Contains 
  } // deleteWithPk

  
  /**
   * Fills the DTO with the defaults from setDtoDefValues and records this DTO's name in vec, so
   * the caller can see which types were filled.
   */
  public void fillAllDefault(XdsJsfDocDisplayDto dto, Vector vec) throws Exception {
    setDtoDefValues(dto);
    // Adds the name on every call, so filling twice records it twice.
    vec.add("XdsJsfDocDisplayDto");
  }
  
}
