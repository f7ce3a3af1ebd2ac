package com.zaldaria.tm4j.reports.displayColumns;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a foreign key of a query type with the name of the TQLTables handle of the table it points
 * to, so the columns of that table can be listed under the key's field name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface QueryDslForeignKey {
    /**
     * This must equal a public static field name of TQLTables exactly; otherwise the key is
     * skipped.
     */
    String qTypeName();
}
