package com.zaldaria.tm4j.reports.jira.model;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Builder-created Jira issue with the fields reports show; type and status are named with icons.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@Builder
public class Issue {
  /**
   * Lombok equality and hashing cover all four fields, not only the key.
   */
  String key;
  String summary;
  Type issueType;
  Type status;
}
