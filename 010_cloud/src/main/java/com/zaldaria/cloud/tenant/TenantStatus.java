/*
 * Status snapshot kept in a Tenant. Jackson reads it through the strict staged builder, which
 * requires timestamp and status and throws if a property is set twice.
 */
package com.zaldaria.cloud.tenant;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.annotation.Nullable;

import org.immutables.value.Value;

@Value.Immutable
@Value.Style(
        stagedBuilder = true
)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize
@JsonDeserialize(builder = ImmutableTenantStatus.Builder.class)
public interface TenantStatus {

    Long timestamp();

    AddonStatus status();

    /**
     * This is nullable rather than Optional, so the builder accepts and stores null.
     */
    @Nullable
    Boolean licenceValid();
}
