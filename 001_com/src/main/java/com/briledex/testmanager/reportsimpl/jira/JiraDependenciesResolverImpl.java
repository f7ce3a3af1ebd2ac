/*
 * Fills report DTOs in place with details looked up from Jira and, for page links, from
 * Confluence: users, issues, reported issues, components, projects and epics. Most methods follow
 * one pattern: collect the ids from the DTO list, fetch the matching objects, then match each
 * fetched object back to DTOs by id and set fields on them. Issue, user and project DTOs with no
 * match are left as they were, except in decorateIssuesAndRemoveDeleted, which drops them. The
 * class itself keeps no mutable fields; each call works on the list it is given through the
 * injected managers and DAOs.
 */
package com.briledex.testmanager.reportsimpl.jira;

import com.zaldaria.tm4j.common.utils.LogUtils;
import com.zaldaria.tm4j.reports.dto.ComponentReportDTO;
import com.zaldaria.tm4j.reports.dto.ConfluencePageReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueReportedDuringTestingDTO;
import com.zaldaria.tm4j.reports.dto.IssueResolutionDTO;
import com.zaldaria.tm4j.reports.dto.IssueStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueTypeDTO;
import com.zaldaria.tm4j.reports.dto.PriorityDTO;
import com.zaldaria.tm4j.reports.dto.ProjectReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.UserReportDTO;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.atlassian.applinks.api.CredentialsRequiredException;
import com.atlassian.extras.common.log.Logger;
import com.atlassian.jira.bc.EntityNotFoundException;
import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.bc.project.component.ProjectComponentManager;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.util.UserManager;
import com.atlassian.sal.api.net.ResponseException;
import com.briledex.testmanager.dao.IssueDAO;
import com.briledex.testmanager.dao.ProjectDAO;
import com.briledex.testmanager.service.ConfluenceAppLink;
import com.briledex.testmanager.service.jql.JQLQueryRunner;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class JiraDependenciesResolverImpl implements JiraDependenciesResolver {
    private static final Logger.Log logger = LogUtils.getLog(JiraDependenciesResolverImpl.class);
    private final ProjectDAO projectDAO;

    private final IssueManager issueManager;
    private final UserManager userManager;
    private final ProjectComponentManager projectComponentManager;
    private final ConfluenceAppLink confluenceAppLink;
    private final JQLQueryRunner jqlQueryRunner;
    private final IssueDAO issueDAO;

    @Autowired
    public JiraDependenciesResolverImpl(IssueManager issueManager, UserManager userManager, ProjectComponentManager projectComponentManager, ConfluenceAppLink confluenceAppLink, ProjectDAO projectDAO, JQLQueryRunner jqlQueryRunner, IssueDAO issueDAO) {
        this.issueManager = issueManager;
        this.userManager = userManager;
        this.projectComponentManager = projectComponentManager;
        this.confluenceAppLink = confluenceAppLink;
        this.projectDAO = projectDAO;
        this.jqlQueryRunner = jqlQueryRunner;
        this.issueDAO = issueDAO;
    }

    /**
     * Sets the display name of the Jira user with the DTO's key; when no user has that key the
     * name is left unchanged.
     */
    @Override
    public void addUserName(UserReportDTO user) {
        ApplicationUser jiraUser = getUserByKey(user.getKey());
        if (jiraUser != null) {
            user.setName(jiraUser.getDisplayName());
        }
    }

    /**
     * Copies key, summary, project id, issue type and status onto each DTO whose id Jira returns;
     * the status uses its plain name, whereas decorateIssuesAndRemoveDeleted uses the translated
     * name.
     */
    @Override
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
     * Looks up each key one by one, dropping keys with no user, then gives each DTO the display
     * name of the first fetched user with an equal key. Example: keys [a, b, a] with only a known
     * sets a name on both a DTOs and leaves b untouched.
     */
    @Override
    public void decorateUsers(List<UserReportDTO> users) {
        final List<String> userKeys = users.stream()
                .map(UserReportDTO::getKey)
                .collect(Collectors.toList());
        final List<ApplicationUser> jiraUsers = getUsersByKeys(userKeys);

        users.forEach(user -> {
            Optional<ApplicationUser> jiraUser = jiraUsers.stream()
                    .filter(u -> u.getKey().equals(user.getKey()))
                    .findFirst();
            jiraUser.ifPresent(applicationUser -> user.setName(applicationUser.getDisplayName()));
        });
    }

    /**
     * Issues Jira does not return are deleted ones: they are left without a key and removed from
     * the list.
     */
    @Override
    public void decorateIssuesAndRemoveDeleted(List<IssueReportDTO> issues) {
        addJiraIssueInfoToDTO(issues, (issueReportDTO, jiraIssue) -> {
            issueReportDTO.setKey(jiraIssue.getKey());
            issueReportDTO.setSummary(jiraIssue.getSummary());
            issueReportDTO.setProjectId(jiraIssue.getProjectId());
            issueReportDTO.setCreated(jiraIssue.getCreated());
            // Only the resolution id is carried over; an unresolved issue gets a null resolution.
            issueReportDTO.setIssueResolution(jiraIssue.getResolution() == null ? null : new IssueResolutionDTO(jiraIssue.getResolution().getId()));

            if (jiraIssue.getIssueType() != null) {
                final IssueTypeDTO issueType = new IssueTypeDTO();
                issueType.setName(jiraIssue.getIssueType().getName());
                issueType.setIconUrl(jiraIssue.getIssueType().getCompleteIconUrl());
                issueReportDTO.setIssueType(issueType);
            }

            if (jiraIssue.getStatus() != null) {
                issueReportDTO.setIssueStatus(new IssueStatusReportDTO(jiraIssue.getStatus().getNameTranslation()));
            }
            return issueReportDTO;
        });
        // Removal relies on the key being null before the call: only DTOs matched above get a key
        // here, so a DTO that already carried one is kept even when Jira returned nothing for it.
        issues.removeIf(issue -> issue.getKey() == null);
    }

    /**
     * Fetches all listed ids in one batch, with duplicates removed by getIssuesByIds, then fills
     * every DTO whose id equals a fetched issue's id, so two DTOs for one issue are both filled;
     * DTOs whose id Jira does not return keep their fields.
     */
    @Override
    public void decorateIssuesReportedDuringTest(List<IssueReportedDuringTestingDTO> issuesReportedDuringTesting) {
        final List<Long> jiraIssueIds = issuesReportedDuringTesting.stream()
                .map(IssueReportedDuringTestingDTO::getId)
                .collect(Collectors.toList());
        final List<Issue> jiraIssues = getIssuesByIds(jiraIssueIds);

        jiraIssues.forEach(jiraIssue -> {
            final List<IssueReportedDuringTestingDTO> issuesReported = issuesReportedDuringTesting.stream()
                    .filter(issueReported -> issueReported.getId().equals(jiraIssue.getId()))
                    .collect(Collectors.toList());

            issuesReported.forEach(issueReported -> createIssueReported(jiraIssue, issueReported));
        });
    }

    @Override
    public List<Long> findIssueIds(String jql) {
        return jqlQueryRunner.findIssueIds(jql);
    }

    @Override
    public void decorateComponents(List<ComponentReportDTO> components) {
        // An empty list returns before any call to the component manager.
        if (components.isEmpty()) {
            return;
        }

        // DTOs without an id are skipped; distinct compares the DTO objects themselves, and the
        // ids are parsed with Long.valueOf only afterwards.
        List<Long> componentIds = components.stream()
                .filter(c -> c.getId() != null)
                .distinct()
                .map(c -> Long.valueOf(c.getId()))
                .collect(Collectors.toList());

        Map<Long, ProjectComponent> projectComponentMap;
        try {
            // Collectors.toMap below throws IllegalStateException if two fetched components share
            // an id; fetched components without an id are left out of the map.
            List<ProjectComponent> projectComponents = projectComponentManager.getComponents(componentIds);
            projectComponentMap = projectComponents.stream()
                    .filter(c -> c.getId() != null)
                    .collect(Collectors.toMap(ProjectComponent::getId, Function.identity()));
        } catch (EntityNotFoundException e) {
            // When the manager reports a missing component, the whole batch is abandoned and no
            // DTO gets a name.
            return;
        }

        components.stream()
                .filter(c -> c.getId() != null)
                .forEach(c -> {
                    // we know that these stream elements contains non null values so map's keys won't be null
                    ProjectComponent projectComponent = projectComponentMap.get(Long.valueOf(c.getId()));
                    // TODO: In case there is no match on above condition NPE possible risk.
                    c.setName(projectComponent.getName());
                });
    }

    @Override
    public void decorateConfluencePages(List<ConfluencePageReportDTO> confluencePages) {
        try {
            List<String> pageIds = confluencePages.stream()
                    .map(ConfluencePageReportDTO::getPageId)
                    .collect(Collectors.toList());

            // One call fetches every page; the result is keyed by page id, and a page absent from
            // it is marked as not found below.
            Map<String, Map<String, Object>> titlesForPages = confluenceAppLink.getTitlesForPages(pageIds);

            confluencePages.forEach(confluencePage -> {
                Map<String, Object> pageRetrievedFromConfluence = titlesForPages.get(confluencePage.getPageId());
                if (pageRetrievedFromConfluence == null) {
                    confluencePage.setTitle("page_not_found_message");
                    confluencePage.setError(true);
                } else {
                    // A found entry is read for its title, url and iconUrl attributes, each turned
                    // into a string with toString.
                    confluencePage.setTitle(pageRetrievedFromConfluence.get("title").toString());
                    confluencePage.setUrl(pageRetrievedFromConfluence.get("url").toString());
                    confluencePage.setIconUrl(pageRetrievedFromConfluence.get("iconUrl").toString());
                }
            });

        } catch (IOException e) {
            // An I/O failure marks every page in the list as failed to load and sets its error
            // flag.
            logger.error("Error when fetching Confluence pages", e);
            for (ConfluencePageReportDTO confluencePage : confluencePages) {
                confluencePage.setTitle("page_failed_to_load_message");
                confluencePage.setError(true);
            }
        } catch (CredentialsRequiredException e) {
            // Missing application-link credentials are not logged; every page gets the
            // authentication marker and the error flag.
            for (ConfluencePageReportDTO confluencePage : confluencePages) {
                confluencePage.setTitle("authentication_failed");
                confluencePage.setError(true);
            }
        } catch (ResponseException e) {
            logger.error("Error when fetching Confluence pages", e);
            for (ConfluencePageReportDTO confluencePage : confluencePages) {
                // A response error is shown with the same not-found marker used for a single
                // missing page.
                confluencePage.setTitle("page_not_found_message");
                confluencePage.setError(true);
            }
        } catch (Exception e) {
            logger.error("Error when fetching Confluence pages", e);
            // Any other exception sets only the failed-to-load title; the error flag is not
            // touched here.
            confluencePages.forEach(confluencePage -> confluencePage.setTitle("page_failed_to_load_message"));
        }
    }

    @Override
    public void addConfluencePageNames(List<ConfluencePageReportDTO> confluencePages) {
        // Same behaviour as decorateConfluencePages, to which it delegates.
        decorateConfluencePages(confluencePages);
    }

    @Override
    public List<com.zaldaria.tm4j.reports.jira.model.Issue> getEpicsByIssueId(String issueId) {
        // The id string is parsed with Long.valueOf, so a non-numeric id throws
        // NumberFormatException before the DAO is called; each epic becomes a model issue, and a
        // missing type or status stays null rather than an empty object.
        return issueDAO.getEpicsByIssueId(Long.valueOf(issueId)).stream()
                .map(epic -> com.zaldaria.tm4j.reports.jira.model.Issue.builder()
                        .key(epic.getKey())
                        .summary(epic.getSummary())
                        .issueType(epic.getIssueType() == null ? null : com.zaldaria.tm4j.reports.jira.model.Type.builder()
                                .name(epic.getIssueType().getName())
                                .completeIconUrl(epic.getIssueType().getCompleteIconUrl())
                                .build())
                        .status(epic.getStatus() == null ? null : com.zaldaria.tm4j.reports.jira.model.Type.builder()
                                .name(epic.getStatus().getName())
                                .build())
                        .build())
                .collect(Collectors.toList());
    }

    /**
     * Returns the whole component the manager finds for this project id and component name.
     */
    public ProjectComponent getComponentIdByItsName(Long projectId, String componentName) {
        return projectComponentManager.findByComponentName(projectId, componentName);
    }

    @Override
    public void decorateProjects(List<ProjectReportDTO> projects) {
        final List<Long> projectIds = projects.stream()
                .map(ProjectReportDTO::getId)
                .collect(Collectors.toList());
        // All projects come from one DAO call; each DTO is then matched by id, where longValue is
        // boxed again so equals compares the numbers. Projects the DAO does not return keep their
        // key and name.
        final List<Project> jiraProjects = projectDAO.getProjectsByIds(projectIds);

        projects.forEach(project -> {
            final Optional<Project> jiraProject = jiraProjects.stream()
                    .filter(p -> p.getId().equals(project.getId().longValue()))
                    .findFirst();

            if (jiraProject.isPresent()) {
                project.setKey(jiraProject.get().getKey());
                project.setName(jiraProject.get().getName());
            }
        });
    }

    /**
     * Fills a reported-issue DTO from one Jira issue: assignee and reporter as key plus display
     * name, priority with translated name, colour and icon, and the translated status. Each of
     * these is set only when Jira has a value, so an earlier value on the DTO survives; key and
     * summary are always overwritten.
     */
    private void createIssueReported(Issue jiraIssue, IssueReportedDuringTestingDTO issueReported) {
        if (jiraIssue.getAssigneeUser() != null) {
            final UserReportDTO assignee = new UserReportDTO();
            assignee.setKey(jiraIssue.getAssigneeUser().getKey());
            assignee.setName(jiraIssue.getAssigneeUser().getDisplayName());
            issueReported.setAssignee(assignee);
        }

        if (jiraIssue.getReporterUser() != null) {
            final UserReportDTO reporter = new UserReportDTO();
            reporter.setKey(jiraIssue.getReporterUser().getKey());
            reporter.setName(jiraIssue.getReporterUser().getDisplayName());
            issueReported.setReporter(reporter);
        }

        if (jiraIssue.getPriority() != null) {
            final PriorityDTO priority = new PriorityDTO();
            priority.setName(jiraIssue.getPriority().getNameTranslation());
            priority.setColor(jiraIssue.getPriority().getStatusColor());
            priority.setIconUrl(jiraIssue.getPriority().getIconUrl());
            issueReported.setPriority(priority);
        }

        if (jiraIssue.getStatus() != null) {
            final StatusReportDTO status = new StatusReportDTO();
            status.setName(jiraIssue.getStatus().getNameTranslation());
            issueReported.setStatus(status);
        }

        issueReported.setKey(jiraIssue.getKey());
        issueReported.setSummary(jiraIssue.getSummary());
    }

    /**
     * Each key costs one user-manager call; unknown keys give null and are dropped, so the result
     * can be shorter than the input and may hold the same user twice for repeated keys.
     */
    private List<ApplicationUser> getUsersByKeys(List<String> userKeys) {
        return userKeys.stream()
                .map(this::getUserByKey)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    private ApplicationUser getUserByKey(String userKey) {
        return userManager.getUserByKey(userKey);
    }

    /**
     * Shared by both issue decorators: the functions passed in set fields on the DTO they receive.
     * Ids are parsed and sorted, and an empty list skips the Jira call; every fetched issue is
     * then matched against all DTOs by id. Example: DTO ids 7, 3, 7 become [3, 7, 7], Jira is
     * asked for [3, 7], and issue 7 updates both of its DTOs.
     */
    private void addJiraIssueInfoToDTO(List<IssueReportDTO> issues, BiFunction<IssueReportDTO, Issue, IssueReportDTO> fn) {
        final List<Long> issueIds = issues.stream()
                .map(IssueReportDTO::getId)
                .map(Long::valueOf)
                .sorted()
                .collect(Collectors.toList());

        if (!issueIds.isEmpty()) {
            List<Issue> jiraIssues = getIssuesByIds(issueIds);
            jiraIssues.forEach(jiraIssue -> {
                List<IssueReportDTO> issueToSetKey = issues.stream()
                        .filter(issue -> jiraIssue.getId().equals(Long.valueOf(issue.getId())))
                        .collect(Collectors.toList());

                issueToSetKey.forEach(issueDTO -> {
                    IssueReportDTO dto = fn.apply(issueDTO, jiraIssue);
                });
            });
        }
    }

    private List<Issue> getIssuesByIds(List<Long> issueIds) {
        // Duplicates are removed before one batch call; ids Jira does not return are simply
        // missing from the list, which callers treat as unmatched.
        return issueManager.getIssueObjects(issueIds.stream().distinct().collect(Collectors.toList()));
    }
}
