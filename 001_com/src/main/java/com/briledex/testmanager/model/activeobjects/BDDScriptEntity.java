package com.briledex.testmanager.model.activeobjects;

import net.java.ao.schema.StringLength;
import net.java.ao.schema.Table;

/**
 * A Gherkin script kept as one text.
 */
@Table("BDDScript")
public interface BDDScriptEntity extends TestScriptEntity {

    String getText();

    /**
     * Unlimited, so scripts longer than the default string length fit.
     */
    @StringLength(StringLength.UNLIMITED)
    void setText(String text);
}
