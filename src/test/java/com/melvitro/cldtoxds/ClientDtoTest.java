/*
 * Checks the client side of the XDS DTO group with JUnit 4. It covers how the client creator
 * factory finds, keeps and replaces DTOs, and how client DTOs store values by tag and flag
 * modified slots. It also covers the several write and read forms of the DocChecked flag, the
 * layout info and its registration under a group number, the DtoUtil conversion rules, and the
 * message for an out-of-range tag.
 */
package com.melvitro.cldtoxds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melvitro.cldto.base.ClientDtoBase;
import com.melvitro.cldto.base.creator.BaseDtoCreatorCl;
import com.melvitro.cldto.base.creator.DtoCreatorFacCl;
import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.cldto.base.shared.DtoGroupInfoFac;
import com.melvitro.cldto.base.shared.DtoInfo;
import com.melvitro.cldto.base.shared.DtoUtil;
import com.melvitro.cldtoxds.creator.DtoCreatorFacClXDS;
import com.melvitro.cldtoxds.shared.DtoDictXDS;
import com.melvitro.cldtoxds.shared.DtoInfoFacXDS;
import com.melvitro.cldtoxds.xds.XdsPatientClientDto;
import com.melvitro.cldtoxds.xdsdocjsfdisplay.XdsJsfDocDisplayClientDto;

import java.util.Date;

import org.junit.Test;

public class ClientDtoTest {

    @Test
    public void creatorFactoryFindsAndKeepsClientDtos() {
        DtoCreatorFacClXDS fac = new DtoCreatorFacClXDS();
        assertEquals(462, fac.getDtoGroupVersion());
        // An unknown name yields null rather than an exception.
        assertNull(fac.getDtoCreatorCl("NoSuchDto"));
        BaseDtoCreatorCl patients = fac.getDtoCreatorCl(DtoDictXDS.XdsPatientDto);
        // Lookups by dict index and by name return the same creator object, so its kept DTO is
        // shared whichever lookup found it.
        assertSame(patients, fac.getDtoCreatorCl("XdsPatientDto"));
        assertSame(fac.getDtoCreatorCl(DtoDictXDS.XdsJsfDocDisplayDto), fac.getDtoCreatorCl("XdsJsfDocDisplayDto"));
        assertTrue(fac.getDtoCreatorCl("XdsJsfDocDisplayDto").getDto() instanceof XdsJsfDocDisplayClientDto);

        // Nothing is kept before the first getDto: getDto makes and keeps a DTO, while
        // getCachedDto only returns the kept one.
        assertNull(patients.getCachedDto());
        ClientDtoBase kept = patients.getDto();
        assertTrue(kept instanceof XdsPatientClientDto);
        assertSame(kept, patients.getDto());
        assertSame(kept, patients.getCachedDto());
        // getNewDto returns a fresh DTO and leaves the kept one in place, whereas setNewDto
        // replaces the kept one.
        assertNotSame(kept, patients.getNewDto());
        assertSame(kept, patients.getDto());
        ClientDtoBase replaced = patients.setNewDto();
        assertNotSame(kept, replaced);
        assertSame(replaced, patients.getDto());

        // A factory from getNewDtoCreatorFacCl has its own creators, whose caches start empty.
        DtoCreatorFacCl other = fac.getNewDtoCreatorFacCl();
        assertNotSame(patients, other.getDtoCreatorCl(DtoDictXDS.XdsPatientDto));
        assertNull(other.getDtoCreatorCl(DtoDictXDS.XdsPatientDto).getCachedDto());
    }

