/*
 * Base class for the report filters over test results. A subclass's query loads the results from
 * Active Objects and keeps them, and getTestResults hands that list to the helpers here. From that
 * one list the helpers derive sets of distinct values: user keys, component, folder, priority,
 * environment and test run IDs, covered issues and labels. They also build views that keep only
 * the results matching one such value or a status. Most helpers read getTestResults, so query must
 * run before them. Every filtered view is a lazy Collections2 view, re-evaluated each time it is
 * iterated.
 */
package com.briledex.testmanager.service.report.filter;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.model.activeobjects.LabelEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.service.report.FilterParameter;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base class for the test result report filters.
 */
public abstract class TestResultFilter {

    /**
     * Implementations build and run the query for their kind of filter and store the list, so that
     * getTestResults returns it afterwards.
     */
    public abstract List<TestResultEntity> query(ActiveObjects activeObjects, FilterParameter filterParameter);

    /**
     * Returns the list stored by the most recent query call; the helpers below rely on it being
     * set.
     */
    abstract List<TestResultEntity> getTestResults();

    /**
     * Results with no user key are skipped, so the set holds only assigned users, each once;
     * filterByUserKey(null) selects the skipped ones.
     */
    public HashSet<String> getUserKeys() {
        List<TestResultEntity> testResults = getTestResults();
        HashSet<String> set = new HashSet<>();
        for (TestResultEntity testResult : testResults) {
            if (testResult.getUserKey() == null) continue;
            set.add(testResult.getUserKey());
        }
        return set;
    }

    /**
     * Every result must have a test case, because it is dereferenced without a check; results
     * whose test case has no component are left out.
     */
    public HashSet<String> getComponentIds() {
        List<TestResultEntity> testResults = getTestResults();
        HashSet<String> set = new HashSet<>();
        for (TestResultEntity testResult : testResults) {
            if (testResult.getTestCase().getComponentId() == null) continue;
            set.add(testResult.getTestCase().getComponentId());
        }
        return set;
    }

    /**
     * Collects folder IDs, leaving out test cases without a folder; filterByFolder(null) selects
     * exactly those.
     */
    public HashSet<Integer> getFolderIds() {
        List<TestResultEntity> testResults = getTestResults();
        HashSet<Integer> set = new HashSet<>();
        for (TestResultEntity testResult : testResults) {
            if (testResult.getTestCase().getFolder() == null) continue;
            set.add(testResult.getTestCase().getFolder().getID());
        }
        return set;
    }

    /**
     * Reads the test case's trace links, not the result's own; test cases without links add
     * nothing, and filterByCoveredIssue(null) selects those results.
     */
    public HashSet<String> getCoveredIssueIds() {
        List<TestResultEntity> testResults = getTestResults();
        HashSet<String> set = new HashSet<>();
        for (TestResultEntity testResult : testResults) {
            for (TraceLinkEntity traceLinkEntity : testResult.getTestCase().getTraceLinks()) {
                set.add(traceLinkEntity.getIssueId());
            }
        }
        return set;
    }

    /**
     * Test cases without a priority are skipped; their results are reached through
     * filterByPriorityId(null).
     */
    public HashSet<Integer> getPriorityIds() {
        List<TestResultEntity> testResults = getTestResults();
        HashSet<Integer> set = new HashSet<>();
        for (TestResultEntity testResult : testResults) {
            if (testResult.getTestCase().getPriority() == null) continue;
            set.add(testResult.getTestCase().getPriority().getID());
        }
        return set;
    }

    /**
     * The environment is read from the result itself rather than from its test case; a result with
     * no environment adds nothing.
     */
    public HashSet<Integer> getEnvironmentIds() {
        List<TestResultEntity> testResults = getTestResults();
        HashSet<Integer> set = new HashSet<>();
        for (TestResultEntity testResult : testResults) {
            if (testResult.getEnvironment() == null) continue;
            set.add(testResult.getEnvironment().getID());
        }
        return set;
    }

    /**
     * Labels are collected by name, so distinct label entities that share a name appear once.
     */
    public HashSet<String> getLabels() {
        List<TestResultEntity> testResults = getTestResults();
        HashSet<String> set = new HashSet<>();
        for (TestResultEntity testResult : testResults) {
            for (LabelEntity labelEntity : testResult.getTestCase().getLabels()) {
                set.add(labelEntity.getName());
            }
        }
        return set;
    }

    /**
     * Declared with a wildcard type, but the set holds Integer test run IDs; results with no test
     * run are skipped.
     */
    public HashSet<?> getTestRunIds() {
        List<TestResultEntity> testResults = getTestResults();
        HashSet<Integer> set = new HashSet<>();
        for (TestResultEntity testResult : testResults) {
            if (testResult.getTestRun() == null) continue;
            set.add(testResult.getTestRun().getID());
        }
        return set;
    }

