/*
 * Maps each linkable test entity kind to a fixed system link key: coverage for test cases, related
 * for plans and runs, blocks for results and script results.
 */
package com.zaldaria.cloud.model.tm4j;

import com.zaldaria.atm.cloud.database.enums.TraceLinkSystemKey;

public enum TraceLinkCategory {
  TEST_CASE(TraceLinkSystemKey.COVERAGE),
  TEST_PLAN(TraceLinkSystemKey.RELATED),
  TEST_RUN(TraceLinkSystemKey.RELATED),
  TEST_RESULT(TraceLinkSystemKey.BLOCKS),
  TEST_SCRIPT_RESULT(TraceLinkSystemKey.BLOCKS);

  private final TraceLinkSystemKey traceLinkType;

  TraceLinkCategory(TraceLinkSystemKey type) {
    this.traceLinkType = type;
  }

  public TraceLinkSystemKey getTraceLinkType() {
    return traceLinkType;
  }
}
