/*
 * Pairs an ImportResults with a total and a processed count of test cases for XML output; the
 * fields are final and have no getters.
 */
package com.zaldaria.atm.fileimporter.elements;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ImportStatus {

    @XmlElement
    private final ImportResults importResults;

    @XmlElement
    private final Integer totalTestCases;

    @XmlElement
    private final Integer processedTestCases;

    /**
     * The counts are stored as given, with no check against each other or against the counts
     * inside importResults.
     */
    public ImportStatus(ImportResults importResults, Integer totalTestCases, Integer processedTestCases) {
        this.importResults = importResults;
        this.totalTestCases = totalTestCases;
        this.processedTestCases = processedTestCases;
    }
}
