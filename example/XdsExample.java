/*
 * Drives the server and client DTO layers end to end against one short-lived H2 database. Inside
 * the connection's try block, each DTO kind's creator comes from the XDS factory. The code fills
 * the creator's DTO, writes it through the creator's handle and prints the stored row by its key.
 * It then changes a field, writes and prints again. Next it prints the filter built from the
 * patient, deletes both rows and prints what is left. The client DTO part needs no connection and
 * runs after it closes.
 */
import com.melvitro.cldto.base.shared.DTOFieldDef;
import com.melvitro.cldto.base.shared.DtoInfo;
import com.melvitro.cldtoxds.creator.DtoCreatorFacClXDS;
import com.melvitro.cldtoxds.shared.DtoDictXDS;
import com.melvitro.cldtoxds.shared.DtoInfoFacXDS;
import com.melvitro.cldtoxds.xdsdocjsfdisplay.XdsJsfDocDisplayClientDto;
import com.melvitro.dto.base.FastVecInt;
import com.melvitro.dto.base.creator.BaseDtoCreator;
import com.melvitro.dto.creator.DtoCreatorFacXDS;
import com.melvitro.dto.db.DBConnect;
import com.melvitro.dto.filter.Filter;
import com.melvitro.dto.filter.FilterElement;
import com.melvitro.dto.filter.FilterGroup;
import com.melvitro.dto.filter.FilterValue;
import com.melvitro.dto.xds.XdsPatientDto;
import com.melvitro.dto.xds.XdsPatientDtoHandle;
import com.melvitro.dto.xdsdocjsfdisplay.XdsJsfDocDisplayDto;
import com.melvitro.dto.xdsdocjsfdisplay.XdsJsfDocDisplayDtoHandle;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Date;

/**
 * Writes a patient and a document through their handles to an in-memory H2 database, builds a
 * filter, and shows a client DTO with its layout. Run it after the build, as the README says.
 */
public class XdsExample {
    /**
     * An H2 in-memory database lives only while a connection to it is open, so all database work
     * stays inside the try block; INIT runs the classpath script on connecting so the tables exist
     * before the first write.
     */
    static final String URL = "jdbc:h2:mem:xds;INIT=RUNSCRIPT FROM 'classpath:xds.sql'";