    /**
     * Both the filter and the transform are lazy views over allStatuses, so a later change to that
     * list shows up when the returned IDs are iterated.
     */
    public Collection<Integer> getRemainingStatusIds(List<OptionValueEntity> allStatuses) {
        // Keeps the statuses with an i18n key that are default or named 'In Progress'.
        Collection<OptionValueEntity> remainingStatuses = Collections2.filter(allStatuses, new Predicate<OptionValueEntity>() {
            @Override
            public boolean apply(OptionValueEntity input) {
                // The name match is exact and case-sensitive, and a status without an i18n key is
                // dropped even if it is marked default.
                return input.getI18nKey() != null && (input.getIsDefault() || input.getName().equals("In Progress"));
            }
        });
        return Collections2.transform(remainingStatuses, new Function<OptionValueEntity, Integer>() {
            @Override
            public Integer apply(OptionValueEntity input) {
                return input.getID();
            }
        });
    }

    /**
     * Keeps the stored results whose status ID equals id. Every result must have a status, because
     * it is dereferenced unchecked.
     */
    public Collection<TestResultEntity> filterByStatus(final int id) {
        List<TestResultEntity> testResults = getTestResults();
        return Collections2.filter(testResults, new Predicate<TestResultEntity>() {
            @Override
            public boolean apply(TestResultEntity input) {
                return input.getTestResultStatus().getID() == id;
            }
        });
    }

    /**
     * Overload that narrows a collection the caller supplies, for example the output of
     * filterByUserKey, instead of the stored list.
     */
    public Collection<TestResultEntity> filterByStatus(Collection<TestResultEntity> testResults, final int id) {
        return Collections2.filter(testResults, new Predicate<TestResultEntity>() {
            @Override
            public boolean apply(TestResultEntity input) {
                return input.getTestResultStatus().getID() == id;
            }
        });
    }

    /**
     * A null key selects the results with no user key, so the groups from getUserKeys plus the
     * null group together cover every stored result.
     */
    public Collection<TestResultEntity> filterByUserKey(final String userKey) {
        List<TestResultEntity> testResults = getTestResults();
        return Collections2.filter(testResults, new Predicate<TestResultEntity>() {
            @Override
            public boolean apply(TestResultEntity input) {
                return userKey == null ? input.getUserKey() == null : userKey.equals(input.getUserKey());
            }
        });
    }

    /**
     * The int status ID is boxed before contains, so matching uses Integer equality against the
     * given IDs.
     */
    public Collection<TestResultEntity> filterByStatuses(final Collection<Integer> remainingStatusIds) {
        List<TestResultEntity> testResults = getTestResults();
        return Collections2.filter(testResults, new Predicate<TestResultEntity>() {
            @Override
            public boolean apply(TestResultEntity input) {
                return remainingStatusIds.contains(input.getTestResultStatus().getID());
            }
        });
    }

    /**
     * Same status check as above, applied to a collection the caller supplies so that it can be
     * chained after another filter.
     */
    public Collection<TestResultEntity> filterByStatuses(Collection<TestResultEntity> testResults, final Collection<Integer> remainingStatusIds) {
        return Collections2.filter(testResults, new Predicate<TestResultEntity>() {
            @Override
            public boolean apply(TestResultEntity input) {
                return remainingStatusIds.contains(input.getTestResultStatus().getID());
            }
        });
    }

    /**
     * Applies the user key rule of filterByUserKey and the status check together in a single
     * predicate.
     */
    public Collection<TestResultEntity> filterByStatusesAndUserKey(final Collection<Integer> remainingStatusIds, final String userKey) {
        List<TestResultEntity> testResults = getTestResults();
        return Collections2.filter(testResults, new Predicate<TestResultEntity>() {
            @Override
            public boolean apply(TestResultEntity input) {
                return (userKey == null ? input.getUserKey() == null : userKey.equals(input.getUserKey()))
                        && remainingStatusIds.contains(input.getTestResultStatus().getID());
            }
        });
    }

    public Collection<TestResultEntity> filterByComponent(final String componentId) {
        List<TestResultEntity> testResults = getTestResults();
        return Collections2.filter(testResults, new Predicate<TestResultEntity>() {
            @Override
            public boolean apply(TestResultEntity input) {
                // A null component ID selects results whose test case has no component; otherwise
                // the IDs are compared with equals.
                return componentId == null ? input.getTestCase().getComponentId() == null : componentId.equals(input.getTestCase().getComponentId());
            }
        });
    }

