/*
 * Tests the server-side DTO classes without a database. It covers creator and handle caching in
 * the factory, setters by name and by tag with their modified flags, default filling, text dumps,
 * Java serialization of DTOs and handles, and building filter elements from the fields that were
 * set.
 */
package com.melvitro.dto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melvitro.dto.base.DTOBaseHandle;
import com.melvitro.dto.base.DtoBase;
import com.melvitro.dto.base.DtoKeyHolder;
import com.melvitro.dto.base.creator.BaseDtoCreator;
import com.melvitro.dto.creator.DtoCreatorFacXDS;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;
import com.melvitro.dto.xds.XdsPatientDto;
import com.melvitro.dto.xds.XdsPatientDtoHandle;
import com.melvitro.dto.xdsdocjsfdisplay.XdsJsfDocDisplayDto;
import com.melvitro.dto.xdsdocjsfdisplay.XdsJsfDocDisplayDtoHandle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.Vector;

import org.junit.Test;

public class ServerDtoTest {

    @Test
    public void creatorFactoryKeepsDtosAndHandles() {
        DtoCreatorFacXDS fac = new DtoCreatorFacXDS();
        assertEquals(462, fac.getDtoGroupVersion());
        // An unknown name gives null rather than an exception.
        assertNull(fac.getDtoCreator("NoSuchDto"));
        // Creators are looked up by short index, and each one's DTO reports that same index.
        for (short index = 0; index < 2; index++) {
            assertEquals(index, fac.getDtoCreator(index).getDto().getDtoDictIndex());
        }
        BaseDtoCreator docs = fac.getDtoCreator("XdsJsfDocDisplayDto");
        // Lookup by name and lookup by index give the same creator.
        assertSame(fac.getDtoCreator(1), docs);
        assertTrue(docs.getDto() instanceof XdsJsfDocDisplayDto);
        // getDto returns one cached instance, while getNewDto builds a fresh one on each call.
        assertSame(docs.getDto(), docs.getDto());
        assertNotSame(docs.getDto(), docs.getNewDto());
        Object[] values = new Object[13];
        byte[] modified = new byte[13];
        // The three-argument getNewDto keeps the arrays passed in: the same objects come back, not
        // copies.
        DtoBase adopted = docs.getNewDto(values, modified, null);
        assertSame(values, adopted.getValues());
        assertSame(modified, adopted.getAllModifiedFields());

        // Handles are created lazily. getNewDtoHandle makes one outside the cache, so after both
        // calls the list still holds one handle.
        assertTrue(fac.getAllNotNullHandles().isEmpty());
        DTOBaseHandle handle = docs.getDtoHandle();
        assertTrue(handle instanceof XdsJsfDocDisplayDtoHandle);
        assertSame(handle, docs.getDtoHandle());
        assertNotSame(handle, docs.getNewDtoHandle());
        assertEquals(1, fac.getAllNotNullHandles().size());
        assertSame(handle, fac.getAllNotNullHandles().get(0));
        // The vector is ordered by dictionary index and includes a patient handle even though none
        // was requested before.
        Vector all = fac.getDtoHandlesAsVec();
        assertTrue(all.get(0) instanceof XdsPatientDtoHandle);
        assertSame(handle, all.get(1));

        // A new factory keeps its own creators, whose cached DTO starts out null.
        BaseDtoCreator otherDocs = fac.getNewDtoCreatorFac().getDtoCreator(1);
        assertNotSame(docs, otherDocs);
        assertNull(otherDocs.getCachedDto());
    }

