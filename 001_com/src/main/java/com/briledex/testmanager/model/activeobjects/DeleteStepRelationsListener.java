/*
 * Removes the rows that depend on a step when that step is deleted: its custom field values, its
 * step parameters and its attachments. onDelete runs these in that order. The first two use
 * ActiveObjects queries on STEP_ID, and the last goes through the attachment facade.
 */
package com.briledex.testmanager.model.activeobjects;

import com.zaldaria.tm4j.core.attachment.AttachmentFacade;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.mapper.DeleteRelationshipListener;

import java.util.Collections;

import net.java.ao.Query;

public class DeleteStepRelationsListener extends DeleteRelationshipListener {

	private static void deleteAttachments(Object entityId, AttachmentFacade attachmentFacade) {
		// The id arrives as Object and is cast to Integer, so an id of any other type throws
		// ClassCastException here.
		attachmentFacade.deleteAttachmentByTestCaseStepIds(Collections.singletonList((Integer) entityId));
	}

	private static void deleteParameters(Object entityId, ActiveObjects activeObjects) {
		// Finds every parameter row whose STEP_ID equals the deleted step's id and passes the
		// whole array to a single delete call.
		StepParameterEntity[] stepParameterEntities = activeObjects.find(StepParameterEntity.class,
				Query.select().where("STEP_ID = ?", entityId));
		activeObjects.delete(stepParameterEntities);
	}

	private static void deleteCustomFieldValues(Object entityId, ActiveObjects activeObjects) {
		// Same STEP_ID query as for parameters, applied to custom field values that are attached
		// to the step.
		CustomFieldValueEntity[] customFieldValueEntities = activeObjects.find(CustomFieldValueEntity.class,
				Query.select().where("STEP_ID = ?", entityId));
		activeObjects.delete(customFieldValueEntities);
	}

	@Override
	public void onDelete(Object entityId, ActiveObjects activeObjects, AttachmentFacade attachmentFacade) {
		deleteCustomFieldValues(entityId, activeObjects);
		deleteParameters(entityId, activeObjects);
		deleteAttachments(entityId, attachmentFacade);
	}

}
