/*
 * Immutable dashboard-item module carrying text, URLs and display conditions; Jackson omits empty
 * values.
 */
package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public interface JiraDashboardItem extends Module {

    I18nProperty description();

    @Override
    I18nProperty name();

    String thumbnailUrl();

    String url();

    /**
     * An empty Optional drops this flag from the JSON output.
     */
    Optional<Boolean> configurable();

    List<Condition> conditions();

}
