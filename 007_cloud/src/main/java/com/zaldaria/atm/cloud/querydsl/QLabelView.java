/*
 * Query type for the label view with no columns of its own; it offers a shared instance aliased
 * LABEL_VIEW and five constructors that forward to the same-named superclass.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QLabelView extends com.zaldaria.atm.cloud.querydsl.generated.QLabelView {


    /**
     * QLabelView is a stub model type for LabelView type
     */
     public static final QLabelView labelView = new QLabelView("LABEL_VIEW");

   public QLabelView(String variable) {
        super(variable);
    }

    /**
     * Takes schema and table names from the caller instead of relying on the superclass.
     */
    public QLabelView(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QLabelView(String variable, String schema) {
        super(variable, schema);
    }

    public QLabelView(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QLabelView> path) {
        super(path);
    }

    public QLabelView(PathMetadata metadata) {
        super(metadata);
    }

}
