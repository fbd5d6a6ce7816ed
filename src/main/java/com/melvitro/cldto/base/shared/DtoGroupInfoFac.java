package com.melvitro.cldto.base.shared;

import java.util.HashMap;

/**
 * The register of the DtoInfoFac of each DTO group, by group number.
 */
public class DtoGroupInfoFac {
    private static final HashMap<Integer, DtoInfoFac> dtoInfoFacs = new HashMap<>();

    /**
     * A second registration under the same group replaces the first. The lock guards the shared
     * static map.
     */
    public static synchronized void registerDtoGroupInfoFac(DtoInfoFac dtoInfoFac, int dtoGroup) {
        dtoInfoFacs.put(dtoGroup, dtoInfoFac);
    }

    /** @return the factory registered under dtoGroup, or null */
    public static synchronized DtoInfoFac getDtoGroupInfoFac(int dtoGroup) {
        return dtoInfoFacs.get(dtoGroup);
    }
}
