package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

/**
 * Defines a web panel module.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Value.Immutable
public interface WebPanel extends Module {

    /**
     * The add-on relative URL of the content of the web panel. For example, /details-panel. This resource will be displayed within a div element within the HTML body.
     *
     * @return JIRA Connect add-on descriptor webpanel url
     */
    String url();

    /**
     * The location of this panel; this is a dot-delimited string that represents where on the page the panel will be located.
     *
     * @return JIRA Connect add-on descriptor webpanel location
     */
    String location();

    /**
     * If there are multiple panels at the same location, this specifies the ordering of display, where the smallest (including negative numbers) is displayed at the top.
     *
     * @return JIRA Connect add-on descriptor webpanel weight
     */
    int weight();

    /**
     * The icon consists of a URL and size dimensions.
     *
     * @return JIRA Connect add-on descriptor icon
     */
    Optional<Icon> icon();

    /**
     * Used to configure the behavior of the web panel. The keys you need to provide depends on the location of the web panel. The documentation for each product tells you the params you can use per location. For example, for web items in JIRA, each location has its own set of params.
     *
     * @return JIRA Connect add-on descriptor webpanel params
     */
    Map<String, String> params();

    /**
     * Conditions affect the availability of your module to users. For example, you can add a condition to any user or jira condition in the product.
     *
     * @return JIRA Connect add-on descriptor webpanel conditions
     */
    List<Condition> conditions();

    /**
     * Specifies the type of layout for the web panel.
     *
     * @return JIRA Connect add-on descriptor webpanel layout
     */
    Optional<Layout> layout();

}
