/*
 * Fills names and other display details into report DTOs in place, resolving the ids they carry
 * against Jira users, components, projects, issues and versions and against Confluence pages.
 * Every method mutates the objects passed in and returns nothing. The batch methods fetch all
 * entities in one call and then match results back to DTOs by id or key. A DTO with no match keeps
 * its existing fields, except in addComponentName, which clears the id, and in the Confluence
 * lookup, which writes a marker title. The only shared state is the injected collaborators and the
 * logger, so the methods can be called in any order.
 */
package com.briledex.testmanager.service.reports.utils;

import com.zaldaria.tm4j.common.utils.LogUtils;
import com.zaldaria.tm4j.reports.dto.ComponentReportDTO;
import com.zaldaria.tm4j.reports.dto.ConfluencePageReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueTypeDTO;
import com.zaldaria.tm4j.reports.dto.ProjectReportDTO;
import com.zaldaria.tm4j.reports.dto.ProjectVersionReportDTO;
import com.zaldaria.tm4j.reports.dto.UserReportDTO;
import com.atlassian.applinks.api.CredentialsRequiredException;
import com.atlassian.extras.common.log.Logger;
import com.atlassian.jira.bc.EntityNotFoundException;
import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.bc.project.component.ProjectComponentManager;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.version.VersionManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.sal.api.net.ResponseException;
import com.briledex.testmanager.dao.IssueDAO;
import com.briledex.testmanager.dao.ProjectDAO;
import com.briledex.testmanager.dao.UserDAO;
import com.briledex.testmanager.service.ConfluenceAppLink;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class JiraDependenciesResolver {
    private static final Logger.Log logger = LogUtils.getLog(JiraDependenciesResolver.class);

    private final UserDAO userDAO;

    private final ProjectDAO projectDAO;

    private final IssueDAO issueDAO;

    private final ProjectComponentManager projectComponentManager;

    private final ConfluenceAppLink confluenceAppLink;

    private final VersionManager versionManager;

    /**
     * Spring injects all six collaborators through this constructor, and none of them is checked
     * for null.
     */
    @Autowired
    public JiraDependenciesResolver(UserDAO userDAO,
                                    ProjectDAO projectDAO,
                                    IssueDAO issueDAO,
                                    ProjectComponentManager projectComponentManager,
                                    VersionManager versionManager,
                                    ConfluenceAppLink confluenceAppLink) {
        this.userDAO = userDAO;
        this.projectDAO = projectDAO;
        this.issueDAO = issueDAO;
        this.projectComponentManager = projectComponentManager;
        this.confluenceAppLink = confluenceAppLink;
        this.versionManager = versionManager;
    }

    /**
     * Looks up one user by key, and an unknown key leaves the DTO's name as it was.
     */
    public void addUserName(UserReportDTO user) {
        ApplicationUser jiraUser = userDAO.getUserByKey(user.getKey());
        if (jiraUser != null) {
            user.setName(jiraUser.getDisplayName());
        }
    }

    /**
     * Fetches every user in one DAO call, then scans that result list once per DTO for the first
     * user with an equal key, so several DTOs sharing a key all receive the same display name.
     */
    public void addUserNames(List<UserReportDTO> users) {
        List<String> userKeys = users.stream()
                .map(UserReportDTO::getKey).collect(Collectors.toList());
        List<ApplicationUser> jiraUsers = userDAO.getUsersByKeys(userKeys);
        users.forEach(user -> {
            Optional<ApplicationUser> jiraUser = jiraUsers.stream()
                    .filter(u -> u.getKey().equals(user.getKey()))
                    .findFirst();
            jiraUser.ifPresent(applicationUser -> user.setName(applicationUser.getDisplayName()));
        });
    }

    /**
     * An empty list returns at once, so the component manager is never called with no ids.
     */
    public void addComponentNames(List<ComponentReportDTO> components) {
        if(components.isEmpty()) {
            return;
        }
        // DTOs without an id are dropped before their ids are converted with Long.valueOf into the
        // list passed to getComponents.
        List<Long> componentIds = components.stream()
                .filter(c -> c.getId() != null)
                .distinct()
                .map(c -> Long.valueOf(c.getId()))
                .collect(Collectors.toList());
        // If getComponents throws EntityNotFoundException, the empty catch ends the method before
        // any DTO has been given a name.
        try {
            List<ProjectComponent> projectComponents = projectComponentManager.getComponents(componentIds);
            // Indexes the returned components by id so that each DTO resolves with one map lookup;
            // Collectors.toMap throws IllegalStateException if two returned components share an
            // id.
            Map<Long, ProjectComponent> projectComponentMap = projectComponents.stream()
                    .filter(c -> c.getId() != null)
                    .collect(Collectors.toMap(ProjectComponent::getId, Function.identity()));
            components.stream()
                    .filter(c -> c.getId() != null)
                    .forEach(c -> {
                        ProjectComponent projectComponent = projectComponentMap.get(Long.valueOf(c.getId()));
                        c.setName(projectComponent.getName());
                    });
        } catch (EntityNotFoundException e) {
        }
    }

    public void addComponentName(ComponentReportDTO component) {
        // A DTO that reports isNone is left untouched and triggers no lookup.
        if (component.isNone()) {
            return;
        }
        try {
            ProjectComponent jiraComponent = projectComponentManager.find(Long.valueOf(component.getId()));
            component.setName(jiraComponent.getName());
        }
        catch (EntityNotFoundException e) {
            // When the component cannot be found, its id is set to null, so the DTO no longer
            // carries an id that points nowhere.
            component.setId(null);
        }
    }

    /**
     * Follows the same batch pattern as addUserNames, but matches on project id and copies both
     * key and name.
     */
    public void addProjectNames(List<ProjectReportDTO> projects) {
        List<Long> projectIds = projects.stream()
                .map(ProjectReportDTO::getId).collect(Collectors.toList());
        List<Project> jiraProjects = projectDAO.getProjectsByIds(projectIds);
        projects.forEach(project -> {
            Optional<Project> jiraProject = jiraProjects.stream()
                    .filter(p -> p.getId().equals(project.getId().longValue()))
                    .findFirst();
            if(jiraProject.isPresent()){
                project.setKey(jiraProject.get().getKey());
                project.setName(jiraProject.get().getName());
            }

        });
    }

    public void addProjectName(ProjectReportDTO project) {
        // A null project is ignored rather than failing.
        if (project == null) {
            return;
        }
        // A single lookup by id; if the DAO returns null, the name and key stay unchanged.
        Project jiraProject = projectDAO.getProjectById(project.getId());
        if (jiraProject != null) {
            project.setName(jiraProject.getName());
            project.setKey(jiraProject.getKey());
        }
    }

    /**
     * Copies key, summary, project id and issue type name and icon from each matching Jira issue,
     * and sets the status only when Jira reports one, so a DTO for an issue with no status keeps
     * its previous status.
     */
    public void addIssueKeysTypeAndStatus(List<IssueReportDTO> issues) {
        addJiraIssueInfoToDTO(issues, (issueReportDTO, jiraIssue) -> {
            issueReportDTO.setKey(jiraIssue.getKey());
            issueReportDTO.setSummary(jiraIssue.getSummary());
            issueReportDTO.setProjectId(jiraIssue.getProjectId());
            IssueTypeDTO issueType = new IssueTypeDTO();
            issueType.setName(jiraIssue.getIssueType().getName());
            issueType.setIconUrl(jiraIssue.getIssueType().getCompleteIconUrl());
            issueReportDTO.setIssueType(issueType);
            if (jiraIssue.getStatus() != null) {
                issueReportDTO.setIssueStatus(new IssueStatusReportDTO(jiraIssue.getStatus().getName()));
            }
            return issueReportDTO;
        });
    }

    /**
     * A lighter pass through the same helper that copies only the key and the summary.
     */
    public void addIssueKeys(List<IssueReportDTO> issues) {
        addJiraIssueInfoToDTO(issues, (issueReportDTO, jiraIssue) -> {
            issueReportDTO.setKey(jiraIssue.getKey());
            issueReportDTO.setSummary(jiraIssue.getSummary());
            return issueReportDTO;
        });
    }

    /**
     * Shared driver for both issue methods: the DTO ids become Longs in ascending order, so ids 12
     * and 3 are sent as [3, 12]. Each Jira issue returned is then applied through fn to every DTO
     * carrying its id, and fn mutates that DTO in place.
     */
    private void addJiraIssueInfoToDTO(List<IssueReportDTO> issues, BiFunction<IssueReportDTO, Issue, IssueReportDTO> fn) {
        List<Long> issueIds = issues.stream()
                .map(IssueReportDTO::getId)
                .map(Long::valueOf)
                .sorted()
                .collect(Collectors.toList());
        // With no DTOs, the issue DAO is not called at all.
        if (!issueIds.isEmpty()) {
            List<Issue> jiraIssues = issueDAO.getIssuesByIds(issueIds);
            jiraIssues.forEach(jiraIssue -> {
                // Collects all DTOs with this id, not just the first one, so duplicate DTOs for
                // the same issue are filled alike.
                List<IssueReportDTO> issueToSetKey = issues.stream()
                        .filter(issue -> jiraIssue.getId().equals(Long.valueOf(issue.getId())))
                        .collect(Collectors.toList());
                issueToSetKey.forEach(issueDTO -> {
                    IssueReportDTO dto = fn.apply(issueDTO, jiraIssue);
                });
            });
        }
    }

    public void addConfluencePageNames(List<ConfluencePageReportDTO> confluencePages) {
        try {
            List<String> pageIds = confluencePages.stream()
                    .map(ConfluencePageReportDTO::getPageId)
                    .collect(Collectors.toList());
            // Returns page data keyed by page id, and each entry is expected to hold title, url
            // and iconUrl.
            Map<String, Map<String, Object>> titlesForPages = confluenceAppLink.getTitlesForPages(pageIds);
            confluencePages.forEach(confluencePage -> {
                Map<String, Object> pageRetrievedFromConfluence = titlesForPages.get(confluencePage.getPageId());
                // A page missing from the result gets a fixed marker title and the error flag, but
                // its URL and icon are not set.
                if (pageRetrievedFromConfluence == null) {
                    confluencePage.setTitle("page_not_found_message");
                    confluencePage.setError(true);
                } else {
                    confluencePage.setTitle(pageRetrievedFromConfluence.get("title").toString());
                    confluencePage.setUrl(pageRetrievedFromConfluence.get("url").toString());
                    confluencePage.setIconUrl(pageRetrievedFromConfluence.get("iconUrl").toString());
                }
            });
        } catch(IOException e){
            // An IOException marks every page, not just some of them, as failed to load and sets
            // the error flag.
            logger.error("Error when Confluence pages", e);
            for (ConfluencePageReportDTO confluencePage : confluencePages) {
                confluencePage.setTitle("page_failed_to_load_message");
                confluencePage.setError(true);
            }
        }
        catch(CredentialsRequiredException e){
            // When credentials are required, every page gets the authentication marker title and
            // the error flag.
            logger.error("Error when fetching Confluence pages", e);
            for (ConfluencePageReportDTO confluencePage : confluencePages) {
                confluencePage.setTitle("authentication_failed");
                confluencePage.setError(true);
            }
        } catch(ResponseException e){
            // A ResponseException is treated like a missing page for all of them, with the same
            // marker as a single unmatched page.
            logger.error("Error when fetching Confluence pages", e);
            for (ConfluencePageReportDTO confluencePage : confluencePages) {
                confluencePage.setTitle("page_not_found_message");
                confluencePage.setError(true);
            }
        }
        catch (Exception e) {
            // Any other exception sets only the failed-to-load title on each page and leaves the
            // error flag as it was.
            logger.error("Error when fetching Confluence pages", e);
            confluencePages.forEach(confluencePage -> confluencePage.setTitle("page_failed_to_load_message"));
        }
    }

    /**
     * Looks up each version one call at a time, skipping DTOs without an id, and a version that
     * getVersion returns as null leaves the name unchanged.
     */
    public void addProjectVersionNames(List<ProjectVersionReportDTO> projectVersions) {
        projectVersions.stream()
                .filter(projectVersion -> projectVersion.getId() != null)
                .forEach(projectVersion -> {
                    Optional.ofNullable(versionManager.getVersion(Long.valueOf(projectVersion.getId())))
                            .ifPresent(version -> projectVersion.setName(version.getName()));
                });
    }

}
