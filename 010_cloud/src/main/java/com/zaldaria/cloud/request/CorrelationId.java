/*
 * Immutable request correlation id, together with its header name.
 */
package com.zaldaria.cloud.request;

import org.immutables.value.Value;

@Value.Immutable
@Value.Style(allParameters = true)
public interface CorrelationId {
    String HEADER_NAME = "correlationId";

    String id();
}
