/*
 * Manages access restriction rules through ActiveObjects: each rule row belongs to one access
 * restriction and holds a Jira group name, a project role id, or both. Rules are read back split
 * by which of those columns is set, created from plain field maps, and deleted by id. Every public
 * method returns maps built by EntityMapper. Results that carry roles pass through
 * RoleFieldMappingRule backed by ProjectRoleManager, and restriction updates go through the
 * injected DTOMapper.
 */
package com.briledex.testmanager.service;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.security.roles.ProjectRole;
import com.atlassian.jira.security.roles.ProjectRoleManager;
import com.briledex.testmanager.model.activeobjects.AccessRestrictionEntity;
import com.briledex.testmanager.model.activeobjects.AccessRestrictionRuleEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.model.mapper.rule.RoleFieldMappingRule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class AccessRestrictionsService {

    private final ActiveObjects activeObjects;

    private final ProjectRoleManager projectRoleManager;

    private final DTOMapper<AccessRestrictionEntity, Integer> dtoMapper;

    @Autowired
    public AccessRestrictionsService(final ActiveObjects activeObjects, final ProjectRoleManager projectRoleManager, final DTOMapper<AccessRestrictionEntity, Integer> dtoMapper) {
        this.activeObjects = activeObjects;
        this.projectRoleManager = projectRoleManager;
        this.dtoMapper = dtoMapper;
    }

    public List<Map<String, Object>> getGroupAccessRestrictions(AccessRestrictionEntity accessRestriction) {

        // Only rules with a group set are returned, so a rule holding both a group and a role also
        // appears in getRoleAccessRestrictions; no role mapping rule is applied here.
        Query groupQuery = Query.select().where("ACCESS_RESTRICTION_ID = ? AND GROUP IS NOT NULL", accessRestriction.getID());
        AccessRestrictionRuleEntity[] restrictions = activeObjects.find(AccessRestrictionRuleEntity.class, groupQuery);
        return new EntityMapper().mapAll(restrictions);
    }

    /**
     * Each input map becomes one new saved rule linked to the given restriction, in input order;
     * an empty list creates nothing and returns an empty list. Only the "role" and "group" keys
     * are read.
     */
    public List<Map<String, Object>> createAccessRestrictionRules(final AccessRestrictionEntity accessRestriction, final List<Map<String, Object>> restrictions) {
        final List<AccessRestrictionRuleEntity> savedRestrictions = new ArrayList<>();

        for (final Map<String, Object> restriction : restrictions) {
            final AccessRestrictionRuleEntity rule = activeObjects.create(AccessRestrictionRuleEntity.class);
            rule.setAccessRestriction(accessRestriction);

            if (restriction.containsKey("role")) {
                // The role is looked up by the toString of the map value, and only its numeric id
                // is stored on the rule.
                final ProjectRole role = projectRoleManager.getProjectRole(restriction.get("role").toString());
                rule.setRoleId(role.getId());
            }

            // A missing "group" key stores null, so a map with only "role" yields a role-only
            // rule, and a map with neither key yields a rule with no group or role id set here.
            rule.setGroup(restriction.containsKey("group") ? restriction.get("group").toString() : null);
            rule.save();

            savedRestrictions.add(rule);
        }

        // Uses the same role mapping as getRoleAccessRestrictions, so created rules come back in
        // the shape that role reads use.
        return new EntityMapper().mapAll(savedRestrictions.toArray(new AccessRestrictionRuleEntity[0]),
                new RoleFieldMappingRule(projectRoleManager));
    }

    public Map<String, Object> delete(final int id) {
        // An id with no matching row leaves an empty array, and indexing [0] then throws
        // ArrayIndexOutOfBoundsException.
        final AccessRestrictionRuleEntity rule = activeObjects.find(AccessRestrictionRuleEntity.class,
                Query.select().where("ID = ?", id))[0];

        activeObjects.delete(rule);
        // The returned map is built from the entity object after the delete call, echoing the
        // removed rule back to the caller.
        return new EntityMapper().mapFields(rule);
    }

    public List<Map<String, Object>> getRoleAccessRestrictions(final AccessRestrictionEntity accessRestriction) {
        Query groupQuery = Query.select().where("ACCESS_RESTRICTION_ID = ? AND ROLE_ID IS NOT NULL", accessRestriction.getID());
        AccessRestrictionRuleEntity[] rules = activeObjects.find(AccessRestrictionRuleEntity.class, groupQuery);
        return new EntityMapper().mapAll(rules, new RoleFieldMappingRule(projectRoleManager));
    }

    public Map<String, Object> getAccessRestrictionByName(final String name) {
        // If several restrictions share the name, the first row returned is used; if none match,
        // indexing [0] throws.
        final AccessRestrictionEntity restriction = activeObjects.find(AccessRestrictionEntity.class,
                Query.select().where("NAME = ?", name))[0];

        return new EntityMapper().mapFields(restriction);
    }

    public Map<String, Object> updateAccessRestriction(final int id, final Map<String, Object> fields) {
        // Mutates the caller's map: the path id overwrites any "id" it held, so the mapper always
        // receives the target id alongside the changed fields.
        fields.put("id", id);
        final AccessRestrictionEntity restriction = dtoMapper.mapFields(AccessRestrictionEntity.class, fields);
        return new EntityMapper().mapFields(restriction);
    }
}
