/*
 * Loads the custom fields of one category for report filters, with their options attached. It
 * resolves the given project keys to ids and reads the matching fields, ordered by index, in one
 * query. A second query reads all options of those fields, and each field is handed the options
 * carrying its id. Both queries go through the pocketknife DatabaseAccessor, and the class is
 * marked Active Objects Transactional.
 */
package com.briledex.testmanager.service.reports.helpers;

import com.zaldaria.tm4j.reports.dto.CustomFieldOptionReportDTO;
import com.zaldaria.tm4j.reports.dto.CustomFieldReportDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.briledex.testmanager.dao.ProjectDAO;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.querydsl.core.types.Projections;
import com.querydsl.sql.SQLQuery;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class CustomFieldsReportsHelpersService {

    private final DatabaseAccessor databaseAccessor;
    private final ProjectDAO projectDAO;

    @Autowired
    public CustomFieldsReportsHelpersService(DatabaseAccessor databaseAccessor,
                                             ProjectDAO projectDAO) {
        this.databaseAccessor = databaseAccessor;
        this.projectDAO = projectDAO;
    }

    /**
     * Returns the custom fields of one category, ordered by index, each with its options.
     */
    public List<CustomFieldReportDTO> getAllCustomFieldsByCategory(CustomFieldEntity.CustomFieldCategory category,
                                                                   String projectKeysAsString) {
        // ProjectDAO decides how the keys string is split and looked up. An empty id list turns
        // the project filter off below.
        List<Long> projectIds = projectDAO.getProjectIdsByKeysAsString(projectKeysAsString);
        List<CustomFieldReportDTO> customFields = databaseAccessor.run((DatabaseConnection databaseConnection) -> {
            // The bean projection fills CustomFieldReportDTO through the aliases, which must match
            // its property names.
            SQLQuery<CustomFieldReportDTO> query = databaseConnection.select(Projections.bean(CustomFieldReportDTO.class,
                    TQLTables.CUSTOM_FIELD.id().as("id"),
                    TQLTables.CUSTOM_FIELD.name().as("name"),
                    TQLTables.CUSTOM_FIELD.type().as("type"),
                    TQLTables.CUSTOM_FIELD.index().as("index"),
                    TQLTables.CUSTOM_FIELD.archived().as("archived")))
                    .from(TQLTables.CUSTOM_FIELD)
                    .where(TQLTables.CUSTOM_FIELD.category().eq(category.name()))
                    .orderBy(TQLTables.CUSTOM_FIELD.index().asc());

            // No project ids means the fields of every project in that category are returned.
            if (!projectIds.isEmpty()) {
                query.where(TQLTables.CUSTOM_FIELD.projectId().in(projectIds));
            }
            return query.fetch();
        });
        // Skipping the options query when no fields match avoids running it with an empty IN list.
        if (customFields.isEmpty()) {
            return customFields;
        }

        List<Integer> customFieldIds = customFields.stream().map(CustomFieldReportDTO::getId).collect(Collectors.toList());
        List<CustomFieldOptionReportDTO> options = databaseAccessor.run((DatabaseConnection databaseConnection) ->
                databaseConnection.select(Projections.bean(CustomFieldOptionReportDTO.class,
                        TQLTables.CUSTOM_FIELD_OPTION.id().as("id"),
                        TQLTables.CUSTOM_FIELD_OPTION.name().as("name"),
                        TQLTables.CUSTOM_FIELD_OPTION.customFieldId().as("customFieldId")))
                        .from(TQLTables.CUSTOM_FIELD_OPTION)
                        .where(TQLTables.CUSTOM_FIELD_OPTION.customFieldId().in(customFieldIds))
                        .fetch());
        // groupingBy only creates entries for ids that have at least one option.
        Map<Integer, List<CustomFieldOptionReportDTO>> optionsByCustomFieldId =
                options.stream().collect(Collectors.groupingBy(CustomFieldOptionReportDTO::getCustomFieldId));
        // A field without options gets null from the map, not an empty list. With fields 4 and 7
        // and options only for 4, field 7's options stay null.
        customFields.forEach(customField -> customField.setOptions(optionsByCustomFieldId.get(customField.getId())));
        return customFields;
    }
}