    public static void main(String[] args) throws Exception {
        DtoCreatorFacXDS fac = new DtoCreatorFacXDS();
        // Closing this connection at the end of the block drops the whole in-memory database,
        // tables and rows alike.
        try (DBConnect db = new DBConnect(URL, "sa", "")) {
            // The patient creator is found by its dict-index constant and the document creator
            // below by its name; each DTO and its handle come from the same creator.
            BaseDtoCreator patients = fac.getDtoCreator(DtoDictXDS.XdsPatientDto);
            XdsPatientDto patient = (XdsPatientDto) patients.getDto();
            XdsPatientDtoHandle patientHandle = (XdsPatientDtoHandle) patients.getDtoHandle();
            patient.setDomain("1.2.3.4");
            patient.setPatID("P-0001");
            patientHandle.insert(db, patient, pending(0), null);
            // The key is read from the DTO after the insert call, so show binds whatever getPk
            // returns at that point.
            show(db, "inserted", "SELECT * FROM PXDS WHERE PXDS_PK = ?", patient.getPk());
            patient.setFullID("P-0001^^^&1.2.3.4&ISO");
            // The row is printed before and after this call, so the two output lines can be
            // compared column by column.
            patientHandle.updateWithPk(db, patient, pending(0), null);
            show(db, "updated", "SELECT * FROM PXDS WHERE PXDS_PK = ?", patient.getPk());

            BaseDtoCreator documents = fac.getDtoCreator("XdsJsfDocDisplayDto");
            XdsJsfDocDisplayDto doc = (XdsJsfDocDisplayDto) documents.getDto();
            XdsJsfDocDisplayDtoHandle docHandle = (XdsJsfDocDisplayDtoHandle) documents.getDtoHandle();
            doc.setDocDate(new Date());
            doc.setDocTtitle("Discharge letter");
            doc.setDocChecked(true);
            // The same insertOrUpdate call is made twice on the same DTO, once before its row
            // exists and once after DocStatus changes, as the show labels mark.
            docHandle.insertOrUpdate(db, doc, pending(1), null);
            show(db, "inserted", "SELECT * FROM XdsJsfDocDisplayDto WHERE _PK = ?", doc.getPk());
            doc.setDocStatus("approved");
            docHandle.insertOrUpdate(db, doc, pending(1), null);
            show(db, "updated", "SELECT * FROM XdsJsfDocDisplayDto WHERE _PK = ?", doc.getPk());

            Filter filter = new Filter();
            // The loop prints each group's relation to the element's other groups and each of its
            // values as slot, operator and value.
            FilterElement fel = patient.createFilterElement(filter, null, true);
            for (FilterGroup group : fel.getGroups()) {
                System.out.print("filter on PXDS, " + (group.isORRelation() ? "OR" : "AND") + " group:");
                for (FilterValue fv : group.getValues()) {
                    System.out.print(" [" + fv.getIndex() + " " + fv.getOperator() + " " + fv.getValue() + "]");
                }
                System.out.println();
            }

            patientHandle.deleteWithPk(db, patient, pending(0), null);
            docHandle.deleteWithPk(db, doc, pending(1), null);
            // One query returns both counts in a single row; the two keys bind to its placeholders
            // in order, patient first.
            show(db, "after delete", "SELECT (SELECT COUNT(*) FROM PXDS WHERE PXDS_PK = ?) AS PATIENTS,"
                    + " (SELECT COUNT(*) FROM XdsJsfDocDisplayDto WHERE _PK = ?) AS DOCUMENTS", patient.getPk(), doc.getPk());
            // The document object stays in memory after its row is deleted, so it can still be
            // printed.
            System.out.print(doc);
        }

        // The client DTO needs no connection, so it is made after the database is gone.
        XdsJsfDocDisplayClientDto client = (XdsJsfDocDisplayClientDto)
                new DtoCreatorFacClXDS().getDtoCreatorCl(DtoDictXDS.XdsJsfDocDisplayDto).getNewDto();
        client.setDtoValue(XdsJsfDocDisplayClientDto.DocTtitle, "Discharge letter");
        client.setDtoValue(XdsJsfDocDisplayClientDto.DocChecked, "1");
        DtoInfo info = DtoInfoFacXDS.getInstance().getDtoInfo(DtoDictXDS.XdsJsfDocDisplayDto);
        System.out.println("client " + info.getDtoName() + ":");
        // Each definition's getIndex is its slot in the client DTO's values, so the printed value
        // is the one stored for that field.
        for (DTOFieldDef def : info.getFieldDefs()) {
            System.out.println("  " + def.getFieldName() + " (" + def.getJavaType() + ", column "
                    + def.getColumnName() + ") = " + client.getValues()[def.getIndex()]);
        }
    }

    static FastVecInt pending(int dtoDictIndex) {
        FastVecInt vec = new FastVecInt();
        vec.add(dtoDictIndex);
        return vec;
    }

    /**
     * Binds each key as a string to the placeholders in order and prints one line per result row,
     * labelled with what; a query that finds no row prints nothing.
     */
    static void show(DBConnect db, String what, String sql, String... keys) throws Exception {
        try (PreparedStatement ps = db.getConnection().prepareStatement(sql)) {
            for (int i = 0; i < keys.length; i++) {
                // JDBC parameter and column positions start at 1, hence i + 1 here and the loop
                // from 1 below.
                ps.setString(i + 1, keys[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                ResultSetMetaData md = rs.getMetaData();
                while (rs.next()) {
                    System.out.print(what + ":");
                    for (int i = 1; i <= md.getColumnCount(); i++) {
                        System.out.print(" " + md.getColumnName(i) + "=" + rs.getString(i));
                    }
                    System.out.println();
                }
            }
        }
    }
}
