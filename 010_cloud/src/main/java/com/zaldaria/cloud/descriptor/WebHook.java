package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

/**
 * Configures events which trigger HTTP GET or POST requests to external web applications.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Value.Immutable
public interface WebHook {

    /**
     * The event type that fires the webhook, for example, 'avi:inserted:page'. Can be a wildcard value, for example, 'avi:*:page'.
     *
     * @return JIRA Connect add-on descriptor webhook event
     */
    String event();

    /**
     * The URL of the webhook. For example, http://www.example.com/hook.
     *
     * @return JIRA Connect add-on descriptor webhook url
     */
    String url();

    /**
     * If true, The body of the request will be empty.
     *
     * @return JIRA Connect add-on descriptor webhook excludeBody
     */
    Optional<Boolean> excludeBody();

    /**
     * An optional filter text to restrict the scope of the webhook.
     *
     * @return JIRA Connect add-on descriptor webhook filter
     */
    Optional<String> filter();

    /**
     * Specifies a list properties that are added as query string parameters to the URL of the webhook.
     *
     * @return JIRA Connect add-on descriptor webhook propertyKeys
     */
    List<String> propertyKeys();

}
