/*
 * Supplies each test case's issue links as mapped lists, loading the links for a whole batch of
 * test cases in one pass instead of once per case. The first call to getFieldValueFromEntity
 * builds a multimap from test case id to links by streaming trace link rows, reading only their
 * ID, ISSUE_ID and TEST_CASE_ID columns. Later calls only read that index. Writing the field back
 * returns null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.google.common.collect.HashMultimap;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Set;

import net.java.ao.EntityStreamCallback;
import net.java.ao.RawEntity;

/**
 * Field rule for mapping issue links
 * 
 */
public class IssueLinksMappingRule implements FieldMappingRule {

	private final ActiveObjects activeObjects;
	/**
	 * The batch whose links are preloaded. The index is built only when this is not null.
	 */
	private final TestCaseEntity[] testCaseEntities;
	/**
	 * Created lazily, and being non-null marks the load as done. A HashMultimap keeps equal links
	 * for the same id only once.
	 */
	private HashMultimap<Integer, TraceLinkEntity> issueLinksIndex;

	public IssueLinksMappingRule(TestCaseEntity[] testCaseEntities, ActiveObjects activeObjects) {
		this.testCaseEntities = testCaseEntities;
		this.activeObjects = activeObjects;
	}

	@Override
	public String getFieldName() {
		return "issueLinks";
	}

	@Override
	public String getMappedFieldName() {
		return "issueLinks";
	}

	@Override
	public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod)
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		// Repeated calls cost nothing after the first, because init returns early once the index
		// exists.
		this.init();
		int testCaseId = ((TestCaseEntity) entity).getID();
		// Guava's get returns an empty set for an id with no links, so such a test case maps to an
		// empty result.
		Set<TraceLinkEntity> issueLinkEntities = this.issueLinksIndex.get(testCaseId);
		return entityMapper.mapAll(issueLinkEntities.toArray(new TraceLinkEntity[0]));
	}

	@Override
	public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value)
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		return null;
	}

	private void init() {
		// Process only one time
		if (this.testCaseEntities == null || this.issueLinksIndex != null) {
			return;
		}
		// Created before the empty check, so an empty batch still counts as loaded and lookups
		// return empty sets.
		this.issueLinksIndex = HashMultimap.create();
		ArrayList<Integer> testCaseIds = this.getTestCaseIds();
		if (testCaseIds.isEmpty()) {
			return;
		}
		// Queries trace links whose TEST_CASE_ID is in the id list, through the partitioning
		// helper, and hands each row to onRowRead.
		QueryUtils.streamUsingPartition(this.activeObjects, TraceLinkEntity.class,
				"ID,ISSUE_ID,TEST_CASE_ID", "TEST_CASE_ID",
				testCaseIds, new EntityStreamCallback<TraceLinkEntity, Integer>() {
					@Override
					public void onRowRead(TraceLinkEntity issueLink) {
						// Keyed by the link's test case id, which getFieldValueFromEntity matches
						// against the entity's getID.
						IssueLinksMappingRule.this.issueLinksIndex.put(issueLink.getTestCase().getID(), issueLink);
					}
				});
	}

	private ArrayList<Integer> getTestCaseIds() {
		// Ids follow the order of the batch array. Duplicate entities give duplicate ids.
		ArrayList<Integer> testCaseIds = new ArrayList<>();
		for (TestCaseEntity testCaseEntity : this.testCaseEntities) {
			testCaseIds.add(testCaseEntity.getID());
		}
		return testCaseIds;
	}

}
