package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

/**
 * Defines a web section module.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Value.Immutable
public interface WebSection extends Module {

    /**
     * The location of the web section. This specifies which menu to place the section. Possible locations include: system.top.navigation.bar, system.user.options, and system.help.menu
     *
     * @return JIRA Connect add-on descriptor WebSection location
     */
    String location();

    /**
     * Defines where the section should appear.
     *
     * @return JIRA Connect add-on descriptor WebSection weight
     */
    int weight();

    /**
     * Provides a tooltip for the section.
     *
     * @return JIRA Connect add-on descriptor WebSection tooltip
     */
    I18nProperty tooltip();

    /**
     * Defines an icon for the section.
     *
     * @return JIRA Connect add-on descriptor WebSection icon
     */
    Optional<Icon> icon();

    /**
     * Used to configure the behavior of the web section. The keys you need to provide depends on the location of the web section. The documentation for each product tells you the params you can use per location. For example, for web items in JIRA, each location has its own set of params.
     *
     * @return JIRA Connect add-on descriptor WebSection params
     */
    Map<String, String> params();

    /**
     * Conditions affect the availability of your module to users. For example, you can add a condition to any user or jira condition in the product.
     *
     * @return JIRA Connect add-on descriptor WebSection conditions
     */
    List<Condition> conditions();

}
