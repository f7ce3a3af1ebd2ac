/*
 * ActiveObjects entity for the CustomFieldOption table. Each row stores a name, an integer index,
 * an archived flag and a reference to the custom field that owns it.
 */
package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.schema.Table;

/**
 * One choice of a select-list custom field.
 */
@Table("CustomFieldOption")
public interface CustomFieldOptionEntity extends Entity {

    String getName();

    void setName(String name);

    Integer getIndex();

    void setIndex(Integer index);

    Boolean getArchived();

    void setArchived(Boolean archived);

    CustomFieldEntity getCustomField();

    void setCustomField(CustomFieldEntity customField);
}
