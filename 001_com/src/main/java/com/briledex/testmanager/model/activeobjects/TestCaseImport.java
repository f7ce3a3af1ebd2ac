/*
 * Maps the outcome of one import run: an unlimited results text, imported and total counts, and an
 * error flag, all boxed so each may be null; bare Preload fetches every column.
 */
package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.Preload;
import net.java.ao.schema.StringLength;
import net.java.ao.schema.Table;

@Table("TestCaseImport")
@Preload
public interface TestCaseImport extends Entity {

    String getImportResults();

    @StringLength(StringLength.UNLIMITED)
    void setImportResults(String testResults);

    Integer getImportedTestCases();

    void setImportedTestCases(Integer importedTestCases);

    Integer getTotalTestCases();

    void setTotalTestCases(Integer totalTestCases);

    Boolean getImportError();

    void setImportError(Boolean defaultData);
}
