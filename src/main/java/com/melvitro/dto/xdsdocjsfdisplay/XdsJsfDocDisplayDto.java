package com.melvitro.dto.xdsdocjsfdisplay;

import com.melvitro.cldto.base.shared.DtoUtil;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "xdsJsfDocDisplayDto", namespace = "http://server.wsdl.vendor.example/")
public class XdsJsfDocDisplayDto extends DtoBase implements Externalizable {

  /**
   * Slot numbers run 0..12 with no gaps and must stay below the array length of 13 set in the
   * constructor; the trailing comment on each line gives the Java type the getter casts to.
   */
  public static final int Pk = 0; // java.lang.String 
  public static final int DocDate = 1; // java.util.Date 
  public static final int DocType = 2; // java.lang.String 
  public static final int DocParticipant = 3; // java.lang.String 
  public static final int DocClass = 4; // java.lang.String 
  public static final int DocField = 5; // java.lang.String 
  public static final int DocTtitle = 6; // java.lang.String 
  public static final int DocURI = 7; // java.lang.String 
  public static final int DocStatus = 8; // java.lang.String 
  public static final int DocParent = 9; // java.lang.String 
  public static final int DocConfCode = 10; // java.lang.String 
  public static final int DocFolder = 11; // java.lang.String 
  public static final int DocChecked = 12; // java.lang.Boolean 

  /**
   * Creates an empty DTO: every value is null and every modified flag is 0, so createFilterElement
   * adds no conditions for it and no field counts as changed.
   */
  public XdsJsfDocDisplayDto() {
    // The length 13 must match the number of slot constants; a new field without a larger array
    // fails with an index exception in its setter.
    values = new Object[13];
    modified = new byte[13];
    // Index 1 is also the handle number that XdsJsfDocDisplayDtoHandle looks for in dtoHandles, so
    // the two values have to be changed together.
    dtoDictIndex = 1;
    dtoGroupIndex = 4;
  }

  /**
   * Takes the caller's arrays by reference, so later changes show up on both sides. The arrays are
   * not checked: they need at least 13 entries or the getters and setters will throw.
   * childsParents is ignored.
   */
  public XdsJsfDocDisplayDto(Object[] values, byte[] modified, Object[] childsParents) {
    this.values = values;
    this.modified = modified;
    dtoDictIndex = 1;
    dtoGroupIndex = 4;
  }

