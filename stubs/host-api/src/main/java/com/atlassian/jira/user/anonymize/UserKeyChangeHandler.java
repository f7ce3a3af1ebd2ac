// Stands in for the host's com.atlassian.jira.user.anonymize.UserKeyChangeHandler: a plug-in's
// part in changing or anonymizing a user key.
package com.atlassian.jira.user.anonymize;

import com.atlassian.jira.bc.ServiceResult;

import java.util.Collection;

public interface UserKeyChangeHandler {
    Collection<AffectedEntity> getAffectedEntities(UserPropertyChangeParameter userPropertyChangeParameter);

    ServiceResult update(UserPropertyChangeParameter userPropertyChangeParameter);
}
