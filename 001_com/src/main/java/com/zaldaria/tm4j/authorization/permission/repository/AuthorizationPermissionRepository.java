/*
 * Gathers the database queries the permission checks need, each either finding the project a
 * record belongs to or testing whether records sit in a given project. Every method passes the
 * injected DatabaseAccessor, plus QueryUtils for the list check, to a query class with a static
 * run method, so the queries themselves keep no state.
 */
package com.zaldaria.tm4j.authorization.permission.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class AuthorizationPermissionRepository {

    private final DatabaseAccessor databaseAccessor;

    private final QueryUtils queryUtils;

    @Inject
    public AuthorizationPermissionRepository(final DatabaseAccessor databaseAccessor,
                                             final QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    public boolean testCaseListBelongsToProject(final Integer projectId, final List<Integer> testCaseIds) {
        return TestCaseListBelongsToProject.run(databaseAccessor, queryUtils, projectId, testCaseIds);
    }

    /**
     * The query converts projectId with longValue, so a null projectId throws
     * NullPointerException.
     */
    public boolean testCaseBulkDeleteBelongsToProject(final Integer projectId, final Integer testCaseBulkDeleteId) {
        return TestCaseBulkDeleteBelongsToProject.run(databaseAccessor, projectId, testCaseBulkDeleteId);
    }

    public Integer findProjectIdByCustomField(final Integer customFieldId) {
        return FindProjectIdByCustomFieldId.run(databaseAccessor, customFieldId);
    }

    public List<Integer> findProjectIdsByPermissionIds(final List<Integer> permissionIds) {
        return FindProjectIdsByPermissionIds.run(databaseAccessor, permissionIds);
    }
}
