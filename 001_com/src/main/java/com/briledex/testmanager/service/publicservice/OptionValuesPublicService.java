/*
 * Lists and creates option values, which are rows of the OPTION_VALUE table scoped by a project id
 * and a group string. Both public methods check their input in the same order: required
 * parameters, project lookup by key, then whether the project has the test feature enabled. At the
 * first failed check they stop and return a ServiceResult built from a ValidationResult holding
 * one message. On success they run querydsl statements through the DatabaseAccessor and pair the
 * data with an empty ValidationResult. Before inserting, create also rejects a name that the
 * project and group already use, ignoring case.
 */
package com.briledex.testmanager.service.publicservice;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.project.Project;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.briledex.testmanager.dao.ProjectDAO;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.service.ProjectService;
import com.briledex.testmanager.service.model.IdentityDTO;
import com.briledex.testmanager.service.model.ServiceResult;
import com.briledex.testmanager.service.validation.ValidationResult;
import com.querydsl.core.Tuple;
import com.querydsl.sql.SQLQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Service to manage custom option values
 */
@Component
@Transactional
public class OptionValuesPublicService {

    private final DatabaseAccessor databaseAccessor;
    private final ProjectDAO projectDAO;
    private final ProjectService projectService;

    @Autowired
    public OptionValuesPublicService(final DatabaseAccessor databaseAccessor,
                                     final ProjectDAO projectDAO,
                                     final ProjectService projectService) {
        this.databaseAccessor = databaseAccessor;
        this.projectDAO = projectDAO;
        this.projectService = projectService;
    }

    /**
     * Returns the project's option values in one group as maps keyed "id", "name", "projectKey"
     * and "description"; a blank key, an unknown project or a disabled project each returns an
     * error result with no data.
     */
    public ServiceResult<List<Map<String, Object>>> filter(OptionValueEntity.Group group, String projectKey) {

        // Key checks come before any lookup, so a blank key such as "  " never reaches the DAO.
        if (paramIsMissing(projectKey)) {
            return new ServiceResult<>(projectKeyRequiredMessage());
        }

        final Project project = projectDAO.getProjectByKey(projectKey);
        if (project == null) {
            return new ServiceResult<>(projectNotFoundMessage(projectKey));
        }

        // Runs only after the null check, because the enabled check needs a resolved Project.
        if (tm4jIsDisabledForProject(project)) {
            return new ServiceResult<>(tm4jDisabledMessage(projectKey));
        }

        List<Map<String, Object>> results = getOptionValues(group, project);

        return new ServiceResult<>(new ValidationResult(), results);
    }

    /**
     * Reads "projectKey", "name" and "description" from params, and on success returns the
     * generated row id wrapped in an IdentityDTO. A missing key in the map gives null, which the
     * blank checks treat like an empty value.
     */
    public ServiceResult<IdentityDTO> create(OptionValueEntity.Group group, Map<String, String> params) {

        String projectKey = params.get("projectKey");
        String name = params.get("name");
        // Description is optional: it is not validated and is inserted as given, possibly null.
        String description = params.get("description");

        if (paramIsMissing(projectKey)) {
            return new ServiceResult<>(projectKeyRequiredMessage());
        }
        if (paramIsMissing(name)) {
            return new ServiceResult<>(requiredNameMessage());
        }

        final Project project = projectDAO.getProjectByKey(projectKey);
        if (project == null) {
            return new ServiceResult<>(projectNotFoundMessage(projectKey));
        }

        if (tm4jIsDisabledForProject(project)) {
            return new ServiceResult<>(tm4jDisabledMessage(projectKey));
        }

        // The duplicate check is scoped to this group and project, so one name may exist once in
        // each group of each project.
        if (nameIsDuplicated(group, project.getId(), name)) {
            return new ServiceResult<>(duplicatedNameMessage(name));
        }

        // The project id and group string stored here are the same values that getOptionValues and
        // nameIsDuplicated filter on, so a new row shows up in both.
        Integer optionValueId = databaseAccessor.run((DatabaseConnection databaseConnection) -> {
            Object id = databaseConnection.insert(TQLTables.OPTION_VALUE)
                    .columns(TQLTables.OPTION_VALUE.name(),
                            TQLTables.OPTION_VALUE.projectId(),
                            TQLTables.OPTION_VALUE.group(),
                            TQLTables.OPTION_VALUE.description())
                    .values(name,
                            project.getId(),
                            group.toString(),
                            description)
                    .executeWithKey(TQLTables.OPTION_VALUE.id());

            // The generated key comes back as an Object whose numeric type depends on the
            // database, so it goes through its text form; a key of 42 becomes "42" and then 42.
            return Integer.valueOf(id.toString());
        });

        return new ServiceResult<>(new ValidationResult(), new IdentityDTO(optionValueId));
    }

