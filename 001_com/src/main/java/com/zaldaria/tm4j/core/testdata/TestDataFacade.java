/*
 * Entry point for test data operations, which currently delegates deletion by test case ids to
 * DeleteTestDataService.
 */
package com.zaldaria.tm4j.core.testdata;

import com.zaldaria.tm4j.core.testdata.service.DeleteTestDataService;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestDataFacade {

	private final DeleteTestDataService deleteTestDataService;

	@Inject
	public TestDataFacade(DeleteTestDataService deleteTestDataService) {
		this.deleteTestDataService = deleteTestDataService;
	}

	/**
	 * Forwards the list unchanged and adds no checks of its own.
	 */
	public void deleteTestDataByTestCaseIds(List<Integer> testCaseIds) {
		deleteTestDataService.deleteTestDataByTestCaseIds(testCaseIds);
	}

}