    @Test
    public void dtosStoreFlagAndFillDefaults() throws Exception {
        XdsPatientDto patient = new XdsPatientDto();
        assertFalse(patient.isDtoModified());
        patient.setFullID("F");
        assertTrue(patient.isDtoModified());
        // One flag byte per field in tag order. Setting the full ID, tag 2, flags only index 2.
        assertArrayEquals(new byte[] {0, 0, 1, 0}, patient.getAllModifiedFields());
        for (int tag = 0; tag < 4; tag++) {
            // Tags 0 to 3 map to key, domain, full ID and patient ID.
            patient.setDtoValue(tag, "v" + tag);
        }
        assertArrayEquals(new String[] {"v0", "v1", "v2", "v3"},
                new String[] {patient.getPk(), patient.getDomain(), patient.getFullID(), patient.getPatID()});
        XdsPatientDto replaced = new XdsPatientDto();
        // Replacing the whole values array flags every field.
        replaced.setValues(new Object[4]);
        assertArrayEquals(new byte[] {1, 1, 1, 1}, replaced.getAllModifiedFields());

        XdsJsfDocDisplayDto doc = new XdsJsfDocDisplayDto();
        Date date = new Date(0);
        doc.setDtoValue(XdsJsfDocDisplayDto.DocDate, date);
        // Tags 2 to 11 are the text fields in getter order. Tag 1 is the date.
        for (int tag = 2; tag <= 11; tag++) {
            doc.setDtoValue(tag, "v" + tag);
        }
        assertEquals(date, doc.getDocDate());
        assertArrayEquals(new String[] {"v2", "v3", "v4", "v5", "v6", "v7", "v8", "v9", "v10", "v11"},
                new String[] {doc.getDocType(), doc.getDocParticipant(), doc.getDocClass(), doc.getDocField(),
                        doc.getDocTtitle(), doc.getDocURI(), doc.getDocStatus(), doc.getDocParent(),
                        doc.getDocConfCode(), doc.getDocFolder()});
        // The checked flag accepts a boolean, an int, the string "1", "false" through the
        // TrueFalse setter, and a Boolean. Each is read back through all three getters.
        doc.setDocChecked(true);
        assertChecked(doc, Boolean.TRUE);
        doc.setDocChecked(0);
        assertChecked(doc, Boolean.FALSE);
        doc.setDtoValue(XdsJsfDocDisplayDto.DocChecked, "1");
        assertChecked(doc, Boolean.TRUE);
        doc.setDocCheckedTrueFalse("false");
        assertChecked(doc, Boolean.FALSE);
        doc.setDtoValue(XdsJsfDocDisplayDto.DocChecked, Boolean.TRUE);
        assertChecked(doc, Boolean.TRUE);
        // A null clears the flag. The Boolean getter then gives null while the int view gives 0.
        doc.setDocChecked((Boolean) null);
        assertNull(doc.isDocChecked());
        assertEquals(0, doc.isDocCheckedIntValue());

        // A tag one past the last field throws, naming the DTO and the tag: 4 for the four-field
        // patient, 13 for the doc.
        try {
            new XdsPatientDto().setDtoValue(4, "x");
            fail();
        } catch (Exception e) {
            assertEquals("Unknown XdsPatientDto Tag:4", e.getMessage());
        }
        try {
            doc.setDtoValue(13, "x");
            fail();
        } catch (Exception e) {
            assertEquals("Unknown XdsJsfDocDisplayDto Tag:13", e.getMessage());
        }

        // fillAllDefault gives each DTO a new 32-character key, sets text fields to their field
        // names, sets checked to true and sets a date. It appends the DTO's name to the shared
        // vector, in call order.
        Vector filled = new Vector();
        XdsPatientDto defaults = new XdsPatientDto();
        new XdsPatientDtoHandle().fillAllDefault(defaults, filled);
        XdsJsfDocDisplayDto docDefaults = new XdsJsfDocDisplayDto();
        new XdsJsfDocDisplayDtoHandle().fillAllDefault(docDefaults, filled);
        assertEquals(32, defaults.getPk().length());
        assertEquals("patID", defaults.getPatID());
        assertEquals(32, docDefaults.getPk().length());
        assertNotEquals(defaults.getPk(), docDefaults.getPk());
        assertEquals("docFolder", docDefaults.getDocFolder());
        assertEquals(Boolean.TRUE, docDefaults.isDocChecked());
        assertTrue(docDefaults.getDocDate() != null);
        assertEquals("[XdsPatientDto, XdsJsfDocDisplayDto]", filled.toString());
    }

    /**
     * The int view maps TRUE to 1 and FALSE to 0.
     */
    private static void assertChecked(XdsJsfDocDisplayDto doc, Boolean expected) {
        assertEquals(expected, doc.isDocChecked());
        assertEquals(expected, doc.isDocCheckedBooleanValue());
        assertEquals(expected ? 1 : 0, doc.isDocCheckedIntValue());
    }

