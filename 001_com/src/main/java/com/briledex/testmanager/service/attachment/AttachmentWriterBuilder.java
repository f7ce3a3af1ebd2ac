/*
 * Fluent builder that collects the inputs for an AttachmentWriter and checks them at build time.
 */
package com.briledex.testmanager.service.attachment;

import com.zaldaria.tm4j.common.utils.AttachmentConfiguration;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.google.common.base.Preconditions;

import java.io.InputStream;

public class AttachmentWriterBuilder {
    private String name;
    private InputStream inputStream;
    private String userKey;
    private ActiveObjects activeObjects;
    private AttachmentConfiguration attachmentConfiguration;
    /**
     * Optional, unlike the other fields.
     */
    private String mimeType;

    public AttachmentWriterBuilder name(String name) {
        this.name = name;
        return this;
    }

    public AttachmentWriterBuilder inputStream(InputStream inputStream) {
        this.inputStream = inputStream;
        return this;
    }

    public AttachmentWriterBuilder userKey(String userKey) {
        this.userKey = userKey;
        return this;
    }

    public AttachmentWriterBuilder activeObjects(ActiveObjects activeObjects) {
        this.activeObjects = activeObjects;
        return this;
    }

    public AttachmentWriterBuilder configuration(AttachmentConfiguration attachmentConfiguration) {
        this.attachmentConfiguration = attachmentConfiguration;
        return this;
    }

    /**
     * Every field except mimeType must be set. A missing one makes Preconditions throw
     * NullPointerException here, before any file is written. mimeType may stay null, as the
     * two-argument createAttachmentWriter leaves it.
     */
    public AttachmentWriter build() {
        Preconditions.checkNotNull(name);
        Preconditions.checkNotNull(inputStream);
        Preconditions.checkNotNull(userKey);
        Preconditions.checkNotNull(activeObjects);
        Preconditions.checkNotNull(attachmentConfiguration);
        return new AttachmentWriter(name, inputStream, userKey, mimeType, activeObjects, attachmentConfiguration);
    }

    public AttachmentWriterBuilder mimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }
}
