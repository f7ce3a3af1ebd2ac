package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.Polymorphic;

/**
 * The script of a test case. Each kind has its own table; a test case points to its script by id
 * plus the script's table name.
 */
@Polymorphic
public interface TestScriptEntity extends Entity {

    /**
     * One constant per script table: step-by-step, plain text and BDD.
     */
    enum Type {
        STEP_BY_STEP,
        PLAIN_TEXT,
        BDD
    }
}
