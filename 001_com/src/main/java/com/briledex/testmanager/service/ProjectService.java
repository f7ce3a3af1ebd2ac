/*
 * Builds project views and test case exports for the Jira projects that the requesting user can
 * reach. Projects come from Jira's project service for the remote user, whose SAL user key is
 * resolved to a Jira user, and are combined with ProjectEntity rows in Active Objects that carry
 * per-project settings such as BRILEDEX_TESTS_ENABLED. For export, every linked issue and every
 * referenced user key across the chosen test cases is looked up once into index maps. These
 * indexes are then given to BriledexTestsExporter with project details to write XML, PDF or XLS,
 * while BDD export goes to the automation service instead.
 */
package com.briledex.testmanager.service;

import com.zaldaria.tm4j.automation.service.AutomationPublicService;
import com.zaldaria.tm4j.common.utils.AttachmentConfiguration;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.core.expandedstep.ExpandedStepFacade;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.bc.project.component.ProjectComponentManager;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.jira.security.roles.ProjectRole;
import com.atlassian.jira.security.roles.ProjectRoleManager;
import com.atlassian.jira.security.roles.RoleActor;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.util.UserManager;
import com.atlassian.sal.api.ApplicationProperties;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.briledex.testmanager.importer.kanoahtests.ExporterByFormat;
import com.briledex.testmanager.importer.kanoahtests.BriledexTestsExporter;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.activeobjects.ProjectEntity;
import com.briledex.testmanager.model.activeobjects.StepByStepScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.service.attachment.AttachmentService;
import com.briledex.testmanager.service.model.ServiceResult;
import com.briledex.testmanager.service.validation.ValidationResult;
import com.briledex.testmanager.utils.CollectionUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;
import javax.inject.Named;

import net.java.ao.Query;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Named("BriledexTestsProjectService")
@Transactional
public class ProjectService {
	private static final Logger log = LoggerFactory.getLogger(ProjectService.class);
	/**
	 * Jira's user manager turns keys into ApplicationUser objects, while the SAL manager below
	 * only supplies the requesting user's key.
	 */
	final UserManager jiraUserManager;
	final com.atlassian.sal.api.user.UserManager userManager;
	private final ActiveObjects activeObjects;
	private final ApplicationProperties applicationProperties;
	private final ProjectComponentManager projectComponentManager;
	private final ProjectManager projectManager;
	private final com.atlassian.jira.bc.project.ProjectService projectService;
	private final ProjectRoleManager projectRoleManager;
	private final AttachmentConfiguration attachmentConfiguration;
	private final IssueManager issueManager;
	private final AttachmentService attachmentService;
	private final ConfluenceAppLink confluenceAppLink;
	private final ExpandedStepFacade expandedStepFacade;
	private final AutomationPublicService automationPublicService;

	@Autowired
	public ProjectService(ActiveObjects activeObjects, ApplicationProperties applicationProperties,
						  ProjectComponentManager projectComponentManager, ProjectManager projectManager,
						  com.atlassian.jira.bc.project.ProjectService projectService,
						  ProjectRoleManager projectRoleManager, UserManager jiraUserManager,
						  com.atlassian.sal.api.user.UserManager userManager,
						  AttachmentConfiguration attachmentConfiguration,
						  IssueManager issueManager, AttachmentService attachmentService,
						  ConfluenceAppLink confluenceAppLink,
						  ExpandedStepFacade expandedStepFacade, AutomationPublicService automationPublicService) {
		this.activeObjects = activeObjects;
		this.applicationProperties = applicationProperties;
		this.projectComponentManager = projectComponentManager;
		this.projectManager = projectManager;
		this.projectService = projectService;
		this.projectRoleManager = projectRoleManager;
		this.jiraUserManager = jiraUserManager;
		this.userManager = userManager;
		this.attachmentConfiguration = attachmentConfiguration;
		this.issueManager = issueManager;
		this.attachmentService = attachmentService;
		this.confluenceAppLink = confluenceAppLink;
		this.expandedStepFacade = expandedStepFacade;
		this.automationPublicService = automationPublicService;
	}

