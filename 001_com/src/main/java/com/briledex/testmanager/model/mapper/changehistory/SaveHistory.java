package com.briledex.testmanager.model.mapper.changehistory;

import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Entities with this annotation get a change history record each time they are mapped, filed
 * under the given source.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SaveHistory {

    /**
     * The source every history record of the annotated entity is filed under. It has no default,
     * so it must be given.
     */
    ChangeHistoryEntity.HistorySource source();
}
