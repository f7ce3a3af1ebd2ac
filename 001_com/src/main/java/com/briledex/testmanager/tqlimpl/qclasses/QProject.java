/*
 * Maps the project settings table for TQLProject: disabled issue types as one string, boolean
 * flags for issue links, tests and the permission system, an issue link type id, and two integer
 * columns, ID and PROJECT_ID. All paths are public final and each accessor returns its field, so
 * both routes give the same objects. No column here uses the primary key builder.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLProject;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.ProjectEntity;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

public class QProject extends EnhancedRelationalPathBase<ProjectEntity> implements TQLProject<ProjectEntity> {

    public final StringPath disabledIssueTypes = createString("DISABLED_ISSUE_TYPES");
    /**
     * ID and PROJECT_ID are separate columns; id() and projectId() return different paths, so
     * joins must pick the one they mean.
     */
    public final NumberPath<Integer> id = createInteger("ID");
    public final BooleanPath issueLinksEnabled = createBoolean("ISSUE_LINKS_ENABLED");
    public final StringPath issueLinkTypeId = createString("ISSUE_LINK_TYPE_ID");
    public final BooleanPath briledexTestsEnabled = createBoolean("BRILEDEX_TESTS_ENABLED");
    public final BooleanPath permissionSystemEnabled = createBoolean("PERMISSION_SYSTEM_ENABLED");
    public final NumberPath<Integer> projectId = createInteger("PROJECT_ID");

    public QProject(String tableName) {
        super(ProjectEntity.class, tableName);
    }


    @Override
    public StringPath disabledIssueTypes() {
        return disabledIssueTypes;
    }

    @Override
    public NumberPath<? extends Number> id() {
        return id;
    }

    @Override
    public BooleanPath issueLinksEnabled() {
        return issueLinksEnabled;
    }

    @Override
    public StringPath issueLinkTypeId() {
        return issueLinkTypeId;
    }

    @Override
    public BooleanPath briledexTestsEnabled() {
        return briledexTestsEnabled;
    }

    @Override
    public BooleanPath permissionSystemEnabled() {
        return permissionSystemEnabled;
    }

    @Override
    public NumberPath<? extends Number> projectId() {
        return projectId;
    }
}
