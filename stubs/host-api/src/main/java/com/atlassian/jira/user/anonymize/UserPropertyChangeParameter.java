// Stands in for the host's com.atlassian.jira.user.anonymize.UserPropertyChangeParameter: a user
// key changing from the original to the target value.
package com.atlassian.jira.user.anonymize;

public class UserPropertyChangeParameter {
    private final String original;
    private final String target;

    public UserPropertyChangeParameter(String original, String target) {
        this.original = original;
        this.target = target;
    }

    public String getOriginal() {
        return original;
    }

    public String getTarget() {
        return target;
    }
}
