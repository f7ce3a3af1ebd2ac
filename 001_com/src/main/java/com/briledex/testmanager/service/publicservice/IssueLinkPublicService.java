/*
 * Lists the unarchived test cases traced to one Jira issue. The issue key is resolved to its ID,
 * and trace links with that issue ID are joined to their test cases. Each resulting entity is then
 * mapped to a map for the requested fields.
 */
package com.briledex.testmanager.service.publicservice;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.exception.NotFoundException;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.rules.EntityMapperFactory;

import java.util.List;
import java.util.Map;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class IssueLinkPublicService {
    private final ActiveObjects activeObjects;
    private final EntityMapperFactory entityMapperFactory;
    private final CommonServices commonServices;

    @Autowired
    public IssueLinkPublicService(ActiveObjects activeObjects, EntityMapperFactory entityMapperFactory, CommonServices commonServices) {
        this.activeObjects = activeObjects;
        this.entityMapperFactory = entityMapperFactory;
        this.commonServices = commonServices;
    }

    public List<Map<String, Object>> getTestCases(String issueKey, String fields) {
        String issueId = commonServices.getIssueId(issueKey);
        // An unknown key, matched regardless of case, ends in NotFoundException rather than an
        // empty list.
        if (issueId == null) {
            throw new NotFoundException("Issue not found with key " + issueKey + ".");
        }

        // Both tables are aliased so the join and where clauses can name either one; archived test
        // cases are filtered out.
        Query query = Query.select().from(TestCaseEntity.class)
                .alias(TestCaseEntity.class, "testCase")
                .alias(TraceLinkEntity.class, "issueLink")
                .join(TraceLinkEntity.class, "issueLink.TEST_CASE_ID = testCase.ID")
                .where("issueLink.ISSUE_ID = ? AND testCase.ARCHIVED = ?", issueId, false);

        TestCaseEntity[] testCaseEntities = activeObjects.find(TestCaseEntity.class, query);
        // The mapper built from fields turns each entity into one map.
        return entityMapperFactory.createTestCaseEntityMapper(fields).mapAll(testCaseEntities);
    }
}
