/*
 * Reads and writes custom field options through a DatabaseAccessor using QueryDSL queries.
 * Creating an option appends it, unarchived, after the highest existing index for its custom
 * field, and that index is read on the same connection that runs the insert. A separate check
 * reports whether a custom field may take options at all: it must exist, be unarchived and be a
 * single or multi choice select list. Reads return options for a list of projects through the
 * QueryUtils paging iterator and skip options that belong to folder-category fields.
 */
package com.zaldaria.tm4j.core.customfieldoption.repository;

import com.zaldaria.tm4j.common.dto.mapping.CustomFieldOptionProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.CustomFieldOptionProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLCustomField;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;
import com.querydsl.core.types.Expression;

@Repository
public class CustomFieldOptionRepository {

    private final DatabaseAccessor databaseAccessor;

    private final QueryUtils queryUtils;

    @Inject
    public CustomFieldOptionRepository(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    /**
     * Returns the generated key widened to Long. The index is looked up inside the same
     * databaseAccessor.run lambda, so it uses the insert's connection. For example, existing
     * indexes 0, 1 and 2 give 3, and a field with no options gives -1 + 1 = 0.
     */
    public Long createCustomFieldOption(CustomFieldOptionProjectionDTO customFieldOptionProjectionDTO) {
        Integer customFieldOptionId = databaseAccessor.run(
                connection -> (Integer) connection.insert(TQLTables.CUSTOM_FIELD_OPTION)
                        .columns(TQLTables.CUSTOM_FIELD_OPTION.archived(),
                                TQLTables.CUSTOM_FIELD_OPTION.customFieldId(),
                                TQLTables.CUSTOM_FIELD_OPTION.name(),
                                TQLTables.CUSTOM_FIELD_OPTION.index())
                        .values(false,
                                customFieldOptionProjectionDTO.getCustomFieldId(),
                                customFieldOptionProjectionDTO.getName(),
                                (getCustomFieldOptionCurrentIndex(connection, customFieldOptionProjectionDTO) + 1))
                        .executeWithKey(TQLTables.CUSTOM_FIELD_OPTION.id()));
        return Long.valueOf(customFieldOptionId);
    }

    /**
     * True when at least one row matches all three filters: the id, not archived, and a type name
     * equal to one of the two select list enum names.
     */
    public boolean isCustomFieldValidForOptionCreation(Integer customFieldId) {
        return databaseAccessor.run(database -> database.select((Expression<Integer>) TQLTables.CUSTOM_FIELD.id())
                .from(TQLTables.CUSTOM_FIELD)
                .where(TQLTables.CUSTOM_FIELD.id().eq(customFieldId))
                .where(TQLTables.CUSTOM_FIELD.archived().isFalse())
                .where(TQLTables.CUSTOM_FIELD.type().in(CustomFieldEntity.CustomFieldType.SINGLE_CHOICE_SELECT_LIST.name(),
                        CustomFieldEntity.CustomFieldType.MULTI_CHOICE_SELECT_LIST.name()))
                .fetchCount() > 0);
    }

    /**
     * Hands paging to QueryUtils.getPagingIterator with the DTO id getter and the option id
     * column. The query lambda receives one partition of projectIds at a time. Options are joined
     * to their field so that the project and folder filters test the field, and the category
     * comparison ignores case.
     */
    public Iterator<CustomFieldOptionProjectionDTO> getCustomFieldOptionsByProjectIds(List<Integer> projectIds) {
        return queryUtils.
                getPagingIterator(
                        databaseAccessor,
                        CustomFieldOptionProjectionDTO::getId,
                        (connection, projectIdsPartition) -> connection
                                .select(CustomFieldOptionProjectionDTOMapping.mapping)
                                .from(TQLTables.CUSTOM_FIELD_OPTION)
                                .innerJoin(TQLTables.CUSTOM_FIELD)
                                .on(TQLTables.CUSTOM_FIELD.id().eq(TQLTables.CUSTOM_FIELD_OPTION.customFieldId()))
                                .where(TQLTables.CUSTOM_FIELD.projectId().in(projectIdsPartition))
                                .where(TQLTables.CUSTOM_FIELD.category().notEqualsIgnoreCase(TQLCustomField.CustomFieldCategory.FOLDER.getValue())),
                        TQLTables.CUSTOM_FIELD_OPTION.id(),
                        projectIds);
    }

 /**
  * Same query as the one-argument overload, but passes chunkSize on to the paging helper; a null
  * chunkSize throws NullPointerException at intValue().
  */
 public Iterator<CustomFieldOptionProjectionDTO> getCustomFieldOptionsByProjectIds(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils
                .getPagingIterator(databaseAccessor,
                        CustomFieldOptionProjectionDTO::getId,
                        (connection, projectIdsPartition) -> connection
                                .select(CustomFieldOptionProjectionDTOMapping.mapping)
                                .from(TQLTables.CUSTOM_FIELD_OPTION)
                                .innerJoin(TQLTables.CUSTOM_FIELD)
                                .on(TQLTables.CUSTOM_FIELD.id().eq(TQLTables.CUSTOM_FIELD_OPTION.customFieldId()))
                                .where(TQLTables.CUSTOM_FIELD.projectId().in(projectIdsPartition))
                                .where(TQLTables.CUSTOM_FIELD.category().notEqualsIgnoreCase(TQLCustomField.CustomFieldCategory.FOLDER.getValue())),
                        TQLTables.CUSTOM_FIELD_OPTION.id(),
                        projectIds,
                        chunkSize.intValue());
    }


    /**
     * Sorts this field's options by index descending and takes the first row, which gives the
     * highest index. fetchFirst yields null when the field has no options, and that case maps to
     * -1 so the caller's +1 starts at 0.
     */
    private int getCustomFieldOptionCurrentIndex(DatabaseConnection con, CustomFieldOptionProjectionDTO customFieldOptionProjectionDTO) {
        Integer index = con.select((Expression<Integer>) TQLTables.CUSTOM_FIELD_OPTION.index())
                .from(TQLTables.CUSTOM_FIELD_OPTION)
                .where(TQLTables.CUSTOM_FIELD_OPTION.customFieldId().eq(customFieldOptionProjectionDTO.getCustomFieldId()))
                .orderBy(TQLTables.CUSTOM_FIELD_OPTION.index().desc())
                .fetchFirst();
        return Optional.ofNullable(index).orElse(-1);
    }
}
