package com.melvitro.cldto.base.shared;

/**
 * Holds the DtoInfo of each DTO of one group, by dict index.
 */
public abstract class DtoInfoFac {
    protected DtoInfo[] dtoInfos;
    protected String dtoGroupName;
    protected int dtoGroup;

    /**
     * Returns the layout of the DTO at that dict index in this group.
     */
    public abstract DtoInfo getDtoInfo(int dtoDictIndex);
}
