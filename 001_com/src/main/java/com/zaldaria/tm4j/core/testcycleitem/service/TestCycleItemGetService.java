/*
 * Read-only service that passes a project id list and a chunk size to the repository and returns
 * its iterator of test cycle item projections.
 */
package com.zaldaria.tm4j.core.testcycleitem.service;

import com.zaldaria.tm4j.common.dto.projections.TestCycleItemProjectionDTO;
import com.zaldaria.tm4j.core.testcycleitem.repository.TestCycleItemRepository;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestCycleItemGetService {

	private final TestCycleItemRepository testCycleItemRepository;

	@Inject
	public TestCycleItemGetService(TestCycleItemRepository testCycleItemRepository) {
		this.testCycleItemRepository = testCycleItemRepository;
	}

	/**
	 * Both arguments and the returned iterator pass through unchanged, so how chunks are fetched
	 * is decided entirely by the repository.
	 */
	public Iterator<TestCycleItemProjectionDTO> getTestCycleItemsByProjectIds(List<Integer> projectIds, Integer chunkSize) {
		return testCycleItemRepository.getTestCycleItemsByProjectIds(projectIds, chunkSize);
	}

}
