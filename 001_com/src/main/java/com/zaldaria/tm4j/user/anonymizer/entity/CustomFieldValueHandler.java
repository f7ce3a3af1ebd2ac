/*
 * Replaces a user key stored in the string value of user-list custom field values. It first
 * selects the matching value rows by joining each value to its custom field and filtering on field
 * type. It then builds one batched update that sets the target key on each selected row by id.
 * Both steps run inside the same DatabaseAccessor call, and any failure ends up as an error
 * message in the returned ErrorCollection.
 */
package com.zaldaria.tm4j.user.anonymizer.entity;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.user.anonymizer.utils.PropertyChangeParameter;
import com.atlassian.jira.util.ErrorCollection;
import com.atlassian.jira.util.SimpleErrorCollection;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.querydsl.core.Tuple;
import com.querydsl.sql.dml.SQLUpdateClause;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomFieldValueHandler {

    private static final Logger log = LoggerFactory.getLogger(CustomFieldValueHandler.class);

    // Values of user-list custom fields that hold the given user key
    private static List<Tuple> fetchCustomFieldValues(DatabaseConnection databaseConnection, String originalValue) {
        // The inner join supplies the custom field row whose type is tested, so a value whose
        // field is not of user-list type is never returned. The match on stringValue is exact, so
        // a value holding the key among other text is not selected.
        return databaseConnection.select(
                        TQLTables.CUSTOM_FIELD_VALUE.id(),
                        TQLTables.CUSTOM_FIELD_VALUE.stringValue(),
                        TQLTables.CUSTOM_FIELD_VALUE.customFieldId()
                )
                .from(TQLTables.CUSTOM_FIELD_VALUE)
                .where(
                        TQLTables.CUSTOM_FIELD.type().eq(CustomFieldEntity.CustomFieldType.USER_LIST.toString())
                )
                .where(
                        TQLTables.CUSTOM_FIELD_VALUE.stringValue().isNotNull()
                                .and(TQLTables.CUSTOM_FIELD_VALUE.stringValue().eq(originalValue))
                )
                .innerJoin(TQLTables.CUSTOM_FIELD_VALUE.customField(), TQLTables.CUSTOM_FIELD)
                .fetch();
    }

    public static ErrorCollection execute(DatabaseAccessor databaseAccessor, PropertyChangeParameter propertyChangeParameter) {
        ErrorCollection errorCollection = new SimpleErrorCollection();
        try {
            databaseAccessor.run(databaseConnection -> {
                List<Tuple> customFieldValueEntities = fetchCustomFieldValues(databaseConnection, propertyChangeParameter.getSource());
                SQLUpdateClause updateClause = databaseConnection.update(TQLTables.CUSTOM_FIELD_VALUE);
                // With no matching rows the lambda returns null before any set call, so execute is
                // never called on an update clause with no batch entries.
                if (customFieldValueEntities.isEmpty()) {
                    return null;
                }
                // Each selected row adds one batch entry keyed by its id. Three matches give three
                // entries, all sent by the single execute below.
                customFieldValueEntities.stream()
                        .forEach(e -> updateClause
                                .set(TQLTables.CUSTOM_FIELD_VALUE.stringValue(), propertyChangeParameter.getTarget())
                                .where(
                                        TQLTables.CUSTOM_FIELD_VALUE.id().eq(e.get(TQLTables.CUSTOM_FIELD_VALUE.id()))
                                )
                                .addBatch());
                return updateClause.execute();
            });
        } catch (RuntimeException re) {
            log.warn("Failed to update userKey on CustomFieldValueEntity");
            errorCollection.addErrorMessage("Failed to update Custom Field Values");
        }
        return errorCollection;
    }
}
