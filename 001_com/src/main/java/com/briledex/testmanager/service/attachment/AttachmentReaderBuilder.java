/*
 * Fluent builder that collects an entity and a configuration and turns them into an
 * AttachmentReader.
 */
package com.briledex.testmanager.service.attachment;

import com.zaldaria.tm4j.common.utils.AttachmentConfiguration;
import com.google.common.base.Preconditions;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;

public class AttachmentReaderBuilder {
    private AttachmentEntity attachmentEntity;
    private AttachmentConfiguration attachmentConfiguration;

    public AttachmentReaderBuilder entity(AttachmentEntity attachmentEntity) {
        this.attachmentEntity = attachmentEntity;
        return this;
    }

    public AttachmentReaderBuilder configuration(AttachmentConfiguration attachmentConfiguration) {
        this.attachmentConfiguration = attachmentConfiguration;
        return this;
    }

    public AttachmentReader build() {
        // Only the entity is checked here; the configuration is passed on as set.
        Preconditions.checkNotNull(attachmentEntity);
        return new AttachmentReader(attachmentEntity, attachmentConfiguration);
    }
}
