package com.melvitro.dto.base.creator;

import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.DtoBase;

/**
 * Makes the DTOs and handles of one kind and keeps one of each.
 */
public abstract class BaseDtoCreator {
	protected DtoBase dto;
	protected DTOBaseHandle handle;

	/**
	 * Makes a new DTO and keeps it in place of the old one.
	 */
	public abstract DtoBase setNewDto();

	public abstract DtoBase getNewDto();

	/**
	 * Builds a DTO around the given arrays.
	 */
	public abstract DtoBase getNewDto(Object[] values, byte[] modified, Object[] childsParents);

	public abstract DTOBaseHandle setNewDtoHandle();

	public abstract DTOBaseHandle getNewDtoHandle();

	public abstract DtoBase getDto();

	public abstract DTOBaseHandle getDtoHandle();

	/**
	 * Returns the kept DTO, or null, without making one.
	 */
	public abstract DtoBase getCachedDto();

	public abstract DTOBaseHandle getCachedDtoHandle();

	/**
	 * Replaces the kept DTO.
	 */
	public abstract void setDto(DtoBase dto);

	/**
	 * @return the kept handle, or null when none was made yet
	 */
	public DTOBaseHandle getBaseHandle() {
		return handle;
	}
}