	/**
	 * format is compared with lowercased enum names such as "bdd", "xml" and "pdf". Any other
	 * value, including null, falls through to XLS.
	 */
	public ServiceResult<File> createFileFromTestCases(Integer projectId, Integer[] testCasesId, String format, Integer timezoneOffset) {
		if(TestScriptEntity.Type.BDD.name().toLowerCase().equals(format)) {
			// The BDD check comes before any entity loading, so this path never reads test cases
			// here.
			return automationPublicService.exportFeaturesFiles(Arrays.asList(testCasesId));
		}

		// The issue and user indexes below are built from this one array, so the exporter can
		// resolve references without querying per case.
		TestCaseEntity[] testCaseEntities = QueryUtils.findUsingPartition(activeObjects, TestCaseEntity.class, "ID", Arrays.asList(testCasesId));

		Map<String, MutableIssue> issuesIndex = buildIssuesIndex(testCaseEntities);

		Map<String, ApplicationUser> usersIndex = buildUsersIndex(testCaseEntities);

		try {
			// getProjectKey yields null for an unknown project rather than throwing. The id is
			// widened to long for Jira's component lookup.
			BriledexTestsExporter briledexTestsExporter = BriledexTestsExporter.create(Arrays.asList(testCaseEntities))
					.addProjectId(projectId)
					.addProjectKey(getProjectKey(projectId))
					.addExportDate(new Date())
					.addJiraVersion(applicationProperties.getVersion())
					.addComponents(projectComponentManager.findAllForProject((long) projectId))
					.setFileTempDir(attachmentConfiguration.getAttachmentsTempDir())
					.setIssuesIndex(issuesIndex)
					.setConfluenceAppLink(confluenceAppLink)
					.setExpandedStepFacade(expandedStepFacade)
					.setUsersIndex(usersIndex)
					.setTimeZoneOffset(timezoneOffset);


			if (ExporterByFormat.XML.name().toLowerCase().equals(format)) {
				return new ServiceResult<>(new ValidationResult(), briledexTestsExporter.exportFileToXml());
			} else if (ExporterByFormat.PDF.name().toLowerCase().equals(format)) {
				return new ServiceResult<>(new ValidationResult(), briledexTestsExporter.exportFileToPdf(attachmentService));
			}
			return new ServiceResult<>(new ValidationResult(), briledexTestsExporter.exportFileToXls());
		} catch (IOException e) {
			// An IOException from any exporter is rethrown unchecked, so the caller gets no
			// ServiceResult when writing fails.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Collects the owner, creator, updater and USER_LIST custom field values of each case, and of
	 * each step for step-by-step scripts, then looks up each distinct key once. For example, a
	 * case whose owner and creator share one key yields a single lookup, because the keys sit in a
	 * set.
	 */
	private Map<String, ApplicationUser> buildUsersIndex(TestCaseEntity[] testCaseEntities) {
		Set<String> allUserKeys = new HashSet<>();
		for (TestCaseEntity testCaseEntity : testCaseEntities) {
			allUserKeys.add(testCaseEntity.getOwner());
			allUserKeys.add(testCaseEntity.getCreatedBy());
			allUserKeys.add(testCaseEntity.getUpdatedBy());
			allUserKeys.addAll(getUserKeys(Arrays.asList(testCaseEntity.getCustomFieldValues())));

			//Trying to get keys for user custom fields in steps
			if (testCaseEntity.getTestScript() instanceof StepByStepScriptEntity) {
				StepEntity[] steps = ((StepByStepScriptEntity) testCaseEntity.getTestScript()).getSteps();

				// Each step holds an array of values, and flattening them into one list lets
				// getUserKeys filter them like case-level values.
				List<CustomFieldValueEntity> customFieldValues = Stream.of(steps)
						.map(StepEntity::getCustomFieldValues)
						.flatMap(Stream::of)
						.collect(Collectors.toList());

				allUserKeys.addAll(getUserKeys(customFieldValues));
			}
		}

		Map<String, ApplicationUser> usersIndex = new HashMap<>();
		for (String userKey : allUserKeys) {
			// Every collected key gets an entry that holds whatever getUserByKey returned for it.
			usersIndex.put(userKey, jiraUserManager.getUserByKey(userKey));
		}
		return usersIndex;
	}

	private Set<String> getUserKeys(List<CustomFieldValueEntity> testCaseCustomFieldValues) {
		// Keeps only the values whose custom field type is USER_LIST and takes their string value
		// as the user key.
		return testCaseCustomFieldValues.stream().filter(customFieldValue -> customFieldValue.getCustomField().getType()
				.equals(CustomFieldEntity.CustomFieldType.USER_LIST))
				.map(CustomFieldValueEntity::getStringValue)
				.collect(Collectors.toSet());
	}

	/**
	 * Gathers the issue ids of every trace link across the cases, drops blank ones and duplicates,
	 * and fetches each issue once. Each id must parse as a long: "10042" works, but a non-numeric
	 * id makes Long.valueOf throw NumberFormatException.
	 */
	public Map<String, MutableIssue> buildIssuesIndex(TestCaseEntity[] testCaseEntities) {
		Set<String> allIssueIds = new HashSet<>();
		for (TestCaseEntity testCaseEntity : testCaseEntities) {
			List<String> issueIds = Arrays.stream(testCaseEntity.getTraceLinks())
					.map(TraceLinkEntity::getIssueId)
					.filter(issueId -> StringUtils.isNoneBlank(issueId))
					.collect(Collectors.toList());
			allIssueIds.addAll(issueIds);
		}

		Map<String, MutableIssue> issuesIndex = new HashMap<String, MutableIssue>();
		for (String issueId : allIssueIds) {
			issuesIndex.put(issueId, issueManager.getIssueObject(Long.valueOf(issueId)));
		}
		return issuesIndex;
	}

	/**
	 * Returns the id, key, name and avatarId map of each project that the current user can access
	 * and that has a ProjectEntity row flagged BRILEDEX_TESTS_ENABLED.
	 */
	public ArrayList<HashMap<String, Object>> getActiveProjects() {
		// Only PROJECT_ID is selected, because the rows serve just to collect enabled ids.
		ProjectEntity[] activeProjects = activeObjects.find(ProjectEntity.class, Query.select("PROJECT_ID").where("BRILEDEX_TESTS_ENABLED = ?", true));

		final List<Long> activeProjectIds = Lists.transform(Arrays.asList(activeProjects), new Function<ProjectEntity, Long>() {
			@Override
			public Long apply(ProjectEntity project) {
				// The value is widened to long so that it equals the Long from project.getId(); an
				// Integer never equals a Long.
				return (long) project.getProjectId();
			}
		});

		// Collections2.filter returns a live view, and each contains call scans the transformed id
		// list.
		Collection<Project> filteredActiveProjects = Collections2.filter(getCurrentUserAccessibleProjects(), new Predicate<Project>() {
			@Override
			public boolean apply(Project project) {
				return activeProjectIds.contains(project.getId());
			}
		});

		ArrayList<HashMap<String, Object>> list = new ArrayList<>();
		for (Project project : filteredActiveProjects) {
			list.add(createHashMapFromProject(project));
		}

		return list;
	}

	/**
	 * Lists every project role defined in Jira, each with its id, name and the actors assigned to
	 * it in the given project.
	 */
	public List<Map<String, Object>> getRoles(int projectId) {
		Project project = projectManager.getProjectObj((long) projectId);
		Collection<ProjectRole> roles = projectRoleManager.getProjectRoles();

		ArrayList<Map<String, Object>> mappedRoles = new ArrayList<>();
		for (ProjectRole role : roles) {
			Set<RoleActor> roleActors = projectRoleManager.getProjectRoleActors(role, project).getRoleActors();
			mappedRoles.add(mapRole(role, roleActors));
		}

		return mappedRoles;
	}

	/**
	 * A project that exists but is not visible to the current user raises NotFoundException. When
	 * a ProjectEntity row exists, its mapped fields go in first and the Jira fields are written
	 * over them, so id, key, name and avatarId from Jira win on any clash.
	 */
	public Map<String, Object> getProject(int projectId) {
		Project project = getProjectForCurrentUser(projectId);

		if (project == null) {
			throw new NotFoundException("Project not found with id " + projectId);
		}

		ProjectEntity[] projectEntities = activeObjects.find(ProjectEntity.class, Query.select().where("PROJECT_ID = ?", projectId));

		if (projectEntities.length > 0) {
			// Only the first row is used if several rows share the PROJECT_ID.
			ProjectEntity foundProject = projectEntities[0];
			Map<String, Object> mappedProject = new EntityMapper().mapFields(foundProject);
			mappedProject.putAll(createHashMapFromProject(project));
			return mappedProject;
		} else {
			return createHashMapFromProject(project);
		}
	}

	private HashMap<String, Object> createHashMapFromProject(Project project) {
		// The Jira id is stored as a string, so 10000L becomes "10000".
		return CollectionUtils.newHashMap(
				"id", project.getId().toString(),
				"key", project.getKey(),
				"name", project.getName(),
				"avatarId", project.getAvatar().getId());
	}

	public Set<Long> getCurrentUserAccessibleProjectIds() {
		return getCurrentUserAccessibleProjects().stream()
				.map(Project::getId)
				.collect(Collectors.toSet());
	}

	/**
	 * Asks Jira's project service for all projects the current user may see, and casts the raw
	 * returned value to a Project list.
	 */
	private List<Project> getCurrentUserAccessibleProjects() {
		//noinspection unchecked
		return (List<Project>) projectService.getAllProjects(getCurrentUser()).getReturnedValue();
	}

	private Project getProjectForCurrentUser(final int projectId) {
		// Searches the accessible projects in order and compares int values. The null default is
		// returned when nothing matches, and getProject turns that into NotFoundException.
		return Iterables.find(getCurrentUserAccessibleProjects(), new Predicate<Project>() {
			@Override
			public boolean apply(@Nullable Project project) {
				return project.getId().intValue() == projectId;
			}
		}, null);
	}

	/**
	 * Unlike getProjectForCurrentUser, this lookup does not check the user's access, and it
	 * returns null for an unknown id.
	 */
	private String getProjectKey(Integer projectId) {
		Project projectObj = projectManager.getProjectObj((long) projectId);
		if (projectObj == null) {
			return null;
		}
		return projectObj.getKey();
	}

	private HashMap<String, Object> mapRole(ProjectRole role, Set<RoleActor> roleActors) {

		List<Map<String, Object>> actors = roleActors.stream()
				.map(this::mapRoleActor)
				.collect(Collectors.toList());

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("id", role.getId());
		map.put("name", role.getName());
		map.put("actors", actors);

		return map;
	}

	private Map<String, Object> mapRoleActor(RoleActor roleActor) {
		// name holds the actor's parameter as returned by RoleActor, not a display name, and type
		// holds its actor type.
		return CollectionUtils.newHashMap("name", roleActor.getParameter(), "type", roleActor.getType());
	}

	private ApplicationUser getCurrentUser() {
		// Maps the SAL key of the user making the request to the Jira ApplicationUser that the
		// project service calls need.
		return jiraUserManager.getUserByKey(userManager.getRemoteUserKey().getStringValue());
	}

	/**
	 * Returns every accessible project, each marked with briledexTestsEnabled from its
	 * ProjectEntity row, using one query per project.
	 */
	public Object allProjects() {
		Collection<Project> filteredActiveProjects = getCurrentUserAccessibleProjects();

		List<Map<String,Object>> list = new ArrayList<>();
		for (Project project : filteredActiveProjects) {
			Map<String, Object> hashMapFromProject = createHashMapFromProject(project);
			Boolean briledexTestsEnabled = getBriledexTestEnabledForProject(project);
			Map<String, Object> map = new HashMap<>(hashMapFromProject);
			map.put("briledexTestsEnabled", briledexTestsEnabled);
			list.add(map);
		}

		return list;
	}

	public Boolean getBriledexTestEnabledForProject(Project project) {
			// A project with no ProjectEntity row counts as disabled; otherwise the flag of the
			// first matching row is returned.
			ProjectEntity[] projectEntities = activeObjects.find(ProjectEntity.class, Query.select().where("PROJECT_ID = ?", project.getId()));
			if (projectEntities.length > 0) {
				ProjectEntity foundProject = projectEntities[0];
				return foundProject.getBriledexTestsEnabled();
			} else {
				return false;
			}
	}
}
