/*
 * A test script kind that stores its whole content as one unlimited-length text column.
 */
package com.briledex.testmanager.model.activeobjects;

import net.java.ao.schema.StringLength;
import net.java.ao.schema.Table;

@Table("PlainTextScript")
public interface PlainTextScriptEntity extends TestScriptEntity {

    String getText();

    @StringLength(StringLength.UNLIMITED)
    void setText(String text);
}
