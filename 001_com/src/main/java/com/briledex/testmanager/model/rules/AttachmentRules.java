/*
 * Holds the ActiveObjects handle given to its constructor, next to an operation that takes an
 * AttachmentEntity and returns an AttachmentEntity.
 */
package com.briledex.testmanager.model.rules;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;

public class AttachmentRules {

    private final ActiveObjects activeObjects;

    public AttachmentRules(ActiveObjects activeObjects) {
        this.activeObjects = activeObjects;
    }

    public AttachmentEntity cloneAttachmentEntity(AttachmentEntity attachmentEntity) {
        return null;
    }
}
