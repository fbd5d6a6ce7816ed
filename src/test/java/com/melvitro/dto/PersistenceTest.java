/*
 * Tests the DTO handles' database calls against a new in-memory H2 database for each test, built
 * by the xds.sql script on the classpath. Each test makes DTOs through the creator factory and
 * passes them to insert, insertOrUpdate, updateWithPk or deleteWithPk together with a FastVecInt
 * holding a dictionary index. It then reads the rows back with plain JDBC to see which columns
 * each call wrote. The asserts expect the index to be gone from a matching vector after each call,
 * and expect no row to be written when the vector lacks the DTO's index.
 */
package com.melvitro.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.cldto.base.shared.DtoUtil;
import com.melvitro.cldtoxds.shared.DtoDictXDS;
import com.melvitro.dto.base.DtoKeyHolder;
import com.melvitro.dto.base.FastVecInt;
import com.melvitro.dto.base.PreferedInsertPkValue;
import com.melvitro.dto.creator.DtoCreatorFacXDS;
import com.melvitro.dto.db.DBConnect;
import com.melvitro.dto.xds.XdsPatientDto;
import com.melvitro.dto.xds.XdsPatientDtoHandle;
import com.melvitro.dto.xdsdocjsfdisplay.XdsJsfDocDisplayDto;
import com.melvitro.dto.xdsdocjsfdisplay.XdsJsfDocDisplayDtoHandle;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PersistenceTest {
    private static final String PATIENT_ROW = "SELECT PXDS_DO, PXDS_FID, PXDS_PID FROM PXDS WHERE PXDS_PK = ?";
    private static final String DOC_ROW = "SELECT _D1, _D6, _D8, _D12 FROM XdsJsfDocDisplayDto WHERE _PK = ?";
    /**
     * Raised on every setup, so each test opens a database under a name not used before, and the
     * INIT script runs on an empty database.
     */
    private static int dbNumber;

    /**
     * Each handle is taken from its creator in the factory and cast from the base handle type that
     * getDtoHandle returns.
     */
    private final DtoCreatorFacXDS fac = new DtoCreatorFacXDS();
    private final XdsPatientDtoHandle patients =
            (XdsPatientDtoHandle) fac.getDtoCreator(DtoDictXDS.XdsPatientDto).getDtoHandle();
    private final XdsJsfDocDisplayDtoHandle docs =
            (XdsJsfDocDisplayDtoHandle) fac.getDtoCreator(DtoDictXDS.XdsJsfDocDisplayDto).getDtoHandle();
    private DBConnect db;

    @Before
    public void open() throws Exception {
        db = new DBConnect("jdbc:h2:mem:test" + dbNumber++ + ";INIT=RUNSCRIPT FROM 'classpath:xds.sql'", "sa", "");
    }

    @After
    public void close() throws Exception {
        db.close();
    }

    /**
     * Builds the vector of dictionary indexes a call may process: 0 is XdsPatientDto and 1 is
     * XdsJsfDocDisplayDto, the order ServerDtoTest checks through getDtoDictIndex.
     */
    private static FastVecInt pending(int dtoDictIndex) {
        FastVecInt vec = new FastVecInt();
        vec.add(dtoDictIndex);
        return vec;
    }

    /** The row's columns as text, or null when there is no row. */
    private String[] row(String sql, String pk) throws Exception {
        try (PreparedStatement ps = db.getConnection().prepareStatement(sql)) {
            ps.setString(1, pk);
            try (ResultSet rs = ps.executeQuery()) {
                // A missing row gives null, which the delete asserts rely on.
                if (!rs.next()) {
                    return null;
                }
                // Columns come back in SELECT order, so PATIENT_ROW gives domain, full ID and
                // patient ID, as in "[1.2.3, null, P1]".
                String[] columns = new String[rs.getMetaData().getColumnCount()];
                for (int i = 0; i < columns.length; i++) {
                    columns[i] = rs.getString(i + 1);
                }
                return columns;
            }
        }
    }

    /**
     * Binds the new value first and the key second, to change a column without going through the
     * DTO.
     */
    private void execute(String sql, String value, String pk) throws Exception {
        try (PreparedStatement ps = db.getConnection().prepareStatement(sql)) {
            ps.setString(1, value);
            ps.setString(2, pk);
            ps.executeUpdate();
        }
    }

    @Test
    public void patientRowsAreInsertedUpdatedAndDeleted() throws Exception {
        XdsPatientDto patient = (XdsPatientDto) fac.getDtoCreator("XdsPatientDto").getNewDto();
        patient.setDomain("1.2.3");
        patient.setPatID("P1");
        FastVecInt vec = pending(0);
        patients.insert(db, patient, vec, null);
        assertFalse(vec.contains(0));
        String pk = patient.getPk();
        // Insert assigns a 32-character key. The full ID column stays null because it was never
        // set.
        assertEquals(32, pk.length());
        assertEquals("[1.2.3, null, P1]", Arrays.toString(row(PATIENT_ROW, pk)));

        // Domain is changed outside the DTO. After the next save it still reads "changed
        // elsewhere", so insertOrUpdate on an existing key wrote only the field set after the
        // insert.
        execute("UPDATE PXDS SET PXDS_DO = ? WHERE PXDS_PK = ?", "changed elsewhere", pk);
        patient.setFullID("F1");
        patients.insertOrUpdate(db, patient, vec = pending(0), null);
        assertFalse(vec.contains(0));
        assertEquals("[changed elsewhere, F1, P1]", Arrays.toString(row(PATIENT_ROW, pk)));

        // The all-zero flag array marks no field as modified, so insertOrUpdate writes nothing and
        // the row keeps its values although the DTO holds "other".
        XdsPatientDto unmodified = (XdsPatientDto) fac.getDtoCreator(0).getNewDto(
                new Object[] {pk, "other", "other", "other"}, new byte[4], null);
        patients.insertOrUpdate(db, unmodified, vec = pending(0), null);
        assertFalse(vec.contains(0));
        assertEquals("[changed elsewhere, F1, P1]", Arrays.toString(row(PATIENT_ROW, pk)));

        XdsPatientDto preferred = new XdsPatientDto();
        String wanted = "0123456789abcdef0123456789abcdef";
        // A PreferedInsertPkValue in the key slot makes the insert use that key, and getPk then
        // returns it as a plain string.
        preferred.setDtoValueFast(XdsPatientDto.Pk, new PreferedInsertPkValue(wanted));
        preferred.setPatID("P2");
        patients.insertOrUpdate(db, preferred, pending(0), null);
        assertEquals(wanted, preferred.getPk());
        assertEquals("[null, null, P2]", Arrays.toString(row(PATIENT_ROW, wanted)));

        // Updated outside again, and it survives updateWithPk, which writes only patient ID P3 and
        // then clears the DTO's modified state.
        execute("UPDATE PXDS SET PXDS_FID = ? WHERE PXDS_PK = ?", "changed again", pk);
        patient.setPatID("P3");
        patients.updateWithPk(db, patient, vec = pending(0), null);
        assertFalse(vec.contains(0));
        assertEquals("[changed elsewhere, changed again, P3]", Arrays.toString(row(PATIENT_ROW, pk)));
        assertFalse(patient.isDtoModified());

        // Delete removes only the row with this key, so the row with the preferred key remains.
        patients.deleteWithPk(db, patient, vec = pending(0), null);
        assertFalse(vec.contains(0));
        assertNull(row(PATIENT_ROW, pk));
        assertTrue(row(PATIENT_ROW, wanted) != null);
    }

    @Test
    public void documentRowsKeepDateAndChecked() throws Exception {
        XdsJsfDocDisplayDto doc = (XdsJsfDocDisplayDto) fac.getDtoCreator("XdsJsfDocDisplayDto").getNewDto();
        // The date keeps its milliseconds (123), which the timestamp assert checks to the
        // millisecond.
        Date date = new Date(1600000000123L);
        doc.setDocDate(date);
        doc.setDocTtitle("letter");
        doc.setDocChecked(true);
        FastVecInt vec = pending(1);
        docs.insertOrUpdate(db, doc, vec, null);
        assertFalse(vec.contains(1));
        String pk = doc.getPk();
        assertEquals(32, pk.length());
        try (PreparedStatement ps = db.getConnection().prepareStatement(DOC_ROW)) {
            ps.setString(1, pk);
            try (ResultSet rs = ps.executeQuery()) {
                assertTrue(rs.next());
                assertEquals(date.getTime(), rs.getTimestamp(1).getTime());
                // The checked column holds text that DtoUtil.getBigBooleanTrueFalse turns back
                // into a Boolean.
                assertEquals(Boolean.TRUE, DtoUtil.getBigBooleanTrueFalse(rs.getString(4)));
            }
        }

        doc.setDocStatus("final");
        doc.setDocChecked(false);
        docs.updateWithPk(db, doc, vec = pending(1), null);
        assertFalse(vec.contains(1));
        // Indexes follow DOC_ROW: 1 is the title, 2 the status, 3 the checked flag. The title set
        // before the insert stays as written.
        String[] row = row(DOC_ROW, pk);
        assertEquals("letter", row[1]);
        assertEquals("final", row[2]);
        assertEquals(Boolean.FALSE, DtoUtil.getBigBooleanTrueFalse(row[3]));
        assertFalse(doc.isDtoModified());
        // A later insertOrUpdate on a keyed DTO clears the modified state as updateWithPk does.
        doc.setDocType("report");
        docs.insertOrUpdate(db, doc, pending(1), null);
        assertFalse(doc.isDtoModified());

        XdsJsfDocDisplayDto second = new XdsJsfDocDisplayDto();
        second.setDocStatus("draft");
        // A DTO built without the factory can be inserted too. The second row survives the delete
        // of the first.
        docs.insert(db, second, pending(1), null);
        docs.deleteWithPk(db, doc, vec = pending(1), null);
        assertFalse(vec.contains(1));
        assertNull(row(DOC_ROW, pk));
        assertEquals("draft", row(DOC_ROW, second.getPk())[2]);
    }

    @Test
    public void callsSkipWithoutKeyOrPendingIndex() throws Exception {
        XdsPatientDto patient = new XdsPatientDto();
        patient.setPatID("P1");
        // The vector holds index 1 but a patient is index 0, so insert and insertOrUpdate skip it:
        // no key is given and index 1 stays in the vector.
        FastVecInt other = pending(1);
        patients.insert(db, patient, other, null);
        patients.insertOrUpdate(db, patient, other, null);
        assertNull(patient.getPk());
        assertTrue(other.contains(1));

        FastVecInt vec = pending(0);
        // With no key set, updateWithPk and deleteWithPk still remove the index, but they write
        // nothing and assign no key.
        patients.updateWithPk(db, patient, vec, null);
        assertFalse(vec.contains(0));
        patients.deleteWithPk(db, patient, vec = pending(0), null);
        assertFalse(vec.contains(0));
        assertNull(patient.getPk());

        XdsJsfDocDisplayDto doc = new XdsJsfDocDisplayDto();
        doc.setDocStatus("draft");
        docs.updateWithPk(db, doc, vec = pending(1), null);
        assertFalse(vec.contains(1));
        docs.deleteWithPk(db, doc, vec = pending(1), null);
        assertFalse(vec.contains(1));
        // The doc is index 1 and the vector holds 0, so this insert is skipped as well.
        docs.insert(db, doc, pending(0), null);
        assertNull(doc.getPk());

        // Both tables summed must be zero, which proves none of the calls above wrote a row.
        try (ResultSet rs = db.getConnection().createStatement().executeQuery(
                "SELECT (SELECT COUNT(*) FROM PXDS) + (SELECT COUNT(*) FROM XdsJsfDocDisplayDto)")) {
            rs.next();
            assertEquals(0, rs.getInt(1));
        }
    }

    @Test
    public void keyRules() {
        // Slot 0 is the key, so only that slot is filled.
        Object[] keyed = {"K", null, null, null};
        Object[] unkeyed = new Object[4];
        assertTrue(patients.areKeysNotNull(keyed, "XdsPatientDto"));
        assertFalse(patients.areKeysNotNull(unkeyed, "XdsPatientDto"));
        assertTrue(patients.arePrimaryKeysNotNull(keyed, "XdsPatientDto"));
        assertFalse(patients.arePrimaryKeysNotNull(unkeyed, "XdsPatientDto"));
        // A DTO name with no key entry counts as having its primary keys set.
        assertTrue(patients.arePrimaryKeysNotNull(unkeyed, "NoSuchDto"));

        new XdsPatientDtoHandle();
        // Building a handle and calling initDtoKeyHolder registers the key definitions. The
        // patient has one primary key, and the doc's key maps to column _PK.
        XdsPatientDtoHandle.initDtoKeyHolder();
        assertEquals(1, DtoKeyHolder.getInstance().getPrimary("XdsPatientDto").size());
        DTOFieldDef key = DtoKeyHolder.getInstance().getPrimary("XdsJsfDocDisplayDto").get(0);
        assertEquals("_PK", key.getColumnName());
    }
}
