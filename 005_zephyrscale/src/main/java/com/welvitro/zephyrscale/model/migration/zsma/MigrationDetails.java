package com.welvitro.zephyrscale.model.migration.zsma;

/**
 * Migration details
 */
@SuppressWarnings("java:S6218")
@Deprecated
public class MigrationDetails extends com.welvitro.zephyrscale.model.migration.internal.MigrationDetails {
}
