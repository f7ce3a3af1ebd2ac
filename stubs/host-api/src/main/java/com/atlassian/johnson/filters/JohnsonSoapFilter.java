// Stands in for the host's com.atlassian.johnson.filters.JohnsonSoapFilter; only its logger is used.
package com.atlassian.johnson.filters;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JohnsonSoapFilter {
    public static final Logger LOG = LoggerFactory.getLogger(JohnsonSoapFilter.class);
}