  /**
   * @return value for field 'Pk' from the values Array 
   * @see #Pk
   */
  public java.lang.String getPk() {
    return (java.lang.String) values[Pk];
  }
  /**
   * set  value for field 'Pk' in the values Array 
   * @see #Pk
   */
  public void setPk(java.lang.String pk) {
    // Each setter sets the slot's modified flag before it stores the value. The update SQL uses
    // these flags to choose columns, so writing straight into values leaves that field out of an
    // update.
    modified[Pk] = 1;
    values[Pk] = pk;
  }
  /**
   * @return value for field 'DocDate' from the values Array 
   * @see #DocDate
   */
  public java.util.Date getDocDate() {
    return (java.util.Date) values[DocDate];
  }
  /**
   * set  value for field 'DocDate' in the values Array 
   * @see #DocDate
   */
  public void setDocDate(java.util.Date dodate) {
    modified[DocDate] = 1;
    values[DocDate] = dodate;
  }
  /**
   * @return value for field 'DocType' from the values Array 
   * @see #DocType
   */
  public java.lang.String getDocType() {
    return (java.lang.String) values[DocType];
  }
  /**
   * set  value for field 'DocType' in the values Array 
   * @see #DocType
   */
  public void setDocType(java.lang.String dotype) {
    modified[DocType] = 1;
    values[DocType] = dotype;
  }
  /**
   * @return value for field 'DocParticipant' from the values Array 
   * @see #DocParticipant
   */
  public java.lang.String getDocParticipant() {
    return (java.lang.String) values[DocParticipant];
  }
  /**
   * set  value for field 'DocParticipant' in the values Array 
   * @see #DocParticipant
   */
  public void setDocParticipant(java.lang.String doparticipant) {
    modified[DocParticipant] = 1;
    values[DocParticipant] = doparticipant;
  }
  /**
   * @return value for field 'DocClass' from the values Array 
   * @see #DocClass
   */
  public java.lang.String getDocClass() {
    return (java.lang.String) values[DocClass];
  }
  /**
   * set  value for field 'DocClass' in the values Array 
   * @see #DocClass
   */
  public void setDocClass(java.lang.String doclass) {
    modified[DocClass] = 1;
    values[DocClass] = doclass;
  }
  /**
   * @return value for field 'DocField' from the values Array 
   * @see #DocField
   */
  public java.lang.String getDocField() {
    return (java.lang.String) values[DocField];
  }
  /**
   * set  value for field 'DocField' in the values Array 
   * @see #DocField
   */
  public void setDocField(java.lang.String dofield) {
    modified[DocField] = 1;
    values[DocField] = dofield;
  }
  /**
   * @return value for field 'DocTtitle' from the values Array 
   * @see #DocTtitle
   */
  public java.lang.String getDocTtitle() {
    return (java.lang.String) values[DocTtitle];
  }
  /**
   * set  value for field 'DocTtitle' in the values Array 
   * @see #DocTtitle
   */
  public void setDocTtitle(java.lang.String dottitle) {
    modified[DocTtitle] = 1;
    values[DocTtitle] = dottitle;
  }
  /**
   * @return value for field 'DocURI' from the values Array 
   * @see #DocURI
   */
  public java.lang.String getDocURI() {
    return (java.lang.String) values[DocURI];
  }
  /**
   * set  value for field 'DocURI' in the values Array 
   * @see #DocURI
   */
  public void setDocURI(java.lang.String dourl) {
    modified[DocURI] = 1;
    values[DocURI] = dourl;
  }
  /**
   * @return value for field 'DocStatus' from the values Array 
   * @see #DocStatus
   */
  public java.lang.String getDocStatus() {
    return (java.lang.String) values[DocStatus];
  }
  /**
   * set  value for field 'DocStatus' in the values Array 
   * @see #DocStatus
   */
  public void setDocStatus(java.lang.String dostatus) {
    modified[DocStatus] = 1;
    values[DocStatus] = dostatus;
  }
  /**
   * @return value for field 'DocParent' from the values Array 
   * @see #DocParent
   */
  public java.lang.String getDocParent() {
    return (java.lang.String) values[DocParent];
  }
  /**
   * set  value for field 'DocParent' in the values Array 
   * @see #DocParent
   */
  public void setDocParent(java.lang.String doparent) {
    modified[DocParent] = 1;
    values[DocParent] = doparent;
  }
  /**
   * @return value for field 'DocConfCode' from the values Array 
   * @see #DocConfCode
   */
  public java.lang.String getDocConfCode() {
    return (java.lang.String) values[DocConfCode];
  }
  /**
   * set  value for field 'DocConfCode' in the values Array 
   * @see #DocConfCode
   */
  public void setDocConfCode(java.lang.String doconfcode) {
    modified[DocConfCode] = 1;
    values[DocConfCode] = doconfcode;
  }
  /**
   * @return value for field 'DocFolder' from the values Array 
   * @see #DocFolder
   */
  public java.lang.String getDocFolder() {
    return (java.lang.String) values[DocFolder];
  }
  /**
   * set  value for field 'DocFolder' in the values Array 
   * @see #DocFolder
   */
  public void setDocFolder(java.lang.String dofolder) {
    modified[DocFolder] = 1;
    values[DocFolder] = dofolder;
  }
  /**
   * @return boolean value for field 'DocChecked' from the values Array 
   * @see #DocChecked
   */
  public boolean isDocCheckedBooleanValue() {
    // The three DocChecked readers return the same slot as a primitive boolean, a 0/1 int and a
    // Boolean; the conversions are done by DtoUtil.
    return DtoUtil.toBoolean01(values[DocChecked]);
  }
  /**
   * @return value for field 'DocChecked' from the values Array 
   * @see #DocChecked
   */
  public int isDocCheckedIntValue() {
    return DtoUtil.getIntBoolean01(values[DocChecked]);
  }
  /**
   * @return value for field 'DocChecked' from the values Array 
   * @see #DocChecked
   */
  public Boolean isDocChecked() {
    return DtoUtil.getBigBoolean01(values[DocChecked]);
  }
  /**
   * set  value for field 'DocChecked' in the values Array 
   * @see #DocChecked
   */
  public void setDocChecked(boolean bool) {
    modified[DocChecked] = 1;
    values[DocChecked] = DtoUtil.getBigBoolean(bool);
  }
  /**
   * set  value for field 'DocChecked' in the values Array 
   * @see #DocChecked
   */
  public void setDocChecked(int bool) {
    modified[DocChecked] = 1;
    values[DocChecked] = DtoUtil.getBigBoolean(bool);
  }
  /**
   * set 0 or 1 value for field 'DocChecked' in the values Array 
   * @see #DocChecked
   */
  public void setDocChecked01(Object bool) {
    // Goes through DtoUtil's 0/1 conversion, unlike setDocChecked(Boolean), which stores the value
    // as given.
    modified[DocChecked] = 1;
    values[DocChecked] = DtoUtil.getBigBoolean01(bool);
  }
  /**
   * set 'false' or 'true' value for field 'DocChecked' in the values Array 
   * @see #DocChecked
   */
  public void setDocCheckedTrueFalse(Object bool) {
    modified[DocChecked] = 1;
    values[DocChecked] = DtoUtil.getBigBooleanTrueFalse(bool);
  }
  /**
   * set  value for field 'DocChecked' in the values Array 
   * @see #DocChecked
   */
  public void setDocChecked(java.lang.Boolean docchecked) {
    modified[DocChecked] = 1;
    values[DocChecked] = docchecked;
  }

