package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.schema.Table;

/**
 * Grants a restriction to a Jira group or to a project role.
 */
@Table("AccessRestRule")
public interface AccessRestrictionRuleEntity extends Entity {

    String getGroup();

    void setGroup(String group);

    /**
     * A nullable Long, so a rule granted to a group can leave the role id unset.
     */
    Long getRoleId();

    void setRoleId(Long roleId);

    AccessRestrictionEntity getAccessRestriction();

    void setAccessRestriction(AccessRestrictionEntity accessRestriction);
}
