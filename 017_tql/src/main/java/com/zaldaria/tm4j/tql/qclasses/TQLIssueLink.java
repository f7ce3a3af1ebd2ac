package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.sql.RelationalPath;

/**
 * Issue links.
 */
public interface TQLIssueLink<T> extends RelationalPath<T> {
}
