/*
 * Query type for issue links that adds nothing to its same-named superclass beyond a shared
 * instance and constructors that forward their arguments.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

/**
 * QIssueLink is a stub model type for IssueLink type
 */
public class QIssueLink extends com.zaldaria.atm.cloud.querydsl.generated.QIssueLink{

    /**
     * Shared instance aliased ISSUE_LINK; a query needing the table twice builds a second one
     * through the String constructor.
     */
    public static final QIssueLink issueLink = new QIssueLink("ISSUE_LINK");

    public QIssueLink(String variable) {
        super(variable);
    }

    public QIssueLink(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QIssueLink(String variable, String schema) {
        super(variable, schema);
    }

    public QIssueLink(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QIssueLink> path) {
        super(path);
    }

    public QIssueLink(PathMetadata metadata) {
        super(metadata);
    }

}