    @Test
    public void clientDtosStoreFlagAndCopy() throws Exception {
        XdsPatientClientDto patient = new XdsPatientClientDto();
        patient.setPatID("P1");
        assertEquals("P1", patient.getPatID());
        // Only PatID's slot is flagged; it is the last of the patient's four slots, as the tag
        // order below confirms.
        assertArrayEquals(new byte[] {0, 0, 0, 1}, patient.getModified());
        String[] patientValues = {"K", "D", "F", "P"};
        // Tags 0 to 3 map to Pk, Domain, FullID and PatID in that order, so tag 3 overwrites the
        // P1 set above.
        for (int tag = 0; tag < patientValues.length; tag++) {
            patient.setDtoValue(tag, patientValues[tag]);
        }
        assertArrayEquals(patientValues, new Object[] {patient.getPk(), patient.getDomain(), patient.getFullID(), patient.getPatID()});

        XdsJsfDocDisplayClientDto doc = new XdsJsfDocDisplayClientDto();
        Date date = new Date(0);
        doc.setDtoValue(XdsJsfDocDisplayClientDto.DocDate, date);
        // Tags 2 to 11 are the ten text fields, from DocType at tag 2 to DocFolder at tag 11, in
        // the order they are read back below.
        for (int tag = 2; tag <= 11; tag++) {
            doc.setDtoValue(tag, "v" + tag);
        }
        // DocChecked is given as the Integer 1 and reads back as Boolean.TRUE.
        doc.setDtoValue(XdsJsfDocDisplayClientDto.DocChecked, 1);
        assertEquals(date, doc.getDocDate());
        assertArrayEquals(new String[] {"v2", "v3", "v4", "v5", "v6", "v7", "v8", "v9", "v10", "v11"},
                new String[] {doc.getDocType(), doc.getDocParticipant(), doc.getDocClass(), doc.getDocField(),
                        doc.getDocTtitle(), doc.getDocURI(), doc.getDocStatus(), doc.getDocParent(),
                        doc.getDocConfCode(), doc.getDocFolder()});
        assertEquals(Boolean.TRUE, doc.isDocChecked());
        // Pk was never written, so its flag stays 0; setDtoValue flags only the slot it writes.
        assertEquals(0, doc.getModified()[XdsJsfDocDisplayClientDto.Pk]);
        assertEquals(1, doc.getModified()[XdsJsfDocDisplayClientDto.DocFolder]);

        XdsPatientClientDto fresh = new XdsPatientClientDto();
        // setValues flags every slot, even when all the new values are null.
        fresh.setValues(new Object[4]);
        assertArrayEquals(new byte[] {1, 1, 1, 1}, fresh.getModified());

        XdsJsfDocDisplayClientDto copy = new XdsJsfDocDisplayClientDto(doc);
        // The copy constructor shares the values and modified arrays rather than copying them, so
        // a write through either DTO shows in both.
        assertSame(doc.getValues(), copy.getValues());
        assertSame(doc.getModified(), copy.getModified());
        assertEquals(DtoDictXDS.XdsJsfDocDisplayDto, copy.getDtoDictIndex());
        assertEquals("v6", copy.getDocTtitle());
        // The copy sees P, the value tag 3 wrote over P1.
        assertEquals("P", new XdsPatientClientDto(patient).getPatID());
    }

    @Test
    public void docCheckedReadsBackInThreeForms() {
        XdsJsfDocDisplayClientDto doc = new XdsJsfDocDisplayClientDto();
        doc.setDocChecked(true);
        assertRead(doc, Boolean.TRUE);
        // Each setter form takes its own input: a boolean, an int, 0/1 text, true/false text and a
        // Boolean; each one flags the slot, and the three readers agree after it.
        doc.setDocChecked(0);
        assertRead(doc, Boolean.FALSE);
        doc.setDocChecked01("1");
        assertRead(doc, Boolean.TRUE);
        doc.setDocCheckedTrueFalse("false");
        assertRead(doc, Boolean.FALSE);
        doc.setDocChecked(Boolean.TRUE);
        assertRead(doc, Boolean.TRUE);
        // A null Boolean reads back as null in the Boolean form but as false and 0 in the other
        // two.
        doc.setDocChecked((Boolean) null);
        assertNull(doc.isDocChecked());
        assertFalse(doc.isDocCheckedBooleanValue());
        assertEquals(0, doc.isDocCheckedIntValue());
    }

    private static void assertRead(XdsJsfDocDisplayClientDto doc, Boolean expected) {
        assertEquals(expected, doc.isDocChecked());
        assertEquals(expected, doc.isDocCheckedBooleanValue());
        assertEquals(expected ? 1 : 0, doc.isDocCheckedIntValue());
        // Every setter form flags the DocChecked slot modified.
        assertEquals(1, doc.getModified()[XdsJsfDocDisplayClientDto.DocChecked]);
    }

