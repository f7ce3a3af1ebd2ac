package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

/**
 * Defines a web item module.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Value.Immutable
public interface WebItem extends Module {

    /**
     * The add-on relative URL of the web item. For example, /profile.
     *
     * @return JIRA Connect add-on descriptor WebItem url
     */
    Optional<String> url();

    /**
     * The location of the web item. This specifies where, in the application, the link should appear. In JIRA, examples of location include: system.admin, admin.general, project.admin, and operations
     *
     * @return JIRA Connect add-on descriptor WebItem location
     */
    String location();

    /**
     * If there are more than one multiple web items at the same location, this value specifies the order of display.
     *
     * @return JIRA Connect add-on descriptor WebItem weight
     */
    int weight();

    /**
     * Provides a tooltip for the item.
     *
     * @return JIRA Connect add-on descriptor web item tooltip
     */
    I18nProperty tooltip();

    /**
     * A link to an image icon for the item.
     *
     * @return JIRA Connect add-on descriptor WebItem icon
     */
    Optional<Icon> icon();

    /**
     * Used to configure the behavior of the web item. The keys you need to provide depends on the location of the web item. The documentation for each product tells you the params you can use per location. For example, for web items in JIRA, each location has its own set of params.
     *
     * @return JIRA Connect add-on descriptor WebItem params
     */
    Map<String, String> params();

    /**
     * Conditions affect the availability of your module to users. For example, you can add a condition to any user or jira condition in the product.
     *
     * @return JIRA Connect add-on descriptor WebItem conditions
     */
    List<Condition> conditions();

    /**
     * Specifies the UI context of the web item.
     *
     * @return JIRA Connect add-on descriptor WebItem context
     */
    Context context();

    /**
     * Optionally applies one or more CSS classes to the item.
     *
     * @return JIRA Connect add-on descriptor WebItem styleClasses
     */
    List<String> styleClasses();

    /**
     * Determines how the legacy Connect runtime loads the item within the JIRA UI.
     *
     * @return JIRA Connect add-on descriptor web item target
     */
    Optional<WebItemTarget> target();

}
