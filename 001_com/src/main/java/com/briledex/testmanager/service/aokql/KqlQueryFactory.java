/*
 * Builds parsed-query objects over SteroidedQuery from a raw query string, for either test cases
 * or test plans. Test-case queries get one field query builder per KqlField constant and one
 * statement transformer per ActiveObjectsKqlStatementTransformer constant. Each of these is a
 * lambda that closes over the injected ActiveObjects and Jira services. Test-plan queries get
 * neither list, only a custom field finder. Each query gets its own new finder for its category,
 * so the project filter state it holds is never shared between queries.
 */
package com.briledex.testmanager.service.aokql;

import com.zaldaria.atm.kqlfilter.KqlCustomFieldFinder;
import com.zaldaria.atm.kqlfilter.KqlFieldQueryBuilder;
import com.zaldaria.atm.kqlfilter.KqlQuery;
import com.zaldaria.atm.kqlfilter.KqlStatementTransformer;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.bc.project.component.ProjectComponentManager;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.service.report.SteroidedQuery;
import com.briledex.testmanager.service.tqlkqltranslator.KQLType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.java.ao.Entity;
import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class KqlQueryFactory {

    private final ActiveObjects activeObjects;
    private final ProjectComponentManager projectComponentManager;
    private final ProjectManager projectManager;
    private final IssueManager issueManager;

    @Autowired
    public KqlQueryFactory(
        ActiveObjects activeObjects,
        ProjectComponentManager projectComponentManager,
        ProjectManager projectManager,
        IssueManager issueManager
    ) {
        this.activeObjects = activeObjects;
        this.projectComponentManager = projectComponentManager;
        this.projectManager = projectManager;
        this.issueManager = issueManager;
    }

    /**
     * TEST_PLAN takes the plan path; TEST_CASE and any other type take the test-case path.
     */
    public KqlQuery<SteroidedQuery> create(String rawQuery, KQLType type) {
        switch (type) {
            case TEST_CASE:
                return createForTestCase(rawQuery);
            case TEST_PLAN:
                return createForTestPlan(rawQuery);
            default:
                return createForTestCase(rawQuery);
        }
    }

    /**
     * Callers that pass no type get the full test-case builder and transformer set.
     */
    public KqlQuery<SteroidedQuery> create(String rawQuery) {
        return create(rawQuery, KQLType.TEST_CASE);
    }

    private KqlQuery<SteroidedQuery> createForTestCase(String rawQuery) {
        List<KqlStatementTransformer> kqlStatementTransformers = createFieldTransformers();
        List<KqlFieldQueryBuilder<SteroidedQuery>> kqlFieldQueryBuilders = createFieldQueryBuilders();
        return new KqlQuery<>(
            rawQuery,
            kqlFieldQueryBuilders,
            createCustomFieldFinder(CustomFieldEntity.CustomFieldCategory.TEST_CASE),
            kqlStatementTransformers
        );
    }

    /**
     * Passes empty builder and transformer lists, so the only lookup this factory supplies for
     * plan queries is the TEST_PLAN custom field finder.
     */
    private KqlQuery<SteroidedQuery> createForTestPlan(String rawQuery) {
        return new KqlQuery<>(
            rawQuery,
            Collections.emptyList(),
            createCustomFieldFinder(CustomFieldEntity.CustomFieldCategory.TEST_PLAN),
            Collections.emptyList()
        );
    }

    /**
     * Each KqlField constant becomes a builder registered under its constant name. The lambda
     * calls that constant's buildQuery with the shared ActiveObjects when the query invokes it,
     * not at creation time.
     */
    private List<KqlFieldQueryBuilder<SteroidedQuery>> createFieldQueryBuilders() {
        return Arrays.stream(KqlField.values())
            .map(activeObjectsKqlFieldBuilder -> new KqlFieldQueryBuilder<SteroidedQuery>(
                    activeObjectsKqlFieldBuilder.name(),
                    (steroidedQuery, kqlStatement) -> activeObjectsKqlFieldBuilder.buildQuery(steroidedQuery, kqlStatement, activeObjects))
            ).collect(Collectors.toList());
    }

    /**
     * Same pattern as the builders: one transformer per enum constant, named by the constant. Each
     * one forwards to the constant's transform together with the four injected services.
     */
    private List<KqlStatementTransformer> createFieldTransformers() {
        return Arrays.stream(ActiveObjectsKqlStatementTransformer.values())
            .map(activeObjectsKqlStatementTransformer -> new KqlStatementTransformer(
                activeObjectsKqlStatementTransformer.name(),
                kqlStatement -> activeObjectsKqlStatementTransformer.transform(kqlStatement, activeObjects, projectComponentManager, projectManager, issueManager)
            )).collect(Collectors.toList());
    }

    /**
     * Returns a new anonymous finder on each call. projectId stays null until setProjectKeyFilter
     * is called, and findCustomFieldIds uses whatever value is set when it runs.
     */
    private KqlCustomFieldFinder createCustomFieldFinder(final CustomFieldEntity.CustomFieldCategory customFieldCategory) {
        return new KqlCustomFieldFinder() {
            // Null means no project restriction; -1 marks a key that matched no project.
            Integer projectId;

            @Override
            public void setProjectKeyFilter(String projectKey) {
                Project project = projectManager.getProjectByCurrentKey(projectKey);
                // An unknown key stores -1 rather than leaving null, so later lookups still add
                // PROJECT_ID = -1 instead of searching across projects. Example: a key that
                // resolves to project 10200 stores 10200.
                this.projectId = project == null ? -1 : project.getId().intValue();
            }

            @Override
            public List<Integer> findCustomFieldIds(String customFieldName) {
                Query query;
                // With no filter set, only name and category select rows, so the same field name
                // defined in several projects can yield several IDs.
                if (this.projectId == null) {
                    query = Query.select().where("NAME = ? AND CATEGORY = ? ", customFieldName, customFieldCategory);
                } else {
                    query = Query.select()
                            .where("NAME = ? AND CATEGORY = ? AND PROJECT_ID = ?", customFieldName, customFieldCategory, this.projectId);
                }
                // Only the entity IDs are kept; no matching rows gives an empty list.
                return Arrays
                        .stream(activeObjects.find(CustomFieldEntity.class, query))
                        .map(Entity::getID)
                        .collect(Collectors.toList());
            }
        };
    }
}
