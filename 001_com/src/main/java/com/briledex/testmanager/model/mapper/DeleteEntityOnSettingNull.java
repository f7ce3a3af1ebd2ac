package com.briledex.testmanager.model.mapper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On the reverse setter of a one-to-many child: a child dropped from the parent's list is deleted,
 * after the listener has removed what refers to it, instead of being detached.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DeleteEntityOnSettingNull {

    /**
     * Runs before the child is deleted, to remove the rows that still refer to it.
     */
    Class<? extends DeleteRelationshipListener> listener();
}
