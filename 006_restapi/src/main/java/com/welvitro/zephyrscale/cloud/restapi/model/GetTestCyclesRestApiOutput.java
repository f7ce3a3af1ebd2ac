/*
 * Holds a list of test cycles with paging counters; Jackson builds it through the Lombok builder.
 */
package com.welvitro.zephyrscale.cloud.restapi.model;

import java.util.List;

import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

@Value
@Builder(toBuilder = true)
@Jacksonized
public class GetTestCyclesRestApiOutput {
    /**
     * No field is marked NonNull, so any of them may be null.
     */
    Long startAt;
    Long maxResults;
    Long total;
    Boolean isLast;
    List<TestCycleRestApiOutput> testCycles;
}
