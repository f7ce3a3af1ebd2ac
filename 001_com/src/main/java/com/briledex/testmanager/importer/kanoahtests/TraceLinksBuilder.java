/*
 * Turns the issue keys listed on an imported test case into trace link entities that tie the test
 * case to issues. Keys are resolved through the issue manager, links are created with
 * ActiveObjects, and save hands them to TraceLinksDAO. The builder is made through create and used
 * as build then save. When the import configuration turns issue links off, build produces an empty
 * list.
 */
package com.briledex.testmanager.importer.kanoahtests;

import com.zaldaria.atm.fileimporter.elements.ErrorMessage;
import com.zaldaria.atm.fileimporter.elements.ImportConfig;
import com.zaldaria.atm.fileimporter.elements.ImportResults;
import com.zaldaria.atm.fileimporter.elements.IssueElement;
import com.zaldaria.atm.fileimporter.elements.TestCaseElement;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.briledex.testmanager.dao.TraceLinksDAO;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import net.java.ao.DBParam;

public class TraceLinksBuilder {

    private final HashMap<String, MutableIssue> issueCache = new HashMap<>();

    private ActiveObjects activeObjects;
    private IssueManager issueManager;
    private ImportConfig importConfig;

    private List<TraceLinkEntity> traceLinkEntities;

    private TraceLinksDAO traceLinksDAO;

    private TraceLinksBuilder() {}

    public static TraceLinksBuilder create(ActiveObjects activeObjects, IssueManager issueManager, ImportConfig importConfig) {
        TraceLinksBuilder traceLinksBuilder = new TraceLinksBuilder();
        traceLinksBuilder.traceLinksDAO = new TraceLinksDAO(activeObjects);
        traceLinksBuilder.activeObjects = activeObjects;
        traceLinksBuilder.issueManager = issueManager;
        traceLinksBuilder.importConfig = importConfig;
        return traceLinksBuilder;
    }

    public TraceLinksBuilder build(TestCaseElement testCaseElement, ImportResults importResults, TestCaseEntity testCaseEntity) {
        // Reset on every build, so save writes only the links from the latest build. It is an
        // empty list rather than null when links are turned off.
        traceLinkEntities = new ArrayList<>();

        if (!importConfig.importIssueLinks) {
            return this;
        }

        // The LinkedHashSet drops repeated keys and keeps the first-seen order. Example: keys A-1,
        // A-2, A-1 produce two links, one for A-1 and one for A-2.
        LinkedHashSet<String> issueKeys = new LinkedHashSet<>();
        for (IssueElement issueElement : testCaseElement.getIssues()) {
            issueKeys.add(issueElement.getKey());
        }

        List<Long> issueIds = new ArrayList<>();
        for (String issueKey : issueKeys) {
            MutableIssue issueByCurrentKey;
            if (issueCache.containsKey(issueKey)) {
                issueByCurrentKey = issueCache.get(issueKey);
            } else {
                issueByCurrentKey = issueManager.getIssueByCurrentKey(issueKey);
            }
            // A key that does not resolve is recorded as a "coverage" parsing error and skipped.
            // The remaining keys are still linked, so one bad key does not stop the import.
            if (issueByCurrentKey == null) {
                importResults.addParsingError("coverage", issueKey, ErrorMessage.INVALID_ISSUE_KEY);
            } else {
                issueIds.add(issueByCurrentKey.getId());
            }
        }

        for (Long issueId : issueIds) {
            // The issue id is stored as text in the ISSUE_ID column when the entity is created.
            TraceLinkEntity traceLinkEntity = activeObjects.create(TraceLinkEntity.class, new DBParam("ISSUE_ID", issueId.toString()));
            traceLinkEntity.setTestCase(testCaseEntity);
            traceLinkEntities.add(traceLinkEntity);
        }

        return this;
    }

    /**
     * Throws if build was never called, because traceLinkEntities is still null.
     */
    public void save() {
        traceLinksDAO.save(traceLinkEntities);
    }

}