    /**
     * Whitespace-only values count as missing, so a name of "   " is rejected like null.
     */
    private boolean paramIsMissing(String param) {
        return param == null || param.trim().isEmpty();
    }

    /**
     * Counts rows whose name matches ignoring case, so "Smoke" is reported as a duplicate of an
     * existing "smoke"; only a count above zero returns true.
     */
    private boolean nameIsDuplicated(OptionValueEntity.Group group, Long projectId, String name) {

        Long count = databaseAccessor.run(c ->
            c.select(TQLTables.OPTION_VALUE.name().count())
                    .from(TQLTables.OPTION_VALUE)
                    .where(TQLTables.OPTION_VALUE.name().equalsIgnoreCase(name))
                    .where(TQLTables.OPTION_VALUE.group().eq(group.toString()))
                    .where(TQLTables.OPTION_VALUE.projectId().eq(projectId))
                    .fetchCount()
        );

        return count > 0;
    }

    /**
     * Queries the id, name, project id and description of the given group and project, sorted by
     * name ascending, and turns each row into a map in that order.
     */
    private List<Map<String, Object>> getOptionValues(OptionValueEntity.Group group, Project project) {
        List<Tuple> tuples = databaseAccessor.run(conn -> {

            SQLQuery<Tuple> sqlQuery = conn
                    .select(TQLTables.OPTION_VALUE.id(),
                            TQLTables.OPTION_VALUE.name(),
                            TQLTables.OPTION_VALUE.projectId(),
                            TQLTables.OPTION_VALUE.description())
                    .distinct()
                    .from(TQLTables.OPTION_VALUE)
                    .where(TQLTables.OPTION_VALUE.group().eq(group.toString()))
                    .where(TQLTables.OPTION_VALUE.projectId().eq(project.getId()))
                    .orderBy(TQLTables.OPTION_VALUE.name().asc());

            return sqlQuery.fetch();
        });

        // HashMap is used, so the key order inside each map is not fixed, while the list itself
        // keeps the query's name order.
        return tuples.stream().map(t -> {
            Map<String, Object> map = new HashMap<>();
            map.put("id", t.get(TQLTables.OPTION_VALUE.id()));
            map.put("name", t.get(TQLTables.OPTION_VALUE.name()));
            // Resolves the key from the row's own project id with one DAO call per row; a key that
            // is already known is not reused.
            map.put("projectKey", projectDAO.getProjectById((Long) t.get(TQLTables.OPTION_VALUE.projectId())).getKey());
            // A null description is sent as "", so callers always receive a string.
            map.put("description", Optional.ofNullable(t.get(TQLTables.OPTION_VALUE.description())).orElse(""));
            return map;
        }).collect(Collectors.toList());
    }

    private ValidationResult projectKeyRequiredMessage() {
        return errorMessage("Project key is required");
    }

    private ValidationResult tm4jDisabledMessage(String projectKey) {
        return errorMessage("TM4J is disabled for project " + projectKey);
    }

    private ValidationResult projectNotFoundMessage(String projectKey) {
        return errorMessage("Could not find project " + projectKey);
    }

    private ValidationResult requiredNameMessage() {
        return errorMessage("Name is required");
    }

    private ValidationResult duplicatedNameMessage(String name) {
        return errorMessage("Name must be unique: " + name);
    }

    /**
     * Each error result carries exactly one custom message; the helpers above only supply its
     * text.
     */
    private ValidationResult errorMessage(String message) {
        ValidationResult validationResult = new ValidationResult();
        validationResult.addCustomMessage(message);
        return validationResult;
    }

    /**
     * Inverts the ProjectService flag, so a project counts as disabled whenever that call returns
     * false.
     */
    private boolean tm4jIsDisabledForProject(Project project) {
        return !projectService.getBriledexTestEnabledForProject(project);
    }
}
