/*
 * Lombok-generated holder for a name and icon URL, built through a builder and compared by both
 * fields.
 */
package com.zaldaria.tm4j.reports.jira.model;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@Builder
public class Type {
  String name;
  String completeIconUrl;
}
