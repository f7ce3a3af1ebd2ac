/*
 * Reads and writes configurable option values through ActiveObjects and returns them as field
 * maps, such as statuses, priorities, categories, iterations and environments. Create and update
 * paths first cut the name and description to length, then pass the map to the DTO mapper. Reads
 * go through findAndMap, which always drops the "group" field and can keep only requested fields.
 * The per-group getters can add a "count" of rows in other tables that point at each value.
 * Deletion asks an OptionValueRules object for permission, lets it migrate references, then
 * deletes the entity.
 */
package com.briledex.testmanager.service;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.google.common.collect.ImmutableMap;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.model.mapper.rule.FieldMatcher;
import com.briledex.testmanager.model.rules.OptionValueRules;

import java.util.List;
import java.util.Map;

import net.java.ao.Query;
import net.java.ao.RawEntity;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class ActiveObjectsOptionValueService implements OptionValueService {

	/*
	 ****************************************************
	 *                 STATIC FINALS
	 ****************************************************
	 */
	private static final String NOT_EXECUTED = "Not Executed";
	/**
	 * On test results the iteration reference lives in a column named SPRINT_ID rather than
	 * ITERATION_ID, so getAllIterations queries this name for that table.
	 */
	private static final String ITERATION_COLUMN_NAME = "SPRINT_ID";
	/**
	 * Upper bound applied to name and description before mapping; a longer value keeps only its
	 * first 255 characters.
	 */
	private static final int OPTION_VALUE_MAX_LENGTH = 255;

	/*
	 ****************************************************
	 *                 FIELDS
	 ****************************************************
	 */
	private final ActiveObjects activeObjects;
	/**
	 * Shared by every read: findAndMap rejects the "group" field, so no returned map carries it.
	 */
	private final FieldMatcher defaultRejectedFields;
	private final DTOMapper<OptionValueEntity, Integer> dtoMapper;

	/*
	 ****************************************************
	 *                CONSTRUCTORS
	 ****************************************************
	 */

	@Autowired
	public ActiveObjectsOptionValueService(ActiveObjects activeObjects, DTOMapper<OptionValueEntity, Integer> dtoMapper) {
		this.activeObjects = activeObjects;
		this.dtoMapper = dtoMapper;
		this.defaultRejectedFields = new FieldMatcher("group");
	}

	/*
	 ****************************************************
	 *               PUBLIC METHODS
	 ****************************************************
	 */

	@Override
	public void updateAll(List<Map<String, Object>> optionValuesFields) {
		// Each map is truncated and mapped on its own, so one bad entry throws partway through the
		// list after earlier entries were handed to the mapper.
		for (Map<String, Object> optionValueFields : optionValuesFields) {
			truncateOptionValueEntityNameAndDescription(optionValueFields);
			dtoMapper.mapFields(OptionValueEntity.class, optionValueFields);
		}
	}

	@Override
	public void update(int id, Map<String, Object> optionValueFields) {
		// The path id is written into the caller's map, overwriting any "id" it already held,
		// before the map is mapped.
		optionValueFields.put("id", id);

		truncateOptionValueEntityNameAndDescription(optionValueFields);
		dtoMapper.mapFields(OptionValueEntity.class, optionValueFields);
	}

	@Override
	public Map<String, Object> create(Map<String, Object> fields, OptionValueEntity.Group group) {
		truncateOptionValueEntityNameAndDescription(fields);
		OptionValueEntity optionValueEntity = dtoMapper.mapFields(OptionValueEntity.class, fields);
		// The group comes from the parameter and is set after mapping, then save() persists the
		// entity; only the new id is returned.
		optionValueEntity.setGroup(group);
		optionValueEntity.save();
		return ImmutableMap.of("id", optionValueEntity.getID());
	}

	@Override
	public List<Map<String, Object>> getAllTestResultStatus(int projectId, boolean includeCount) {
		List<Map<String, Object>> optionValues = getOptionValuesByGroup(OptionValueEntity.Group.TEST_RESULT_STATUS, projectId);

		if (includeCount) {
			for (Map<String, Object> optionValue : optionValues) {
				// A result status counts references from both test results and test script
				// results, e.g. 3 results plus 2 script results gives a count of 5.
				int testResultCount = activeObjects.count(TestResultEntity.class, Query.select()
						.where("TEST_RESULT_STATUS_ID = ?", optionValue.get("id")));
				int testScriptResultCount = activeObjects.count(TestScriptResultEntity.class, Query.select()
						.where("TEST_RESULT_STATUS_ID = ?", optionValue.get("id")));
				optionValue.put("count", testResultCount + testScriptResultCount);
			}
		}
		return optionValues;
	}

	@Override
	public Map<String, Object> getNotExecutedTestResultStatus(int projectId) {
		// Matches on project and the name "Not Executed" without a group condition; the first
		// match is returned, or null when none exists.
		List<Map<String, Object>> statuses = findAndMap(Query.select()
				.where("PROJECT_ID = ? AND NAME = ?", projectId, NOT_EXECUTED), null);
		return statuses.isEmpty() ? null : statuses.get(0);
	}

	@Override
	public List<Map<String, Object>> getAllTestCaseStatus(int projectId, boolean includeCount) {
		List<Map<String, Object>> optionValues = getOptionValuesByGroup(OptionValueEntity.Group.TEST_CASE_STATUS, projectId);

		if (includeCount) {
			for (Map<String, Object> optionValue : optionValues) {
				// Counts test cases whose status column points at this option value.
				optionValue.put("count", activeObjects.count(TestCaseEntity.class, Query.select()
						.where("STATUS_ID = ?", optionValue.get("id"))));
			}
		}

		return optionValues;
	}

	@Override
	public List<Map<String, Object>> getAllTestCasePrioritiesByProject(int projectId, boolean includeCount) {
		List<Map<String, Object>> optionValues = getOptionValuesByGroup(OptionValueEntity.Group.TEST_CASE_PRIORITY, projectId);

		if (includeCount) {
			for (Map<String, Object> optionValue : optionValues) {
				// Same counting as for statuses, but against the test case priority column.
				optionValue.put("count", activeObjects.count(TestCaseEntity.class, Query.select()
						.where("PRIORITY_ID = ?", optionValue.get("id"))));
			}
		}

		return optionValues;
	}

	@Override
	public List<Map<String, Object>> getAllTestCaseCategories() {
		// Categories are not filtered by project, so every category of any project is returned.
		return getOptionValuesByGroup(OptionValueEntity.Group.TEST_CASE_CATEGORY);
	}

	@Override
	public List<Map<String, Object>> getAllIterations(int projectId, boolean includeCount) {
		List<Map<String, Object>> optionValues = getOptionValuesByGroup(OptionValueEntity.Group.ITERATION, projectId);

		if (includeCount) {
			for (Map<String, Object> optionValue : optionValues) {
				// An iteration's count adds test runs by ITERATION_ID and test results by
				// SPRINT_ID, e.g. 4 runs plus 6 results gives 10.
				Integer count = activeObjects.count(TestRunEntity.class, Query.select()
						.where("ITERATION_ID = ?", optionValue.get("id")));
				count += activeObjects.count(TestResultEntity.class, Query.select()
						.where(ITERATION_COLUMN_NAME + " = ?", optionValue.get("id")));
				optionValue.put("count", count);
			}
		}

		return optionValues;
	}

	@Override
	public List<Map<String, Object>> getAllEnvironments(int projectId, boolean includeCount) {
		List<Map<String, Object>> optionValues = getOptionValuesByGroup(OptionValueEntity.Group.ENVIRONMENT, projectId);

		if (includeCount) {
			for (Map<String, Object> optionValue : optionValues) {
				// Environments are counted only on test results.
				optionValue.put("count", activeObjects.count(TestResultEntity.class, Query.select()
						.where("ENVIRONMENT_ID = ?", optionValue.get("id"))));
			}
		}
		return optionValues;
	}

	@Override
	public void delete(int id, OptionValueRules deleteRule) {
		OptionValueEntity optionValueEntity = activeObjects.get(OptionValueEntity.class, id);

		// The rule is checked first; if it refuses, IllegalArgumentException is thrown before any
		// migration or deletion.
		if (!deleteRule.apply(activeObjects, optionValueEntity)) {
			throw new IllegalArgumentException("This option value can not be deleted");
		}

		// References are migrated before the entity is removed, so rows pointing at it are handled
		// by the rule while it still exists.
		deleteRule.migrate(activeObjects, optionValueEntity);
		activeObjects.delete(new RawEntity[]{optionValueEntity});
	}

	@Override
	public List<Map<String, Object>> getAllTestPlanStatus(int projectId, boolean includeCount) {
		List<Map<String, Object>> optionValues = getOptionValuesByGroup(OptionValueEntity.Group.TEST_PLAN_STATUS, projectId);

		if (includeCount) {
			for (Map<String, Object> optionValue : optionValues) {
				// Counts test plans whose status column points at this option value.
				optionValue.put("count", activeObjects.count(TestPlanEntity.class, Query.select()
						.where("STATUS_ID = ?", optionValue.get("id"))));
			}
		}

		return optionValues;
	}

	@Override
	public List<Map<String, Object>> getAllTestRunStatus(int projectId, boolean includeCount) {
		List<Map<String, Object>> optionValues = getOptionValuesByGroup(OptionValueEntity.Group.TEST_RUN_STATUS, projectId);

		if (includeCount) {
			for (Map<String, Object> optionValue : optionValues) {
				// Counts test runs whose run status column points at this option value.
				optionValue.put("count", activeObjects.count(TestRunEntity.class, Query.select()
						.where("TEST_RUN_STATUS_ID = ?", optionValue.get("id"))));
			}
		}

		return optionValues;
	}

	@Override
	public List<Map<String, Object>> getOptionValues(List<Integer> ids, final String fields) {
		// One placeholder is built per id and the ids are bound in list order; fields, when given,
		// limits which keys each returned map holds.
		return findAndMap(Query.select().where("ID IN (" + QueryUtils.queryPlaceholder(ids) + ")", ids.toArray()), fields);
	}

	@Override
	public String getTestExecutionStatusNameFromGivenNameOrDefault(String statusName, String defaultName,
			Long projectId) {
		// Counts non-archived test result statuses in the project with exactly this name; a null
		// IS_ARCHIVED counts as not archived.
		Query query = Query.select().from(OptionValueEntity.class).where("NAME = ? ", statusName);

		query = QueryUtils.addWhere(query, "GROUP = ?", OptionValueEntity.Group.TEST_RESULT_STATUS);
		query = QueryUtils.addWhere(query, "PROJECT_ID = ?", projectId);
		query = QueryUtils.addWhere(query, "(IS_ARCHIVED IS NULL OR IS_ARCHIVED = ?)", false);

		int foundStatusNamesCount = activeObjects.count(OptionValueEntity.class, query);

		// Any match returns the given name unchanged; zero matches fall back to defaultName, which
		// is not checked.
		return foundStatusNamesCount > 0 ? statusName : defaultName;
	}

	/*
	 ****************************************************
	 *               PRIVATE METHODS
	 ****************************************************
	 */

	private List<Map<String, Object>> getOptionValuesByGroup(OptionValueEntity.Group group, int projectId) {
		// Returns only values of the given group that belong to the given project.
		return findAndMap(Query.select().where("GROUP = ? AND PROJECT_ID = ?", group, projectId), null);
	}

	private List<Map<String, Object>> getOptionValuesByGroup(OptionValueEntity.Group group) {
		return findAndMap(Query.select().where("GROUP = ?", group), null);
	}

	private List<Map<String, Object>> findAndMap(Query query, String fields) {
		// A fresh mapper per call: "group" is always rejected, and a field filter is applied only
		// when fields is non-null.
		return new EntityMapper()
				.reject(defaultRejectedFields)
				.filter(fields != null ? new FieldMatcher(fields) : null)
				.mapAll(activeObjects.find(OptionValueEntity.class, query));
	}

	private void truncateOptionValueEntityNameAndDescription(Map<String, Object> optionValueFields) {
		// replace() only changes keys already present, so an absent name or description is not
		// added; StringUtils.left keeps null as null, and a 300-character name becomes its first
		// 255 characters. A non-String value throws ClassCastException.
		optionValueFields.replace("name",
				StringUtils.left((String) optionValueFields.get("name"), OPTION_VALUE_MAX_LENGTH));
		optionValueFields.replace("description",
				StringUtils.left((String) optionValueFields.get("description"), OPTION_VALUE_MAX_LENGTH));

	}

}
