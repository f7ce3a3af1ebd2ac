package com.zaldaria.tm4j.api.service.status.model;

/**
 * Base model for all status models
 */
public interface StatusModel {
    /**
     * Get unique status ID
     */
    Long getId();

    /**
     * Get custom status name
     *
     * @return Eg. Blocked
     */
    String getName();

    /**
     * Is this a system default status
     *
     * @return either true or false
     * @see #getName()
     */
    Boolean isSystemDefault();
}
