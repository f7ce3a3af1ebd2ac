/*
 * Holds one item of a test cycle for migration as id, index, cycle id and an issue count, all
 * required; the all-args constructor takes them in this order.
 */
package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotNull;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class TestCycleItemMigrationEntry {
    @NotNull
    private Long id;
    @NotNull
    private Long index;
    @NotNull
    private Long testCycleId;
    @NotNull
    private Long issueCount;
}