    @Test
    public void layoutInfoDescribesFieldsAndIsRegisteredUnderGroup4() {
        DtoInfo doc = DtoInfoFacXDS.getInstance().getDtoInfo(DtoDictXDS.XdsJsfDocDisplayDto);
        assertEquals("XdsJsfDocDisplayDto", doc.getDtoName());
        DTOFieldDef[] fields = doc.getFieldDefs();
        // Thirteen fields whose getIndex equals their array position, so fields[tag] is the
        // definition of that tag.
        assertEquals(13, fields.length);
        for (int i = 0; i < fields.length; i++) {
            assertEquals(i, fields[i].getIndex());
        }
        assertEquals("DocChecked", fields[XdsJsfDocDisplayClientDto.DocChecked].getFieldName());
        assertEquals("java.lang.Boolean", fields[XdsJsfDocDisplayClientDto.DocChecked].getJavaType());

        DtoInfo patient = DtoInfoFacXDS.getInstance().getDtoInfo(DtoDictXDS.XdsPatientDto);
        assertEquals(4, patient.getFieldDefs().length);
        for (DTOFieldDef def : patient.getFieldDefs()) {
            // The column name is the assertion message, so a failure names the column that broke
            // the rule.
            assertTrue(def.getColumnName(), def.getColumnName().startsWith("PXDS_"));
        }
        // Once getInstance has run, the XDS info factory is found in the static register under
        // group 4; group 5 has nothing registered.
        assertSame(DtoInfoFacXDS.getInstance(), DtoGroupInfoFac.getDtoGroupInfoFac(4));
        assertNull(DtoGroupInfoFac.getDtoGroupInfoFac(5));
    }

    @Test
    public void booleanConversionRules() {
        // Under the 01 rules a number of any type is true unless zero, and text is true only when
        // it is 1, so the text true reads false.
        assertEquals(Boolean.TRUE, DtoUtil.getBigBoolean01(1));
        assertEquals(Boolean.TRUE, DtoUtil.getBigBoolean01(1L));
        assertEquals(Boolean.FALSE, DtoUtil.getBigBoolean01(0));
        assertEquals(Boolean.TRUE, DtoUtil.getBigBoolean01("1"));
        assertEquals(Boolean.FALSE, DtoUtil.getBigBoolean01("0"));
        assertEquals(Boolean.FALSE, DtoUtil.getBigBoolean01("true"));
        assertEquals(Boolean.FALSE, DtoUtil.getBigBoolean01(Boolean.FALSE));
        assertNull(DtoUtil.getBigBoolean01(null));
        assertEquals(1, DtoUtil.getIntBoolean01(Boolean.TRUE));
        assertFalse(DtoUtil.toBoolean01(null));
        assertEquals(Boolean.TRUE, DtoUtil.getBigBoolean(5));
        assertEquals(Boolean.FALSE, DtoUtil.getBigBoolean(false));
        // The TrueFalse form goes through Boolean.valueOf, which ignores case, so TRUE reads true
        // and 1 reads false.
        assertEquals(Boolean.TRUE, DtoUtil.getBigBooleanTrueFalse("TRUE"));
        assertEquals(Boolean.FALSE, DtoUtil.getBigBooleanTrueFalse("1"));
        assertNull(DtoUtil.getBigBooleanTrueFalse(null));
    }

    @Test
    public void unknownTagsAreRejected() throws Exception {
        try {
            // Tag 4 is one past the patient's last slot, 3, as 13 below is one past the document's
            // last slot, 12; the message is Unknown, the class name, then Tag: and the number.
            new XdsPatientClientDto().setDtoValue(4, "x");
            fail();
        } catch (Exception e) {
            assertEquals("Unknown XdsPatientClientDto Tag:4", e.getMessage());
        }
        try {
            new XdsJsfDocDisplayClientDto().setDtoValue(13, "x");
            fail();
        } catch (Exception e) {
            assertEquals("Unknown XdsJsfDocDisplayClientDto Tag:13", e.getMessage());
        }
    }
}
