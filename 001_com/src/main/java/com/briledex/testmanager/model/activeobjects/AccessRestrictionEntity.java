package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.schema.Table;

/**
 * A named restriction, such as "GlobalRestriction", that applies only while enabled.
 */
@Table("AccessRestriction")
public interface AccessRestrictionEntity extends Entity {

    String getName();

    void setName(String name);

    /**
     * A Boolean object, so the column can be null as well as false.
     */
    Boolean getEnabled();

    void setEnabled(Boolean enabled);
}
