package com.briledex.testmanager.model.activeobjects.deprecated;

import net.java.ao.RawEntity;
import net.java.ao.schema.NotNull;
import net.java.ao.schema.PrimaryKey;
import net.java.ao.schema.Table;

/**
 * Old model: a Jira issue row keyed by the issue id. Read only by the upgrade task that moves
 * issue links to trace links.
 */
@Table("JiraIssue")
public interface JiraIssueEntity extends RawEntity<String> {

    /**
     * A String primary key in the ID column, so the issue id itself is the key and no number is
     * generated.
     */
    @NotNull
    @PrimaryKey("ID")
    String getID();

    void setID(String id);
}
