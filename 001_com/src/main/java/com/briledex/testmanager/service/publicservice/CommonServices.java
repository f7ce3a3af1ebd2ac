/*
 * Shared lookups used by the public services. It converts between Jira project IDs and keys, and
 * resolves users, issues, versions and components to IDs. It reads ActiveObjects rows for test
 * plans and for per-project option values such as default statuses and priorities. It also stamps
 * audit fields with the current remote user and builds absolute URLs from the application base
 * URL. All fields are final injected managers, so the methods share no mutable state and need no
 * call order.
 */
package com.briledex.testmanager.service.publicservice;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.bc.project.component.ProjectComponentManager;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.jira.project.version.VersionManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.sal.api.UrlMode;
import com.atlassian.sal.api.user.UserKey;
import com.atlassian.sal.api.user.UserManager;
import com.briledex.testmanager.model.activeobjects.AuditableEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;

import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CommonServices {
    private final ActiveObjects activeObjects;
    private final VersionManager versionManager;
    /**
     * Used only to read the key of the user making the current request; the Jira user manager
     * below turns keys into user objects.
     */
    private final UserManager salUserManager;
    private final ProjectManager projectManager;
    private final com.atlassian.jira.user.util.UserManager userManager;
    private final IssueManager issueManager;
    private final ProjectComponentManager projectComponentManager;
    private final ApplicationProperties applicationProperties;

    @Autowired
    public CommonServices(ActiveObjects activeObjects, VersionManager versionManager, UserManager salUserManager, ProjectManager projectManager,
                          com.atlassian.jira.user.util.UserManager userManager, IssueManager issueManager, ProjectComponentManager projectComponentManager,
                          ApplicationProperties applicationProperties) {
        this.activeObjects = activeObjects;
        this.versionManager = versionManager;
        this.salUserManager = salUserManager;
        this.projectManager = projectManager;
        this.userManager = userManager;
        this.issueManager = issueManager;
        this.projectComponentManager = projectComponentManager;
        this.applicationProperties = applicationProperties;
    }

    public ApplicationUser getUser(String userKey) {
        return userManager.getUserByKey(userKey);
    }

    /**
     * projectId must be non-null because it is unboxed with longValue; returns null when Jira has
     * no project with that ID.
     */
    public String getProjectKey(Integer projectId) {
        Project project = projectManager.getProjectObj(projectId.longValue());
        return (project == null) ? null : project.getKey();
    }

    public Integer getProjectId(String projectKey) {
        Project project = projectManager.getProjectObjByKey(projectKey);
        // Jira's long project ID is narrowed to Integer, the type that the PROJECT_ID queries in
        // this class take.
        return (project == null) ? null : project.getId().intValue();
    }

    TestPlanEntity getTestPlan(String testPlanKey) {
        // Loads only the ID column of the plan whose KEY matches; at least one row must match,
        // since indexing an empty result array throws.
        return activeObjects.find(TestPlanEntity.class, Query.select("ID").where("KEY = ?", testPlanKey))[0];
    }

    String getVersion(Integer projectId, String version) {
        return versionManager.getVersion(projectId.longValue(), version).getId().toString();
    }

    public String getComponent(Integer projectId, String componentName) {
        ProjectComponent component = projectComponentManager.findByComponentName(projectId.longValue(), componentName);
        return (component == null) ? null : component.getId().toString();
    }

    OptionValueEntity getDefaultTestRunStatus(Integer projectId) {
        // Reads the row of one group for the project that has DEFAULT = true and returns the first
        // match; a project with no default in that group makes the [0] index throw. The four
        // methods below run the same query for other groups.
        return activeObjects.find(OptionValueEntity.class, Query.select()
                .where("GROUP = ? AND PROJECT_ID = ? AND DEFAULT = ?", OptionValueEntity.Group.TEST_RUN_STATUS, projectId, true))[0];
    }

    public OptionValueEntity getDefaultTestCaseStatus(Integer projectId) {
        return activeObjects.find(OptionValueEntity.class, Query.select()
                .where("GROUP = ? AND PROJECT_ID = ? AND DEFAULT = ?", OptionValueEntity.Group.TEST_CASE_STATUS, projectId, true))[0];
    }

    OptionValueEntity getDefaultTestPlanStatus(Integer projectId) {
        return activeObjects.find(OptionValueEntity.class, Query.select()
                .where("GROUP = ? AND PROJECT_ID = ? AND DEFAULT = ?", OptionValueEntity.Group.TEST_PLAN_STATUS, projectId, true))[0];
    }

    public OptionValueEntity getDefaultTestCasePriority(Integer projectId) {
        return activeObjects.find(OptionValueEntity.class, Query.select()
                .where("GROUP = ? AND PROJECT_ID = ? AND DEFAULT = ?", OptionValueEntity.Group.TEST_CASE_PRIORITY, projectId, true))[0];
    }

    public OptionValueEntity getDefaultTestResultStatus(Integer projectId) {
        return activeObjects.find(OptionValueEntity.class, Query.select()
                .where("GROUP = ? AND PROJECT_ID = ? AND DEFAULT = ?", OptionValueEntity.Group.TEST_RESULT_STATUS, projectId, true))[0];
    }

    OptionValueEntity getDefaultTestResultStatus(String projectKey) {
        // Resolves the key through Jira, then reuses the Integer overload, so the same default-row
        // rule applies.
        return getDefaultTestResultStatus(projectManager.getProjectObjByKey(projectKey).getId().intValue());

    }

    /**
     * A null or empty name returns null without querying. With projectId null the project filter
     * is dropped, and the first match from any project is returned. Returns null when nothing
     * matches.
     */
    OptionValueEntity getOptionValue(OptionValueEntity.Group group, String name, Integer projectId) {
        if (name == null || name.isEmpty())
            return null;

        Query query = Query.select();
        query = (projectId == null)
                ? query.where("GROUP = ? AND NAME = ?", group, name)
                : query.where("GROUP = ? AND NAME = ? AND PROJECT_ID = ?", group, name, projectId);
        OptionValueEntity[] optionValueEntities = activeObjects.find(OptionValueEntity.class, query);
        return optionValueEntities.length == 0 ? null : optionValueEntities[0];
    }

    /**
     * Get option value by name
     *
     * @param group          option value group
     * @param name           name of option value
     * @param projectKey     Jira project key
     * @return OptionValueEntity object
     */
    public OptionValueEntity getOptionValue(OptionValueEntity.Group group, String name, String projectKey) {
        // getProjectId yields null for an unknown key, so an unknown project key turns into a
        // search across all projects.
        return getOptionValue(group, name, getProjectId(projectKey));
    }

    OptionValueEntity[] getOptionValues(OptionValueEntity.Group group, Integer projectId) {
        return activeObjects.find(OptionValueEntity.class, Query.select().where("GROUP = ? AND PROJECT_ID = ?", group, projectId));
    }

    public HashMap<String, OptionValueEntity> getOptionValuesByName(OptionValueEntity.Group group, Integer projectId) {
        OptionValueEntity[] optionValues = getOptionValues(group, projectId);
        HashMap<String, OptionValueEntity> index = new HashMap<>();
        // If two options share a name, the later one in the array replaces the earlier one in the
        // map.
        for (OptionValueEntity optionValue : optionValues) {
            index.put(optionValue.getName(), optionValue);
        }
        return index;
    }

    /**
     * An entity with no createdBy is treated as new and gets createdBy/createdOn; otherwise only
     * updatedBy/updatedOn change. If SAL reports no remote user, createdBy stays null, so a later
     * call treats the entity as new again.
     */
    void handleAuditableFields(AuditableEntity auditableEntity, Date currentDate) {
        if (auditableEntity.getCreatedBy() == null) {
                auditableEntity.setCreatedBy(getRemoteUserKey());
                auditableEntity.setCreatedOn(currentDate);
            } else {
                auditableEntity.setUpdatedBy(getRemoteUserKey());
                auditableEntity.setUpdatedOn(currentDate);
            }
    }

    public String getRemoteUserKey() {
        UserKey remoteUserKey = salUserManager.getRemoteUserKey();
        return remoteUserKey != null ? remoteUserKey.toString() : null;
    }

    public String getLoginUrl() {
        // The os_destination value is the percent-encoded path /secure/Tests.jspa, passed as the
        // post-login destination.
        return getBaseUrl() + "/login.jsp?os_destination=%2Fsecure%2FTests.jspa";
    }

    public String getTestCycleUrl(String testCycleKey) {
        final String TEST_CYCLE_URL = "{0}/secure/Tests.jspa#/testPlayer/{1}";
        // {0} receives the base URL and {1} the cycle key. For example, key ABC-C1 gives
        // <base>/secure/Tests.jspa#/testPlayer/ABC-C1. The pattern has no single quotes, which
        // MessageFormat would treat as escapes.
        return MessageFormat.format(TEST_CYCLE_URL, getBaseUrl(), testCycleKey);
    }

    public String getBaseUrl() {
        return applicationProperties.getBaseUrl(UrlMode.ABSOLUTE);
    }

    public String getIssueId(String issueKey) {
        // The lookup ignores key case; returns the numeric issue ID as a string, or null when no
        // issue is found.
        MutableIssue issue = issueManager.getIssueByKeyIgnoreCase(issueKey);
        return (issue == null) ? null : issue.getId().toString();
    }

}
