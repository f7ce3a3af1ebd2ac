/*
 * Exposes the deletion of test case comments to other code and hands each call to
 * CommentDeleteService.
 */
package com.zaldaria.tm4j.core.comment;

import com.zaldaria.tm4j.core.comment.service.CommentDeleteService;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class CommentFacade {

    private final CommentDeleteService commentDeleteService;

    /**
     * The constructor is private, so instances come only from the injection container and not from
     * other code.
     */
    @Inject
    private CommentFacade(CommentDeleteService commentDeleteService) {
        this.commentDeleteService = commentDeleteService;
    }

    public void deleteCommentsByTestCaseIds(List<Integer> testCaseIds) {
        commentDeleteService.deleteCommentsByTestCaseIds(testCaseIds);
    }
}
