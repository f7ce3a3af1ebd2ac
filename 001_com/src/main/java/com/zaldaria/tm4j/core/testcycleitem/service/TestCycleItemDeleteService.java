/*
 * Deletes test cycle items together with their test executions, selected either directly by item
 * ids or by the test cycles that hold them. The cycle-based entry point resolves item ids and then
 * hands off to the id-based one. The order is: read test case keys and execution ids, prepare the
 * delete event, delete executions and then items, record change history, and finally run the event
 * callback.
 */
package com.zaldaria.tm4j.core.testcycleitem.service;

import com.zaldaria.tm4j.common.dto.projections.TestCycleItemProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionProjectionDTO;
import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.core.changehistory.ChangeHistoryFacade;
import com.zaldaria.tm4j.core.testcase.TestCaseFacade;
import com.zaldaria.tm4j.core.testcycleitem.repository.TestCycleItemRepository;
import com.zaldaria.tm4j.core.testexecution.TestExecutionFacade;
import com.zaldaria.tm4j.event.publisher.EventPublisherFacade;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

import static java.util.stream.Collectors.toList;

@Service
public class TestCycleItemDeleteService {

	private final TestCycleItemRepository testCycleItemRepository;
	private final TestExecutionFacade testExecutionFacade;
	private final ChangeHistoryFacade changeHistoryFacade;
	private final TestCaseFacade testCaseFacade;
	private final EventPublisherFacade eventPublisherFacade;

	@Inject
	public TestCycleItemDeleteService(TestCycleItemRepository testCycleItemRepository, TestExecutionFacade testExecutionFacade, ChangeHistoryFacade changeHistoryFacade, TestCaseFacade testCaseFacade, EventPublisherFacade eventPublisherFacade) {
		this.testCycleItemRepository = testCycleItemRepository;
		this.testExecutionFacade = testExecutionFacade;
		this.changeHistoryFacade = changeHistoryFacade;
		this.testCaseFacade = testCaseFacade;
		this.eventPublisherFacade = eventPublisherFacade;
	}

	public void deleteTestCycleItemByTestCycleIdsAsSubStep(List<Integer> testCycleIds) {
		// Only the item ids are kept. collect(toList) keeps encounter order even on a parallel
		// stream.
		List<Integer> testCycleItemIds = testCycleItemRepository.findTestCycleItemByTestCycleIds(testCycleIds).parallelStream()
				.map(TestCycleItemProjectionDTO::getId)
				.collect(toList());

		deleteTestCycleItemByIdsAsSubStep(testCycleItemIds);
	}

	public void deleteTestCycleItemByIdsAsSubStep(List<Integer> testCycleItemIds) {
		// The lookup goes through the item ids, so it is done before any delete. The map is used
		// for change history only after the rows are gone.
		Map<Integer, List<String>> testCaseKeysGroupedByTestCycle = testCaseFacade.findTestCasesByTestCycleItemIdsGroupedByTestCycleIds(testCycleItemIds).getResult();

		List<Integer> testExecutionsIds = testExecutionFacade.findTestExecutionByTestCycleItemIds(testCycleItemIds).getResult().parallelStream()
				.map(TestExecutionProjectionDTO::getId)
				.collect(toList());

		// The callback is prepared while the executions still exist and is run only at the end. An
		// empty Optional means nothing is published.
		Optional<CallbackFunction> eventPublisherTestExecutionCallback = eventPublisherFacade.prepareEventPublishForTestExecutionsDelete(testExecutionsIds);

		// Executions are removed before the items they belong to.
		deleteTestExecutions(testExecutionsIds);
		delete(testCycleItemIds);

		testCaseKeysGroupedByTestCycle.forEach(changeHistoryFacade::registerDeletedTestRunItemsOnTestCycle);

		// Runs last, after both deletes and the history registration have returned without
		// throwing.
		eventPublisherTestExecutionCallback.ifPresent(CallbackFunction::run);
	}

	private void deleteTestExecutions(List<Integer> testExecutionIds) {
		testExecutionFacade.deleteTestExecutionByIdsAsSubStep(testExecutionIds);
	}

	private void delete(List<Integer> testCycleItemIds) {
		testCycleItemRepository.deleteTestCycleItemByIds(testCycleItemIds);
	}

}
