/*
 * Service layer for deleting comments by test case or test cycle ids, with each call passed
 * unchanged to CommentRepository.
 */
package com.zaldaria.tm4j.core.comment.service;

import com.zaldaria.tm4j.core.comment.repository.CommentRepository;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class CommentDeleteService {
    private final CommentRepository commentRepository;

    @Inject
    public CommentDeleteService(CommentRepository commentRepository) {
        this.commentRepository = commentRepository;
    }

    public void deleteCommentsByTestCaseIds(List<Integer> testCaseIds) {
        commentRepository.deleteCommentsByTestCaseIds(testCaseIds);
    }

    /**
     * Only CommentDeleteService reaches the test cycle delete. CommentFacade does not expose it.
     */
    public void deleteCommentsByTestCycleIds(List<Integer> testCycleIds) {
        commentRepository.deleteCommentsByTestCycleIds(testCycleIds);
    }
}
