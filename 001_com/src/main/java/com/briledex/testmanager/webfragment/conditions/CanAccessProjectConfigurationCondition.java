/*
 * Decides whether the current user may see project configuration items. A stored restriction named
 * ProjectConfigurationRestriction, when present and enabled, hands the decision to
 * UserRestrictionService. Otherwise the user needs Jira's administer-projects permission on the
 * project taken from the fragment context.
 */
package com.briledex.testmanager.webfragment.conditions;

import com.zaldaria.tm4j.core.user.UserFacade;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.plugin.PluginParseException;
import com.atlassian.plugin.web.Condition;
import com.briledex.testmanager.model.activeobjects.AccessRestrictionEntity;
import com.briledex.testmanager.service.UserRestrictionService;
import com.briledex.testmanager.service.publicservice.CommonServices;

import java.util.Map;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;

public class CanAccessProjectConfigurationCondition implements Condition {

	private final ActiveObjects activeObjects;
	private final UserRestrictionService userRestrictionService;
	private final CommonServices commonServices;
	private final UserFacade userFacade;

	@Autowired
	public CanAccessProjectConfigurationCondition(ActiveObjects activeObjects, UserRestrictionService userRestrictionService, CommonServices commonServices, UserFacade userFacade) {
		this.activeObjects = activeObjects;
		this.userRestrictionService = userRestrictionService;
		this.commonServices = commonServices;
		this.userFacade = userFacade;
	}

	@Override
	public void init(Map<String, String> map) throws PluginParseException {

	}

	@Override
	public boolean shouldDisplay(Map<String, Object> map) {
		// The context map must carry the Jira Project under the key "project"; the cast fails for
		// any other type, and a missing key passes null on.
		Project project = (Project) map.get("project");
		return shouldDisplay(project);
	}

	/**
	 * Public so callers holding a Project can run the same check without a context map.
	 */
	public boolean shouldDisplay(Project project) {
		String remoteUserKey = commonServices.getRemoteUserKey();

		if (remoteUserKey == null) {
			return false;
		}

		AccessRestrictionEntity accessRestriction = loadAccessRestriction();
		// An enabled restriction replaces the project-admin check entirely: the user passes or
		// fails on it alone.
		if (accessRestrictionsEnabled(accessRestriction)) {
			return userRestrictionService.hasPermission(remoteUserKey, accessRestriction);
		}

		return userFacade.hasAdministerProjectsPermission(getUser(remoteUserKey), project)
			.getResult();
	}

	private boolean accessRestrictionsEnabled(AccessRestrictionEntity accessRestriction) {
		// A null enabled flag counts as disabled, as does a missing entity.
		return accessRestriction != null && Boolean.TRUE.equals(accessRestriction.getEnabled());
	}

	private AccessRestrictionEntity loadAccessRestriction() {
		Query query = Query.select().where("NAME = ?", "ProjectConfigurationRestriction");
		AccessRestrictionEntity[] restrictions = activeObjects.find(AccessRestrictionEntity.class, query);
		if (restrictions.length > 0) {
			return restrictions[0];
		}
		return null;
	}

	/**
	 * Resolves the key to an ApplicationUser through the facade, unwrapping its result.
	 */
	private ApplicationUser getUser(String userKey) {
		return userFacade.getUserByUserKey(userKey)
			.getResult();
	}
}