  /**
   * Returns the live array, not a copy, so writing into it skips the modified flags.
   */
  public Object[] getValues() {
    return values;
  }

  /**
   * Marks every field as modified before swapping in the new array, so a following update writes
   * all columns, including null ones. The array is used as given; its length is not checked.
   */
  public void setValues(Object[] values) {
    setAllModifiedFields(true);
    this.values = values;
  }

  /**
   * Generic setter by slot number that goes through the typed setters, so the modified flag is
   * set. A value of the wrong type fails with ClassCastException; a tag outside 0..12 throws.
   */
  public void setDtoValue(int tag, Object value) throws Exception {
    if (tag == Pk) {
      setPk((java.lang.String) value);
    } else if (tag == DocDate) {
      setDocDate((java.util.Date) value);
    } else if (tag == DocType) {
      setDocType((java.lang.String) value);
    } else if (tag == DocParticipant) {
      setDocParticipant((java.lang.String) value);
    } else if (tag == DocClass) {
      setDocClass((java.lang.String) value);
    } else if (tag == DocField) {
      setDocField((java.lang.String) value);
    } else if (tag == DocTtitle) {
      setDocTtitle((java.lang.String) value);
    } else if (tag == DocURI) {
      setDocURI((java.lang.String) value);
    } else if (tag == DocStatus) {
      setDocStatus((java.lang.String) value);
    } else if (tag == DocParent) {
      setDocParent((java.lang.String) value);
    } else if (tag == DocConfCode) {
      setDocConfCode((java.lang.String) value);
    } else if (tag == DocFolder) {
      setDocFolder((java.lang.String) value);
    } else if (tag == DocChecked) {
      // For DocChecked, a Boolean is stored unchanged; any other value, such as a number or
      // string, is converted with the 0/1 rule.
      if (value instanceof java.lang.Boolean) {
        setDocChecked((Boolean) value);
      } else {
        setDocChecked01(value);
      }
    } else {
      throw new Exception("Unknown XdsJsfDocDisplayDto Tag:" + tag);
    }
  }

  /**
   * This DTO has no child DTOs, so every dictionary index is rejected.
   */
  public Object getDto(int dtoDictIndex) throws Exception {
    throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
  }

  public void addOrSetDto(DtoBase obj) throws Exception {
    short dtoDictIndex = obj.getDtoDictIndex();
    throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
  }

  public void setDto(int dtoDictIndex, Object obj) throws Exception {
    throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
  }

