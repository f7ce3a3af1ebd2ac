package com.briledex.testmanager.model;

import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a DTO's customFields map: the category of custom fields its names are looked up in.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CustomField {
    /**
     * Only custom fields of this category are searched for the map's names.
     */
    CustomFieldEntity.CustomFieldCategory category();
}
