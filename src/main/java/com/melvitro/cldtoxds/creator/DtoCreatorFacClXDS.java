/*
 * Builds the creator table for group 4, named XDS, with one creator per DTO type. Each creator can
 * be found by its DtoDictXDS index or by its name, and the array and the map hold the same
 * instances. Each inner creator builds its own client DTO class and can keep one cached instance,
 * so a factory's creators carry state. getNewDtoCreatorFacCl returns a fresh factory whose caches
 * are empty.
 */
package com.melvitro.cldtoxds.creator;

import com.melvitro.cldto.base.ClientDtoBase;
import com.melvitro.cldto.base.creator.BaseDtoCreatorCl;
import com.melvitro.cldto.base.creator.DtoCreatorFacCl;
import com.melvitro.cldtoxds.shared.DtoDictXDS;

import java.util.HashMap;

public class DtoCreatorFacClXDS extends DtoCreatorFacCl
{
    private BaseDtoCreatorCl [] dtoCreators = null;
    private HashMap dtoCreatorsMap = null;

    public DtoCreatorFacClXDS() {
        initDtoHolders();
        dtoGroupName = "XDS";
        this.dtoGroup = 4;
    }

    public int getDtoGroupVersion() {
        return DtoDictXDS.DtoBuildVersion;
    }

    public void initDtoHolders(){
        // The array length of 2 equals DtosSize, and slots are placed by DtoDictXDS index, so
        // XdsPatientDto goes to 0 and XdsJsfDocDisplayDto to 1 whatever order these statements run
        // in.
        dtoCreators = new BaseDtoCreatorCl[2];
        dtoCreatorsMap = new HashMap();
        dtoCreators[DtoDictXDS.XdsJsfDocDisplayDto] = new DtoCreatorClXdsJsfDocDisplayDto();
        dtoCreatorsMap.put("XdsJsfDocDisplayDto", dtoCreators[DtoDictXDS.XdsJsfDocDisplayDto]);
        dtoCreators[DtoDictXDS.XdsPatientDto] = new DtoCreatorClXdsPatientDto();
        dtoCreatorsMap.put("XdsPatientDto", dtoCreators[DtoDictXDS.XdsPatientDto]);
    }
    public DtoCreatorFacCl getNewDtoCreatorFacCl() {
        return new DtoCreatorFacClXDS() ;
    }

    public BaseDtoCreatorCl getDtoCreatorCl(int dtoDictIndex){
        // Only 0 and 1 are valid indexes; any other index throws ArrayIndexOutOfBoundsException.
        return dtoCreators[dtoDictIndex];
    }

    public BaseDtoCreatorCl getDtoCreatorCl(String dtoName){
        // The name must match one of the keys put above exactly; an unknown name yields null.
        return (BaseDtoCreatorCl)dtoCreatorsMap.get(dtoName);
    }

    public BaseDtoCreatorCl[] getDtoCreatorsCl(){
        return dtoCreators;
    }

    public HashMap getDtoCreatorsMapCl(){
        return dtoCreatorsMap;
    }

    class DtoCreatorClXdsJsfDocDisplayDto extends BaseDtoCreatorCl {

        /**
         * Replaces any cached DTO with a new empty one. getNewDto leaves the cache alone, and
         * getDto creates a DTO only when none is cached.
         */
        public ClientDtoBase setNewDto(){
            dto = new com.melvitro.cldtoxds.xdsdocjsfdisplay.XdsJsfDocDisplayClientDto();
            return dto;
        }

        public ClientDtoBase getNewDto(){
            return new com.melvitro.cldtoxds.xdsdocjsfdisplay.XdsJsfDocDisplayClientDto();
        }

        public ClientDtoBase getDto(){
            if (dto == null) {
                dto = new com.melvitro.cldtoxds.xdsdocjsfdisplay.XdsJsfDocDisplayClientDto();
            }
            return dto;
        }

        public ClientDtoBase getCachedDto(){
            return dto;
        }

        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }


    class DtoCreatorClXdsPatientDto extends BaseDtoCreatorCl {

        public ClientDtoBase setNewDto(){
            dto = new com.melvitro.cldtoxds.xds.XdsPatientClientDto();
            return dto;
        }

        public ClientDtoBase getNewDto(){
            return new com.melvitro.cldtoxds.xds.XdsPatientClientDto();
        }

        public ClientDtoBase getDto(){
            if (dto == null) {
                dto = new com.melvitro.cldtoxds.xds.XdsPatientClientDto();
            }
            return dto;
        }

        public ClientDtoBase getCachedDto(){
            return dto;
        }

        public void setDto(ClientDtoBase dto){
            this.dto = dto;
        }
    }


}
