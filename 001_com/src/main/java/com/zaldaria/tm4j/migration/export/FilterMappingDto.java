/*
 * Holds a set of user-list custom field ids together with an issue id mapper as one value to pass
 * around; both are kept as given and only read back through getters.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.migration.CloudIdMapper;

import java.util.Set;

class FilterMappingDto {
    private final CloudIdMapper issueIdsMapper;
    private final Set<Integer> userListCustomFieldIds;

    public FilterMappingDto(final Set<Integer> userListCustomFieldIds,
                            final CloudIdMapper issueIdsMapper) {
        this.userListCustomFieldIds = userListCustomFieldIds;
        this.issueIdsMapper = issueIdsMapper;
    }

    public CloudIdMapper getIssueIdsMapper() {
        return issueIdsMapper;
    }

    public Set<Integer> getUserListCustomFieldIds() {
        return userListCustomFieldIds;
    }
}
