/*
 * Client-side patient record whose four fields are kept by position in the values array, with a
 * flag byte for each in the parallel modified array. Each setter flags its slot with 1 before
 * storing the value. setDtoValue routes a tag to the matching setter, so generic code can fill the
 * record field by field.
 */
package com.melvitro.cldtoxds.xds;

import com.melvitro.cldto.base.ClientDtoBase;

import java.io.Serializable;

public class XdsPatientClientDto extends ClientDtoBase implements Serializable {
    public XdsPatientClientDto() {
        values = new Object[4];
        modified = new byte[4];
        dtoDictIndex = com.melvitro.cldtoxds.shared.DtoDictXDS.XdsPatientDto;
        dtoGroupIndex = 4;
    }

    /**
     * Takes the given arrays as they are, so their lengths must cover tags 0 to 3.
     */
    public XdsPatientClientDto(Object[] values, byte[] modified, Object[] childsParents) {
        this.values = values;
        this.modified = modified;
        dtoDictIndex = com.melvitro.cldtoxds.shared.DtoDictXDS.XdsPatientDto;
        dtoGroupIndex = 4;
    }


public static final int Pk = 0;
public static final int Domain = 1;
public static final int FullID = 2;
public static final int PatID = 3;

    /**
     * Takes the arrays returned by another DTO's getters and keeps that DTO's dict index rather
     * than setting XdsPatientDto.
     */
    public XdsPatientClientDto(ClientDtoBase dto) {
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

    public String getDomain() { 
        return (String)values[Domain];        
    }    

    public void setDomain(String value) {
        modified[Domain] = 1;
        values[Domain] = value;
    }

    public String getFullID() { 
        return (String)values[FullID];        
    }    

    public void setFullID(String value) {
        modified[FullID] = 1;
        values[FullID] = value;
    }

    public String getPatID() { 
        return (String)values[PatID];        
    }    

    public void setPatID(String value) {
        modified[PatID] = 1;
        values[PatID] = value;
    }

     
     public  Object[] getValues() {
         return values;
     }
     
    public void setValues( Object[] values) {
        // Every field is flagged as modified, so replacing the whole array counts as a change to
        // each field.
        setAllModifiedFields(true);
        this.values = values; 
    }

    // Sets the field identified by its dict tag.
    public void setDtoValue(int tag, Object value) throws Exception{
        // A value of the wrong type throws ClassCastException. For example, setDtoValue(2, "x")
        // calls setFullID and sets modified[2] to 1.
        if (tag == Pk) setPk((String)value);
        else if (tag == Domain) setDomain((String)value);
        else if (tag == FullID) setFullID((String)value);
        else if (tag == PatID) setPatID((String)value);
        else {
            throw new Exception("Unknown XdsPatientClientDto Tag:"+tag);
        }
    }
}
