/*
 * Fixed index of each XDS DTO type in the group's arrays, their count, and the build version.
 */
package com.melvitro.cldtoxds.shared;

public interface DtoDictXDS {

    public static final int  DtoBuildVersion = 462;

    public static final short XdsPatientDto = 0;
    public static final short XdsJsfDocDisplayDto = 1;

    public static final short DtosSize = 2;
}