    @Test
    public void dumpWritesEveryField() {
        XdsPatientDto patient = new XdsPatientDto();
        patient.setDomain("1.2.3");
        String dump = patient.toString();
        // The dump starts with a spaced-out header and lists each field as name = 'value'. Unset
        // fields show as 'null'.
        assertTrue(dump, dump.contains("d u m p D t o XdsPatientDto"));
        assertTrue(dump, dump.contains("domain = '1.2.3'") && dump.contains("patID = 'null'"));
        assertEquals(dump, patient.toStringDto(true, true));

        XdsJsfDocDisplayDto doc = new XdsJsfDocDisplayDto();
        doc.setDocFolder("inbox");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // dumpDto with both flags false writes the same text as toString: 14 lines for this
        // 13-field DTO.
        doc.dumpDto(out, false, false);
        assertEquals(doc.toString(), out.toString());
        assertTrue(out.toString().contains("DocFolder = 'inbox'"));
        assertEquals(14, out.toString().split("\n").length);
    }

    @Test
    public void dtosAndHandlesSurviveTransfer() throws Exception {
        XdsJsfDocDisplayDto doc = new XdsJsfDocDisplayDto();
        doc.setDocDate(new Date(1000));
        doc.setDocChecked(true);
        // Serialization keeps the values, the modified flags and the dictionary index.
        XdsJsfDocDisplayDto read = (XdsJsfDocDisplayDto) roundTrip(doc);
        assertArrayEquals(doc.getValues(), read.getValues());
        assertArrayEquals(doc.getAllModifiedFields(), read.getAllModifiedFields());
        assertEquals(1, read.getDtoDictIndex());

        XdsPatientDtoHandle handle = new XdsPatientDtoHandle();
        // The patient's key list is emptied before reading, and holds one entry afterwards, so
        // deserializing a handle registers its key again.
        DtoKeyHolder.getInstance().getPrimary("XdsPatientDto").clear();
        XdsPatientDtoHandle readHandle = (XdsPatientDtoHandle) roundTrip(handle);
        assertEquals(1, DtoKeyHolder.getInstance().getPrimary("XdsPatientDto").size());
        assertEquals(4, readHandle.getFields().length);
        Object[] values = new Object[4];
        assertFalse(readHandle.arePrimaryKeysNotNull(values, "XdsPatientDto"));
    }

    /**
     * Serializes into memory and reads back a new object. The output stream is closed first so
     * that every byte is written before reading.
     */
    private static Object roundTrip(Object o) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(o);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return in.readObject();
        }
    }

    @Test
    public void filterElementHoldsTheSetFields() {
        XdsJsfDocDisplayDto doc = new XdsJsfDocDisplayDto();
        doc.setDocType("letter");
        doc.setPk("K");
        Filter filter = new Filter();
        // With a null parent the element joins the filter's top list. Its single group holds an
        // "=" value for each set field in tag order, key first, and the true argument makes the
        // group OR.
        FilterElement fel = doc.createFilterElement(filter, null, true);
        assertSame(fel, filter.getElements().get(0));
        assertTrue(fel.getHandle() instanceof XdsJsfDocDisplayDtoHandle);
        assertEquals(1, fel.getGroups().size());
        FilterGroup group = fel.getGroups().get(0);
        assertTrue(group.isORRelation());
        assertEquals(2, group.getValues().size());
        FilterValue first = group.getValues().get(0);
        assertEquals(XdsJsfDocDisplayDto.Pk, first.getIndex());
        assertEquals("=", first.getOperator());
        assertEquals("K", first.getValue());
        assertEquals(XdsJsfDocDisplayDto.DocType, group.getValues().get(1).getIndex());

        XdsPatientDto patient = new XdsPatientDto();
        patient.setPatID("P");
        // Passing a parent puts the new element among the parent's joins and not in the top list.
        // False makes its group not OR.
        FilterElement joined = patient.createFilterElement(filter, fel, false);
        assertSame(fel, joined.getParent());
        assertSame(joined, fel.getJoins().get(0));
        assertEquals(1, filter.getElements().size());
        assertTrue(joined.getHandle() instanceof XdsPatientDtoHandle);
        assertFalse(joined.getGroups().get(0).isORRelation());
        assertEquals(XdsPatientDto.PatID, joined.getGroups().get(0).getValues().get(0).getIndex());

        // A DTO with no fields set yields an element with no groups.
        assertTrue(new XdsPatientDto().createFilterElement(new Filter(), null, true).getGroups().isEmpty());
    }
}
