/*
 * Client-side record for one displayed document, with thirteen fields kept by position in the
 * values array and a flag byte for each in the parallel modified array. Getters cast the stored
 * slot, and setters flag it with 1 and then store the value. setDtoValue maps a tag to the
 * matching setter. DocChecked is held as a Boolean object, and its accessors pass values through
 * DtoUtil converters so callers can read or write it as a boolean, an int, a Boolean or an untyped
 * object.
 */
package com.melvitro.cldtoxds.xdsdocjsfdisplay;

import com.melvitro.cldto.base.ClientDtoBase;
import com.melvitro.cldto.base.shared.DtoUtil;

import java.io.Serializable;
import java.util.Date;

public class XdsJsfDocDisplayClientDto extends ClientDtoBase implements Serializable {
    public XdsJsfDocDisplayClientDto() {
        // Thirteen slots, one for each constant below and for each field in the matching
        // DtoInfoFacXDS metadata.
        values = new Object[13];
        modified = new byte[13];
        dtoDictIndex = com.melvitro.cldtoxds.shared.DtoDictXDS.XdsJsfDocDisplayDto;
        dtoGroupIndex = 4;
    }

    /**
     * Uses the caller's arrays directly; they need at least 13 entries, or access to a field past
     * their end throws.
     */
    public XdsJsfDocDisplayClientDto(Object[] values, byte[] modified, Object[] childsParents) {
        this.values = values;
        this.modified = modified;
        dtoDictIndex = com.melvitro.cldtoxds.shared.DtoDictXDS.XdsJsfDocDisplayDto;
        dtoGroupIndex = 4;
    }


/**
 * Each constant is both the array slot and the dict tag that setDtoValue uses.
 */
public static final int Pk = 0;
public static final int DocDate = 1;
public static final int DocType = 2;
public static final int DocParticipant = 3;
public static final int DocClass = 4;
public static final int DocField = 5;
public static final int DocTtitle = 6;
public static final int DocURI = 7;
public static final int DocStatus = 8;
public static final int DocParent = 9;
public static final int DocConfCode = 10;
public static final int DocFolder = 11;
public static final int DocChecked = 12;

    /**
     * Takes the other DTO's arrays, child links and dict index as its getters return them.
     */
    public XdsJsfDocDisplayClientDto(ClientDtoBase dto) {
        this.values = dto.getValues();
        this.modified = dto.getModified();
        this.childsParents = dto.getChildsParents();
        this.childEndIndex = dto.getChildEndIndex();
        dtoDictIndex = dto.getDtoDictIndex();
        dtoGroupIndex = 4;        
    }

    public String getPk() { 
        return (String)values[Pk];        
    }    

    public void setPk(String value) {
        modified[Pk] = 1;
        values[Pk] = value;
    }

    /**
     * The cast throws ClassCastException if the slot holds anything other than a Date or null.
     */
    public Date getDocDate() { 
        return (Date)values[DocDate];        
    }    

    public void setDocDate(Date value) {
        modified[DocDate] = 1;
        values[DocDate] = value;
    }

    public String getDocType() { 
        return (String)values[DocType];        
    }    

    public void setDocType(String value) {
        modified[DocType] = 1;
        values[DocType] = value;
    }

    public String getDocParticipant() { 
        return (String)values[DocParticipant];        
    }    

    public void setDocParticipant(String value) {
        modified[DocParticipant] = 1;
        values[DocParticipant] = value;
    }

    public String getDocClass() { 
        return (String)values[DocClass];        
    }    

    public void setDocClass(String value) {
        modified[DocClass] = 1;
        values[DocClass] = value;
    }

    public String getDocField() { 
        return (String)values[DocField];        
    }    

    public void setDocField(String value) {
        modified[DocField] = 1;
        values[DocField] = value;
    }

    public String getDocTtitle() { 
        return (String)values[DocTtitle];        
    }    

    public void setDocTtitle(String value) {
        modified[DocTtitle] = 1;
        values[DocTtitle] = value;
    }

    public String getDocURI() { 
        return (String)values[DocURI];        
    }    

    public void setDocURI(String value) {
        modified[DocURI] = 1;
        values[DocURI] = value;
    }

