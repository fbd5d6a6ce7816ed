package com.melvitro.cldto.base.creator;

import java.util.HashMap;

/**
 * Holds the client DTO creators of one DTO group, by dict index and by DTO name.
 */
public abstract class DtoCreatorFacCl {
    protected String dtoGroupName;
    protected int dtoGroup;

    public abstract int getDtoGroupVersion();

    public abstract void initDtoHolders();

    /**
     * Returns a separate factory whose creators keep no DTO yet.
     */
    public abstract DtoCreatorFacCl getNewDtoCreatorFacCl();

    public abstract BaseDtoCreatorCl getDtoCreatorCl(int dtoDictIndex);

    /**
     * Returns null for a name with no creator.
     */
    public abstract BaseDtoCreatorCl getDtoCreatorCl(String dtoName);

    public abstract BaseDtoCreatorCl[] getDtoCreatorsCl();

    public abstract HashMap getDtoCreatorsMapCl();
}
