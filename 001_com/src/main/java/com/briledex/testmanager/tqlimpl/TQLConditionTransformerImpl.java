/*
 * Resolves the readable values in parsed TQL conditions into the database ids a query needs:
 * project keys, Confluence page titles, folder names and folder trees, issue and epic keys, and
 * component names. It does this by calling the DAOs, the Jira component manager and the Confluence
 * app link. Each overridden hook delegates to a matching ...Fn helper and wraps the result in
 * Guava's already-completed future, so every lookup runs synchronously on the calling thread. The
 * condition helpers replace the condition's value in place and return the same object. The class
 * also creates the order-by builder, which shares its database accessor.
 */
package com.briledex.testmanager.tqlimpl;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.parser.TQLConditionTransformer;
import com.zaldaria.tm4j.tql.parser.condition.IntegerValue;
import com.zaldaria.tm4j.tql.parser.condition.StringValue;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLField;
import com.zaldaria.tm4j.tql.parser.orderBy.TQLOrderBy;
import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.bc.project.component.ProjectComponentManager;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.version.VersionManager;
import com.google.common.util.concurrent.Futures;
import com.briledex.testmanager.dao.FolderDAO;
import com.briledex.testmanager.dao.IssueDAO;
import com.briledex.testmanager.dao.ProjectDAO;
import com.briledex.testmanager.service.ConfluenceAppLink;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TQLConditionTransformerImpl extends TQLConditionTransformer {

    protected IssueDAO issueDAO;
    protected ProjectComponentManager projectComponentManager;
    protected FolderDAO folderDAO;
    protected VersionManager versionManager;
    protected ConfluenceAppLink confluenceAppLink;
    protected ProjectDAO projectDAO;
    protected TQLDatabaseAccessor databaseAccessor;

    /**
     * Spring supplies every collaborator; the constructor only stores them, and subclasses reach
     * them through the protected fields.
     */
    @Autowired
    public TQLConditionTransformerImpl(IssueDAO issueDAO, ProjectComponentManager projectComponentManager, FolderDAO folderDAO, VersionManager versionManager, ConfluenceAppLink confluenceAppLink, ProjectDAO projectDAO, TQLDatabaseAccessor databaseAccessor) {
        this.issueDAO = issueDAO;
        this.projectComponentManager = projectComponentManager;
        this.folderDAO = folderDAO;
        this.versionManager = versionManager;
        this.confluenceAppLink = confluenceAppLink;
        this.projectDAO = projectDAO;
        this.databaseAccessor = databaseAccessor;
    }

    @Override
    public Future<List<Long>> transformProjectKeysIntoIds(List<String> keys) {
        return Futures.immediateFuture(transformProjectKeysInIdsFn(keys));
    }

    /**
     * Jira project ids are already the ids the query works with, so they pass through unchanged.
     */
    @Override
    protected Future<List<Long>> transformJiraProjectIdsIntoIds(List<Long> jiraProjectIds) {
        return Futures.immediateFuture(jiraProjectIds);
    }

    @Override
    protected Future<TQLCondition> transformConfluencePageTitlesIntoIds(TQLCondition condition) {
        return Futures.immediateFuture(transformConfluencePageTitlesIntoIdsFn(condition));
    }

    @Override
    protected Future<TQLCondition> transformFolderNamesIntoIds(TQLCondition condition) {
        return Futures.immediateFuture(transformFolderNamesIntoIdsFn(condition));
    }

    @Override
    protected Future<TQLCondition> transformFolderTreeIdIntoFolderIds(TQLCondition condition) {
        return Futures.immediateFuture(transformFolderTreeIdIntoFolderIdsFn(condition));
    }

    @Override
    protected Future<TQLCondition> transformIssueKeysInIds(TQLCondition condition) {
        return Futures.immediateFuture(transformIssueKeysInIdsFn(condition));
    }

    @Override
    protected Future<TQLCondition> transformEpicKeysInIds(TQLCondition condition) {
        return Futures.immediateFuture(transformEpicKeysInIdsFn(condition));
    }

    @Override
    protected Future<TQLCondition> transformComponentNamesIntoIds(TQLCondition condition) {
        return Futures.immediateFuture(transformComponentNamesIntoIdsFn(condition));
    }

    /**
     * Each call builds a new order-by object, and every one of them shares the injected database
     * accessor.
     */
    @Override
    public TQLOrderBy createTQLOrderBy() {
        return new TQLOrderByImpl(databaseAccessor);
    }

    private List<Long> transformProjectKeysInIdsFn(List<String> keys) {
        List<Project> projects = projectDAO.getProjectsByKeys(keys);
        // Null entries in the DAO's result are dropped, so the returned list can be shorter than
        // the key list, and its order follows the DAO's list.
        List<Long> projectIds = projects.stream()
                .filter(Objects::nonNull)
                .map(Project::getId)
                .collect(Collectors.toList());
        return projectIds;
    }

    private TQLCondition transformConfluencePageTitlesIntoIdsFn(TQLCondition condition) {
        List<String> pageTitles = condition.getValue().getList();
        // Titles are resolved in a single app-link call, and the page ids come back as strings,
        // which is why the new value is a StringValue.
        List<String> pageIds = confluenceAppLink.getPageIdsForPageTitles(pageTitles);
        if (condition.getValue().listContainsNull()) {
            pageIds.add(null); // Preserve null in list
        }
        condition.setValue(new StringValue(pageIds));
        return condition;
    }

    private TQLCondition transformFolderNamesIntoIdsFn(TQLCondition condition) {
        List<String> folderPaths = condition.getValue().getList();
        // The folder type comes from the field alias, and the wildcard search is limited to the
        // condition's project ids; no null is appended to this result.
        List<Integer> folderIds = folderDAO.getFolderWithWildcard(folderPaths, condition.getProjectIds(), getFolderType(condition.getField()));
        condition.setValue(new IntegerValue(folderIds));
        return condition;
    }

    /**
     * The checks run in order, so a test-case alias wins over a test-run alias, and any field
     * matching neither is treated as a test-set folder.
     */
    private TQLConstants.FolderType getFolderType(TQLField tqlField) {
        if (tqlField.isAliasForTestCase()) {
            return TQLConstants.FolderType.TEST_CASE;
        }

        if (tqlField.isAliasForTestRun()) {
            return TQLConstants.FolderType.TEST_RUN;
        }

        return TQLConstants.FolderType.TEST_SET;
    }

    private TQLCondition transformFolderTreeIdIntoFolderIdsFn(TQLCondition condition) {
        List<Integer> parentFolderIds = condition.getValue().getList();
        // Parent folder ids are expanded to their subfolder ids. The null append below mutates
        // this list, so when the input holds a null, the DAO's list must be modifiable.
        List<Integer> folderIds = folderDAO.getSubfolderIds(parentFolderIds);
        if (condition.getValue().listContainsNull()) {
            folderIds.add(null); // Preserve null in list
        }
        condition.setValue(new IntegerValue(folderIds));
        return condition;
    }

    private TQLCondition transformIssueKeysInIdsFn(TQLCondition condition) {
        List<String> issueKeys = condition.getValue().getList();
        List<MutableIssue> jiraIssues = issueDAO.getIssuesByKeys(issueKeys);
        // Jira issue ids are numeric, but the condition stores them as strings in a StringValue,
        // so each id is converted with toString.
        List<String> issueIds = jiraIssues.stream()
                .map(jiraIssue -> jiraIssue.getId().toString())
                .collect(Collectors.toList());
        if (condition.getValue().listContainsNull()) {
            issueIds.add(null); // Preserve null in list
        }
        condition.setValue(new StringValue(issueIds));
        return condition;
    }

    protected TQLCondition transformEpicKeysInIdsFn(TQLCondition condition) {
        List<String> epicKeys = condition.getValue().getList();
        List<Issue> issuesInEpics = issueDAO.getIssuesInEpicsBysKeys(epicKeys);
        // The ids of the issues the DAO returns for the epic keys, converted to strings, become
        // the new value.
        List<String> epicIds = issuesInEpics.stream()
                .map(issue -> issue.getId().toString())
                .collect(Collectors.toList());
        condition.setValue(new StringValue(epicIds));
        return condition;
    }

    protected TQLCondition transformComponentNamesIntoIdsFn(TQLCondition condition) {
        List<String> componentNames = condition.getValue().getList();

        List<ProjectComponent> components = new ArrayList<>();
        // Every non-null name is looked up in every project of the condition, and misses are
        // dropped. For example, project ids [10, 20] and names ["UI", null] give the lookups (10,
        // "UI") and (20, "UI"); the null name is skipped here and restored below.
        for (Long projectId : condition.getProjectIds()) {
            List<ProjectComponent> projectComponents = componentNames.stream()
                    .filter(Objects::nonNull)
                    .map(componentName -> projectComponentManager.findByComponentName(projectId, componentName))
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
            components.addAll(projectComponents);
        }

        // Each found component contributes its id as a string, so a component returned by more
        // than one lookup appears once per lookup.
        List<String> componentIds = components.stream()
                .map(component -> component.getId().toString())
                .collect(Collectors.toList());

        if (condition.getValue().listContainsNull()) {
            componentIds.add(null); // Preserve null in list
        }

        condition.setValue(new StringValue(componentIds));
        return condition;
    }
}
