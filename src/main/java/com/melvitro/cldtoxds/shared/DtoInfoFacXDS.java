/*
 * Holds field metadata for both XDS DTO types in one eagerly created instance, which registers
 * itself as group 4 with DtoGroupInfoFac when it is constructed. Each DtoInfo is stored at its
 * DtoDictXDS index and lists its fields in tag order. So a field's position in the definition
 * array, its tag and the matching constant in the client DTO class all agree.
 */
package com.melvitro.cldtoxds.shared;

import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.cldto.base.shared.DtoGroupInfoFac;
import com.melvitro.cldto.base.shared.DtoInfo;
import com.melvitro.cldto.base.shared.DtoInfoFac;

public class DtoInfoFacXDS extends DtoInfoFac
{
    /**
     * Created during class initialization, so the constructor and its registration run once, at
     * the latest on the first getInstance call.
     */
    private static final DtoInfoFacXDS instance = new DtoInfoFacXDS();

    private DtoInfoFacXDS() {
        // Sized by DtosSize, which must grow with every DTO type added to DtoDictXDS, or the index
        // stores below throw.
        dtoInfos = new DtoInfo[DtoDictXDS.DtosSize];
        dtoGroupName = "XDS";
        this.dtoGroup = 4;
        DtoGroupInfoFac.registerDtoGroupInfoFac(this, 4);

        // The sixth argument of each field runs from 0 to 12 in step with the dict tags. The
        // trailing 13 equals the field count and the size of XdsJsfDocDisplayClientDto's value
        // array, so adding a field means updating all three.
        dtoInfos[DtoDictXDS.XdsJsfDocDisplayDto] = new DtoInfo((short)1,(short)4,"XdsJsfDocDisplayDto","com.melvitro.dto.xdsdocjsfdisplay",
                new DTOFieldDef[] {
                    new DTOFieldDef("Pk","_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"",-1,4,0,null), /* dict tag: 0 */
                    new DTOFieldDef("DocDate","_D1","java.util.Date","Time",0 ,1,"","",false,"","desc","",false,6,"",-1,4,0,null), /* dict tag: 1 */
                    new DTOFieldDef("DocType","_D2","java.lang.String","varchar",255,2,"","",false,"","desc","",false,1,"",-1,4,0,null), /* dict tag: 2 */
                    new DTOFieldDef("DocParticipant","_D3","java.lang.String","varchar",255,3,"","",false,"","desc","",false,1,"",-1,4,0,null), /* dict tag: 3 */
                    new DTOFieldDef("DocClass","_D4","java.lang.String","varchar",255,4,"","",false,"","desc","",false,1,"",-1,4,0,null), /* dict tag: 4 */
                    new DTOFieldDef("DocField","_D5","java.lang.String","varchar",255,5,"","",false,"","desc","",false,1,"",-1,4,0,null), /* dict tag: 5 */
                    new DTOFieldDef("DocTtitle","_D6","java.lang.String","varchar",255,6,"","",false,"","desc","",false,1,"",-1,4,0,null), /* dict tag: 6 */
                    new DTOFieldDef("DocURI","_D7","java.lang.String","varchar",255,7,"","",false,"","desc","",false,1,"",-1,4,0,null), /* dict tag: 7 */
                    new DTOFieldDef("DocStatus","_D8","java.lang.String","varchar",255,8,"","",false,"","desc","",false,1,"",-1,4,0,null), /* dict tag: 8 */
                    new DTOFieldDef("DocParent","_D9","java.lang.String","varchar",255,9,"","",false,"","desc","",false,1,"",-1,4,0,null), /* dict tag: 9 */
                    new DTOFieldDef("DocConfCode","_D10","java.lang.String","varchar",255,10,"","",false,"","desc","",false,1,"",-1,4,0,null), /* dict tag: 10 */
                    new DTOFieldDef("DocFolder","_D11","java.lang.String","varchar",255,11,"","",false,"","desc","",false,1,"",-1,4,0,null), /* dict tag: 11 */
                    new DTOFieldDef("DocChecked","_D12","java.lang.Boolean","varchar",5,12,"","",false,"","desc","",false,3,"",-1,4,0,null), /* dict tag: 12 */
                    },
                13
            ,null,(short) -1);
        // Filled second but stored at index 0, as DtoDictXDS sets. Its four fields match the Pk,
        // Domain, FullID and PatID constants of XdsPatientClientDto.
        dtoInfos[DtoDictXDS.XdsPatientDto] = new DtoInfo((short)0,(short)4,"XdsPatientDto","com.melvitro.dto.xds",
                new DTOFieldDef[] {
                    new DTOFieldDef("Pk","PXDS_PK","java.lang.String","char",32,0,"","",true,"","desc","",false,1,"PXDS",-1,4,0,null), /* dict tag: 0 */
                    new DTOFieldDef("domain","PXDS_DO","java.lang.String","varchar",128,1,"","",false,"","desc","",true,1,"PXDS",-1,4,0,null), /* dict tag: 1 */
                    new DTOFieldDef("fullID","PXDS_FID","java.lang.String","varchar",255,2,"","",false,"","desc","",true,1,"PXDS",-1,4,0,null), /* dict tag: 2 */
                    new DTOFieldDef("patID","PXDS_PID","java.lang.String","varchar",64,3,"","",false,"","desc","",true,1,"PXDS",-1,4,0,null), /* dict tag: 3 */
                    },
                4
            ,null,(short) -1);

    }

    public DtoInfo getDtoInfo(int dtoDictIndex) {
        // Indexes outside 0 to DtosSize minus one throw ArrayIndexOutOfBoundsException.
        return dtoInfos[dtoDictIndex];
    }

    public static DtoInfoFac getInstance(){
        return instance;
    }
}
