/*
 * Matches cloud users to server users by email, ignoring case, to build a map from server user key
 * to cloud account id. `getUserMapping` only computes that map. `createUserMapping` also replaces
 * the stored mapping and returns a map of diagnostics. Cloud users with empty emails and server
 * users with blank emails are left out. Wherever two entries collide, the first one is kept.
 */
package com.zaldaria.tm4j.migration.zsma;

import com.zaldaria.tm4j.core.migrationusermap.repository.MigrationUserMapRepository;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.johnson.filters.JohnsonSoapFilter;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.briledex.testmanager.dao.UserDAO;
import com.briledex.testmanager.service.rest.admin.dto.ExportedJiraUser;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

@Component
public class MigrationUserService {
    private final UserDAO userDAO;
    private final MigrationUserMapRepository migrationUserMapRepository;

    @Inject
    public MigrationUserService(UserDAO userDAO, MigrationUserMapRepository migrationUserMapRepository) {
        this.userDAO = userDAO;
        this.migrationUserMapRepository = migrationUserMapRepository;
    }

    /**
     * Merge function for maps keyed by server user key. When two cloud users resolve to the same
     * key, it logs a warning and keeps the earlier account id. Example: cloud emails "A@x" and
     * "a@x" both match server key k, so the first user's account id stays.
     */
    private static String mergeFn(String oldValue, String newValue) {
        JohnsonSoapFilter.LOG.warn("Duplicated emails for accountId {} and {}, skipping the latter", oldValue, newValue);
        return oldValue;
    }

    public Map<String, String> getUserMapping(List<ExportedJiraUser> cloudUsers) {
        // Pipeline order: lowercase the server emails, keep cloud users whose lowercased email is
        // among them, map each cloud email to a server key, then map each key to an account id.
        Collection<ApplicationUser> allServerUsers = userDAO.getAllUsers();
        Set<String> allServerUserEmails = getAllServerUserEmails(allServerUsers);
        List<ExportedJiraUser> exportedCloudJiraUsers = getExportedCloudJiraUsers(cloudUsers, allServerUserEmails);
        Map<String, String> userEmailToUserKeyMap = createUserEmailToUserKeyMap(exportedCloudJiraUsers, allServerUsers);
        return mapUserKeyToCloudId(exportedCloudJiraUsers, userEmailToUserKeyMap);
    }

