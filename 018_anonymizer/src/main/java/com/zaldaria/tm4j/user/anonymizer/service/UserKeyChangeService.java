/*
 * Contract for moving data from one user key to another.
 */
package com.zaldaria.tm4j.user.anonymizer.service;

import com.atlassian.jira.bc.ServiceResult;

public interface UserKeyChangeService {
  ServiceResult update(String fromUserKey, String toUserKey);
}
