package com.melvitro.dto.base.creator;

import java.util.HashMap;
import java.util.Vector;

/**
 * Holds the DTO creators of one DTO group, by dict index and by DTO name.
 */
public abstract class DtoCreatorFac {
	protected String dtoGroupName;
	protected int dtoGroup;

	public abstract int getDtoGroupVersion();

	public abstract void initDtoHolders();

	/**
	 * Returns a separate factory with its own creators.
	 */
	public abstract DtoCreatorFac getNewDtoCreatorFac();

	/**
	 * Looks up by dict index; the String overload looks up by DTO name.
	 */
	public abstract BaseDtoCreator getDtoCreator(int dtoDictIndex);

	public abstract BaseDtoCreator getDtoCreator(String dtoName);

	public abstract BaseDtoCreator[] getDtoCreators();

	public abstract HashMap getDtoCreatorsMap();

	public abstract Vector getDtoHandlesAsVec();

	public abstract Vector getAllNotNullHandles();
}
