/*
 * Builds EntityMapper instances for test cases, test plans, test runs and test result lists, each
 * from a fixed array of FieldMappingRule objects wired to the Jira managers and the ActiveObjects
 * handle injected by Spring. Three of the four builders chain reject with a FieldMatcher over a
 * hard-coded, comma-separated list of names, then filter with a matcher built from the caller's
 * fields string, or with null when that string is null. The test plan mapper embeds a mapper from
 * createTestRunEntityMapper, so edits to the run rules carry into the mapper handed to
 * TestRunsFieldMappingRule. Apart from the injected collaborators the factory holds no state, and
 * every call builds its rules and mapper anew.
 */
package com.briledex.testmanager.model.rules;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.bc.project.component.ProjectComponentManager;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.jira.project.version.VersionManager;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.model.mapper.rule.CommentsFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.CustomFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.FieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.FieldMatcher;
import com.briledex.testmanager.model.mapper.rule.FlatTestScriptFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.FolderFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.IssueIdFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.JiraComponentFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.JiraVersionFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.LabelsFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.OptionValueNameFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.ProjectKeyFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.SimpleIssueLinksMappingRule;
import com.briledex.testmanager.model.mapper.rule.SimpleTraceLinksMappingRule;
import com.briledex.testmanager.model.mapper.rule.TestCaseKeyFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.TestDataFieldMappingRuleForPublicApi;
import com.briledex.testmanager.model.mapper.rule.TestPlanIssueLinksMappingRule;
import com.briledex.testmanager.model.mapper.rule.TestRunItemFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.TestRunsFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.TestScriptResultsMappingRule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EntityMapperFactory {

    /**
     * Jira and ActiveObjects collaborators, kept only so they can be passed into the rule
     * constructors that need them.
     */
    private final IssueManager issueManager;
    private final ProjectComponentManager projectComponentManager;
    private final ProjectManager projectManager;
    private final ActiveObjects activeObjects;
    private final VersionManager versionManager;

    /**
     * Spring supplies all five collaborators through this constructor, so the factory can be
     * shared as a single component.
     */
    @Autowired
    public EntityMapperFactory(IssueManager issueManager, ProjectComponentManager projectComponentManager,
                               ProjectManager projectManager, ActiveObjects activeObjects,
                               VersionManager versionManager) {
        this.issueManager = issueManager;
        this.projectComponentManager = projectComponentManager;
        this.projectManager = projectManager;
        this.activeObjects = activeObjects;
        this.versionManager = versionManager;
    }

    /**
     * A null fields string adds no field filter, and a value such as "name,status" is wrapped in
     * FieldMatcher("name,status") and passed to filter.
     */
    public EntityMapper createTestCaseEntityMapper(String fields) {
        // Only these rules are built for test cases. The three OptionValueNameFieldMappingRule
        // entries take the names status, lastTestResultStatus and priority, and the custom field
        // rule is given the pair customFieldValues and customFields.
        FieldMappingRule[] fieldMappingRules = {
                new LabelsFieldMappingRule(),
                new OptionValueNameFieldMappingRule("status"),
                new OptionValueNameFieldMappingRule("lastTestResultStatus"),
                new OptionValueNameFieldMappingRule("priority"),
                new SimpleIssueLinksMappingRule(issueManager), new JiraComponentFieldMappingRule(projectComponentManager),
                new FolderFieldMappingRule(), new FlatTestScriptFieldMappingRule(),
                new ProjectKeyFieldMappingRule(projectManager), new TestDataFieldMappingRuleForPublicApi(),
                new CustomFieldMappingRule(activeObjects, "customFieldValues", "customFields")
        };
        // reject is applied before filter, and each call returns an EntityMapper, so the chain
        // yields the configured mapper in a single expression.
        return new EntityMapper(fieldMappingRules)
                .reject(new FieldMatcher("id,archived,averageTime,confluencePageLinks,testResults,attachments"))
                .filter(fields != null ? new FieldMatcher(fields) : null);
    }

    /**
     * The testPlans varargs are passed straight to TestPlanIssueLinksMappingRule, so a call with
     * no plans hands it an empty array, not null.
     */
    public EntityMapper createTestPlanEntityMapper(String fields, TestPlanEntity... testPlans) {
        // The nested test run mapper is built with a null fields string, and testRunItems is
        // rejected on it before TestRunsFieldMappingRule receives it.
        FieldMappingRule[] fieldMappingRules = {
                new OptionValueNameFieldMappingRule("status"), new LabelsFieldMappingRule(),
                new ProjectKeyFieldMappingRule(projectManager), new FolderFieldMappingRule(),
                new CustomFieldMappingRule(activeObjects, "customFieldValues", "customFields"),
                new TestRunsFieldMappingRule(activeObjects, createTestRunEntityMapper(null).reject(new FieldMatcher("testRunItems"))),
                new TestPlanIssueLinksMappingRule(testPlans, activeObjects, issueManager), new CommentsFieldMappingRule()
        };
        // The plan reject list is shorter than the test case list and names only id, archived and
        // attachments.
        return new EntityMapper(fieldMappingRules).reject(new FieldMatcher("id,archived,attachments"))
                .filter(fields != null ? new FieldMatcher(fields) : null);
    }

    /**
     * Also used internally, with null fields, by createTestPlanEntityMapper, so changes here
     * affect plan mapping as well.
     */
    public EntityMapper createTestRunEntityMapper(String fields) {
        FieldMappingRule[] fieldMappingRules = {
                new OptionValueNameFieldMappingRule("iteration"),
                new OptionValueNameFieldMappingRule("status"),
                new JiraVersionFieldMappingRule(versionManager, "projectVersionId"),
                new FolderFieldMappingRule(), new TestRunItemFieldMappingRule(activeObjects, "testRunItems", "items"),
                new ProjectKeyFieldMappingRule(projectManager), new IssueIdFieldMappingRule(issueManager, "issueId"),
                new CustomFieldMappingRule(activeObjects, "customFieldValues", "customFields")
        };
        // This reject list names the run's links to its test case, plan, results, environments,
        // users, statuses, trace links and attachments.
        return new EntityMapper(fieldMappingRules)
                .reject(new FieldMatcher("id,testCase,testPlan,testResults,environmentIds,userKeys,testResultStatuses,traceLinks,attachments"))
                .filter(fields != null ? new FieldMatcher(fields) : null);
    }

    /**
     * Unlike the other builders, this one takes no fields string and adds no filter step.
     */
    public EntityMapper createTestResultListEntityMapper() {
        // The two-argument OptionValueNameFieldMappingRule pairs testResultStatus with status,
        // while the single-argument uses pass one name. The version rule here reads jiraVersionId,
        // where the run mapper uses projectVersionId.
        FieldMappingRule[] fieldMappingRules = {
                new OptionValueNameFieldMappingRule("testResultStatus", "status"),
                new OptionValueNameFieldMappingRule("environment"), new OptionValueNameFieldMappingRule("iteration"),
                new JiraVersionFieldMappingRule(versionManager, "jiraVersionId"), new TestCaseKeyFieldMappingRule(),
                new SimpleTraceLinksMappingRule(issueManager), new TestScriptResultsMappingRule(issueManager),
                new CustomFieldMappingRule(activeObjects, "customFieldValues", "customFields")
        };
        return new EntityMapper(fieldMappingRules).reject(new FieldMatcher("testRun,testRunItem,attachments"));
    }

}
