/*
 * Connects Jira's user anonymization to this code as a UserKeyChangeHandler. It reports no
 * affected entities, and on update it passes the original and target user keys to the injected
 * UserKeyChangeService and returns that service's result unchanged.
 */
package com.zaldaria.tm4j.user.anonymizer;

import com.zaldaria.tm4j.user.anonymizer.service.UserKeyChangeService;
import com.atlassian.jira.bc.ServiceResult;
import com.atlassian.jira.user.anonymize.AffectedEntity;
import com.atlassian.jira.user.anonymize.UserKeyChangeHandler;
import com.atlassian.jira.user.anonymize.UserPropertyChangeParameter;

import java.util.Collection;
import java.util.Collections;

import javax.annotation.Nonnull;

public class Tm4jUserKeyChangeHandler implements UserKeyChangeHandler {

  private final UserKeyChangeService userKeyChangeService;

  public Tm4jUserKeyChangeHandler(final UserKeyChangeService userKeyChangeService) {
    this.userKeyChangeService = userKeyChangeService;
  }

  @Override
  @Nonnull
  public Collection<AffectedEntity> getAffectedEntities(@Nonnull final UserPropertyChangeParameter userPropertyChangeParameter) {
    // Empty for every parameter, so this handler lists nothing affected.
    return Collections.emptyList();
  }

  @Override
  @Nonnull
  public ServiceResult update(@Nonnull final UserPropertyChangeParameter parameter) {
    // Original maps to fromUserKey and target to toUserKey; swapping them reverses the change.
    return userKeyChangeService.update(parameter.getOriginal(), parameter.getTarget());
  }
}