    public Collection<TestResultEntity> filterByFolder(final Integer folderId) {
        List<TestResultEntity> testResults = getTestResults();
        return Collections2.filter(testResults, new Predicate<TestResultEntity>() {
            @Override
            public boolean apply(TestResultEntity input) {
                FolderEntity folder = input.getTestCase().getFolder();
                // A result without a folder matches only a null folderId. Otherwise folder.getID()
                // is boxed and compared with equals, so two equal IDs match even when the Integer
                // objects differ.
                if (folder == null) return folderId == null;
                return folderId != null && folderId.equals(folder.getID());
            }
        });
    }

    public Collection<TestResultEntity> filterByCoveredIssue(final String issueId) {
        List<TestResultEntity> testResults = getTestResults();
        return Collections2.filter(testResults, new Predicate<TestResultEntity>() {
            @Override
            public boolean apply(TestResultEntity input) {
                TraceLinkEntity[] traceLinks = input.getTestCase().getTraceLinks();
                // A test case with no links matches only a null issueId, and a null issueId never
                // matches a linked test case. For links to A and B, "B" matches and null does not.
                if (traceLinks.length == 0) return issueId == null;
                if (issueId == null) return false;
                for (TraceLinkEntity traceLinkEntity : traceLinks) {
                    if (issueId.equals(traceLinkEntity.getIssueId())) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public Collection<TestResultEntity> filterByPriorityId(final Integer priorityId) {
        List<TestResultEntity> testResults = getTestResults();
        return Collections2.filter(testResults, new Predicate<TestResultEntity>() {
            @Override
            public boolean apply(TestResultEntity input) {
                OptionValueEntity priority = input.getTestCase().getPriority();
                // Same null rule as the folder filter: a missing priority matches only a null
                // priorityId.
                if (priority == null) return priorityId == null;
                return priorityId != null && priorityId.equals(priority.getID());
            }
        });
    }

    public Collection<TestResultEntity> filterByEnvironmentId(final Integer environmentId) {
        List<TestResultEntity> testResults = getTestResults();
        return Collections2.filter(testResults, new Predicate<TestResultEntity>() {
            @Override
            public boolean apply(TestResultEntity input) {
                OptionValueEntity environment = input.getEnvironment();
                // Reads the environment from the result, matching getEnvironmentIds, and applies
                // the same null rule.
                if (environment == null) return environmentId == null;
                return environmentId != null && environmentId.equals(environment.getID());
            }
        });
    }

    public Collection<TestResultEntity> filterByLabel(final String label) {
        List<TestResultEntity> testResults = getTestResults();
        return Collections2.filter(testResults, new Predicate<TestResultEntity>() {
            @Override
            public boolean apply(TestResultEntity input) {
                LabelEntity[] labelEntities = input.getTestCase().getLabels();
                // Uses the same rules as filterByCoveredIssue, comparing label names: an
                // unlabelled test case matches only null.
                if (labelEntities.length == 0) return label == null;
                if (label == null) return false;
                for (LabelEntity labelEntity : labelEntities) {
                    if (label.equals(labelEntity.getName())) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public Collection<TestResultEntity> filterByTestRun(final Integer testRunId) {
        List<TestResultEntity> testResults = getTestResults();
        return Collections2.filter(testResults, new Predicate<TestResultEntity>() {
            @Override
            public boolean apply(TestResultEntity input) {
                TestRunEntity testRun = input.getTestRun();
                // A result with no test run matches only a null testRunId.
                if (testRun == null) return testRunId == null;
                return testRunId != null && testRunId.equals(testRun.getID());
            }
        });
    }

    /**
     * Counts distinct issues, so an issue linked from several results or steps is counted once.
     */
    public int getIssueCount(Collection<TestResultEntity> testResults) {
        return getIssueIds(testResults).size();
    }

    /**
     * Gathers issue IDs from each result's own trace links and from the links on its script
     * results, not from the test case. A result linking I1 whose steps link I1 and I2 gives {I1,
     * I2}, a count of 2.
     */
    public Set<String> getIssueIds(Collection<TestResultEntity> testResults) {
        HashSet<String> issueIds = new HashSet<>();
        for (TestResultEntity testResult : testResults) {
            for (TraceLinkEntity issueLinkEntity : testResult.getTraceLinks()) {
                issueIds.add(issueLinkEntity.getIssueId());
            }
            for (TestScriptResultEntity testScriptResultEntity : testResult.getTestScriptResults()) {
                for (TraceLinkEntity issueLinkEntity : testScriptResultEntity.getTraceLinks()) {
                    issueIds.add(issueLinkEntity.getIssueId());
                }
            }
        }
        return issueIds;
    }

}
