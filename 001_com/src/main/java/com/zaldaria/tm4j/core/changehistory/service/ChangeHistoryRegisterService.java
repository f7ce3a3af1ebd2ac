/*
 * Creates one change history row through the repository, stamps it with the key of the current
 * remote user, and returns the id that the repository hands back.
 */
package com.zaldaria.tm4j.core.changehistory.service;

import com.zaldaria.tm4j.core.changehistory.repository.ChangeHistoryRepository;
import com.atlassian.sal.api.user.UserKey;
import com.atlassian.sal.api.user.UserManager;

import java.util.Objects;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
class ChangeHistoryRegisterService {

    private final ChangeHistoryRepository changeHistoryRepository;

    private final UserManager userManager;

    @Inject
    public ChangeHistoryRegisterService(ChangeHistoryRepository changeHistoryRepository, UserManager userManager) {
        this.changeHistoryRepository = changeHistoryRepository;
        this.userManager = userManager;
    }

    Integer register(Integer id, String source, String type) {
        return changeHistoryRepository.register(id, source, type, getUserKey());
    }

    private String getUserKey() {
        // Throws NullPointerException when there is no remote user, so nothing is registered in
        // that case and no history is saved without a user key.
        UserKey userKey = Objects.requireNonNull(userManager.getRemoteUserKey());
        return userKey.getStringValue();
    }

}
