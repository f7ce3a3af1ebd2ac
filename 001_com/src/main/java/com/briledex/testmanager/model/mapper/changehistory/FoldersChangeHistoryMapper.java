/*
 * Records history for a folder change as full folder paths. The original value may be a
 * FolderEntity or any object with its own getFolder method. setOriginalValue must run before
 * addNewHistoryItem or addDeletionHistoryItem, because both read originalValue.
 */
package com.briledex.testmanager.model.mapper.changehistory;

import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.utils.FolderPathUtils;

import java.lang.reflect.Method;

public class FoldersChangeHistoryMapper extends ChangeHistoryMapper {

    public FoldersChangeHistoryMapper(ChangeHistoryHandler historyHandler, String fieldName) {
        super(historyHandler, fieldName);
    }

    @Override
    public void setOriginalValue(Object originalValue) {
        if (originalValue == null) {
            this.originalValue = null;
            return;
        }

        FolderEntity folder;
        if (originalValue instanceof FolderEntity) {
            folder = (FolderEntity) originalValue;
        } else {
            try {
                // getDeclaredMethod finds only methods declared on the runtime class itself, not
                // inherited ones; a missing method causes an unchecked exception.
                Method method = originalValue.getClass().getDeclaredMethod("getFolder");
                folder = (FolderEntity) method.invoke(originalValue);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        this.originalValue = FolderPathUtils.getFullPath(folder);
    }

    @Override
    public void addNewHistoryItem(Object newValue) {
        // The new value must be a FolderEntity; unlike the original value, it is not unwrapped by
        // reflection.
        historyHandler.addNewHistoryItem(fieldName, originalValue, FolderPathUtils.getFullPath((FolderEntity) newValue));
    }

    @Override
    public void addDeletionHistoryItem(Object entity) {
        // The entity argument is ignored, and a deletion is recorded as the original path changing
        // to null.
        historyHandler.addNewHistoryItem(fieldName, originalValue, null);
    }
}
