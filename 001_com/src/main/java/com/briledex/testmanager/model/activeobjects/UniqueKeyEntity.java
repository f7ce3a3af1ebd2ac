/*
 * Stores a key number per project id and key type, along with the project key; the composite index
 * on project id and type supports finding the row for one project and type.
 */
package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.schema.Index;
import net.java.ao.schema.Indexes;
import net.java.ao.schema.Table;

/**
 * Entity mapped to the "UniqueKey" table
 */
@Table("UniqueKey")
@Indexes(value = {
        @Index(name = "projectId_type", methodNames = {
                "getProjectId",
                "getType"
        })
})
public interface UniqueKeyEntity extends Entity {

    Long getKeyNumber();

    void setKeyNumber(Long keyNumber);

    KeyType getType();

    void setType(KeyType typeId);

    Integer getProjectId();

    void setProjectId(Integer projectId);

    String getProjectKey();

    void setProjectKey(String projectKey);

    // Each constant carries a one-letter acronym returned by getAcronym; for example TEST_RUN
    // gives "C" and TEST_EXECUTION gives "E".
    enum KeyType {

        TEST_CASE("T"),

        TEST_PLAN("P"),

        TEST_RUN("C"),

        TEST_EXECUTION("E");

        private final String acronym;

        KeyType(String acronym) {
            this.acronym = acronym;
        }

        public String getAcronym() {
            return acronym;
        }

    }

}
