package com.briledex.testmanager.service.report.decorator;

import java.util.Collection;

/**
 * Turns the ids a report holds into labels to show; init loads everything for the given ids up
 * front so each decorate call is a lookup.
 */
public interface ReportDecorator<T> {

    /**
     * Returns the decorator itself so that init can be chained directly into decorate calls.
     */
    ReportDecorator init(Collection<T> ids);

    String decorate(T id);

    String decorateKey(T id);
}