    public String getDocStatus() { 
        return (String)values[DocStatus];        
    }    

    public void setDocStatus(String value) {
        modified[DocStatus] = 1;
        values[DocStatus] = value;
    }

    public String getDocParent() { 
        return (String)values[DocParent];        
    }    

    public void setDocParent(String value) {
        modified[DocParent] = 1;
        values[DocParent] = value;
    }

    public String getDocConfCode() { 
        return (String)values[DocConfCode];        
    }    

    public void setDocConfCode(String value) {
        modified[DocConfCode] = 1;
        values[DocConfCode] = value;
    }

    public String getDocFolder() { 
        return (String)values[DocFolder];        
    }    

    public void setDocFolder(String value) {
        modified[DocFolder] = 1;
        values[DocFolder] = value;
    }

    /**
     * Three readers of the same slot, each converting the stored object through a different
     * DtoUtil helper; none of them changes what is stored.
     */
    public boolean isDocCheckedBooleanValue() { 
        return (DtoUtil.toBoolean01(values[DocChecked]));
    }
    
    public int isDocCheckedIntValue() {
        return DtoUtil.getIntBoolean01(values[DocChecked]);
    }
        
    public Boolean isDocChecked(){
        return DtoUtil.getBigBoolean01(values[DocChecked]);
    }
    
    /**
     * Primitive boolean and int inputs are converted by DtoUtil.getBigBoolean before they are
     * stored.
     */
    public void setDocChecked(boolean value) {
        modified[DocChecked] = 1;
        values[DocChecked] = DtoUtil.getBigBoolean(value);
    }
    
    public void setDocChecked(int value) {
        modified[DocChecked] = 1;
        values[DocChecked] = DtoUtil.getBigBoolean(value);
    }

    /**
     * Untyped input goes through getBigBoolean01 here and through getBigBooleanTrueFalse in the
     * next setter. setDtoValue uses this one for every value that is not a Boolean.
     */
    public void setDocChecked01(Object value) {
        modified[DocChecked] = 1;
        values[DocChecked] = DtoUtil.getBigBoolean01(value);
    }
    
    public void setDocCheckedTrueFalse(Object value) {
        modified[DocChecked] = 1;
        values[DocChecked] = DtoUtil.getBigBooleanTrueFalse(value);
    }

    /**
     * Stores the Boolean without conversion, null included.
     */
    public void setDocChecked(Boolean value) {
        modified[DocChecked] = 1;
        values[DocChecked] = value;
    }
     
     public  Object[] getValues() {
         return values;
     }
     
    public void setValues( Object[] values) {
        // Flags all fields before putting the new array in place, so every field reads as modified
        // afterwards.
        setAllModifiedFields(true);
        this.values = values; 
    }

    // Sets the field identified by its dict tag.
    public void setDtoValue(int tag, Object value) throws Exception{
        if (tag == Pk) setPk((String)value);
        else if (tag == DocDate) setDocDate((Date)value);
        else if (tag == DocType) setDocType((String)value);
        else if (tag == DocParticipant) setDocParticipant((String)value);
        else if (tag == DocClass) setDocClass((String)value);
        else if (tag == DocField) setDocField((String)value);
        else if (tag == DocTtitle) setDocTtitle((String)value);
        else if (tag == DocURI) setDocURI((String)value);
        else if (tag == DocStatus) setDocStatus((String)value);
        else if (tag == DocParent) setDocParent((String)value);
        else if (tag == DocConfCode) setDocConfCode((String)value);
        else if (tag == DocFolder) setDocFolder((String)value);
        else if (tag == DocChecked) {
            // A Boolean is stored directly, and anything else, such as a string or a number, goes
            // through setDocChecked01. So setDtoValue(12, Boolean.TRUE) stores TRUE unchanged.
            if (value instanceof Boolean) setDocChecked((Boolean)value);
            else setDocChecked01(value);
        }
        else {
            // Tags outside 0 to 12 end here, while a value of the wrong type for a known tag
            // throws ClassCastException instead.
            throw new Exception("Unknown XdsJsfDocDisplayClientDto Tag:"+tag);
        }
    }
}
