/*
 * Creates test cycle items in bulk and gives each new item a test execution built from the last
 * execution data carried in its DTO, then records change history for the whole batch.
 * createTestCycleItemsAsSubStep passes every DTO through validation, the repository insert and
 * execution creation, one item at a time, and collects the new item ids. Those ids are then used
 * to look up test case keys grouped by test cycle, and each group is registered with the change
 * history facade.
 */
package com.zaldaria.tm4j.core.testcycleitem.service;

import com.zaldaria.tm4j.core.changehistory.ChangeHistoryFacade;
import com.zaldaria.tm4j.core.testcase.TestCaseFacade;
import com.zaldaria.tm4j.core.testcycleitem.dto.AddedTestCycleItemDTO;
import com.zaldaria.tm4j.core.testcycleitem.repository.TestCycleItemRepository;
import com.zaldaria.tm4j.core.testexecution.TestExecutionFacade;
import com.zaldaria.tm4j.core.testexecution.dto.NewTestExecutionDTO;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

import static java.util.stream.Collectors.toList;

@Service
public class TestCycleItemCreateService {

	private final TestCycleItemRepository repository;
	private final TestExecutionFacade testExecutionFacade;
	private final TestCaseFacade testCaseFacade;
	private final ChangeHistoryFacade changeHistoryFacade;

	@Inject
	public TestCycleItemCreateService(
			TestCycleItemRepository repository,
			TestExecutionFacade testExecutionFacade,
			TestCaseFacade testCaseFacade,
			ChangeHistoryFacade changeHistoryFacade) {
		this.repository = repository;
		this.testExecutionFacade = testExecutionFacade;
		this.testCaseFacade = testCaseFacade;
		this.changeHistoryFacade = changeHistoryFacade;
	}

	public void createTestCycleItemsAsSubStep(List<AddedTestCycleItemDTO> addedTestCycleItemsDTO) {
		// Sequential stream: each item is validated, inserted and given its execution before the
		// next one starts. If any item throws, the exception leaves this method and no change
		// history is registered for the call.
		List<Integer> testCycleItemIds = addedTestCycleItemsDTO.stream().map(this::addTestCycleItemAndCreateLastTestExecution).collect(toList());

		// Runs only once every id is known, so history is recorded per cycle for the whole batch
		// rather than per item.
		addChangeHistory(testCycleItemIds);
	}

	private Integer addTestCycleItemAndCreateLastTestExecution(AddedTestCycleItemDTO testCycleItem) {
		// Runs before the insert, so a missing required value throws before any row is written for
		// this item.
		validateRequiredValues(testCycleItem);

		// The generated id is what links the new execution to this item.
		final Integer testCycleItemId = repository.createTestCycleItem(testCycleItem);

		NewTestExecutionDTO testExecutionDTO = new NewTestExecutionDTO();
		testExecutionDTO.setTestCycleItemId(testCycleItemId);
		// The getters below all read from getLastTestExecution, which validation has already
		// checked for null.
		testExecutionDTO.setTestCaseId(getTestCaseId(testCycleItem));
		testExecutionDTO.setEnvironmentId(getEnvironmentId(testCycleItem));
		testExecutionDTO.setIterationId(getIterationId(testCycleItem));
		testExecutionDTO.setJiraVersionId(getJiraVersionId(testCycleItem));
		testExecutionDTO.setAssignedTo(getAssignedTo(testCycleItem));

		testExecutionFacade.createTestExecutionAsSubStep(testExecutionDTO);

		return testCycleItemId;
	}

	/**
	 * Each check throws NullPointerException with its message. The last execution must be checked
	 * before getTestCaseId, because that helper dereferences it and would otherwise fail without a
	 * message.
	 */
	private void validateRequiredValues(AddedTestCycleItemDTO testCycleItem) {
		Objects.requireNonNull(testCycleItem.getTestCycleId(), "TestCycleId cannot be null");
		Objects.requireNonNull(testCycleItem.getLastTestExecution(), "LastTestExecution cannot be null");
		Objects.requireNonNull(getTestCaseId(testCycleItem), "TestCaseId cannot be null");
		Objects.requireNonNull(testCycleItem.getIndex(), "Index cannot be null");
	}

	private Integer getTestCaseId(AddedTestCycleItemDTO addedTestCycleItemDTO) {
		return addedTestCycleItemDTO.getLastTestExecution().getTestCaseId();
	}

	private Integer getEnvironmentId(AddedTestCycleItemDTO testCycleItemDTO) {
		return testCycleItemDTO.getLastTestExecution().getEnvironmentId();
	}

	private Integer getIterationId(AddedTestCycleItemDTO testCycleItemDTO) {
		return testCycleItemDTO.getLastTestExecution().getIterationId();
	}

	/**
	 * Blank input (null, empty or whitespace) gives null. "10020" gives 10020L. A non-numeric
	 * value such as "v1" throws a RuntimeException that wraps the NumberFormatException.
	 */
	private Long getJiraVersionId(AddedTestCycleItemDTO testCycleItemDTO) {
		final String jiraVersionId = testCycleItemDTO.getLastTestExecution().getJiraVersionId();
		if (StringUtils.isBlank(jiraVersionId)) {
			return null;
		}

		try {
			return Long.parseLong(jiraVersionId);
		} catch (NumberFormatException exception) {
			final String errorMessage = String.format("Failed to parse jiraVersionId [%s]", jiraVersionId);
			throw new RuntimeException(errorMessage, exception);
		}
	}

	private String getAssignedTo(AddedTestCycleItemDTO testCycleItemDTO) {
		return testCycleItemDTO.getLastTestExecution().getAssignedTo();
	}

	/**
	 * The facade maps each test cycle id to the keys of the test cases behind the given items, and
	 * every cycle entry is registered once.
	 */
	private void addChangeHistory(List<Integer> addedTestCycleItemsIds) {
		Map<Integer, List<String>> testCaseKeysGroupedByTestCycle = testCaseFacade.findTestCasesByTestCycleItemIdsGroupedByTestCycleIds(addedTestCycleItemsIds).getResult();
		testCaseKeysGroupedByTestCycle.forEach(changeHistoryFacade::registerAddedTestCycleItemsToCycle);
	}
}
