/*
 * Shared helper that turns an ActiveObjects query over trace links into JQL issue literals.
 */
package com.briledex.testmanager.jql;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.jql.operand.QueryLiteral;
import com.atlassian.query.operand.FunctionOperand;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Nullable;

import net.java.ao.EntityStreamCallback;
import net.java.ao.Query;

class JqlUtils {
	/**
	 * The query must select ISSUE_ID and exclude null issue ids, because each streamed row's id
	 * goes through Long.parseLong, which throws NumberFormatException on null or non-numeric text;
	 * a set drops repeated ids.
	 */
	static List<QueryLiteral> findIssueIds(ActiveObjects activeObjects, Query query, final FunctionOperand operand) {
		final HashSet<Long> issueIds = new HashSet<>();
		activeObjects.stream(TraceLinkEntity.class, query, new EntityStreamCallback<TraceLinkEntity, Integer>() {
			@Override
			public void onRowRead(TraceLinkEntity traceLinkEntity) {
				issueIds.add(Long.parseLong(traceLinkEntity.getIssueId()));
			}
		});

		// Returns a lazy Guava view over a copy of the set, so literals are rebuilt on each read
		// and their order is unspecified.
		return Lists.transform(new ArrayList<>(issueIds), new Function<Long, QueryLiteral>() {
			@Override
			public QueryLiteral apply(@Nullable Long input) {
				return new QueryLiteral(operand, input);
			}
		});
	}
}
