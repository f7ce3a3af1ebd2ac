/*
 * Extends the generated Querydsl query type for attachment metadata without adding columns, so
 * callers can reference this package's type. Each constructor passes its arguments unchanged to
 * the generated parent.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QAttachmentMetadata extends com.zaldaria.atm.cloud.querydsl.generated.QAttachmentMetadata {

    /**
     * Shared default instance with variable ATTACHMENT_METADATA. A query that uses the table twice
     * needs a second instance with another variable.
     */
    public static final QAttachmentMetadata attachmentMetadata = new QAttachmentMetadata("ATTACHMENT_METADATA");

    public QAttachmentMetadata(String variable) {
        super(variable);
    }

    public QAttachmentMetadata(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QAttachmentMetadata(String variable, String schema) {
        super(variable, schema);
    }

    public QAttachmentMetadata(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QAttachmentMetadata> path) {
        super(path);
    }

    public QAttachmentMetadata(PathMetadata metadata) {
        super(metadata);
    }

}
