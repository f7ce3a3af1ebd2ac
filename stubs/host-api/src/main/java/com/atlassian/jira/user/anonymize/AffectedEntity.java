// Stands in for the host's com.atlassian.jira.user.anonymize.AffectedEntity (only named as a type).
package com.atlassian.jira.user.anonymize;

public class AffectedEntity {
}
