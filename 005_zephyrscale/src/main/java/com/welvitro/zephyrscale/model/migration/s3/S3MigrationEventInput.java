/*
 * S3-package subtype of ZsmaMigrationEventInput that inherits both of its @NotNull fields.
 */
package com.welvitro.zephyrscale.model.migration.s3;

import com.welvitro.zephyrscale.model.migration.zsma.ZsmaMigrationEventInput;

public class S3MigrationEventInput extends ZsmaMigrationEventInput {
}
