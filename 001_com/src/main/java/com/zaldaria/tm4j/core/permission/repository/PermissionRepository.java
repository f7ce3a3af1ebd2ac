/*
 * Data access for the permission table through the injected DatabaseAccessor. Existence checks and
 * first-time project seeding are delegated to helper classes in this package, while key lookup and
 * bulk iteration are written here. Keys are stored by enum name and turned back into constants
 * with valueOf when read.
 */
package com.zaldaria.tm4j.core.permission.repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.PERMISSION;

import com.zaldaria.tm4j.common.dto.mapping.PermissionProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.PermissionProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.jira.security.roles.ProjectRole;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.model.activeobjects.PermissionEntity;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.sql.SQLQuery;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class PermissionRepository {
    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Inject
    public PermissionRepository(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    public Boolean hasPermission(PermissionEntity.PermissionKey permissionKey, Integer projectId, List<String> parameters) {
        return HasPermission.run(databaseAccessor, permissionKey, projectId, parameters);
    }

    /**
     * Collects the distinct keys a project grants to any of the given parameters; several rows for
     * the same key, for example one via role "10" and one via role "20", collapse into one set
     * entry.
     */
    public Set<PermissionEntity.PermissionKey> getMatchingPermissions(Integer jiraProjectId, List<String> parameters) {
        return databaseAccessor.run(connection -> {
            BooleanExpression projectIdEquals = PERMISSION.projectId().eq(jiraProjectId);
            BooleanExpression parameterIdIn = PERMISSION.parameter().in(parameters);

            SQLQuery<String> query = connection.select(PERMISSION.key())
                    .from(PERMISSION)
                    .where(projectIdEquals.and(projectIdEquals.and(parameterIdIn)));

            // valueOf throws IllegalArgumentException if a stored key string names no
            // PermissionEntity.PermissionKey constant.
            return query.fetch().stream().map(PermissionEntity.PermissionKey::valueOf).collect(Collectors.toSet());
        });
    }

    public void initializePermissionsForNewProject(Integer jiraProjectId, ProjectRole defaultProjectRole) {
        InitializePermissionsForNewProject.run(databaseAccessor, jiraProjectId, defaultProjectRole);
    }

    /**
     * Hands QueryUtils the id getter, a query builder, the id column, the project ids and the
     * chunk size. The builder selects projection rows for whatever list of project ids it is
     * given, and the paging itself is done by QueryUtils.
     */
    public Iterator<PermissionProjectionDTO> getPermissionsIteratorByProjectIds(List<Integer> jiraProjectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(databaseAccessor,
                PermissionProjectionDTO::getId,
                (connection, projectIdsPartition) -> {
                    return connection
                            .select(PermissionProjectionDTOMapping.mapping)
                            .from(PERMISSION)
                            .where(PERMISSION.projectId().in(projectIdsPartition));
                },
                PERMISSION.id(),
                jiraProjectIds,
                chunkSize);
    }
}
