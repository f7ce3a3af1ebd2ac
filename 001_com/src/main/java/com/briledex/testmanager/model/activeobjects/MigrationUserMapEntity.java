package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.schema.Table;

/**
 * Represents {@link com.atlassian.jira.user.ApplicationUser} user data that is being holded in the database.
 */
@Table("MigrationUserMap")
public interface MigrationUserMapEntity extends Entity {

    /**
     * Userkey of the corresponding primary tenant's user
     */
    String getUserKey();

    /**
     * Links a local user key to a cloud account id and email.
     */
    void setUserKey(String userKey);

    /**
     * AccountId for the corresponding Cloud user
     */
    String getCloudId();

    void setCloudId(String cloudId);

    /**
     * Email of the corresponding user
     */
    String getEmail();

    void setEmail(String email);
}