    public Map<String, Object> createUserMapping(List<ExportedJiraUser> cloudUsers) {
        Collection<ApplicationUser> allServerUsers = userDAO.getAllUsers();

        // Keeps the server emails in their original case for the report. The set built below is
        // lowercased and used for matching.
        Set<String> serverOriginalCase = allServerUsers.stream().filter(user -> StringUtils.isNotBlank(user.getEmailAddress())).map(u -> u.getEmailAddress()).collect(Collectors.toSet());

        Set<String> allServerUserEmails = getAllServerUserEmails(allServerUsers);

        // Cloud emails with no server match, returned in their original case.
        List<String> cloudUserNotMatch = cloudUsers.stream()
                .filter(user -> StringUtils.isNotEmpty(user.getEmail()))
                .filter(user -> !allServerUserEmails.contains(user.getEmail().toLowerCase()))
                .map(ExportedJiraUser::getEmail).collect(Collectors.toList());

        List<String> cloudEmails = cloudUsers.stream().map(ExportedJiraUser::getEmail).filter(StringUtils::isNotEmpty).collect(Collectors.toList());
        List<String> lowerCase = cloudEmails.stream().map(String::toLowerCase).collect(Collectors.toList());

        List<String> serverUserNotMatch = allServerUserEmails.stream().filter(email -> !lowerCase.contains(email.toLowerCase())).collect(Collectors.toList());

        List<ExportedJiraUser> exportedCloudJiraUsers = getExportedCloudJiraUsers(cloudUsers, allServerUserEmails);

        // Each exported cloud user's lowercased email is in the server set, which is why `get()`
        // is expected to find a match. Repeats of the exact same cloud email keep the first value.
        Map<String, String> cloudEmailToServerEmail = exportedCloudJiraUsers.stream().collect(Collectors.toMap(ExportedJiraUser::getEmail, cloudUser -> {
            return allServerUsers
                    .stream()
                    .filter(applicationUser -> StringUtils.equalsIgnoreCase(applicationUser.getEmailAddress(), cloudUser.getEmail()))
                    .findFirst()
                    .map(ApplicationUser::getEmailAddress).get();
        }, (prev, next) -> prev));

        // A `BiMap` so that `inverse()` can supply the map from server key to cloud email for
        // storage.
        BiMap<String, String> userEmailToUserKeyMap = HashBiMap.create(createUserEmailToUserKeyMap(exportedCloudJiraUsers, allServerUsers));
        Map<String, String> userKeyToCloudIdMap = mapUserKeyToCloudId(exportedCloudJiraUsers, userEmailToUserKeyMap);

        Map<String, Object> validationMap = new HashMap<>();

        // Dropping first leaves the repository holding only this run's mapping.
        migrationUserMapRepository.dropMapping();
        migrationUserMapRepository.storeMapping(userKeyToCloudIdMap, userEmailToUserKeyMap.inverse());

        validationMap.put("Cloud user email -> Server user email", cloudEmailToServerEmail);
        validationMap.put("Cloud user email ->  Server userKey", userEmailToUserKeyMap);
        validationMap.put("UserKey -> cloudId", userKeyToCloudIdMap);
        validationMap.put("All Server users email -> ", serverOriginalCase);
        validationMap.put("Cloud users not found in server -> ", cloudUserNotMatch);
        validationMap.put("Server users not found in cloud -> ", serverUserNotMatch);

        return validationMap;
    }

    private Map<String, String> mapUserKeyToCloudId(List<ExportedJiraUser> exportedCloudJiraUsers, Map<String, String> userEmailToUserKeyMap) {
        // The key is the server user key, looked up by the cloud email exactly as given. The value
        // is the cloud account id, with `mergeFn` resolving duplicate keys.
        return exportedCloudJiraUsers.stream().collect(Collectors.toMap(cloudUser -> {
            return userEmailToUserKeyMap.get(cloudUser.getEmail());
        }, ExportedJiraUser::getAccountId, MigrationUserService::mergeFn));
    }

    /**
     * Only cloud users whose lowercased email appears in the lowercased server set are kept.
     */
    private List<ExportedJiraUser> getExportedCloudJiraUsers(List<ExportedJiraUser> cloudUsers, Set<String> allServerUserEmails) {
        return cloudUsers.stream()
                .filter(user -> StringUtils.isNotEmpty(user.getEmail())) // filter out cloud users without email
                .filter(user -> allServerUserEmails.contains(user.getEmail().toLowerCase()))
                .collect(Collectors.toList());

    }

    /**
     * Server emails are lowercased so that lookups against them can ignore case.
     */
    private Set<String> getAllServerUserEmails(Collection<ApplicationUser> allServerUsers) {
        return allServerUsers.stream()
                .filter(user -> StringUtils.isNotBlank(user.getEmailAddress()))
                .map(user -> user.getEmailAddress().toLowerCase())
                .collect(Collectors.toSet());
    }

    private Map<String, String> createUserEmailToUserKeyMap(List<ExportedJiraUser> cloudUsers, Collection<ApplicationUser> allServerUsers) {
        // If several server users share an email, ignoring case, the first in `userDAO`'s order
        // supplies the key.
        return cloudUsers.stream().collect(Collectors.toMap(ExportedJiraUser::getEmail, cloudUser -> {
            return allServerUsers
                    .stream()
                    .filter(applicationUser -> StringUtils.equalsIgnoreCase(applicationUser.getEmailAddress(), cloudUser.getEmail()))
                    .findFirst()
                    .map(ApplicationUser::getKey).get();
        }, (prev, next) -> prev));
    }
}
