package com.briledex.testmanager.service.validation;

import com.briledex.testmanager.model.activeobjects.FolderEntity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field holds the full path of a folder of the given type in the project named by the project field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FolderExists {
    /**
     * Name of the field holding the project; empty by default.
     */
    String projectField() default "";

    /**
     * Only folders of this type are matched.
     */
    FolderEntity.FolderType folderType();
}
