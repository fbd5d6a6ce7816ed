/*
 * Holds one patient record as four string values in the inherited values array, with a parallel
 * modified-flag array that records which fields were set. Each setter marks its field as modified
 * before storing the value, so later update code can tell changed columns from unchanged ones. The
 * record can turn its non-null values into an equality filter for a query, dump itself as text,
 * and serialize through the base class. It has no child DTOs, so every child accessor throws.
 */
package com.melvitro.dto.xds;

import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;

import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.util.HashMap;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "xdsPatientDto", namespace = "http://server.wsdl.spirit.com/")
public class XdsPatientDto extends DtoBase implements Externalizable
{
	/**
	 * These constants index both values and modified, and the handle's field definitions use the
	 * same numbers.
	 */
	public static final int Pk = 0;
	public static final int Domain = 1;
	public static final int FullID = 2;
	public static final int PatID = 3;

	public XdsPatientDto()
	{
		this.values = new Object[4];
		this.modified = new byte[4];
		// Index 0 in group 4 identifies this type, and the handle's persistence methods look for
		// index 0 in their work list.
		this.dtoDictIndex = 0;
		this.dtoGroupIndex = 4;
	}

	public XdsPatientDto(Object[] values, byte[] modified, Object[] childsParents)
	{
		this.values = values;
		this.modified = modified;
		this.dtoDictIndex = 0;
		this.dtoGroupIndex = 4;
	}

	public String getPk()
	{
		return (String)this.values[Pk];
	}

	public void setPk(String pk)
	{
		// The flag is set to 1 even when the new value equals the old one.
		this.modified[Pk] = 1;
		this.values[Pk] = pk;
	}

	public String getDomain()
	{
		return (String)this.values[Domain];
	}

	public void setDomain(String domain)
	{
		this.modified[Domain] = 1;
		this.values[Domain] = domain;
	}

	public String getFullID()
	{
		return (String)this.values[FullID];
	}

	public void setFullID(String fullID)
	{
		this.modified[FullID] = 1;
		this.values[FullID] = fullID;
	}

	public String getPatID()
	{
		return (String)this.values[PatID];
	}

	public void setPatID(String patID)
	{
		this.modified[PatID] = 1;
		this.values[PatID] = patID;
	}

	@Override
	public Object[] getValues()
	{
		return this.values;
	}

	public void setValues(Object[] values)
	{
		// All flags are set before the new array is stored, so every field counts as changed
		// afterwards.
		setAllModifiedFields(true);
		this.values = values;
	}

	public void setDtoValue(int tag, Object value) throws Exception
	{
		if (tag == Pk) {
			// A value that is not a String fails this cast with a ClassCastException.
			setPk((String)value);
		} else if (tag == Domain) {
			setDomain((String)value);
		} else if (tag == FullID) {
			setFullID((String)value);
		} else if (tag == PatID) {
			setPatID((String)value);
		} else {
			// Any tag outside 0..3 reaches this branch.
			throw new Exception("Unknown XdsPatientDto Tag:" + tag);
		}
	}

	public Object getDto(int dtoDictIndex) throws Exception
	{
		throw new Exception("getDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}

	public void addOrSetDto(DtoBase obj) throws Exception {
		short dtoDictIndex = obj.getDtoDictIndex();
		throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}

	public void setDto(int dtoDictIndex, Object obj) throws Exception {
		throw new Exception("addDto .. Unknown dtoDictIndex" + dtoDictIndex);
	}


	public FilterElement createFilterElement(Filter f, FilterElement parentfel, boolean isORRelation)
	{
		FilterElement fel;
		// With a parent element the result is joined to that parent; otherwise it starts a new
		// fetch.
		if (parentfel != null) {
			fel = f.createFetchResultAndRelationJoin(parentfel, new XdsPatientDtoHandle());
		} else {
			fel = f.createFetchResultAndRelation(new XdsPatientDtoHandle());
		}
		FilterGroup fgrp = null;
		for (int i = 0; i < this.values.length; i++)
		{
			if (this.values[i] != null)
			{
				// Each non-null field becomes an equality test on its index.
				FilterValue fv = new FilterValue(i, "=", this.values[i]);
				if (fgrp == null)
				{
					// Only the first value decides the group kind, and later values are added with
					// setANDValue. For example, with Domain and PatID set and isORRelation true,
					// an OR group is opened with Domain, and PatID is then added as an AND value.
					if (isORRelation) {
						fgrp = fel.createORFilterGroup(fv);
					} else {
						fgrp = fel.createANDFilterGroup(fv);
					}
				}
				else {
					fgrp.setANDValue(fv);
				}
			}
		}
		return fel;
	}

	@Override
	public String toString()
	{
		return toStringDto(false, false);
	}

	public String toStringDto(boolean dumpChilds, boolean dumpAll)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try
		{
			// Errors are printed rather than thrown, so the method returns whatever text was
			// written before the failure.
			dumpDto(out, dumpChilds, dumpAll);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				out.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return out.toString();
	}

	public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll)
	{
		try
		{
			dumpDto(out, dumpChilds, dumpAll, new HashMap());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void dumpDto(OutputStream out, boolean dumpChilds, boolean dumpAll, HashMap map)
			throws Exception
	{
		out.write("*********************** d u m p D t o XdsPatientDto ****** S T A R T ******\n".getBytes());
		out.write(("********  Pk = '" + this.values[Pk] + "'\n").getBytes());
		out.write(("********  domain = '" + this.values[Domain] + "'\n").getBytes());
		out.write(("********  fullID = '" + this.values[FullID] + "'\n").getBytes());
		out.write(("********  patID = '" + this.values[PatID] + "'\n").getBytes());

		// Records that this type was dumped, with no value attached.
		map.put("XdsPatientDto", null);

		if ((dumpChilds || dumpAll) && !dumpAll) {
			dumpChilds = false;
		}
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		super.writeExternal(out);
		// Flushes the stream after the base class has written its values.
		out.flush();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		super.readExternal(in);
	}
} // end of class
