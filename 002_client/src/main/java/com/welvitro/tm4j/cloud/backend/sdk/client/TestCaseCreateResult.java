/*
 * Holds three Long-to-Long maps with chainable setters, and bases equality, hashing and string
 * form on all three.
 */
package com.welvitro.tm4j.cloud.backend.sdk.client;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class TestCaseCreateResult {
    /**
     * Each map starts as the immutable empty map from Collections.emptyMap, so a fresh result has
     * no entries and a put on an unset map throws UnsupportedOperationException.
     */
    private Map<Long, Long> testCases = Collections.emptyMap();
    private Map<Long, Long> plainTestScripts = Collections.emptyMap();
    private Map<Long, Long> bddScripts = Collections.emptyMap();

    public Map<Long, Long> getTestCases() {
        return testCases;
    }

    /**
     * Setters store the given map as is and return this, so calls chain; a null argument is
     * accepted and kept.
     */
    public TestCaseCreateResult setTestCases(Map<Long, Long> testCases) {
        this.testCases = testCases;
        return this;
    }

    public Map<Long, Long> getPlainTestScripts() {
        return plainTestScripts;
    }

    public TestCaseCreateResult setPlainTestScripts(Map<Long, Long> plainTestScripts) {
        this.plainTestScripts = plainTestScripts;
        return this;
    }

    public Map<Long, Long> getBddScripts() {
        return bddScripts;
    }

    public TestCaseCreateResult setBddScripts(Map<Long, Long> bddScripts) {
        this.bddScripts = bddScripts;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a plain
        // TestCaseCreateResult, even with equal maps.
        if (o == null || getClass() != o.getClass()) return false;
        TestCaseCreateResult that = (TestCaseCreateResult) o;
        return new EqualsBuilder()
                .append(testCases, that.testCases)
                .append(plainTestScripts, that.plainTestScripts)
                .append(bddScripts, that.bddScripts)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal results hash equally.
        return Objects.hash(testCases, plainTestScripts, bddScripts);
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("testCases", testCases)
                .append("plainTestScripts", plainTestScripts)
                .append("bddScripts", bddScripts)
                .toString();
    }
}