  /**
   * Builds a query-by-example filter. Each non-null slot becomes an "=" condition on that slot
   * number, and null slots do not restrict the result, so an empty DTO matches all rows.
   */
  public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation) {
    FilterElement fel;
    if (parentfel != null) {
      // With a parent element the fetch is joined to that parent; without one it is a top-level
      // fetch.
      fel = f.createFetchResultAndRelationJoin(parentfel, new XdsJsfDocDisplayDtoHandle());
    } else {
      fel = f.createFetchResultAndRelation(new XdsJsfDocDisplayDtoHandle());
    }
    FilterGroup fgrp = null;
    for (int i = 0; i < values.length; i++) {
      if (values[i] == null) {
        // Ignore 
      } else {
        FilterValue fv = new FilterValue(i, "=", values[i]);
        // Only the first value opens the group, as OR or AND according to isORRelation. Every
        // later value is added with setANDValue. For example, Pk and DocType set with isORRelation
        // true give an OR group holding Pk and DocType ANDed.
        if (fgrp == null) {
          if (isORRelation) {
            fgrp = fel.createORFilterGroup(fv);
          } else {
            fgrp = fel.createANDFilterGroup(fv);
          }
        } else {
          fgrp.setANDValue(fv);
        }
      }
    }
    return fel;
  } // createFilterElement

  public String toString() {
    return toStringDto(false, false);
  }

  /**
   * Exceptions are printed and not rethrown, so a failed dump returns whatever text was written
   * before the failure.
   */
  public String toStringDto(boolean dumpChilds, boolean dumpAll) {
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    try {
      try { 
        dumpDto(out, dumpChilds, dumpAll);
      } finally {       
        out.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return out.toString();
  }

  public void dumpDto(java.io.OutputStream out, boolean dumpChilds, boolean dumpAll) {
    try {
      // A new map is created per call to record which DTO types have already been dumped.
      dumpDto(out, dumpChilds, dumpAll, new java.util.HashMap());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Writes one line per slot in slot order, with null values shown as 'null'. Strings are encoded
   * with the platform default charset.
   */
  public void dumpDto(java.io.OutputStream out, 
                      boolean dumpChilds, boolean dumpAll, 
                      java.util.HashMap map) throws Exception {
    out.write("*********************** d u m p D t o XdsJsfDocDisplayDto ****** S T A R T ******\n".getBytes());
    out.write(("********  Pk = '" + values[Pk] + "'\n").getBytes());
    out.write(("********  DocDate = '" + values[DocDate] + "'\n").getBytes());
    out.write(("********  DocType = '" + values[DocType] + "'\n").getBytes());
    out.write(("********  DocParticipant = '" + values[DocParticipant] + "'\n").getBytes());
    out.write(("********  DocClass = '" + values[DocClass] + "'\n").getBytes());
    out.write(("********  DocField = '" + values[DocField] + "'\n").getBytes());
    out.write(("********  DocTtitle = '" + values[DocTtitle] + "'\n").getBytes());
    out.write(("********  DocURI = '" + values[DocURI] + "'\n").getBytes());
    out.write(("********  DocStatus = '" + values[DocStatus] + "'\n").getBytes());
    out.write(("********  DocParent = '" + values[DocParent] + "'\n").getBytes());
    out.write(("********  DocConfCode = '" + values[DocConfCode] + "'\n").getBytes());
    out.write(("********  DocFolder = '" + values[DocFolder] + "'\n").getBytes());
    out.write(("********  DocChecked = '" + values[DocChecked] + "'\n").getBytes());

    // Records this type in the map; since this DTO has no children, nothing further is dumped.
    map.put("XdsJsfDocDisplayDto", null);

    if ((dumpChilds || dumpAll)) {
      if (!dumpAll) {
        dumpChilds = false;
      }
    }
  } // dumpDto


  /**
   * Serialization is done entirely by DtoBase. The flush pushes the buffered data out before the
   * stream is handed on.
   */
  public void writeExternal(ObjectOutput out) 
    throws IOException {
    super.writeExternal(out);
    out.flush();
  }

  public void readExternal(ObjectInput in) 
    throws IOException, ClassNotFoundException {
    super.readExternal(in);
  }

}
