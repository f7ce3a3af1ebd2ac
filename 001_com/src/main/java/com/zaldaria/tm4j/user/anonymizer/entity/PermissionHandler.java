/*
 * Moves user permissions from the source user key to the target key by rewriting the parameter
 * column of permission rows.
 */
package com.zaldaria.tm4j.user.anonymizer.entity;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.user.anonymizer.utils.PropertyChangeParameter;
import com.atlassian.jira.util.ErrorCollection;
import com.atlassian.jira.util.SimpleErrorCollection;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.model.activeobjects.PermissionEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PermissionHandler {

    private static final Logger log = LoggerFactory.getLogger(PermissionHandler.class);

    public static ErrorCollection execute(DatabaseAccessor databaseAccessor,
        PropertyChangeParameter propertyChangeParameter) {
        ErrorCollection errorCollection = new SimpleErrorCollection();
        try {
            // The type condition restricts the change to permissions of type USER. A permission of
            // any other type whose parameter equals the source key is left alone.
            databaseAccessor.run(databaseConnection ->
                    databaseConnection.update(TQLTables.PERMISSION)
                            .set(TQLTables.PERMISSION.parameter(), propertyChangeParameter.getTarget())
                            .where(
                                    TQLTables.PERMISSION.parameter().eq(propertyChangeParameter.getSource())
                                            .and(TQLTables.PERMISSION.type().eq(PermissionEntity.PermissionType.USER.toString()))
                            )
                            .execute()
            );
        } catch (RuntimeException re) {
            log.warn("Failed to update userKey on PermissionEntity");
            // Failures are not rethrown; the caller sees only this message in the returned
            // collection, which stays empty after a successful update.
            errorCollection.addErrorMessage("Failed to update Permissions");
        }
        return errorCollection;
    }
}
