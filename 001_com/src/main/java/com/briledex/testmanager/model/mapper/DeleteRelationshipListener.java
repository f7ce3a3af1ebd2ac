/*
 * Delete hook with two empty onDelete variants, one also receiving the attachment facade;
 * subclasses override whichever they need.
 */
package com.briledex.testmanager.model.mapper;

import com.zaldaria.tm4j.core.attachment.AttachmentFacade;
import com.atlassian.activeobjects.external.ActiveObjects;

public class DeleteRelationshipListener {

    public void onDelete(Object entityId, ActiveObjects activeObjects) {
        // override if needed
    }

    public void onDelete(Object entityId, ActiveObjects activeObjects, AttachmentFacade attachmentFacade) {
        // override if needed
    }

}
