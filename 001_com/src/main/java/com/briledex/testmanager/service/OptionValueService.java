/*
 * Declares operations on option values, which are passed in and out as string-keyed maps. It
 * covers bulk and single updates, creation within an OptionValueEntity.Group, per-project listings
 * that take a selectAll flag, lookup by a list of ids plus an entity name, and deletion checked
 * against an OptionValueRules instance. Implementers decide how the flag, the rules and unknown
 * ids are handled.
 */
package com.briledex.testmanager.service;

import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.rules.OptionValueRules;

import java.util.List;
import java.util.Map;

public interface OptionValueService {
	void updateAll(List<Map<String, Object>> options);
	void update(int optionValueId, Map<String, Object> optionFields);
	Map<String, Object> create(Map<String, Object> optionValue, OptionValueEntity.Group group);
	List<Map<String, Object>> getAllTestResultStatus(int projectId, boolean selectAll);
	Map<String, Object> getNotExecutedTestResultStatus(int projectId);
	List<Map<String, Object>> getAllTestCaseStatus(int projectId, boolean selectAll);
	List<Map<String, Object>> getAllTestCasePrioritiesByProject(int projectId, boolean selectAll);
	List<Map<String, Object>> getAllTestCaseCategories();
	List<Map<String, Object>> getAllIterations(int projectId, boolean selectAll);
	List<Map<String, Object>> getAllEnvironments(int projectId, boolean selectAll);
	void delete(int optionValueId, final OptionValueRules rules);
	List<Map<String, Object>> getAllTestPlanStatus(int projectId, boolean selectAll);
	List<Map<String, Object>> getAllTestRunStatus(int projectId, boolean selectAll);
	List<Map<String, Object>> getOptionValues(List<Integer> ids, String entityName);
	/**
	 * Unlike the other methods, this one takes a Long project id and a fallback status name.
	 */
	String getTestExecutionStatusNameFromGivenNameOrDefault(String statusName, String defaultStatusName, Long projectId);
}
