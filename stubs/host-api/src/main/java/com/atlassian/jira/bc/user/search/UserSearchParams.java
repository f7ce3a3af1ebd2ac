// Stands in for the host's com.atlassian.jira.bc.user.search.UserSearchParams.
package com.atlassian.jira.bc.user.search;

import com.atlassian.jira.user.UserFilter;

public class UserSearchParams {
    private final boolean allowEmptyQuery;
    private final boolean includeActive;
    private final boolean includeInactive;
    private final Integer maxResults;
    private final UserFilter userFilter;

    private UserSearchParams(Builder builder) {
        this.allowEmptyQuery = builder.allowEmptyQuery;
        this.includeActive = builder.includeActive;
        this.includeInactive = builder.includeInactive;
        this.maxResults = builder.maxResults;
        this.userFilter = builder.userFilter;
    }

    public static Builder builder(int maxResults) {
        return new Builder().maxResults(maxResults);
    }

    /**
     * These getters are package-private here, while Jira's are public.
     */
    boolean allowEmptyQuery() {
        return allowEmptyQuery;
    }

    boolean includeActive() {
        return includeActive;
    }

    boolean includeInactive() {
        return includeInactive;
    }

    Integer getMaxResults() {
        return maxResults;
    }

    UserFilter getUserFilter() {
        return userFilter;
    }

    /**
     * Offers only these five settings, while Jira's builder also sets e-mail matching and
     * permission checks, among others.
     */
    public static class Builder {
        private boolean allowEmptyQuery;
        private boolean includeActive = true;
        private boolean includeInactive;
        private Integer maxResults;
        private UserFilter userFilter;

        public Builder allowEmptyQuery(boolean allowEmptyQuery) {
            this.allowEmptyQuery = allowEmptyQuery;
            return this;
        }

        public Builder includeActive(boolean includeActive) {
            this.includeActive = includeActive;
            return this;
        }

        public Builder includeInactive(boolean includeInactive) {
            this.includeInactive = includeInactive;
            return this;
        }

        public Builder maxResults(Integer maxResults) {
            this.maxResults = maxResults;
            return this;
        }

        public Builder filter(UserFilter userFilter) {
            this.userFilter = userFilter;
            return this;
        }

        public UserSearchParams build() {
            return new UserSearchParams(this);
        }
    }
}
