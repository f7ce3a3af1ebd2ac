/*
 * Builds a QueryDSL projection that turns one selected row into a CompleteTestCaseProjectionDTO.
 * The static mapping lists every column the query selects: the TEST_CASE fields plus the text
 * columns of both the plain-text and the BDD script tables. Its map method copies each tuple value
 * into a new DTO. The script text is not copied blindly: map reads the script type and passes it
 * to getTestScript, which picks which of the two text columns becomes the DTO's script, so both
 * are selected for every row but only one is kept.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.CompleteTestCaseProjectionDTO;
import com.briledex.testmanager.tqlimpl.QTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.BDDSCRIPT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import java.util.Date;

public final class CompleteTestCaseProjectionDTOMapping {
    private CompleteTestCaseProjectionDTOMapping() {
    }

    /**
     * The expressions given here make up the SELECT list, so any column read in map must also be
     * listed here to be fetched.
     */
    public static MappingProjection<CompleteTestCaseProjectionDTO> mapping =
            new MappingProjection<CompleteTestCaseProjectionDTO>(
                    CompleteTestCaseProjectionDTO.class,
                    TEST_CASE.id(),
                    TEST_CASE.projectId(),
                    TEST_CASE.key(),
                    TEST_CASE.name(),
                    TEST_CASE.archived(),
                    TEST_CASE.precondition(),
                    TEST_CASE.objective(),
                    TEST_CASE.statusId(),
                    TEST_CASE.priorityId(),
                    TEST_CASE.componentId(),
                    TEST_CASE.owner(),
                    TEST_CASE.estimated(),
                    TEST_CASE.average(),
                    TEST_CASE.folderId(),
                    TEST_CASE.testScriptId(),
                    TEST_CASE.createdOn(),
                    TEST_CASE.createdBy(),
                    TEST_CASE.latestVersion(),
                    TEST_CASE.majorVersion(),
                    TEST_CASE.paramType(),
                    TEST_CASE.testScriptType(),
                    QTables.PLAIN_TEXT_SCRIPT.text(),
                    BDDSCRIPT.text(),
                    TEST_CASE.lastTestResultStatusId()
            ) {
                @Override
                protected CompleteTestCaseProjectionDTO map(Tuple tuple) {
                    CompleteTestCaseProjectionDTO dto = new CompleteTestCaseProjectionDTO();

                    dto.setId((Integer) tuple.get(TEST_CASE.id()));
                    // The project id is read as any Number and narrowed with intValue, so an
                    // Integer or a Long column both give an int; the value must not be null, since
                    // intValue is called on it directly.
                    dto.setProjectId(((Number) tuple.get(TEST_CASE.projectId())).intValue());
                    dto.setKey(tuple.get(TEST_CASE.key()));
                    dto.setName(tuple.get(TEST_CASE.name()));
                    dto.setArchived(tuple.get(TEST_CASE.archived()));
                    dto.setPrecondition(tuple.get(TEST_CASE.precondition()));
                    dto.setObjective(tuple.get(TEST_CASE.objective()));
                    dto.setStatusId((Integer) tuple.get(TEST_CASE.statusId()));
                    dto.setPriorityId((Integer) tuple.get(TEST_CASE.priorityId()));
                    dto.setComponentId(tuple.get(TEST_CASE.componentId()));
                    dto.setOwner(tuple.get(TEST_CASE.owner()));
                    dto.setEstimatedTime((Integer) tuple.get(TEST_CASE.estimated()));
                    dto.setAverageTime((Integer) tuple.get(TEST_CASE.average()));
                    dto.setFolderId((Integer) tuple.get(TEST_CASE.folderId()));
                    dto.setTestScriptId((Integer) tuple.get(TEST_CASE.testScriptId()));
                    dto.setCreatedOn((Date) tuple.get(TEST_CASE.createdOn()));
                    dto.setCreatedBy(tuple.get(TEST_CASE.createdBy()));
                    dto.setLatestVersion(tuple.get(TEST_CASE.latestVersion()));
                    dto.setMajorVersion((Integer) tuple.get(TEST_CASE.majorVersion()));
                    dto.setParameterType(tuple.get(TEST_CASE.paramType()));
                    // The type is read once and used twice: stored as is on the DTO, and passed on
                    // to choose the script text.
                    String testScriptType = tuple.get(TEST_CASE.testScriptType());
                    dto.setTestScriptType(testScriptType);
                    dto.setTestCaseScript(getTestScript(tuple, testScriptType));



                    dto.setLastTestResultStatusId((Integer) tuple.get(TEST_CASE.lastTestResultStatusId()));

                    return dto;
                }
            };


    /**
     * Returns the text column that matches the script type. The null check must come first,
     * because a switch on a null String throws NullPointerException. Example: the type
     * "AO_4D28DD_BDDSCRIPT" returns the BDDSCRIPT text even if the plain-text column also holds a
     * value, and any unmatched type gives null.
     */
    private static String getTestScript(Tuple tuple, String testScriptType) {
        if (testScriptType == null) {
            return null;
        }

        switch (testScriptType) {
            case "AO_4D28DD_PLAIN_TEXT_SCRIPT":
                return tuple.get(QTables.PLAIN_TEXT_SCRIPT.text());
            case "AO_4D28DD_BDDSCRIPT":
                return tuple.get(BDDSCRIPT.text());
            default:
                return null;
        }
    }

}
