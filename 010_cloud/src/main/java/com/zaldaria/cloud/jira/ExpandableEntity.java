/*
 * Gives implementing types an optional expand value.
 */
package com.zaldaria.cloud.jira;

import java.util.Optional;

public interface ExpandableEntity {
    Optional<String> expand();
}
