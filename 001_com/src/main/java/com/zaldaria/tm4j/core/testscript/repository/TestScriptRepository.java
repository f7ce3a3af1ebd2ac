/*
 * Data access for test scripts. Three delete methods hand id lists to the package-private delete
 * classes. Three queries read a test case's script type, its BDD script or its plain text script.
 * The script queries join the script table to the test case on the case's script id and also
 * require its script type column to equal that table's literal, so a case pointing at another
 * script kind returns nothing.
 */
package com.zaldaria.tm4j.core.testscript.repository;

import com.zaldaria.tm4j.common.dto.projections.BddScriptProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.PlainTextScriptProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.tqlimpl.QTables;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class TestScriptRepository {
    private final DatabaseAccessor databaseAccessor;

    @Inject
    public TestScriptRepository(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    public void deletePlainTextTestScript(List<Integer> testScriptIds) {
        DeletePlainTextTestScript.run(databaseAccessor, testScriptIds);
    }

    public void deleteBddTestScript(List<Integer> testScriptIds) {
        DeleteBddTestScript.run(databaseAccessor, testScriptIds);
    }

    public void deleteStepByStepScript(List<Integer> testScriptIds) {
        DeleteStepByStepScript.run(databaseAccessor, testScriptIds);
    }

    /**
     * Returns the stored script type string, or null when no test case has this id, since fetchOne
     * returns null on an empty result.
     */
    public String getTestScriptTypeByTestCaseId(Integer testCaseId) {
        return databaseAccessor.run(connection -> connection
                .select(TQLTables.TEST_CASE.testScriptType())
                .from(TQLTables.TEST_CASE)
                .where(TQLTables.TEST_CASE.id().eq(testCaseId))
                .fetchOne());
    }

    public BddScriptProjectionDTO getBddScriptByTestCaseId(Integer testCaseId) {
        // The aliases id and text must match BddScriptProjectionDTO property names, because
        // Projections.bean fills the bean through those names.
        QBean<BddScriptProjectionDTO> projection = Projections.bean(BddScriptProjectionDTO.class,
                TQLTables.BDDSCRIPT.id().as("id"), TQLTables.BDDSCRIPT.text().as("text"));

        // If the test case exists but its script type is not the BDD literal, the join condition
        // drops the row and the result is null.
        return databaseAccessor.run(connection -> connection
                .select(projection)
                .from(TQLTables.BDDSCRIPT)
                .innerJoin(TQLTables.TEST_CASE)
                .on(TQLTables.BDDSCRIPT.id().eq(TQLTables.TEST_CASE.testScriptId())
                        .and(TQLTables.TEST_CASE.testScriptType().eq("AO_4D28DD_BDDSCRIPT")))
                .where(TQLTables.TEST_CASE.id().eq(testCaseId))
                .fetchOne());
    }

    public PlainTextScriptProjectionDTO getPlainTextScriptByTestCaseId(Integer testCaseId) {
        // Mirrors the BDD lookup using the plain text table and its type literal; the aliases
        // again must match the DTO's property names.
        QBean<PlainTextScriptProjectionDTO> projection = Projections.bean(PlainTextScriptProjectionDTO.class,
                QTables.PLAIN_TEXT_SCRIPT.id().as("id"), QTables.PLAIN_TEXT_SCRIPT.text().as("text"));
        
        return databaseAccessor.run(connection -> connection
                .select(projection)
                .from(QTables.PLAIN_TEXT_SCRIPT)
                .innerJoin(TQLTables.TEST_CASE)
                .on(QTables.PLAIN_TEXT_SCRIPT.id().eq(TQLTables.TEST_CASE.testScriptId())
                        .and(TQLTables.TEST_CASE.testScriptType().eq("AO_4D28DD_PLAIN_TEXT_SCRIPT")))
                .where(TQLTables.TEST_CASE.id().eq(testCaseId))
                .fetchOne());
    }
}
