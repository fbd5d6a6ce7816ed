/*
 * Registers the creators for the two DTO kinds of group 4 ("XDS") and looks them up either by
 * dictionary index or by name. The constructor fills a fixed-size array and a name map with the
 * same creator objects, so both lookups return identical instances. Each nested creator can build
 * a fresh DTO or handle, or return one it created lazily and cached in the inherited dto and
 * handle fields.
 */
package com.melvitro.dto.creator;

import com.melvitro.cldtoxds.shared.DtoDictXDS;
import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.base.creator.BaseDtoCreator;
import com.melvitro.dto.base.creator.DtoCreatorFac;
import com.melvitro.dto.xds.XdsPatientDto;
import com.melvitro.dto.xds.XdsPatientDtoHandle;
import com.melvitro.dto.xdsdocjsfdisplay.XdsJsfDocDisplayDto;
import com.melvitro.dto.xdsdocjsfdisplay.XdsJsfDocDisplayDtoHandle;

import java.util.HashMap;
import java.util.Vector;

public class DtoCreatorFacXDS extends DtoCreatorFac
{

	/**
	 * Slots are addressed by the DtoDictXDS index constants, so the array length of two must cover
	 * the largest of those constants.
	 */
	private BaseDtoCreator[] dtoCreators = null;
	/**
	 * Keyed by the DTO's simple name, and it points to the same creator objects as the array.
	 */
	private HashMap dtoCreatorsMap = null;

	public DtoCreatorFacXDS() {
		initDtoHolders();
		dtoGroupName = "XDS";
		dtoGroup = 4;
	}


	public int getDtoGroupVersion()
	{
		return DtoDictXDS.DtoBuildVersion;
	}

	public void initDtoHolders(){
		// Both containers are replaced, so calling this again discards every DTO and handle cached
		// by the earlier creators.
		dtoCreators = new BaseDtoCreator[2];
		dtoCreatorsMap = new HashMap();
		dtoCreators[DtoDictXDS.XdsJsfDocDisplayDto] = new DtoCreatorXdsJsfDocDisplayDto();
		dtoCreatorsMap.put("XdsJsfDocDisplayDto", dtoCreators[DtoDictXDS.XdsJsfDocDisplayDto]);
		dtoCreators[DtoDictXDS.XdsPatientDto] = new DtoCreatorXdsPatientDto();
		dtoCreatorsMap.put("XdsPatientDto", dtoCreators[DtoDictXDS.XdsPatientDto]);
	}

	public DtoCreatorFac getNewDtoCreatorFac()
	{
		return new DtoCreatorFacXDS();
	}

	public BaseDtoCreator getDtoCreator(int dtoDictIndex) {
		// An index outside the array throws ArrayIndexOutOfBoundsException.
		return dtoCreators[dtoDictIndex];
	}

	public BaseDtoCreator getDtoCreator(String dtoName) {
		// Returns null for any name that was not registered in initDtoHolders.
		return (BaseDtoCreator) dtoCreatorsMap.get(dtoName);
	}

	public BaseDtoCreator[] getDtoCreators() {
		// Returns the factory's own array rather than a copy, so writing to it changes later
		// lookups by index.
		return dtoCreators;
	}

	public HashMap getDtoCreatorsMap() {
		return dtoCreatorsMap;
	}

	public Vector getDtoHandlesAsVec()
	{
		Vector vec = new Vector();
		for (int i = 0; i < this.dtoCreators.length; i++)
		{
			// getDtoHandle creates a handle when none is cached, so this loop also fills the
			// cached handle of every creator.
			vec.addElement(this.dtoCreators[i].getDtoHandle());
		}
		return vec;
	}

	public Vector getAllNotNullHandles()
	{
		Vector vec = new Vector();
		for (int i = 0; i < this.dtoCreators.length; i++)
		{
			// A creator is included only when its base handle is already set, but the element
			// added is still the getDtoHandle result.
			if (this.dtoCreators[i].getBaseHandle() != null) {
				vec.addElement(this.dtoCreators[i].getDtoHandle());
			}
		}
		return vec;
	}

	class DtoCreatorXdsJsfDocDisplayDto extends BaseDtoCreator
	{
		/**
		 * Replaces the cached DTO, whereas getNewDto returns a new instance and leaves the cache
		 * untouched.
		 */
		public DtoBase setNewDto()
		{
			this.dto = new XdsJsfDocDisplayDto();
			return this.dto;
		}

		public DtoBase getNewDto()
		{
			return new XdsJsfDocDisplayDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new XdsJsfDocDisplayDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			this.handle = new XdsJsfDocDisplayDtoHandle();
			return this.handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new XdsJsfDocDisplayDtoHandle();
		}

		/**
		 * Creates the cached DTO on first use; getCachedDto instead returns null until something
		 * sets it.
		 */
		public DtoBase getDto()
		{
			if (this.dto == null) {
				this.dto = new XdsJsfDocDisplayDto();
			}
			return this.dto;
		}

		@Override
		public DTOBaseHandle getDtoHandle()
		{
			if (this.handle == null) {
				this.handle = new XdsJsfDocDisplayDtoHandle();
			}
			return this.handle;
		}

		public DtoBase getCachedDto()
		{
			return this.dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return this.handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}

	class DtoCreatorXdsPatientDto extends BaseDtoCreator
	{
		/**
		 * Follows the same caching pattern as the document-display creator, but for patient DTOs.
		 */
		public DtoBase setNewDto()
		{
			this.dto = new XdsPatientDto();
			return this.dto;
		}

		public DtoBase getNewDto()
		{
			return new XdsPatientDto();
		}

		public DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents)
		{
			return new XdsPatientDto(values, modified, childsParents);
		}

		public DTOBaseHandle setNewDtoHandle()
		{
			this.handle = new XdsPatientDtoHandle();
			return this.handle;
		}

		public DTOBaseHandle getNewDtoHandle()
		{
			return new XdsPatientDtoHandle();
		}

		public DtoBase getDto()
		{
			if (this.dto == null) {
				this.dto = new XdsPatientDto();
			}
			return this.dto;
		}

		@Override
		public DTOBaseHandle getDtoHandle()
		{
			if (this.handle == null) {
				this.handle = new XdsPatientDtoHandle();
			}
			return this.handle;
		}

		public DtoBase getCachedDto()
		{
			return this.dto;
		}

		public DTOBaseHandle getCachedDtoHandle()
		{
			return this.handle;
		}

		public void setDto(DtoBase dto)
		{
			this.dto = dto;
		}
	}
}
