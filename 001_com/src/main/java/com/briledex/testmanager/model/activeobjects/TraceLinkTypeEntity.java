/*
 * Defines a trace link type row with a name, a default flag, an ordering index and a system key
 * naming one of the built-in COVERAGE, RELATED and BLOCKS types.
 */
package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Accessor;
import net.java.ao.Entity;
import net.java.ao.Mutator;
import net.java.ao.Preload;
import net.java.ao.schema.Table;

/**
 * Entity mapped to the "TraceLinkType" table
 */
@Preload
@Table("TraceLinkType")
public interface TraceLinkTypeEntity extends Entity {

    String getName();

    void setName(String name);

    @Accessor("Default")
    boolean getIsDefault();

    @Mutator("Default")
    void setIsDefault(boolean isDefault);

    SystemKey getSystemKey();

    void setSystemKey(SystemKey systemKey);

    Integer getIndex();

    void setIndex(Integer index);

    enum SystemKey {

        /**
         * Coverage trace link type.
         */
        COVERAGE,

        /**
         * Related trace link type.
         */
        RELATED,

        /**
         * Blocks trace link type.
         */
        BLOCKS;

        /**
         * Upper-cases the input before valueOf, so "related" yields RELATED; a name matching no
         * constant throws IllegalArgumentException, and null throws NullPointerException.
         */
        public static SystemKey fromString(String systemKey) {
            return valueOf(systemKey.toUpperCase());
        }
    }

}
